/*
 * Abstract binding for the grade layout. It holds the Grade being shown and provides static
 * factories that inflate R.layout.layout_grade into a concrete binding, which implements setGrade.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.Grade;

public abstract class GradeBinding extends ViewDataBinding {

    protected Grade grade;

    protected GradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static GradeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GradeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding typed as GradeBinding;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<GradeBinding>inflateInternal(inflater, R.layout.layout_grade, root, attachToRoot, bindingComponent);
    }

    public abstract void setGrade(Grade grade);
}
