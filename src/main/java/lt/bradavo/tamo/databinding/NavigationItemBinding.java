/*
 * Binds a navigation entry: a NavigationItem supplies the icon and title, and an optional click
 * listener goes on the root layout through a reusable forwarder. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings takes and clears the bits, then
 * rewrites only the views those bits select. The icon tint depends on no variable and is set only
 * on full invalidation.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

public class NavigationItemBinding extends NavigationItemBaseBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ImageView icon;

    private final TextView title;

    private ItemClickForwarder clickForwarder;

    /**
     * Bit 0x1 marks the click listener, 0x2 the item and 0x4 a full invalidation; masks 0x5 and
     * 0x6 pair each variable with invalidation.
     */
    private long mDirtyFlags = -1L;

    public NavigationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 and 15 are the ids the two setters report through notifyPropertyChanged; any other id
        // returns false.
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setItem((NavigationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(NavigationItem Item) {
        this.navigationItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        int itemIcon = 0;
        View.OnClickListener clickListener = this.clickListener;
        String itemTitle = null;
        NavigationItem Item = this.navigationItem;

        ItemClickForwarder clickListenerAndroidViewViewOnClickListener = null;

        // Example: after setItem alone the flags are 0x2, so this step and the root listener step
        // are skipped and the old listener stays in place.
        if ((dirtyFlags & 0x5L) != 0 && clickListener != null) {
            if (clickForwarder == null) {
                clickForwarder = new ItemClickForwarder();
            }
            clickListenerAndroidViewViewOnClickListener = clickForwarder.wrap(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the icon id stays 0 and the title stays null, and both are
                // still written below.
                if (Item != null) {
                    // read Item.icon
                    itemIcon = Item.getIcon();
                    // read Item.title
                    itemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener leaves the local null, which clears the root's click handler.
            this.rootLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Resolves the colour resource against the icon view each time a full invalidation
            // runs.
            BindingAdapters.setTintRes(this.icon, getColorFromResource(this.icon, R.color.text_blue_dark));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setImageResource(itemIcon);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    // Passes clicks on to the currently bound listener
    public static class ItemClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;
    
        public ItemClickForwarder wrap(View.OnClickListener a_value) {
            this.delegate = a_value;
            // Returning null for a null delegate lets the result go straight to
            // setOnClickListener.
            return a_value == null ? null : this;
        }
    
        @Override
        public void onClick(View arg0) {
            // Forwards to the delegate set by the latest wrap, so one instance serves every
            // rebind.
            this.delegate.onClick(arg0);
        }
    }

    private NavigationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ForegroundLinearLayout) bindings[0]
            );
        // Clears the tags mapBindings used, registers the binding on the root and queues the first
        // full bind.
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
