/*
 * Builds a query for one Realm model type from a given Realm instance.
 */
package lt.bradavo.tamo.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

public interface RealmQueryFactory <T extends RealmObject> {
    RealmQuery <T> query(Realm realm);
}
