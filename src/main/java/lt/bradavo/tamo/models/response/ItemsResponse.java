/*
 * Gson target for a list wrapper that accepts either an "Items" or an "items" JSON key, each
 * mapped to its own field.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsResponse<Type> {

	@SerializedName(value = "Items")
	private List<Type> Items;

	@SerializedName(value = "items")
	private List<Type> items;

	public List<Type> getItems() {
		// Prefers the lowercase list whenever it is non-null and falls back to the capitalised
		// one. It returns null if neither key was present.
		return items == null ? Items : items;
	}
}
