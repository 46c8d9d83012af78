/*
 * Bottom tab bar built on AHBottomNavigation that shows NavigationItem entries as icon-only tabs
 * and maps between item ids and tab positions. setNavigationItems rebuilds the tabs from the list
 * returned by NavigationItems.withMoreItem and keeps that list for itemIdAt and positionOfId to
 * search. bind connects tab taps to a ContentHolder, which holds the selected id, and to a select
 * listener. getSelected and handleBackPress both defer to that holder. Badges are set by id, which
 * is first turned into a position, and refreshNavigation clears them by position.
 */
package lt.bradavo.tamo.ui.content.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.content.ContentHolder;
import lt.bradavo.tamo.ui.content.ContentMarker;
import lt.bradavo.tamo.ui.content.NavigationContentHolder;
import lt.bradavo.tamo.ui.content.NavigationItems;
import lt.bradavo.tamo.ui.content.OnNavigationSelectListener;

public class BottomNavigationBar extends AHBottomNavigation implements NavigationContentHolder {

    /**
     * Set by bind. While it is null, getSelected returns 20 and handleBackPress returns false.
     */
    private ContentHolder contentHolder;
    /**
     * Starts empty so lookups and refreshNavigation work before setNavigationItems runs. itemIdAt
     * and positionOfId index it by tab position.
     */
    private List<NavigationItem> navigationItems = Collections.emptyList();

    public BottomNavigationBar(Context context, AttributeSet attrs) { super(context, attrs); setupAppearance(); }

    /**
     * Returns the id at a tab position, or 20 when the list holds null there. A position past the
     * end of the list throws from List.get.
     */
    private int itemIdAt(int pos) {
        NavigationItem item = navigationItems.get(pos);
        return item != null ? item.getId() : 20;
    }

    /**
     * Linear search for the position of an id. An unknown id yields 0, so a badge for it lands on
     * the first tab.
     */
    private int positionOfId(int id) {
        for (int i = 0; i < navigationItems.size(); i++) {
            NavigationItem item = navigationItems.get(i);

            if (item.getId() == id) return i;
        }
        return 0;
    }

    private void setupAppearance() {
        setTitleState(TitleState.ALWAYS_HIDE);
        setAccentColor(Color.parseColor("#5B92A9"));
        setInactiveColor(Color.parseColor("#939393"));
        setDefaultBackgroundColor(Color.parseColor("#DEDEDE"));
    }

    /**
     * Reads the previous id from the holder before overwriting it, so the listener gets the old
     * and new ids in that order. For example, moving from id 2 to the tab holding id 5 calls
     * onSelect(2, 5). wasSelected is not used, and the method always returns true.
     */
    private boolean onTabSelected(final ContentHolder contentHolder, final OnNavigationSelectListener selectListener, int pos, boolean wasSelected) {
        int activeId = itemIdAt(pos);
        int previousId = contentHolder.getSelected();

        contentHolder.setSelected(activeId);
        selectListener.onSelect(previousId, activeId);

        return true;
    }

    /**
     * Takes a tab position, not an item id. It returns early when there are no tabs or the
     * position is at or past the tab count. A count of 0 is sent as empty text instead of "0".
     */
    public void updateBadge(int id, int badge) {
        if (!(getItemsCount() > 0) || id >= getItemsCount()) return;

        String text = badge == 0 ? "" : String.valueOf(badge);

        setNotification(text, id);
    }

    /**
     * Tap handling is installed only when the holder is also a ContentMarker. Otherwise the holder
     * is stored, but taps are not forwarded to it or to the listener.
     */
    @Override public void bind(final ContentHolder contentHolder, final OnNavigationSelectListener selectListener) {
        this.contentHolder = contentHolder;
        if (contentHolder instanceof ContentMarker) {
            setOnTabSelectedListener((pos, wasSelected) -> onTabSelected(contentHolder, selectListener, pos, wasSelected));
        }
    }

    /**
     * Converts the id to a tab position before setting the badge.
     */
    @Override public void setBadge(int id, int badge) { updateBadge(positionOfId(id), badge); }

    @Override
    public int getSelected() {
        ContentHolder contentHolder = this.contentHolder;
        return contentHolder != null ? contentHolder.getSelected() : 20;
    }

    @Override public boolean handleBackPress() {
        ContentHolder contentHolder = this.contentHolder;

        return contentHolder != null && contentHolder.handleBackPress();
    }
    
    /**
     * A null list leaves the current tabs untouched. Null entries get no tab but still stay in
     * navigationItems.
     */
    @Override public void setNavigationItems(List<NavigationItem> rawItems) {
        if (rawItems == null) return;

        removeAllItems();

        List<NavigationItem> items = NavigationItems.withMoreItem(getContext(), rawItems);

        this.navigationItems = items;

        final int len = items.size();
        for (int i = 0; i < len; i++) {
            NavigationItem item = items.get(i);
            
            if (item == null) continue;

            final AHBottomNavigationItem barItem = new AHBottomNavigationItem(item.getTitle(), item.getIcon());

            addItem(barItem);
        }
    }

    /**
     * Selects the first tab whose item id matches. An unknown id, or an empty list, changes
     * nothing.
     */
    @Override public void setSelected(int id) {
        final List<NavigationItem> items = this.navigationItems;
        if (items == null || items.size() <= 0) return;

        for (int i = 0; i < navigationItems.size(); i++) {
            if (navigationItems.get(i).getId() == id) {
                setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Clears the badge at every index of navigationItems. updateBadge ignores indexes at or beyond
     * the tab count.
     */
    @Override public void refreshNavigation() { for (int i = 0; i < navigationItems.size(); i++) updateBadge(i, 0); }

}
