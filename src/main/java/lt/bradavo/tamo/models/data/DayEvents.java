/*
 * Groups the Event entries that belong to one calendar day. Instances are immutable and built
 * through the builder. Callers outside the package can also derive modified copies, because
 * toBuilder is public.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.time.LocalDate;
import java.util.List;

@AutoParcelGson
public abstract class DayEvents implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_DayEvents.Builder();
    }

    public abstract LocalDate getDate();

    public abstract List<Event> getEvents();

    public abstract static class Builder {

        public abstract Builder date(LocalDate date);

        public abstract Builder events(List<Event> events);

        public abstract DayEvents build();
    }

    /**
     * This is public, unlike the package-private toBuilder on most sibling models.
     */
    public abstract Builder toBuilder();


}
