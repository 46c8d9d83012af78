/*
 * Shows a menu item's page in a web view and links the page to the device: file picking,
 * downloads, pull-to-refresh and back navigation. onActivityCreated configures the web view and
 * calls loadMenuItem. loadMenuItem either loads the menu URL directly or, for items that need
 * authentication, first fetches a token through api and then loads the Navigate URL built from
 * preferences. Downloads go through DownloadPermissionHelper, which calls back into downloadFile
 * or the permission messages. File-chooser requests from the page are answered in onActivityResult
 * through the saved callback.
 */
package lt.bradavo.tamo.ui.web;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.databinding.WebContentBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.TokenCodeResponse;
import lt.bradavo.tamo.ui.content.ReadyCheck;

import permissions.dispatcher.PermissionRequest;

public class WebContentFragment extends BaseHiltFragment
        implements SwipeRefreshLayout.OnRefreshListener, ReadyCheck {

    /**
     * Set in onCreateView, and every method that touches the web view depends on it.
     */
    protected WebContentBinding binding;

    MessageApi api;
    AppPreferences preferences;

    /**
     * Holds the web view's callback for the latest file-chooser request until onActivityResult
     * answers it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private void openNavigateUrl(BaseResponse base) {
        // With a service URL S and token abc this loads S + "Navigate?t=abc"; no separator is
        // added, and the result must be a TokenCodeResponse or the cast throws.
        final String openUrl = preferences.getServiceUrl() + "Navigate?t="
                + ((TokenCodeResponse) base.getResult()).getToken();
        loadUrl(openUrl);
    }

    /**
     * Only the URL, content disposition and MIME type reach the download; userAgent and
     * contentLength are not passed on.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadPermissionHelper.requestDownload(this, url, contentDisposition, mimeType);
    }

    /**
     * Creates a new instance of the fragment.
     * <p>
     * The main {@link Bundle} could contain any of the following:
     * <p>
     * <ul>
     * <li>"extra.menu.item" - {@link MenuItem}</li>
     * </ul>
     *
     * @param arguments for the fragment
     * @return new instance of this fragment
     */
    public static WebContentFragment newInstance(Bundle arguments) {
        WebContentFragment instance = new WebContentFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Creates a new instance of the fragment with a content for provided {@link MenuItem}
     *
     * @param menuItem to display content of
     * @return new instance of this fragment
     */
    public static WebContentFragment newInstanceForMenuItem(MenuItem menuItem) {
        Bundle b = new Bundle();
        b.putParcelable("extra.menu.item", menuItem);
        return newInstance(b);
    }

    /**
     * Only the latest callback is kept. Request code 3003 ties the picker's result back to
     * onActivityResult.
     */
    private void requestFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Limits the picker to files on the device and allows several to be picked at once.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        startActivityForResult(intent, 3003);
    }

    private Uri[] parseFileChooserResult(Intent data) {
        if (data == null) {
            return null;
        }

        // Several picks arrive as clip data and a single pick as getData; three picked files give
        // a three-element array in clip order, and null is returned when neither is present.
        if (data.getClipData() != null) {
            int count = data.getClipData().getItemCount();

            List<Uri> results = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                results.add(data.getClipData().getItemAt(i).getUri());
            }

            return results.toArray(new Uri[0]);
        } else if (data.getData() != null) {
            return new Uri[]{data.getData()};
        }

        return null;
    }

    /**
     * Subclasses override this to add their own navigation rules on top of the close-link
     * handling.
     */
    protected WebViewClient createWebViewClient() {
        return new CloseAwareWebViewClient(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.swipeRefresh.setOnRefreshListener(this);
        // Subclasses such as DomainAwareWebFragment switch it on again in their own
        // onActivityCreated.
        binding.swipeRefresh.setEnabled(false); // Disabled by default

        // Enable JS in webview
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Enable responsive layout
        binding.webView.getSettings().setUseWideViewPort(true);
        // Zoom out if the content width is greater than the width of the viewport
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                requestFileChooser(filePathCallback);
                return true;
            }
        });

        // Set before loadMenuItem so the first page already goes through this client.
        binding.webView.setWebViewClient(createWebViewClient());

        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimeType, contentLength);
        });

        loadMenuItem();
    }

    /**
     * Copies the web view's cookies for the URL into the request so the download carries the same
     * session. The file name is guessed from the URL, content disposition and normalized MIME
     * type, its dot runs are collapsed, and it is saved to the public Downloads folder.
     */
    void downloadFile(String url, String contentDisposition, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", cookies);
        String fileName = URLUtil.guessFileName(url, contentDisposition, getHostActivity().normalizeMimeType(mimeType));
        String fixedFileName = sanitizeFileName(fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fixedFileName);
        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Snackbar.make(binding.getRoot(), getString(R.string.sending),
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code set in requestFileChooser is handled here.
        if (requestCode == 3003) {
            if (resultCode == Activity.RESULT_OK) {
                Uri[] files = parseFileChooserResult(data);

                if (data != null) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(files);
                    }
                }
            } else {
                // A cancelled pick answers with an empty array so the page still gets a reply.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[0]);
                }
            }
        }
    }

    /**
     * A bundle without the key loads nothing. The refresh spinner is stopped in both cases, even
     * before an authenticated page has loaded, which also ends a pull started through onRefresh.
     */
    protected void loadMenuItem() {
        if (getArguments().containsKey("extra.menu.item")) {
            MenuItem menuItem = getArguments().getParcelable("extra.menu.item");

            if (menuItem.getDoAuth()) {
                requestNavigateToken(menuItem.getMenuUrl());
            } else {
                loadUrl(menuItem.getMenuUrl());
            }
        }

        binding.swipeRefresh.setRefreshing(false);
    }

    protected void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    protected void requestNavigateToken(String url) {
        // Retries follow RetryTransformers, and failures are only printed. The subscription is
        // kept through addSubscription.
        addSubscription(api.getNavigateToken(url)
                .compose(RetryTransformers.getRetryTransformer())
                .subscribe(this::openNavigateUrl, Throwable::printStackTrace));
    }

    /**
     * Collapses each run of dots into one and keeps every other character. Example: "a..b...pdf"
     * gives "a" then "." (lastChar becomes '.'), skips the second ".", resets on "b", adds one "."
     * and skips two, giving "a.b.pdf".
     */
    public String sanitizeFileName(String filename) {
        StringBuilder sb = new StringBuilder(filename.length());
        // 0 marks that the previous character was not a dot.
        char lastChar = 0;
        for (int i = 0; i < filename.length(); i++) {
            char ch = filename.charAt(i);
            if (ch == '.') {
                if (lastChar != ch) {
                    // suppress subsequent '.' characters
                    sb.append(ch);
                    lastChar = ch;
                }
            } else {
                // no suppression for other characters
                sb.append(ch);
                lastChar = 0;
            }
        }
        return sb.toString();
    }

    void showWritePermissionDenied() {
        Snackbar.make(binding.getRoot(),
                R.string.permission_message_write_storage_rationale_denied,
                Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * The dialog's buttons call proceed or cancel on the given request.
     */
    void showPermissionRationale(PermissionRequest request) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext())
                .theme(Theme.LIGHT)
                .title(R.string.permission_message_write_storage_rationale_title)
                .content(R.string.permission_message_write_storage_rationale_content)
                .positiveText(R.string.permission_allow)
                .negativeText(R.string.permission_deny)
                .onPositive((d, w) -> request.proceed())
                .onNegative((d, w) -> request.cancel());
        dialog.show();
    }

    /**
     * Doubles as back handling: with history the web view goes back a page and true is returned,
     * which keeps the activity open.
     */
    @Override
    public boolean isReady() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        loadMenuItem();
    }

    /**
     * Every result is forwarded, and the helper ignores request codes other than 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        DownloadPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

}
