package lt.bradavo.tamo.ui.content;

/**
 * A page that is refreshed each time it is selected.
 */
public interface Refreshable {

    /**
     * Runs on every selection, not only the first, so repeated calls must work.
     */
    void refresh();
}
