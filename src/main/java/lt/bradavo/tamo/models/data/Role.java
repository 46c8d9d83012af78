/*
 * Models one of the user's roles, with identifiers, titles, initials and an active flag. builder()
 * presets active to false, so a role counts as inactive unless that is changed. empty() builds a
 * role with only that default. areIdsEqual compares roles by roleId rather than by id.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Role implements Parcelable {

    /**
     * Builds a role whose only set value is active = false. This works only if the builder accepts
     * the String properties being unset.
     */
    public static Role empty() {
        return builder().build();
    }

    /**
     * Presets active to false, so code that never sets the flag gets an inactive role.
     */
    public static Builder builder() {
        return new AutoParcelGson_Role.Builder()
                .active(false);
    }

    public abstract String getId();

    public abstract String getRoleId();

    public abstract String getTitle();

    public abstract String getShortTitle();

    public abstract String getSubtitle();

    public abstract String getInitials();

    public abstract boolean isActive();

    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder roleId(String roleId);

        public abstract Builder title(String title);

        public abstract Builder shortTitle(String shortTitle);

        public abstract Builder subtitle(String subtitle);

        public abstract Builder initials(String initials);

        public abstract Builder active(boolean active);

        public abstract Role build();
    }

    public abstract Builder toBuilder();

    /**
     * Compares roleId only, so two roles with different ids but the same roleId match. If this
     * role's roleId is null, the result is false even when the other's is null too.
     */
    public boolean areIdsEqual(Role other) {
        return other != null && this.getRoleId() != null && this.getRoleId().equals(other.getRoleId());
    }

}
