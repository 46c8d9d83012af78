/*
 * Binds a scrolling layout with two plain TextViews, a message TextView and an action button. It
 * finds them by binding tags alone, then applies fonts and a primary-colour button tint on each
 * full invalidate. No variables are bound, so after the constructor's pass nothing changes unless
 * invalidateAll is called again.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.FontUtils;

public class ScrollButtonBinding extends ButtonTextBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * With no id map, mapBindings finds views only through their binding tags, filling slots 0 to
     * 4.
     */
    private static final SparseIntArray viewIdMap = null;

    private final ScrollView mboundView0;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ScrollButtonBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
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

            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1, so this styling runs on the constructor's first pass
        // and whenever the whole binding is invalidated.
        if ((dirtyFlags & 0x1L) != 0) {

            FontUtils.setTextViewFont(mboundView1, "regular");

            FontUtils.setTextViewFont(mboundView2, "regular");

            // The colour is resolved from R.color.primary through the button's own context, then
            // passed on as the tint.
            BindingAdapters.setButtonTint(actionButton, ViewDataBinding.getColorFromResource(actionButton, R.color.primary));

            FontUtils.setTextViewFont(messageView, "medium");
        }
    }

    private ScrollButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 4 (the button) and slot 3 (the message view) go to ButtonTextBinding; slots 1 and 2
        // stay private to this class.
        super(bindingComponent, root, 0

                , (Button) bindings[4]

                , (TextView) bindings[3]

        );

        this.mboundView0 = (ScrollView) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];

        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];

        this.mboundView2.setTag(null);

        this.actionButton.setTag(null);

        this.messageView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
