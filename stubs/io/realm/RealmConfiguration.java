// Stand-in for Realm Java's io.realm.RealmConfiguration (the Realm library can't run on a desktop JVM).
package io.realm;

import java.io.File;

/**
 * Names the store (the default file in the directory Realm.init was given) with its schema
 * version and migration.
 */
public class RealmConfiguration {
    final String path;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        path = builder.path;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        private final String path;
        private long schemaVersion;
        private RealmMigration migration;

        /**
         * Realm.init must have run first: it gives the directory.
         */
        public Builder() {
            File directory = Realm.directory();
            if (directory == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
            }
            path = new File(directory, "default.realm").getAbsolutePath();
        }

        /**
         * A negative version is kept in this stub, unlike Realm, which throws
         * IllegalArgumentException.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
