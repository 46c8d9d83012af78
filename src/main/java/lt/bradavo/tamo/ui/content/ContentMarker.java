package lt.bradavo.tamo.ui.content;

/**
 * Marks a {@link ContentHolder} whose pages are chosen by navigation taps.
 */
public interface ContentMarker {
}
