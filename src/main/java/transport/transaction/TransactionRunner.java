/*
 * Declares a runner that takes a Work2 and returns its T result.
 */
package transport.transaction;

public interface TransactionRunner {
    <T> T runInTransaction(Work2<T> work);

    public interface Work2<T> {
        T execute();
    }
}
