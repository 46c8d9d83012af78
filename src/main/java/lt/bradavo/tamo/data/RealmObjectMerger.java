/*
 * Folds the data of an incoming Realm object into an existing one.
 */
package lt.bradavo.tamo.data;

import io.realm.RealmObject;

public interface RealmObjectMerger <T extends RealmObject> {
    void merge(T existing, T incoming);
}
