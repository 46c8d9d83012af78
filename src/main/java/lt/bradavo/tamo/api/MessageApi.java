package lt.bradavo.tamo.api;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.data.ApiService;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.Attachment;
import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.other.Product;
import lt.bradavo.tamo.models.realm.Contact;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.request.AttachFile;
import lt.bradavo.tamo.models.request.Auth;
import lt.bradavo.tamo.models.response.AuthResponse;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.FileResponse;
import lt.bradavo.tamo.models.response.ItemsResponse;
import lt.bradavo.tamo.models.response.MenuGroupResponse;
import lt.bradavo.tamo.models.response.PaymentResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.models.response.TokenCodeResponse;
import lt.bradavo.tamo.models.response.UnreadResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Main-service calls for the screens, each sent with the stored session token. A reply saying the
 * session is gone logs in again with the stored credentials and sends the call once more.
 */
public class MessageApi {
    /**
     * Matched exactly against the reply's error message. Any other wording of it starts no
     * relogin.
     */
    static final String NOT_AUTHENTICATED = "User is not authenticated.";
    /**
     * The place whose extra menu the more screen shows.
     */
    private static final String MENU_LOCATION = "more";

    private final TamoApi api;
    private final ContentApi contentApi;
    private final AppPreferences preferences;

    /**
     * Also hands the client and the session to the static ApiService, which the list repository
     * uses, and to ApiManager.
     */
    public MessageApi(TamoApi api, ContentApi contentApi, AppPreferences preferences) {
        this.api = api;
        this.contentApi = contentApi;
        this.preferences = preferences;
        // Building another MessageApi points these statics at the newest client and session.
        ApiService.init(api, preferences);
        ApiManager.init(api, preferences);
    }

    public Observable<BaseResponse<AuthResponse>> relogin() {
        return relogin(api, preferences);
    }

    /**
     * Logs in with the stored user name and password; an ok reply is stored as the new session.
     */
    public static Observable<BaseResponse<AuthResponse>> relogin(TamoApi api, AppPreferences preferences) {
        // defer reads the credentials at subscription, so each relogin uses the ones stored then.
        return Observable.defer(() -> api.authenticate(new Auth(preferences.getUserName(), preferences.getPassword())))
                .doOnNext(response -> {
                    // A failed login leaves the old session in place.
                    if (response.isOk()) {
                        preferences.saveSession(response.getResult());
                    }
                });
    }

    /**
     * The token is read when the call is subscribed. A not-authenticated reply starts one
     * relogin, shared by the calls that failed with the same token, then the call is sent again
     * with the new token; if the relogin fails the first reply is passed on.
     */
    public static <R> Observable<BaseResponse<R>> withToken(TamoApi api, AppPreferences preferences,
                                                           Func1<String, Observable<BaseResponse<R>>> call) {
        return Observable.defer(() -> {
            // Read inside defer so each subscription uses the token current then. It is also kept
            // so reloginOnce can tell whether another call has already logged in.
            String token = preferences.getDecodedAuthToken();
            // Only one more attempt is made. The second reply is passed on even if it is again not
            // authenticated. reloginOnce blocks the thread this stream runs on.
            return call.call(token).flatMap(response -> isNotAuthenticated(response)
                    ? Observable.fromCallable(() -> reloginOnce(api, preferences, token))
                            .flatMap(ok -> ok ? call.call(preferences.getDecodedAuthToken()) : Observable.just(response))
                    : Observable.just(response));
        });
    }

    public static boolean isNotAuthenticated(BaseResponse response) {
        // Tolerates null, so callers can pass a reply without checking it first.
        return response != null && NOT_AUTHENTICATED.equals(response.getErrorMessage());
    }

    /**
     * Blocks the calling (background) thread; when the token has changed since the call was sent,
     * another call has already logged in again and no new login is made. True when a session is
     * in place afterwards.
     */
    public static synchronized boolean reloginOnce(TamoApi api, AppPreferences preferences, String staleToken) {
        String current = preferences.getDecodedAuthToken();
        // Example: calls A and B are both sent with token T. A logs in again and U is stored. B
        // then sees U differs from T and resends without a login. A null current token always
        // leads to a login.
        if (current != null && !current.equals(staleToken)) {
            return true;
        }
        // Waits inside the class lock, so other failing calls queue behind this login. A login
        // error is thrown out of first().
        return relogin(api, preferences).toBlocking().first().isOk();
    }

    private <R> Observable<BaseResponse<R>> withToken(Func1<String, Observable<BaseResponse<R>>> call) {
        return withToken(api, preferences, call);
    }

    public Observable<BaseResponse<SettingsResponse>> getSettings(List<String> keys) {
        return withToken(token -> api.getGlobalSettings(token, keys));
    }

