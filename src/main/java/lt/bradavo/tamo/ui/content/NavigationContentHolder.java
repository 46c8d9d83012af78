package lt.bradavo.tamo.ui.content;

/**
 * Navigation view that forwards selection to a bound {@link ContentHolder} and shows badges on
 * its items.
 */
public interface NavigationContentHolder extends ContentHolder {

    /**
     * Selections made on this view go to contentHolder and selectListener.
     */
    void bind(ContentHolder contentHolder, OnNavigationSelectListener selectListener);

    /**
     * id is a navigation item id; badge is the value shown on it.
     */
    void setBadge(int id, int badge);

    void refreshNavigation();
}
