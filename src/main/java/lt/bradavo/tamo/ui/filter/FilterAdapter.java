/*
 * Expandable two-level list of filter groups and their items, in which each item type has at most
 * one picked item. Picks live in memory in filterItemsByType, seeded from items already flagged
 * selected. Tapping an item replaces the pick for its type and refreshes only the checkmarks of
 * same-type rows, through a "payload.check" partial bind. Nothing is stored until applyFilterType,
 * which runs a Realm transaction that sets each stored item's selected flag from the map.
 */
package lt.bradavo.tamo.ui.filter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.FetchPolicy;
import lt.bradavo.tamo.databinding.FilterGroupBase;
import lt.bradavo.tamo.databinding.FilterItemBinding;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.FilterUtils;
import lt.bradavo.tamo.helpers.RealmTransactions;
import lt.bradavo.tamo.helpers.ListUtils;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.models.realm.FilterItem;

public class FilterAdapter extends com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter<FilterAdapter.GroupViewHolder, FilterAdapter.ItemViewHolder> implements FetchPolicy {

    /**
     * Maps an item type to the one item picked for it. A later put for the same type replaces the
     * earlier pick.
     */
    private Map<String, FilterItem> filterItemsByType = new androidx.collection.ArrayMap<>();
    private LayoutInflater inflater;

    /**
     * Parent row wrapping a FilterGroup, whose children are the group's Realm items.
     */
    public static class GroupItem implements com.bignerdranch.expandablerecyclerview.Model.ParentListItem {
        private FilterGroup group;

        public GroupItem(FilterGroup group) { this.group = group; }

        @Override public List<FilterItem> getChildItemList() {
            RealmList<FilterItem> items = this.group.getItems();

            // A null or not-yet-loaded Realm list yields no children rather than a partial list.
            return items != null && items.isLoaded() ? items : Collections.emptyList();
        }

        /**
         * Expanded unless the group is marked collapsed. A collapsed group still opens when it
         * contains a selected item.
         */
        @Override public boolean isInitiallyExpanded() { return !this.group.isCollapsed() || FilterUtils.findSelectedItemIn(this.group) != null; }

        public FilterGroup getGroup() { return this.group; }
    }

    public class GroupViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {
        private FilterGroupBase binding;

        public GroupViewHolder(FilterGroupBase binding) { super(binding.getRoot()); this.binding = binding; }

        /**
         * The arrow rotates to 90 degrees when collapsed is true and to 0 otherwise. A duration of
         * 0 snaps it into place without animation during binding.
         */
        private void animateArrow(boolean collapsed, boolean animate) { binding.iconView.animate().rotation(collapsed ? 90f : 0f).setDuration(animate ? 500 : 0).start(); }

        @Override public void onExpansionToggled(boolean collapsed) { animateArrow(!collapsed, true); }

        public void bindGroup(GroupItem groupItem) {
            if (groupItem == null) return;

            final FilterGroup group = groupItem.getGroup();
            
            binding.titleView.setText(group.getName());
            animateArrow(groupItem.isInitiallyExpanded(), false);
        }
    }

    public class ItemViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {
        private FilterItemBinding binding;

        public ItemViewHolder(FilterItemBinding binding) { super(binding.getRoot()); this.binding = binding; }

        /**
         * Records the pick, then repaints every visible row of the same type so the previously
         * checked row loses its color.
         */
        private void onItemClick(FilterItem item, View v) {
            filterItemsByType.put(item.getType(), item);

            refreshSameType(item.getType());

            updateCheckColor(item);
        }

        public void bindItem(FilterItem item) {
            if (item == null) return;

            binding.label.setText(FilterUtils.getItemTitle(getContext(), item));

            updateCheckColor(item);

            // The listener captures this item, so rebinding the holder replaces it with the new
            // row's item.
            binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
        }

        private Context getContext() { return binding.getRoot().getContext(); }

