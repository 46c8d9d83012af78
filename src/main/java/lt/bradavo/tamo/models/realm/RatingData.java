/*
 * Holds a rating value and its ordinal position, mapped from JSON by Gson and stored by Realm.
 * COMPARATOR_POSITION sorts a list of them in ascending position order.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Comparator;

public class RatingData extends RealmObject {

    @SerializedName("value")
    private String value;

	@SerializedName("nr")
	private int position;

	/**
	 * Sorts by ascending position, and equal positions give 0. A null argument throws inside the
	 * try, where it is logged and treated as equal.
	 */
	public static Comparator<RatingData> COMPARATOR_POSITION = (lhs, rhs) -> {
        try {
            if (lhs.getPosition() < rhs.getPosition())
                return -1;
            if (lhs.getPosition() > rhs.getPosition())
                return 1;
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    };

	public int getPosition() {
		return position;
	}

	public String getValue() {
		return value;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
