/*
 * Binds the static settings layout. Construction looks up a root ScrollView and fifteen id-mapped
 * views, hands them to SettingsBaseBinding and marks the binding dirty. There are no variables or
 * expressions, so setVariable stores nothing and executeBindings only clears the dirty flag.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

public class SettingsBinding extends SettingsBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Maps each view id to its slot, 1 to 15; slot 0 is the root ScrollView, which is why
        // mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agreement_container, 1);
        sViewsWithIds.put(R.id.agreement_text, 2);
        sViewsWithIds.put(R.id.version_settings_container, 3);
        sViewsWithIds.put(R.id.version_settings_text, 4);
        sViewsWithIds.put(R.id.developer_tools_container, 5);
        sViewsWithIds.put(R.id.developer_tools_text, 6);
        sViewsWithIds.put(R.id.push_notifications_container, 7);
        sViewsWithIds.put(R.id.push_notifications_text, 8);
        sViewsWithIds.put(R.id.contact_text, 9);
        sViewsWithIds.put(R.id.contact_props, 10);
        sViewsWithIds.put(R.id.contact_phone, 11);
        sViewsWithIds.put(R.id.contact_email, 12);
        sViewsWithIds.put(R.id.contact_website, 13);
        sViewsWithIds.put(R.id.copyright, 14);
        sViewsWithIds.put(R.id.version, 15);
    }
    
    private final android.widget.ScrollView mboundView0;
    
    /**
     * Holds -1L until the constructor's invalidateAll sets it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    
    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Example:
        // contact_email is slot 12, so bindings[12] is the third argument and ends up in
        // contactEmail, while slot 9, contact_text, is the sixth argument.
        super(bindingComponent, root, 0
            , (ForegroundLinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ForegroundLinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (ForegroundLinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (ForegroundLinearLayout) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then attaches this binding to the
        // root.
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
            // 0x1 is the only flag; it marks the binding dirty so that requestRebind leads to one
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
