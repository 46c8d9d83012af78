/*
 * Base activity that opens links in a Custom Tab styled with the primary-dark toolbar colour and
 * the page title, keeping a CustomTabHelper bound between onStart and onStop.
 */
package lt.bradavo.tamo.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.customtabs.CustomTabHelper;

public abstract class BrowserActivity extends BaseActivity {
    CustomTabHelper lifecycleDelegate;

    private void openUrl(String url, Activity activity, Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    protected void openCustomTab(final String url) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ColorUtils.getColor(this, R.color.primary_dark));
        intentBuilder.setShowTitle(true);
        // CustomTabHelper chooses when to invoke the lambda; when it does, openUrl launches an
        // ordinary ACTION_VIEW intent and ignores the case where no app can handle it.
        CustomTabHelper.openCustomTab(this, intentBuilder.build(), Uri.parse(url), (activity, uri) -> openUrl(url, activity, uri));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // lifecycleDelegate must have been set through BrowserActivityInjector before onStart
        // runs.
        lifecycleDelegate.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleDelegate.unbind(this);
    }
}
