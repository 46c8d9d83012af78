package lt.bradavo.tamo.utils.dispatcher;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class ActionDispatcher {

	private static ActionDispatcher instance;

	/**
	 * BehaviorSubject replays the latest posted action to each new observer. The serialized
	 * wrapper lets post be called from several threads.
	 */
	private final Subject<Action, Action> subject = new SerializedSubject<>(BehaviorSubject.create());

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

	public Observable<Action> observe() {
		return subject;
	}

}
