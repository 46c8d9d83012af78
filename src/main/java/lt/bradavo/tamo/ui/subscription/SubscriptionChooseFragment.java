/*
 * Shows the subscription choice screen: two description texts from settings and one payment button
 * for each pair of a priced product and a configured payment button. On start it draws the values
 * cached in AppPreferences, may fetch fresh settings, and then showSettings writes what it shows
 * back to those preferences and starts a product request when payment buttons exist.
 * onProductsLoaded keeps only priced products, and showProducts rebuilds the button list from
 * them; a failed product request replaces the buttons with one retry button. A click maps the
 * button's code to an action name and dispatches it with the product and SMS details as payload.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.ActionButtonBase;
import lt.bradavo.tamo.databinding.BaseInfoControlsBinding;
import lt.bradavo.tamo.databinding.ListContainerBinding;
import lt.bradavo.tamo.databinding.MonthDescriptionBase;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.list.ListStream;
import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.other.PaymentButton;
import lt.bradavo.tamo.models.other.Product;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.ItemsResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class SubscriptionChooseFragment extends HiltSubscriptionChooseFragment {

    protected ActivityTitleHelper navigator;
    protected MessageApi repository;
    protected ActionDispatcher dispatcher;
    protected AppPreferences state;
    protected CachedRepository errorHandler;
    /**
     * Outer layout holding the info and controls view stubs; set in onCreateView and read by every
     * helper below, so none of them may run before onCreateView.
     */
    private BaseInfoControlsBinding binding;
    /**
     * Created in onActivityCreated; addPaymentButton and showError inflate each button row with
     * it.
     */
    private LayoutInflater inflater;
    private int horizontalPadding = 0;
    /**
     * Priced products from the last successful fetch or from the restored bundle; null until one
     * of those happens.
     */
    private ArrayList<Product> products;
    /**
     * Becomes true only after an ok settings response, or when a saved bundle says it was; saved
     * as "state.info".
     */
    private boolean settingsLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 16 dp converted to pixels, used as left and right padding of the button container once
        // it is filled.
        horizontalPadding = DimensionUtils.dpToPx(getContext(), 16);
        inflater = LayoutInflater.from(getContext());

        // The layout resource must be set before inflate(); after inflation the stub is gone and
        // the bound views come from getBinding().
        binding.infoStub.getViewStub().setLayoutResource(R.layout.layout_subscription_choose_info);
        binding.controlsStub.getViewStub().setLayoutResource(R.layout.layout_subscription_controls);
        binding.infoStub.getViewStub().inflate();
        binding.controlsStub.getViewStub().inflate();

        // Start from the values cached by the last showSettings, so the screen has content before
        // any request returns.
        String infoTitle = state.getSubscriptionInfoTitle();
        String monthDescription = state.getMonthPaymentDescription();
        String subDescription = state.getSubscriptionPaymentDescription();
        String smsPriceDescription = state.getSubscriptionSmsPriceDescription();
        String premiumPrice = state.getSubscriptionPremiumPrice();
        List<PaymentButton> paymentButtons = state.getSubscriptionPaymentButtons();

        // Products survive recreation through the saved bundle. "state.info" is written as true only
        // once settings have loaded, so only such a restored instance skips the settings fetch.
        boolean restoredFromState = false;
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("state.products"))
                products = savedInstanceState.getParcelableArrayList("state.products");
            if (savedInstanceState.containsKey("state.info"))
                settingsLoaded = restoredFromState = savedInstanceState.getBoolean("state.info", false);
        }

        Bundle args =  getArguments();
        // When arguments exist, settings are never fetched here; only the header title can be
        // taken from them.
        if (args != null) {
            if (args.containsKey("premium_headertxt"))
                infoTitle = args.getString("premium_headertxt");
        } else if (!restoredFromState) {
            loadSettings();
        }
        // Besides drawing, this call stores the values in preferences and, if the cached button
        // list is non-empty, starts a product request, even when products were restored.
        showSettings(infoTitle, monthDescription,
                subDescription, smsPriceDescription, premiumPrice,
                paymentButtons);
        // Restored products are drawn at once with the cached buttons; a later product response
        // redraws the whole list.
        if (products != null) {
            showProducts(products, smsPriceDescription,
                    premiumPrice, paymentButtons);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        return binding.getRoot();
    }

    /**
     * Inflates one button row into the controls container and attaches it with addView, since the
     * inflater is told not to attach it. A color string Color.parseColor cannot parse makes it
     * throw; a null color keeps the layout's own tint.
     */
    private void addPaymentButton(Product product, String smsPriceDescription,
                                  String premiumPrice, PaymentButton button) {
        ActionButtonBase controlsBinding = DataBindingUtil
                .inflate(inflater, R.layout.layout_subscription_control, getControlsBinding().container, false);
        controlsBinding.actionButton.setText(button.getText());
        if (button.getColor() != null) {
            controlsBinding.actionButton.setSupportBackgroundTintList
                    (ColorStateList.valueOf(Color.parseColor(button.getColor())));
        }
        // The lambda captures this product and this button, so each row dispatches its own pair.
        controlsBinding.actionButton.setOnClickListener(
                view -> dispatchPayment(button, product, smsPriceDescription, premiumPrice, view));
        getControlsBinding().container.addView(controlsBinding.getRoot());
    }

    private void clearButtons() {
        getControlsBinding().container.removeAllViews();
    }

    private void loadSettings() {
        // The request is added to the inherited disposables; an ok or failed response goes to
        // onSettingsLoaded, while a request error is only logged and leaves the cached values on
        // screen.
        disposables.add(repository.getSettings(
                Arrays.asList("premium_headertxt", "monthly_desc", "msubscr_desc",
                        "payment_buttons", "sms_price_desc", "premium_price"))
                .compose(RetryTransformers.create())
                .subscribe(this::onSettingsLoaded, CrashReporter::logException));
    }

    private void loadProducts(List<PaymentButton> paymentButtons, String smsPriceDescription,
                              String premiumPrice) {
        // The response handler receives the button list and texts captured when this was called,
        // not those stored in preferences afterwards.
        disposables.add(repository.getProducts()
                .compose(RetryTransformers.create())
                .subscribe(response -> onProductsLoaded(smsPriceDescription, premiumPrice, paymentButtons, response),
                        error -> onProductsError(error))
        );
    }

    /**
     * Maps a button code to an action name the host fragment handles: "subscription" gives
     * "open.subscription.start", "one_month" gives "open.payment", and null or any other code
     * gives an empty name, which matches no case in the host's onAction.
     */
    private String actionForCode(String code) {
        if (code != null) {
            switch (code) {
                case "subscription":
                    return "open.subscription.start";
                case "one_month":
                    return "open.payment";
            }
        }
        return "";
    }

    /**
     * Only valid after onActivityCreated has inflated the controls stub.
     */
    private ListContainerBinding getControlsBinding() {
        return (ListContainerBinding) binding.controlsStub.getBinding();
    }

    private MonthDescriptionBase getInfoBinding() {
        return (MonthDescriptionBase) binding.infoStub.getBinding();
    }

    private void dispatchPayment(PaymentButton button, Product product, String smsPriceDescription,
                                 String premiumPrice, View view) {
        // The payload is the product extended with the button's SMS code and number plus the SMS
        // price and premium price texts.
        dispatcher.dispatch(Action.withPayload(actionForCode(button.getCode()),
                product.withExtra(button.getSmsCode(), button.getSmsNumber(), smsPriceDescription,
                        premiumPrice)));
    }

    private void onSettingsLoaded(BaseResponse response) {
        // Only an ok response marks settings as loaded, so after a failed one the next recreation
        // fetches again.
        if (response.isOk()) {
            settingsLoaded = true;
            // Each value is looked up by its key in the settings items, and the payment button
            // list is parsed from the "payment_buttons" value; showSettings then caches all six
            // and may start the product request.
            showSettings(KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(),
                    "premium_headertxt"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(),
                            "monthly_desc"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(),
                            "msubscr_desc"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(),
                            "sms_price_desc"),
                    KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(),
                            "premium_price"),
                    PaymentButton.parseArray(KeyValue.getValue(((SettingsResponse) response.getResult()).getItems(),
                            "payment_buttons")));
        } else {
            // A non-ok settings response goes to the shared error handler; the screen keeps the
            // values it already shows.
            errorHandler.handleError(response);
        }
    }

    private void onProductsLoaded(String smsPriceDescription, String premiumPrice,
                                  List<PaymentButton> paymentButtons, BaseResponse response) {
        if (response.isOk()) {
            // Only products with a price above zero get buttons. The cast assumes
            // ListStream.toList returns an ArrayList, which putParcelableArrayList in onSaveInstanceState needs.
            products = (ArrayList<Product>) ListStream.of(((ItemsResponse<Product>) response.getResult()).getItems())
                    .filter(product -> product.getPrice() > 0.0).toList();
            // For items priced 0.0, 2.5 and 5.0, products keeps the last two, and each of them
            // gets one row per payment button.
            showProducts(products, smsPriceDescription, premiumPrice, paymentButtons);
        } else {
            // A non-ok product response shows the retry button, the same as a request error.
            showError();
        }
    }

    private void onProductsError(Throwable throwable) {
        CrashReporter.logException(throwable);
        showError();
    }

    /**
     * Retries with the texts and buttons now cached in preferences, which showSettings last wrote;
     * the progress shows until showProducts or showError hides it again.
     */
    private void onRetryClicked(View v) {
        setProgressVisible(true);
        loadProducts(state.getSubscriptionPaymentButtons(),
                state.getSubscriptionSmsPriceDescription(), state.getSubscriptionPremiumPrice());
    }

    public static SubscriptionChooseFragment newInstance() {
        return new SubscriptionChooseFragment();
    }

    /**
     * Sets the title, fills both descriptions and caches all six values in preferences, so the
     * next onActivityCreated starts from them.
     */
    private void showSettings(String infoTitle, String monthDescription, String subDescription,
                              String smsPriceDescription, String premiumPrice,
                              List<PaymentButton> paymentButtons) {
        navigator.setTitle(infoTitle);

        getInfoBinding().monthDescription.setText(monthDescription);
        getInfoBinding().subscriptionDescription.setText(subDescription);

        state.setSubscriptionInfoTitle(infoTitle);
        state.setMonthPaymentDescription(monthDescription);
        state.setSubscriptionPaymentDescription(subDescription);
        state.setSubscriptionSmsPriceDescription(smsPriceDescription);
        state.setSubscriptionPremiumPrice(premiumPrice);
        state.setSubscriptionPaymentButtons(paymentButtons);

        // A null or empty button list skips the product request and leaves the controls as they
        // are.
        if (paymentButtons != null && paymentButtons.size() > 0) {
            loadProducts(paymentButtons, smsPriceDescription, premiumPrice);
        }
    }

    /**
     * Replaces every button with a single error button whose click calls onRetryClicked, hides the
     * progress and applies the same side padding as showProducts.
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
     * Rebuilds the buttons grouped by product: two products and three payment buttons give six
     * rows, the three for the first product first. A null product list leaves the controls and
     * progress untouched.
     */
    private void showProducts(List<Product> products, String smsPriceDescription,
                              String premiumPrice, List<PaymentButton> paymentButtons) {
        if (products != null) {
            clearButtons();

            for (Product product : products) {
                for (PaymentButton button : paymentButtons) {
                    addPaymentButton(product, smsPriceDescription, premiumPrice, button);
                }
            }

            setProgressVisible(false);

            getControlsBinding().container.setPadding(horizontalPadding, 0,
                    horizontalPadding, 0);
        }
    }

    /**
     * Marks the instance as restored once settings have loaded, so onActivityCreated skips the settings fetch on recreation. A null
     * products list is saved as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("state.products", products);
        outState.putBoolean("state.info", settingsLoaded);
        super.onSaveInstanceState(outState);
    }
}
