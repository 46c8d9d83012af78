/*
 * Shows navigation items as a vertical list in a side bar, highlights the selected row and
 * forwards selections to the ContentHost given by attach. setNavigationItems replaces the list and
 * redraws every row. Both setSelected and row clicks tell the host, then move the highlight by
 * refreshing the old and new rows. Before attach there is no host, so setSelected only moves the
 * highlight, clicks do nothing, and canGoBack, which delegates to the host, needs attach to have
 * run.
 */
package lt.bradavo.tamo.ui.content.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.NavigationItemBinding;
import lt.bradavo.tamo.databinding.SideNavigationBarBinding;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.content.ContentHost;
import lt.bradavo.tamo.ui.content.ContentSettings;
import lt.bradavo.tamo.ui.content.NavigationBar;
import lt.bradavo.tamo.helpers.ViewUtils;

public class SideNavigationBar extends FrameLayout implements NavigationBar {

    private SideNavigationBarBinding binding;
    private NavigationAdapter adapter;
    private ContentHost host;

    public SideNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_side_navigation_bar, this, true);

        adapter = new NavigationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // No item animator, so the two row refreshes on each selection redraw without a change
        // animation.
        binding.recyclerView.setItemAnimator(null);

        setSaveEnabled(true);
    }

    @Override
    public void attach(ContentHost host, ContentSettings settings) {
        // Only the host is stored; settings are not used.
        this.host = host;
    }

    @Override
    public int getSelected() {
        return adapter.getSelectedId();
    }

    @Override
    public boolean canGoBack() {
        return host.canGoBack();
    }

    @Override
    public void setNavigationItems(List<NavigationItem> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSelected(int itemId) {
        // The same folding as the host: id 2 becomes 1, so the highlight matches the fragment the
        // host shows.
        final int newItemId = itemId == 2 ? 1 : itemId;
        if (host != null) host.setSelected(newItemId);
        adapter.setSelectedId(newItemId);
    }

    public void onDimensionsChanged(int w, int h) {
        // empty
    }

    private class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ItemViewHolder> {

        /**
         * Starts as an empty immutable list, so getItemCount is 0 before setNavigationItems;
         * selectedId starts at 1, matching the host's getSelected.
         */
        private List<NavigationItem> items = Collections.emptyList();
        private int selectedId = 1;

        /**
         * Returns the position of the item with this id, or 0 when the id is missing or the list
         * is empty, so an unknown id refreshes row 0; e.g. ids [1, 3, 5] and id 5 give 2.
         */
        private int indexOfItemId(int id){
            if (items != null && items.size() > 0){
                final int size = items.size();
                for (int i = 0; i < size; i++){
                    if (items.get(i).getId() == id){
                        return i;
                    }
                }
            }

            return 0;
        }

        /**
         * Returns null for a position past the end.
         */
        public NavigationItem getItem(int position){
            return items.size() > position ? items.get(position) : null;
        }

        public int getSelectedId() {
            return selectedId;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            NavigationItem item = getItem(position);
            holder.bind(item);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NavigationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.li_side_navigation_item, parent, false);
            return new ItemViewHolder(binding);
        }

        public void setItems(List<NavigationItem> items) {
            this.items = items;
        }

        /**
         * Refreshing the old row removes its highlight and refreshing the new row adds one; when
         * both ids match, the same row is refreshed twice.
         */
        public void setSelectedId(int selectedId) {

            final int oldId = this.selectedId;
            this.selectedId = selectedId;

            notifyItemChanged(indexOfItemId(oldId));
            notifyItemChanged(indexOfItemId(this.selectedId));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private NavigationItemBinding binding;

            public ItemViewHolder(NavigationItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Does nothing without a host; the item's raw id goes to the host, without the 2-to-1
             * folding that setSelected applies.
             */
            private void onItemClicked(NavigationItem item, View v){
                if (host != null){
                    host.setSelected(item.getId());
                    NavigationAdapter.this.setSelectedId(item.getId());
                }
            }

            public void bind(NavigationItem item){
                binding.setItem(item);

                // highlight selected item
                final int background = selectedId == item.getId() ? R.color.header : R.color.transparent;
                ViewUtils.setBackgroundColor(binding.itemContainer, background);

                // The listener is rebuilt on each bind, so a recycled view always reports the item
                // now bound to it.
                binding.setClickListener(v -> onItemClicked(item, v));
            }
        }
    }
}
