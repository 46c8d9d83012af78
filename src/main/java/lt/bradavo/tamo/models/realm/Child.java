/*
 * Stores a child's first and last name as a Realm record keyed by childId; Child$$Parcelable
 * copies exactly these three fields when passing a Child through a Parcel.
 */
package lt.bradavo.tamo.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Child extends RealmObject {

    private String firstName;
    private String lastName;
    @PrimaryKey
    private long childId;

    public Child() {
    }

    public long getChildId() {
        return childId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }
}