    /**
     * One value of the content service's settings, or null when it has no such key; the call
     * runs on Schedulers.io().
     */
    public Observable<String> getConfigValue(String key) {
        // blockingGet turns the RxJava 3 Single into this rx 1 stream. subscribeOn below keeps the
        // wait on io, and a call error arrives as onError.
        return Observable.fromCallable(() -> contentApi.getSettings(preferences.getAuthorizationHeader()).blockingGet())
                .map(response -> {
                    // A reply the content service marks as failed becomes an error carrying its
                    // message.
                    if (!response.isSuccessful()) {
                        throw new RuntimeException(response.getMessage());
                    }
                    return KeyValue.getValue(response.getSettings(), key);
                })
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Same as getConfigValue.
     */
    public Observable<String> getSetting(String key) {
        return getConfigValue(key);
    }

    public Observable<BaseResponse<ItemsResponse<Product>>> getProducts() {
        return withToken(api::getProducts);
    }

    public Observable<BaseResponse<PaymentResponse>> createPayment(long prodId, long priceId) {
        return withToken(token -> api.createPayment(token, prodId, priceId));
    }

    /**
     * Every unread received message, with no start date.
     */
    public Observable<BaseResponse<UnreadResponse>> getUnreadMessageCount() {
        return withToken(token -> api.getUnreadMessageCount(token, null));
    }

    public Observable<BaseResponse<MenuGroupResponse>> getMenuGroups() {
        return withToken(token -> api.getAdditionalMenu(token, MENU_LOCATION));
    }

    public Observable<BaseResponse<TokenCodeResponse>> getNavigateToken(String url) {
        return withToken(token -> api.getWebToken(token, url));
    }

    /**
     * Saves one message per recipient, then attaches every file to each saved message, in order.
     * The first reply that is not ok ends the sending and is returned; otherwise the last reply is.
     */
    public Observable<BaseResponse> send(List<Contact> to, String subject, String body, List<Attachment> files) {
        // With no recipients nothing is emitted, and last() then ends the stream with
        // NoSuchElementException.
        Observable<BaseResponse> result = Observable.empty();
        for (Contact contact : to) {
            // concatWith keeps recipients in order. The next one is saved only after the previous
            // one's files are done.
            result = result.concatWith(withToken(token -> api.saveMessage(token, contact.getGroupName(),
                    contact.getPersonId(), subject, body))
                    .concatMap(saved -> saved.isOk() ? withFiles(saved, files) : Observable.<BaseResponse>just(saved)));
        }
        // takeUntil emits the first reply that is not ok and then stops, so last() returns it and
        // no later recipient is sent. Example: recipients A and B with one file each give saveA,
        // fileA, saveB, fileB. If fileA fails, B is never saved.
        return result.takeUntil(response -> !response.isOk()).last();
    }

    /**
     * The reply of the saved message followed by one AttachMessageFile reply per file, sent one
     * after another.
     */
    private Observable<BaseResponse> withFiles(BaseResponse<Message> saved, List<Attachment> files) {
        List<Observable<BaseResponse>> calls = new ArrayList<>();
        // The saved reply comes first, so send checks it before any file is attached.
        calls.add(Observable.just(saved));
        // A null list counts as no attachments.
        for (Attachment file : files != null ? files : new ArrayList<Attachment>()) {
            // Not sent through withToken. The token is read as each attach starts, and a
            // not-authenticated reply is not retried; it ends the sending in send.
            calls.add(Observable.defer(() -> api.attachMessageFile(new AttachFile(preferences.getDecodedAuthToken(),
                    saved.getResult().getMessageId(), file.getName(), Attachment.TYPE_BYTE_STREAM, file.getBody()))));
        }
        return Observable.concat(Observable.from(calls));
    }

    /**
     * The file of a received or sent message: its name, its type and, for the byte-stream type,
     * its body as base64 text.
     */
    public Observable<BaseResponse<FileResponse>> getAttachment(Attachment attachment) {
        return withToken(token -> api.getMessageFiles(token, attachment.getMessageId(), attachment.getId()));
    }

    /**
     * The bytes of a file kept behind a URL (the aws type): asks for the URL, then downloads it.
     */
    public Observable<byte[]> fetchFile(long fileId) {
        return withToken(token -> api.getFileUrl(token, String.valueOf(fileId)))
                .map(response -> {
                    // A reply that is not ok becomes an error carrying the server's message.
                    if (!response.isOk()) {
                        throw new RuntimeException(response.getErrorMessage());
                    }
                    return response.getResult().getUrl();
                })
                .map(url -> {
                    try {
                        // execute() blocks the thread the stream runs on, so this must not be
                        // subscribed on the main thread.
                        Response<ResponseBody> download = api.fetchUrl(url).execute();
                        // A null body also counts as failed, so bytes() below always has a body.
                        if (!download.isSuccessful() || download.body() == null) {
                            throw new RuntimeException("Download failed: " + download.code());
                        }
                        // try-with-resources closes the body once it is read, which releases the
                        // connection.
                        try (ResponseBody content = download.body()) {
                            return content.bytes();
                        }
                    } catch (java.io.IOException e) {
                        // map cannot throw checked exceptions, so the IOException is wrapped and
                        // reaches the subscriber as onError.
                        throw new RuntimeException(e);
                    }
                });
    }
}
