/*
 * Concrete binding for a server settings form. The form has three AutoCompleteTextView URL inputs,
 * a push-message checkbox in a FrameLayout, a button and three text views. The constructor maps
 * ten slots, five found by id and five by tag, passes six views to AutoCompleteFormBinding, and
 * keeps the root and three text views privately. The only bound values are fixed: on the first
 * pass executeBindings sets the text views' font and tints the button with the primary color.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.FontUtils;

public class ServerInputBinding extends AutoCompleteFormBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Ids to slots: server URL 5, legacy server URL 6, messaging page URL 7, push container 8,
     * push checkbox 9; slots 0 to 4 come from tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_server_url, 5);
        sViewsWithIds.put(R.id.input_legacy_server_url, 6);
        sViewsWithIds.put(R.id.input_messaging_page_url, 7);
        sViewsWithIds.put(R.id.input_push_container, 8);
        sViewsWithIds.put(R.id.input_push_messages, 9);
    }

    // views
    private final LinearLayout mRootView;
    /**
     * Private because only this class binds them, setting their font.
     */
    private final TextView mSubtitleView;
    private final TextView mHintView;
    private final TextView mFooterView;

    private long mDirtyFlags = -1;

    public ServerInputBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the three text views at 1 to 3, the button at 4 and the five
        // id-mapped views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sBindingComponent, sViewsWithIds));
    }

    private ServerInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows AutoCompleteFormBinding's parameters: legacy URL, messaging URL, push
        // container, push checkbox, server URL, button.
        super(bindingComponent, root, 0,
            (AutoCompleteTextView) bindings[6],
            (AutoCompleteTextView) bindings[7],
            (FrameLayout) bindings[8],
            (CheckBox) bindings[9],
            (AutoCompleteTextView) bindings[5],
            (Button) bindings[4]
        );
        this.mRootView = (LinearLayout) bindings[0];
        // Tags are cleared on slots 0 to 4, the views found by tag, including the button held by
        // the superclass.
        this.mRootView.setTag(null);
        this.mSubtitleView = (TextView) bindings[1];
        this.mSubtitleView.setTag(null);
        this.mHintView = (TextView) bindings[2];
        this.mHintView.setTag(null);
        this.mFooterView = (TextView) bindings[3];
        this.mFooterView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 0x1, so the first pass gives the three
        // views the "medium" font and tints the button; later passes skip this until invalidateAll
        // sets the bit again.
        if((dirtyFlags & 0x1L) != 0) {
            FontUtils.setTextViewFont(this.mSubtitleView, "medium");
            FontUtils.setTextViewFont(this.mHintView, "medium");
            FontUtils.setTextViewFont(this.mFooterView, "medium");
            // getColorFromResource resolves the primary color resource through the button's own
            // context and returns a color int.
            BindingAdapters.setButtonTint(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.primary));
        }
    }
}
