/*
 * Binds a row layout made of a container, two images and a label. It wires two click listeners
 * onto the images and sets the label's font. Each setter stores a listener in the base-class
 * field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits under the object's lock and pushes only the changed listeners to the views. Each
 * outside listener is wrapped in a reusable nested delegate, so repeated rebinding hands the view
 * the same wrapper object. The first listener goes to actionIcon and the second to icon.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding extends ActionRowBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private lt.bradavo.tamo.databinding.ActionButtonsBinding.FirstClickListener mFirstClickListener;
    @Nullable
    private lt.bradavo.tamo.databinding.ActionButtonsBinding.SecondClickListener mSecondClickListener;

    // dirty flags: 0x1 firstClickListener, 0x2 secondClickListener, 0x4 initial binding
    private long mDirtyFlags = -1L;
    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array with no id map, and the private constructor casts each
        // slot to a fixed view type, so slot order must match those casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
        );
        // Clearing the tags removes the markers mapBindings located the views by; setRootTag then
        // ties the root to this binding.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.actionIcon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Leaves only the initial bit 0x4 set, so the first pass applies the font and both
        // listeners (0x4 matches both the 0x5 and 0x6 masks).
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock the setters and executeBindings use when they
        // change it.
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
                // Replaces rather than ORs the flags: 0x4 alone already selects every branch in
                // executeBindings, so the listener bits add nothing here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 18 are the ids the matching setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value that is not an OnClickListener throws ClassCastException at
        // the cast.
        if (17 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        // The listener is stored before the bit is set, so any pass that sees the bit also sees
        // the new value; null is accepted and later clears actionIcon's listener.
        this.clickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Setting both listeners before the pass runs leaves 0x3 in mDirtyFlags, and a single
        // executeBindings call handles both.
        super.requestRebind();
    }
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.secondaryClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a setter called while the rest of this method runs
        // sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final android.view.View.OnClickListener firstClickListener = this.clickListener;
        final android.view.View.OnClickListener secondClickListener = this.secondaryClickListener;
        lt.bradavo.tamo.databinding.ActionButtonsBinding.FirstClickListener firstClickListenerGetBinderA = null;
        lt.bradavo.tamo.databinding.ActionButtonsBinding.SecondClickListener secondClickListenerGetBinderB = null;

        // 0x5 is the first-listener bit 0x1 plus the initial bit 0x4. Example: after only
        // setSecondClickListener, dirtyFlags is 0x2, so this branch and the actionIcon update
        // below are skipped and actionIcon keeps its current listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null listener, firstClickListenerGetBinderA stays null and actionIcon's click
            // listener is set to null below.
            if (firstClickListener != null) {
                if (mFirstClickListener == null) {
                    // The wrapper is created lazily on first use and then reused for every later
                    // rebind.
                    mFirstClickListener = new lt.bradavo.tamo.databinding.ActionButtonsBinding.FirstClickListener();
                }
                // setDelegate returns the wrapper itself for a non-null delegate, so this is the
                // object attached to the view.
                firstClickListenerGetBinderA = mFirstClickListener.setDelegate(firstClickListener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (secondClickListener != null) {
                if (mSecondClickListener == null) {
                    mSecondClickListener = new lt.bradavo.tamo.databinding.ActionButtonsBinding.SecondClickListener();
                }
                secondClickListenerGetBinderB = mSecondClickListener.setDelegate(secondClickListener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // icon receives the second listener, while actionIcon below receives the first.
            this.icon.setOnClickListener(secondClickListenerGetBinderB);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionIcon.setOnClickListener(firstClickListenerGetBinderA);
        }
        // The label font is set only on the initial or a full binding (0x4), never on a listener
        // change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            // FontUtil
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.label, "regular");
        }
    }
    // callback impls
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings just before the wrapper is attached, so a wrapper on a view
         * always has a delegate.
         */
        private android.view.View.OnClickListener mDelegate;

        public FirstClickListener setDelegate(android.view.View.OnClickListener delegate) {
            mDelegate = delegate;
            // Returning null for a null delegate lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whatever delegate was set last, so a new listener takes effect through
            // the same wrapper.
            this.mDelegate.onClick(arg0);
        }
    }
    /**
     * The same forwarding wrapper as FirstClickListener, kept in a separate field for the second
     * listener on icon.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mDelegate;

        public SecondClickListener setDelegate(android.view.View.OnClickListener delegate) {
            mDelegate = delegate;
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mDelegate.onClick(arg0);
        }
    }
}
