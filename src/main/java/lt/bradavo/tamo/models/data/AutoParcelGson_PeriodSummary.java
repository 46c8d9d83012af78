/*
 * Holds one period's summary as an immutable value: a period, its analytics, calculator and
 * references, and two grade lists, all read through the PeriodSummary getters. Instances come from
 * the private constructor, which is reached through Builder.build, through toBuilder when a
 * changed copy is wanted, or through CREATOR when Android rebuilds the object from a Parcel.
 * writeToParcel and the Parcel constructor use one fixed field order, so they must always change
 * together. equals and hashCode cover all six fields and treat null as a value of its own.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_PeriodSummary extends PeriodSummary {
  private final Period period;
  private final Analytics analytics;
  private final Calculator calculator;
  private final References references;
  /**
   * Both lists are stored exactly as passed in, with no copy made here. A caller that changes its
   * list afterwards also changes what this summary returns.
   */
  private final List<Grade> grades;
  private final List<Grade> finalGrades;

  private AutoParcelGson_PeriodSummary(
      Period period,
      Analytics analytics,
      Calculator calculator,
      References references,
      List<Grade> grades,
      List<Grade> finalGrades) {
    this.period = period;
    this.analytics = analytics;
    this.calculator = calculator;
    this.references = references;
    this.grades = grades;
    this.finalGrades = finalGrades;
  }

  @Override
  public Period getPeriod() {
    return period;
  }

  @Override
  public Analytics getAnalytics() {
    return analytics;
  }

  @Override
  public Calculator getCalculator() {
    return calculator;
  }

  @Override
  public References getReferences() {
    return references;
  }

  @Override
  public List<Grade> getGrades() {
    return grades;
  }

  @Override
  public List<Grade> getFinalGrades() {
    return finalGrades;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PeriodSummary) {
      PeriodSummary that = (PeriodSummary) obj;
      return ((this.period == null) ? (that.getPeriod() == null) : this.period.equals(that.getPeriod()))
           && ((this.analytics == null) ? (that.getAnalytics() == null) : this.analytics.equals(that.getAnalytics()))
           && ((this.calculator == null) ? (that.getCalculator() == null) : this.calculator.equals(that.getCalculator()))
           && ((this.references == null) ? (that.getReferences() == null) : this.references.equals(that.getReferences()))
           && ((this.grades == null) ? (that.getGrades() == null) : this.grades.equals(that.getGrades()))
           && ((this.finalGrades == null) ? (that.getFinalGrades() == null) : this.finalGrades.equals(that.getFinalGrades()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the six fields in declaration order: each field's hash is XORed into h, then h is
    // multiplied by 1000003 before the next field. With every field null the result is 1000003
    // multiplied five times over, and int overflow wraps silently. Equal fields give equal hashes,
    // which keeps this consistent with equals.
    int h = 1000003;
    h ^= (period == null) ? 0 : this.period.hashCode();
    h *= 1000003;
    h ^= (analytics == null) ? 0 : this.analytics.hashCode();
    h *= 1000003;
    h ^= (calculator == null) ? 0 : this.calculator.hashCode();
    h *= 1000003;
    h ^= (references == null) ? 0 : this.references.hashCode();
    h *= 1000003;
    h ^= (grades == null) ? 0 : this.grades.hashCode();
    h *= 1000003;
    h ^= (finalGrades == null) ? 0 : this.finalGrades.hashCode();
    return h;
  }

  @Override
  public PeriodSummary.Builder toBuilder() {
    // Goes through the Builder copy constructor, so changes made on the builder leave this
    // instance untouched.
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "PeriodSummary{"
        + "period=" + period
        + ", analytics=" + analytics
        + ", calculator=" + calculator
        + ", references=" + references
        + ", grades=" + grades
        + ", finalGrades=" + finalGrades
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type so that readValue can restore it. The order here is
    // the order the Parcel constructor reads the values back.
    dest.writeValue(period);
    dest.writeValue(analytics);
    dest.writeValue(calculator);
    dest.writeValue(references);
    dest.writeValue(grades);
    dest.writeValue(finalGrades);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcelGson_PeriodSummary> CREATOR = new Parcelable.Creator<AutoParcelGson_PeriodSummary>() {
    @Override
    public AutoParcelGson_PeriodSummary createFromParcel(Parcel in) {
      return new AutoParcelGson_PeriodSummary(in);
    }

    @Override
    public AutoParcelGson_PeriodSummary[] newArray(int size) {
      return new AutoParcelGson_PeriodSummary[size];
    }
  };
  
  /**
   * Class loader passed to readValue so the model classes stored in the Parcel can be resolved
   * when the object is rebuilt.
   */
  private static final ClassLoader CL = AutoParcelGson_PeriodSummary.class.getClassLoader();

  /**
   * Reads the six values in the order writeToParcel wrote them. If the order were swapped, the
   * Period and Analytics casts would throw ClassCastException here, but the unchecked List casts
   * would only fail later, when elements are read.
   */
  private AutoParcelGson_PeriodSummary(Parcel in) {
    this(
        (Period) in.readValue(CL),
        (Analytics) in.readValue(CL),
        (Calculator) in.readValue(CL),
        (References) in.readValue(CL),
        (List<Grade>) in.readValue(CL),
        (List<Grade>) in.readValue(CL));
  }

  /**
   * Mutable counterpart used to assemble a summary step by step. Each setter returns the builder
   * for chaining, and none of them is required.
   */
  static final class Builder extends PeriodSummary.Builder {
    private final BitSet set$ = new BitSet();
    private Period period;
    private Analytics analytics;
    private Calculator calculator;
    private References references;
    private List<Grade> grades;
    private List<Grade> finalGrades;

    Builder() {
    }

    /**
     * Seeds every field from an existing summary, including null values, so build returns a
     * summary equal to the source.
     */
    Builder(PeriodSummary source) {
      period(source.getPeriod());
      analytics(source.getAnalytics());
      calculator(source.getCalculator());
      references(source.getReferences());
      grades(source.getGrades());
      finalGrades(source.getFinalGrades());
    }

    @Override
    public PeriodSummary.Builder period(Period period) {
      this.period = period;
      return this;
    }

    @Override
    public PeriodSummary.Builder analytics(Analytics analytics) {
      this.analytics = analytics;
      return this;
    }

    @Override
    public PeriodSummary.Builder calculator(Calculator calculator) {
      this.calculator = calculator;
      return this;
    }

    @Override
    public PeriodSummary.Builder references(References references) {
      this.references = references;
      return this;
    }

    @Override
    public PeriodSummary.Builder grades(List<Grade> grades) {
      this.grades = grades;
      return this;
    }

    @Override
    public PeriodSummary.Builder finalGrades(List<Grade> finalGrades) {
      this.finalGrades = finalGrades;
      return this;
    }

    @Override
    public PeriodSummary build() {
      if (set$.cardinality() < 0) {
        StringBuilder missing = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcelGson_PeriodSummary(
          period,
          analytics,
          calculator,
          references,
          grades,
          finalGrades);
    }
  }

}
