/*
 * Base binding for a compose area that keeps public final references to an attachment container
 * and four text views: a label, a character count, a header and a footer. The constructor only
 * stores the views a subclass passes in and binds no data itself.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.utils.widgets.AttachmentContainer;

public abstract class AttachmentComposeBaseBinding extends ViewDataBinding {
    public final AttachmentContainer attachments;
    public final TextView label;
    public final TextView characterCount;
    public final TextView header;
    public final TextView footer;
    
    protected AttachmentComposeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AttachmentContainer attachments
        , TextView label
        , TextView characterCount
        , TextView header
        , TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.attachments = attachments;
        this.label = label;
        this.characterCount = characterCount;
        this.header = header;
        this.footer = footer;
    }
}
