/*
 * Runs the SMS payment screen for a product passed in the arguments. On a fresh screen it asks the
 * payment API to create a payment, and the reply moves the screen through an integer state.
 * setState both renders that state and records it, and the state and returned order id are saved
 * so a recreated fragment redraws without a new request. Each state replaces the texts and the
 * single action button. Buttons dispatch an SMS send or a subscription check through
 * ActionDispatcher, and replies are handled in onAction while the fragment is resumed.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.ActionButtonBase;
import lt.bradavo.tamo.databinding.BaseContainerBinding;
import lt.bradavo.tamo.databinding.ContentBinding2;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.other.Product;
import lt.bradavo.tamo.models.other.Sms;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.PaymentResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class SubscriptionStartFragment extends HiltSubscriptionStartFragment implements DispatcherSubscription.ActionListener {

    /**
     * These five fields are written from outside the class, one by each setter in
     * SubscriptionStartFragmentInjector. They must be set before onActivityCreated, which uses
     * config and tracker straight away.
     */
    protected ActivityTitleHelper tracker;
    protected AppPreferences config;
    protected MessageApi paymentApi;
    protected CachedRepository errorHandler;
    protected ActionDispatcher dispatcher;

    // Value
    // 0 none, 1 loaded, 2 only member, 3 exists, 4 not activated, 5 error
    private int state = 0;
    /**
     * Read from the "extra.product" argument in onActivityCreated. State 1 builds all its texts
     * from it, and retryPayment needs it non-null.
     */
    private Product product;
    /**
     * Id of the created payment; it ends the SMS body, so it is saved with the state and the same
     * text can be rebuilt after recreation.
     */
    private long orderId;

    /**
     * Built from getContext() in onActivityCreated; only addControl uses it.
     */
    private LayoutInflater layoutInflater;
    ContentBinding2 binding;
    /**
     * Listener registration taken in onResume and released in onPause.
     */
    private DispatcherSubscription dispatchRegistration;

    public SubscriptionStartFragment() {
        super();
    }

    private void addControl(String text, View.OnClickListener listener2) {
        // Inflated with attachToRoot false and added explicitly below, so each call appends one
        // button after any already in the container.
        ActionButtonBase bind = DataBindingUtil.inflate(layoutInflater, R.layout.layout_subscription_control, getControlsBinding().container, false);
        bind.actionButton.setText(text);
        bind.actionButton.setAllCaps(true);
        bind.actionButton.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(getContext(), R.color.primary)));
        bind.actionButton.setOnClickListener(listener2);

        getControlsBinding().container.addView(bind.getRoot());
    }

    /**
     * Every show*State method calls this before its single addControl, so a state change leaves
     * one button instead of stacking them.
     */
    private void clearControls() {
        getControlsBinding().container.removeAllViews();
    }

    /**
     * ---- Action -------
     */

    private void requestPayment(long productId, long priceId) {
        // The spinner is hidden again in handlePaymentError and in the ok branch of
        // handlePaymentResponse. The request is added to the inherited subscriptions collection.
        setLoading(true);
        subscriptions.add(paymentApi.createPayment(productId, priceId)
                .compose(RetryTransformers.getRetryTransformer())
                .subscribe(this::handlePaymentResponse, this::handlePaymentError));
    }

    private BaseContainerBinding getControlsBinding() {
        // Valid only after onActivityCreated has inflated the view stub. The cast assumes the
        // stub's binding is a BaseContainerBinding.
        return (BaseContainerBinding) binding.contentContainer.getBinding();
    }

    /**
     * --------- Events ----------------
     */

    private void handlePaymentResponse(BaseResponse response) {
        // Only an ok response reaches applyPaymentResult. Any other response goes to the error
        // handler without a state change.
        if (response.isOk()) {
            applyPaymentResult((BaseResponse<PaymentResponse>) response);
            setLoading(false);
        } else {
            errorHandler.handleError(response);
        }
    }

    private void handlePaymentError(Throwable throwable) {
        // The failure is logged and passed on as null. applyPaymentResult ignores null, so the
        // screen keeps its state with the spinner hidden.
        CrashReporter.logException(throwable);

        applyPaymentResult(null);
        setLoading(false);
    }

    private void retryPayment(View view) {
        // Reached from the retry button of state 5. It repeats the request with the same product
        // and price ids.
        requestPayment(product.getId(), product.getPriceId());
    }

    private boolean hasTelephony() {
        // Consulted in setState(1) to choose between a send button and a manual send-then-check
        // screen.
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    private void onCheckSmsClicked(View clickView) {
        showMessageRes(R.string.sendSMS_waiting_dialog);

        // The check's answer is handled later in onAction as "subscription.result".
        dispatcher.dispatch(Action.of("subscription.check"));
    }

    private void onCheckExistsClicked(View clickView) {
        showMessageRes(R.string.sendSMS_waiting_dialog);

        dispatcher.dispatch(Action.of("subscription.check"));
    }

    private void onCheckNotActivatedClicked(View clickView) {
        showMessageRes(R.string.sendSMS_waiting_dialog);

        dispatcher.dispatch(Action.of("subscription.check"));
    }

    private void sendSms(String smsBody, View clickView) {
        // Sends to the product's SMS number with the body captured when state 1 was drawn.
        // onAction handles the "sms.callback.*" actions.
        dispatcher.dispatch(Action.withData("sms.send", Sms.create(product.getSmsNumber(), smsBody)));
    }

    private void onCheckNoTelephonyClicked(View clickView) {
        showMessageRes(R.string.sendSMS_waiting_dialog);

        dispatcher.dispatch(Action.of("subscription.check"));
    }

    public static SubscriptionStartFragment newInstance() {
        return new SubscriptionStartFragment();
    }

    /**
     * Without a product under "extra.product", no payment is requested and setState finds nothing
     * to draw for state 0.
     */
    public static SubscriptionStartFragment newInstance(Bundle args) {
        SubscriptionStartFragment fragment = new SubscriptionStartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showErrorState() {
        binding.toView.setText(getString(R.string.payment_sms_title_error));
        binding.headerView.setText(getString(R.string.payment_sms_subtitle_error));
        // The error states show title and header but hide the SMS body field.
        setTextVisibility(true, false, true);

        clearControls();
        addControl(getString(R.string.payment_sms_retry), this::retryPayment);
    }

    private void showChildErrorState() {
        binding.toView.setText(getString(R.string.payment_sms_title_error_child));
        binding.headerView.setText(getString(R.string.payment_sms_subtitle_error_child));
        setTextVisibility(true, false, true);

        clearControls();
        addControl(getString(R.string.payment_sms_check), this::onCheckSmsClicked);
    }

    private void showExistsErrorState() {
        binding.toView.setText(getString(R.string.payment_sms_title_error_exists));
        binding.headerView.setText(getString(R.string.payment_sms_subtitle_error_exists));
        setTextVisibility(true, false, true);

        clearControls();
        addControl(getString(R.string.payment_sms_check), this::onCheckExistsClicked);
    }

    private void showNotActivatedErrorState() {
        binding.toView.setText(getString(R.string.payment_sms_title_error_not_activted));
        binding.headerView.setText(getString(R.string.payment_sms_subtitle_error_not_actvated));
        setTextVisibility(true, false, true);

        clearControls();
        addControl(getString(R.string.payment_sms_check), this::onCheckNotActivatedClicked);
    }

    private void showSmsPaymentState() {
        // The SMS body joins the product description and orderId with " " as the separator, so it
        // changes with each created payment.
        String smsBody = StringUtils.joinNonEmptyArray(" ", product.getDescription(), String.valueOf(orderId));

        binding.toView.setText(String.format(getString(R.string.payment_sms_title), product.getSmsNumber()));
        binding.fromView.setText(smsBody);
        binding.headerView.setText(product.getPriceDescription());
        // The six arguments must match the placeholders of subscription_rules_description in
        // order: number, description, price twice, number, bare code.
        binding.typeView.setText(String.format(getString(R.string.subscription_rules_description), product.getSmsNumber(),
                product.getDescription(), product.getPremiumPrice(), product.getPremiumPrice(),
                product.getSmsNumber(), product.getBareSmsCode()));
        setTextVisibility(true, true, true);

        clearControls();
        // The lambda captures smsBody, so the button sends exactly the text shown in fromView.
        addControl(getString(R.string.payment_sms_send), (view) -> sendSms(smsBody, view));
    }

    private void showNoTelephonyState() {
        String smsBody = StringUtils.joinNonEmptyArray(" ", product.getDescription(), String.valueOf(orderId));

        binding.toView.setText(String.format(getString(R.string.payment_sms_title_no_telephony), product.getSmsNumber()));
        binding.fromView.setText(smsBody);
        binding.headerView.setText(product.getPriceDescription());
        binding.typeView.setText(String.format(getString(R.string.subscription_rules_description), product.getSmsNumber(),
                product.getDescription(), product.getPremiumPrice(), product.getPremiumPrice(),
                product.getSmsNumber(), product.getBareSmsCode()));
        setTextVisibility(true, true, true);

        clearControls();
        // With no telephony there is no send button; the user sends the SMS some other way and
        // then taps check.
        addControl(getString(R.string.payment_sms_check), this::onCheckNoTelephonyClicked);
    }

    private void applyPaymentResult(BaseResponse<PaymentResponse> response) {
        // Null, as passed from handlePaymentError, leaves state and screen untouched.
        if (response != null) {
            if (response.isOk()) {
                // Stored before setState(1) because showSmsPaymentState puts orderId into the SMS
                // body.
                this.orderId = response.getResult().getId();

                setState(1);
            } else {
                // Server messages are compared as exact strings: the active-payment text maps to
                // 3, the permission text to 2, and any other wording, even slightly different, to
                // 5.
                if ("Subscribe bill has an active payment. Paying with another price or created by another user.".equals(response.getErrorMessage())) {
                    setState(3);
                } else if ("In the role lacks permission.".equals(response.getErrorMessage())) {
                    setState(2);
                } else {
                    setState(5);
                }
            }
        }
    }

    private void setState(int state) {
        switch (state) {
            case 1:
                // Examples: setState(1) on a phone shows the send button, on a tablet without
                // telephony the check-only variant.
                if (hasTelephony()) {
                    showSmsPaymentState();
                } else {
                    showNoTelephonyState();
                }
                break;
            case 2:
                showChildErrorState();
                break;
            case 3:
                showExistsErrorState();
                break;
            case 4:
                showNotActivatedErrorState();
                break;
            case 5:
                showErrorState();
                break;
            // 0 and any unknown value draw nothing but are still recorded below.
            default:
                break;
        }

        // Recorded after rendering; this is the value saved under "state.status".
        this.state = state;
    }

    private void setLoading(boolean loading) {
        binding.sectionInclude.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void setTextVisibility(boolean title, boolean subtitle, boolean header) {
        // Arguments map to title (toView), subtitle (fromView) and header (headerView).
        binding.toView.setVisibility(title ? View.VISIBLE : View.GONE);
        binding.fromView.setVisibility(subtitle ? View.VISIBLE : View.GONE);
        binding.headerView.setVisibility(header ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "sms.callback.init":
                showMessageRes(R.string.sending);
                break;
            case "sms.callback.result":
                refreshHost();

                // Unboxing requires a Boolean payload; null or another type throws. Only true
                // starts the subscription check.
                boolean smsSent = (boolean) action.getData();
                if (smsSent) {
                    showMessageRes(R.string.sendSMS_waiting_dialog);
                    dispatcher.dispatch(Action.of("subscription.check"));
                }
                break;
            case "subscription.result":
                // false shows the not-activated state 4; true keeps the current state and only
                // refreshes the host.
                boolean result = (boolean) action.getData();
                if (!result) {
                    setState(4);
                }

                refreshHost();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before setState below, because addControl inflates with it.
        layoutInflater = LayoutInflater.from(getContext());

        // load payment controls
        binding.contentContainer.getViewStub().setLayoutResource(R.layout.layout_payment_controls);
        // Inflating the stub creates the container that getControlsBinding casts, and every state
        // render depends on it.
        binding.contentContainer.getViewStub().inflate();

        // update title
        final String infoTitle = config.getSubscriptionInfoTitle();
        tracker.setTitle(infoTitle);

        setLoading(false);
        // Restores what onSaveInstanceState wrote. Missing keys leave state and orderId at 0.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("state.status")) {
                state = savedInstanceState.getInt("state.status");
            }

            if (savedInstanceState.containsKey("state.order.id")) {
                orderId = savedInstanceState.getLong("state.order.id");
            }
        }

        // read args
        Bundle args = getArguments();
        if (args != null) {
            this.product = args.getParcelable("extra.product");

            // A payment is requested only on a fresh screen. For example, after a restore with
            // state 1 and orderId 42 the request is skipped, and setState(1) rebuilds the body
            // ending in 42.
            if (product != null && state == 0) {
                requestPayment(product.getId(), product.getPriceId());
            }
        }

        // Redraws the restored state. With state 0 nothing is drawn, and the asynchronous payment
        // reply sets the state later.
        setState(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_start, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("state.status", state);
        outState.putLong("state.order.id", orderId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and releasing in onPause limits action handling to the resumed period.
        dispatchRegistration = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onPause() {
        // Skips unsubscribing when nothing was registered or the registration has already ended.
        if (dispatchRegistration != null) {
            if (dispatchRegistration.isSubscribed()) {
                dispatchRegistration.unsubscribe();
            }
        }

        super.onPause();
    }
}
