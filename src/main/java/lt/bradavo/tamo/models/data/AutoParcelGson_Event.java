/*
 * Holds one immutable event record whose JSON keys Gson maps onto final fields, and which Android
 * can pass between components as a Parcelable. Values arrive in one of three ways: Gson fills the
 * fields reflectively, the nested Builder collects them and calls the private all-fields
 * constructor, or the Parcel constructor reads them back in the exact order writeToParcel wrote
 * them. toBuilder copies an instance into a Builder, so a changed copy can be built while the
 * original stays as it was. Equality and hashing cover all twenty fields, and equals accepts any
 * Event, not only this class.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.time.ZonedDateTime;
import java.util.BitSet;
import java.util.List;

/**
 * Every field is final and has no setter, so an instance never changes after construction. Lists
 * and Content objects are held by reference, so their own contents are not frozen.
 */
final class AutoParcelGson_Event extends Event {
    /**
     * The only required property, which the Builder checks. Gson sets fields reflectively rather
     * than through the Builder, so an instance parsed from JSON that has no id key keeps the
     * primitive default 0.
     */
    private final long id;
    private final String sid;
    private final String type;
    private final String displayType;
    @SerializedName("eventIcon")
    private final Content eventIcon;
    /**
     * The JSON keys timeFromUtc and timeToUtc land in start and end. The field names therefore
     * differ from the keys, and renaming a field does not change which JSON key it reads.
     */
    @SerializedName("timeFromUtc")
    private final ZonedDateTime start;
    @SerializedName("timeToUtc")
    private final ZonedDateTime end;
    @SerializedName("eventHighlight")
    private final Content eventHighlight;
    @SerializedName("eventLabel")
    private final Content eventLabel;
    @SerializedName("eventTitle")
    private final Content eventTitle;
    @SerializedName("eventSubtitle")
    private final Content eventSubtitle;
    @SerializedName("eventDescription")
    private final Content eventDescription;
    @SerializedName("bottomIconsLeft")
    private final List<Content> bottomLeftIcons;
    @SerializedName("bottomIconsRight")
    private final List<Content> bottomRightIcons;
    @SerializedName("rightIconsTop")
    private final Content rightTopIcon;
    @SerializedName("rightIconsMiddle")
    private final Content rightMiddleIcon;
    @SerializedName("rightIconsBottom")
    private final Content rightBottomIcon;
    @SerializedName("eventDetails")
    private final List<EventDetails> eventDetails;
    @SerializedName("timeBadges")
    private final List<Content> badges;
    /**
     * Fields without a SerializedName annotation are matched by Gson's field naming policy, which
     * by default is the field name itself.
     */
    private final ZonedDateTime currentDateTime;

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel. createFromParcel
     * relies on the private Parcel constructor, and newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<AutoParcelGson_Event> CREATOR = new Parcelable.Creator<AutoParcelGson_Event>() {
        @Override
        public AutoParcelGson_Event createFromParcel(Parcel in) {
            return new AutoParcelGson_Event(in);
        }

        @Override
        public AutoParcelGson_Event[] newArray(int size) {
            return new AutoParcelGson_Event[size];
        }
    };

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getDisplayType() {
        return displayType;
    }

    @Override
    public Content getEventIcon() {
        return eventIcon;
    }

    @Override
    public ZonedDateTime getStart() {
        return start;
    }

    @Override
    public ZonedDateTime getEnd() {
        return end;
    }

    @Override
    public Content getEventHighlight() {
        return eventHighlight;
    }

    @Override
    public Content getEventLabel() {
        return eventLabel;
    }

    @Override
    public Content getEventTitle() {
        return eventTitle;
    }

    @Override
    public Content getEventSubtitle() {
        return eventSubtitle;
    }

    @Override
    public Content getEventDescription() {
        return eventDescription;
    }

    /**
     * The list getters return the stored list itself, so callers see and share the same object
     * that was handed to the Builder or built by Gson.
     */
    @Override
    public List<Content> getBottomLeftIcons() {
        return bottomLeftIcons;
    }

    @Override
    public List<Content> getBottomRightIcons() {
        return bottomRightIcons;
    }

    @Override
    public Content getRightTopIcon() {
        return rightTopIcon;
    }

    @Override
    public Content getRightMiddleIcon() {
        return rightMiddleIcon;
    }

    @Override
    public Content getRightBottomIcon() {
        return rightBottomIcon;
    }

