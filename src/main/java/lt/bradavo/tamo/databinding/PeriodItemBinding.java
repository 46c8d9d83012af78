/*
 * Abstract base that exposes a period row's views as public fields for a subclass to bind. The
 * constructor takes nine views but stores eight; the start guideline is accepted but not kept, so
 * it cannot be reached through this binding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PeriodItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View startLine;
    public final View endLine;
    public final View accentView;
    public final ImageView startIcon;
    public final ImageView endIcon;
    /**
     * Views arrive by position, so callers must pass them in exactly this order.
     */
    protected PeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView primaryText, TextView secondaryText,
            Guideline startGuideline, View startLine, View endLine, View accentView,
            ImageView startIcon, ImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.startLine = startLine;
        this.endLine = endLine;
        this.accentView = accentView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

}
