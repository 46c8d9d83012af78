/*
 * Pairs one calendar day with a list of indicator Content items, such as badges shown for that
 * day. Instances are immutable and are created through the builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.time.LocalDate;
import java.util.List;

@AutoParcelGson
public abstract class DayBadge implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_DayBadge.Builder();
    }

    public abstract LocalDate getDate();

    public abstract List<Content> getIndicators();

    public abstract static class Builder {

        public abstract Builder date(LocalDate date);

        public abstract Builder indicators(List<Content> indicators);

        public abstract DayBadge build();
    }

    abstract Builder toBuilder();
}
