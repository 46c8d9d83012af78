package lt.bradavo.tamo.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.other.PaymentButton;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.response.AuthResponse;
import lt.bradavo.tamo.models.state.SubscriptionState;

/**
 * The session and the app's settings, kept in shared preferences. Two files are used: "settings"
 * holds the session (token, role, user, credentials), the server addresses and the push state;
 * "cache" holds what is only a copy of the server's data (timestamps of loaded lists, the unread
 * count, global settings and subscription texts) and is wiped by resetKeepingSettings.
 */
public class AppPreferences {
    /**
     * The server on this machine; the debug screen and tests point the app at another port.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * These keys live in the settings file; clearSession removes all of them except the server
     * address and push keys.
     */
    private static final String KEY_AUTH_TOKEN = "session.auth.token";
    private static final String KEY_ROLE = "session.role";
    private static final String KEY_USER_ID = "session.user.id";
    private static final String KEY_USER_NAME = "session.user.name";
    private static final String KEY_PASSWORD = "session.password";
    private static final String KEY_IMPERSONATE_ACCESS_LEVEL = "session.impersonate.access.level";
    private static final String KEY_TAGS = "push.tags";
    private static final String KEY_PUSH_TOKEN = "push.token";
    private static final String KEY_PUSH_ENABLED = "push.enabled";
    private static final String KEY_PUSH_UPDATE_TIME = "push.update.time";
    private static final String KEY_SERVICE_URL = "url.service";
    private static final String KEY_SERVER_URL = "url.server";
    private static final String KEY_MESSAGING_PAGE_URL = "url.messaging.page";

    /**
     * Prefix; a list's load time is stored under it plus the list's key.
     */
    private static final String KEY_TIMESTAMP = "timestamp.";
    private static final String KEY_UNREAD_MESSAGE_COUNT = "unread.message.count";
    private static final String KEY_GLOBAL_SETTINGS = "global.settings";
    private static final String KEY_SUBSCRIPTION_STATE = "subscription.state";
    private static final String KEY_SUBSCRIPTION_INFO_TITLE = "subscription.info.title";
    private static final String KEY_SUBSCRIPTION_INFO_PRICE = "subscription.info.price";
    private static final String KEY_SUBSCRIPTION_BUTTON_TITLE = "subscription.button.title";
    private static final String KEY_SUBSCRIPTION_TRIAL_DAYS = "subscription.trial.days";
    private static final String KEY_PAYMENT_OPTION_DESCRIPTION = "payment.option.description";
    private static final String KEY_MONTH_PAYMENT_DESCRIPTION = "month.payment.description";
    private static final String KEY_SUBSCRIPTION_PAYMENT_DESCRIPTION = "subscription.payment.description";
    private static final String KEY_SUBSCRIPTION_SMS_PRICE_DESCRIPTION = "subscription.sms.price.description";
    private static final String KEY_SUBSCRIPTION_PREMIUM_PRICE = "subscription.premium.price";
    private static final String KEY_SUBSCRIPTION_WEB_PAY_URL = "subscription.web.pay.url";
    private static final String KEY_SUBSCRIPTION_WEB_PAY_END_TEXT = "subscription.web.pay.end.text";
    private static final String KEY_SUBSCRIPTION_PAYMENT_BUTTONS = "subscription.payment.buttons";

    private final Context context;
    private final SharedPreferences settings;
    private final SharedPreferences cache;
    private final Gson gson;

