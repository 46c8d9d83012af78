package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Loading overlay included by the list screens (layout_loading). Its one progress bar is read
 * under four names: progressBar (from ProgressBinding), progress, progressView and loadingView.
 */
public abstract class LayoutLoadingBinding extends ProgressBinding {

    // views
    public final ContentLoadingProgressBar progress;
    public final ContentLoadingProgressBar progressView;
    public final ContentLoadingProgressBar loadingView;

    /**
     * All four names point to one progress bar, so showing or hiding it through any name affects
     * the others.
     */
    protected LayoutLoadingBinding(Object bindingComponent, View root, int localFieldCount, ContentLoadingProgressBar progress) {
        super(bindingComponent, root, localFieldCount, progress);
        this.progress = progress;
        this.progressView = progress;
        this.loadingView = progress;
    }
}
