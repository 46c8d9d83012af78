/*
 * Models a login result as an immutable parcelable value: person names, ids, role, access level,
 * token and child list. Instances come from builder(), backed by AutoParcelGson_AuthResponse.
 * toChild and toUser convert the response into the realm models Child and User, copying the
 * matching fields.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import io.realm.RealmList;

import java.util.List;

import lt.bradavo.tamo.helpers.stream.ListStream;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.realm.User;

@auto.parcelgson.AutoParcelGson
public abstract class AuthResponse implements Parcelable {
    public abstract String getFirstName();
    public abstract String getLastName();
    public abstract int getPersonId();
    public abstract int getRole();
    public abstract int getAccessLevel();
    public abstract String getAuthToken();
    public abstract List<Child> getChildren();

    public static abstract class Builder {
        public abstract Builder firstName(String firstName);
        public abstract Builder lastName(String lastName);
        public abstract Builder personId(int personId);
        public abstract Builder role(int role);
        public abstract Builder accessLevel(int accessLevel);
        public abstract Builder authToken(String authToken);
        public abstract Builder children(List<Child> children);
        public abstract AuthResponse build();
    }

    public static Builder builder() {
        return new AutoParcelGson_AuthResponse.Builder();
    }

    /**
     * Uses the person's own id and names as a Child entry. Role, token and children are not
     * copied.
     */
    public Child toChild() {
        Child child = new Child();
        child.setChildId(getPersonId());
        child.setFirstName(getFirstName());
        child.setLastName(getLastName());
        return child;
    }

    public User toUser() {
        return new User.Builder()
                .firstName(getFirstName())
                .lastName(getLastName())
                .token(getAuthToken())
                .personId(getPersonId())
                .role(getRole())
                .children(getChildren() != null && getChildren().size() > 0
                        ? (RealmList) ListStream.of(getChildren(), RealmList.class)
                            .map(child -> child)
                            .collect()
                        : null)
                .build();
    }
}
