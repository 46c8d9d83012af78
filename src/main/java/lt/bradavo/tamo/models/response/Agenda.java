/*
 * Models one agenda entry as an immutable, parcelable value with an id, a start and end time,
 * optional text fields and an optional "current" time. Instances come from builder(), and the
 * concrete class is AutoParcelGson_Agenda. withDateTime copies an entry with a current time
 * attached. The no-argument isActive then tests that stored time against the entry's time range.
 * The two formatters render start and end in the device's default zone.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.TimeZone;

@auto.parcelgson.AutoParcelGson
public abstract class Agenda implements Parcelable {

    public abstract long getId();

    public abstract ZonedDateTime getStart();

    public abstract ZonedDateTime getEnd();

    public abstract String getNumber();

    public abstract String getHeader();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract ZonedDateTime getCurrentDateTime();

    abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcelGson_Agenda.Builder();
    }

    /**
     * Resolves the default TimeZone's ID with the SHORT_IDS alias map, so a three-letter ID that
     * is a key in that map (for example "EST") maps to a full zone instead of throwing.
     */
    private ZoneId getLocalZone() {
        return ZoneId.of(TimeZone.getDefault().getID(), ZoneId.SHORT_IDS);
    }

    public String formattedEndTime() {
        return getEnd()
                .withZoneSameInstant(getLocalZone())
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
    }

    public String formattedStartTime() {
        return getStart()
                .withZoneSameInstant(getLocalZone())
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
    }

    /**
     * Both bounds are exclusive: with start 08:00 and end 08:45, a current time of 08:10 is
     * active, while exactly 08:00 or 08:45 is not. A null current time is never active.
     */
    public boolean isActive(ZonedDateTime current) {
        return current != null
                && current.isAfter(getStart())
                && current.isBefore(getEnd());
    }

    //requires getCurrentDateTime to be present
    //use withDateTime to set it
    public boolean isActive() {
        return isActive(getCurrentDateTime());
    }

    /**
     * Returns a new instance and leaves this one unchanged. toBuilder copies every field, then
     * only currentDateTime is replaced.
     */
    public Agenda withDateTime(ZonedDateTime currentDateTime) {
        return toBuilder()
                .currentDateTime(currentDateTime)
                .build();
    }

    public static abstract class Builder {
        public abstract Builder id(long id);

        public abstract Builder start(ZonedDateTime start);

        public abstract Builder end(ZonedDateTime end);

        public abstract Builder number(String number);

        public abstract Builder header(String header);

        public abstract Builder title(String title);

        public abstract Builder description(String description);

        public abstract Builder currentDateTime(ZonedDateTime dateTime);

        public abstract Agenda build();
    }
}
