package lt.bradavo.tamo.ui.content;

/**
 * A page that may consume Back itself: isReady returns true when it did.
 */
public interface ReadyCheck {

    /**
     * False means the page left Back alone, so the caller handles it.
     */
    boolean isReady();
}
