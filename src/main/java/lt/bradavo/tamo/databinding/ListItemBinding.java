/*
 * Abstract base for list-item bindings. It stores five row views, exposes each of them a second
 * time under another field name, and holds the click listener that subclasses attach through
 * setClickListener.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView date;
    public final android.widget.ImageView icon;
    public final android.widget.TextView info;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    // the message list reads the same views under these names
    public final android.widget.TextView dateText;
    public final android.widget.ImageView statusIcon;
    public final android.widget.TextView childNameText;
    public final android.widget.TextView subjectText;
    public final android.widget.TextView senderText;
    // variables
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Each pair, such as date and dateText or title and senderText, refers to the same view
     * object, so a change made through one name shows through the other.
     */
    protected ListItemBinding(Object _wrap, View _root, int _localFieldCount, android.widget.TextView date, android.widget.ImageView icon, android.widget.TextView info, android.widget.TextView subtitle, android.widget.TextView title) {
        super(_wrap, _root, _localFieldCount);
        this.date = date;
        this.icon = icon;
        this.info = info;
        this.subtitle = subtitle;
        this.title = title;
        this.dateText = date;
        this.statusIcon = icon;
        this.childNameText = info;
        this.subjectText = subtitle;
        this.senderText = title;
    }
    /**
     * ClickableItemBinding implements this by storing the listener in mClickListener and
     * scheduling a rebind that attaches it to the root.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
