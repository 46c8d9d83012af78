/*
 * A Realm-stored user record keyed by personId, holding names, a numeric role, a token and a list
 * of Child records. An instance is made either through the public no-argument constructor plus
 * setters, or through Builder, whose values the private constructor copies in through the same
 * setters. getFullName derives the display name from the two name fields.
 */
package lt.bradavo.tamo.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;

import lt.bradavo.tamo.helpers.StringUtils;

public class User extends RealmObject {

    private String firstName;
    private String lastName;

    @PrimaryKey
    private int personId;

    /**
     * Meant to hold ROLE_PARENT, ROLE_CHILD or ROLE_ADMIN; nothing checks this, and a Builder
     * without role(...) leaves 0, which matches none of them.
     */
    private int role;

    private String token;
    private RealmList<Child> children;

    public static final int ROLE_PARENT = 1;
    public static final int ROLE_CHILD = 2;
    public static final int ROLE_ADMIN = 3;

    /**
     * Must match the personId field name, as Realm queries refer to fields by string.
     */
    public static final String FIELD_PERSON_ID = "personId";

    public RealmList<Child> getChildren() {
        return children;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        // Passes first and last name, in that order, to StringUtils.joinNonEmptyList with a single
        // space as the separator.
        return StringUtils.joinNonEmptyList(Arrays.asList(getFirstName(), getLastName()), " ");
    }

    public String getLastName() {
        return lastName;
    }

    public int getPersonId() {
        return personId;
    }

    public int getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public void setChildren(RealmList<Child> children) {
        this.children = children;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Realm needs a public no-argument constructor on RealmObject subclasses to create managed
     * instances.
     */
    public User() {
    }

    /**
     * Any value never given to the Builder arrives as null or 0, so personId, the primary key, is
     * 0 unless personId(...) was called.
     */
    private User(Builder builder) {
        setFirstName(builder.firstName);
        setLastName(builder.lastName);
        setPersonId(builder.personId);
        setRole(builder.role);
        setToken(builder.token);
        setChildren(builder.children);
    }

    /**
     * Each setter stores the value and returns the same builder for chaining. build() can be
     * called more than once, and every User it returns holds the very RealmList reference passed
     * to children(...).
     */
    public static final class Builder {
        private String firstName;
        private String lastName;
        private int personId;
        private int role;
        private String token;
        private RealmList<Child> children;

        public Builder() {
        }

        public User build() {
            return new User(this);
        }

        public Builder children(RealmList<Child> val) {
            children = val;
            return this;
        }

        public Builder firstName(String val) {
            firstName = val;
            return this;
        }

        public Builder lastName(String val) {
            lastName = val;
            return this;
        }

        public Builder personId(int val) {
            personId = val;
            return this;
        }

        public Builder role(int val) {
            role = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }
    }
}
