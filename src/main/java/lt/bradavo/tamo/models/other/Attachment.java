/*
 * Immutable attachment value for the Tamo models, passed between Android components as a
 * Parcelable. Callers get instances only through the static create, from and empty factories.
 * Every factory goes through the private builder(), and so through
 * AutoParcelGson_Attachment.Builder. Each factory sets status, the one field that builder requires
 * before build() succeeds.
 */
package lt.bradavo.tamo.models.other;

import android.net.Uri;
import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lt.bradavo.tamo.models.realm.RealmAttachment;

@AutoParcelGson
public abstract class Attachment implements Parcelable {

    /**
     * Status codes returned by getStatus(). The last create overload, from and empty set STATUS_OK
     * or STATUS_NOT_FOUND themselves, while the first two create overloads take whatever status
     * the caller passes.
     */
    public static final int STATUS_OK = 1;
    public static final int STATUS_LARGE = 2;
    public static final int STATUS_NOT_FOUND = 3;

    public static final String TYPE_BYTE_STREAM = "bs";
    public static final String TYPE_AWS = "aws";

    private static Builder builder() {
        return new AutoParcelGson_Attachment.Builder();
    }

    @Attachment.Status
    public abstract int getStatus();

    public abstract long getId();

    public abstract long getMessageId();

    public abstract String getName();

    public abstract String getBody();

    public abstract Uri getUri();

    public abstract String getPath();

    public static Attachment create(@Status int status, long id, String name, String body) {
        return builder().status(status).id(id).name(name).body(body).build();
    }

    public static Attachment create(@Status int status, long id, String name, String body, Uri uri) {
        return builder().status(status).id(id).name(name).body(body).uri(uri).build();
    }

    public static Attachment create(long id, long messageId, String name) {
        return builder().status(STATUS_OK).id(id).messageId(messageId).name(name).build();
    }

    /**
     * Copies id, messageId and name from the Realm record and marks the result STATUS_OK. A null
     * record yields empty() instead of throwing, so callers must check the status rather than test
     * for null.
     */
    public static Attachment from(RealmAttachment realmObject) {
        if(realmObject != null) {
            return builder().status(STATUS_OK).id(realmObject.getId()).messageId(realmObject.getMessageId()).name(realmObject.getName()).build();
        } else {
            return empty();
        }
    }

    /**
     * Placeholder with only status set, to STATUS_NOT_FOUND: both ids stay 0 and every String and
     * the Uri stay null.
     */
    public static Attachment empty() {
        return builder().status(STATUS_NOT_FOUND).build();
    }

    public static abstract class Builder {
        public abstract Builder status(@Status int status);
        public abstract Builder id(long id);
        public abstract Builder messageId(long messageId);
        public abstract Builder name(String name);
        public abstract Builder body(String body);
        public abstract Builder uri(Uri uri);
        public abstract Builder path(String path);
        public abstract Attachment build();
    }

    /**
     * Source-retained, so it is dropped at compile time and only marks int parameters and
     * getStatus() as status codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}
}
