/*
 * Holds an immutable pair of a required Status and an optional Subscription, and carries it across
 * an Android Parcel. The nested Builder collects the values, records in a bit set whether status
 * was given, and passes them to the private constructor, which the Parcel path also goes through.
 * writeToParcel and the Parcel constructor must keep the same field order: status first, then
 * subscription.
 */
package lt.bradavo.tamo.models.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import lt.bradavo.tamo.models.other.Subscription;

final class AutoParcelGson_SubscriptionState extends SubscriptionState {

  public static final Parcelable.Creator<AutoParcelGson_SubscriptionState> CREATOR
      = new Parcelable.Creator<AutoParcelGson_SubscriptionState>() {
    @Override
    public AutoParcelGson_SubscriptionState createFromParcel(Parcel source) {
      return new AutoParcelGson_SubscriptionState(source);
    }

    @Override
    public AutoParcelGson_SubscriptionState[] newArray(int size) {
      return new AutoParcelGson_SubscriptionState[size];
    }
  };

  /**
   * Class loader passed to Parcel.readValue so the values written by writeToParcel are rebuilt in
   * this class's context.
   */
  private static final ClassLoader CL = AutoParcelGson_SubscriptionState.class.getClassLoader();

  private final Status status;
  private final Subscription subscription;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SubscriptionState and compares it through its getters, so another subclass with
    // equal values counts as equal; status is never null here, so only subscription needs a null
    // check.
    if (o instanceof SubscriptionState) {
      SubscriptionState that = (SubscriptionState) o;
      return (this.status.equals(that.getStatus()))
          && (this.subscription == null ? that.getSubscription() == null : this.subscription.equals(that.getSubscription()));
    }
    return false;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public Subscription getSubscription() {
    return subscription;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order equals checks them, with subscription adding 0 when null;
    // the int multiplications wrap silently on overflow.
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= (subscription == null) ? 0 : subscription.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SubscriptionState{"
        + "status=" + status + ", "
        + "subscription=" + subscription
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.status);
    dest.writeValue(this.subscription);
  }

  private AutoParcelGson_SubscriptionState(
      Status status,
      Subscription subscription) {
    // Both build and the Parcel path end here, so a null status from either throws
    // NullPointerException instead of producing an instance.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.subscription = subscription;
  }

  /**
   * Reads must follow the write order in writeToParcel, status then subscription, or the casts
   * fail.
   */
  private AutoParcelGson_SubscriptionState(Parcel in) {
    this(
        (Status) in.readValue(CL),
        (Subscription) in.readValue(CL)
    );
  }

  static final class Builder extends SubscriptionState.Builder {

    /**
     * Bit 0 is set once status() has been called; subscription is optional and has no bit.
     */
    private final BitSet set$ = new BitSet();
    private Status status;
    private Subscription subscription;

    Builder() {
    }

    /**
     * Copies both values through the setters, so the status bit is set and build() succeeds on the
     * copy unless the source status is null.
     */
    Builder(SubscriptionState source) {
      status(source.getStatus());
      subscription(source.getSubscription());
    }

    @Override
    public SubscriptionState build() {
      // With one required property, a cardinality below 1 means status() was never called, giving
      // the message "Missing required properties: status".
      if (set$.cardinality() < 1) {
        String[] propertyNames = {"status"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 1; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      return new AutoParcelGson_SubscriptionState(
          status,
          subscription);
    }

    @Override
    public SubscriptionState.Builder status(Status status) {
      this.status = status;
      // The bit is set even for a null argument, so status(null) passes this check and fails later
      // in the constructor.
      set$.set(0);
      return this;
    }

    @Override
    public SubscriptionState.Builder subscription(Subscription subscription) {
      this.subscription = subscription;
      return this;
    }
  }
}
