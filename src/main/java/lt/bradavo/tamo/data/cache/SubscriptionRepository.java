package lt.bradavo.tamo.data.cache;

import g.e.b.c;

import j.a.a.a.b.b;
import j.a.a.b.a0;
import j.a.a.b.i_2;
import j.a.a.b.o_2;
import j.a.a.b.x;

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

    public synchronized i_2<SubscriptionState> subscriptionState(a0<SubscriptionState, SubscriptionState> loadingPolicy, boolean forceRefresh) {
        return cached(
                hashKey(SubscriptionRepository.class),
                request -> fetchWithPolicy(loadingPolicy, request),
                forceRefresh
        );
    }

    private o_2 fetchWithPolicy(a0 <SubscriptionState, SubscriptionState> loadingPolicy, c<SubscriptionState> request) {
        return loadState(loadingPolicy).Z();
    }

    /**
     * A non-negative impersonated level overrides the server; 1 means premium, any other value
     * means limited.
     */
    private synchronized i_2<SubscriptionState> loadState(a0<SubscriptionState, SubscriptionState> loadingPolicy) {
        SubscriptionState currentState = localState();
        if (currentState != null) {
            storeState(currentState);
            return i_2.A(currentState);
        }

        // A failure falls back to limited; if nothing is emitted, the stored state is used.
        return subscriptionType()
                .l(this::stateForType)
                .e(loadingPolicy)
                .v(j.a.a.l.a.b())
                .o(b.b())
                .p(error -> SubscriptionState.limited())
                .h(this::storeState)
                .w()
                .N(storedState());
    }

    private x<SubscriptionState> stateForType(SubscriptionTypeResponse type) {
        // The free type is mapped to PREMIUM.
        if (type.isFree()) {
            return x.m(SubscriptionState.builder()
                    .status(SubscriptionState.Status.PREMIUM)
                    .build());
        }
        return fetchSubscriptionState();
    }

    private x<SubscriptionState> fetchSubscriptionState() {
        return activeSubscriptions()
                .n(this::stateFromList);
    }

    /**
     * 5 seconds, much shorter than the default minute.
     */
    @Override
    protected int ttl(int key) {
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
        if (level < 0) {
            return null;
        }
        return SubscriptionState.builder()
                .status(level == 1 ? SubscriptionState.Status.PREMIUM : SubscriptionState.Status.LIMITED)
                .build();
    }

    private x<SubscriptionTypeResponse> subscriptionType() {
        return subscriptionApi.getSubscriptionType(prefs.getDecodedAuthToken())
                .n(BaseResponse::getResult);
    }

    /**
     * The first active subscription wins; a trial gives TRIAL, anything else PREMIUM, and none
     * gives limited.
     */
    private SubscriptionState stateFromList(List<Subscription> subscriptions) {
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

    private x<List<Subscription>> activeSubscriptions() {
        return subscriptionList()
                .l(list -> i_2.w(list).r(Subscription::isActive).Y());
    }

    /**
     * A reply that is not ok counts as no subscriptions.
     */
    private x<List<Subscription>> subscriptionList() {
        return subscriptionApi.getUserSubscriptions(prefs.getDecodedAuthToken())
                .n(r -> r.isOk() ? r.getResult().getItems() : Collections.emptyList());
    }
}
