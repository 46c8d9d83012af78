/*
 * Watches page starts in a web view and leaves the screen once a URL containing the close path
 * starts loading. A WebContentActivity is finished, any other activity gets a back press, and a
 * null activity is ignored.
 */
package lt.bradavo.tamo.ui.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the screen when the page navigates to the close link.
 */
class CloseAwareWebViewClient extends WebViewClient {

    Activity activity;

    public CloseAwareWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // This is a substring test, so the path anywhere in the URL, query included, triggers the
        // close; the normal page-start handling is then skipped.
        if (url.contains("/MobileService/NavigateClose")) {
            if (activity == null) {
                // skip
            } else if (activity instanceof WebContentActivity) {
                activity.finish();
            } else {
                activity.onBackPressed();
            }
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }
}
