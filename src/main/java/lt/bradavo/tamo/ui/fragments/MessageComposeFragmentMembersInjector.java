package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Fills MessageComposeFragment's protected fields directly; each setter simply overwrites the
 * field.
 */
public final class MessageComposeFragmentMembersInjector {
	/**
	 * Injects an instance of {@link AppPreferences} to the
	 * {@link MessageComposeFragment#session} field.
	 */
	public static void injectSession(
			MessageComposeFragment instance, AppPreferences session) {
		instance.session = session;
	}

	/**
	 * Injects an instance of {@link CachedRepository} to the
	 * {@link MessageComposeFragment#contactRepository} field.
	 */
	public static void injectContactRepository(
			MessageComposeFragment instance, CachedRepository contactRepository) {
		instance.contactRepository = contactRepository;
	}

	/**
	 * Injects an instance of {@link MessageApi} to the
	 * {@link MessageComposeFragment#messageApi} field.
	 */
	public static void injectMessageApi(
			MessageComposeFragment instance, MessageApi messageApi) {
		instance.messageApi = messageApi;
	}

	/**
	 * Injects an instance of {@link ActionDispatcher} to the
	 * {@link MessageComposeFragment#dispatcher} field.
	 */
	public static void injectDispatcher(
			MessageComposeFragment instance, ActionDispatcher dispatcher) {
		instance.dispatcher = dispatcher;
	}
}
