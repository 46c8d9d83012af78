/*
 * Binds a grade model to a layout of three styleable content views. setGrade stores the grade in
 * the inherited field, sets bit 0x1 and requests a rebind. executeBindings then reads the icon,
 * title and body from the grade and hands each to BindingAdapters.bindContentView with its own
 * style key. A null grade still reaches the adapters, with null content for all three views. The
 * base constructor receives no views, so the views are located by position and held in this
 * class's private fields.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.models.data.Content;

public class GradeBinding2 extends GradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mIcon;
    @NonNull
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mTitle;
    @NonNull
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mBody;

    // dirty flags: 0x1 grade, 0x2 initial binding
    private long mDirtyFlags = -1L;
    public GradeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots with no id map: the LinearLayout root in slot 0 and the icon, title and body
        // views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GradeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views here, which is why the constructor assigns the private
        // view fields itself.
        super(bindingComponent, root, 0
        );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIcon = (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[1];
        this.mIcon.setTag(null);
        this.mTitle = (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[2];
        this.mTitle.setTag(null);
        this.mBody = (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[3];
        this.mBody.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds the views even before any grade is set.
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
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so a full invalidation
                // rebinds all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id setGrade passes to notifyPropertyChanged; a value that is not a Grade throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setGrade((lt.bradavo.tamo.models.data.Grade) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrade(@Nullable lt.bradavo.tamo.models.data.Grade Grade) {
        // Stored before the bit is set, so any pass that sees 0x1 reads the new grade.
        this.grade = Grade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a setGrade arriving during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Content gradeGetIcon = null;
        final lt.bradavo.tamo.models.data.Grade grade = this.grade;
        Content gradeGetTitle = null;
        Content gradeGetBody = null;

        // 0x3 covers a new grade (0x1) and the initial binding (0x2); either one rebinds all three
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // When grade is null, all three contents stay null and are passed to the adapters as
            // null.
            if (grade != null) {
                gradeGetIcon = grade.getIcon();
                gradeGetTitle = grade.getTitle();
                gradeGetBody = grade.getBody();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // BindingAdapters
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mIcon, gradeGetIcon, "base.details.icon", false);
            // BindingAdapters
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mTitle, gradeGetTitle, "base.details.title", true);
            // BindingAdapters
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mBody, gradeGetBody, "base.details.body", true);
        }
    }
}
