/*
 * Binds a subject item layout. Seven id-mapped views go to ExpandableItemBinding, and the root
 * LinearLayout is tagged as this binding. Variable id 16 is accepted through setClickListener, but
 * executeBindings only clears the dirty flag, so callers set up the views themselves through the
 * inherited fields.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class SubjectItemBinding extends ExpandableItemBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * The ids map to slots 1 to 7 with the root at 0, so mapBindings is asked for 8 entries.
     */
    private static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.subject, 1);

        viewIdMap.put(R.id.theme_container, 2);

        viewIdMap.put(R.id.theme_tag, 3);

        viewIdMap.put(R.id.theme_content, 4);

        viewIdMap.put(R.id.class_work, 5);

        viewIdMap.put(R.id.home_work, 6);

        viewIdMap.put(R.id.file_container, 7);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SubjectItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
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

            // Uses 2 as the full-invalidate bit. Apart from the -1 it holds before construction
            // ends, the flag only ever holds 2 or 0.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Returns true for id 16 even though setClickListener keeps nothing; other ids return
        // false.
        if (16 == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {

        // The listener is not bound to any view.
    }

    @Override

    protected void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

    private SubjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow ExpandableItemBinding's parameter order rather than slot order:
        // class_work (5), file_container (7), home_work (6), subject (1), theme_container (2),
        // theme_content (4), theme_tag (3).
        super(bindingComponent, root, 0

                , (TextView) bindings[5]

                , (LinearLayout) bindings[7]

                , (TextView) bindings[6]

                , (TextView) bindings[1]

                , (LinearLayout) bindings[2]

                , (TextView) bindings[4]

                , (TextView) bindings[3]

        );

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }
}
