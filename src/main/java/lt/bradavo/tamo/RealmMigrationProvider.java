package lt.bradavo.tamo;

import io.realm.RealmMigration;

import lt.bradavo.tamo.models.Migration;

/**
 * The schema migration of the local store.
 */
public final class RealmMigrationProvider {

    private RealmMigrationProvider() {
    }

    public static RealmMigration provide() {
        // The configuration runs it when the stored schema version is older.
        return new Migration();
    }
}
