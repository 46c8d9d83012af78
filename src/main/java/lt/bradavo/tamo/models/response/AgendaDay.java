/*
 * Models one calendar date, with a list of indicator strings and a label, as an immutable
 * parcelable value. The concrete class is AutoParcelGson_AgendaDay, reached through builder(), and
 * only the date is required there.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import java.time.LocalDate;
import java.util.List;

@auto.parcelgson.AutoParcelGson
public abstract class AgendaDay implements Parcelable {
    public abstract LocalDate getDate();

    public abstract List<String> getIndicators();

    public abstract String getLabel();

    abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcelGson_AgendaDay.Builder();
    }

    public static abstract class Builder {
        public abstract Builder date(LocalDate date);

        public abstract Builder indicators(List<String> indicators);

        public abstract Builder label(String label);

        public abstract AgendaDay build();
    }
}
