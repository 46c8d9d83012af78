/*
 * Runs the settings and about screen. onViewCreated hides the developer-tools row, attaches a
 * click handler to each row, then fills all labels through populateViews. Most handlers dispatch a
 * named action through dispatcher; email and phone rows carry the contact string from resources,
 * and the website row is passed to openLink. dispatcher, toolbar and unreadCounter are not
 * assigned in this class, so they must be set before the view is created.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.SettingsBaseBinding;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class SettingsFragment extends HiltSettingsFragment {

	/**
	 * Read in click handlers and in populateViews, so they must be non-null by then.
	 */
	ActionDispatcher dispatcher;
	ActivityTitleHelper toolbar;
	AppPreferences unreadCounter;

	private SettingsBaseBinding binding;

	/**
	 * Reachable only if the container is visible, and onViewCreated hides it.
	 */
	private void onDebugClick(View view) {
		dispatcher.dispatch(Action.create("open.debug"));
	}

	private void onEmailClick(View view) {
		// The action data is the resource string itself, not a parsed address.
		dispatcher.dispatch(Action.createWithData("misc.send.email", getString(R.string.info_email)));
	}

	private void onPhoneClick(View view) {
		// Carries the phone string from resources as the action data.
		dispatcher.dispatch(Action.createWithData("misc.dial.number", getString(R.string.info_phone)));
	}

	private void onWebsiteClick(View view) {
		// openLink is inherited; the website comes from a string resource.
		openLink(getString(R.string.info_website));
	}

	private void onSubscriptionClick(View view) {
		dispatcher.dispatch(Action.create("open.subscription.info"));
	}

	private void onPushSettingsClick(View view) {
		dispatcher.dispatch(Action.create("open.push.notification.settings"));
	}

	private void onRulesClick(View view) {
		dispatcher.dispatch(Action.create("open.rules"));
	}

	/**
	 * Takes no arguments; all content comes from resources.
	 */
	public static SettingsFragment newInstance() {
		return new SettingsFragment();
	}

	private void populateViews() {
		// Sets the activity title through toolbar, so the title changes every time the view is
		// created.
		toolbar.setTitle(getString(R.string.settings_title));
		binding.agreementText.setText(getString(R.string.agreement));
		binding.versionSettingsText.setText(getString(R.string.check_version));
		binding.developerToolsText.setText(getString(R.string.developer_tools_title));
		binding.pushNotificationsText.setText(getString(R.string.push_notifications_title));

		binding.contactProps.setText(getString(R.string.props));
		binding.contactPhone.setText(getString(R.string.phone));
		binding.contactEmail.setText(getString(R.string.email));
		binding.contactWebsite.setText(getString(R.string.website));
		// The copy_rights format receives only the four-digit year taken from calendar's current
		// time.
		binding.copyright.setText(String.format(getString(R.string.copy_rights),
				DateUtils.getFormat("yyyy").format(calendar.getTime())));
		// The version label is the resource text followed by a fixed literal.
		binding.version.setText(getString(R.string.version) + " 4.2");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept for onViewCreated and populateViews.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Hidden every time, so the debug listener below cannot fire unless the visibility is
		// changed elsewhere.
		binding.developerToolsContainer.setVisibility(View.GONE);
		binding.contactPhone.setOnClickListener(this::onPhoneClick);
		binding.contactEmail.setOnClickListener(this::onEmailClick);
		binding.contactWebsite.setOnClickListener(this::onWebsiteClick);
		binding.agreementContainer.setOnClickListener(this::onRulesClick);
		binding.developerToolsContainer.setOnClickListener(this::onDebugClick);
		binding.versionSettingsContainer.setOnClickListener(this::onSubscriptionClick);
		binding.pushNotificationsContainer.setOnClickListener(this::onPushSettingsClick);
		// Runs last, after the binding exists and the listeners are set.
		populateViews();
	}
}
