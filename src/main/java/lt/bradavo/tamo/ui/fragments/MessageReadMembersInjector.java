/*
 * Static setters that assign each of MessageReadFragment's four protected fields directly, which
 * works only because they share its package.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class MessageReadMembersInjector {
	/**
	 * Field names do not match their types: preferences receives the MessageApi and unreadCounter
	 * the AppPreferences.
	 */
	public static void injectPreferences(MessageReadFragment instance, MessageApi preferences) {
		instance.preferences = preferences;
	}

	public static void injectDispatcher(MessageReadFragment instance, ActionDispatcher dispatcher) {
		instance.dispatcher = dispatcher;
	}

	public static void injectUnreadCounter(MessageReadFragment instance, AppPreferences unreadCounter) {
		instance.unreadCounter = unreadCounter;
	}

	public static void injectApiService(MessageReadFragment instance, CachedRepository apiService) {
		instance.apiService = apiService;
	}

}
