/*
 * Binds a row layout whose root takes an optional click listener and whose label gets the light
 * font. Setting the listener, through setVariable or setClickListener, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * applies only the steps they select. invalidateAll, called at the end of construction, forces the
 * font step as well.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.helpers.FontUtils;

public class ClickableTextBinding2 extends ClickableBaseBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RelativeLayout root;

    private ClickForwarder clickForwarder;

    /**
     * Bit 0x1 marks a changed click listener and bit 0x2 a full invalidation; executeBindings
     * tests mask 0x3 for the listener and 0x2 for the font.
     */
    private long mDirtyFlags = -1L;

    public ClickableTextBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two views into an array, root at index 0 and label at
        // index 1, for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
                mDirtyFlags = 0x2L;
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
        // Id 16 is the one setClickListener reports through notifyPropertyChanged, so only that
        // variable is accepted; any other id returns false.
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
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
        View.OnClickListener clickListener = this.clickListener;

        ClickForwarder clickListenerAndroidViewViewOnClickListener = null;

        // Entered on a listener change or a full invalidation; with flags 0x1 alone the listener
        // is rewrapped and the font step below is skipped.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            if (clickForwarder == null) {
                clickForwarder = new ClickForwarder();
            }
            clickListenerAndroidViewViewOnClickListener = clickForwarder.wrap(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When clickListener is null the local stays null, so the root's click handler is
            // cleared.
            this.root.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.setTextViewFont(this.label, "light");
        }
    }

    // Passes clicks on to the currently bound listener
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;
    
        public ClickForwarder wrap(View.OnClickListener a_value) {
            this.delegate = a_value;
            // Returning null for a null delegate lets the result go straight to setOnClickListener
            // to clear it.
            return a_value == null ? null : this;
        }
    
        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    private ClickableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        // Clears the tags mapBindings read to find the views, then registers this binding on the
        // root and queues the first full bind.
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
