/*
 * Base binding for a two-line info row. It exposes a primary and a secondary TextView for callers
 * to fill; the constructor only stores the views the subclass found.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    protected InfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText = primaryText;

        this.secondaryText = secondaryText;
    }
}
