/*
 * Receives the Realm results of a query on one model type.
 */
package lt.bradavo.tamo.data;

import io.realm.RealmObject;
import io.realm.RealmResults;

public interface ResultsCallback <T extends RealmObject> {
    void onResults(RealmResults <T> results);
}
