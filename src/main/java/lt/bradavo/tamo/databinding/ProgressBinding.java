/*
 * Abstract base that exposes the layout's ContentLoadingProgressBar as a public final field. The
 * field is set once in the constructor, so subclasses and callers use the bar directly.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Skeleton of progress bar layout.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
