/*
 * Gson target holding the channels array as tags. It can compare those tags against a
 * ';'-separated string, and can join them back into one.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.helpers.StringUtils;

public class PushTagResponse {

	@SerializedName(value = "channels")
	private List<String> tags;

	public boolean equals(final String tagString) {
		// Overload taking a String, not an override of Object.equals. It splits the string with
		// ';', copies both lists, and removes each tag found in both. Only when both copies end
		// empty does it report a match, so order does not matter. A null tags list throws
		// NullPointerException in the ArrayList copy.
		final List<String> thisTags = new ArrayList<>(StringUtils.splitToList(tagString, ";"));
		final List<String> thatTags = new ArrayList<>(tags);
		final int thatSize = thatTags.size();
		for (int i = thatSize - 1; i >= 0; i--) {
			final String tag = thatTags.get(i);
			if (thisTags.contains(tag)) {
				thatTags.remove(tag);
				thisTags.remove(tag);
			}
		}
		return thisTags.size() == 0 && thatTags.size() == 0;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTagsString() {
		// Joins the tags with ';' through StringUtils.joinNonEmptyList, giving the form the String
		// overload of equals takes.
		return StringUtils.joinNonEmptyList(tags, ";");
	}

}
