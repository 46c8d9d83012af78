package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.AutoCompleteFormBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Developer tools: the addresses of the content service, of the diary service (the legacy
 * server) and of the messaging page, and whether push messages are on. Save stores them; the
 * next request goes to the new addresses.
 */
public class DebugFragment extends HiltDebugFragment {

    ActionDispatcher dispatcher;
    AppPreferences debugSettings;

    private AutoCompleteFormBinding binding;

    public static DebugFragment newInstance() {
        return new DebugFragment();
    }

    private CheckBox pushCheckBox() {
        return binding.getRoot().findViewById(R.id.input_push_messages);
    }

    private void showSettings() {
        binding.thirdInput.setText(debugSettings.getServerUrl());
        binding.firstInput.setText(debugSettings.getServiceUrl());
        binding.secondInput.setText(debugSettings.getMessagingPageUrl());
        pushCheckBox().setChecked(debugSettings.isPushEnabled());
    }

    /**
     * An address without the closing "/" gets one, as the services' paths are appended to it.
     */
    private static String withSlash(String url) {
        // For example, "abc" becomes "abc/" and "abc/" stays as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    private void onSaveClicked(View view) {
        // Trimmed before the slash check, so trailing spaces cannot hide a closing slash.
        debugSettings.setServerUrl(withSlash(binding.thirdInput.getText().toString().trim()));
        debugSettings.setServiceUrl(withSlash(binding.firstInput.getText().toString().trim()));
        // This address is stored trimmed but gets no added slash, unlike the two above.
        debugSettings.setMessagingPageUrl(binding.secondInput.getText().toString().trim());
        debugSettings.setPushEnabled(pushCheckBox().isChecked());
        // getContext() is the wrapped context, which exists once the fragment is attached.
        Toast.makeText(getContext(), R.string.debug_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields show the stored values before Save can be pressed.
        showSettings();
        binding.button.setOnClickListener(this::onSaveClicked);
    }
}
