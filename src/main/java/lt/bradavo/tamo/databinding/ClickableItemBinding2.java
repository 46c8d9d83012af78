/*
 * Abstract view holder for a clickable row of three text views and a linear layout; a subclass
 * supplies the views and implements setClickListener for the row's listener.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Work row: three texts and a file container, clickable as a whole (li_work_item).
 */
public abstract class ClickableItemBinding2 extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    public final TextView tertiaryText;
    public final TextView secondaryText;
    public final TextView primaryText;

    // variables
    protected View.OnClickListener clickListener;

    /**
     * Arguments are stored under new names: fileContainer becomes rootLayout, footer becomes
     * tertiaryText, subtitle becomes secondaryText and title becomes primaryText.
     */
    protected ClickableItemBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout fileContainer, TextView footer, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = fileContainer;
        this.tertiaryText = footer;
        this.secondaryText = subtitle;
        this.primaryText = title;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