    @Override
    public List<EventDetails> getEventDetails() {
        return eventDetails;
    }

    @Override
    public List<Content> getBadges() {
        return badges;
    }

    @Override
    public ZonedDateTime getCurrentDateTime() {
        return currentDateTime;
    }

    /**
     * The label is Event rather than the class name, and null fields print as null. Lists print
     * through their own toString, so a long icon list can make this string large.
     */
    @Override
    public String toString() {
        return "Event{"
                + "id=" + id
                + ", sid=" + sid
                + ", type=" + type
                + ", displayType=" + displayType
                + ", eventIcon=" + eventIcon
                + ", start=" + start
                + ", end=" + end
                + ", eventHighlight=" + eventHighlight
                + ", eventLabel=" + eventLabel
                + ", eventTitle=" + eventTitle
                + ", eventSubtitle=" + eventSubtitle
                + ", eventDescription=" + eventDescription
                + ", bottomLeftIcons=" + bottomLeftIcons
                + ", bottomRightIcons=" + bottomRightIcons
                + ", rightTopIcon=" + rightTopIcon
                + ", rightMiddleIcon=" + rightMiddleIcon
                + ", rightBottomIcon=" + rightBottomIcon
                + ", eventDetails=" + eventDetails
                + ", badges=" + badges
                + ", currentDateTime=" + currentDateTime
                + "}";
    }

