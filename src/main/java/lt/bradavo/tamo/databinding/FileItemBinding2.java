/*
 * Binds a file list item whose ForegroundLinearLayout root holds an icon and a title, and routes a
 * click handler onto the root. setClickHandler, also reached through setVariable with id 16,
 * stores the listener, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the flags and clears them under the lock. When either bit is
 * set, it attaches a reused ClickWrapper around the handler, or clears the root listener if the
 * handler is null.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

public class FileItemBinding2 extends FileItemBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    // views
    private final ForegroundLinearLayout rootLayout;
    private ClickWrapper clickWrapper;

    public FileItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root at 0, the icon at 1 and the title at 2, matching
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags start with every bit set. This call narrows them to the full-refresh bit 0x2
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the binding variable id of the click handler
        if (16 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is not handled here, so false tells the caller the variable does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Marks only the handler bit. A pass with flags 0x1 still passes the 0x3 mask in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 16 changed before the rebind is scheduled.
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
            dirtyFlags = this.dirtyFlags;
            // The local copy is taken and the field zeroed under one lock. A setClickHandler that
            // runs afterwards therefore re-marks the flags for the next pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        FileItemBinding2.ClickWrapper clickHandlerCWrapper = null;
        // Example: flags 0x1 after setClickHandler or 0x2 after invalidateAll both give a nonzero
        // result with 0x3. With a null handler this block is skipped and the wrapper reference
        // stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            FileItemBinding2.ClickWrapper wrapper = this.clickWrapper;
            // One wrapper is created on first use and kept, so later handler changes only swap the
            // wrapped value.
            if (wrapper == null) {
                wrapper = new ClickWrapper();
                this.clickWrapper = wrapper;
            }
            clickHandlerCWrapper = wrapper.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler this passes null and removes any click listener attached by an
            // earlier pass.
            this.rootLayout.setOnClickListener(clickHandlerCWrapper);
        }
    }
    // Listener Stub Implementations
    public static class ClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ClickWrapper setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is attached, because setValue only returns
            // the wrapper for a non-null listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
