/*
 * Binds a rules-and-payment screen that wraps an included loading layout and a ViewStub for its
 * controls. It has no variables of its own; it registers the included binding as its single
 * observed field, folds that binding's pending state into its own, and in executeBindings runs the
 * include and, once the stub has been inflated, the stub's binding too.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import lt.bradavo.tamo.R;

public class RulesPaymentBinding extends ContentBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        // The root at index 0 includes layout_loading, whose binding lands in slot 1; the eight
        // slots also hold the root at 0 and the views found by ID at 2 to 7.
        INCLUDES.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {R.layout.layout_loading});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rules_title, 2);
        VIEWS_WITH_IDS.put(R.id.rules_content, 3);
        VIEWS_WITH_IDS.put(R.id.payment_title, 4);
        VIEWS_WITH_IDS.put(R.id.payment_subtitle, 5);
        VIEWS_WITH_IDS.put(R.id.payment_footer, 6);
        VIEWS_WITH_IDS.put(R.id.controls, 7);
    }
    
    private final RelativeLayout rootLayout;
    
    private long dirtyFlags = -1;
    
    public RulesPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when the loading include has unapplied changes, so callers checking
        // hasPendingBindings see the whole tree.
        return sectionInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        sectionInclude.invalidateAll();
        
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        return true;
    }

    private boolean onLoadingChanged(LayoutLoadingBinding Loading, int fieldId) {

        // Only fieldId 0 marks this binding dirty and returns true to ask for a rebind; any other
        // id is ignored.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0: 

                return onLoadingChanged((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(sectionInclude);
        // The controls stub has no binding until it is inflated, so its pass runs only after that.
        if (contentContainer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(contentContainer.getBinding());
        }
    }

    private RulesPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                new ViewStubProxy((ViewStub) bindings[7]), (LayoutLoadingBinding) bindings[1],
                (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);

        // Linking the stub to this binding lets the layout it inflates join this binding's
        // rebinds; setContainedBinding does the same for the loading include.
        contentContainer.setContainingBinding(this);
        this.setContainedBinding(sectionInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
