/*
 * Base binding for an image-and-text layout; its constructor takes a label and an icon and hands
 * only the first three arguments on to ViewDataBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    
    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView label
        , ImageView icon) {
        super(bindingComponent, root, localFieldCount);
    }
}
