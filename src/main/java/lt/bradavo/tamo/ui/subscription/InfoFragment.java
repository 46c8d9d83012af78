/*
 * Shows the subscription trial promo and lets the user go on to content or open an info link.
 * onCreateView inflates the layout; onActivityCreated inflates the info and trial stubs and wires
 * their clicks. It then picks header, days and price from stored preferences, overridden per key
 * by the arguments, and draws them at once while loadPremiumSettings fetches fresh values. A
 * successful reply goes through showPromo, which stores the values back into preferences and
 * redraws the title and footer. The continue button dispatches open.content on the shared
 * dispatcher.
 */
package lt.bradavo.tamo.ui.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.BaseInfoControlsBinding;
import lt.bradavo.tamo.databinding.ButtonFrameBinding;
import lt.bradavo.tamo.databinding.InfoBaseBinding;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryTransformers;
import lt.bradavo.tamo.data.CachedRepository;

public class InfoFragment extends HiltManagedInfoFragment {
    
    /**
     * Assigned in onCreateView; every stub access below assumes the view has been created.
     */
    BaseInfoControlsBinding binding;

    /**
     * This field and the four below are filled by InfoFragmentMembersInjector during attach,
     * before onActivityCreated reads them.
     */
    protected ActivityTitleHelper navigator;

    protected MessageApi service;

    protected ActionDispatcher dispatcher;

    protected AppPreferences settings;

    protected CachedRepository errorHandler;
    
    private void clearPromo() {}
    
    private void loadPremiumSettings() {
        // Requests exactly the three keys that onSettingsLoaded reads; the retry transformer
        // repeats failed calls, and the subscription is tracked in the inherited subscriptions
        // collection.
        subscriptions.add(service.getSettings(Arrays.asList("premium_headertxt", "premium_days", "premium_price"))
            .compose(RetryTransformers.getRetryTransformer())
            .subscribe((BaseResponse<SettingsResponse> result) -> onSettingsLoaded(result), (Throwable throwable) -> onSettingsError(throwable)));
    }
    
    private void onSettingsLoaded(BaseResponse<SettingsResponse> result) {
        // A non-ok reply goes to errorHandler and leaves the promo drawn from cached or argument
        // values.
        if (result.isOk()) {
            SettingsResponse settings;
            String message;
            
            settings = result.getResult();

            message = settings.getValue("premium_headertxt");
            showPromo(message, settings.getValue("premium_days"), settings.getValue("premium_price"));
        }
        else errorHandler.handleResponseError(result);
    }
    
    private void onSettingsError(Throwable throwable) {
        // Only logs the failure; the promo already on screen stays as it is.
        CrashReporter.logException(throwable);
        clearPromo();
    }
    
    private void onContinueClicked(View view) {
        // SubscriptionActivity reacts to this action by starting ContentActivity and finishing
        // itself.
        dispatcher.dispatch(Action.create("open.content"));
    }
    
    private void onInfoClicked(View view) {
        String url;
        
        url = getString(R.string.info_url);
        openLink(url);
    }
    
    public static InfoFragment newInstance(Bundle args) {
        InfoFragment instance;
        
        instance = new InfoFragment();
        // Arguments may carry premium_headertxt, premium_days and premium_price, which take
        // precedence over stored values in onActivityCreated.
        instance.setArguments(args);
        
        return instance;
    }

    private void showPromo(String info, String days, String price) {
        // Persisting the values means the next onActivityCreated starts from the last server
        // reply, even before the new request completes.
        settings.setSubscriptionInfoTitle(info);
        settings.setSubscriptionTrialDays(days);
        settings.setSubscriptionInfoPrice(price);
        
        navigator.setTitle(info);
        ((InfoBaseBinding) binding.infoStub.getBinding()).primaryText.setText(String.format(getString(R.string.trial_promo_footer), days, price));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        String info, days, price;
        Bundle args;
        
        super.onActivityCreated(savedInstanceState);
        
        // The layout resource must be set before inflate; the stub bindings only exist after
        // inflation, so the listener lines below depend on this order.
        binding.infoStub.getViewStub().setLayoutResource(R.layout.layout_subscription_info);
        binding.trialStub.getViewStub().setLayoutResource(R.layout.layout_trial_controls);

        binding.infoStub.getViewStub().inflate();
        binding.trialStub.getViewStub().inflate();
        ((ButtonFrameBinding) binding.trialStub.getBinding()).button.setOnClickListener((View view) -> onContinueClicked(view));

        ((InfoBaseBinding) binding.infoStub.getBinding()).secondaryText.setOnClickListener((View view) -> onInfoClicked(view));
        
        args = getArguments();
        
        info = settings.getSubscriptionInfoTitle();
        days = settings.getSubscriptionTrialDays();
        price = settings.getSubscriptionInfoPrice();
        
        // Per-key override: with stored days "7" and arguments holding only premium_days "14", the
        // screen shows 14 with the stored header and price. A key present with a null value
        // overrides the stored value with null.
        if (args != null) {
            if (args.containsKey("premium_headertxt")) info = args.getString("premium_headertxt");
            if (args.containsKey("premium_days")) days = args.getString("premium_days");
            if (args.containsKey("premium_price")) price = args.getString("premium_price");
        }
        
        // The request is only started here; showPromo below draws the cached values right away,
        // and a later successful reply redraws them.
        loadPremiumSettings();
        showPromo(info, days, price);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        
        // The view is inflated without attaching to container, because the fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        view = binding.getRoot();
        
        return view;
    }

}