    /**
     * Compares field by field through the other object's getters, so an instance of any other
     * Event implementation with the same values also counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event that = (Event) o;
            // Each reference field counts as equal when both sides are null or equals holds. List
            // equality depends on element order, so the same icons in a different order make two
            // events unequal. ZonedDateTime equality also compares the zone, so the same instant
            // in two zones does not match.
            return (this.id == that.getId())
                    && ((this.sid == null) ? (that.getSid() == null) : this.sid.equals(that.getSid()))
                    && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && ((this.displayType == null) ? (that.getDisplayType() == null) : this.displayType.equals(that.getDisplayType()))
                    && ((this.eventIcon == null) ? (that.getEventIcon() == null) : this.eventIcon.equals(that.getEventIcon()))
                    && ((this.start == null) ? (that.getStart() == null) : this.start.equals(that.getStart()))
                    && ((this.end == null) ? (that.getEnd() == null) : this.end.equals(that.getEnd()))
                    && ((this.eventHighlight == null) ? (that.getEventHighlight() == null) : this.eventHighlight.equals(that.getEventHighlight()))
                    && ((this.eventLabel == null) ? (that.getEventLabel() == null) : this.eventLabel.equals(that.getEventLabel()))
                    && ((this.eventTitle == null) ? (that.getEventTitle() == null) : this.eventTitle.equals(that.getEventTitle()))
                    && ((this.eventSubtitle == null) ? (that.getEventSubtitle() == null) : this.eventSubtitle.equals(that.getEventSubtitle()))
                    && ((this.eventDescription == null) ? (that.getEventDescription() == null) : this.eventDescription.equals(that.getEventDescription()))
                    && ((this.bottomLeftIcons == null) ? (that.getBottomLeftIcons() == null) : this.bottomLeftIcons.equals(that.getBottomLeftIcons()))
                    && ((this.bottomRightIcons == null) ? (that.getBottomRightIcons() == null) : this.bottomRightIcons.equals(that.getBottomRightIcons()))
                    && ((this.rightTopIcon == null) ? (that.getRightTopIcon() == null) : this.rightTopIcon.equals(that.getRightTopIcon()))
                    && ((this.rightMiddleIcon == null) ? (that.getRightMiddleIcon() == null) : this.rightMiddleIcon.equals(that.getRightMiddleIcon()))
                    && ((this.rightBottomIcon == null) ? (that.getRightBottomIcon() == null) : this.rightBottomIcon.equals(that.getRightBottomIcon()))
                    && ((this.eventDetails == null) ? (that.getEventDetails() == null) : this.eventDetails.equals(that.getEventDetails()))
                    && ((this.badges == null) ? (that.getBadges() == null) : this.badges.equals(that.getBadges()))
                    && ((this.currentDateTime == null) ? (that.getCurrentDateTime() == null) : this.currentDateTime.equals(that.getCurrentDateTime()));
        }
        return false;
    }

    /**
     * Mixes each field in a fixed order: multiply the running value by 1000003, then XOR in the
     * field's hash, with null counting as 0. Overflow in the multiplication wraps silently, which
     * the mixing allows. Because every field that equals compares is mixed in, equal instances of
     * this class get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits; the compound ^= keeps only the low 32 bits of the long
        // result. For example, id 0x100000002 gives (1) XOR 0x100000002 = 0x100000003, and the low
        // 32 bits are 3.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (sid == null) ? 0 : this.sid.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (displayType == null) ? 0 : this.displayType.hashCode();
        h *= 1000003;
        h ^= (eventIcon == null) ? 0 : this.eventIcon.hashCode();
        h *= 1000003;
        h ^= (start == null) ? 0 : this.start.hashCode();
        h *= 1000003;
        h ^= (end == null) ? 0 : this.end.hashCode();
        h *= 1000003;
        h ^= (eventHighlight == null) ? 0 : this.eventHighlight.hashCode();
        h *= 1000003;
        h ^= (eventLabel == null) ? 0 : this.eventLabel.hashCode();
        h *= 1000003;
        h ^= (eventTitle == null) ? 0 : this.eventTitle.hashCode();
        h *= 1000003;
        h ^= (eventSubtitle == null) ? 0 : this.eventSubtitle.hashCode();
        h *= 1000003;
        h ^= (eventDescription == null) ? 0 : this.eventDescription.hashCode();
        h *= 1000003;
        h ^= (bottomLeftIcons == null) ? 0 : this.bottomLeftIcons.hashCode();
        h *= 1000003;
        h ^= (bottomRightIcons == null) ? 0 : this.bottomRightIcons.hashCode();
        h *= 1000003;
        h ^= (rightTopIcon == null) ? 0 : this.rightTopIcon.hashCode();
        h *= 1000003;
        h ^= (rightMiddleIcon == null) ? 0 : this.rightMiddleIcon.hashCode();
        h *= 1000003;
        h ^= (rightBottomIcon == null) ? 0 : this.rightBottomIcon.hashCode();
        h *= 1000003;
        h ^= (eventDetails == null) ? 0 : this.eventDetails.hashCode();
        h *= 1000003;
        h ^= (badges == null) ? 0 : this.badges.hashCode();
        h *= 1000003;
        h ^= (currentDateTime == null) ? 0 : this.currentDateTime.hashCode();
        return h;
    }

    /**
     * Returns a Builder preloaded with every value of this instance, including id, so build() on
     * it succeeds at once. The new Builder shares this instance's list references.
     */
    @Override
    public Event.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable collector of values for a new Event. Every setter stores its argument as given and
     * returns this, so calls can be chained; fields never set stay null, except id.
     */
    static final class Builder extends Event.Builder {
        private long id;
        private String sid;
        private String type;
        private String displayType;
        private Content eventIcon;
        private ZonedDateTime start;
        private ZonedDateTime end;
        private Content eventHighlight;
        private Content eventLabel;
        private Content eventTitle;
        private Content eventSubtitle;
        private Content eventDescription;
        private List<Content> bottomLeftIcons;
        private List<Content> bottomRightIcons;
        private Content rightTopIcon;
        private Content rightMiddleIcon;
        private Content rightBottomIcon;
        private List<EventDetails> eventDetails;
        private List<Content> badges;
        private ZonedDateTime currentDateTime;

        /**
         * A fresh Builder has no id recorded, so build() fails until id(...) is called.
         */
        Builder() {
        }

        /**
         * Copies through the setters rather than by direct field assignment, so id(...) runs and
         * sets the required bit. Direct assignment would leave a copied Builder unable to build.
         */
        Builder(Event source) {
            id(source.getId());
            sid(source.getSid());
            type(source.getType());
            displayType(source.getDisplayType());
            eventIcon(source.getEventIcon());
            start(source.getStart());
            end(source.getEnd());
            eventHighlight(source.getEventHighlight());
            eventLabel(source.getEventLabel());
            eventTitle(source.getEventTitle());
            eventSubtitle(source.getEventSubtitle());
            eventDescription(source.getEventDescription());
            bottomLeftIcons(source.getBottomLeftIcons());
            bottomRightIcons(source.getBottomRightIcons());
            rightTopIcon(source.getRightTopIcon());
            rightMiddleIcon(source.getRightMiddleIcon());
            rightBottomIcon(source.getRightBottomIcon());
            eventDetails(source.getEventDetails());
            badges(source.getBadges());
            currentDateTime(source.getCurrentDateTime());
        }

