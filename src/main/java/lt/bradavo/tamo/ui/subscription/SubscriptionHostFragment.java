/*
 * Hosts the subscription pages in one child container and switches between them in response to
 * dispatched actions. onActivityCreated picks the page from saved state or the "extra.page"
 * argument, reattaches child fragments the FragmentManager restored, and shows it; later pages
 * come from onAction, which maps action names to page names. Each page is created once per host
 * and cached in a field, and its fragment tag is the page name, which is how the current page is
 * saved and restored. Opening any non-trial page refreshes the subscription state, and a
 * "subscription.check" action starts a delayed premium check whose outcome is dispatched as
 * "subscription.result".
 */
package lt.bradavo.tamo.ui.subscription;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.concurrent.TimeUnit;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.RetryWithBackoffV2;
import lt.bradavo.tamo.screens.BaseFragment;
import lt.bradavo.tamo.databinding.FrameImageBinding;
import lt.bradavo.tamo.models.other.Sms;
import lt.bradavo.tamo.models.state.SubscriptionState;
import lt.bradavo.tamo.models.view.SubscriptionViewModel;
import lt.bradavo.tamo.ui.content.ReadyCheck;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class SubscriptionHostFragment extends HiltSubscriptionHostFragment implements DispatcherSubscription.ActionListener, ReadyCheck {

    protected ActionDispatcher dispatcher;
    /**
     * Obtained in onActivityCreated; every refresh and premium check goes through it.
     */
    private SubscriptionViewModel viewModel;
    /**
     * Page instances cached by createPage, one per page name, and refilled by
     * bindExistingFragments after recreation.
     */
    private SubscriptionFragment paymentMethodFragment;
    private SubscriptionInfoFragment infoFragment;
    private SubscriptionChooseFragment chooseFragment;
    private SubscriptionWebPayFragment webPayFragment;
    private SubscriptionStartFragment startFragment;
    private PaymentFragment paymentFragment;
    private InfoFragment trialFragment;
    /**
     * Kept from onStart so onStop can end the subscription.
     */
    private DispatcherSubscription actionListener;

    /**
     * Replaces the container content. The fragment tag is the page name, which currentPageName and
     * bindExistingFragments read back. The transaction is committed with commit().
     */
    private void showPage(BaseFragment fragment, String tag, boolean addToBackStack, boolean animate) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The four animations cover entering and exiting pages, plus the reverse pair used when
        // the entry is popped.
        if (animate) {
            transaction.setCustomAnimations(R.anim.enter_right_to_left,
                    R.anim.exit_right_to_left,
                    R.anim.enter_left_to_right,
                    R.anim.exit_left_to_right);
        }
        transaction.replace(R.id.container,
                fragment, tag);
        // Popping this entry undoes the replace and brings back the page it replaced; isReady pops
        // these entries.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    private void refreshSubscription() {
        viewModel.fetchSubscriptionState();
    }

    /**
     * Passes subscribeToState, with a true flag, to the view model's fetch; the function turns a
     * state Single into the delayed premium check below.
     */
    private void loadSubscriptionState() {
        viewModel.fetchSubscriptionState(state -> {
            return subscribeToState(state);
        }, true);
    }

    /**
     * Reads the tag of the fragment now in the container, which showPage set to its page name;
     * with no fragment yet it falls back to the default page.
     */
    private String currentPageName() {
        final Fragment fragment = getChildFragmentManager()
                .findFragmentById(R.id.container);
        if (fragment != null) return fragment.getTag();
        return "page.subscription";
    }

    /**
     * Returns the cached instance for a page name, creating it on first request. Args only reach
     * the payment and start pages, and only when they are first created; the trial page always
     * takes the host's own arguments. Any unknown name falls through to the info page.
     */
    private BaseFragment createPage(String pageName, Bundle args) {
        switch (pageName) {
            case "page.subscription.payment.method":
                if (paymentMethodFragment == null)
                    paymentMethodFragment = SubscriptionFragment.newInstance();
                return paymentMethodFragment;
            case "page.subscription.choose":
                if (chooseFragment == null)
                    chooseFragment = SubscriptionChooseFragment.newInstance();
                return chooseFragment;
            case "page.payment":
                if (paymentFragment == null)
                    paymentFragment = args != null ?
                        PaymentFragment.newInstanceWithArgs(args) : PaymentFragment.newInstance();
                return paymentFragment;
            case "page.web.pay":
                if (webPayFragment == null)
                    webPayFragment = SubscriptionWebPayFragment.newInstance();
                return webPayFragment;
            case "page.subscription.start":
                if (startFragment == null)
                    startFragment = args != null ?
                        SubscriptionStartFragment.newInstance(args) : SubscriptionStartFragment.newInstance();
                return startFragment;
            case "page.trial":
                if (trialFragment == null)
                    trialFragment = InfoFragment.newInstance(this.getArguments());
                return trialFragment;
            case "page.subscription":
            default:
                if (infoFragment == null)
                    infoFragment = SubscriptionInfoFragment.newInstance();
                return infoFragment;
        }
    }

    /**
     * Waits five seconds before subscribing, then turns a non-premium state into an error so
     * retryWhen with RetryWithBackoffV2 resubscribes, each time again after the five-second delay.
     * A premium state dispatches "subscription.result" with true; an error that gets past the
     * retry policy dispatches it with false.
     */
    private SingleSource<SubscriptionState> subscribeToState(Single<SubscriptionState> state) {
        return state
                .delaySubscription(Flowable.timer(5L,
                        TimeUnit.SECONDS))
                .flatMap(state_ -> {
                    if (state_.isPremium())
                        return Single.just(state_);
                    else
                        return Single.error(new RuntimeException());
                })
                .retryWhen(RetryWithBackoffV2.withDelay(3, 20 * 1000))
                .doOnSuccess(this::onStateSuccess)
                .doOnError(this::onStateError);
    }

    private void onStateSuccess(SubscriptionState state) throws Throwable {
        dispatcher.dispatch(Action.withPayload("subscription.result", true));
    }

    private void onStateError(Throwable throwable) throws Throwable {
        dispatcher.dispatch(Action.withPayload("subscription.result", false));
    }

    public static SubscriptionHostFragment newInstance() {
        return new SubscriptionHostFragment();
    }

    /**
     * The bundle's "extra.page" selects the first page, and the trial page receives this same
     * bundle.
     */
    public static SubscriptionHostFragment newInstanceFromArgs(Bundle from) {
        final SubscriptionHostFragment fragment = new SubscriptionHostFragment();
        fragment.setArguments(from);
        return fragment;
    }

    /**
     * After recreation the child FragmentManager already holds the restored pages while these
     * fields start null; finding them by tag lets createPage return those instances instead of
     * building new ones.
     */
    private void bindExistingFragments() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (infoFragment == null)
            infoFragment = (SubscriptionInfoFragment)
                    fragmentManager.findFragmentByTag("page.subscription");
        if (paymentFragment == null)
            paymentFragment = (PaymentFragment)
                    fragmentManager.findFragmentByTag("page.payment");
        if (trialFragment == null)
            trialFragment = (InfoFragment)
                    fragmentManager.findFragmentByTag("page.trial");
        if (startFragment == null)
            startFragment = (SubscriptionStartFragment)
                    fragmentManager.findFragmentByTag("page.subscription.start");
        if (chooseFragment == null)
            chooseFragment = (SubscriptionChooseFragment)
                    fragmentManager.findFragmentByTag("page.subscription.choose");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FrameImageBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_base_subscription, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        // A missing argument bundle and a missing "extra.page" both fall back to
        // "page.subscription".
        final String page = getArguments() != null && getArguments().getString("extra.page") != null ?
                getArguments().getString("extra.page") : "page.subscription";
        // A saved page takes precedence over the argument page, so recreation reopens the page
        // shown last.
        final String currentPage = savedInstanceState != null && savedInstanceState.containsKey("state.current.page") ?
                savedInstanceState.getString("state.current.page") : page;
        // Must run before the page is opened, so a restored page is reused rather than replaced by
        // a fresh instance.
        bindExistingFragments();
        // Opened with null args and without a back stack entry or animation, so a page not found
        // by bindExistingFragments is created without arguments.
        openPageNoArgs(currentPage, false, false);
    }

    @Override
    public void onError(Throwable error) {

    }

    /**
     * The result of trySendSms picks the action: success dispatches "sms.callback.result" with
     * true, failure dispatches "sms.cannot.send" with no payload.
     */
    void sendSms(Sms sms) {
        if (trySendSms(sms.getNumber(), sms.getMessage())) {
            dispatcher.dispatch(Action.withPayload("sms.callback.result", true));
        } else {
            dispatcher.dispatch(Action.named("sms.cannot.send"));
        }
    }

    /**
     * Shows the page, then refreshes the subscription state unless the page is the trial page.
     */
    private void openPage(String pageName, Bundle args, boolean addToBackStack, boolean animate) {
        showPage(createPage(pageName, args), pageName, addToBackStack, animate);
        if (!"page.trial".equals(pageName)) {
            refreshSubscription();
        }
    }

    /**
     * Equivalent to openPage with null args.
     */
    private void openPageNoArgs(String pageName, boolean addToBackStack, boolean animate) {
        showPage(createPage(pageName, null), pageName, addToBackStack, animate);
        if (!"page.trial".equals(pageName)) {
            refreshSubscription();
        }
    }

    @Override
    public void onAction(Action action) {
        final String actionName = action.getName();
        final Bundle args = new Bundle();
        switch (actionName) {
            case "open.subscription.payment.method":
                openPage("page.subscription.payment.method", null, true, true);
                break;
            case "sms.send":
                sendSms((Sms) action.getPayload());
                break;
            case "subscription.check":
                loadSubscriptionState();
                break;
            case "open.subscription.start":
                args.putParcelable("extra.product",
                        (Parcelable) action.getPayload());
                openPage("page.subscription.start", args, true, true);
                break;
            case "open.payment":
                args.putParcelable("extra.product",
                        (Parcelable) action.getPayload());
                openPage("page.payment", args, true, true);
                break;
            case "open.subscription.web.pay":
                openPage("page.web.pay", null, true, true);
                break;
            case "open.subscription.choose":
                openPage("page.subscription.choose", null, true, true);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pops one page off the child back stack at once; true means a page was popped, false means
     * the back stack was empty.
     */
    @Override
    public boolean isReady() {
        return getChildFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the argument page, not the page now shown, so a host started on the trial page
        // never refreshes here even after moving to another page.
        final String page = getArguments() != null && getArguments().getString("extra.page") != null ?
                getArguments().getString("extra.page") : "page.subscription";
        if (!"page.trial".equals(page)) {
            refreshSubscription();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the shown page's tag for onActivityCreated to reopen.
        outState.putString("state.current.page", currentPageName());
        super.onSaveInstanceState(outState);
    }

    /**
     * Actions are received only between onStart and onStop, so actions dispatched while stopped are missed.
     */
    @Override
    public void onStart() {
        super.onStart();
        actionListener = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onStop() {
        // Skips unsubscribe when no listener exists or its subscription has already ended.
        if (actionListener != null && actionListener.isSubscribed())
            actionListener.unsubscribe();
        super.onStop();
    }
}
