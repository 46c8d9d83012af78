package lt.bradavo.tamo.ui.content;

import java.util.List;

import lt.bradavo.tamo.models.ui.NavigationItem;

/**
 * Holds the pages of the main screen and shows one of them, chosen by its navigation item id.
 */
public interface ContentHolder {

    /**
     * Returns the navigation item id of the page now shown.
     */
    int getSelected();

    /**
     * Returns true when the shown page consumed the Back press.
     */
    boolean handleBackPress();

    void setNavigationItems(List<NavigationItem> items);

    /**
     * Takes a navigation item id, such as a NavigationItem CONTENT_ constant.
     */
    void setSelected(int id);
}
