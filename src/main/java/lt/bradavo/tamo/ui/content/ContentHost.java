package lt.bradavo.tamo.ui.content;

import java.util.List;

import lt.bradavo.tamo.models.ui.NavigationItem;

/**
 * Content side of the side navigation: shows the page of the selected item id.
 */
public interface ContentHost {

    /**
     * Returns true when the shown page went back itself.
     */
    boolean canGoBack();

    /**
     * Returns the id of the page now shown.
     */
    int getSelected();

    void setNavigationItems(List<NavigationItem> items);

    /**
     * Takes a navigation item id; the host shows that item's page.
     */
    void setSelected(int id);
}
