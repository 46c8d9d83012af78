/*
 * Runs sign-in. onCreate skips the form and opens the main screen when a decoded auth token is
 * already stored. Otherwise the login button sends the typed credentials to authenticate on the io
 * scheduler and handles the reply on the main thread. A successful reply goes through
 * storeSession, which clears preferences and caches before saving the new session, user and
 * pupils; the credentials are saved next and the main screen opens. storeSession is static and
 * package-private so ImpersonateActivity can reuse it. The browser helper is bound from onStart to
 * onStop, and onDestroy cancels a pending request.
 */
package lt.bradavo.tamo.ui.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.LoginBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.RealmTransactions;
import lt.bradavo.tamo.helpers.ShakeAnimator;
import lt.bradavo.tamo.helpers.customtabs.CustomTabHelper;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.request.Auth;
import lt.bradavo.tamo.models.response.AuthResponse;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.fragments.BaseStudentFragment;
import lt.bradavo.tamo.ui.shell.ShellActivity;

import rx.Subscription;

/**
 * The launcher: the login form. A user who is already signed in goes straight on to the main
 * screen; a successful login stores the session, the user and the pupils, then goes there too.
 */
public class LoginActivity extends GeneratedLoginActivityBase {

    /**
     * These fields are injected; browserHelper must be set before onStart binds it.
     */
    TamoApi tamoApi;
    MessageApi messageApi;
    CachedRepository cachedRepository;
    CustomTabHelper browserHelper;

    private LoginBinding binding;

    private Subscription authSubscription;

    /**
     * The main screen, opened on its default page; the login screen closes so Back leaves the app.
     */
    private void openContent() {
        startActivity(ContentActivity.createIntent(this, NavigationItem.CONTENT_DEFAULT));
        finish();
    }

    private void onAuthenticated(String userName, String password, BaseResponse<AuthResponse> response) {
        hideLoading();
        if (response.isOk()) {
            storeSession(appPreferences, cachedRepository, response.getResult());
            // These are the credentials captured at click time. They are stored only after the
            // server accepted them and storeSession has run its reset.
            appPreferences.setCredentials(userName, password);
            openContent();
        } else {
            showError(response.getErrorMessage());
        }
    }

    private void onAuthenticationError(Throwable throwable) {
        hideLoading();
        CrashReporter.logException(throwable);
        // Request failures are reported and shown with the generic error string.
        showError(getString(R.string.error));
    }

    /**
     * The error replaces the remind-password text, which still opens the reminder when tapped.
     */
    private void showError(String message) {
        binding.errorText.setText(message);
        // shake builds the animation on the password field, and start runs it.
        ShakeAnimator.shake(binding.passwordField).start();
    }

    /**
     * Stores a new session: the data of the previous user is wiped first, then the session and
     * the user are saved. A user with no children of their own (a pupil) is stored as their own
     * only pupil.
     */
    static void storeSession(AppPreferences preferences, CachedRepository repository, AuthResponse result) {
        // All clearing comes before saveSession, so none of the resets can wipe the session being
        // stored.
        preferences.resetKeepingSettings();
        lt.bradavo.tamo.data.cache.CachedRepository.clearAll();
        BaseStudentFragment.clearCachedChildren();
        repository.clearAll();

        preferences.saveSession(result);

        // Example: a parent whose response lists two children stores those two; a null or empty
        // list stores one Child built from the response itself.
        List<Child> children = result.getChildren() != null && !result.getChildren().isEmpty()
                ? result.getChildren()
                : Collections.singletonList(result.toChild());
        // The user and the children are written in one transaction. copyToRealmOrUpdate updates
        // records that share a primary key instead of adding duplicates.
        RealmTransactions.executeTransactionAndClose(realm -> {
            realm.copyToRealmOrUpdate(result.toUser());
            realm.copyToRealmOrUpdate(children);
        });
    }

    /**
     * Fallback handed to the custom-tab helper: a plain view intent, and when no app can handle it
     * nothing happens.
     */
    private void openUrl(Activity activity, Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void onAuthenticateClick(View view) {
        String userName = binding.usernameField.getText().toString();
        String password = binding.passwordField.getText().toString();

        DimensionUtils.hideKeyboard(this);
        showProgress(R.string.logging_in);
        // Credentials are read into locals, so onAuthenticated saves exactly what was sent even if
        // the fields change meanwhile.
        authSubscription = tamoApi.authenticate(new Auth(userName, password))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onAuthenticated(userName, password, response), this::onAuthenticationError);
    }

    /**
     * The service's password reminder page, in a custom tab.
     */
    public void onRemindPasswordClick(View view) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ColorUtils.getColor(this, R.color.primary_dark));
        intentBuilder.setShowTitle(true);
        // The page path is appended to the stored service URL directly, with no separator added.
        CustomTabHelper.openCustomTab(this, intentBuilder.build(), Uri.parse(appPreferences.getServiceUrl() + "RemindPassword"), this::openUrl);
    }

    public void onDeveloperToolsClick(View view) {
        // Opens the debug content in the shell, naming LoginActivity as its parent.
        startActivity(ShellActivity.createIntentWithParent(this, NavigationItem.CONTENT_DEBUG, null,
                getString(R.string.developer_tools_title), LoginActivity.class));
    }

    public void onRulesClick(View view) {
        startActivity(ShellActivity.createIntentWithParent(this, NavigationItem.CONTENT_TERMS, null,
                getString(R.string.terms_title), LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (appPreferences.getDecodedAuthToken() != null) {
            openContent();
            // Returning before setContentView leaves binding null; openContent has already
            // finished this activity.
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setActivity(this);
        binding.usernameLabel.setText(R.string.login_user_name);
        binding.passwordField.setHint(R.string.login_password);
        binding.loginButton.setText(R.string.action_login);
        // errorText starts as the remind-password text until showError replaces it.
        binding.errorText.setText(R.string.login_remind_password);
        binding.registerLabel.setText(R.string.terms_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        browserHelper.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        browserHelper.unbind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late reply from touching this destroyed activity's views.
        if (authSubscription != null && !authSubscription.isUnsubscribed()) {
            authSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
