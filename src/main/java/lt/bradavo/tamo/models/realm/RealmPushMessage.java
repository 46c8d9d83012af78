/*
 * Stores the text of one push message as a Realm object with no primary key, built through
 * create().
 */
package lt.bradavo.tamo.models.realm;

import io.realm.RealmObject;

public class RealmPushMessage extends RealmObject {

	private String message;

	/**
	 * Realm needs a public no-argument constructor; create() goes through the private one instead.
	 */
	public RealmPushMessage() {
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static RealmPushMessage create(String message) {
		return new RealmPushMessage(message);
	}

	private RealmPushMessage(String message) {
		setMessage(message);
	}

}
