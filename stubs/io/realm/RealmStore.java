// Part of the in-memory stand-in for Realm Java (the Realm library can't run on a desktop JVM): the store itself.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one store (one configuration path), per model class, shared by every Realm
 * instance of the process. Fields are read by reflection under their Java names; a write
 * transaction holds a lock that other threads wait for.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> PERSISTED = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final RealmSchema schema = new RealmSchema();
    private long schemaVersion;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * A new store starts at the configuration's schema version; an open store with an older
     * version is migrated first.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.path);
        if (store == null) {
            store = new RealmStore(configuration.schemaVersion);
            STORES.put(configuration.path, store);
        } else if (store.schemaVersion < configuration.schemaVersion) {
            if (configuration.migration == null) {
                throw new IllegalStateException("Migration is required to go from version "
                        + store.schemaVersion + " to " + configuration.schemaVersion);
            }
            configuration.migration.migrate(new DynamicRealm(store.schema), store.schemaVersion, configuration.schemaVersion);
            store.schemaVersion = configuration.schemaVersion;
        }
        return store;
    }

    void beginWrite() {
        try {
            // A thread waits at most 30 seconds here and then throws, unlike Realm, which blocks
            // until the other thread's write transaction ends. Because the lock is reentrant, a
            // second begin on the same thread also succeeds here, where Realm throws because a
            // write transaction is already open.
            if (!writeLock.tryLock(30, TimeUnit.SECONDS)) {
                throw new IllegalStateException("Another thread has held the write transaction for 30 s");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the write transaction", e);
        }
    }

    void endWrite() {
        // Committing without an open transaction does nothing here, unlike Realm, which throws an
        // IllegalStateException.
        if (writeLock.isHeldByCurrentThread()) {
            writeLock.unlock();
        }
    }

    synchronized <E> List<E> rows(Class<E> modelClass) {
        List<RealmObject> table = tables.get(modelClass);
        List<E> rows = new ArrayList<>();
        if (table != null) {
            for (RealmObject row : table) {
                rows.add(modelClass.cast(row));
            }
        }
        return rows;
    }

    /**
     * Stores the object, or copies its fields into the stored object with the same primary key,
     * and returns the stored one. Linked objects and lists of them are stored the same way.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyOrUpdate(E object) {
        // Nothing here checks that the calling thread holds the write transaction, unlike Realm,
        // which throws when objects are copied in outside one.
        return (E) copy((RealmObject) object, new IdentityHashMap<>());
    }

    private RealmObject copy(RealmObject object, IdentityHashMap<RealmObject, RealmObject> done) {
        RealmObject stored = done.get(object);
        if (stored != null) {
            return stored;
        }
        Class<?> modelClass = object.getClass();
        List<RealmObject> table = tables.computeIfAbsent(modelClass, c -> new ArrayList<>());
        boolean managed = object.realmStore == this && !object.deleted;
        if (!managed) {
            stored = findByPrimaryKey(table, modelClass, object);
        }
        if (stored == null) {
            stored = object;
            if (!managed) {
                table.add(object);
                object.realmStore = this;
                object.deleted = false;
            }
        }
        done.put(object, stored);
        try {
            for (Field field : persistedFields(modelClass)) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = copy((RealmObject) value, done);
                } else if (value instanceof RealmList) {
                    value = copyList((RealmList<Object>) value, stored == object, done);
                }
                if (stored != object || value != field.get(object)) {
                    field.set(stored, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot copy " + modelClass.getName(), e);
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    private RealmList<Object> copyList(RealmList<Object> list, boolean inPlace, IdentityHashMap<RealmObject, RealmObject> done) {
        RealmList<Object> target = inPlace ? list : new RealmList<>();
        for (int i = 0; i < list.size(); i++) {
            Object element = list.get(i);
            if (element instanceof RealmObject) {
                element = copy((RealmObject) element, done);
            }
            if (inPlace) {
                target.set(i, element);
            } else {
                target.add(element);
            }
        }
        return target;
    }

    /**
     * A copy of the object that no store holds, with linked objects and lists copied the same way.
     */
    synchronized RealmObject detach(RealmObject object, IdentityHashMap<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        try {
            java.lang.reflect.Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
            done.put(object, copy);
            for (Field field : persistedFields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = detach((RealmObject) value, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject ? detach((RealmObject) element, done) : element);
                    }
                    value = list;
                }
                field.set(copy, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot copy " + object.getClass().getName(), e);
        }
        return copy;
    }

    private RealmObject findByPrimaryKey(List<RealmObject> table, Class<?> modelClass, RealmObject object) {
        Field primaryKey = primaryKeyField(modelClass);
        if (primaryKey == null) {
            return null;
        }
        try {
            Object key = primaryKey.get(object);
            for (RealmObject row : table) {
                if (same(primaryKey.get(row), key)) {
                    return row;
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read the primary key of " + modelClass.getName(), e);
        }
        return null;
    }

    /**
     * Deleting is allowed outside a write transaction here, unlike Realm, which throws. The same
     * applies to deleteAll below.
     */
    synchronized void delete(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = table.size() - 1; i >= 0; i--) {
                if (table.get(i) == object) {
                    table.remove(i);
                }
            }
        }
        object.deleted = true;
    }

    synchronized void deleteAll() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                row.deleted = true;
            }
            table.clear();
        }
    }

    /**
     * The stored fields of a model class: not static, not transient, not @Ignore.
     */
    static List<Field> persistedFields(Class<?> modelClass) {
        return PERSISTED.computeIfAbsent(modelClass, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    static Field primaryKeyField(Class<?> modelClass) {
        for (Field field : persistedFields(modelClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Reads a field, or a dotted path through linked objects (null once a link is null).
     */
    static Object read(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            try {
                value = field(value.getClass(), name, path).get(value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read " + path, e);
            }
        }
        return value;
    }

    /**
     * Returns the type of the path's last field; throws when a field of the path does not exist
     * in the class it names.
     */
    static Class<?> checkPath(Class<?> modelClass, String path) {
        Class<?> type = modelClass;
        for (String name : path.split("\\.")) {
            type = field(type, name, path).getType();
        }
        return type;
    }

    private static Field field(Class<?> modelClass, String name, String path) {
        for (Field field : persistedFields(modelClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field '" + name + "' of '" + path + "' in " + modelClass.getSimpleName());
    }

    /**
     * Whole numbers compare by value whatever their boxed type.
     */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (isWhole(a) && isWhole(b)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    private static boolean isWhole(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }

    /**
     * Orders by each field path in turn; null sorts before any value in ascending order.
     */
    static <E> Comparator<E> comparator(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match");
        }
        return (left, right) -> {
            for (int i = 0; i < fieldNames.length; i++) {
                int result = compareValues(read(left, fieldNames[i]), read(right, fieldNames[i]));
                if (result != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -result : result;
                }
            }
            return 0;
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number && a.getClass() != b.getClass()) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot sort on a field of type " + a.getClass().getSimpleName());
    }
}
