/*
 * Stores one messaging contact, filled from JSON by Gson or copied from a read message by from(),
 * and persisted through Realm. Each contact belongs to a group given by a short code string.
 * getGroupId turns that code into a numeric id and getGroupName into a localized label.
 * COMPARATOR_GROUP sorts contacts by group code and then by first name. generateId folds the
 * person id, group code and child person id into one int hash.
 */
package lt.bradavo.tamo.models.realm;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.view.MessageReadViewModel;

public class Contact extends RealmObject {
    /**
     * Numeric group ids returned by getGroupId: 1 to 12, plus 99 for GROUP_TAMO_ADMINISTRATION; 0
     * is kept for a missing or unknown code.
     */
    public static final int ID_SCHOOL_ADMINISTRATON = 1;
    public static final int ID_CLASS_LEADER = 2;
    public static final int ID_TEACHERS = 3;
    public static final int ID_CLASSMATES_PARENTS = 4;
    public static final int ID_CHILD_SCHOOL_HEADS = 5;
    public static final int ID_HEALTH_SPECIALISTS = 6;
    public static final int ID_SCHOOL_TEACHERS = 7;
    public static final int ID_SCHOOL_HEADS = 8;
    public static final int ID_CLASS_MATES = 9;
    public static final int ID_CLASS_HEAD = 10;
    public static final int ID_LIBRARIANS = 11;
    public static final int ID_CHILD_HEALTH_SPECIALISTS =  12;
    public static final int ID_TAMO_ADMINISTRATION =  99;
    /**
     * Each string equals the name of a field below. FIELD_PERSON_ID and FIELD_PERSON_NAME also act
     * as the JSON keys for personId and firstName, so the JSON key and the field name cannot drift
     * apart.
     */
    public static final String FIELD_PERSON_NAME = "firstName";
    public static final String FIELD_PERSON_ID = "personId";
    public static final String FIELD_CHILD_PERSON_ID = "childPersonId";
    public static final String FIELD_GROUP_NAME = "groupName";

    /**
     * Group codes as they arrive in groupName; getGroupId and getGroupName match on these exact,
     * case-sensitive strings.
     */
    public static final String GROUP_SCHOOL_ADMINISTRATON = "GMA";
    public static final String GROUP_CLASS_LEADER = "GKA";
    public static final String GROUP_CLASSMATES_PARENTS = "GBT";
    public static final String GROUP_CHILD_SCHOOL_HEADS = "GVMV";
    public static final String GROUP_SCHOOL_HEADS = "GMV";
    public static final String GROUP_CLASS_HEAD = "GKV";
    public static final String GROUP_SCHOOL_TEACHERS = "GMM";
    public static final String GROUP_CHILD_HEALTH_SPECIALISTS = "GSV";
    public static final String GROUP_TAMO_ADMINISTRATION = "GTA";
    public static final String GROUP_HEALTH_SPECIALISTS = "GSS";
    public static final String GROUP_CHILD_TEACHERS = "GVM";
    public static final String GROUP_LIBRARIANS = "GBD";
    public static final String GROUP_CLASS_MATES = "GSKM";

    /**
     * Two fixed sets of six codes each with no code in both; GROUP_TAMO_ADMINISTRATION is in
     * neither set, though both lookup methods handle it.
     */
    public static final String [] CONTACTS_PARENT = {GROUP_SCHOOL_ADMINISTRATON, GROUP_CLASS_LEADER, GROUP_CHILD_TEACHERS, GROUP_CLASSMATES_PARENTS, GROUP_CHILD_SCHOOL_HEADS, GROUP_HEALTH_SPECIALISTS};
    public static final String [] CONTACTS_CHILD = {GROUP_SCHOOL_TEACHERS, GROUP_SCHOOL_HEADS, GROUP_CLASS_MATES, GROUP_CLASS_HEAD, GROUP_LIBRARIANS, GROUP_CHILD_HEALTH_SPECIALISTS};

    /**
     * from() never sets this key, so a contact built there keeps id 0 unless setId is called.
     */
    @PrimaryKey
    private int id;
    @SerializedName(FIELD_PERSON_ID)
    private long personId;
    @SerializedName(FIELD_PERSON_NAME)
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    /**
     * Boxed Long so an absent child id stays null; this field and groupName have no
     * SerializedName, so Gson uses the field names as JSON keys.
     */
    private Long childPersonId;
    private String groupName;

