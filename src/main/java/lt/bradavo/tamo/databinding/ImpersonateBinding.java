/*
 * Binds the impersonation screen. Both buttons call ImpersonateActivity.onImpersonateClick through
 * one cached click wrapper, the title gets a medium font, and the included toolbar is bound as a
 * child. setActivity and toolbar changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock, updates only the parts those
 * bits cover, and finally runs the toolbar's bindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.ui.login.ImpersonateActivity;

public class ImpersonateBinding extends ImpersonateBaseBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    static {

        // Slot 0 (the root) includes the layout tagged toolbar, whose binding lands in slot 4 of
        // an 8-slot array.
        includedLayouts = new IncludedLayouts(8);

        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});

        // The username container, icon and input ids map to slots 5 to 7. The constructor passes
        // them as buttonContainer, logoView and usernameInput.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.login_username_container, 5);

        viewIdMap.put(R.id.login_username_icon, 6);

        viewIdMap.put(R.id.login_username_input, 7);
    }

    private final LinearLayout container;

    private final TextView titleView;

    private ImpersonateBinding.ImpersonateClickWrapper wrapper;

    /**
     * Bit 0x1 means the toolbar changed, bit 0x2 means the activity was set, and bit 0x4 means a
     * full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ImpersonateBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        if (toolbarBinding.hasPendingBindings()) {

            return true;
        }

        return false;
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 4 sets only the full-invalidate bit, which executeBindings treats as covering both
            // the listeners (mask 0x6) and the font (mask 0x4).
            mDirtyFlags = 4L;
        }

        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                // Local field 0 is the toolbar binding, the only observed field, because the
                // constructor passes a local field count of 1.
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }

        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding object, int fieldId) {

        switch (fieldId) {

            // Field id 0 is the data binding all-properties id. No branch in executeBindings reads
            // bit 0x1, so setting it only keeps this binding pending until the next pass.
            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x1L;
                }

                return true;
            }
        }

        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Variable id 1 is the only id this binding accepts; any other id returns false.
        if (1 == variableId) {

            setActivity((ImpersonateActivity) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(ImpersonateActivity activity) {

        this.activity = activity;

        synchronized (this) {

            // Only the activity bit is marked, so the next pass rewires the buttons but skips the
            // font: 0x2 & 0x6 is nonzero, while 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass marks work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        ImpersonateBinding.ImpersonateClickWrapper androidViewViewOnClickListenerMFirstButton = null;

        ImpersonateActivity activity = this.activity;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null activity the listener stays null, so the buttons below lose any earlier
            // click handler.
            if (activity != null) {

                {

                    ImpersonateBinding.ImpersonateClickWrapper impersonateClickWrapper = wrapper;

                    // The wrapper is created on first use and then reused, so a new activity only
                    // changes its target.
                    androidViewViewOnClickListenerMFirstButton = (impersonateClickWrapper == null) ? (wrapper = new ImpersonateBinding.ImpersonateClickWrapper()) : impersonateClickWrapper;
                }

                androidViewViewOnClickListenerMFirstButton = androidViewViewOnClickListenerMFirstButton.wrap(activity);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.firstButton.setOnClickListener(androidViewViewOnClickListenerMFirstButton);

            this.secondButton.setOnClickListener(androidViewViewOnClickListenerMFirstButton);
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, such as the one at the end of the constructor.
            FontUtils.setTextViewFont(titleView, "medium");
        }

        executeBindingsOn(toolbarBinding);
    }

    private ImpersonateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1

                , (Button) bindings[2]

                , (Button) bindings[3]

                , (LinearLayout) bindings[5]

                , (ImageView) bindings[6]

                , (EditText) bindings[7]

                , (ToolbarBinding) bindings[4]

        );

        this.firstButton.setTag(null);

        this.secondButton.setTag(null);

        this.container = (LinearLayout) bindings[0];

        this.container.setTag(null);

        this.titleView = (TextView) bindings[1];

        this.titleView.setTag(null);

        // Marks the toolbar as a child of this binding so that its rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * One shared listener for both buttons. It hands the clicked view to the activity, which lets
     * onImpersonateClick tell the buttons apart.
     */
    public static class ImpersonateClickWrapper implements View.OnClickListener {

        private ImpersonateActivity value;

        // Returns null when no activity is given, so the buttons get no click handler.
        public ImpersonateBinding.ImpersonateClickWrapper wrap(ImpersonateActivity value) {

            this.value = value;

            return (value == null) ? null : this;
        }

        @Override

        public void onClick(View view) {

            this.value.onImpersonateClick(view);
        }
    }
}
