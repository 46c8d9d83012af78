/*
 * Step that maps an item to another item of the same type.
 */
package lt.bradavo.tamo.data;

public interface Transformer <E> {
    E apply(E item);
}
