/*
 * Models one calendar or timetable event: its start and end times, display type, title and
 * subtitle Content, icon slots, badges and detail sections. It also holds a reference "current"
 * time, which the time checks use. withDateTime returns a copy with that reference time set, and
 * isNotPassed and the no-argument isActive measure against it. Helper methods work out the event's
 * local date, whether it overlaps another event, and start and end times formatted in the device's
 * zone. Two bottom-right icons are looked up by key: "average" and "trend".
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;

@AutoParcelGson
public abstract class Event implements Parcelable {

    /**
     * These are the displayType values that isAllDay and isRegular test for. BREAK has no matching
     * helper here.
     */
    public static final String DISPLAY_TYPE_ALL_DAY = "allday";
    public static final String DISPLAY_TYPE_REGULAR = "regular";
    public static final String DISPLAY_TYPE_BREAK = "break";

    public static Builder builder() {
        return new AutoParcelGson_Event.Builder();
    }

    public abstract long getId();

    public abstract String getSid();

    public abstract ZonedDateTime getCurrentDateTime();

    public abstract ZonedDateTime getStart();

    public abstract ZonedDateTime getEnd();

    public abstract String getDisplayType();

    public abstract String getType();

    public abstract Content getEventIcon();

    public abstract Content getEventTitle();

    public abstract Content getEventSubtitle();

    public abstract Content getEventHighlight();

    public abstract Content getEventLabel();

    public abstract Content getEventDescription();

    public abstract List<EventDetails> getEventDetails();

    public abstract List<Content> getBadges();

    public abstract List<Content> getBottomLeftIcons();

    public abstract List<Content> getBottomRightIcons();

    public abstract Content getRightTopIcon();

    public abstract Content getRightMiddleIcon();

    public abstract Content getRightBottomIcon();

    /**
     * Returns the date in the start's own zone, not the device zone. It is null when there is no
     * start.
     */
    public LocalDate getDate() {
        return getStart() != null ? getStart().toLocalDate() : null;
    }

    public boolean isHighlighted() {
        return getEventHighlight() != null;
    }

    public boolean isAllDay() {
        return getDisplayType() != null && DISPLAY_TYPE_ALL_DAY.equals(getDisplayType());
    }

    public boolean isRegular() {
        return getDisplayType() != null && DISPLAY_TYPE_REGULAR.equals(getDisplayType());
    }

    public boolean isTimeBased() {
        return getStart() != null && getEnd() != null;
    }

    /**
     * Leaves this instance unchanged and returns a copy whose reference time is the given one. The
     * time checks below need this, because they return false when currentDateTime is null.
     */
    public Event withDateTime(ZonedDateTime currentDateTime) {
        return toBuilder().currentDateTime(currentDateTime).build();
    }

    public boolean isNotPassed() {
        return isTimeBased() && isNotPassed(getEnd());
    }

    /**
     * Compares calendar dates only, ignoring the time of day. If the ending is 08:00 and the
     * current time is 15:00 on the same date, the result is still true. It becomes false only once
     * the current date is later than the ending date. It is false when either value is null.
     */
    public boolean isNotPassed(ZonedDateTime ending) {
        boolean result = false;
        if (ending == null || getCurrentDateTime() == null) {
            return result;
        }

        LocalDate currentDate = getCurrentDateTime().toLocalDate();
        LocalDate endingDate = ending.toLocalDate();
        result = endingDate.isEqual(currentDate) || endingDate.isAfter(currentDate);
        return result;
    }

    /**
     * Both bounds are exclusive. At exactly the start instant, or exactly the end instant, the
     * event is not active.
     */
    public boolean isActive(ZonedDateTime currentDateTime) {
        return currentDateTime != null && getStart() != null && getEnd() != null
                && (currentDateTime.isAfter(getStart()) && currentDateTime.isBefore(getEnd()));
    }

    /**
     * Whichever event starts first is treated as earlier. When the two starts are equal, the other
     * event is taken as earlier, which gives the same answer. They overlap only if the earlier one
     * ends strictly after the later one starts, so back-to-back events such as 08:00–08:45 and
     * 08:45–09:30 do not overlap. If either event lacks a start or an end, the result is false.
     */
    public boolean isOverlapping(Event event) {
        if (event == null) {
            return false;
        }
        if (this.isTimeBased() && event.isTimeBased()) {
            final Event earlier = this.getStart().isBefore(event.getStart()) ? this : event;
            final Event later = this.getStart().isBefore(event.getStart()) ? event : this;

            return earlier.getEnd().isAfter(later.getStart());
        } else {
            return false;
        }
    }

    public boolean isActive() {
        return this.isActive(getCurrentDateTime());
    }

    public static boolean isOverlapping(Event e1, Event e2) {
        return e1 != null && e2 != null && e1.isOverlapping(e2);
    }

    /**
     * Converts the start to the device's default time zone before formatting it as 24-hour HH:mm.
     * Returns an empty string when there is no start. formattedEndTime does the same for the end.
     */
    public String formattedStartTime() {
        return getStart() != null
                ? getStart()
                .withZoneSameInstant(getLocalZone())
                .format(DateTimeFormatter.ofPattern("HH:mm"))
                : "";
    }

    public String formattedEndTime() {
        return getEnd() != null
                ? getEnd()
                .withZoneSameInstant(getLocalZone())
                .format(DateTimeFormatter.ofPattern("HH:mm"))
                : "";
    }

    /**
     * SHORT_IDS lets the zone lookup accept three-letter ids that ZoneId.of would otherwise
     * reject.
     */
    private ZoneId getLocalZone() {
        return ZoneId.of(TimeZone.getDefault().getID(), ZoneId.SHORT_IDS);
    }

    /**
     * Returns the first bottom-right icon whose key is exactly "average", or null if there is
     * none. It requires the bottomRightIcons list to be non-null. getTrend follows the same
     * pattern for "trend".
     */
    public Content getAverage() {
        return getBottomRightIcons().stream()
                .filter(content -> "average".equals(content.getKey()))
                .findFirst()
                .orElse(null);
    }

    public Content getTrend() {
        return getBottomRightIcons().stream()
                .filter(content -> "trend".equals(content.getKey()))
                .findFirst()
                .orElse(null);
    }

    /**
     * True as soon as any one of the three right-hand slots holds content.
     */
    public boolean shouldShowRightIcons() {
        return getRightTopIcon() != null
                || getRightMiddleIcon() != null
                || getRightBottomIcon() != null;
    }

    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder sid(String sid);

        public abstract Builder currentDateTime(ZonedDateTime currentDateTime);

        public abstract Builder start(ZonedDateTime start);

        public abstract Builder end(ZonedDateTime end);

        public abstract Builder displayType(String displayType);

        public abstract Builder type(String type);

        public abstract Builder eventIcon(Content eventIcon);

        public abstract Builder eventTitle(Content eventTitle);

        public abstract Builder eventSubtitle(Content eventSubtitle);

        public abstract Builder eventHighlight(Content eventHighlight);

        public abstract Builder eventLabel(Content eventLabel);

        public abstract Builder eventDescription(Content eventDescription);

        public abstract Builder eventDetails(List<EventDetails> eventDetails);

        public abstract Builder badges(List<Content> badges);

        public abstract Builder bottomLeftIcons(List<Content> bottomLeftIcons);

        public abstract Builder bottomRightIcons(List<Content> bottomRightIcons);

        public abstract Builder rightTopIcon(Content rightTopIcon);

        public abstract Builder rightMiddleIcon(Content rightMiddleIcon);

        public abstract Builder rightBottomIcon(Content rightBottomIcon);

        public abstract Event build();
    }

    abstract Builder toBuilder();

}
