/*
 * Concrete card binding on top of the all-day base. mapBindings locates the card root and two
 * StyleableContentView children by id and passes the children up to the base constructor. It
 * accepts an Event through setVariable; its rebind pass only clears the dirty flags, and
 * hasPendingBindings reports whether such a pass is still due.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class AgendaEventBinding extends AgendaAllDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id map tells mapBindings to put the views with these ids into slots 1 and 2, which
        // the constructor casts to StyleableContentView.
        sViewsWithIds.put(R.id.all_day_icon, 1);
        sViewsWithIds.put(R.id.all_day_title, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mCardView;

    private long mDirtyFlags = -1L;
    public AgendaEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the MaterialCardView root in slot 0 and the two id-mapped views in slots 1 and
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AgendaEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[1]
            , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[2]
        );
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the root's marker tag before setRootTag ties the root view to this binding.
        this.mCardView.setTag(null);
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
        synchronized(this) {
                // 0x2 marks a full rebind; until a pass clears it, hasPendingBindings returns
                // true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only id accepted; the value is cast to Event, so any other type throws
        // ClassCastException.
        if (7 == variableId) {
            setEvent((lt.bradavo.tamo.models.data.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable lt.bradavo.tamo.models.data.Event Event) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds no view expressions, so it only resets the flags, which makes
        // hasPendingBindings return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
