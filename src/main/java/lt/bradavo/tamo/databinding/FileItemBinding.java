/*
 * Binds a single clickable file row. The root ForegroundLinearLayout takes a click listener, while
 * the title, subtitle, file container and footer views are only located and handed to the parent
 * binding. setClickListener, or setVariable with id 16, stores the listener, sets dirty bit 0x1
 * and requests a rebind. executeBindings then installs the listener on the root through a reusable
 * ClickListenerWrapper, or clears it when the listener is null.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

public class FileItemBinding extends ClickableItemBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.file_container, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    
    private final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout mboundView0;
    
    /**
     * Created for the first non-null listener and kept across later rebinds, so changing the
     * listener reuses this one object.
     */
    private ClickListenerWrapper mboundView0OnClickAndroidViewViewOnClickListener;
    
    /**
     * -1L keeps hasPendingBindings true until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's order, which is not slot order: slot 3
        // (file_container), then 4 (footer), 2 (subtitle) and 1 (title).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        this.mboundView0 = (ForegroundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 is the full-refresh bit; together with the listener bit 0x1 it forms the 0x3
            // mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; passing an object that is not an OnClickListener here throws
        // ClassCastException.
        if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        lt.bradavo.tamo.databinding.FileItemBinding.ClickListenerWrapper androidDatabindingViewsViewclickListener = null;
        
        // Example: a non-null listener yields the wrapper holding it; a null listener leaves the
        // local variable null, so the root's listener is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                if (mboundView0OnClickAndroidViewViewOnClickListener == null) {
                    mboundView0OnClickAndroidViewViewOnClickListener = new ClickListenerWrapper();
                }
                // setListener returns the wrapper itself for a non-null value, so on this path the
                // result is never null.
                androidDatabindingViewsViewclickListener = mboundView0OnClickAndroidViewViewOnClickListener.setListener(clickListener);;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(androidDatabindingViewsViewclickListener);
        }
    }
    
    /**
     * Forwards each click to the listener it last stored; executeBindings installs it only when
     * that listener is non-null.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        
        private View.OnClickListener value;
        
        public ClickListenerWrapper setListener(android.view.View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            else {
                return this;
            }
        }
        
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