    public AppPreferences(Context context) {
        // The application context is kept, so no activity is held; the given context is used when
        // it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Both files are private to the app. Writes use apply: they are visible in memory at once
        // and reach disk later, so a crash right after can lose them.
        this.settings = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.cache = this.context.getSharedPreferences("cache", Context.MODE_PRIVATE);
        // The factory supplies Gson's adapters for AutoParcelGson types; cached JSON is written
        // and read by this same instance.
        this.gson = new GsonBuilder().registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory()).create();
    }

    public static AppPreferences create(Context context) {
        return new AppPreferences(context);
    }

    // Session

    /**
     * Stores a successful log-in: the token, the role, the person and the push tags (the person
     * and each child, "person.<id>").
     */
    public void saveSession(AuthResponse response) {
        // Example: person 12 with children 34 and 35 gives person.12, person.34 and person.35. The
        // set drops duplicates, such as a child with the person's own id.
        List<String> tags = new ArrayList<>();
        tags.add("person." + response.getPersonId());
        if (response.getChildren() != null) {
            for (Child child : response.getChildren()) {
                tags.add("person." + child.getChildId());
            }
        }
        // The user name and password are left untouched; setCredentials writes them. One edit, so
        // all four values change together.
        settings.edit()
                .putString(KEY_AUTH_TOKEN, response.getAuthToken())
                .putInt(KEY_ROLE, response.getRole())
                .putInt(KEY_USER_ID, response.getPersonId())
                .putStringSet(KEY_TAGS, new HashSet<>(tags))
                .apply();
    }

    /**
     * Ends the session: token, role, user, credentials, impersonation and tags are removed.
     */
    public void clearSession() {
        // The server addresses, push token, push switch and the whole cache file stay.
        settings.edit()
                .remove(KEY_AUTH_TOKEN)
                .remove(KEY_ROLE)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NAME)
                .remove(KEY_PASSWORD)
                .remove(KEY_IMPERSONATE_ACCESS_LEVEL)
                .remove(KEY_TAGS)
                .apply();
    }

    /**
     * The token the server issued at log-in, sent as authToken; null without a session.
     */
    public String getDecodedAuthToken() {
        return settings.getString(KEY_AUTH_TOKEN, null);
    }

    /**
     * The Authorization header of the content service, "Bearer <token>".
     */
    public String getAuthorizationHeader() {
        // Without a session the header is still built, with no token after the prefix.
        return "Bearer " + StringUtils.nullToEmpty(getDecodedAuthToken());
    }

    /**
     * One of User.ROLE_PARENT, ROLE_CHILD, ROLE_ADMIN; 0 without a session.
     */
    public int getRole() {
        return settings.getInt(KEY_ROLE, 0);
    }

    /**
     * The logged-in person's id; 0 without a session.
     */
    public int getUserId() {
        return settings.getInt(KEY_USER_ID, 0);
    }

    /**
     * The user name and password the session is renewed with.
     */
    public void setCredentials(String userName, String password) {
        settings.edit()
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public String getUserName() {
        return settings.getString(KEY_USER_NAME, null);
    }

    public String getPassword() {
        return settings.getString(KEY_PASSWORD, null);
    }

    /**
     * The access level chosen while impersonating another user; -1 when not impersonating.
     */
    public int getImpersonateAccessLevel() {
        return settings.getInt(KEY_IMPERSONATE_ACCESS_LEVEL, -1);
    }

    public void setImpersonateAccessLevel(int accessLevel) {
        settings.edit().putInt(KEY_IMPERSONATE_ACCESS_LEVEL, accessLevel).apply();
    }

    public Locale getLocale() {
        // The first locale of the current configuration, the user's preferred one.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    // Server addresses

    /**
     * Base address of the diary service (TamoApi) and of its pages ("Navigate?t="); the debug
     * screen calls it the legacy server URL. Ends with "/".
     */
    public String getServiceUrl() {
        return settings.getString(KEY_SERVICE_URL, DEFAULT_SERVER_URL);
    }

    public void setServiceUrl(String url) {
        settings.edit().putString(KEY_SERVICE_URL, url).apply();
    }

    /**
     * Base address of the content service (ContentApi). Ends with "/".
     */
    public String getServerUrl() {
        return settings.getString(KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }

    public void setServerUrl(String url) {
        settings.edit().putString(KEY_SERVER_URL, url).apply();
    }

    public String getMessagingPageUrl() {
        // Without a stored value, the page path is appended to the default server address.
        return settings.getString(KEY_MESSAGING_PAGE_URL, DEFAULT_SERVER_URL + "messaging");
    }

    public void setMessagingPageUrl(String url) {
        settings.edit().putString(KEY_MESSAGING_PAGE_URL, url).apply();
    }

    // Push

    /**
     * The device's push channel; push counts as registered once it is known.
     */
    public String getPushToken() {
        return settings.getString(KEY_PUSH_TOKEN, null);
    }

    public void setPushToken(String token) {
        settings.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public boolean isPushRegistered() {
        // Turning push off does not change this; only setPushToken(null), which removes the key,
        // makes it false.
        return getPushToken() != null;
    }

    /**
     * Whether the device takes push messages; on unless turned off on the debug screen.
     */
    public boolean isPushEnabled() {
        return settings.getBoolean(KEY_PUSH_ENABLED, true);
    }

    public void setPushEnabled(boolean enabled) {
        settings.edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply();
    }

    public List<String> getTags() {
        // The set getStringSet returns must not be changed, so it is copied before sorting. The
        // sort is by characters: "person.100" comes before "person.12".
        List<String> tags = new ArrayList<>(settings.getStringSet(KEY_TAGS, Collections.emptySet()));
        Collections.sort(tags);
        return tags;
    }

    /**
     * When the push installation was last saved, in milliseconds; 0 when never.
     */
    public long getPushUpdateTime() {
        return settings.getLong(KEY_PUSH_UPDATE_TIME, 0);
    }

    public void setPushUpdateTime(long time) {
        settings.edit().putLong(KEY_PUSH_UPDATE_TIME, time).apply();
    }

    // Cache

    /**
     * True when the key was marked updated less than ttl milliseconds ago.
     */
    public boolean isRecent(String key, long ttl) {
        // A missing timestamp reads as 0, which is never recent. Example: marked at 10000 with ttl
        // 5000, recent until 14999 and stale from 15000. A clock set back gives a negative age,
        // which also counts as recent.
        long updated = cache.getLong(KEY_TIMESTAMP + key, 0);
        return updated > 0 && System.currentTimeMillis() - updated < ttl;
    }

    public void markUpdated(String key) {
        // Stored under the prefix plus the key, e.g. "news" becomes "timestamp.news".
        cache.edit().putLong(KEY_TIMESTAMP + key, System.currentTimeMillis()).apply();
    }

    public void resetTimestamp(String key) {
        cache.edit().remove(KEY_TIMESTAMP + key).apply();
    }

    /**
     * Wipes the cache file; the session and the settings stay.
     */
    public void resetKeepingSettings() {
        // The timestamps go too, so every list counts as stale afterwards.
        cache.edit().clear().apply();
    }

    public int getUnreadMessageCount() {
        return cache.getInt(KEY_UNREAD_MESSAGE_COUNT, 0);
    }

    public void setUnreadMessageCount(int count) {
        cache.edit().putInt(KEY_UNREAD_MESSAGE_COUNT, count).apply();
    }

    /**
     * Empty when none are stored.
     */
    public List<KeyValue> getGlobalSettings() {
        String json = cache.getString(KEY_GLOBAL_SETTINGS, null);
        if (json == null) {
            return Collections.emptyList();
        }
        // The TypeToken keeps the element type, so the list holds KeyValue objects rather than
        // maps.
        return gson.fromJson(json, new TypeToken<ArrayList<KeyValue>>() { }.getType());
    }

    public void setGlobalSettings(List<KeyValue> settings) {
        // From here on hasGlobalSettings is true, even when an empty list was stored.
        cache.edit().putString(KEY_GLOBAL_SETTINGS, gson.toJson(settings)).apply();
    }

    public boolean hasGlobalSettings() {
        return cache.contains(KEY_GLOBAL_SETTINGS);
    }

    /**
     * SubscriptionState.unknown() when none is stored.
     */
    public SubscriptionState getSubscriptionState() {
        String json = cache.getString(KEY_SUBSCRIPTION_STATE, null);
        return json != null ? gson.fromJson(json, SubscriptionState.class) : SubscriptionState.unknown();
    }

    public void setSubscriptionState(SubscriptionState state) {
        // Serialized by the declared type, the same type getSubscriptionState reads it back with.
        cache.edit().putString(KEY_SUBSCRIPTION_STATE, gson.toJson(state, SubscriptionState.class)).apply();
    }

    // Subscription texts, as the server sent them

    public String getSubscriptionInfoTitle() {
        // Null until the server has sent it; resetKeepingSettings clears it with the other texts.
        return cache.getString(KEY_SUBSCRIPTION_INFO_TITLE, null);
    }

    public void setSubscriptionInfoTitle(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_INFO_TITLE, value).apply();
    }

    public String getSubscriptionInfoPrice() {
        return cache.getString(KEY_SUBSCRIPTION_INFO_PRICE, null);
    }

    public void setSubscriptionInfoPrice(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_INFO_PRICE, value).apply();
    }

    public String getSubscriptionButtonTitle() {
        return cache.getString(KEY_SUBSCRIPTION_BUTTON_TITLE, null);
    }

    public void setSubscriptionButtonTitle(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_BUTTON_TITLE, value).apply();
    }

    public String getSubscriptionTrialDays() {
        return cache.getString(KEY_SUBSCRIPTION_TRIAL_DAYS, null);
    }

    public void setSubscriptionTrialDays(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_TRIAL_DAYS, value).apply();
    }

    public String getPaymentOptionDescription() {
        return cache.getString(KEY_PAYMENT_OPTION_DESCRIPTION, null);
    }

    public void setPaymentOptionDescription(String value) {
        cache.edit().putString(KEY_PAYMENT_OPTION_DESCRIPTION, value).apply();
    }

    public String getMonthPaymentDescription() {
        return cache.getString(KEY_MONTH_PAYMENT_DESCRIPTION, null);
    }

    public void setMonthPaymentDescription(String value) {
        cache.edit().putString(KEY_MONTH_PAYMENT_DESCRIPTION, value).apply();
    }

    public String getSubscriptionPaymentDescription() {
        return cache.getString(KEY_SUBSCRIPTION_PAYMENT_DESCRIPTION, null);
    }

    public void setSubscriptionPaymentDescription(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_PAYMENT_DESCRIPTION, value).apply();
    }

    public String getSubscriptionSmsPriceDescription() {
        return cache.getString(KEY_SUBSCRIPTION_SMS_PRICE_DESCRIPTION, null);
    }

    public void setSubscriptionSmsPriceDescription(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_SMS_PRICE_DESCRIPTION, value).apply();
    }

    public String getSubscriptionPremiumPrice() {
        return cache.getString(KEY_SUBSCRIPTION_PREMIUM_PRICE, null);
    }

    public void setSubscriptionPremiumPrice(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_PREMIUM_PRICE, value).apply();
    }

    public String getSubscriptionWebPayUrl() {
        return cache.getString(KEY_SUBSCRIPTION_WEB_PAY_URL, null);
    }

    public void setSubscriptionWebPayUrl(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_WEB_PAY_URL, value).apply();
    }

    public String getSubscriptionWebPayEndText() {
        return cache.getString(KEY_SUBSCRIPTION_WEB_PAY_END_TEXT, null);
    }

    public void setSubscriptionWebPayEndText(String value) {
        cache.edit().putString(KEY_SUBSCRIPTION_WEB_PAY_END_TEXT, value).apply();
    }

    public List<PaymentButton> getSubscriptionPaymentButtons() {
        // The buttons are kept as one string. PaymentButton does both conversions and is handed
        // null when nothing is stored.
        return PaymentButton.parseArray(cache.getString(KEY_SUBSCRIPTION_PAYMENT_BUTTONS, null));
    }

    public void setSubscriptionPaymentButtons(List<PaymentButton> buttons) {
        cache.edit().putString(KEY_SUBSCRIPTION_PAYMENT_BUTTONS, PaymentButton.serializeArray(buttons)).apply();
    }
}
