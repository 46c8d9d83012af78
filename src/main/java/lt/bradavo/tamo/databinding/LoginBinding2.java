/*
 * Binds the login screen to a LoginActivity. setActivity, or setVariable with id 1, stores the
 * activity, marks bit 0x1 dirty and schedules a rebind. executeBindings then points four views at
 * the activity's click handlers through four reusable listener objects. On a full invalidation it
 * also tints the login button and sets the regular font on two text views and both edit fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import lt.bradavo.tamo.R;

public class LoginBinding2 extends LoginBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only containers and icons are mapped by id, to slots 7 to 13. Slots 0 to 6 have no entry
     * here and are cast directly in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_keyboard_detector, 7);
        sViewsWithIds.put(R.id.login_scroll_container, 8);
        sViewsWithIds.put(R.id.login_container, 9);
        sViewsWithIds.put(R.id.login_username_container, 10);
        sViewsWithIds.put(R.id.login_username_icon, 11);
        sViewsWithIds.put(R.id.login_password_container, 12);
        sViewsWithIds.put(R.id.login_password_icon, 13);
    }
    // listeners
    private AuthenticateClickListener authenticateListener;
    /**
     * Each listener field is created on the first bind with a non-null activity and is re-pointed
     * at the current activity on later binds.
     */
    private RemindPasswordClickListener remindPasswordListener;
    private DeveloperToolsClickListener developerToolsListener;
    private RulesClickListener rulesListener;

    public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, because the highest mapped index is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the LoginBinding constructor's parameter order, so the slot numbers
        // appear out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[1]
            );
        // Tags on these seven views are cleared after mapping and before setRootTag stores this
        // binding on the root.
        this.loginButton.setTag(null);
        this.usernameLabel.setTag(null);
        this.usernameField.setTag(null);
        this.errorText.setTag(null);
        this.progressContainer.setTag(null);
        this.registerLabel.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        // Sets invalidate all, so the first pass both wires the clicks (mask 0x3) and applies the
        // tint and fonts (mask 0x2).
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone; the activity bit 0x1 stays clear until setActivity is
                // called.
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
        // Id 1 is the activity variable. The cast throws ClassCastException if a non-null object
        // of another type is passed for it.
        if (1 == variableId) {
            setActivity((lt.bradavo.tamo.ui.login.LoginActivity) variable);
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
    public void setActivity(lt.bradavo.tamo.ui.login.LoginActivity activity) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mActivity = activity;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lt.bradavo.tamo.ui.login.LoginActivity activity = this.mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnLogin = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnRemindPassword = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnTest = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnRegister = null;

        // Either a new activity or a full invalidation rebinds all four handlers. Example:
        // invalidateAll sets 2, and 2 & 3 is 2, so this block runs even if setActivity was never
        // called.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no activity every listener local stays null, so the four views have their
                // click listeners cleared below.
                if (activity != null) {
                    // read activity::onAuthenticateClick
                    androidViewViewOnClickListenerOnLogin = (((authenticateListener == null) ? (authenticateListener = new AuthenticateClickListener()) : authenticateListener).bind(activity));
                    // read activity::onRemindPasswordClick
                    androidViewViewOnClickListenerOnRemindPassword = (((remindPasswordListener == null) ? (remindPasswordListener = new RemindPasswordClickListener()) : remindPasswordListener).bind(activity));
                    // read activity::onDeveloperToolsClick
                    androidViewViewOnClickListenerOnTest = (((developerToolsListener == null) ? (developerToolsListener = new DeveloperToolsClickListener()) : developerToolsListener).bind(activity));
                    // read activity::onRulesClick
                    androidViewViewOnClickListenerOnRegister = (((rulesListener == null) ? (rulesListener = new RulesClickListener()) : rulesListener).bind(activity));
                }
        }
        // The wiring is: loginButton to onAuthenticateClick, usernameLabel to
        // onDeveloperToolsClick, errorText to onRemindPasswordClick and registerLabel to
        // onRulesClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginButton.setOnClickListener(androidViewViewOnClickListenerOnLogin);
            this.usernameLabel.setOnClickListener(androidViewViewOnClickListenerOnTest);
            this.errorText.setOnClickListener(androidViewViewOnClickListenerOnRemindPassword);
            this.registerLabel.setOnClickListener(androidViewViewOnClickListenerOnRegister);
        }
        // The tint and fonts depend on no variable, so they run only when bit 0x2 is set. Setting
        // the activity alone gives 0x1 & 0x2 equal to 0, which skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            // getColorFromResource resolves R.color.primary using the login button as the view to
            // read it from.
            lt.bradavo.tamo.helpers.BindingAdapters.setButtonTint(this.loginButton, getColorFromResource(loginButton, R.color.primary));
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.usernameLabel, "regular");
            lt.bradavo.tamo.helpers.FontUtils.setEditTextFont(this.usernameField, "regular");
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.errorText, "regular");
            lt.bradavo.tamo.helpers.FontUtils.setEditTextFont(this.passwordField, "regular");
        }
    }
    // Listener Stub Implementations
    public static class AuthenticateClickListener implements android.view.View.OnClickListener{
        private lt.bradavo.tamo.ui.login.LoginActivity activity;
        /**
         * Returns null for a null activity so executeBindings clears the click listener. A
         * non-null activity re-points this same object, which is then returned.
         */
        public AuthenticateClickListener bind(lt.bradavo.tamo.ui.login.LoginActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's authenticate handler.
            this.activity.onAuthenticateClick(arg0); 
        }
    }
    /**
     * Same bind and forward pattern as AuthenticateClickListener, calling onRemindPasswordClick.
     */
    public static class RemindPasswordClickListener implements android.view.View.OnClickListener{
        private lt.bradavo.tamo.ui.login.LoginActivity activity;
        public RemindPasswordClickListener bind(lt.bradavo.tamo.ui.login.LoginActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onRemindPasswordClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onDeveloperToolsClick.
     */
    public static class DeveloperToolsClickListener implements android.view.View.OnClickListener{
        private lt.bradavo.tamo.ui.login.LoginActivity activity;
        public DeveloperToolsClickListener bind(lt.bradavo.tamo.ui.login.LoginActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onDeveloperToolsClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onRulesClick.
     */
    public static class RulesClickListener implements android.view.View.OnClickListener{
        private lt.bradavo.tamo.ui.login.LoginActivity activity;
        public RulesClickListener bind(lt.bradavo.tamo.ui.login.LoginActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onRulesClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
