/*
 * Shows a web payment page in a WebView and detects when payment has finished. A URL and end text
 * cached in AppPreferences load at once. The settings API is asked for fresh values unless saved
 * state says they were already loaded, and each successful load caches them again. Completion,
 * either a finished URL containing the end text or the continue button, hides the WebView and
 * dispatches "subscription.check". The "subscription.result" action received while resumed decides
 * whether the WebView shows again.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.WebContentBinding2;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class SubscriptionWebPayFragment extends HiltManagedFragment implements DispatcherSubscription.ActionListener {

    ActivityTitleHelper tracker;
    AppPreferences config;
    protected CachedRepository errorHandler;
    protected MessageApi settingsApi;
    ActionDispatcher dispatcher;

    // View
    private WebContentBinding2 binding;
    private DispatcherSubscription dispatchRegistration;
    /**
     * Saved as "state.info" so a recreated fragment skips the settings request.
     */
    private boolean settingsLoaded = false;

    public SubscriptionWebPayFragment() {
        // Required empty public constructor
    }

    private void onPaymentComplete() {
        setWebVisible(false);
        refreshHost();
        showMessageRes(R.string.sendSMS_waiting_dialog);

        // The reply arrives in onAction as "subscription.result", which shows the WebView again
        // only when the result is false.
        dispatcher.dispatch(Action.of("subscription.check"));
    }

    /**
     * -- Action ---------------
     */
    private void loadSettings() {
        // Both keys are fetched in one call. A failed call is only logged, so a page already
        // opened from the cached URL stays in place.
        subscriptions.add(settingsApi.getSettings(Arrays.asList("web_payment_url", "web_payment_end_text"))
                .compose(RetryTransformers.getRetryTransformer())
                .subscribe(this::handleSettingsResponse, CrashReporter::logException));
    }

    private void handleSettingsResponse(BaseResponse response) {
        if (response.isOk()) {
            // Set only on an ok response, so after an error a recreated fragment asks again.
            settingsLoaded = true;
            loadWebPayment(KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(), "web_payment_url"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(), "web_payment_end_text"));
        } else {
            errorHandler.handleError(response);
        }
    }

    /**
     * ----- Events -----------
     */

    private void onContinueClicked(View clickView) {
        onPaymentComplete();
    }

    public static SubscriptionWebPayFragment newInstance() {
        return new SubscriptionWebPayFragment();
    }

    /**
     * ---- Helpers -------
     */
    private void loadWebPayment(final String webPayUrl, final String webPayEndText) {
        // The decoded auth token is appended directly to the base URL with no separator.
        // onPageStarted compares page starts against this exact string.
        final String webPayPageUrl = webPayUrl + config.getDecodedAuthToken();

        // A new client is installed on every call, so loadCount restarts at zero each time this
        // method loads the page.
        binding.webView.setWebViewClient(new WebViewClient() {
            private int loadCount = 0;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // returning to the payment page after the first load closes the screen
                if (url.equals(webPayPageUrl)) {
                    // Example: the first start of the page URL sees loadCount 0 and only counts
                    // it. A later start of the same URL sees 1 and makes the host activity go
                    // back, leaving the screen.
                    if (loadCount > 0) {
                        getHostActivity().onBackPressed();
                    }

                    loadCount++;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A null or empty end text disables automatic completion, leaving only the
                // continue button. Otherwise any finished URL containing the end text counts as
                // paid.
                if (!TextUtils.isEmpty(webPayEndText) && url.contains(webPayEndText)) {
                    onPaymentComplete();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the url itself
            }
        });
        binding.webView.loadUrl(webPayPageUrl);

        // Cached so the next onActivityCreated can open the page before the settings reply
        // arrives.
        config.setSubscriptionWebPayUrl(webPayUrl);
        config.setSubscriptionWebPayEndText(webPayEndText);
    }

    private void setWebVisible(boolean visible) {
        binding.webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "subscription.result":
                boolean result = (boolean) action.getData();
                // true hides the WebView, while false shows it again.
                setWebVisible(!result);

                refreshHost();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final String webPayUrl = config.getSubscriptionWebPayUrl();
        final String webPayEndText = config.getSubscriptionWebPayEndText();

        // Read states
        boolean requestedInfo = false;
        if (savedInstanceState != null && savedInstanceState.containsKey("state.info")) {
            // The chained assignment makes the saved flag both skip the request below and carry
            // forward to the next save.
            settingsLoaded = requestedInfo = savedInstanceState.getBoolean("state.info", false);
        }

        stopLoading();
        // The payment page runs with JavaScript enabled and may open windows by script.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {

        });

        binding.continueButton.setOnClickListener(this::onContinueClicked);

        // Fetches settings only if no earlier instance has loaded them.
        if (!requestedInfo) {
            loadSettings();
        }

        // With a cached URL the page opens at once. If the settings request then succeeds,
        // loadWebPayment runs again with the server values, installing a new client and reloading.
        if (!TextUtils.isEmpty(webPayUrl)) {
            loadWebPayment(webPayUrl, webPayEndText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_web_pay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("state.info", settingsLoaded);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Actions are handled only between this registration and onPause.
        dispatchRegistration = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onPause() {
        // Does nothing when no registration exists or it has already ended.
        if (dispatchRegistration != null) {
            if (dispatchRegistration.isSubscribed()) {
                dispatchRegistration.unsubscribe();
            }
        }

        super.onPause();
    }
}
