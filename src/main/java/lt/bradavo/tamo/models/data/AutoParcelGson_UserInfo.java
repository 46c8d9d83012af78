/*
 * Holds one user's identity and name details as an immutable value. It can be built through a
 * nested builder that requires only the id, and it can be written to and rebuilt from an Android
 * Parcel. It is the concrete class behind UserInfo.builder() and UserInfo.toBuilder(). Equality
 * and hashing cover all six fields, so any two instances with the same id and strings match. When
 * the class is read as JSON, the keys "personId" and "avatar" fill id and initials.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_UserInfo extends UserInfo {

    /**
     * Android uses this to recreate instances from a Parcel. newArray only allocates an array of
     * null slots.
     */
    public static final Parcelable.Creator<AutoParcelGson_UserInfo> CREATOR
            = new Parcelable.Creator<AutoParcelGson_UserInfo>() {

        @Override
        public AutoParcelGson_UserInfo createFromParcel(Parcel source) {
            return new AutoParcelGson_UserInfo(source);
        }

        @Override
        public AutoParcelGson_UserInfo[] newArray(int size) {
            return new AutoParcelGson_UserInfo[size];
        }
    };

    /**
     * Passed to every readValue call so that the boxed values written by writeToParcel can be read
     * back.
     */
    private static final ClassLoader CL = AutoParcelGson_UserInfo.class.getClassLoader();

    /**
     * In JSON the id is read from "personId", not "id". initials below is read from "avatar".
     */
    @SerializedName("personId")
    private final long id;
    private final String firstName;
    private final String lastName;
    private final String fullName;
    @SerializedName("avatar")
    private final String initials;
    private final String subscriptionLevel;

    private AutoParcelGson_UserInfo(
            long id,
            String firstName,
            String lastName,
            String fullName,
            String initials,
            String subscriptionLevel) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.initials = initials;
        this.subscriptionLevel = subscriptionLevel;
    }

    /**
     * The six reads must follow the exact order of the writes in writeToParcel. The first value is
     * cast to Long and unboxed, so a reordered write would cause a ClassCastException or put data
     * in the wrong field.
     */
    private AutoParcelGson_UserInfo(final Parcel in) {
        this(
                ((Long) in.readValue(CL)).longValue(),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getInitials() {
        return initials;
    }

    @Override
    public String getSubscriptionLevel() {
        return subscriptionLevel;
    }

    @Override
    public String toString() {
        return "UserInfo{id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + ", fullName=" + fullName
                + ", initials=" + initials + ", subscriptionLevel=" + subscriptionLevel + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserInfo) {
            UserInfo that = (UserInfo) o;
            // Any UserInfo can be compared through its getters, not only this class. Each String
            // is compared null-safely, so two null first names count as equal.
            return (this.id == that.getId())
                    && (firstName == null ? that.getFirstName() == null : firstName.equals(that.getFirstName()))
                    && (lastName == null ? that.getLastName() == null : lastName.equals(that.getLastName()))
                    && (fullName == null ? that.getFullName() == null : fullName.equals(that.getFullName()))
                    && (initials == null ? that.getInitials() == null : initials.equals(that.getInitials()))
                    && (subscriptionLevel == null ? that.getSubscriptionLevel() == null
                    : subscriptionLevel.equals(that.getSubscriptionLevel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field, with null counted as 0.
        // The long id is folded into an int by XORing its two halves. For id 5, h becomes 1000003
        // ^ 5 = 1000006 before the next multiply. Any overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (initials == null) ? 0 : initials.hashCode();
        h *= 1000003;
        h ^= (subscriptionLevel == null) ? 0 : subscriptionLevel.hashCode();
        return h;
    }

    @Override
    public UserInfo.Builder toBuilder() {
        // Returns a builder pre-filled with every field, id already marked as set. Building it
        // unchanged yields an instance equal to this one.
        return new AutoParcelGson_UserInfo.Builder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long is boxed to Long here, which is the type the Parcel constructor expects back.
        dest.writeValue(id);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(fullName);
        dest.writeValue(initials);
        dest.writeValue(subscriptionLevel);
    }

    /**
     * Every setter returns this, so calls can be chained. Only id is required. The String fields
     * stay null unless they are set.
     */
    static final class Builder extends UserInfo.Builder {
        private long id;
        private String firstName;
        private String lastName;
        private String fullName;
        private String initials;
        private String subscriptionLevel;
        /**
         * Bit 0 records whether id() was called. This separates a never-set id from one that was
         * explicitly set to 0.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies each property through its setter, so id is marked as set. The result can be built
         * with no further calls.
         */
        Builder(UserInfo source) {
            id(source.getId());
            firstName(source.getFirstName());
            lastName(source.getLastName());
            fullName(source.getFullName());
            initials(source.getInitials());
            subscriptionLevel(source.getSubscriptionLevel());
        }

        @Override
        public UserInfo.Builder id(long id) {
            this.id = id;
            set$.set(0);
            return this;
        }

        @Override
        public UserInfo.Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Override
        public UserInfo.Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public UserInfo.Builder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        @Override
        public UserInfo.Builder initials(String initials) {
            this.initials = initials;
            return this;
        }

        @Override
        public UserInfo.Builder subscriptionLevel(String subscriptionLevel) {
            this.subscriptionLevel = subscriptionLevel;
            return this;
        }

        @Override
        public UserInfo build() {
            // If id() was never called, the cardinality is 0. The loop then collects the names of
            // the missing properties, and build throws "Missing required properties: id".
            if (set$.cardinality() < 1) {
                String[] propertyNames = {"id"};
                StringBuilder missing = new StringBuilder();

                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_UserInfo(
                    id,
                    firstName,
                    lastName,
                    fullName,
                    initials,
                    subscriptionLevel);
        }
    }
}
