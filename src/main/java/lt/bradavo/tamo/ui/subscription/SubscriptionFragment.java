/*
 * Shows the subscription payment-method screen: a title, a description, and internet and SMS
 * buttons that each dispatch their own action string through ActionDispatcher. On creation it
 * inflates two view stubs and draws defaults from AppPreferences, with the title overridden by a
 * premium_headertxt argument. Only when there are no arguments and no saved state marking a
 * finished load does it request the premium_headertxt and payment_option_desc settings. A
 * successful response redraws the screen and writes both values back to preferences. A thrown
 * error shows a retry button. settingsLoaded is saved under state.info so a recreated fragment can
 * skip the request.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ActionButtonBase;
import lt.bradavo.tamo.databinding.BaseInfoControlsBinding;
import lt.bradavo.tamo.databinding.ListContainerBinding;
import lt.bradavo.tamo.databinding.TitleBinding;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.data.CachedRepository;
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

public class SubscriptionFragment extends HiltSubscriptionFragment {

    /**
     * Serves the settings request in loadSettings.
     */
    protected MessageApi settingsRepository;

    protected ActionDispatcher actionDispatcher;

    protected AppPreferences preferences;

    /**
     * Left and right padding for the controls container. It is computed in onActivityCreated and
     * is 0 before that.
     */
    private int padding = 0;

    protected ActivityTitleHelper tracker;

    /**
     * Handles responses whose isOk() is false; thrown errors go to onLoadError instead.
     */
    protected CachedRepository errorHandler;

    private BaseInfoControlsBinding binding;

    /**
     * Set in onActivityCreated, so addControl and showErrorState work only after that method has
     * run.
     */
    private LayoutInflater layoutInflater;
    private boolean settingsLoaded = false;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment SubscriptionFragment.
     */
    public static SubscriptionFragment newInstance() {
        // Sets no arguments, so getArguments() is null in onActivityCreated and, without saved
        // state, the settings are requested.
        return new SubscriptionFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container,
                false);
        return binding.getRoot();
    }

    /**
     *
     * Shows the payment options.
     * If there are no arguments and no saved state, then subscription parameters will be
     * loaded from settings.
     * @param savedInstanceState saved instance state
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        padding = DimensionUtils.dpToPx(getContext(), 16);

        layoutInflater = LayoutInflater.from(getContext());

        binding.paymentMethodStub.getViewStub().setLayoutResource(R.layout.layout_subscription_payment_method);
        binding.controlsStub.getViewStub().setLayoutResource(R.layout.layout_subscription_controls);

        // Layout resources must be set before inflating the stubs; getBinding() and getRoot() are read only after
        // this point.
        binding.paymentMethodStub.getViewStub().inflate();
        binding.controlsStub.getViewStub().inflate();

        // Makes the inflated payment-method section fill its parent's height.
        binding.paymentMethodStub.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // init with defaults
        String title = preferences.getSubscriptionInfoTitle();
        String desc = preferences.getPaymentOptionDescription();
        // The saved flag is true only when settings had loaded before onSaveInstanceState stored it.
        boolean hasState = (savedInstanceState != null)
                && savedInstanceState.containsKey("state.info");
        if (hasState) {
            settingsLoaded = hasState = savedInstanceState.getBoolean("state.info", false);
        }

        Bundle args = getArguments();
        // Any argument bundle skips the request, even one without premium_headertxt, and the
        // preference defaults then stay on screen.
        if (args != null) {
            if (args.containsKey("premium_headertxt")) {
                title = args.getString("premium_headertxt");
            }
        } else if (!hasState) {
            loadSettings();
        }

        // Draws right away. If a request is in flight, onSettingsLoaded redraws with the fetched
        // values later.
        showPaymentOptions(title, desc);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("state.info", settingsLoaded);
        super.onSaveInstanceState(outState);
    }

    private void loadSettings() {
        // Asks for exactly the two keys that onSettingsLoaded reads. Success goes to
        // onSettingsLoaded and a thrown error goes to onLoadError.
        disposables.add(settingsRepository.getSettings(Arrays
                .asList("premium_headertxt",
                        "payment_option_desc"))
                .compose(RetryTransformers.create())
                .subscribe(this::onSettingsLoaded, this::onLoadError));
    }

    private void onSettingsLoaded(final BaseResponse response) {
        // settingsLoaded turns true only here, so a non-ok response leaves it false and a
        // recreated fragment without arguments requests again.
        if (response.isOk()) {
            settingsLoaded = true;
            // Assumes the result of an ok settings response is a SettingsResponse.
            final SettingsResponse result = (SettingsResponse) response.getResult();
            final String title = KeyValue.getValue(result.getItems(),
                    "premium_headertxt");
            final String desc = KeyValue.getValue(result.getItems(),
                    "payment_option_desc");
            showPaymentOptions(title, desc);
        } else {
            // The screen is not redrawn on this path, so whatever was shown before stays.
            errorHandler.handleError(response);
        }
    }

    private void onLoadError(final Throwable error) {
        CrashReporter.logException(error);
        showErrorState();
    }

    /**
     *
     * Shows payment methods options.
     */
    private void showPaymentOptions(final String title, final String description) {
        tracker.setTitle(title);

        // Clearing first stops buttons from stacking. Defaults are drawn in onActivityCreated and
        // drawn again after a load, which would otherwise give four buttons.
        clearControls();

        // The two buttons use inverted colors: the internet button is blue with white text, and
        // the SMS button is white with blue text.
        addControl(getString(R.string.payment_method_internet).toUpperCase(),
                "open.subscription.web.pay",
                R.color.medium_blue, R.color.white);
        addControl(getString(R.string.payment_method_sms).toUpperCase(),
                "open.subscription.choose",
                R.color.white, R.color.medium_blue);

        setLoadingVisible(false);
        getControlsBinding().container.setPadding(padding, 0, padding, 0);

        ((TitleBinding) binding.paymentMethodStub.getBinding()).text.setText(description);

        // Stored values become the defaults that onActivityCreated reads the next time the screen
        // is shown.
        preferences.setSubscriptionInfoTitle(title);
        preferences.setPaymentOptionDescription(description);
    }

    /**
     * Shows error state with retry button.
     */
    private void showErrorState() {
        clearControls();

        // Replaces both payment buttons with a single button that carries the error text and keeps
        // the layout's default colors.
        final ActionButtonBase controlsBinding = androidx.databinding.DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_subscription_control,
                        getControlsBinding().container, false);
        controlsBinding.actionButton.setText(getString(R.string.error));
        controlsBinding.actionButton.setOnClickListener(this::onRetryClicked);
        getControlsBinding().container.addView(controlsBinding.getRoot());

        setLoadingVisible(false);
        getControlsBinding().container.setPadding(padding, 0, padding, 0);
    }

    private void clearControls() {
        getControlsBinding().container.removeAllViews();
    }

    private void addControl(final String title, final String action, final int backgroundColor,
            final int titleColor) {
        final ActionButtonBase controlsBinding = androidx.databinding.DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_subscription_control,
                        getControlsBinding().container, false);
        controlsBinding.actionButton.setText(title);
        controlsBinding.actionButton.setTextColor(ColorUtils.getColor(getContext(), titleColor));
        controlsBinding.actionButton.setSupportBackgroundTintList(ColorStateList.valueOf(
                ColorUtils.getColor(getContext(), backgroundColor)));
        // The lambda captures this button's action string. The clicked view is passed along but
        // not used.
        controlsBinding.actionButton.setOnClickListener((v) -> onControlClicked(action, v));
        getControlsBinding().container.addView(controlsBinding.getRoot());
    }

    private void onControlClicked(final String action, final View view) {
        actionDispatcher.dispatch(Action.create(action));
    }

    private void onRetryClicked(final View view) {
        // The loading view stays visible until the next showPaymentOptions or showErrorState hides
        // it.
        setLoadingVisible(true);
        loadSettings();
    }

    /**
     * @param visible is loading visible
     */
    private void setLoadingVisible(final boolean visible) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no space.
        getControlsBinding().loadingState.loadingView.setVisibility(visible
                ? View.VISIBLE : View.GONE);
    }

    private ListContainerBinding getControlsBinding() {
        // Valid only after onActivityCreated has inflated controlsStub; before that the stub has
        // no binding to return.
        return (ListContainerBinding) binding.controlsStub.getBinding();
    }

}
