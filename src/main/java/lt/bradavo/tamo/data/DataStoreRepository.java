/*
 * Base for repositories that fetch data with RxJava, keep it in Realm and report each outcome to a
 * request's listener as a DataStoreResponse. A network load runs executeRequest, which retries the
 * call, and then fetchNetwork, which extracts, optionally transforms and looks up the payload on
 * the io scheduler before delivering it on the main thread. loadLocal, loadFromCache and
 * loadLocalList instead query Realm and deliver synchronously. Deliveries decrement the request's
 * shared counter, and the decrement that reaches zero marks the response done. The save helpers
 * deduplicate incoming lists with a comparator, write them, and delete stored objects that the
 * list no longer contains.
 */
package lt.bradavo.tamo.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lt.bradavo.tamo.data.cache.CachedRepository;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.RealmTransactions;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryWithBackoff;
import lt.bradavo.tamo.ui.fragments.BaseStudentFragment;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class DataStoreRepository implements DataStoreClient {
    /**
     * True while a relogin started by login is in flight. While it is set, login ignores further
     * calls; onLoginSuccess and onLoginError clear it.
     */
    private Boolean syncing = Boolean.valueOf(false);
    /**
     * Holds every network and processing subscription. Once it is unsubscribed, it rejects
     * additions until createSubscriptions installs a new container.
     */
    protected CompositeSubscription subscriptions;
    protected MessageApi apiService;
    protected ActionDispatcher eventBus;
    /**
     * Request-key state addressed by model class and identifier. findId and findIdByKey read it,
     * fetchNetwork removes an entry after a successful fetch, and clearCacheKey invalidates one.
     */
    private RequestKeys idCache;
    protected FlagStore localStore;
    protected AppPreferences realmProvider;

    public DataStoreRepository(MessageApi apiService, FlagStore localStore, AppPreferences realmProvider, ActionDispatcher eventBus) {
        this.apiService = apiService;
        this.localStore = localStore;
        this.realmProvider = realmProvider;
        this.eventBus = eventBus;
        this.idCache = new RequestKeys(realmProvider);
        createSubscriptions();
    }

    /**
     * Must run again after cancelSubscriptions, because addSubscription throws once the container
     * is unsubscribed. The constructor calls it so a new repository accepts requests at once.
     */
    public void createSubscriptions() {
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Unsubscribes on the io scheduler, so this method returns before in-flight requests are
     * cancelled. The created Observable never emits, and any error is logged through
     * CrashReporter.
     */
    public void cancelSubscriptions() {
        Observable.create(subscriber -> unsubscribeAll(subscriber)).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(o -> {
        }, CrashReporter::logException);
    }

    private void unsubscribeAll(Subscriber subscriber) {
        if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
    }

    public void addSubscription(Subscription subscription) {
        if (this.subscriptions == null || this.subscriptions.isUnsubscribed()) {
            // Fails fast instead of adding to an unsubscribed CompositeSubscription, which would
            // unsubscribe the new subscription immediately.
            throw new RuntimeException("Error creating subscription, create() must be called first!");
        }
        this.subscriptions.add(subscription);
    }

    /**
     * Passes a null key, so the result comes from checkState's keyless case; findIdByKey is the
     * keyed variant.
     */
    protected int findId(int keyIndex, Class modelClass) {
        return this.idCache.checkState(keyIndex, modelClass, null);
    }

    protected int findIdByKey(int keyIndex, Class modelClass, String key) {
        return this.idCache.checkState(keyIndex, modelClass, key);
    }

    /**
     * Returns how many deliveries a request expects before its response counts as done: 2 for
     * counterType 3 and 1 for any other value. For type 3, the first isLastPending call moves 2 to
     * 1 and returns false; the second moves 1 to 0 and returns true.
     */
    protected AtomicInteger createCounter(int counterType) {
        int i = 1;
        if (counterType == 3) {
            i = 2;
        }
        return new AtomicInteger(i);
    }

    /**
     * Decrements and tests in one atomic step, so two threads cannot both see the same count. The
     * <= 0 test keeps reporting done if more deliveries arrive after zero. Local deliveries call
     * it only for notifiable requests, while fetchNetwork calls it whenever it emits.
     */
    protected boolean isLastPending(AtomicInteger counter) {
        return counter.decrementAndGet() <= 0;
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Deletes every object in the default Realm in one transaction. Login and logout use it to
     * wipe cached data.
     */
    public void clearAll() {
        getRealm().executeTransaction(realm -> realm.deleteAll());
    }

    /**
     * The network observable is retried through RetryWithBackoff with 3 as its limit, runs on the
     * io scheduler and is observed on the main thread. A response goes to fetchNetwork; an error
     * that remains after the retries goes to deliverError. Adding the subscription to the
     * container lets cancelSubscriptions stop it.
     */
    protected <R, E, T extends RealmObject> void executeRequest(QueryRequest<R, E, T> queryRequest) {
        addSubscription(queryRequest.getNetworkRequest().retryWhen(RetryWithBackoff.withMaxRetries(3)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> fetchNetwork(queryRequest, response), throwable -> deliverError(queryRequest, throwable)));
    }

    /**
     * Turns a BaseResponse into a DataStoreResponse. The mapping work runs on the io scheduler,
     * and the listener is called on the main thread only if the request is notifiable. Exceptions
     * thrown by the listener itself reach deliverNetworkError through Rx's onError path.
     */
    private void fetchNetwork(QueryRequest request, BaseResponse response) {
        addSubscription(Observable.create(new Observable.OnSubscribe<DataStoreResponse>() {
            @Override
            public void call(Subscriber<? super DataStoreResponse> subscriber) {
                try {
                    // On success, the payload is extracted, passed through the optional
                    // transformer and resolved by the local mapper against the model class, and
                    // then emitted.
                    if (response.isOk()) {
                        Object payload = request.getNetworkMapper().extract(response);
                        if (request.getTransformer() != null) {
                            payload = request.getTransformer().apply(payload);
                        }
                        Object result = request.getLocalMapper().lookup(request.getModelClass(), payload);
                        if (subscriber != null) {
                            subscriber.onNext(DataStoreResponse.successNetwork(result, isLastPending(request.getCounter())));
                        }
                        // The identifier's entry in idCache is removed only after a successful
                        // emit; the error paths leave it in place.
                        idCache.removeType(request.getModelClass(), request.getIdentifier());
                        return;
                    }
                    // handleError may start a relogin or dispatch the subscribe action before the
                    // error response is emitted. That response carries the server's error message.
                    handleError(response);
                    if (subscriber != null) {
                        subscriber.onNext(DataStoreResponse.errorNetwork(new RuntimeException(response.getErrorMessage()), isLastPending(request.getCounter())));
                    }
                } catch (Exception exception) {
                    if (subscriber != null) {
                        subscriber.onNext(DataStoreResponse.errorNetwork(exception, isLastPending(request.getCounter())));
                    }
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dataStoreResponse -> {
            if (request.isNotifiable()) {
                request.getListener().onData(dataStoreResponse);
            }
        }, throwable -> deliverNetworkError(request, throwable)));
    }

    public void handleError(BaseResponse response) {
        // The two checks are independent. An exact match on the message text starts a relogin with
        // a callback that does nothing, since login announces success on the event bus; error code
        // -13 dispatches the subscribe action. One response can trigger both.
        if ("User is not authenticated.".equals(response.getErrorMessage())) {
            login(loginResponse -> {
            });
        }
        if (response.getErrorCode() == -13) {
            requestSubscribe();
        }
    }

    /** Same as {@link #handleError}. */
    public void handleResponseError(BaseResponse response) {
        handleError(response);
    }

    /**
     * Queries the whole model class when the request has no query factory, and the factory's query
     * otherwise. It delivers only the first result, as a local response.
     */
    protected <T extends RealmObject> void loadLocal(QueryRequest request) {
        ResultsCallback callback = results -> deliverLocalFirst(request, results);
        if (request.getQueryFactory() == null) {
            queryClass(request.getModelClass(), callback);
        } else {
            queryWith(request.getQueryFactory(), callback);
        }
    }

    /**
     * Uses the same query choice as loadLocal, but delivers the full results as a network-sourced
     * response, which dispatchResponse handles differently from a local one.
     */
    protected <T extends RealmObject> void loadFromCache(QueryRequest request) {
        ResultsCallback callback = results -> deliverNetworkList(request, results);
        if (request.getQueryFactory() == null) {
            queryClass(request.getModelClass(), callback);
        } else {
            queryWith(request.getQueryFactory(), callback);
        }
    }

    /**
     * Uses the same query choice and delivers the full results as a local response.
     */
    protected <T extends RealmObject> void loadLocalList(QueryRequest request) {
        ResultsCallback callback = results -> deliverLocalList(request, results);
        if (request.getQueryFactory() == null) {
            queryClass(request.getModelClass(), callback);
        } else {
            queryWith(request.getQueryFactory(), callback);
        }
    }

    /**
     * Inside one transaction, an object found as the factory's first match is updated in place by
     * mergeFunc; otherwise the instance is copied in with copyToRealmOrUpdate. The method returns
     * its argument, not the Realm-managed object.
     */
    protected <T extends RealmObject> T saveOne(RealmQueryFactory<T> queryFactory, RealmObjectMerger<T> mergeFunc, T instance) {
        RealmTransactions.executeTransactionAndClose(realm -> {
            T existing = queryFactory.query(realm).findFirst();
            if (existing != null) {
                mergeFunc.merge(existing, instance);
            } else {
                realm.copyToRealmOrUpdate(instance);
            }
        });
        return instance;
    }

    /**
     * Deduplicates the input, then makes the stored objects of modelClass match the result.
     * Example: input [A, B, A2], where A2 equals A by the comparator, stores and returns [A, B],
     * and a stored C equal to neither is deleted. An empty or null list, or a null comparator,
     * yields an empty result and so deletes every stored object of the class.
     */
    protected <T extends RealmObject> List<T> saveList(Class<T> modelClass, List unique, Comparator<T> comparator) {
        List<T> result = distinct(unique, comparator);
        RealmTransactions.executeTransactionAndClose(realm -> syncClass(result, modelClass, comparator, realm));
        return result;
    }

    /**
     * Works like saveList, but only objects returned by the factory's query can be deleted.
     */
    protected <T extends RealmObject> List<T> saveQuery(RealmQueryFactory queryFactory, List unique, Comparator<T> comparator) {
        List<T> result = distinct(unique, comparator);
        RealmTransactions.executeTransactionAndClose(realm -> syncQuery(result, queryFactory, comparator, realm));
        return result;
    }

    /**
     * Works like saveQuery, but stored matches are updated through mergeFunction instead of being
     * overwritten, and only unmatched items are copied in.
     */
    protected <T extends RealmObject> List<T> mergeQuery(RealmQueryFactory queryFactory, RealmObjectMerger mergeFunction, List unique, Comparator<T> comparator) {
        List<T> result = distinct(unique, comparator);
        RealmTransactions.executeTransactionAndClose(realm -> syncWithUpdates(queryFactory, result, mergeFunction, comparator, realm));
        return result;
    }

    /**
     * The callback runs synchronously on the calling thread with the results that
     * executeInTransaction returns.
     */
    protected <T extends RealmObject> void queryClass(Class<T> modelClass, ResultsCallback<T> callback) {
        callback.onResults(RealmTransactions.executeInTransaction(realm -> realm.where(modelClass).findAll()));
    }

    protected <T extends RealmObject> void queryWith(RealmQueryFactory queryFactory, ResultsCallback<T> callback) {
        callback.onResults(RealmTransactions.executeInTransaction(realm -> queryFactory.query(realm).findAll()));
    }

    /**
     * The transformer's result is cast back to RealmResults, so a transformer used here must
     * return a RealmResults; the sorters return the list they were given. An empty result delivers
     * a null payload.
     */
    private void deliverLocalFirst(QueryRequest request, RealmResults models) {
        Object single = null;
        if (request.getTransformer() != null) {
            models = (RealmResults) request.getTransformer().apply(models);
        }
        if (request.isNotifiable()) {
            ResultListener listener = request.getListener();
            if (models.size() > 0) {
                single = models.first();
            }
            listener.onData(DataStoreResponse.successLocal(single, isLastPending(request.getCounter())));
        }
    }

    private void deliverLocalList(QueryRequest request, RealmResults models) {
        if (request.getTransformer() != null) {
            models = (RealmResults) request.getTransformer().apply(models);
        }
        if (request.isNotifiable()) {
            request.getListener().onData(DataStoreResponse.successLocal(models, isLastPending(request.getCounter())));
        }
    }

    private void deliverNetworkList(QueryRequest request, RealmResults models) {
        if (request.getTransformer() != null) {
            models = (RealmResults) request.getTransformer().apply(models);
        }
        if (request.isNotifiable()) {
            request.getListener().onData(DataStoreResponse.successNetwork(models, isLastPending(request.getCounter())));
        }
    }

    /**
     * Handles failures of the network call itself after the retries. The listener sees an error
     * response, and the counter decrements just as it does for a success.
     */
    private void deliverError(QueryRequest request, Throwable throwable) {
        CrashReporter.logException(throwable);
        if (request.isNotifiable()) {
            request.getListener().onData(DataStoreResponse.errorNetwork(throwable, isLastPending(request.getCounter())));
        }
    }

    /**
     * Handles failures inside fetchNetwork's delivery stream, including exceptions thrown by the
     * listener. The handling is the same as in deliverError.
     */
    private void deliverNetworkError(QueryRequest request, Throwable throwable) {
        CrashReporter.logException(throwable);
        if (request.isNotifiable()) {
            request.getListener().onData(DataStoreResponse.errorNetwork(throwable, isLastPending(request.getCounter())));
        }
    }

    /**
     * Writes first and queries afterwards, so the freshly written objects are in the results and
     * survive deleteStale because they equal entries of models.
     */
    private void syncClass(List models, Class modelClass, Comparator comparator, Realm realm) {
        realm.copyToRealmOrUpdate(models);
        deleteStale(realm.where(modelClass).findAll(), models, comparator);
    }

    private void syncQuery(List models, RealmQueryFactory queryFactory, Comparator comparator, Realm realm) {
        realm.copyToRealmOrUpdate(models);
        deleteStale(queryFactory.query(realm).findAll(), models, comparator);
    }

    /**
     * mergeLists receives the stored results so that matches can be merged into the managed
     * objects; deleteStale then removes stored items that equal nothing in unique.
     */
    private void syncWithUpdates(RealmQueryFactory queryFactory, List unique, RealmObjectMerger mergeFunction, Comparator comparator, Realm realm) {
        RealmResults existing = queryFactory.query(realm).findAll();
        mergeLists(realm, existing, unique, mergeFunction, comparator);
        deleteStale(existing, unique, comparator);
    }

    /**
     * A linear scan in which equal means compare returns 0. A null list, object or comparator
     * gives false, and null elements are skipped.
     */
    protected <T extends RealmObject> boolean containsEqual(List<T> list, T obj, Comparator<T> comparator) {
        if (!(list == null || obj == null || comparator == null)) {
            int i = 0;
            int size = list.size();
            while (i < size) {
                T realmObject = list.get(i);
                if (realmObject == null || comparator.compare(realmObject, obj) != 0) {
                    i++;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks incoming from the last item to the first, skipping nulls. A stored match is updated
     * through mergeFunction, so the managed object keeps its identity; an unmatched item is copied
     * in with copyToRealmOrUpdate. A null existing or incoming list does nothing. The cost grows
     * with the product of the two sizes.
     */
    protected <T extends RealmObject> void mergeLists(Realm realm, List<T> existing, List<T> incoming, RealmObjectMerger<T> mergeFunction, Comparator<T> comparator) {
        if (!(existing == null || incoming == null)) {
            for (int i = incoming.size() - 1; i >= 0; i--) {
                T realmObject = incoming.get(i);
                if (realmObject != null) {
                    T keeper = findMatch(existing, realmObject, comparator);
                    if (keeper != null) {
                        mergeFunction.merge(keeper, realmObject);
                    } else {
                        realm.copyToRealmOrUpdate(realmObject);
                    }
                }
            }
        }
    }

    /**
     * Returns the first element that compares equal to obj. It returns null when none does or when
     * any argument is null.
     */
    protected <T extends RealmObject> T findMatch(List<T> list, T obj, Comparator<T> comparator) {
        if (!(list == null || obj == null || comparator == null)) {
            int i = 0;
            int size = list.size();
            while (i < size) {
                T realmObject = list.get(i);
                if (realmObject == null || comparator.compare(realmObject, obj) != 0) {
                    i++;
                } else {
                    return realmObject;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the first occurrence of each comparator-equal group, in input order, in a new list.
     * containsEqual never finds a null element, so every null is kept. Example: [A, B, A2] with A2
     * equal to A gives [A, B].
     */
    protected <T extends RealmObject> List<T> distinct(List<T> models, Comparator<T> comparator) {
        List<T> result = new ArrayList();
        if (!(models == null || comparator == null)) {
            int j = 0;
            int size = models.size();
            while (j < size) {
                T item = models.get(j);
                if (!containsEqual(result, item, comparator)) {
                    result.add(item);
                }
                j++;
            }
        }
        return result;
    }

    /**
     * Deletes each stored item that equals nothing in fresh. It walks from the last index down, so
     * if a deletion shrinks a live results list, the indexes still to visit are unaffected. With a
     * null comparator, containsEqual is always false, so every non-null stored item is deleted.
     */
    protected <T extends RealmObject> void deleteStale(List<T> existing, List<T> fresh, Comparator<T> comparator) {
        if (!(existing == null || fresh == null)) {
            int i = existing.size() - 1;
            while (i >= 0) {
                T staleItem = existing.get(i);
                if (staleItem != null && !containsEqual(fresh, staleItem, comparator)) {
                    staleItem.deleteFromRealm();
                }
                i--;
            }
        }
    }

    /**
     * Translates one response into Listener calls. An OK response first passes its payload to
     * onResult. It then calls onSuccess when the policy reports items, or onComplete if the
     * response is done. After that, onNetworkDone runs unless the source is 1, the policy has
     * items and the response is not done, in which case onLocalLoading runs instead. A failed
     * response from source 2 calls onNetworkDone, then onLocalError or onError by the same policy
     * test. Example: an OK, not-done source-1 response with items gives onResult, onSuccess,
     * onLocalLoading and onLocalStatus.
     */
    public static <T> void dispatchResponse(DataStoreResponse<T> dataStoreResponse, FetchPolicy fetchPolicy, Listener<T> listener) {
        try {
            if (dataStoreResponse.isOK()) {
                listener.onResult(awaitLoaded(dataStoreResponse));
                if (fetchPolicy.hasItems()) {
                    listener.onSuccess();
                } else if (dataStoreResponse.isDone()) {
                    listener.onComplete();
                }
                if (dataStoreResponse.getSource() != 1 || !fetchPolicy.hasItems() || dataStoreResponse.isDone()) {
                    listener.onNetworkDone();
                } else {
                    listener.onLocalLoading();
                }
            } else if (dataStoreResponse.getSource() == 2) {
                listener.onNetworkDone();
                if (fetchPolicy.hasItems()) {
                    listener.onLocalError();
                } else {
                    listener.onError(dataStoreResponse.getError());
                }
            }
            // The status callbacks run for both OK and failed responses. Source 1 also reports
            // onLocalComplete when the response is done and the policy has no items.
            switch (dataStoreResponse.getSource()) {
                case 1:
                    listener.onLocalStatus(dataStoreResponse.getStatus());
                    if (dataStoreResponse.isDone() && !fetchPolicy.hasItems()) {
                        listener.onLocalComplete();
                        return;
                    }
                    return;
                case 2:
                    listener.onNetworkStatus(dataStoreResponse.getStatus());
                    return;
                default:
                    return;
            }
        } catch (Exception exception) {
            // An exception thrown by any listener callback is logged and swallowed, so the
            // remaining callbacks for this response are skipped.
            CrashReporter.logException(exception);
        }
    }

    /** Same as {@link #dispatchResponse}. */
    public static <T> void handleResponse(DataStoreResponse<T> dataStoreResponse, FetchPolicy fetchPolicy, Listener<T> listener) {
        dispatchResponse(dataStoreResponse, fetchPolicy, listener);
    }

    /**
     * Payloads that are not RealmResults, including null, are returned unchanged.
     */
    private static <T> T awaitLoaded(DataStoreResponse<T> response) {
        T payload = response.getResponse();
        if (payload instanceof RealmResults) {
            RealmResults model = (RealmResults) payload;
            // Busy-waits until the Realm results have been loaded.
            while (!model.isLoaded()) {
            }
        }
        return payload;
    }

    public void clearCacheKey(Class modelClass, String identifier) {
        this.idCache.invalidateType(modelClass, identifier);
    }

    public synchronized void requestSubscribe() {
        this.eventBus.dispatch(Action.create("base.switch.subscribe"));
    }

    /**
     * The synchronized check-and-set lets only one relogin run at a time. A call made while one is
     * in flight returns at once, and its callback is never invoked. The chain runs the relogin,
     * optionally waits on wrapResponse, clears local data on the main thread through doOnNext, and
     * then reports to onLoginSuccess or onLoginError.
     */
    public synchronized void login(ResultListener cb) {
        if (!this.syncing.booleanValue()) {
            this.syncing = Boolean.valueOf(true);
            this.apiService.relogin().switchMap(response -> wrapResponse(response)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(response -> clearDataOnLogin(response)).subscribe(response -> onLoginSuccess(cb, response), throwable -> onLoginError(cb, throwable));
        }
    }

    /**
     * When push registration is recorded, the login response is re-emitted for each item that
     * localStore.fetchFlag emits, and the flag's value is discarded. Otherwise the response is
     * emitted directly.
     */
    private Observable<BaseResponse> wrapResponse(BaseResponse response) {
        if (realmProvider.isPushRegistered()) {
            return localStore.fetchFlag().map(new ResponseHolderAction(response));
        }
        return Observable.just(response);
    }

    /**
     * Runs before onLoginSuccess because doOnNext precedes the subscriber. Only an OK response
     * wipes the preferences except settings, the data cleared by CachedRepository.clearAll and
     * BaseStudentFragment.clearCachedChildren, and the whole Realm.
     */
    private void clearDataOnLogin(BaseResponse response) {
        if (response.isOk()) {
            this.realmProvider.resetKeepingSettings();
            CachedRepository.clearAll();
            BaseStudentFragment.clearCachedChildren();
            clearAll();
        }
    }

    /**
     * Ends the session on the server, then wipes local data as a login does, whatever the server
     * answered, so the user is logged out even offline; the callback gets the server's outcome.
     */
    public void logout(ResultListener cb) {
        ApiService.logout().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onLogout(cb, DataStoreResponse.successNetwork(response, true)), throwable -> onLogout(cb, DataStoreResponse.errorNetwork(throwable, true)));
    }

    /**
     * Clears the same data as a successful login and also the session, then hands the callback a
     * response that is always marked done.
     */
    private void onLogout(ResultListener cb, DataStoreResponse response) {
        this.realmProvider.resetKeepingSettings();
        this.realmProvider.clearSession();
        CachedRepository.clearAll();
        BaseStudentFragment.clearCachedChildren();
        clearAll();
        if (cb != null) {
            cb.onData(response);
        }
    }

    /**
     * A non-OK response produces no callback and no login action. The flag is still cleared so
     * that a later login can run.
     */
    private void onLoginSuccess(ResultListener cb, BaseResponse response) {
        if (response.isOk()) {
            if (cb != null) {
                cb.onData(DataStoreResponse.successNetwork(response, true));
            }
            this.eventBus.dispatch(Action.create("base.switch.login"));
        }
        this.syncing = Boolean.valueOf(false);
    }

    private void onLoginError(ResultListener cb, Throwable throwable) {
        this.syncing = Boolean.valueOf(false);
        if (cb != null) {
            cb.onData(DataStoreResponse.errorNetwork(throwable, true));
        }
        CrashReporter.logException(throwable);
        // Cleared again in case the callback started another login meanwhile.
        this.syncing = Boolean.valueOf(false);
    }
}
