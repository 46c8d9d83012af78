/*
 * Binds a selection row: a RelativeLayout root with a label and an icon. setClickListener routes
 * the caller's listener to the whole row through one cached ClickWrapper, and the label gets a
 * light font. Setting the listener or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then swaps the flags for zero under the lock and updates only what those bits
 * cover.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;

public class SelectionItemBinding extends ClickableTextBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;

    static {

        // Only the icon is found by id (slot 2). The label in slot 1 and the root in slot 0 are
        // found through their binding tags.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.selection_item_icon, 2);
    }

    private SelectionItemBinding.ClickWrapper listenerWrapper;

    private final RelativeLayout mboundView0;

    /**
     * Bit 0x1 means the click listener changed; bit 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public SelectionItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Variable id 16 is the only id accepted; any other id returns false and stores nothing.
        if (16 == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {

        this.mClickListener = clickListener;

        synchronized (this) {

            // Only the listener bit is marked, so the next pass rewires the row without reapplying
            // the font: 0x1 & 0x3 is nonzero, while 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        SelectionItemBinding.ClickWrapper androidViewViewOnClickListenerMBoundView0 = null;

        View.OnClickListener clickListener = this.mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener leaves the wrapper unused and sets null on the row, which removes
            // its click handler.
            if (clickListener != null) {

                {

                    ClickWrapper clickWrapper = listenerWrapper;

                    // The wrapper is built once and reused, so changing the listener only changes
                    // its target.
                    androidViewViewOnClickListenerMBoundView0 = (clickWrapper == null) ? (listenerWrapper = new ClickWrapper()) : clickWrapper;
                }

                androidViewViewOnClickListenerMBoundView0 = androidViewViewOnClickListenerMBoundView0.wrap(clickListener);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(androidViewViewOnClickListenerMBoundView0);
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidate, such as the one at the end of the constructor.
            FontUtils.setTextViewFont(labelView, "light");
        }
    }

    private SelectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0

                , (ImageView) bindings[2]

                , (TextView) bindings[1]

        );

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.labelView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Forwards each click on the row to the listener last passed to wrap.
     */
    public static class ClickWrapper implements View.OnClickListener {

        private View.OnClickListener value;

        // Returns null when no listener is given, so the view gets no click handler.
        public ClickWrapper wrap(View.OnClickListener value) {

            this.value = value;

            return (value == null) ? null : this;
        }

        @Override

        public void onClick(View view) {

            this.value.onClick(view);
        }
    }
}
