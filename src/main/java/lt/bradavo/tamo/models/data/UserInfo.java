/*
 * Declares the user's identity model: a numeric id, name parts, a full name, initials and a
 * subscription level. builder() and the instances all come from AutoParcelGson_UserInfo, whose
 * builder requires the id before build() succeeds. Instances can be passed in a Parcel and read
 * from JSON.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class UserInfo implements Parcelable {

    /**
     * The returned builder throws IllegalStateException from build() unless id(...) has been
     * called.
     */
    public static Builder builder() {
        return new AutoParcelGson_UserInfo.Builder();
    }

    public abstract long getId();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getFullName();

    public abstract String getInitials();

    public abstract String getSubscriptionLevel();

    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder firstName(String firstName);

        public abstract Builder lastName(String lastName);

        public abstract Builder fullName(String fullName);

        public abstract Builder initials(String initials);

        public abstract Builder subscriptionLevel(String subscriptionLevel);

        public abstract UserInfo build();
    }

    /**
     * Package-private, so only code in this package can derive modified copies.
     */
    abstract Builder toBuilder();

}
