/*
 * Shows the subscription intro screen: a title, a fixed promo text, a link to an info page and one
 * button that dispatches "open.subscription.payment.method". It first draws the title, price and
 * button text cached in AppPreferences, with title and price overridden by arguments when given.
 * It fetches fresh settings only when there are no arguments and the instance was not restored
 * after a successful load; each showSettings redraws the controls and writes the values back to
 * preferences. A failed request shows a retry button that fetches again.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.ActionButtonBase;
import lt.bradavo.tamo.databinding.BaseInfoControlsBinding;
import lt.bradavo.tamo.databinding.InfoBaseBinding;
import lt.bradavo.tamo.databinding.ListContainerBinding;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class SubscriptionInfoFragment extends HiltSubscriptionInfoFragment {


    protected ActivityTitleHelper navigator;
    protected MessageApi repository;
    protected ActionDispatcher dispatcher;
    protected AppPreferences state;
    protected CachedRepository errorHandler;
    /**
     * Outer layout with the info and controls stubs; set in onCreateView and read by every helper,
     * so none may run earlier.
     */
    private BaseInfoControlsBinding binding;
    private LayoutInflater inflater;
    private int horizontalPadding = 0;
    /**
     * True only after an ok settings response, or when restored as true from "state.info".
     */
    private boolean settingsLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 16 dp in pixels, used as side padding of the controls container.
        horizontalPadding = DimensionUtils.dpToPx(getContext(), 16);
        inflater = LayoutInflater.from(getContext());

        // The layout resource must be set before inflate(); afterwards the inflated binding is
        // read with getBinding().
        binding.infoStub.getViewStub().setLayoutResource(R.layout.layout_subscription_info);
        binding.controlsStub.getViewStub().setLayoutResource(R.layout.layout_subscription_controls);
        binding.infoStub.getViewStub().inflate();
        binding.controlsStub.getViewStub().inflate();

        ((InfoBaseBinding) binding.infoStub.getBinding()).secondaryText
                .setOnClickListener(this::onInfoClicked);

        // Values cached by the last showSettings, so the screen has text before the request
        // returns.
        String infoTitle = state.getSubscriptionInfoTitle();
        String infoPrice = state.getSubscriptionInfoPrice();
        // The button title only ever comes from preferences or a settings response, never from
        // arguments.
        String buttonTitle = state.getSubscriptionButtonTitle();
        boolean restoredFromState = false;
        if (savedInstanceState != null && savedInstanceState.containsKey("state.info")) {
            settingsLoaded = restoredFromState = savedInstanceState.getBoolean("state.info", false);
        }

        final Bundle args =  getArguments();
        // When arguments exist, settings are never fetched here, even if neither key is present.
        if (args != null) {
            if (args.containsKey("premium_headertxt"))
                infoTitle = args.getString("premium_headertxt");
            if (args.containsKey("premium_price"))
                infoPrice = args.getString("premium_price");
        } else if (!restoredFromState) {
            loadSettings();
        }
        // Draws at once with cached or argument values; a later settings response redraws
        // everything.
        showSettings(infoTitle, infoPrice, buttonTitle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        return binding.getRoot();
    }

    /**
     * Gives the button white text on a medium blue tint, so its look does not depend on settings;
     * the click dispatches the given action name without a payload.
     */
    private void addActionButton(String title, String action) {
        ActionButtonBase controlsBinding = DataBindingUtil
                .inflate(inflater, R.layout.layout_subscription_control, getControlsBinding().container, false);
        controlsBinding.actionButton.setText(title);
        controlsBinding.actionButton.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
        controlsBinding.actionButton.setSupportBackgroundTintList
                (ColorStateList.valueOf(ColorUtils.getColor(getContext(), R.color.medium_blue)));
        controlsBinding.actionButton.setOnClickListener(v -> dispatchAction(action, v));
        getControlsBinding().container.addView(controlsBinding.getRoot());
    }

    private void clearButtons() {
        getControlsBinding().container.removeAllViews();
    }

    private void loadSettings() {
        // Three keys are requested; any response reaches onSettingsLoaded, and a request error
        // shows the retry button.
        disposables.add(repository.getSettings(Arrays.asList("premium_headertxt", "premium_price", "paybtn_title"))
                .compose(RetryTransformers.create())
                .subscribe(this::onSettingsLoaded, this::onSettingsError));
    }

    private ListContainerBinding getControlsBinding() {
        return (ListContainerBinding) binding.controlsStub.getBinding();
    }

    private void dispatchAction(String action, View view) {
        dispatcher.dispatch(Action.named(action));
    }

    private void onSettingsLoaded(BaseResponse response) {
        // Only an ok response marks settings as loaded; a non-ok one goes to the error handler and
        // leaves the screen as it is.
        if (response.isOk()) {
            settingsLoaded = true;
            showSettings(KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(), "premium_headertxt"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(), "premium_price"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(), "paybtn_title"));
        } else {
            errorHandler.handleError(response);
        }
    }

    private void onSettingsError(Throwable throwable) {
        CrashReporter.logException(throwable);
        showError();
    }

    /**
     * Opens the info link through the inherited openLink.
     */
    private void onInfoClicked(View v) {
        openLink(getString(R.string.info_url));
    }

    /**
     * Shows the progress and requests settings again; showSettings or showError hides the progress
     * afterwards.
     */
    private void onRetryClicked(View v) {
        setProgressVisible(true);
        loadSettings();
    }

    public static SubscriptionInfoFragment newInstance() {
        return new SubscriptionInfoFragment();
    }

    /**
     * Sets the title and fixed promo text, rebuilds the controls with one button and stores all
     * three values in preferences for the next onActivityCreated.
     */
    private void showSettings(String infoTitle, String infoPrice, String buttonTitle) {
        navigator.setTitle(infoTitle);

        ((InfoBaseBinding) binding.infoStub.getBinding()).primaryText
                .setText(getString(R.string.subscription_promo_footer));

        // Clearing first keeps exactly one button, since each redraw would otherwise add another
        // row.
        clearButtons();
        addActionButton(buttonTitle, "open.subscription.payment.method");

        setProgressVisible(false);

        getControlsBinding().container.setPadding(horizontalPadding, 0,
                horizontalPadding, 0);

        state.setSubscriptionInfoTitle(infoTitle);
        state.setSubscriptionInfoPrice(infoPrice);
        state.setSubscriptionButtonTitle(buttonTitle);
    }

    /**
     * Replaces every button with one error button whose click calls onRetryClicked, then hides the
     * progress.
     */
    private void showError() {
        clearButtons();

        ActionButtonBase controlsBinding = DataBindingUtil
                .inflate(inflater, R.layout.layout_subscription_control, getControlsBinding().container, false);
        controlsBinding.actionButton.setText(getString(R.string.error));
        controlsBinding.actionButton.setOnClickListener(this::onRetryClicked);
        getControlsBinding().container.addView(controlsBinding.getRoot());

        setProgressVisible(false);
        getControlsBinding().container.setPadding(horizontalPadding, 0,
                horizontalPadding, 0);
    }

    private void setProgressVisible(boolean visible) {
        getControlsBinding().loadingState.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the instance as restored once settings have loaded, so only then is the fetch skipped on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("state.info", settingsLoaded);
        super.onSaveInstanceState(outState);
    }
}
