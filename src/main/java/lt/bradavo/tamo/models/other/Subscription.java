/*
 * Immutable, parcelable subscription record with a name, status, type, date range and integer
 * flags. A subscription counts as active when its status is "active" and its dateActive flag
 * equals STATUS_OK (1). parseActiveSubscription returns the first such entry, and
 * parseSubscriptions reports whether any exists together with the last such entry's start-trial
 * flag. isActive and isTrial test the same flags on a single record.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import androidx.annotation.StringDef;
import androidx.core.util.Pair;

import auto.parcelgson.AutoParcelGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@AutoParcelGson
public abstract class Subscription implements Parcelable {

    public abstract String getName();

    @Status
    public abstract String getStatus();

    @Type
    public abstract String getType();

    public abstract String getFrom();

    public abstract String getTo();

    public abstract int getDateActive();

    public abstract int getShowStartTrial();

    public abstract int getAlertPeriod();

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder name(String val);

        public abstract Builder status(String val);

        public abstract Builder type(String val);

        public abstract Builder from(String val);

        public abstract Builder to(String val);

        public abstract Builder dateActive(int val);

        public abstract Builder showStartTrial(int val);

        public abstract Builder alertPeriod(int val);

        public abstract Subscription build();

    }

    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_TRIAL = "trial";

    @StringDef({TYPE_NORMAL, TYPE_TRIAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_ACTIVE = "active";

    @StringDef({STATUS_PENDING, STATUS_ACTIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    private static Builder builder() {
        return new AutoParcelGson_Subscription.Builder();
    }

    public static Subscription parseActiveSubscription(List<Subscription> subscriptions) {
        // Scans in list order and stops at the first match, so with two active entries the earlier
        // one wins. Null input, empty input or no match gives null.
        if (subscriptions != null && subscriptions.size() > 0) {
            for (Subscription subscription : subscriptions) {
                if (STATUS_ACTIVE.equals(subscription.getStatus()) && subscription.getDateActive() == 1) {
                    return subscription;
                }
            }
        }
        return null;
    }

    /**
     * 1 marks a flag as set, for both dateActive and showStartTrial.
     */
    public static final int STATUS_OK = 1;

    public static Pair<Boolean, Boolean> parseSubscriptions(List<Subscription> subscriptions) {
        boolean active = false;
        boolean trial = false;
        if (subscriptions != null && subscriptions.size() > 0) {
            // The loop doesn't stop at a match, so trial comes from the last active entry. For
            // [active with trial 1, active with trial 0] the result is (true, false), and null or
            // empty input gives (false, false).
            for (Subscription subscription : subscriptions) {
                if (STATUS_ACTIVE.equals(subscription.getStatus()) && subscription.getDateActive() == STATUS_OK) {
                    trial = subscription.getShowStartTrial() == STATUS_OK;
                    active = true;
                }
            }
        }

        return Pair.create(active, trial);
    }

    public boolean isActive() {
        return STATUS_ACTIVE.equals(getStatus()) && getDateActive() == STATUS_OK;
    }

    public boolean isTrial() {
        // Compares with a literal 1, the same value as STATUS_OK.
        return getShowStartTrial() == 1;
    }
}
