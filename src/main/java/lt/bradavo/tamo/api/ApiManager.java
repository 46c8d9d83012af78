package lt.bradavo.tamo.api;

import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Static steps for main-service replies, using the client and session MessageApi set up: error
 * handling as the list repository does it, and keeping the settings a reply carries.
 */
public class ApiManager {

    /**
     * Both stay null until a MessageApi is built. Until then processErrors makes no relogin and
     * saveSettings keeps nothing.
     */
    private static TamoApi api;
    private static AppPreferences preferences;

    static void init(TamoApi tamoApi, AppPreferences appPreferences) {
        api = tamoApi;
        preferences = appPreferences;
    }

    /**
     * A not-authenticated reply starts a relogin in the background, and error code -13 dispatches
     * the subscribe switch; both checks run independently.
     */
    public static void processErrors(BaseResponse response) {
        if (MessageApi.isNotAuthenticated(response) && api != null) {
            // The relogin result is dropped and a failure is only printed. The reply that led here
            // is not sent again.
            MessageApi.relogin(api, preferences)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(login -> {
                    }, Throwable::printStackTrace);
        }
        if (response != null && response.getErrorCode() == -13) {
            ActionDispatcher.getInstance().dispatch(Action.create("base.switch.subscribe"));
        }
    }

    /**
     * Keeps an ok settings reply only while token is still the session's token, so a reply for
     * an earlier session is dropped.
     */
    public static void saveSettings(String token, BaseResponse response) {
        // A null token never matches, so settings fetched without a session are never kept.
        if (preferences != null && response != null && response.isOk() && response.getResult() instanceof SettingsResponse
                && token != null && token.equals(preferences.getDecodedAuthToken())) {
            preferences.setGlobalSettings(((SettingsResponse) response.getResult()).getItems());
        }
    }
}
