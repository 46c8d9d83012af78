package lt.bradavo.tamo.ui.content;

/**
 * Settings handed to a {@link NavigationBar} when it is attached; the side navigation reads none.
 */
public interface ContentSettings {
}