        /**
         * Checked rows use the unread-message color and other rows use light gray, applied to the
         * icon with SRC_IN.
         */
        public void updateCheckColor(FilterItem item) {
            int colorRes = isSelectedItem(item) ? R.color.message_unread_color : R.color.gray_light;

            binding.icon.setColorFilter(ColorUtils.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Parent rows are built from the groups in order. The pick map is seeded from items whose
     * isItemSelected is true; when one type has several such items, the last one met wins.
     */
    public FilterAdapter(final Context context, List<FilterGroup> filterGroups) {
        super(ListUtils.of(filterGroups)
                .map(GroupItem::new)
                .toList());

        ListUtils.of(filterGroups).forEach(this::indexSelectedItems);

        this.inflater = LayoutInflater.from(context);
    }

    /**
     * An item counts as selected when the map entry for its type has an equal id.
     */
    private boolean isSelectedItem(FilterItem item) {
        if (item == null) return false;

        FilterItem activeItem = filterItemsByType.get(item.getType());

        return activeItem != null && item.getId().equals(activeItem.getId());
    }

    private void indexSelectedItems(FilterGroup group) {
        ListUtils.of(group.getItems())
                .filter(FilterItem::isItemSelected)
                .forEach(item -> putSelectedItem(item));
    }

    private void putSelectedItem(final FilterItem item) { filterItemsByType.put(item.getType(), item); }

    /**
     * For each stored group of the given filter type, looks up a pick by the group's filter type,
     * so that type must equal its items' type. It sets selected on the matching id and clears it
     * on every other item of the group. Groups without a pick keep their flags.
     */
    private void updateSelection(final String filterType, final Realm realm) {
        List<FilterGroup> groups = realm.where(FilterGroup.class)
                .equalTo("type", filterType)
                .findAll();

        for (FilterGroup group : groups) {
            FilterItem selectedItem = filterItemsByType.get(group.getFilterType());
            if (selectedItem == null) continue;

            for (FilterItem i : group.getItems()) i.setSelected(i.getId().equals(selectedItem.getId()));
        }
    }

    private void notifyCheckChanged(int pos) { notifyItemChanged(pos, "payload.check"); }

    /**
     * Walks the flat positions the expandable list uses: one for each group header, then one for
     * each child, but only when that group is expanded. For example, with group A expanded with 2
     * children and group B after it, A's header is 0, its children are 1 and 2, and B's header is
     * 3.
     */
    private void refreshSameType(String type) {
        // flat adapter position across group headers and their visible children
        int pos = 0;    
        
        List<GroupItem> items = getParentItemList();

        for (int gi = 0, gLen = items.size(); gi < gLen; gi++) {
            FilterAdapter.GroupItem groupItem = items.get(gi);

            // Reads the header at the current position and moves past it before any skip, so
            // collapsed groups still take one slot.
            com.bignerdranch.expandablerecyclerview.Model.ParentWrapper header = (com.bignerdranch.expandablerecyclerview.Model.ParentWrapper) getListItem(pos++);

            if (groupItem == null) continue;

            if (!header.isExpanded()) continue;

            final List<FilterItem> children = groupItem.getChildItemList();

            for (int ci = 0, cLen = children.size(); ci < cLen; ci++) {
                FilterItem filterItem = children.get(ci);

                // The position advances for every child, whether it matched or not.
                if (filterItem != null && type.equals(filterItem.getType())) notifyCheckChanged(pos);

                pos++;
            }
        }
    }

    /**
     * Runs the update inside a Realm transaction through
     * RealmTransactions.executeTransactionAndClose.
     */
    private void updateSelectionAsync(String filterType) { RealmTransactions.executeTransactionAndClose(realm -> updateSelection(filterType, realm)); }

    public void applyFilterType(String filterType) { updateSelectionAsync(filterType); }

    /**
     * True whenever getItemCount() reports more than zero.
     */
    @Override public boolean hasItems() { return getItemCount() > 0; }

    @Override public void onBindChildViewHolder(ItemViewHolder itemHolder, int internalPos, Object item) { itemHolder.bindItem((FilterItem) item); }

    /**
     * With no payloads, this does a full bind. A "payload.check" payload only re-tints the
     * checkmark of a child row and leaves its label and click listener as they were. Any other
     * payload string is ignored.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPos, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, flatPos); return;
        }

        for (Object payload: payloads) {
            String name = (String) payload;
            switch(name) {
                case "payload.check": {
                    if (holder instanceof ItemViewHolder) ((ItemViewHolder) holder).updateCheckColor((FilterItem) getListItem(flatPos));
                }
            }
        }
    }

    @Override
    public void onBindParentViewHolder(GroupViewHolder holder, int pos, com.bignerdranch.expandablerecyclerview.Model.ParentListItem group) {
        GroupItem feedItem = (GroupItem) group;
        
        holder.bindGroup(feedItem);
    }

    /**
     * Narrows the type, which works because the constructor supplies only GroupItem parents.
     */
    @Override public List<GroupItem> getParentItemList() { return (List<GroupItem>) super.getParentItemList(); }

    @Override
    public GroupViewHolder onCreateParentViewHolder(ViewGroup container) { return new GroupViewHolder(FilterGroupBase.inflate(inflater, container, false)); }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup container) { return new ItemViewHolder(FilterItemBinding.inflate(inflater, container, false)); }

}
