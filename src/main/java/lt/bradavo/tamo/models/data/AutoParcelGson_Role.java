/*
 * Describes one user role as an immutable value made of six strings and an active flag. Gson reads
 * two of those strings from JSON keys that differ from their field names. Builder collects the
 * values and refuses to build until active has been set, and toBuilder seeds a builder from an
 * existing role. writeToParcel and CREATOR move a role between Android components and must keep
 * the same seven-field order.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_Role extends Role {
  private final String id;
  private final String roleId;
  private final String title;
  /**
   * Gson fills this field from the JSON key titleShort rather than from the field name.
   */
  @SerializedName("titleShort")
  private final String shortTitle;
  private final String subtitle;
  /**
   * Gson fills this field from the JSON key avatar rather than from the field name.
   */
  @SerializedName("avatar")
  private final String initials;
  private final boolean active;

  private AutoParcelGson_Role(
      String id,
      String roleId,
      String title,
      String shortTitle,
      String subtitle,
      String initials,
      boolean active) {
    this.id = id;
    this.roleId = roleId;
    this.title = title;
    this.shortTitle = shortTitle;
    this.subtitle = subtitle;
    this.initials = initials;
    this.active = active;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getRoleId() {
    return roleId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getShortTitle() {
    return shortTitle;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getInitials() {
    return initials;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Role) {
      // Matches any Role through its getters. The six strings are compared null-safely and the
      // flag with ==, so roles that differ only in active are unequal.
      Role that = (Role) obj;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.roleId == null) ? (that.getRoleId() == null) : this.roleId.equals(that.getRoleId()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.shortTitle == null) ? (that.getShortTitle() == null) : this.shortTitle.equals(that.getShortTitle()))
           && ((this.subtitle == null) ? (that.getSubtitle() == null) : this.subtitle.equals(that.getSubtitle()))
           && ((this.initials == null) ? (that.getInitials() == null) : this.initials.equals(that.getInitials()))
           && (this.active == that.isActive());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (roleId == null) ? 0 : this.roleId.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (shortTitle == null) ? 0 : this.shortTitle.hashCode();
    h *= 1000003;
    h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
    h *= 1000003;
    h ^= (initials == null) ? 0 : this.initials.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so the flag
    // still changes the hash after the six string fields.
    h ^= this.active ? 1231 : 1237;
    return h;
  }

  @Override
  public Role.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "Role{"
        + "id=" + id
        + ", roleId=" + roleId
        + ", title=" + title
        + ", shortTitle=" + shortTitle
        + ", subtitle=" + subtitle
        + ", initials=" + initials
        + ", active=" + active
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(roleId);
    dest.writeValue(title);
    dest.writeValue(shortTitle);
    dest.writeValue(subtitle);
    dest.writeValue(initials);
    // writeValue boxes the boolean to a Boolean, which is why the Parcel constructor casts that
    // slot to Boolean.
    dest.writeValue(active);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcelGson_Role> CREATOR = new Parcelable.Creator<AutoParcelGson_Role>() {
    @Override
    public AutoParcelGson_Role createFromParcel(Parcel in) {
      return new AutoParcelGson_Role(in);
    }

    @Override
    public AutoParcelGson_Role[] newArray(int size) {
      return new AutoParcelGson_Role[size];
    }
  };
  
  private static final ClassLoader CL = AutoParcelGson_Role.class.getClassLoader();

  private AutoParcelGson_Role(Parcel in) {
    // Reads the seven values in the order they were written. The final Boolean is unboxed into the
    // boolean constructor parameter.
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Boolean) in.readValue(CL));
  }

  static final class Builder extends Role.Builder {
    /**
     * Bit 0 records whether active has been set. A primitive boolean has no null to show it is
     * unset, so this bit is how build tells a missing value apart from false.
     */
    private final BitSet set$ = new BitSet();
    private String id;
    private String roleId;
    private String title;
    private String shortTitle;
    private String subtitle;
    private String initials;
    private boolean active;

    Builder() {
    }

    /**
     * Copying a role always calls active(), so a builder obtained through toBuilder can be built
     * again without further calls.
     */
    Builder(Role source) {
      id(source.getId());
      roleId(source.getRoleId());
      title(source.getTitle());
      shortTitle(source.getShortTitle());
      subtitle(source.getSubtitle());
      initials(source.getInitials());
      active(source.isActive());
    }

    @Override
    public Role.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public Role.Builder roleId(String roleId) {
      this.roleId = roleId;
      return this;
    }

    @Override
    public Role.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Role.Builder shortTitle(String shortTitle) {
      this.shortTitle = shortTitle;
      return this;
    }

    @Override
    public Role.Builder subtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public Role.Builder initials(String initials) {
      this.initials = initials;
      return this;
    }

    @Override
    public Role.Builder active(boolean active) {
      this.active = active;
      // Marks active as supplied; calling active(false) sets the bit just as active(true) does.
      set$.set(0);
      return this;
    }

    @Override
    public Role build() {
      // There is one required property, so fewer than one set bit means active was never called.
      // The loop appends each name whose bit is clear, which gives the message "Missing required
      // properties: active".
      if (set$.cardinality() < 1) {
        String[] names = { "active" };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(names[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcelGson_Role(
          id,
          roleId,
          title,
          shortTitle,
          subtitle,
          initials,
          active);
    }
  }

}
