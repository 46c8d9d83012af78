/*
 * Gson target whose groups array is bound into a Realm RealmList of FilterGroup rather than a
 * plain List.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import lt.bradavo.tamo.models.realm.FilterGroup;

public class FiltersResponse {

	@SerializedName(value = "groups")
	private RealmList<FilterGroup> groups;

	public RealmList<FilterGroup> getGroups() {
		return groups;
	}
}
