// Stand-in for Realm Java's io.realm.Realm (the Realm library can't run on a desktop JVM): an in-memory store.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance over the in-memory store of a configuration; every instance of the same
 * configuration sees the same objects. Objects read back are the stored ones, so changes made to
 * them (inside a transaction) are kept.
 */
public class Realm {
    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Keeps the app's files directory for configurations and sets a default one there.
     */
    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File directory() {
        return directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.open(configuration));
    }

    /**
     * The store stays in memory for the other instances; nothing to release.
     */
    public void close() {
    }

    /**
     * Waits while another thread holds the write transaction.
     */
    public void beginTransaction() {
        store.beginWrite();
    }

    public void commitTransaction() {
        store.endWrite();
    }

    /**
     * Runs the transaction between begin and commit; if it throws, the write lock is released and
     * the exception passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * This stub commits whatever the transaction changed before it threw, unlike Realm, which
     * cancels the transaction and discards those changes.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> modelClass) {
        return new RealmQuery<>(store, modelClass);
    }

    /**
     * Stores the object, or updates the stored one with the same primary key, and returns the
     * stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyOrUpdate(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) {
                stored.add(copyToRealmOrUpdate(object));
            }
        }
        return stored;
    }

    /**
     * Copies of the objects that stay readable after this instance is closed; changes to them
     * don't reach the store.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        java.util.IdentityHashMap<RealmObject, RealmObject> done = new java.util.IdentityHashMap<>();
        for (E object : objects) {
            copies.add((E) store.detach(object, done));
        }
        return copies;
    }

    /**
     * Deletes every object of every class.
     */
    public void deleteAll() {
        store.deleteAll();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
