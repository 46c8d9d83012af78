package lt.bradavo.tamo.ui.web;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Once a page has finished loading, links to hosts outside ALLOWED_HOSTS are checked against a
 * server-provided domain list before they are opened.
 */
public class DomainAwareWebFragment extends HiltWebFragmentBase {

    // Hosts that stay in the web view without a domain check.
    private static final String[] ALLOWED_HOSTS = new String[]{"files.example"};

    ActionDispatcher dispatcher;

    private boolean pageLoaded = false;

    /**
     * The setting is a ';'-separated host list, for example "a.lt;b.lt" becomes [a.lt, b.lt]. A
     * null setting maps to null.
     */
    private rx.Observable<List<String>> loadAllowedDomains() {
        return api.getSetting("app_dourlauth_domains")
                .map(v -> v != null ? Arrays.asList(v.split(";")) : null);
    }

    private void openUrlForDomain(String uri, List<String> domains) {
        String host = getHostActivity().parseUri(uri).getHost();

        if (host == null) {
            return;
        }

        // Only an exact host match in the list opens inside the app; any other host shows the
        // message.
        if (domains == null || !domains.contains(host)) {
            showMessage(uri);
        } else {
            openUrlLocally(uri);
        }
    }

    private boolean isAllowedHost(Uri uri) {
        if (uri.getHost() == null) {
            return false;
        }

        // Matches the host or any subdomain case-insensitively, for example "cdn.files.example".
        String host = uri.getHost().toLowerCase(java.util.Locale.ROOT);

        for (String ah : ALLOWED_HOSTS) {
            if (host.equals(ah) || host.endsWith("." + ah)) {
                return true;
            }
        }

        return false;
    }

    private void handleDomainList(Uri uri, List domains) {
        openUrlForDomain(uri.toString(), domains);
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
    public static DomainAwareWebFragment newInstance(Bundle arguments) {
        DomainAwareWebFragment instance = new DomainAwareWebFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Creates a new instance of the fragment with a content for provided URL
     *
     * @param url to display content of
     * @return new instance of this fragment
     */
    public static DomainAwareWebFragment newInstanceForUrl(String url) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra.menu.item", MenuItem.fromUrl(url));
        return newInstance(arguments);
    }

    private void markPageLoaded() {
        pageLoaded = true;
    }

    /**
     * Before the first page finishes, redirects pass freely so the initial load is not blocked.
     */
    private boolean shouldInterceptUrl(Uri uri) {
        if (!pageLoaded) {
            // page was never loaded fully, allow to load any URLs found
            return false;
        }

        // The navigation is cancelled at once, and the asynchronous domain check decides
        // afterwards whether to open the URL locally or show the message.
        if (uri != null && !isAllowedHost(uri)) {
            addSubscription(loadAllowedDomains()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(data -> handleDomainList(uri, data), CrashReporter::logException));

            // cancel loading and decide what to do
            return true;
        }

        return false;
    }

    private void openUrlLocally(String url) {
        dispatcher.dispatch(Action.create("open.url.locally", MenuItem.fromUrl(url)));
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CloseAwareWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                markPageLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldInterceptUrl(request.getUrl());
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.swipeRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        // Resetting the flag lets the reload and its redirects pass without checks.
        pageLoaded = false;

        super.onRefresh();
    }

}
