/*
 * Renders a two-level menu: each top-level MoreItem becomes a header row, and its children follow
 * it as clickable rows. Both holders take their background, text and icon colors from the item
 * itself. Icons are loaded with Glide into a DrawableTintTarget that applies the item's icon
 * color. Tapping a child dispatches an "open.more.menu.item" action through the shared
 * ActionDispatcher, carrying the item's wrapped menu entry.
 */
package lt.bradavo.tamo.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.IconRowBaseBinding;
import lt.bradavo.tamo.databinding.ClickableImageBinding;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.DrawableTintTarget;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.other.MoreItem;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class MoreMenuAdapter extends SectionedAdapter<MenuItem, MoreItem> {
    private ActionDispatcher dispatcher;
    private Map<Integer, Drawable> iconCache = new ArrayMap<>();

    public MoreMenuAdapter(Context context, ActionDispatcher dispatcher) {
        // The second comparator returns -1 for every pair.
        super(context, MenuItem.COMPARATOR_OBJECT, (v1, v2) -> -1);
        this.dispatcher = dispatcher;
    }

    @Override
    protected List<SectionItem> buildItems(List<MoreItem> list) {
        int count = list.size();
        // Unlike the other sectioned adapters in this package, the builder flag here is always
        // false.
        SectionBuilder builder = SectionBuilder.create(false);
        for (MoreItem<?> item : list) {
            // Order is kept as given. Parents A (children a1, a2) and B (child b1) give header A,
            // a1, a2, header B, b1, and a parent with no children still gets its header.
            builder.addHeader(item);
            for (MoreItem child : item.getChildren()) {
                builder.addItem(child);
            }
        }
        return builder.getEntries();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, SectionItem item, int position) {
        if (viewHolder instanceof MenuItemHolder) {
            ((MenuItemHolder) viewHolder).bind((MoreItem) item.getValue());
        } else if (viewHolder instanceof MenuHeaderHolder) {
            ((MenuHeaderHolder) viewHolder).bind((MoreItem) item.getValue());
        }
    }

    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        IconRowBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_more_header, parent, false);
        return new MenuHeaderHolder(binding);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ClickableImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_more_item, parent, false);
        return new MoreMenuAdapter.MenuItemHolder(binding);
    }

    private class MenuItemHolder extends RecyclerView.ViewHolder {
        private ClickableImageBinding binding;

        public MenuItemHolder(ClickableImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(MoreItem item, View v) {
            dispatcher.dispatch(Action.create("open.more.menu.item", item.getItem()));
        }

        @SuppressLint("CheckResult")
        public void bind(MoreItem item) {
            binding.getRoot().setBackgroundColor(item.getBackgroundColor(getContext()));
            binding.mTitle.setText(item.getTitle());
            binding.mTitle.setTextColor(item.getTextColor(getContext()));

            // centerInside scales the icon down to fit without cropping it, and the target tints
            // it once it has loaded.
            Glide.with(getContext())
                    .load(item.getIcon())
                    .apply(com.bumptech.glide.request.RequestOptions.centerInsideTransform())
                    .into(new DrawableTintTarget(binding.mIcon, item.getIconColor(getContext())));

            // The listener is set on each bind so a recycled row dispatches the item it now shows.
            binding.setClickListener(v -> onItemClick(item, v));
        }
    }

    public class MenuHeaderHolder extends RecyclerView.ViewHolder {
        private IconRowBaseBinding binding;

        public MenuHeaderHolder(IconRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void applyVisibility(MoreItem item) {
            // A titled header shows its label container and hides the divider; an untitled one
            // collapses to just the divider line.
            boolean hasLabel = !StringUtils.isNullOrEmpty(item.getTitle());
            binding.container.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
            binding.divider.setVisibility(hasLabel ? View.GONE : View.VISIBLE);
            // Container items hide the whole header row, whatever their title.
            binding.getRoot().setVisibility(item.isContainer() ? View.GONE : View.VISIBLE);
            binding.container.setBackgroundColor(item.getBackgroundColor(getContext()));
            binding.divider.setBackgroundColor(item.getBackgroundColor(getContext()));
        }

        @SuppressLint("CheckResult")
        public void bind(MoreItem item) {
            binding.label.setText(item.getTitle());
            // The icon view is hidden when the item has no icon value, but Glide still gets the
            // load request on the next line.
            binding.icon.setVisibility(DimensionUtils.hasValue(item.getIcon()) ? View.VISIBLE : View.GONE);
            Glide.with(getContext()).load(item.getIcon()).into(new DrawableTintTarget(binding.icon, item.getIconColor(getContext())));
            binding.label.setTextColor(item.getTextColor(getContext()));
            applyVisibility(item);
        }
    }


}
