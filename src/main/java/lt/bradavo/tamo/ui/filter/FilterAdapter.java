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

/**
 * Expandable list of filter groups; keeps at most one selected item per filter type.
 */
public class FilterAdapter extends g.b.a.a.a<FilterAdapter.GroupViewHolder, FilterAdapter.ItemViewHolder> implements FetchPolicy {

    /**
     * Keyed by item type, so selecting an item replaces any earlier choice of the same type.
     */
    private Map<String, FilterItem> filterItemsByType = new e.e.a<>();
    private LayoutInflater inflater;

    public static class GroupItem implements g.b.a.b.a {
        private FilterGroup group;

        public GroupItem(FilterGroup group) { this.group = group; }

        @Override public List<FilterItem> a() {
            RealmList<FilterItem> items = this.group.getItems();

            // Unloaded or null item lists show as empty.
            return items != null && items.isLoaded() ? items : Collections.emptyList();
        }

        /**
         * A group stays expanded while it holds a selected item, even if marked collapsed.
         */
        @Override public boolean b() { return !this.group.isCollapsed() || FilterUtils.findSelectedItemIn(this.group) != null; }

        public FilterGroup getGroup() { return this.group; }
    }

    public class GroupViewHolder extends g.b.a.c.b {
        private FilterGroupBase binding;

        public GroupViewHolder(FilterGroupBase binding) { super(binding.y()); this.binding = binding; }

        /**
         * Rotates to 90 degrees when collapsed, 0 when expanded; animate false snaps instantly.
         */
        private void animateArrow(boolean collapsed, boolean animate) { binding.iconView.animate().rotation(collapsed ? 90f : 0f).setDuration(animate ? 500 : 0).start(); }

        @Override public void R(boolean collapsed) { animateArrow(!collapsed, true); }

        public void bindGroup(GroupItem groupItem) {
            if (groupItem == null) return;

            final FilterGroup group = groupItem.getGroup();
            
            binding.titleView.setText(group.getName());
            animateArrow(groupItem.b(), false);
        }
    }

    public class ItemViewHolder extends g.b.a.c.a {
        private FilterItemBinding binding;

        public ItemViewHolder(FilterItemBinding binding) { super(binding.y()); this.binding = binding; }

        /**
         * Only the in-memory map changes; nothing is saved until applyFilterType runs.
         */
        private void onItemClick(FilterItem item, View v) {
            filterItemsByType.put(item.getType(), item);

            // Refreshes every row of the same type so the previous choice loses its highlight.
            refreshSameType(item.getType());

            updateCheckColor(item);
        }

        public void bindItem(FilterItem item) {
            if (item == null) return;

            binding.label.setText(FilterUtils.getItemTitle(getContext(), item));

            updateCheckColor(item);

            binding.y().setOnClickListener(v -> onItemClick(item, v));
        }

        private Context getContext() { return binding.y().getContext(); }

        public void updateCheckColor(FilterItem item) {
            int colorRes = isSelectedItem(item) ? R.color.message_unread_color : R.color.gray_light;

            binding.icon.setColorFilter(ColorUtils.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    public FilterAdapter(final Context context, List<FilterGroup> filterGroups) {
        super(ListUtils.of(filterGroups)
                .map(GroupItem::new)
                .toList());

        // Seeds the map from items already flagged selected; a later one of the same type
        // overrides an earlier one.
        ListUtils.of(filterGroups).forEach(this::indexSelectedItems);

        this.inflater = LayoutInflater.from(context);
    }

    private boolean isSelectedItem(FilterItem item) {
        if (item == null) return false;

        FilterItem activeItem = filterItemsByType.get(item.getType());

        // Matches by id, not identity, so different objects for the same item still match.
        return activeItem != null && item.getId().equals(activeItem.getId());
    }

    private void indexSelectedItems(FilterGroup group) {
        ListUtils.of(group.getItems())
                .filter(FilterItem::isItemSelected)
                .forEach(item -> putSelectedItem(item));
    }

    private void putSelectedItem(final FilterItem item) { filterItemsByType.put(item.getType(), item); }

    /**
     * Writes the in-memory choice back to stored items; groups with no choice in the map are left
     * as they are.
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

    private void notifyCheckChanged(int pos) { q(pos, "payload.check"); }

    /**
     * Headers take one position each; children count only when their group is expanded. Two
     * groups, first expanded with 3 items: header 0, items 1 to 3, next header at 4.
     */
    private void refreshSameType(String type) {
        // flat adapter position across group headers and their visible children
        int pos = 0;    
        
        List<GroupItem> items = O();

        for (int gi = 0, gLen = items.size(); gi < gLen; gi++) {
            FilterAdapter.GroupItem groupItem = items.get(gi);

            g.b.a.b.b header = (g.b.a.b.b) N(pos++);

            if (groupItem == null) continue;

            // Collapsed children occupy no positions, so they must not advance pos.
            if (!header.c()) continue;

            final List<FilterItem> children = groupItem.a();

            for (int ci = 0, cLen = children.size(); ci < cLen; ci++) {
                FilterItem filterItem = children.get(ci);

                if (filterItem != null && type.equals(filterItem.getType())) notifyCheckChanged(pos);

                pos++;
            }
        }
    }

    private void updateSelectionAsync(String filterType) { RealmTransactions.executeTransactionAndClose(realm -> updateSelection(filterType, realm)); }

    public void applyFilterType(String filterType) { updateSelectionAsync(filterType); }

    /**
     * True whenever d() reports more than zero.
     */
    @Override public boolean isOffline() { return d() > 0; }

    @Override public void P(ItemViewHolder itemHolder, int internalPos, Object item) { itemHolder.bindItem((FilterItem) item); }

    @Override public void A(RecyclerView.ViewHolder holder, int flatPos, List<Object> payloads) {
        // With no payload, do a full rebind.
        if (payloads.isEmpty()) {
            z(holder, flatPos); return;
        }

        for (Object payload: payloads) {
            String name = (String) payload;
            switch(name) {
                case "payload.check": {
                    // The check payload only recolours the icon, without resetting the label or
                    // click listener.
                    if (holder instanceof ItemViewHolder) ((ItemViewHolder) holder).updateCheckColor((FilterItem) N(flatPos));
                }
            }
        }
    }

    @Override
    public void Q(GroupViewHolder holder, int pos, g.b.a.b.a group) {
        GroupItem feedItem = (GroupItem) group;
        
        holder.bindGroup(feedItem);
    }

    @Override public List<GroupItem> O() { return (List<GroupItem>) super.O(); }

    @Override
    public GroupViewHolder S(ViewGroup container) { return new GroupViewHolder(FilterGroupBase.inflate(inflater, container, false)); }

    @Override
    public ItemViewHolder R(ViewGroup container) { return new ItemViewHolder(FilterItemBinding.inflate(inflater, container, false)); }

}
