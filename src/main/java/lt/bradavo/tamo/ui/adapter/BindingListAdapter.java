/*
 * Backs a RecyclerView with a list of items, each shown in a view inflated from one data-binding
 * layout. Views are filled by a supplied Binder callback or, when none is given, by the
 * overridable bindItem hook. The comparator drives the diff in updateItems and both lookup helpers
 * it uses; that diff skips null items and Realm objects that are no longer valid. setItems
 * replaces the list and redraws every row, while updateItems sends per-row removal, change and
 * insertion notifications.
 */
package lt.bradavo.tamo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lt.bradavo.tamo.data.FetchPolicy;

public class BindingListAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FetchPolicy {
    /**
     * Starts as the shared immutable empty list, so getItemCount is zero until items are set.
     */
    protected List<T> items = Collections.emptyList();
    protected Comparator<T> comparator;
    private int layoutId;
    private LayoutInflater inflater;
    private Binder<B, T> binder;

    /**
     * Callback that fills one binding from one item; when one is passed in, bindItem is not
     * called.
     */
    public interface Binder<B extends ViewDataBinding, T> {
        void bind(B binding, T data);
    }

    /**
     * Null is invalid; a RealmObject is valid only while its isValid returns true, and any other
     * non-null item is valid.
     */
    private boolean isValid(T item) {
        if (item == null) return false;

        return !(item instanceof RealmObject) || ((RealmObject) item).isValid();
    }

    public BindingListAdapter(Context ctx, int layoutId, Comparator<T> comparator, Binder<B, T> binder) {
        this.inflater = LayoutInflater.from(ctx);
        this.layoutId = layoutId;
        this.comparator = comparator;
        this.binder = binder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout id serves every view type; attachToParent is false because RecyclerView adds
        // the view itself.
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false));
    }

    /**
     * True when some valid element compares greater than or equal to the item. With integers in
     * natural order, list [1, 3] and item 2 gives true because 3 >= 2, while item 4 gives false.
     * An invalid item gives false.
     */
    protected boolean hasItemAtOrAfter(List<T> list, T item) {
        int size = list.size();
        if (!isValid(item)) return false;
        for (int i = 0; i < size; i++) {
            if (!isValid(list.get(i))) continue;
            if (comparator.compare(list.get(i), item) >= 0)
                return true;
        }
        return false;
    }

    /**
     * An index past the end gives null instead of throwing; a negative index still reaches
     * List.get.
     */
    public T getItem(int index) {
        if (items.size() > index)
            return items.get(index);
        return null;
    }

    public void setItems(List<T> items) {
        // Copying means later changes to the caller's list do not alter what the adapter shows.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }


    // Diffs the current items against the new list and sends removal, change and insertion notifications.
    public void updateItems(List<T> sorted) {
        final List<Integer> removed = new ArrayList<>();
        final List<Integer> refreshed = new ArrayList<>();
        final List<Integer> added = new ArrayList<>();
        synchronized (this) {
            // Working on a copy lets positions be recomputed after removals without touching the
            // visible list yet.
            List<T> merged = new ArrayList<>(this.items);
            // Walks backwards so removing at i leaves the indices still to visit unchanged, and
            // removal positions come out in descending order. For example, with current [1, 5] and
            // sorted [2, 3], nothing in sorted is >= 5, so index 1 is removed; 1 stays because 2
            // >= 1.
            for (int i = merged.size() - 1; i >= 0; i--) {
                if (!hasItemAtOrAfter(sorted, merged.get(i))) {
                    removed.add(i);
                    merged.remove(i);
                }
            }

            int size = merged.size();
            // These positions index the merged list, after removals.
            for (int i = 0; i < size; i++) {
                if (containsEquivalent(sorted, merged.get(i))) {
                    refreshed.add(i);
                }
            }

            int newSize = sorted.size();
            // A new item counts as inserted when nothing left in merged compares at or after it;
            // its position is its index in the new list.
            for (int i = 0; i < newSize; i++) {
                if (!hasItemAtOrAfter(merged, sorted.get(i))) {
                    added.add(i);
                }
            }

            // The new list is installed before notifying, so RecyclerView reads the new item count
            // while it processes the notifications.
            items = sorted;
            int removedSize = removed.size();
            for (int i = 0; i < removedSize; i++) {
                notifyItemRemoved(removed.get(i));
            }

            int refreshedSize = refreshed.size();
            for (int i = 0; i < refreshedSize; i++) {
                notifyItemChanged(refreshed.get(i));
            }

            int addedSize = added.size();
            for (int i = 0; i < addedSize; i++) {
                notifyItemInserted(added.get(i));
            }
        }
    }

    /**
     * Unlike hasItemAtOrAfter this does no validity check; equivalent means the comparator returns
     * zero.
     */
    protected boolean containsEquivalent(List<T> list, T item) {
        int l = list.size();
        for (int i = 0; i < l; i++) {
            if (comparator.compare(list.get(i), item) == 0)
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean hasItems() {
        return items.size() > 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindingViewHolder) holder).bind(getItem(position));
    }


    /**
     * Empty by default; subclasses override it to fill views when no Binder was passed.
     */
    protected void bindItem(B binding, T item, RecyclerView.ViewHolder holder) {
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The casts are unchecked: the binding is whatever layoutId inflated, and the item comes
         * from getItem, which returns null for an index past the end.
         */
        public void bind(Object item) {
            if (binder != null) {
                binder.bind((B) this.binding, (T) item);
            } else {
                bindItem((B) this.binding, (T) item, this);
            }

        }
    }
}
