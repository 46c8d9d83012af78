package lt.bradavo.tamo.ui.content;

/**
 * A page that reloads when it is selected again while already shown.
 */
public interface Reloadable {

    /**
     * Separate from refresh: it runs only when the shown page is selected again.
     */
    void reload();
}
