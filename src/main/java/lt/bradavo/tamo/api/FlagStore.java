package lt.bradavo.tamo.api;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.request.CreateInstallation;
import lt.bradavo.tamo.models.response.ReadInstallation;

import rx.Observable;

/**
 * This device's push installation: its push channel and the tags (flags) it gets messages for.
 * The calls authenticate with a shared access signature made from the listen key below.
 */
public class FlagStore {
    private static final String PLATFORM = "gcm";
    private static final String KEY_NAME = "DefaultListenSharedAccessSignature";
    /**
     * The listen key of the local push service; the signature it makes is only valid there.
     */
    private static final String KEY = "local-listen-key";
    /**
     * One hour. Every call makes a new token, so the lifetime only has to cover a single request.
     */
    private static final long TOKEN_LIFETIME_SECONDS = 60 * 60;

    private final Context context;
    private final AppPreferences preferences;
    private final InstallationApi api;

    public FlagStore(Context context, AppPreferences preferences, InstallationApi api) {
        this.context = context;
        this.preferences = preferences;
        this.api = api;
    }

    /**
     * Reads the stored installation and saves it again when it is missing, its channel expires
     * soon, its tags differ from the stored ones or the service refused the last token. Emits
     * true when the installation is up to date afterwards.
     */
    public Observable<Boolean> fetchFlag() {
        // defer builds the token and the id at subscription, so a resubscribe signs anew. Any read
        // error, a missing installation included, counts as out of date and leads to a save.
        return Observable.defer(() -> api.readInstallation(sasToken(), installationId()))
                .map(this::isUpToDate)
                .onErrorReturn(error -> false)
                .flatMap(upToDate -> upToDate ? Observable.just(true) : updateFlags(preferences.getTags()));
    }

    /**
     * Saves the installation with these tags and the stored push channel; on success the update
     * time is stored. A refused token is remembered through InstallationManager.
     */
    public Observable<Boolean> updateFlags(List<String> tags) {
        // defer reads the token, the id and the stored push channel when the save is subscribed,
        // not when updateFlags is called.
        return Observable.defer(() -> api.saveInstallation(sasToken(), installationId(),
                new CreateInstallation(installationId(), PLATFORM, preferences.getPushToken(), tags)))
                .map(response -> {
                    // Only 401 and 403 mark the token as refused. Other failures just emit false
                    // and leave the mark as it is.
                    if (response.code() == 401 || response.code() == 403) {
                        InstallationManager.setBustAuthErrorFlag(true);
                    }
                    return response.isSuccessful();
                })
                .map(FlagResetAction.INSTANCE)
                .doOnNext(saved -> {
                    if (saved) {
                        // Stored only on success, so a failed save keeps the previous update time.
                        preferences.setPushUpdateTime(System.currentTimeMillis());
                    }
                });
    }

    private boolean isUpToDate(ReadInstallation installation) {
        // A missing tag list on the service reads as empty, so empty stored tags count as
        // matching.
        List<String> saved = installation.getTags() != null ? installation.getTags() : new ArrayList<>();
        // Tags are compared as sets, so order and repeats do not matter: [a, b, a] equals [b, a].
        return !InstallationManager.isBustAuthErrorFlagSet() && !installation.needsRefresh()
                && new HashSet<>(preferences.getTags()).equals(new HashSet<>(saved));
    }

    /**
     * The device's Android id names its installation.
     */
    private String installationId() {
        // The read and the save use the same id, so a save replaces the installation that was
        // read.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Authorization value: the service URL and an expiry an hour away, signed with
     * HMAC-SHA256 under the listen key, in the SharedAccessSignature form.
     */
    private String sasToken() {
        try {
            // The sr field and the signed text must use this same encoded, lower-cased URL, or the
            // signature will not match.
            String resource = URLEncoder.encode(preferences.getServiceUrl().toLowerCase(), "UTF-8");
            // Expiry is in seconds. At now = 1 000 000 s it is 1 000 000 + 3600 = 1 003 600.
            long expiry = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // NO_WRAP keeps the base64 on one line, so no line break enters the header. The
            // signature is URL-encoded below because base64 can hold +, / and =.
            String signature = Base64.encodeToString(mac.doFinal((resource + "\n" + expiry).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            return "SharedAccessSignature sr=" + resource + "&sig=" + URLEncoder.encode(signature, "UTF-8")
                    + "&se=" + expiry + "&skn=" + KEY_NAME;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Java platforms must support both UTF-8 and HmacSHA256. Thrown inside defer, this
            // reaches the subscriber as an error.
            throw new IllegalStateException(e);
        }
    }
}
