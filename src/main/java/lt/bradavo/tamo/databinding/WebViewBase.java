/*
 * Abstract binding that exposes a single WebView from its layout as a final public field, assigned
 * by WebViewBinding2 from its mapped root.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBase extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBase(Object bindingComponent, View root, int localFieldCount
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
