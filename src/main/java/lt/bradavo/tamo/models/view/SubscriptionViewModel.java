/*
 * Tracks subscription state for screens in a single MutableLiveData fed by streams from the
 * subscription repository. getSubscriptionState creates the LiveData on its first call and starts
 * a fetch. Each fetch subscribes to the repository, adds that subscription to a
 * CompositeDisposable, and passes every emitted state through updateState, which filters what
 * reaches observers. onCleared disposes all of those subscriptions.
 */
package lt.bradavo.tamo.models.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.SingleTransformer;

import lt.bradavo.tamo.api.RetryWithBackoffV2;
import lt.bradavo.tamo.data.cache.SubscriptionRepository;
import lt.bradavo.tamo.models.state.SubscriptionState;

public class SubscriptionViewModel extends ViewModel {
    private final CompositeDisposable disposable;
    private final SubscriptionRepository subscriptionRepository;
    private MutableLiveData<SubscriptionState> subscriptionState;

    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.disposable = new CompositeDisposable();
    }

    public synchronized LiveData<SubscriptionState> fetchSubscriptionState() {
        // Default fetch: retries through RetryWithBackoffV2.withMaxRetries(3) and does not force.
        return fetchSubscriptionState(source -> source.retryWhen(RetryWithBackoffV2.withMaxRetries(3)), false);
    }

    public synchronized LiveData<SubscriptionState> fetchSubscriptionState(SingleTransformer<SubscriptionState, SubscriptionState> transformer, boolean force) {
        disposable.add(subscriptionRepository.subscriptionState(transformer, force)
                .doOnNext(this::updateState)
                .subscribe());
        return getSubscriptionState();
    }

    private void updateState(SubscriptionState subscriptionState) {
        // UNKNOWN states are dropped, so observers never see them and the last published state
        // stays in place.
        if (subscriptionState.getStatus() == SubscriptionState.Status.UNKNOWN) {
            return;
        }

        // only publish when the status actually changes
        LiveData<SubscriptionState> currentSubscriptionState = this.subscriptionState;
        if (    currentSubscriptionState != null
                && (   currentSubscriptionState.getValue() == null
                    || subscriptionState.getStatus() != this.subscriptionState.getValue().getStatus())) {
            // Set directly: the repository delivers its states on the main thread.
            this.subscriptionState.setValue(subscriptionState);
        }
    }

    public synchronized LiveData<SubscriptionState> getSubscriptionState() {
        // The field is assigned before the fetch, so the nested getSubscriptionState call inside
        // fetchSubscriptionState finds it set and returns instead of fetching again. Java's
        // reentrant monitors let these synchronized calls nest.
        if (this.subscriptionState == null) {
            this.subscriptionState = new MutableLiveData<>();
            this.fetchSubscriptionState();
        }
        return this.subscriptionState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the composite cancels every repository subscription, so no further states
        // reach updateState.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
