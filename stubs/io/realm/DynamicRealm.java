// Stand-in for Realm Java's io.realm.DynamicRealm (the Realm library can't run on a desktop JVM).
package io.realm;

/**
 * The view of a store that a migration gets: its schema, by class name.
 */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
