/*
 * Abstract binding that exposes the views of an autocomplete form: three AutoCompleteTextView
 * inputs and a button, held as public final fields. The protected constructor only stores the
 * views a concrete subclass maps. It declares no variables and no binding logic, so callers work
 * with these fields directly.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {
    // views
    public final AutoCompleteTextView firstInput;
    public final AutoCompleteTextView secondInput;
    public final AutoCompleteTextView thirdInput;
    public final Button button;

    protected AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView firstInput
        , AutoCompleteTextView secondInput
        , FrameLayout inputContent
        , CheckBox showAll
        , AutoCompleteTextView thirdInput
        , Button button) {
            super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.button = button;
    }
}
