/*
 * Shows when the push notification flags were last updated and lets the user send them again. A
 * click on the action button, observed through RxBinding, calls loadSettings. That method sends
 * the stored tags through FlagStore.updateFlags and, for each emitted result, redraws the time
 * read from the preferences. Errors from both streams are logged through CrashReporter.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.databinding.ButtonTextBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DateUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PushNotificationSettingsFragment extends HiltFragment {

    protected AppPreferences settings;
    protected FlagStore repository;

    private ButtonTextBinding binding;
    /**
     * Holds every subscription this fragment starts, so that one unsubscribe in onDestroy releases them
     * all.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * RxView click streams emit Void, so the argument carries nothing; each click starts a fresh
     * updateFlags subscription.
     */
    private void onSwitchClicked(Void v) {
        loadSettings();
    }

    /**
     * The emitted Boolean is not used; the label is redrawn from settings.getPushUpdateTime.
     */
    private void onSettingChanged(Boolean state) {
        showLastUpdate();
    }

    public static PushNotificationSettingsFragment newInstance() {
        return new PushNotificationSettingsFragment();
    }

    private void showLastUpdate() {
        // Formats the stored time as year-month-day followed by 24-hour time down to the second.
        binding.messageView.setText(DateUtils.getFormat("yyyy-MM-dd HH:mm:ss").format(settings.getPushUpdateTime()));
    }

    private void loadSettings() {
        // updateFlags runs on the scheduler given to subscribeOn, and the result is delivered on the
        // scheduler given to observeOn before the view is touched.
        subscriptions.add(repository.updateFlags(settings.getTags())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSettingChanged, CrashReporter::logException));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_notification_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes only when something was added and the composite is still active. Once a
        // CompositeSubscription is unsubscribed, anything added to it later is unsubscribed
        // immediately.
        if (subscriptions.hasSubscriptions() && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed here because the binding is only set in onCreateView. The click stream stays
        // in the composite until onDestroy, not until the view is destroyed.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(binding.actionButton).subscribe(this::onSwitchClicked, CrashReporter::logException));
        showLastUpdate();
    }
}
