/*
 * Runs work against the default Realm in a write transaction. executeInTransaction commits and
 * returns the RealmFunction's result, leaving the instance open. executeTransactionAndClose runs a
 * Realm.Transaction, then closes the instance.
 */
package lt.bradavo.tamo.helpers;

import io.realm.Realm;

public class RealmTransactions {
    public static <T> T executeInTransaction(RealmFunction<T> action){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        T result = action.execute(realm);
        realm.commitTransaction();
        return result;
    }

    public static void executeTransactionAndClose(Realm.Transaction transaction){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(transaction);
        realm.close();
    }

    public interface RealmFunction<T>{
        T execute(Realm realm);
    }
}
