/*
 * Sends the typed user name and a chosen access level to the impersonate endpoint on the io
 * scheduler and handles the reply on the main thread. A successful reply becomes an AuthResponse
 * stored through LoginActivity.storeSession. The level is then saved, the switch action is
 * dispatched, and the screen closes. An unsuccessful reply or an exception shows an error dialog.
 * onDestroy cancels a request still pending.
 */
package lt.bradavo.tamo.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.databinding.ImpersonateBaseBinding;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.response.AuthResponse;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.ImpersonateResponse;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

import rx.Subscription;

/**
 * Lets an administrator continue as another user, named in the form. The first button asks for
 * access level 1, the second for level 2; the new session replaces the administrator's and the
 * screens start over through "base.switch.login".
 */
public class ImpersonateActivity extends GeneratedImpersonateActivityBase {

    /**
     * Assigned by ImpersonateActivityMembersInjector, which needs package access to these fields.
     */
    TamoApi tamoApi;
    ActionDispatcher actionDispatcher;

    private ImpersonateBaseBinding binding;

    private Subscription impersonateSubscription;

    /**
     * Copies only the fields storeSession needs, so an impersonated session is stored the same way
     * as a login.
     */
    private static AuthResponse toAuthResponse(ImpersonateResponse result) {
        return AuthResponse.builder()
                .firstName(result.getFirstName())
                .lastName(result.getLastName())
                .personId(result.getPersonId())
                .role(result.getRole())
                .accessLevel(result.getAccessLevel())
                .authToken(result.getAuthToken())
                .children(result.getChildren())
                .build();
    }

    private void onImpersonated(int accessLevel, BaseResponse<ImpersonateResponse> response) {
        hideLoading();
        if (response.isOk()) {
            LoginActivity.storeSession(appPreferences, dataStore, toAuthResponse(response.getResult()));
            // The level comes from the click, not the reply. It is saved once storeSession has
            // reset the preferences and saved the session.
            appPreferences.setImpersonateAccessLevel(accessLevel);
            actionDispatcher.dispatch(Action.create("base.switch.login"));
            finish();
        } else {
            // The server's error message becomes the dialog body, and the form stays open for
            // another try.
            showDialog(getString(R.string.error), response.getErrorMessage(), null);
        }
    }

    private void onImpersonateError(Throwable throwable) {
        hideLoading();
        CrashReporter.logException(throwable);
        // Handles failures of the request itself: the exception is reported and the dialog shows
        // only the title.
        showDialog(getString(R.string.error), null, null);
    }

    /**
     * Both buttons land here; the pressed one sets the access level.
     */
    public void onImpersonateClick(View view) {
        // Example: tapping secondButton gives 2; firstButton, or any other view, gives 1.
        int accessLevel = view == binding.secondButton ? 2 : 1;
        String userName = binding.usernameInput.getText().toString();

        DimensionUtils.hideKeyboard(this);
        showProgress(R.string.logging_in);
        // withToken passes a token into the lambda that builds the request. The subscription is
        // kept so onDestroy can cancel it.
        impersonateSubscription = MessageApi.withToken(tamoApi, appPreferences, token -> tamoApi.impersonate(token, userName, accessLevel))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onImpersonated(accessLevel, response), this::onImpersonateError);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_impersonate);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        setTitle(R.string.impersonate_title);
        binding.usernameInput.setHint(R.string.login_user_name);
        binding.firstButton.setText(R.string.impersonate_view_only);
        binding.secondButton.setText(R.string.impersonate_full_access);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late reply from calling onImpersonated on a destroyed activity.
        if (impersonateSubscription != null && !impersonateSubscription.isUnsubscribed()) {
            impersonateSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
