/*
 * Runs an SMS payment flow for the product passed in the arguments, as a small state machine held
 * in the int paymentState. onActivityCreated inflates the controls stub and restores state and
 * order id from saved state. If the state is still 0 and a product is present, it calls
 * requestPayment, whose reply passes through handlePaymentResult into setState. setState redraws
 * the title, subtitle and footer and replaces the single action button. While started, the
 * fragment listens on the dispatcher: check buttons post subscription.check, and onAction reacts
 * to subscription.result and the SMS callbacks.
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
import lt.bradavo.tamo.databinding.ActionButtonBase;
import lt.bradavo.tamo.databinding.BaseContainerBinding;
import lt.bradavo.tamo.databinding.PaymentBase;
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
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.data.CachedRepository;

public class PaymentFragment extends HiltFragmentBase implements DispatcherSubscription.ActionListener {
    
    /**
     * Assigned in onCreateView; everything that draws the screen needs it.
     */
    PaymentBase binding;
    
    protected ActivityTitleHelper navigator;
    
    protected MessageApi service;
    
    protected CachedRepository errorHandler;
    
    protected ActionDispatcher dispatcher;

    protected AppPreferences settings;
    
    /** Used as state */
    private long orderId;
    /**
     * 0 means nothing requested yet and draws nothing; 1 order created, 2 permission error, 3
     * active payment exists, 4 not activated, 5 other error, 6 SMS cannot be sent. It is saved
     * with orderId in onSaveInstanceState.
     */
    private int paymentState;
    
    /**
     * Read from the extra.product argument in onActivityCreated; retry, the SMS states and sending
     * all dereference it.
     */
    private Product product;
    /**
     * Created in onActivityCreated from getContext and used only by addControl to inflate buttons.
     */
    private LayoutInflater inflater;
    /**
     * Held between onStart and onStop so that onStop can unsubscribe.
     */
    private DispatcherSubscription subscriptionDispatcher;
    
    /**
     * Requires inflater and the inflated controls stub, both set in onActivityCreated.
     */
    private void addControl(String label, View.OnClickListener listener) {
        ActionButtonBase control;
        
        // Inflated with attachToParent false and then added explicitly below, so the new button
        // goes to the end of the container.
        control = DataBindingUtil.inflate(inflater, R.layout.layout_subscription_control, getControlsBinding().container, false);
        control.actionButton.setText(label);
        
        control.actionButton.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
        control.actionButton.setAllCaps(true);
        control.actionButton.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(getContext(), R.color.medium_blue)));
        control.actionButton.setOnClickListener(listener);
        
        getControlsBinding().container.addView(control.getRoot());
    }
    
    private void clearControls() {
        // Each show*State method calls this before addControl, so exactly one action button
        // remains after a state change.
        getControlsBinding().container.removeAllViews();
    }
    
    private void requestPayment(long serviceId, long priceId) {
        // The loading view is hidden again in onPaymentResponse for an ok reply and in
        // onPaymentError for a failure.
        setLoading(true);
        subscriptions.add(service.createPayment(serviceId, priceId)
            .compose(RetryTransformers.getRetryTransformer())
            .subscribe((BaseResponse<PaymentResponse> result) -> onPaymentResponse(result), (Throwable throwable) -> onPaymentError(throwable)));
    }
    
    private BaseContainerBinding getControlsBinding() {
        // The stub holds a binding only after onActivityCreated has inflated it; calling this any
        // earlier returns null.
        return ((BaseContainerBinding) binding.viewStubProxy.getBinding());
    }
    
    private boolean hasTelephony() {
        // Decides in setState whether an order is shown with a send button or a check button.
        return (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
    }
    
    private void onPaymentResponse(BaseResponse<PaymentResponse> result) {
        // Only ok replies reach handlePaymentResult from here; others are passed to errorHandler
        // and the current state is kept.
        if (result.isOk()) {
            handlePaymentResult(result);
            setLoading(false);
        }
        else errorHandler.handleResponseError(result);
    }
    
    private void onPaymentError(Throwable throwable) {
        CrashReporter.logException(throwable);
        
        // handlePaymentResult ignores null, so after a failed request the state does not change
        // and only the loading view is hidden.
        handlePaymentResult(null);
        setLoading(false);
    }
    
    private void onRetryClicked(View view) {
        // Repeats the payment request for the same product and price.
        requestPayment(product.getId(), product.getPriceId());
    }
    
    private void onSmsCheckClicked(View view) {
        // The reply arrives as a subscription.result action, which onAction handles by hiding this
        // message.
        showMessageRes(R.string.sendSMS_waiting_dialog);
        dispatcher.dispatch(Action.create("subscription.check"));
    }
    
    private void onExistsCheckClicked(View view) {
        showMessageRes(R.string.sendSMS_waiting_dialog);
        dispatcher.dispatch(Action.create("subscription.check"));
    }
    
    private void onNotActivatedCheckClicked(View view) {
        showMessageRes(R.string.sendSMS_waiting_dialog);
        dispatcher.dispatch(Action.create("subscription.check"));
    }
    
    private void onSendSmsClicked(String message, View view) {
        // Sends the order text to the product's SMS number; the outcome comes back as
        // sms.callback.init, sms.callback.result or sms.cannot.send actions.
        dispatcher.dispatch(Action.createWithData("sms.send", Sms.create(product.getSmsNumber(), message)));
    }
    
    private void onNoTelephonyCheckClicked(View view) {
        showMessageRes(R.string.sendSMS_waiting_dialog);
        dispatcher.dispatch(Action.create("subscription.check"));
    }
    
    public static PaymentFragment newInstance() {
        // Without arguments product stays null, so onActivityCreated never requests a payment.
        return new PaymentFragment();
    }
    
    public static PaymentFragment newInstanceWithArgs(Bundle args) {
        PaymentFragment instance;
            
        instance = new PaymentFragment();
        instance.setArguments(args);
        return instance;
    }
    
    private void showErrorState() {
        binding.titleText.setText(getString(R.string.payment_sms_title_error));
        binding.footerText.setText(getString(R.string.payment_sms_subtitle_error));
        // Error states hide the subtitle and show title, footer and a single button.
        setSectionsVisible(true, false, true);
        
        clearControls();
        addControl(getString(R.string.payment_sms_retry), (View view) -> onRetryClicked(view));
    }
    
    private void showChildErrorState() {
        binding.titleText.setText(getString(R.string.payment_sms_title_error_child));
        binding.footerText.setText(getString(R.string.payment_sms_subtitle_error_child));
        setSectionsVisible(true, false, true);
        
        clearControls();
        addControl(getString(R.string.payment_sms_check), (View view) -> onSmsCheckClicked(view));
    }
    
    private void showExistsState() {
        binding.titleText.setText(getString(R.string.payment_sms_title_error_exists));
        binding.footerText.setText(getString(R.string.payment_sms_subtitle_error_exists));
        setSectionsVisible(true, false, true);
        
        clearControls();
        addControl(getString(R.string.payment_sms_check), (View view) -> onExistsCheckClicked(view));
    }
    
    private void showNotActivatedState() {
        binding.titleText.setText(getString(R.string.payment_sms_title_error_not_activted));
        binding.footerText.setText(getString(R.string.payment_sms_subtitle_error_not_actvated));
        setSectionsVisible(true, false, true);
        
        clearControls();
        addControl(getString(R.string.payment_sms_check), (View view) -> onNotActivatedCheckClicked(view));
    }
    
    private void showSmsState() {
        String text;
        
        // The same text serves as the subtitle and as the SMS body, combining the product
        // description with the order id stored when the order was created.
        text = StringUtils.joinNonEmptyArray(" ", product.getDescription(), String.valueOf(orderId));

        // The payment_sms_title format receives the SMS number.
        binding.titleText.setText(String.format(getString(R.string.payment_sms_title), product.getSmsNumber()));
        binding.subtitleText.setText(text);
        binding.footerText.setText(product.getPriceDescription());
        setSectionsVisible(true, true, true);
        
        clearControls();
        // The lambda captures text, so the message sent always matches the subtitle on screen.
        addControl(getString(R.string.payment_sms_send), (View view) -> onSendSmsClicked(text, view));
    }
    
    private void showNoTelephonyState() {
        String text;
        
        // Uses the same number and text as the SMS state, but since this device cannot send, it
        // offers only a check button.
        text = StringUtils.joinNonEmptyArray(" ", product.getDescription(), String.valueOf(orderId));

        binding.titleText.setText(String.format(getString(R.string.payment_sms_title_no_telephony), product.getSmsNumber()));
        binding.subtitleText.setText(text);
        binding.footerText.setText(product.getPriceDescription());
        setSectionsVisible(true, true, true);
        
        clearControls();
        addControl(getString(R.string.payment_sms_check), (View view) -> onNoTelephonyCheckClicked(view));
    }
    
    /**
     * An ok reply stores the new order id and moves to state 1. Two server messages are matched by
     * exact text: the active-payment message gives 3 and the missing-permission message gives 2.
     * Any other error gives 5, and null changes nothing.
     */
    private void handlePaymentResult(BaseResponse<PaymentResponse> result) {
        if (result != null) {
            if (result.isOk()) {
                orderId = result.getResult().getId();
                setState(1);
            } else if ("Subscribe bill has an active payment. Paying with another price or created by another user.".equals(result.getErrorMessage())) {
                setState(3);
            } else if ("In the role lacks permission.".equals(result.getErrorMessage())) {
                setState(2);
            } else setState(5);
        }
    }

    private void setState(int state) {
        // Unknown codes and 0 draw nothing but are still recorded. State 1 checks telephony each
        // time, so a restored order may appear in either form.
        switch (state) {
            case 4:
                showNotActivatedState();
                break;
            case 1:
                if (hasTelephony()) showSmsState();
                else showNoTelephonyState();
                break;
            case 5:
                showErrorState();
                break;
            case 2:
                showChildErrorState();
                break;
            case 3:
                showExistsState();
                break;
            case 6:
                // Falls through into default, which only breaks, so state 6 behaves like a normal
                // case.
                showNoTelephonyState();
            default:
                break;
        }
        // Recorded after drawing, so onSaveInstanceState saves the state that is on screen.
        paymentState = state;
    }
    
    private void setLoading(boolean loading) {
        binding.loadingLayout.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void setSectionsVisible(boolean title, boolean subtitle, boolean footer) {
        binding.titleText.setVisibility(title ? View.VISIBLE : View.GONE);
        binding.subtitleText.setVisibility(subtitle ? View.VISIBLE : View.GONE);
        binding.footerText.setVisibility(footer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "subscription.result":
                // Unboxes the action data, which must be a non-null Boolean; false switches to the
                // not-activated screen, and true only hides the waiting message.
                if (!((Boolean) action.getData())) setState(4);
                hideMessage();
                break;
            case "sms.cannot.send":
                // Switches to the no-telephony layout, which offers a check in place of sending.
                setState(6);
                hideMessage();
                break;
            case "sms.callback.init":
                // Shows a sending message until sms.callback.result hides it.
                showMessageRes(R.string.sending);
                break;
            case "sms.callback.result":
                hideMessage();
                
                // A successful send starts a subscription check right away, as the check buttons
                // do.
                if ((boolean) action.getData()) {
                    showMessageRes(R.string.sendSMS_waiting_dialog);
                    dispatcher.dispatch(Action.create("subscription.check"));
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        String title;
        Bundle args;
        int state;
                
        super.onActivityCreated(savedInstanceState);
        
        // Must be set before any setState call, because addControl inflates with it.
        inflater = LayoutInflater.from(getContext());
        
        // The layout must be set before inflate; getControlsBinding returns a value only after
        // this.
        binding.viewStubProxy.getViewStub().setLayoutResource(R.layout.layout_payment_controls);
        binding.viewStubProxy.getViewStub().inflate();
        
        title = settings.getSubscriptionInfoTitle();
        navigator.setTitle(title);
        
        setLoading(false);
        
        // Starts from the current field, which is 0 on a new instance, and prefers saved values
        // when they exist.
        state = paymentState;
        
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("state.status")) state = savedInstanceState.getInt("state.status");
            if (savedInstanceState.containsKey("state.order.id")) orderId = savedInstanceState.getLong("state.order.id");
        }
        
        paymentState = state;
        
        args = getArguments();
        
        if (args != null) {
            product = args.getParcelable("extra.product");
            
            // Requests only in state 0. After recreation the restored state is non-zero, so no
            // second payment is created. First open example: state 0 with a product sends the
            // request, and an ok reply with id 1234 sets orderId to 1234 and state 1.
            if ((product != null) && (paymentState == 0))
                requestPayment(product.getId(), product.getPriceId());
        }
        
        // Draws the restored state; on a fresh request state 0 draws nothing until the reply
        // arrives.
        setState(paymentState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save state
        outState.putInt("state.status", paymentState);
        // Without this the order id would be lost on recreation, and the restored SMS text would
        // show the default 0.
        outState.putLong("state.order.id", orderId);
        
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Actions are handled only between onStart and onStop.
        subscriptionDispatcher = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onStop() {
        // Unsubscribing here stops onAction from touching the view after the fragment has stopped.
        if ((subscriptionDispatcher != null) && subscriptionDispatcher.isSubscribed()) subscriptionDispatcher.unsubscribe();
        super.onStop();
    }

    @Override
    public void onError(Throwable throwable) {
        // do nothing
    }

}
