// Stand-in for Realm Java's io.realm.Sort (the Realm library can't run on a desktop JVM).
package io.realm;

/**
 * Sort order of RealmQuery.sort and RealmResults.sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
