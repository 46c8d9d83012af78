/*
 * Binds a clickable list item to the five views held by ListItemBinding and routes clicks on the
 * root to a listener. The listener arrives through setClickListener or through setVariable with id
 * 16; either path marks bit 0x1 dirty and schedules a rebind. executeBindings then wraps the
 * listener in a single reused ListenerWrapper and attaches it to the root, or attaches null when
 * no listener is set. The root therefore holds one stable wrapper object whose target changes on
 * each bind.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import lt.bradavo.tamo.R;

public class ClickableItemBinding extends ListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.info, 5);
    }
    // views
    private final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout mRoot;
    /**
     * Created on the first bind with a non-null listener and reused afterwards, so later rebinds
     * allocate nothing.
     */
    private ListenerWrapper listenerWrapper;

    public ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ListItemBinding takes date, icon, info, subtitle, title, so the slots are passed as 3,
        // 1, 5, 4, 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 (invalidate all) and leaves the listener bit clear. executeBindings
                // tests the mask 0x3, so the listener is still reattached.
                mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the click-listener variable id. Any other id returns false and leaves everything
        // unchanged.
        if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mClickListener = ClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers of property 16 are told before the rebind that applies the new listener is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
    ClickableItemBinding.ListenerWrapper androidViewViewOnClickListenerNullVllistenerWrapper = null;

        // Mask 0x3 covers both the listener bit and invalidate all. Example: after invalidateAll
        // the flags are 2, and 2 & 3 is 2, so the listener is rebound even if setClickListener was
        // never called.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the local null, so the root's click listener is cleared
            // below.
            if (clickListener != null) {
                // read clickListener::onClick
                androidViewViewOnClickListenerNullVllistenerWrapper = (((listenerWrapper == null) ? (listenerWrapper = new ListenerWrapper()) : listenerWrapper).bind(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRoot.setOnClickListener(androidViewViewOnClickListenerNullVllistenerWrapper);
        }
    }
    // Listener Stub Implementations
    public static class ListenerWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        /**
         * Returns null for a null value so the result can go straight to setOnClickListener.
         * Otherwise it stores the target and returns this same wrapper.
         */
        public ListenerWrapper bind(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the listener bound last.
            this.listener.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
