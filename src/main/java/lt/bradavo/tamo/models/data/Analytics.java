/*
 * Declares an immutable record of one school subject's analytics: its title, its average, and its
 * positions in class and in school, created through the nested Builder. AutoParcelGson_Analytics
 * supplies the fields, the parceling and the concrete builder; isPresent always returns true.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Analytics implements Parcelable {

    public abstract long getSchoolSubjectId();
    public abstract Content getTitle();
    public abstract Stat getAverage();
    public abstract Stat getPositionInClass();
    public abstract Stat getPositionInSchool();

    public boolean isPresent() {
        return true;
    }

    abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcelGson_Analytics.Builder();
    }

    public static abstract class Builder {
        public abstract Builder schoolSubjectId(long val);
        public abstract Builder title(Content val);
        public abstract Builder average(Stat val);
        public abstract Builder positionInClass(Stat val);
        public abstract Builder positionInSchool(Stat val);
        public abstract Analytics build();
    }
}
