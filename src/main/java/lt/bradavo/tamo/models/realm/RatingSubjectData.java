/*
 * Holds a subject name and its numeric id, read from the JSON keys "subject" and "Id" and stored
 * by Realm as a plain value object.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RatingSubjectData extends RealmObject {

    @SerializedName("subject")
    private String subject;
    @SerializedName("Id")
    private long id;

    public long getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
