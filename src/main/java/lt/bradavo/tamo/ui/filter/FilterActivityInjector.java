/*
 * Component contract that fills a FilterActivity's injected fields. BaseFilterActivity casts its
 * component to this type.
 */
package lt.bradavo.tamo.ui.filter;

public interface FilterActivityInjector {
    void injectActivity(FilterActivity filterActivity);
}
