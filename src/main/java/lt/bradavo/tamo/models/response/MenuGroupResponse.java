/*
 * Gson target reading the menuGroups array into a list of MenuGroup, returned unchanged and null
 * when the key is absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lt.bradavo.tamo.models.other.MenuGroup;

public class MenuGroupResponse {

	@SerializedName(value = "menuGroups")
	private List<MenuGroup> groups;

	public List<MenuGroup> getGroups() {
		return groups;
	}
}
