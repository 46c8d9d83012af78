/*
 * Gathers everything shown for one period: the Period itself, its final and regular grade lists,
 * analytics, the grade calculator and reference strings. Each part is its own immutable model.
 * toBuilder is public, so callers can derive modified copies.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class PeriodSummary implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_PeriodSummary.Builder();
    }

    public abstract Period getPeriod();

    public abstract List<Grade> getFinalGrades();

    public abstract List<Grade> getGrades();

    /**
     * Analytics has no import, so it resolves to a type in this same package.
     */
    public abstract Analytics getAnalytics();

    public abstract Calculator getCalculator();

    public abstract References getReferences();

    public abstract static class Builder {

        public abstract Builder period(Period period);

        public abstract Builder finalGrades(List<Grade> finalGrades);

        public abstract Builder grades(List<Grade> grades);

        public abstract Builder analytics(Analytics analytics);

        public abstract Builder calculator(Calculator calculator);

        public abstract Builder references(References references);

        public abstract PeriodSummary build();
    }

    public abstract Builder toBuilder();

}
