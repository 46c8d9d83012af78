/*
 * The single check that dispatchResponse consults to choose between its success, completion and
 * error callbacks.
 */
package lt.bradavo.tamo.data;

public interface FetchPolicy {
    boolean hasItems();
}
