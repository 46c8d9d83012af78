package lt.bradavo.tamo.utils.dispatcher;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class ActionDispatcher implements ActionBus {

	private static ActionDispatcher instance;

	/**
	 * PublishSubject hands each action only to the observers subscribed when it is posted, so a
	 * screen an action opens does not get that action again. The serialized
	 * wrapper lets post be called from several threads.
	 */
	private final Subject<Action, Action> subject = new SerializedSubject<>(PublishSubject.create());

	public static ActionDispatcher getInstance() {
		if (instance == null) {
			instance = newInstance();
		}
		return instance;
	}

	public static ActionDispatcher newInstance() {
		return new ActionDispatcher();
	}

	public void post(Action action) {
		subject.onNext(action);
	}

	public void dispatch(Action action) {
		post(action);
	}

	public Observable<Action> observe() {
		return subject;
	}

	/** {@link DispatcherSubscription#subscribe} for the shells, which hold the bus as an {@link ActionBus}. */
	public static DispatcherSubscription subscribe(ActionBus bus, ActionReceiver receiver) {
		return new DispatcherSubscription(bus, receiver);
	}

	/** {@link DispatcherSubscription.ActionListener} under the name the shells use. */
	public interface ActionReceiver extends DispatcherSubscription.ActionListener {
	}

}
