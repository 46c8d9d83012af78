/*
 * Works out the user's subscription status and caches it under one key with a five-second time to
 * live. A non-negative impersonated access level from preferences decides the status without the
 * network. Otherwise the subscription type is fetched: a free type maps to PREMIUM, and other
 * types read the user's subscriptions, where the first active one gives TRIAL or PREMIUM and none
 * gives LIMITED. Resolved states are saved to preferences, and the stored state is emitted before
 * the network result.
 */
package lt.bradavo.tamo.data.cache;

import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.api.SubscriptionApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.Subscription;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.SubscriptionTypeResponse;
import lt.bradavo.tamo.models.state.SubscriptionState;

public class SubscriptionRepository extends CachedRepository {
    private final SubscriptionApi subscriptionApi;
    private final AppPreferences prefs;

    public SubscriptionRepository(SubscriptionApi subscriptionApi, AppPreferences prefs) {
        this.subscriptionApi = subscriptionApi;
        this.prefs = prefs;
    }

    public synchronized Flowable<SubscriptionState> subscriptionState(SingleTransformer<SubscriptionState, SubscriptionState> loadingPolicy, boolean forceRefresh) {
        // One fixed key serves all calls, so every caller shares one relay and a call's
        // loadingPolicy applies only when that call starts the fetch.
        return cached(
                hashKey(SubscriptionRepository.class),
                request -> fetchWithPolicy(loadingPolicy, request),
                forceRefresh
        );
    }

    private Observable fetchWithPolicy(SingleTransformer <SubscriptionState, SubscriptionState> loadingPolicy, Relay<SubscriptionState> request) {
        return loadState(loadingPolicy).toObservable();
    }

    private synchronized Flowable<SubscriptionState> loadState(SingleTransformer<SubscriptionState, SubscriptionState> loadingPolicy) {
        SubscriptionState currentState = localState();
        if (currentState != null) {
            storeState(currentState);
            return Flowable.just(currentState);
        }

        // loadingPolicy wraps the resolved state, and any error in the chain becomes LIMITED,
        // which is also stored. storedState() is read when this chain is built, so the first item
        // is whatever preferences held at that moment.
        return subscriptionType()
                .flatMap(this::stateForType)
                .compose(loadingPolicy)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> SubscriptionState.limited())
                .doOnSuccess(this::storeState)
                .toFlowable()
                .startWithItem(storedState());
    }

    private Single<SubscriptionState> stateForType(SubscriptionTypeResponse type) {
        if (type.isFree()) {
            return Single.just(SubscriptionState.builder()
                    .status(SubscriptionState.Status.PREMIUM)
                    .build());
        }
        return fetchSubscriptionState();
    }

    private Single<SubscriptionState> fetchSubscriptionState() {
        return activeSubscriptions()
                .map(this::stateFromList);
    }

    @Override
    protected int ttl(int key) {
        // Every key lives 5,000 ms, so a non-forced call within five seconds of a load returns the
        // relay without fetching.
        return 5000;
    }

    private void storeState(SubscriptionState state) {
        prefs.setSubscriptionState(state);
    }

    private SubscriptionState storedState() {
        return prefs.getSubscriptionState();
    }

    private SubscriptionState localState() {
        int level = prefs.getImpersonateAccessLevel();
        // A negative level means no impersonation and returns null; 1 gives PREMIUM, and any other
        // non-negative level, such as 0 or 2, gives LIMITED.
        if (level < 0) {
            return null;
        }
        return SubscriptionState.builder()
                .status(level == 1 ? SubscriptionState.Status.PREMIUM : SubscriptionState.Status.LIMITED)
                .build();
    }

    private Single<SubscriptionTypeResponse> subscriptionType() {
        return subscriptionApi.getSubscriptionType(prefs.getDecodedAuthToken())
                .map(BaseResponse::getResult);
    }

    private SubscriptionState stateFromList(List<Subscription> subscriptions) {
        // List order decides: the first active entry wins, giving TRIAL if it is a trial and
        // PREMIUM otherwise.
        if (subscriptions != null && !subscriptions.isEmpty()) {
            for (Subscription subscription : subscriptions) {
                if (subscription.isActive()) {
                    return SubscriptionState.builder()
                            .status(subscription.isTrial() ? SubscriptionState.Status.TRIAL : SubscriptionState.Status.PREMIUM)
                            .subscription(subscription)
                            .build();
                }
            }
        }

        return SubscriptionState.limited();
    }

    private Single<List<Subscription>> activeSubscriptions() {
        return subscriptionList()
                .flatMap(list -> Flowable.fromIterable(list).filter(Subscription::isActive).toList());
    }

    private Single<List<Subscription>> subscriptionList() {
        // A response that is not ok yields an empty list, which leads to LIMITED.
        return subscriptionApi.getUserSubscriptions(prefs.getDecodedAuthToken())
                .map(r -> r.isOk() ? r.getResult().getItems() : Collections.emptyList());
    }
}