    /**
     * Returns 0 for a null or unrecognized code. GROUP_CHILD_TEACHERS maps to ID_TEACHERS, so
     * "GVM" gives 3, while GROUP_SCHOOL_TEACHERS maps to ID_SCHOOL_TEACHERS (7).
     */
    public static int getGroupId(String groupName)
    {
        if (groupName == null)
            return 0;
        switch (groupName)
        {
            case GROUP_SCHOOL_ADMINISTRATON:
                return ID_SCHOOL_ADMINISTRATON;
            case GROUP_CLASS_LEADER:
                return ID_CLASS_LEADER;
            case GROUP_CLASSMATES_PARENTS:
                return ID_CLASSMATES_PARENTS;
            case GROUP_CHILD_SCHOOL_HEADS:
                return ID_CHILD_SCHOOL_HEADS;
            case GROUP_SCHOOL_HEADS:
                return ID_SCHOOL_HEADS;
            case GROUP_CLASS_HEAD:
                return ID_CLASS_HEAD;
            case GROUP_SCHOOL_TEACHERS:
                return ID_SCHOOL_TEACHERS;
            case GROUP_CHILD_HEALTH_SPECIALISTS:
                return ID_CHILD_HEALTH_SPECIALISTS;
            case GROUP_TAMO_ADMINISTRATION:
                return ID_TAMO_ADMINISTRATION;
            case GROUP_HEALTH_SPECIALISTS:
                return ID_HEALTH_SPECIALISTS;
            case GROUP_CHILD_TEACHERS:
                return ID_TEACHERS;
            case GROUP_LIBRARIANS:
                return ID_LIBRARIANS;
            case GROUP_CLASS_MATES:
                return ID_CLASS_MATES;
        }
        return 0;
    }

    /**
     * Needs both a Context and a code to resolve a string resource. A null argument or an unknown
     * code gives an empty string instead of null, so callers can display the result directly.
     */
    public static String getGroupName(Context context, String groupName)
    {
        if (context != null && groupName != null)
        {
            switch (groupName)
            {
                case GROUP_SCHOOL_ADMINISTRATON:
                    return context.getString(R.string.gma);
                case GROUP_CLASS_LEADER:
                    return context.getString(R.string.gka);
                case GROUP_CLASSMATES_PARENTS:
                    return context.getString(R.string.gbt);
                case GROUP_CHILD_SCHOOL_HEADS:
                    return context.getString(R.string.gvmv);
                case GROUP_SCHOOL_HEADS:
                    return context.getString(R.string.gmv);
                case GROUP_CLASS_HEAD:
                    return context.getString(R.string.gkv);
                case GROUP_SCHOOL_TEACHERS:
                    return context.getString(R.string.gmm);
                case GROUP_CHILD_HEALTH_SPECIALISTS:
                    return context.getString(R.string.gsv);
                case GROUP_TAMO_ADMINISTRATION:
                    return context.getString(R.string.gta);
                case GROUP_HEALTH_SPECIALISTS:
                    return context.getString(R.string.gss);
                case GROUP_CHILD_TEACHERS:
                    return context.getString(R.string.gvm);
                case GROUP_LIBRARIANS:
                    return context.getString(R.string.gbd);
                case GROUP_CLASS_MATES:
                    return context.getString(R.string.gskm);
            }
        }
        return "";
    }

    // Only tells equal ids apart from different ones; not an ordering
    public static Comparator<Contact> COMPARATOR_OBJECT = (o1, o2) -> {
        if (o1.getId() != o2.getId())
            return -1;
        return 0;
    };

    /**
     * Orders null contacts first, then by group code, then by first name; last name is never
     * consulted.
     */
    public static Comparator<Contact> COMPARATOR_GROUP = (o1, o2) -> {
        try {
            if (o1 == null && o2 == null)
                return 0;
            else if (o1 == null)
                return -1;
            else if (o2 == null)
                return 1;
            // A null group sorts before any non-null group; two null groups compare as equal.
            int comparison;
            if (o1.getGroupName() == null)
                comparison = o2.getGroupName() == null ? 0 : -1;
            else if (o2.getGroupName() == null)
                comparison = 1;
            else
                comparison = o1.getGroupName().compareTo(o2.getGroupName());
            if (comparison != 0)
                return comparison;
            // Reached only when the group codes compare equal. For example, two contacts in "GMA"
            // named "B" and "A" compare positive here, so "A" sorts first.
            if (o1.getFirstName() == null && o2.getFirstName() ==null)
                return 0;
            else if (o1.getFirstName() == null)
                return -1;
            else if (o2.getFirstName() == null)
                return 1;
            comparison = o1.getFirstName().compareTo(o2.getFirstName());
            return comparison;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    };

    /**
     * Starts from seed 23 and chains personId, groupName and childPersonId through HashUtils. Two
     * contacts with the same person, group and child get the same value, and names do not affect
     * it.
     */
    public int generateId() {
        int hash = 23;
        hash =  HashUtils.hashLong(hash, getPersonId());
        hash = HashUtils.hashObject(hash, getGroupName());
        hash = HashUtils.hashObject(hash, getChildPersonId());
        return hash;
    }

    /**
     * Copies only the name, person id and group from the message. lastName and childPersonId stay
     * null, and id stays 0.
     */
    public static Contact from(MessageReadViewModel message) {
        Contact contact = new Contact();
        contact.setFirstName(message.getPerson());
        contact.setPersonId(message.getPersonId());
        contact.setGroupName(message.getPersonGroup());
        return contact;
    }

    public Long getChildPersonId() {
        return childPersonId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public long getPersonId() {
        return personId;
    }

    public void setChildPersonId(Long childPersonId) {
        this.childPersonId = childPersonId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }
}
