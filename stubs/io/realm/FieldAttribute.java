// Stand-in for Realm Java's io.realm.FieldAttribute (the Realm library can't run on a desktop JVM).
package io.realm;

/**
 * Attribute of a field added through RealmObjectSchema.addField.
 */
public enum FieldAttribute {
    /**
     * Only PRIMARY_KEY exists in this stub; Realm also has INDEXED and REQUIRED.
     */
    PRIMARY_KEY
}
