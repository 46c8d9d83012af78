/*
 * Abstract binding base for the li_student_header layout that holds its title TextView and
 * inflates the layout through DataBindingUtil.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import lt.bradavo.tamo.R;

public abstract class StudentHeaderBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView title;

    protected StudentHeaderBinding(Object _wrap, View _root, int _localFieldCount, android.widget.TextView title) {
        super(_wrap, _root, _localFieldCount);
        this.title = title;
    }

    public static StudentHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudentHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so this cast relies on li_student_header
        // producing a StudentHeaderBinding subclass.
        return (StudentHeaderBinding)inflateInternal(inflater, R.layout.li_student_header, root, attachToRoot, bindingComponent);
    }
}
