/*
 * Binds a subscription page whose FrameLayout root holds two tagged text views, a WebView, a
 * LinearLayout and an AppCompatButton, and hands all five to WebContentBinding2. Views with ids
 * fill slots 3 to 5, and the two text views fill slots 1 and 2. invalidateAll sets bit 0x1.
 * executeBindings takes a snapshot of the flags and clears them under the lock. While that bit is
 * set, it passes secondText the font name bold and firstText the name medium through
 * FontUtils.setTextViewFont.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class SubscriptionWebBinding extends WebContentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.subscription_check, 4);
        sViewsWithIds.put(R.id.check, 5);
    }

    // views
    private final FrameLayout rootLayout;

    public SubscriptionWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubscriptionWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 5 comes first and the WebView from slot 3 last, so the argument
        // order follows the parent constructor, not the slot order.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[4]
                , (WebView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // The flags start with every bit set. This call narrows them to 0x1, so the first pass
        // applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fonts are applied only on full refreshes, because no other code path here sets this bit.
        if ((dirtyFlags & 0x1L) != 0) {

                lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.secondText, (java.lang.String)"bold");

                lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.firstText, (java.lang.String)"medium");
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
