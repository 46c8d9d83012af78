/*
 * Declares one callback that receives a PushNotificationSettingsFragment once it is ready.
 */
package lt.bradavo.tamo.ui.fragments;

public interface PushSettingsListener {
    void onPushSettingsReady(PushNotificationSettingsFragment fragment);
}
