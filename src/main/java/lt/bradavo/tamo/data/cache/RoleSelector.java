package lt.bradavo.tamo.data.cache;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.api.ContentApi;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RetryWithBackoffV2;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.data.UserInfo;
import lt.bradavo.tamo.models.response.UserResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * The signed-in user and the roles (pupils) the content calls can be made for, with the one
 * chosen. A reply saying the session is gone logs in again with the stored credentials; when that
 * fails, the login screen is asked for.
 */
public class RoleSelector extends CachedRepository {
    /**
     * Compared with equals against the reply's message, so only this exact text starts a new
     * login.
     */
    private static final String NOT_AUTHENTICATED = "User is not authenticated.";

    private final ActionDispatcher dispatcher;
    private final FlagStore flagStore;
    private final ContentApi contentApi;
    private final TamoApi api;
    private final AppPreferences prefs;
    /**
     * The role chosen with setActiveRole; the empty role until then.
     */
    private final BehaviorRelay<Role> chosenRole = BehaviorRelay.createDefault(Role.empty());

    public RoleSelector(ActionDispatcher dispatcher, FlagStore flagStore, ContentApi contentApi, TamoApi api, AppPreferences prefs) {
        this.dispatcher = dispatcher;
        this.flagStore = flagStore;
        this.contentApi = contentApi;
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * The active role, again each time the user data or the choice changes: the chosen role while
     * the user still has it, otherwise the role the server marks active, otherwise the first one.
     * Nothing is emitted while the user has no roles.
     */
    public Flowable<Role> roles() {
        // combineLatest waits for both sources, but the relay has a default, so the first user
        // reply is enough to emit. LATEST keeps only the newest choice when choices come faster
        // than they are used. distinctUntilChanged stops user refreshes that resolve to the same
        // role from emitting again.
        return Flowable.combineLatest(roleList(), chosenRole.toFlowable(BackpressureStrategy.LATEST), this::activeRoleOf)
                .filter(role -> role.getId() != null)
                .distinctUntilChanged();
    }

    public Flowable<UserInfo> userInfo() {
        return user(false)
                .filter(response -> response.getUserInfo() != null)
                .map(UserResponse::getUserInfo);
    }

    /**
     * All roles of the user, as the server lists them; an empty list when it sends none.
     */
    public Flowable<List<Role>> roleList() {
        return user(false)
                .map(response -> response.getRoles() != null ? response.getRoles() : Collections.<Role>emptyList());
    }

    public void setActiveRole(Role role) {
        // The relay is never given null; a null role is stored as the empty role.
        chosenRole.accept(role != null ? role : Role.empty());
    }

    /**
     * Cached like the other content replies, for one minute.
     */
    public synchronized Flowable<UserResponse> user(boolean forceFetch) {
        // Synchronized, so concurrent callers go through cached() one at a time.
        return cached(hashKey(UserResponse.class), this::userSource, forceFetch);
    }

    private Observable<UserResponse> userSource(Relay<UserResponse> request) {
        return fetchUser().toObservable();
    }

    /**
     * A chosen match wins over an active role listed before it, and of several active roles the
     * first is kept. Example: with roles [A active, B], choosing B gives B; choosing C, which is
     * no longer listed, gives A; with no active role the first one is used.
     */
    private Role activeRoleOf(List<Role> roles, Role chosen) {
        Role serverActive = null;
        for (Role role : roles) {
            if (chosen.getId() != null && chosen.getId().equals(role.getId())) {
                return role;
            }
            if (serverActive == null && role.isActive()) {
                serverActive = role;
            }
        }
        if (serverActive != null) {
            return serverActive;
        }
        // With no roles this is the empty role, which roles() does not emit.
        return roles.isEmpty() ? Role.empty() : roles.get(0);
    }

    /**
     * Transport errors are retried up to 3 times; a failed status becomes an error through
     * checkResponse, after one new login when the status says the session is gone.
     */
    private Single<UserResponse> fetchUser() {
        // defer builds the request per subscription, so each fetch reads the stored token and
        // header afresh.
        return Single.defer(this::fetchUserOnce)
                .flatMap(this::checkResponse)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private Single<UserResponse> fetchUserOnce() {
        // Read before the request, so the relogin gets the token this attempt started with.
        String token = prefs.getDecodedAuthToken();
        return requestUser()
                .flatMap(response -> isNotAuthenticated(response) ? fetchAfterRelogin(token, response) : Single.just(response));
    }

    private Single<UserResponse> requestUser() {
        // defer makes each retry rebuild the call with the header current at that moment.
        return Single.defer(() -> contentApi.getUser(prefs.getAuthorizationHeader()))
                .retryWhen(RetryWithBackoffV2.withMaxRetries(3));
    }

    private boolean isNotAuthenticated(UserResponse response) {
        return !response.isSuccessful() && NOT_AUTHENTICATED.equals(response.getMessage());
    }

    /**
     * After a new login the push installation is refreshed first, as the list repository does,
     * when push is registered.
     */
    private Single<UserResponse> fetchAfterRelogin(String staleToken, UserResponse failed) {
        // fromCallable delays the relogin until subscription. There is at most one relogin per
        // fetch, because the repeated request below does not check again for a lost session.
        return Single.fromCallable(() -> MessageApi.reloginOnce(api, prefs, staleToken))
                .flatMap(loggedIn -> {
                    if (!loggedIn) {
                        dispatcher.dispatch(Action.create("base.switch.login"));
                        // Returning the failed reply lets checkResponse turn it into the error.
                        return Single.just(failed);
                    }
                    if (prefs.isPushRegistered()) {
                        // Blocks until the flag fetch gives a value or fails; an error counts as
                        // false, and the value is discarded.
                        flagStore.fetchFlag().onErrorReturn(error -> false).toBlocking().firstOrDefault(false);
                    }
                    return requestUser();
                });
    }
}
