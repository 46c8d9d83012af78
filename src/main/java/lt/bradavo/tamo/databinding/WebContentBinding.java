/*
 * Holds the two views of fragment_web_content for screens that reload a web page by swiping.
 * inflate builds the concrete binding through the data binding library, which fills both fields
 * when it maps the layout.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;

/**
 * Web view under a swipe refresh. It inflates fragment_web_content.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    // views
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefresh, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    /**
     * The binding class for the layout is found through the default component. With attachToRoot
     * false, the caller must add the returned root to a parent itself.
     */
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
