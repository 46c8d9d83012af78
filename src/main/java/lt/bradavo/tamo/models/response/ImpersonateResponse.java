/*
 * Abstract Parcelable value type annotated @AutoParcelGson, holding names, auth token, role,
 * person id, access level, an allowed value and a child list. Instances come from builder(), and
 * the two conversion methods turn one into a User or a Child for the rest of the app.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import io.realm.RealmList;

import java.util.List;

import lt.bradavo.tamo.helpers.stream.ListStream;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.realm.User;

@AutoParcelGson
public abstract class ImpersonateResponse implements Parcelable {

	/**
	 * Returns a fresh AutoParcelGson_ImpersonateResponse.Builder, the only way shown here to
	 * create an instance.
	 */
	public static Builder builder() {
		return new AutoParcelGson_ImpersonateResponse.Builder();
	}

	public abstract String getFirstName();

	public abstract String getLastName();

	public abstract String getAuthToken();

	public abstract int getRole();

	public abstract int getPersonId();

	public abstract int getAccessLevel();

	public abstract int getAllowed();

	public abstract List<Child> getChildren();

	public User toUser() {
		// Copies names, token, person id and role into a User. Access level and the allowed value
		// are not carried over. A null or empty children list becomes null. Otherwise
		// ListStream.of with RealmList.class runs an identity map and collects the children into a
		// raw RealmList for the builder.
		return new User.Builder()
				       .firstName(getFirstName())
				       .lastName(getLastName())
				       .token(getAuthToken())
				       .personId(getPersonId())
				       .role(getRole())
				       .children(
						       getChildren() != null && getChildren().size() > 0
								       ? (RealmList) ListStream.of(getChildren(), RealmList.class)
										         .map(child -> child).collect() : null)
				       .build();
	}

	/**
	 * Builds a Child from this response, with the person id becoming the child id. Only the id and
	 * the two names are set, and the token, role and children are not copied.
	 */
	public Child toChild() {
		Child child = new Child();
		child.setChildId(getPersonId());
		child.setFirstName(getFirstName());
		child.setLastName(getLastName());
		return child;
	}

	@AutoParcelGson.Builder
	public static abstract class Builder {

		public abstract Builder firstName(String firstName);

		public abstract Builder lastName(String lastName);

		public abstract Builder authToken(String authToken);

		public abstract Builder role(int role);

		public abstract Builder personId(int personId);

		public abstract Builder accessLevel(int accessType);

		public abstract Builder allowed(int isAllowed);

		public abstract Builder children(List<Child> children);

		public abstract ImpersonateResponse build();

	}

}
