/*
 * Binds a UserInfo to a user-info layout. setUserInfo, or setVariable with id 27, stores the
 * UserInfo, marks bit 0x1 dirty and schedules a rebind. executeBindings writes the subscription
 * level and the full name into two text views. On a full invalidation it also fills the subtitle
 * from AppDefaults.getSubtitle. The role list RecyclerView is mapped by id but receives nothing in
 * this class.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import lt.bradavo.tamo.R;

public class UserRolesBinding extends UserInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only role_list is mapped by id, to slot 4. The FrameLayout and the three text views at slots
     * 0 to 3 have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.role_list, 4);
    }
    // views
    private final android.widget.TextView subscriptionLevel;
    /**
     * Slots 2 and 3 are held privately by this class instead of being passed to UserInfoBinding.
     */
    private final android.widget.TextView subtitle;

    public UserRolesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserRolesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // UserInfoBinding receives the role list from slot 4, the FrameLayout from slot 0 and the
        // TextView from slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.subscriptionLevel = (android.widget.TextView) bindings[2];
        this.subscriptionLevel.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, so the first pass reads both the user fields (mask 0x3) and
                // the subtitle (mask 0x2).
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
        // 27 is the user-info variable id. Other ids return false and change nothing.
        if (27 == variableId) {
            setUserInfo((lt.bradavo.tamo.models.data.UserInfo) variable);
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
    public void setUserInfo(lt.bradavo.tamo.models.data.UserInfo userInfo) {
        // A null UserInfo is accepted; the next pass then writes null text to both user fields.
        this.mUserInfo = userInfo;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lt.bradavo.tamo.models.data.UserInfo userInfo = this.mUserInfo;
        java.lang.String userInfoSubscriptionLevel = null;
        java.lang.String subtitleJavaLangObjectNull = null;
        java.lang.String userInfoFullName = null;

        // Mask 0x3 means a new UserInfo or a full invalidation rereads both values. With a null
        // UserInfo both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (userInfo != null) {
                // read userInfo.subscriptionLevel
                userInfoSubscriptionLevel = userInfo.getSubscriptionLevel();
                // read userInfo.fullName
                userInfoFullName = userInfo.getFullName();
            }
        }
        // The subtitle comes from a static accessor rather than from UserInfo, so it is read only
        // when bit 0x2 is set. A UserInfo change alone gives 0x1 & 0x2 equal to 0 and leaves the
        // subtitle untouched.
        if ((dirtyFlags & 0x2L) != 0) {

                subtitleJavaLangObjectNull = lt.bradavo.tamo.AppDefaults.getSubtitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionLevel, userInfoSubscriptionLevel);
            // The full name is written into emptyText, a field of UserInfoBinding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, userInfoFullName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
