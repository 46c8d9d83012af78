/*
 * Immutable style value with ten nullable string or integer settings and three required boolean
 * flags, built through the nested Builder and passed between Android components as a Parcelable.
 * toBuilder copies every field into a new Builder so a modified copy can be built. build fails
 * unless each of the three flags was set explicitly, while the other fields may stay null.
 * writeToParcel and the Parcel constructor move the thirteen fields in one fixed order, so the two
 * must change together.
 */
package lt.bradavo.tamo.utils.style;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_StyleRef extends StyleRef {

  private final String key;

  private final String backgroundColor;

  private final String backgroundShape;

  private final String borderColor;

  private final String color;

  /**
   * Boxed, so null means no size was given, unlike the three flags, which always hold a value.
   */
  private final Integer fontSize;

  private final Integer minFontSize;

  private final String typeface;

  private final boolean allCaps;

  private final boolean singleLine;

  private final boolean linkable;

  private final String layoutGravity;

  private final String viewGravity;

  /**
   * No checks here: every reference field may be null, and both the builder and the Parcel
   * constructor end up in this constructor.
   */
  private AutoParcelGson_StyleRef(
      String key,
      String backgroundColor,
      String backgroundShape,
      String borderColor,
      String color,
      Integer fontSize,
      Integer minFontSize,
      String typeface,
      boolean allCaps,
      boolean singleLine,
      boolean linkable,
      String layoutGravity,
      String viewGravity) {
    this.key = key;
    this.backgroundColor = backgroundColor;
    this.backgroundShape = backgroundShape;
    this.borderColor = borderColor;
    this.color = color;
    this.fontSize = fontSize;
    this.minFontSize = minFontSize;
    this.typeface = typeface;
    this.allCaps = allCaps;
    this.singleLine = singleLine;
    this.linkable = linkable;
    this.layoutGravity = layoutGravity;
    this.viewGravity = viewGravity;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public String getBackgroundShape() {
    return backgroundShape;
  }

  @Override
  public String getBorderColor() {
    return borderColor;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public Integer getFontSize() {
    return fontSize;
  }

  @Override
  public Integer getMinFontSize() {
    return minFontSize;
  }

  @Override
  public String getTypeface() {
    return typeface;
  }

  @Override
  public boolean isAllCaps() {
    return allCaps;
  }

  @Override
  public boolean isSingleLine() {
    return singleLine;
  }

  @Override
  public boolean isLinkable() {
    return linkable;
  }

  @Override
  public String getLayoutGravity() {
    return layoutGravity;
  }

  @Override
  public String getViewGravity() {
    return viewGravity;
  }

  @Override
  public String toString() {
    // Every field is printed, nulls as the text null.
    return "StyleRef{"
         + "key=" + key + ", "
         + "backgroundColor=" + backgroundColor + ", "
         + "backgroundShape=" + backgroundShape + ", "
         + "borderColor=" + borderColor + ", "
         + "color=" + color + ", "
         + "fontSize=" + fontSize + ", "
         + "minFontSize=" + minFontSize + ", "
         + "typeface=" + typeface + ", "
         + "allCaps=" + allCaps + ", "
         + "singleLine=" + singleLine + ", "
         + "linkable=" + linkable + ", "
         + "layoutGravity=" + layoutGravity + ", "
         + "viewGravity=" + viewGravity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StyleRef can be equal, not only this class, because the other side is read through its
    // getters.
    if (o instanceof StyleRef) {
      StyleRef that = (StyleRef) o;
      // Each nullable field matches when both sides are null or when equals holds; the booleans
      // compare directly.
      return ((this.key == null) ? (that.getKey() == null) : this.key.equals(that.getKey()))
           && ((this.backgroundColor == null) ? (that.getBackgroundColor() == null) : this.backgroundColor.equals(that.getBackgroundColor()))
           && ((this.backgroundShape == null) ? (that.getBackgroundShape() == null) : this.backgroundShape.equals(that.getBackgroundShape()))
           && ((this.borderColor == null) ? (that.getBorderColor() == null) : this.borderColor.equals(that.getBorderColor()))
           && ((this.color == null) ? (that.getColor() == null) : this.color.equals(that.getColor()))
           && ((this.fontSize == null) ? (that.getFontSize() == null) : this.fontSize.equals(that.getFontSize()))
           && ((this.minFontSize == null) ? (that.getMinFontSize() == null) : this.minFontSize.equals(that.getMinFontSize()))
           && ((this.typeface == null) ? (that.getTypeface() == null) : this.typeface.equals(that.getTypeface()))
           && (this.allCaps == that.isAllCaps())
           && (this.singleLine == that.isSingleLine())
           && (this.linkable == that.isLinkable())
           && ((this.layoutGravity == null) ? (that.getLayoutGravity() == null) : this.layoutGravity.equals(that.getLayoutGravity()))
           && ((this.viewGravity == null) ? (that.getViewGravity() == null) : this.viewGravity.equals(that.getViewGravity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, null giving 0, in the same
    // field order equals uses.
    int h = 1;
    h *= 1000003;
    h ^= (this.key == null) ? 0 : this.key.hashCode();
    h *= 1000003;
    h ^= (this.backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
    h *= 1000003;
    h ^= (this.backgroundShape == null) ? 0 : this.backgroundShape.hashCode();
    h *= 1000003;
    h ^= (this.borderColor == null) ? 0 : this.borderColor.hashCode();
    h *= 1000003;
    h ^= (this.color == null) ? 0 : this.color.hashCode();
    h *= 1000003;
    // Integer.hashCode is the value itself, so a font size of 14 contributes 14 before the next
    // multiply.
    h ^= (this.fontSize == null) ? 0 : this.fontSize.hashCode();
    h *= 1000003;
    h ^= (this.minFontSize == null) ? 0 : this.minFontSize.hashCode();
    h *= 1000003;
    h ^= (this.typeface == null) ? 0 : this.typeface.hashCode();
    h *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false.
    h ^= this.allCaps ? 1231 : 1237;
    h *= 1000003;
    h ^= this.singleLine ? 1231 : 1237;
    h *= 1000003;
    h ^= this.linkable ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.layoutGravity == null) ? 0 : this.layoutGravity.hashCode();
    h *= 1000003;
    h ^= (this.viewGravity == null) ? 0 : this.viewGravity.hashCode();
    return h;
  }

  @Override
  public StyleRef.Builder toBuilder() {
    // The copy goes through the setters, so the new builder already has all three flags marked and
    // build succeeds without further calls.
    return new Builder(this);
  }

  static final class Builder extends StyleRef.Builder {
    private String key;
    private String backgroundColor;
    private String backgroundShape;
    private String borderColor;
    private String color;
    private Integer fontSize;
    private Integer minFontSize;
    private String typeface;
    private boolean allCaps;
    private boolean singleLine;
    private boolean linkable;
    private String layoutGravity;
    private String viewGravity;
    /**
     * Bits 0, 1 and 2 record whether allCaps, singleLine and linkable were set; the other setters
     * leave it untouched.
     */
    private final BitSet set$ = new BitSet();

    /**
     * Starts with every reference field null and no flag marked, so build fails until all three
     * flags are set.
     */
    Builder() {
    }

    Builder(StyleRef source) {
      key(source.getKey());
      backgroundColor(source.getBackgroundColor());
      backgroundShape(source.getBackgroundShape());
      borderColor(source.getBorderColor());
      color(source.getColor());
      fontSize(source.getFontSize());
      minFontSize(source.getMinFontSize());
      typeface(source.getTypeface());
      allCaps(source.isAllCaps());
      singleLine(source.isSingleLine());
      linkable(source.isLinkable());
      layoutGravity(source.getLayoutGravity());
      viewGravity(source.getViewGravity());
    }

    @Override
    public StyleRef.Builder key(String key) {
      // Reference setters accept null and mark nothing, which keeps those fields optional.
      this.key = key;
      return this;
    }

    @Override
    public StyleRef.Builder backgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    @Override
    public StyleRef.Builder backgroundShape(String backgroundShape) {
      this.backgroundShape = backgroundShape;
      return this;
    }

    @Override
    public StyleRef.Builder borderColor(String borderColor) {
      this.borderColor = borderColor;
      return this;
    }

    @Override
    public StyleRef.Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public StyleRef.Builder fontSize(Integer fontSize) {
      this.fontSize = fontSize;
      return this;
    }

    @Override
    public StyleRef.Builder minFontSize(Integer minFontSize) {
      this.minFontSize = minFontSize;
      return this;
    }

    @Override
    public StyleRef.Builder typeface(String typeface) {
      this.typeface = typeface;
      return this;
    }

    @Override
    public StyleRef.Builder allCaps(boolean allCaps) {
      this.allCaps = allCaps;
      // Passing false still marks the flag; the call counts, not the value.
      set$.set(0);
      return this;
    }

    @Override
    public StyleRef.Builder singleLine(boolean singleLine) {
      this.singleLine = singleLine;
      set$.set(1);
      return this;
    }

    @Override
    public StyleRef.Builder linkable(boolean linkable) {
      this.linkable = linkable;
      set$.set(2);
      return this;
    }

    @Override
    public StyleRef.Builder layoutGravity(String layoutGravity) {
      this.layoutGravity = layoutGravity;
      return this;
    }

    @Override
    public StyleRef.Builder viewGravity(String viewGravity) {
      this.viewGravity = viewGravity;
      return this;
    }

    @Override
    public StyleRef build() {
      // Example: a builder with only allCaps and linkable set has cardinality 2, so the loop finds
      // bit 1 clear and the message reads Missing required properties: singleLine.
      if (set$.cardinality() < 3) {
        String[] propNames = {"allCaps", "singleLine", "linkable"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 3; ++i) {
          if (!set$.get(i)) {
            missing.append(' ').append(propNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcelGson_StyleRef(
          this.key,
          this.backgroundColor,
          this.backgroundShape,
          this.borderColor,
          this.color,
          this.fontSize,
          this.minFontSize,
          this.typeface,
          this.allCaps,
          this.singleLine,
          this.linkable,
          this.layoutGravity,
          this.viewGravity);
    }
  }

  /**
   * Android looks up this static field by name when it reads the object back from a Parcel.
   */
  public static final Parcelable.Creator<AutoParcelGson_StyleRef> CREATOR = new Parcelable.Creator<AutoParcelGson_StyleRef>() {
    @Override
    public AutoParcelGson_StyleRef createFromParcel(Parcel in) {
      // Hands off to the private Parcel constructor, which reads the fields back.
      return new AutoParcelGson_StyleRef(in);
    }

    @Override
    public AutoParcelGson_StyleRef[] newArray(int size) {
      // Slots start null; Parcel fills them when it reads typed arrays.
      return new AutoParcelGson_StyleRef[size];
    }
  };

  /**
   * Loader passed to every readValue call in the Parcel constructor.
   */
  private static final ClassLoader CL = AutoParcelGson_StyleRef.class.getClassLoader();

  @Override
  public int describeContents() {
    // No field is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue stores a type tag with each value, which lets a null string or integer be written
    // and read back as null.
    dest.writeValue(key);
    dest.writeValue(backgroundColor);
    dest.writeValue(backgroundShape);
    dest.writeValue(borderColor);
    dest.writeValue(color);
    dest.writeValue(fontSize);
    dest.writeValue(minFontSize);
    dest.writeValue(typeface);
    // The booleans go in boxed and come back as Boolean objects in the Parcel constructor.
    dest.writeValue(allCaps);
    dest.writeValue(singleLine);
    dest.writeValue(linkable);
    dest.writeValue(layoutGravity);
    dest.writeValue(viewGravity);
  }

  private AutoParcelGson_StyleRef(Parcel in) {
    // Reads in the order writeToParcel wrote; the three flags are unboxed with booleanValue, which
    // throws if the parcel holds null there.
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (String) in.readValue(CL),
        ((Boolean) in.readValue(CL)).booleanValue(),
        ((Boolean) in.readValue(CL)).booleanValue(),
        ((Boolean) in.readValue(CL)).booleanValue(),
        (String) in.readValue(CL),
        (String) in.readValue(CL));
  }

}
