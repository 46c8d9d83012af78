package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Assigns RatingsFragment fields directly, so those fields must not be private.
 */
public final class ActionFragmentMembersInjector {
	/**
	 * Injects an instance of {@link ActionDispatcher} to the
	 * {@link RatingsFragment#dispatcher} field.
	 */
	public static void injectDispatcher(
			RatingsFragment instance, ActionDispatcher dispatcher) {
		instance.dispatcher = dispatcher;
	}

	/**
	 * Injects an instance of {@link CachedRepository} to the
	 * {@link RatingsFragment#api} field.
	 */
	public static void injectApi(
			RatingsFragment instance, CachedRepository api) {
		instance.api = api;
	}
}
