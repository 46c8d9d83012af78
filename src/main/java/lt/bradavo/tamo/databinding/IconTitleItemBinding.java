package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

public class IconTitleItemBinding extends BaseIconTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The number is the slot in the bindings array that the view with this id is stored in;
        // slot 0 is the root layout.
        viewIdMap.put(R.id.icon_replacement, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.title_footer, 3);
        viewIdMap.put(R.id.subtitle, 4);
    }
    // views
    private final ForegroundLinearLayout rootLayout;
    // cached click listener wrapper
    private ClickListenerDelegate clickDelegate;

    // dirty flag
    private long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    public IconTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one slot per view from 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private IconTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor, so the bindings slots do not
        // run in order here: 1, 4, 2, 3.
        super(bindingComponent, root, 0
            , (StyleableContentView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ForegroundLinearLayout) bindings[0];
        // Clearing the tag on the root layout happens before setRootTag(root), which registers this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting from invalidateAll() marks every flag dirty, so the first pass of executeBindings() applies the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag, which forces every block in executeBindings() to run once; the 0x1
                // flag is set only by setClickListener.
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
            // The dirty flag is set before requestRebind(), so the rebind that requestRebind() asks for picks up the new
            // listener.
            dirtyFlags |= 0x1L;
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
        // Flags are read and cleared under one lock, so a setter that runs after this point marks
        // the binding dirty again and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerClickListenertoSet = null;

        // 0x3 matches either the clickListener flag or the initial full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                androidViewViewOnClickListenerClickListenertoSet = clickListener;
            // A non-null listener is wrapped in one cached delegate, so the same wrapper object is
            // passed to the root layout on every rebind.
            androidViewViewOnClickListenerClickListenertoSet = this.getClickListenerAndroidViewViewOnClickListener(androidViewViewOnClickListenerClickListenertoSet, this.clickDelegate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(androidViewViewOnClickListenerClickListenertoSet);
        }
    }
    /**
     * On null this returns null and clears no state; the root layout's listener is then removed.
     */
    private  android.view.View.OnClickListener getClickListenerAndroidViewViewOnClickListener(android.view.View.OnClickListener clickListener, ClickListenerDelegate delegate) {
        if (null == clickListener) {
            return null;
        }
        if (delegate == null) {
            delegate = new ClickListenerDelegate();
            clickDelegate = delegate;
        }
        // The delegate is created once and reused, and only its target changes.
        return delegate.setDelegate(clickListener);
    }
    public static class ClickListenerDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;
        public  ClickListenerDelegate setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns null when given null, so the caller gets no listener rather than a wrapper
            // whose click would fail.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // There is no null check; this wrapper is only handed out after a non-null target was
            // set.
            this.delegate.onClick(arg0);
        }
    }
}
