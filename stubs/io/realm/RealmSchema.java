// Stand-in for Realm Java's io.realm.RealmSchema (the Realm library can't run on a desktop JVM).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of a store by name, as a migration sees and changes them.
 */
public class RealmSchema {
    /**
     * Starts empty, not listing the model classes as Realm's schema does.
     */
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    /**
     * Throws when the class already exists.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /**
     * Returns null when the class does not exist.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("No such class: " + className);
        }
    }
}
