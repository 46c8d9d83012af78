// Stand-in for Realm Java's io.realm.RealmObject (the Realm library can't run on a desktop JVM).
package io.realm;

/**
 * Base of the stored model classes. An object is managed once a store holds it, and stays valid
 * until it is deleted from that store; an object no store holds is valid too.
 */
public abstract class RealmObject {
    transient RealmStore realmStore;
    transient boolean deleted;

    public final boolean isValid() {
        return !deleted;
    }

    /**
     * Reads are synchronous here, so an object is always loaded.
     */
    public final boolean isLoaded() {
        return true;
    }

    /**
     * Removes this object from the store that holds it; it is invalid afterwards.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed");
        }
        realmStore.delete(this);
    }
}