        // Bit 0 marks that the required id has been set
        private final BitSet requiredBits = new BitSet();
        
        /**
         * The bit records that id was called, not what value it holds, so id(0) still satisfies
         * the requirement.
         */
        @Override
        public Event.Builder id(long id) {
            this.id = id;
            requiredBits.set(0);
            return this;
        }
        
        @Override
        public Event.Builder sid(String sid) {
            this.sid = sid;
            return this;
        }
        
        @Override
        public Event.Builder type(String type) {
            this.type = type;
            return this;
        }
        
        @Override
        public Event.Builder displayType(String displayType) {
            this.displayType = displayType;
            return this;
        }
        
        @Override
        public Event.Builder eventIcon(Content eventIcon) {
            this.eventIcon = eventIcon;
            return this;
        }
        
        @Override
        public Event.Builder start(ZonedDateTime start) {
            this.start = start;
            return this;
        }
        
        @Override
        public Event.Builder end(ZonedDateTime end) {
            this.end = end;
            return this;
        }
        
        @Override
        public Event.Builder eventHighlight(Content eventHighlight) {
            this.eventHighlight = eventHighlight;
            return this;
        }
        
        @Override
        public Event.Builder eventLabel(Content eventLabel) {
            this.eventLabel = eventLabel;
            return this;
        }
        
        @Override
        public Event.Builder eventTitle(Content eventTitle) {
            this.eventTitle = eventTitle;
            return this;
        }
        
        @Override
        public Event.Builder eventSubtitle(Content eventSubtitle) {
            this.eventSubtitle = eventSubtitle;
            return this;
        }
        
        @Override
        public Event.Builder eventDescription(Content eventDescription) {
            this.eventDescription = eventDescription;
            return this;
        }
        
        /**
         * The list is kept by reference with no copy. Changes the caller makes to it later also
         * appear in any Event built from this Builder.
         */
        @Override
        public Event.Builder bottomLeftIcons(List<Content> bottomLeftIcons) {
            this.bottomLeftIcons = bottomLeftIcons;
            return this;
        }
        
        @Override
        public Event.Builder bottomRightIcons(List<Content> bottomRightIcons) {
            this.bottomRightIcons = bottomRightIcons;
            return this;
        }
        
        @Override
        public Event.Builder rightTopIcon(Content rightTopIcon) {
            this.rightTopIcon = rightTopIcon;
            return this;
        }
        
        @Override
        public Event.Builder rightMiddleIcon(Content rightMiddleIcon) {
            this.rightMiddleIcon = rightMiddleIcon;
            return this;
        }
        
        @Override
        public Event.Builder rightBottomIcon(Content rightBottomIcon) {
            this.rightBottomIcon = rightBottomIcon;
            return this;
        }
        
        @Override
        public Event.Builder eventDetails(List<EventDetails> eventDetails) {
            this.eventDetails = eventDetails;
            return this;
        }
        
        @Override
        public Event.Builder badges(List<Content> badges) {
            this.badges = badges;
            return this;
        }
        
        @Override
        public Event.Builder currentDateTime(ZonedDateTime currentDateTime) {
            this.currentDateTime = currentDateTime;
            return this;
        }
        
