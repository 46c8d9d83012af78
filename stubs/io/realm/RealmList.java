// Stand-in for Realm Java's io.realm.RealmList (the Realm library can't run on a desktop JVM).
package io.realm;

import java.util.ArrayList;

/**
 * The list type of stored to-many fields. Stored objects in it are stored with its owner.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }
}
