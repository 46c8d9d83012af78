// Stand-in for Realm Java's io.realm.RealmMigration (the Realm library can't run on a desktop JVM).
package io.realm;

/**
 * Upgrades a store whose schema version is older than the configuration's.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
