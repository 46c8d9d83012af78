/*
 * Wraps one String in a Realm object so it can be stored as an entry of its own, built through the
 * constructor or from().
 */
package lt.bradavo.tamo.models.realm;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RealmString() {
	}

	public RealmString(String name) {
		setName(name);
	}

	public static RealmString from(String name) {
		RealmString realmString = new RealmString(name);
		return realmString;
	}

}
