package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Attachment chip: name, remove button and upload progress (view_attachment_chip). The
 * subclass reads the root and the name as content and label, the chip as chipContainer and
 * nameText.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {

    // views
    public final ContentLoadingProgressBar progressBar;
    public final ImageView removeButton;
    public final LinearLayout chipContainer;
    public final TextView nameText;
    public final LinearLayout content;
    public final TextView label;

    protected BaseProgressBinding(Object bindingComponent, View root, int localFieldCount, ContentLoadingProgressBar progress, ImageView remove, LinearLayout content, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progress;
        this.removeButton = remove;
        // chipContainer and nameText are the same views as content and label, so a change made
        // through one name shows through the other.
        this.chipContainer = content;
        this.nameText = label;
        this.content = content;
        this.label = label;
    }
}
