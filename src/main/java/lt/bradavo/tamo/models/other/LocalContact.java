/*
 * Immutable, parcelable copy of a contact's id, person id, group name and first and last names,
 * convertible to and from the realm Contact model. from copies the fields out of a Contact, and to
 * builds a new Contact from the stored fields.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import lt.bradavo.tamo.models.realm.Contact;

@AutoParcelGson
public abstract class LocalContact implements Parcelable {

    public abstract long getId();

    public abstract long getPersonId();

    public abstract String getGroupName();

    public abstract String getFirstName();

    public abstract String getLastName();

    /**
     * Makes a fresh Contact on every call rather than updating an existing one.
     */
    public Contact to() {
        final Contact contact = new Contact();

        contact.setGroupName(getGroupName());
        contact.setPersonId(getPersonId());
        contact.setFirstName(getFirstName());
        contact.setLastName(getLastName());

        return contact;
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder id(long val);

        public abstract Builder personId(long val);

        public abstract Builder groupName(String val);

        public abstract Builder firstName(String val);

        public abstract Builder lastName(String val);

        public abstract LocalContact build();

    }

    /**
     * contact must not be null, since its getters are called directly.
     */
    public static LocalContact from(Contact contact) {
        return builder()
                .id(contact.getId())
                .personId(contact.getPersonId())
                .firstName(contact.getFirstName())
                .lastName(contact.getLastName())
                .groupName(contact.getGroupName())
                .build();
    }

    public static LocalContact create(long id, long personId, String groupName, String firstName, String lastName) {
        return builder()
                .id(id)
                .personId(personId)
                .groupName(groupName)
                .firstName(firstName)
                .lastName(lastName)
                .build();
    }

    /**
     * The builder is private; code outside this class reaches it through the no-argument create().
     */
    private static Builder builder() {
        return new AutoParcelGson_LocalContact.Builder();
    }

    public static Builder create() {
        return builder();
    }
}
