/*
 * Base binding for a navigation row. It keeps a click listener and a NavigationItem for
 * subclasses, and exposes the row's root layout under two field names.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

public abstract class NavigationItemBaseBinding extends ViewDataBinding {

    public final ForegroundLinearLayout rootLayout;

    // The side navigation colours the row through this name.
    public final ForegroundLinearLayout itemContainer;

    protected View.OnClickListener clickListener;

    protected NavigationItem navigationItem;

    protected NavigationItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ForegroundLinearLayout rootLayout) {

        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        // Both fields refer to the same view, so a change made through either one shows on the
        // same row.
        this.itemContainer = rootLayout;
    }
}
