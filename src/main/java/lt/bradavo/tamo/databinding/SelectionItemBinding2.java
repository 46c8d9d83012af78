/*
 * Concrete binding for a selection row: a RelativeLayout root with an icon and a title that takes
 * a click listener variable. setClickListener stores the listener and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits, then attaches the
 * listener to the root through a ClickListenerDelegate and, only after invalidateAll, sets the
 * title font. The delegate is created once and cached in clickDelegate, so later listener changes
 * only swap its target.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;

public class SelectionItemBinding2 extends ClickableIconBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the icon is found by id, at slot 2; the root layout and title sit at slots 0 and 1.
        viewIdMap.put(R.id.selection_item_icon, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    // cached click listener wrapper
    private ClickListenerDelegate clickDelegate;

    // dirty flag
    private  long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    public SelectionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private SelectionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // title is a field of ClickableIconBinding, assigned by the super call above.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside both the 0x3 and 0x2 masks, so the next pass sets the listener
                // and the font.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the clickListener variable
        if (16 == variableId) {
            // The cast throws ClassCastException if the value for id 16 is not a
            // View.OnClickListener.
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
            // The flag is set before requestRebind(), so the pending rebind sees the new listener.
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified under the same id 16 that setVariable matches.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a listener change during the pass leaves a
            // new bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerClickListenertoSet = null;

        // Example: after setClickListener alone the flags are 0x1; 0x1 & 0x3 is nonzero, so the
        // listener is wrapped and set, while 0x1 & 0x2 is zero, so the font is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                androidViewViewOnClickListenerClickListenertoSet = clickListener;
            // The cached clickDelegate is passed in so the same wrapper object is reused across
            // passes.
            androidViewViewOnClickListenerClickListenertoSet = this.getClickListenerAndroidViewViewOnClickListener(androidViewViewOnClickListenerClickListenertoSet, this.clickDelegate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the listener is null the value here is null, and the root's click listener is
            // removed.
            this.rootLayout.setOnClickListener(androidViewViewOnClickListenerClickListenertoSet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.setTextViewFont(this.title, "regular");
        }
    }
    private  android.view.View.OnClickListener getClickListenerAndroidViewViewOnClickListener(android.view.View.OnClickListener clickListener, ClickListenerDelegate delegate) {
        // No delegate is created for a null listener.
        if (null == clickListener) {
            return null;
        }
        if (delegate == null) {
            // Created on first use and stored in the field so later passes reuse it.
            delegate = new ClickListenerDelegate();
            this.clickDelegate = delegate;
        }
        // clickListener is non-null here, so setDelegate returns the delegate itself.
        return delegate.setDelegate(clickListener);
    }
    /**
     * Wrapper kept on the root view that forwards each click to its current target, set through
     * setDelegate.
     */
    public static class ClickListenerDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;
        public  ClickListenerDelegate setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null target lets the caller hand null straight to
            // setOnClickListener.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
