/*
 * Abstract binding base for the all-day agenda row. Its inflate helpers load
 * R.layout.li_agenda_all_day through the data binding library and cast the result to this type;
 * the overload without a component uses the library's default component.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public abstract class AgendaAllDayBinding extends ViewDataBinding {

    protected AgendaAllDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView allDayIcon
        , lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView allDayTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static AgendaAllDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AgendaAllDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal builds the binding registered for this layout; the cast fails if that
        // binding does not extend this class.
        return (AgendaAllDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.li_agenda_all_day, root, attachToRoot, component);
    }
}
