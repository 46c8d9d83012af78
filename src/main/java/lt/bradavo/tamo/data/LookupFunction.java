/*
 * Looks up a value of the key's type for a given Realm model class.
 */
package lt.bradavo.tamo.data;

import io.realm.RealmObject;

public interface LookupFunction <T extends RealmObject, E> {
    E lookup(Class<T> type, E key);
}
