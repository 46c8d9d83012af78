/*
 * Declares one callback that receives an EventListFragment once it is ready.
 */
package lt.bradavo.tamo.ui.fragments;

public interface EventListListener {
    void onEventListReady(EventListFragment fragment);
}
