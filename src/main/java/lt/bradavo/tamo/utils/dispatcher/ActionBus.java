package lt.bradavo.tamo.utils.dispatcher;

import rx.Observable;

/**
 * The action bus as the shells hold it; {@link ActionDispatcher} is the one implementation.
 */
public interface ActionBus {

	/**
	 * DispatcherSubscription moves whatever this emits onto the main thread.
	 */
	Observable<Action> observe();

}
