/*
 * Binds a rating row that takes no variables: the constructor maps the root container, a label and
 * a RatingView into a three-slot array, and the only work executeBindings does is give the label
 * the "medium" font when the bit set by invalidateAll is present.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.utils.widgets.ratings.RatingView;

public class RatingBinding2 extends RatingBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the rating view is looked up by ID; the label at slot 1 and the root at slot 0 come
        // from the layout through mapBindings.
        VIEWS_WITH_IDS.put(R.id.rating, 2);
    }
    
    private final LinearLayout ratingContainer;
    
    private long dirtyFlags = -1;
    
    public RatingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the font is applied on the pass after
        // construction or an explicit invalidateAll and skipped otherwise.
        if ((dirty & 1) != 0) {
            FontUtils.setTextViewFont(labelView, "medium");
        }
    }

    private RatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RatingView) bindings[2], (TextView) bindings[1]);

        this.ratingContainer = (LinearLayout) bindings[0];
        ratingContainer.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Queues the pass that applies the label font.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
