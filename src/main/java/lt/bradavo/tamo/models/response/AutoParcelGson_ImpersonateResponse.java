/*
 * Holds an immutable record of person and access values, an auth token and a list of Child
 * records, and answers ImpersonateResponse's abstract getters from final fields. Instances come
 * from two places. The nested Builder collects values through chained setters and passes them to
 * the private constructor in build(). CREATOR rebuilds an instance from a Parcel, reading the
 * values back in the exact order writeToParcel wrote them. equals, hashCode and toString each
 * cover all eight fields in declaration order.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

import lt.bradavo.tamo.models.realm.Child;

final class AutoParcelGson_ImpersonateResponse extends ImpersonateResponse {

    /**
     * Android finds this static field by name when unparceling. createFromParcel delegates to the
     * private Parcel constructor at the end of the class, and newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<AutoParcelGson_ImpersonateResponse> CREATOR
            = new Parcelable.Creator<AutoParcelGson_ImpersonateResponse>() {
        @Override
        public AutoParcelGson_ImpersonateResponse createFromParcel(Parcel in) {
            return new AutoParcelGson_ImpersonateResponse(in);
        }

        @Override
        public AutoParcelGson_ImpersonateResponse[] newArray(int size) {
            return new AutoParcelGson_ImpersonateResponse[size];
        }
    };

    /**
     * Passed to every readValue call so that classes met while reading values back, for instance
     * inside the children list, are resolved through the loader that loaded this class.
     */
    private static final ClassLoader CLASS_LOADER = AutoParcelGson_ImpersonateResponse.class.getClassLoader();

    private final int allowed;
    private final String firstName;
    private final String lastName;
    private final int personId;
    private final int role;
    private final int accessLevel;
    private final String authToken;
    /**
     * The reference is kept exactly as passed to the constructor, with no copy, so later changes
     * made through another reference to the same list show up here.
     */
    private final List<Child> children;

    /**
     * Performs no null checks: any of the strings or the list may be null, and equals, hashCode
     * and toString each handle null explicitly.
     */
    private AutoParcelGson_ImpersonateResponse(
            int allowed,
            String firstName,
            String lastName,
            int personId,
            int role,
            int accessLevel,
            String authToken,
            List<Child> children) {
        this.allowed = allowed;
        this.firstName = firstName;
        this.lastName = lastName;
        this.personId = personId;
        this.role = role;
        this.accessLevel = accessLevel;
        this.authToken = authToken;
        this.children = children;
    }

    @Override
    public int getAllowed() {
        return allowed;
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
    public int getPersonId() {
        return personId;
    }

    @Override
    public int getRole() {
        return role;
    }

    @Override
    public int getAccessLevel() {
        return accessLevel;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public List<Child> getChildren() {
        return children;
    }

    /**
     * Accepts any ImpersonateResponse, not only this class, and reads the other side through its
     * getters. Reference fields are compared null-safely, so two nulls match. children uses
     * List.equals, which compares elements pairwise in order using Child's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImpersonateResponse) {
            ImpersonateResponse that = (ImpersonateResponse) o;
            return (this.allowed == that.getAllowed())
                    && ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
                    && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
                    && (this.personId == that.getPersonId())
                    && (this.role == that.getRole())
                    && (this.accessLevel == that.getAccessLevel())
                    && ((this.authToken == null) ? (that.getAuthToken() == null) : this.authToken.equals(that.getAuthToken()))
                    && ((this.children == null) ? (that.getChildren() == null) : this.children.equals(that.getChildren()));
        }
        return false;
    }

    /**
     * Folds each field into h by multiplying by 1000003 and then XOR-ing the field's value or
     * hash, with null counting as 0, and lets overflow wrap. For example, with allowed 5 the first
     * steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. It uses the same fields that
     * equals checks, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= allowed;
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        h *= 1000003;
        h ^= personId;
        h *= 1000003;
        h ^= role;
        h *= 1000003;
        h ^= accessLevel;
        h *= 1000003;
        h ^= (authToken == null) ? 0 : this.authToken.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : this.children.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ImpersonateResponse{"
                + "allowed=" + allowed + ", "
                + "firstName=" + firstName + ", "
                + "lastName=" + lastName + ", "
                + "personId=" + personId + ", "
                + "role=" + role + ", "
                + "accessLevel=" + accessLevel + ", "
                + "authToken=" + authToken + ", "
                + "children=" + children
                + "}";
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each int is boxed to an Integer and written with a type tag. The Parcel constructor must
     * consume the same eight values in this same order; adding or reordering a write without
     * matching the reader shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(allowed);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(personId);
        dest.writeValue(role);
        dest.writeValue(accessLevel);
        dest.writeValue(authToken);
        dest.writeValue(children);
    }

    /**
     * Mutable collector whose setters overwrite the stored value and return this for chaining.
     * Unset ints stay 0 and unset references stay null. build() can be called more than once, and
     * each call creates a new instance from the current values.
     */
    static final class Builder extends ImpersonateResponse.Builder {
        private final BitSet set$ = new BitSet();

        private int allowed;
        private String firstName;
        private String lastName;
        private int personId;
        private int role;
        private int accessLevel;
        private String authToken;
        private List<Child> children;

        Builder() {
        }

        /**
         * Copies every property of source through the setters, so a changed copy of an existing
         * response can be built by overriding only some values.
         */
        Builder(ImpersonateResponse source) {
            allowed(source.getAllowed());
            firstName(source.getFirstName());
            lastName(source.getLastName());
            personId(source.getPersonId());
            role(source.getRole());
            accessLevel(source.getAccessLevel());
            authToken(source.getAuthToken());
            children(source.getChildren());
        }

        @Override
        public ImpersonateResponse.Builder allowed(int allowed) {
            this.allowed = allowed;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder personId(int personId) {
            this.personId = personId;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder role(int role) {
            this.role = role;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder accessLevel(int accessLevel) {
            this.accessLevel = accessLevel;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder authToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        @Override
        public ImpersonateResponse.Builder children(List<Child> children) {
            this.children = children;
            return this;
        }

        @Override
        public ImpersonateResponse build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The list reference is handed over as is, so the builder and every instance built
            // from it share the same list object.
            return new AutoParcelGson_ImpersonateResponse(
                    this.allowed,
                    this.firstName,
                    this.lastName,
                    this.personId,
                    this.role,
                    this.accessLevel,
                    this.authToken,
                    this.children);
        }
    }

    /**
     * Reads the eight values in the order writeToParcel wrote them. The (int) casts unbox the
     * Integer that readValue returns, so a stream holding null or another type at an int position
     * throws here instead of yielding 0.
     */
    private AutoParcelGson_ImpersonateResponse(Parcel in) {
        this(
                (int) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (List<Child>) in.readValue(CLASS_LOADER));
    }

}
