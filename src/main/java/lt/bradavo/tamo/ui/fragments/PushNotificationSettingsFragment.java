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

import r.m.c.a;
import r.u.b;

/**
 * Shows when the push settings were last updated and resends the stored tags when the action
 * button is pressed.
 */
public class PushNotificationSettingsFragment extends HiltFragment {

    protected AppPreferences settings;
    protected FlagStore repository;

    private ButtonTextBinding binding;
    /**
     * Holds every subscription this fragment starts, so that one unsubscribe in a1 releases them
     * all.
     */
    private final b subscriptions = new b();

    private void onSwitchClicked(Void v) {
        loadSettings();
    }

    private void onSettingChanged(Boolean state) {
        showLastUpdate();
    }

    public static PushNotificationSettingsFragment newInstance() {
        return new PushNotificationSettingsFragment();
    }

    private void showLastUpdate() {
        // Formats the stored update time to the second, for example 2020-01-31 08:05:09.
        binding.messageView.setText(DateUtils.getFormat("yyyy-MM-dd HH:mm:ss").format(settings.getPushUpdateTime()));
    }

    private void loadSettings() {
        // updateFlags runs on the scheduler given to x, and the result is delivered on the
        // scheduler given to p before the view is touched.
        subscriptions.a(repository.updateFlags(settings.getTags())
                .x(r.s.a.c())
                .p(a.b())
                .w(this::onSettingChanged, CrashReporter::logException));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_notification_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void a1() {
        // Unsubscribes only when something was added and the group is still active.
        if (subscriptions.b() && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.a1();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each button press starts a new update; errors are logged and do not end the click
        // stream.
        subscriptions.a(g.e.a.b.a.a(binding.actionButton).w(this::onSwitchClicked, CrashReporter::logException));
        showLastUpdate();
    }
}
