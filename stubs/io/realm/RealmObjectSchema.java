// Stand-in for Realm Java's io.realm.RealmObjectSchema (the Realm library can't run on a desktop JVM).
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class of a store's schema: its fields by name, each with its type, or the class its list
 * links to.
 */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Throws when the field exists, or when a second primary key is asked for.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            if (primaryKey != null) {
                throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
            }
            primaryKey = fieldName;
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    /**
     * Throws when the field exists or the linked class is missing (null).
     */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        if (objectSchema == null) {
            throw new IllegalArgumentException("No class for the list field " + className + "." + fieldName);
        }
        fields.put(fieldName, objectSchema);
        return this;
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
    }
}