        /**
         * Can be called more than once; each call makes a new Event from the current values.
         * Events built this way share the same list and Content references.
         */
        @Override
        public Event build() {
            // With one required property, a cardinality below 1 means bit 0 is clear, that is, id
            // was never set.
            if (requiredBits.cardinality() < 1) {
                String[] r = new String[] {
                        "id",
                    };

                StringBuilder b = new StringBuilder();
                // Collects the name of each clear bit, each with a leading space. With id unset
                // the message reads "Missing required properties: id". The bound 1 and the single
                // array entry must match the number of required bits.
                for (int i = 0; i < 1; i++) {
                    if (!requiredBits.get(i)) {
                        b.append(' ').append(r[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + b);
            }
            // Argument order must match the private constructor's parameter order. Several
            // neighbours share a type, so a swap would still compile but would put values into the
            // wrong fields.
            return new AutoParcelGson_Event(
                    id,
                    sid,
                    type,
                    displayType,
                    eventIcon,
                    start,
                    end,
                    eventHighlight,
                    eventLabel,
                    eventTitle,
                    eventSubtitle,
                    eventDescription,
                    bottomLeftIcons,
                    bottomRightIcons,
                    rightTopIcon,
                    rightMiddleIcon,
                    rightBottomIcon,
                    eventDetails,
                    badges,
                    currentDateTime);
        }

    }

    /**
     * Stores every argument as is, with no null checks or copying. Both the Builder and the Parcel
     * constructor go through here.
     */
    private AutoParcelGson_Event(
            long id,
            String sid,
            String type,
            String displayType,
            Content eventIcon,
            ZonedDateTime start,
            ZonedDateTime end,
            Content eventHighlight,
            Content eventLabel,
            Content eventTitle,
            Content eventSubtitle,
            Content eventDescription,
            List<Content> bottomLeftIcons,
            List<Content> bottomRightIcons,
            Content rightTopIcon,
            Content rightMiddleIcon,
            Content rightBottomIcon,
            List<EventDetails> eventDetails,
            List<Content> badges,
            ZonedDateTime currentDateTime) {
        this.id = id;
        this.sid = sid;
        this.type = type;
        this.displayType = displayType;
        this.eventIcon = eventIcon;
        this.start = start;
        this.end = end;
        this.eventHighlight = eventHighlight;
        this.eventLabel = eventLabel;
        this.eventTitle = eventTitle;
        this.eventSubtitle = eventSubtitle;
        this.eventDescription = eventDescription;
        this.bottomLeftIcons = bottomLeftIcons;
        this.bottomRightIcons = bottomRightIcons;
        this.rightTopIcon = rightTopIcon;
        this.rightMiddleIcon = rightMiddleIcon;
        this.rightBottomIcon = rightBottomIcon;
        this.eventDetails = eventDetails;
        this.badges = badges;
        this.currentDateTime = currentDateTime;
    }

    /**
     * Zero declares that the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty values with writeValue in a fixed order, and the Parcel constructor reads
     * them back in that same order. Adding, removing or reordering a field means changing both
     * methods together, or values are read into the wrong slots. writeValue tags each value with
     * its type, so a field whose type Parcel cannot handle makes this call throw.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long is boxed to a Long here. The Parcel constructor's (long) cast unboxes it again.
        dest.writeValue(id);
        dest.writeValue(sid);
        dest.writeValue(type);
        dest.writeValue(displayType);
        dest.writeValue(eventIcon);
        dest.writeValue(start);
        dest.writeValue(end);
        dest.writeValue(eventHighlight);
        dest.writeValue(eventLabel);
        dest.writeValue(eventTitle);
        dest.writeValue(eventSubtitle);
        dest.writeValue(eventDescription);
        dest.writeValue(bottomLeftIcons);
        dest.writeValue(bottomRightIcons);
        dest.writeValue(rightTopIcon);
        dest.writeValue(rightMiddleIcon);
        dest.writeValue(rightBottomIcon);
        dest.writeValue(eventDetails);
        dest.writeValue(badges);
        dest.writeValue(currentDateTime);
    }

    /**
     * The casts to List<...> cannot be checked at run time because of erasure, hence the
     * suppression. A list is trusted to hold the element type its field declares.
     */
    @SuppressWarnings({"unchecked"})
    private AutoParcelGson_Event(Parcel in) {
        // Each readValue consumes the next tagged value, so the read sequence must mirror
        // writeToParcel exactly. The class loader CL lets Parcel load the app's own classes for
        // nested values.
        this(
            (long) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Content) in.readValue(CL),
            (ZonedDateTime) in.readValue(CL),
            (ZonedDateTime) in.readValue(CL),
            (Content) in.readValue(CL),
            (Content) in.readValue(CL),
            (Content) in.readValue(CL),
            (Content) in.readValue(CL),
            (Content) in.readValue(CL),
            (List<Content>) in.readValue(CL),
            (List<Content>) in.readValue(CL),
            (Content) in.readValue(CL),
            (Content) in.readValue(CL),
            (Content) in.readValue(CL),
            (List<EventDetails>) in.readValue(CL),
            (List<Content>) in.readValue(CL),
            (ZonedDateTime) in.readValue(CL)
        );
    }

    /**
     * Declared after CREATOR, but it is read only when a Parcel is unpacked, which happens after
     * class initialization has finished. By then it is already set.
     */
    private static final ClassLoader CL = AutoParcelGson_Event.class.getClassLoader();
}
