/*
 * Static setters that write three injected fields of a ScheduleFragment directly. They need
 * package access, so they must stay in this package.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class MessageComposeMembersInjector {
	/**
	 * Each setter simply overwrites its field; there is no null check, so a null argument is
	 * stored as is.
	 */
	public static void injectMessageApi(ScheduleFragment instance, MessageApi messageApi) {
		instance.messageApi = messageApi;
	}

	public static void injectDispatcher(ScheduleFragment instance, ActionDispatcher dispatcher) {
		instance.dispatcher = dispatcher;
	}

	public static void injectRepository(ScheduleFragment instance, CachedRepository repository) {
		instance.repository = repository;
	}

}
