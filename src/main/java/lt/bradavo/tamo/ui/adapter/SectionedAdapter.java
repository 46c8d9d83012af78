/*
 * Shows a flat list of SectionItem rows in a RecyclerView laid out by the SuperSLIM LayoutManager.
 * Subclasses turn raw data into rows in buildItems and supply the subheader and item holders and
 * the binding; empty-header and footer rows get an inflated placeholder view by default. Each
 * bound view gets the linear section layout and its section's first position, so a row's section
 * number has to match the index of the row that opens that section. removeItem keeps that match by
 * renumbering later sections after each removal.
 */
package lt.bradavo.tamo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.FetchPolicy;
import lt.bradavo.tamo.databinding.SimpleBinding;
import lt.bradavo.tamo.helpers.stream.ListStream;

public abstract class SectionedAdapter<T, L> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FetchPolicy {
    private Context context;
    /**
     * Starts as an immutable empty list; removeItem and replaceItem change the list in place, so
     * they need buildItems to have returned a modifiable list.
     */
    private List<SectionItem> items = Collections.emptyList();
    protected abstract List<SectionItem> buildItems(List<L> data);
    protected abstract void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position);
    protected abstract RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent);
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    public SectionedAdapter(Context ctx, Comparator<T> comparator, Comparator<SectionItem> sectionComparator) {
        this.context = ctx;
        LayoutInflater inflater = LayoutInflater.from(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is an empty header, 1 a header row, 2 a footer
        // and anything else an item.
        if (viewType == 0) {
            return createHeaderViewHolder(parent);
        } else if (viewType == 1) {
            return createSubheaderViewHolder(parent);
        } else if (viewType == 2) {
            return createFooterViewHolder(parent);
        }

        return createItemViewHolder(parent);
    }

    public void clear() {
        // No notification is sent here, so RecyclerView keeps the old count until the caller sends
        // one.
        this.items = Collections.emptyList();
    }

    public Context getContext() {
        return context;
    }

    public SectionItem<T> getItemAt(int position) {
        // Out-of-range positions, including -1 from a view not bound to the adapter, give null.
        if (position >= getItemCount() || position < 0) return null;
        return items.get(position);
    }

    /**
     * Gives null when the adapter has no context.
     */
    public String getString(int resource) {
        if (context != null) {
            return context.getString(resource);
        }
        return null;
    }

    public boolean isSection(int position) {
        return position >= 0 && position < getItemCount() && items.get(position).isHeader();
    }

    public boolean isFooter(int position) {
        return position >= 0 && position < getItemCount() && items.get(position).isFooter();
    }

    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new DummyViewHolder((SimpleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_dummy, parent, false));
    }

    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }


    // Removes the item and, if only one entry of its section is left, removes that entry too.
    public void removeItem(int position) {
        SectionItem<T> item = getItemAt(position);
        if (items.size() > position) {
            items.remove(position);
        }
        notifyItemRemoved(position);
        shiftSections(position);
        if (item != null) {
            int section = item.getSection();
            List<SectionItem> empty = ListStream
                    .from(items)
                    .filter(i -> i.getSection() == section)
                    .toList();
            // Example: rows [header s0, item s0, header s2, item s2], remove 1. Shifting renumbers
            // the last two rows to section 1, leaving the header alone in section 0, so it is
            // removed at 0; shifting again gives [header s0, item s0].
            if (empty.size() > 0 && empty.size() < 2) {
                int pos = items.indexOf(empty.get(0));
                items.remove(pos);
                notifyItemRemoved(pos);
                shiftSections(pos);
            }
        }
    }

    // Sections that start after a removed row start one row earlier; their rows are rebound so
    // the layout manager gets the new first positions.
    private void shiftSections(int removed) {
        // Starts at the removed position, because rows before it keep their indices.
        for (int i = removed; i < items.size(); i++) {
            SectionItem row = items.get(i);
            if (row.getSection() > removed) {
                // Rows are immutable, so each shifted row is replaced by a new SectionItem.
                items.set(i, SectionItem.of(row.getValue(), row.getType(), row.getSection() - 1));
            }
        }
        notifyItemRangeChanged(removed, items.size() - removed);
    }

    public void replaceItem(int position, T itemData) {
        SectionItem<T> item = getItemAt(position);
        if (item != null) {
            items.remove(position);
            // The replacement is always an ordinary type 4 row, even when a header or footer was
            // replaced, and it keeps the old section number.
            items.add(position, SectionItem.of(itemData, 4, item.getSection()));
        }
        notifyItemChanged(position);
    }

    public void setItems(List<L> data) {
        // The built rows replace the old list as a whole and every row is redrawn.
        this.items = buildItems(data);
        notifyDataSetChanged();
    }

    public void setData(List<L> data) {
        setItems(data);
    }

    /** Names callers use for {@link #hasItems} (and its negation) and {@link #setData}. */
    public boolean hasData() { return hasItems(); }
    public boolean isEmpty() { return !hasItems(); }
    /**
     * Rebuilds every row; there is no diff here.
     */
    public void updateItems(List<L> data) { setData(data); }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean hasItems() {
        return items.size() > 0;
    }

    // Maps item types 1, 2 and 3 to view types 0, 1 and 2; everything else is view type 3.
    @Override
    public int getItemViewType(int position) {
        SectionItem item = getItemAt(position);
        if (item != null) {
            switch (item.getType()) {
                case 1:
                    return 0;
                case 2:
                    return 1;
                case 3:
                    return 2;
            }
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the list directly, so the position must be in range.
        SectionItem item = items.get(position);
        View view = holder.itemView;
        bindItem(holder, item, position);

        // from adapts the view's existing params to SuperSLIM's type; the first position ties the
        // view to the row that opens its section.
        LayoutManager.LayoutParams p = LayoutManager.LayoutParams.from(view.getLayoutParams());
        p.setSlm(com.tonicartos.superslim.LinearSLM.ID);
        p.setFirstPosition(item.getSection());
        view.setLayoutParams(p);
    }

    private class DummyViewHolder extends RecyclerView.ViewHolder {
        public DummyViewHolder(SimpleBinding binding) {
            super(binding.getRoot());
        }
    }

}
