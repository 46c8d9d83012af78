package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Period date header of the diary (li_diary_image_header, included in fragment_diary).
 */
public abstract class DiaryImageHeaderBinding extends ViewDataBinding {

    /**
     * This class holds no view fields; a subclass keeps any views it needs.
     */
    protected DiaryImageHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
