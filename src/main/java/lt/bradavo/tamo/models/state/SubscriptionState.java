/*
 * Defines the public shape of a subscription state: a Status enum, an optional Subscription and an
 * abstract builder, all backed by the AutoParcelGson_SubscriptionState implementation.
 */
package lt.bradavo.tamo.models.state;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import lt.bradavo.tamo.models.other.Subscription;

@AutoParcelGson
public abstract class SubscriptionState implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_SubscriptionState.Builder();
    }

    /**
     * Both shortcuts set only status, so getSubscription returns null on the instances they build.
     */
    public static SubscriptionState limited() {
        return SubscriptionState.builder().status(Status.LIMITED).build();
    }

    public static SubscriptionState unknown() {
        return SubscriptionState.builder().status(Status.UNKNOWN).build();
    }

    public abstract Status getStatus();

    public abstract Subscription getSubscription();

    /**
     * TRIAL counts as premium just as PREMIUM does; UNKNOWN and LIMITED do not.
     */
    public boolean isPremium() {
        return getStatus() == Status.PREMIUM || getStatus() == Status.TRIAL;
    }

    public enum Status {
        UNKNOWN,
        LIMITED,
        PREMIUM,
        TRIAL
    }


    public static abstract class Builder {

        public abstract Builder status(Status status);

        public abstract Builder subscription(Subscription subscription);

        public abstract SubscriptionState build();
    }
}
