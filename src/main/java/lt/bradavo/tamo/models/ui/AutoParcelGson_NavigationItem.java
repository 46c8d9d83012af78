/*
 * Immutable menu entry holding an id, a nullable title, drawable and color resource ids, and a
 * type, and it can be passed through an Android Parcel. The Builder requires only id, tracked by a
 * single bit, and any other field left unset keeps its Java default of 0 or null. writeToParcel
 * and the Parcel constructor rely on the same five-field order.
 */
package lt.bradavo.tamo.models.ui;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.BitSet;

final class AutoParcelGson_NavigationItem extends NavigationItem {

  public static final Parcelable.Creator<AutoParcelGson_NavigationItem> CREATOR
      = new Parcelable.Creator<AutoParcelGson_NavigationItem>() {
    @Override
    public AutoParcelGson_NavigationItem createFromParcel(Parcel source) {
      return new AutoParcelGson_NavigationItem(source);
    }

    @Override
    public AutoParcelGson_NavigationItem[] newArray(int size) {
      return new AutoParcelGson_NavigationItem[size];
    }
  };

  private static final ClassLoader CL = AutoParcelGson_NavigationItem.class.getClassLoader();

  private final int id;
  private final String title;
  private final int icon;
  private final int color;
  private final int type;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NavigationItem and compares it through its getters, the ints by value and title
    // with a null check.
    if (o instanceof NavigationItem) {
      NavigationItem that = (NavigationItem) o;
      return (this.id == that.getId())
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.icon == that.getIcon())
          && (this.color == that.getColor())
          && (this.type == that.getType());
    }
    return false;
  }

  @Override
  public int getColor() {
    return color;
  }

  @Override
  public int getIcon() {
    return icon;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Example with id 5: 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006; each later field
    // multiplies by 1000003 (wrapping on overflow) and XORs in its value, title adding 0 when
    // null.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= icon;
    h *= 1000003;
    h ^= color;
    h *= 1000003;
    h ^= type;
    return h;
  }

  @Override
  public String toString() {
    return "NavigationItem{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "icon=" + icon + ", "
        + "color=" + color + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue boxes each int to Integer, which is why the Parcel constructor casts each read
    // back to Integer before unboxing.
    dest.writeValue(this.id);
    dest.writeValue(this.title);
    dest.writeValue(this.icon);
    dest.writeValue(this.color);
    dest.writeValue(this.type);
  }

  private AutoParcelGson_NavigationItem(
      int id,
      @Nullable String title,
      @DrawableRes int icon,
      @ColorRes int color,
      @NavigationItemType int type) {
    this.id = id;
    this.title = title;
    this.icon = icon;
    this.color = color;
    this.type = type;
  }

  /**
   * Reads must follow the write order id, title, icon, color, type; swapping two int reads would
   * silently exchange those fields, since all four ints share one boxed type.
   */
  private AutoParcelGson_NavigationItem(Parcel in) {
    this(
        (Integer) in.readValue(CL),
        (String) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL)
    );
  }

  static final class Builder extends NavigationItem.Builder {

    private final BitSet set$ = new BitSet();
    private int id;
    private String title;
    private int icon;
    private int color;
    private int type;

    Builder() {
    }

    /**
     * Copies every field through the setters, so id() sets the required bit and build() succeeds
     * on the copy.
     */
    Builder(NavigationItem source) {
      id(source.getId());
      title(source.getTitle());
      icon(source.getIcon());
      color(source.getColor());
      type(source.getType());
    }

    @Override
    public NavigationItem build() {
      // Only id is required; build() without id() throws IllegalStateException with "Missing
      // required properties: id", even though an unset id would otherwise just be 0.
      if (set$.cardinality() < 1) {
        String[] propertyNames = {"id"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 1; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      return new AutoParcelGson_NavigationItem(
          id,
          title,
          icon,
          color,
          type);
    }

    @Override
    public NavigationItem.Builder color(@ColorRes int color) {
      this.color = color;
      return this;
    }

    @Override
    public NavigationItem.Builder icon(@DrawableRes int icon) {
      this.icon = icon;
      return this;
    }

    @Override
    public NavigationItem.Builder id(int id) {
      this.id = id;
      // Only this setter marks a bit; title, icon, color and type may be skipped freely.
      set$.set(0);
      return this;
    }

    @Override
    public NavigationItem.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public NavigationItem.Builder type(@NavigationItemType int type) {
      this.type = type;
      return this;
    }
  }
}
