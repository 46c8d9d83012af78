package lt.bradavo.tamo.helpers.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Opens pages in a browser custom tab. While an activity is started it stays bound to the
 * browser's custom tabs service, which warms the browser up; without such a browser the page goes
 * to the fallback.
 */
public class CustomTabHelper {
    private CustomTabsServiceConnection connection;
    private CustomTabsClient client;

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        // getPackageName with a null list picks the user's default browser if it supports custom
        // tabs, else another one that does; it returns null when none does. Then the fallback
        // opens the page, and with no fallback nothing opens.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package sends the intent to the browser found above rather than to
            // whatever handles the link.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void bind(Activity activity) {
        // A bind is already in progress or done. A second one would overwrite the connection, and
        // unbind could then no longer release the first.
        if (client != null || connection != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // Flags are 0. This starts the browser process early so the first tab opens
                // faster.
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is dropped. The connection stays, so bind remains a no-op until
                // unbind.
                client = null;
            }
        };
        // On false nothing was bound. Clearing the connection lets a later bind retry and makes
        // unbind skip unbindService.
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    public void unbind(Activity activity) {
        if (connection == null) {
            return;
        }
        // Reached only with a connection that bindCustomTabsService accepted.
        activity.unbindService(connection);
        client = null;
        connection = null;
    }

    /**
     * Opens the page some other way when no browser supports custom tabs.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
