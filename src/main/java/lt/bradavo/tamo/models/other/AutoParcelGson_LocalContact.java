/*
 * Immutable contact record with two long ids, a group name, a first name and a last name, where
 * every string may be null. The nested Builder has no required property, so an unset id or
 * personId builds as 0. writeToParcel writes the five fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_LocalContact extends LocalContact {
    private final long id;
    private final long personId;
    private final String groupName;
    private final String firstName;
    private final String lastName;

    /**
     * Compares every field through the getters of any LocalContact: the longs by value and the
     * strings with a null-aware test, so two nulls match.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocalContact) {
            LocalContact that = (LocalContact) o;
            return (this.id == that.getId())
                 && (this.personId == that.getPersonId())
                 && ((this.groupName == null) ? (that.getGroupName() == null) : this.groupName.equals(that.getGroupName()))
                 && ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
                 && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()));
        }
        return false;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public long getPersonId() {
        return personId;
    }


    /**
     * Each step multiplies the running value by 1000003 and XORs in the next field. Field order
     * therefore affects the result, and null strings add 0.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, then the
        // compound assignment narrows to int; for id 1L << 32 the high half is 1 and the low half
        // 0, so 1 is mixed in.
        h ^= (this.id >>> 32) ^ this.id;
        h *= 1000003;
        h ^= (this.personId >>> 32) ^ this.personId;
        h *= 1000003;
        h ^= (groupName == null) ? 0 : this.groupName.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        return h;
    }

    @Override public String toString() {
        return "LocalContact{"
            + "id=" + id + ", "
            + "personId=" + personId + ", "
            + "groupName=" + groupName + ", "
            + "firstName=" + firstName + ", "
            + "lastName=" + lastName
            + "}";
    }
    
    
    /**
     * The order here is id, personId, groupName, firstName, lastName, and the Parcel constructor
     * relies on it.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.personId);
        dest.writeValue(groupName);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_LocalContact> CREATOR
            = new Parcelable.Creator<AutoParcelGson_LocalContact>() {
        @Override public AutoParcelGson_LocalContact createFromParcel(Parcel in) {
            return new AutoParcelGson_LocalContact(in);
        }

        @Override public AutoParcelGson_LocalContact[] newArray(int size) {
            return new AutoParcelGson_LocalContact[size];
        }
    };

    private AutoParcelGson_LocalContact(
            long id,
            long personId,
            String groupName,
            String firstName,
            String lastName) {
        this.id = id;
        this.personId = personId;
        this.groupName = groupName;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Both Long values are unboxed to long, so the first two slots must hold non-null Longs, as
     * writeToParcel writes them.
     */
    private AutoParcelGson_LocalContact(Parcel in) {
        this((Long) in.readValue(classLoader),
            (Long) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader));
    }

    /**
     * Used by every readValue call in the Parcel constructor; static initialization has assigned
     * it before CREATOR can be called.
     */
    private static final ClassLoader classLoader = AutoParcelGson_LocalContact.class.getClassLoader();
    
    static final class Builder extends LocalContact.Builder {
        private long id;
        private long personId;
        private String groupName;
        private String firstName;
        private String lastName;
        private final BitSet set$ = new BitSet();
        Builder() {
        }
        /**
         * Copies all five fields through the setters; nothing is recorded in set$ because no
         * property is required.
         */
        Builder(LocalContact contact) {
            id(contact.getId());
            personId(contact.getPersonId());
            groupName(contact.getGroupName());
            firstName(contact.getFirstName());
            lastName(contact.getLastName());
        }
        @Override
        public LocalContact.Builder id(long id) {
            this.id = id;
            return this;
        }
        @Override
        public LocalContact.Builder personId(long personId) {
            this.personId = personId;
            return this;
        }
        @Override
        public LocalContact.Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }
        @Override
        public LocalContact.Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }
        @Override
        public LocalContact.Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }
        /**
         * A BitSet never reports fewer than zero bits, so this test is never true. build returns a
         * new contact from the current field values without any checks.
         */
        @Override
        public LocalContact build() {
            if (set$.cardinality() < 0) {
                String[] fields = new String[0];
                StringBuilder builder = new StringBuilder();
                for (String field : fields) {
                    if (field != null) {
                        builder.append(' ').append(field);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_LocalContact(
                    this.id,
                    this.personId,
                    this.groupName,
                    this.firstName,
                    this.lastName);
        }
    }
}
