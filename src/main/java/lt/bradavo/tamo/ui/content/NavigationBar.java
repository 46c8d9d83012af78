package lt.bradavo.tamo.ui.content;

import java.util.List;

import lt.bradavo.tamo.models.ui.NavigationItem;

/**
 * Navigation view attached to a {@link ContentHost}, which it tells the selected item id.
 */
public interface NavigationBar {

    /**
     * The bar reports the selected item id to host; settings may carry nothing, as for the side
     * navigation.
     */
    void attach(ContentHost host, ContentSettings settings);

    int getSelected();

    boolean canGoBack();

    void setNavigationItems(List<NavigationItem> items);

    void setSelected(int id);
}
