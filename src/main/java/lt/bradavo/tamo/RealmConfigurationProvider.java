package lt.bradavo.tamo;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

/**
 * The local store's configuration. Realm is initialised here first, because the builder needs it;
 * the version code is the schema version.
 */
public final class RealmConfigurationProvider {

    private RealmConfigurationProvider() {
    }

    public static RealmConfiguration provide(Context context, int versionCode, RealmMigration migration) {
        // Must run before the builder: RealmConfiguration.Builder throws if Realm has not been
        // initialised.
        Realm.init(context);
        return new RealmConfiguration.Builder()
                .schemaVersion(versionCode)
                .migration(migration)
                .build();
    }
}
