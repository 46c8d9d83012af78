/*
 * Immutable style description that can be parcelled and read from JSON through the generated
 * AutoParcelGson class. A null field means "not set", and override() layers one style on another
 * by copying only the set fields. The builder starts every instance with the three booleans set to
 * false. Helper methods turn the stored shape and gravity strings into Android drawables and
 * Gravity flags for StyleUtils.
 */
package lt.bradavo.tamo.utils.style;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;
import lt.bradavo.tamo.utils.widgets.CircleDrawable;
import lt.bradavo.tamo.utils.widgets.RoundRectDrawable;

@AutoParcelGson
public abstract class StyleRef implements Parcelable {

    /**
     * Every nullable field is null and every boolean is false, so isEmpty() returns true.
     */
    public static StyleRef empty() {
        return builder().build();
    }

    /**
     * The three non-nullable booleans are preset to false so every builder already has a value for
     * them before build().
     */
    public static Builder builder() {
        return new AutoParcelGson_StyleRef.Builder()
                .allCaps(false)
                .singleLine(false)
                .linkable(false);
    }

    /**
     * Defaults.get and StyleUtils.getStyleRef look a style up by this key.
     */
    @Nullable
    public abstract String getKey();

    @Nullable
    public abstract Integer getFontSize();

    /**
     * Only a value greater than 0 makes StyleUtils auto-size text between this and getFontSize().
     */
    @Nullable
    public abstract Integer getMinFontSize();

    @Nullable
    public abstract String getTypeface();

    @Nullable
    public abstract String getColor();

    /**
     * getBackgroundShapeDrawable recognises "chip" and "round"; any other value yields no
     * drawable.
     */
    @Nullable
    public abstract String getBackgroundShape();

    @Nullable
    public abstract String getBackgroundColor();

    @Nullable
    public abstract String getBorderColor();

    public abstract boolean isLinkable();

    public abstract boolean isAllCaps();

    public abstract boolean isSingleLine();

    /**
     * Used by override() so that fields are carried over from the receiver.
     */
    abstract Builder toBuilder();

    @Nullable
    public abstract String getViewGravity();

    @Nullable
    public abstract String getLayoutGravity();

    public abstract static class Builder {

        public abstract Builder key(@Nullable String key);

        public abstract Builder fontSize(@Nullable Integer fontSize);

        public abstract Builder minFontSize(@Nullable Integer fontSize);

        public abstract Builder typeface(@Nullable String typeface);

        public abstract Builder linkable(boolean linkable);

        public abstract Builder allCaps(boolean allCaps);

        public abstract Builder color(@Nullable String color);

        public abstract Builder backgroundShape(@Nullable String shape);

        public abstract Builder backgroundColor(@Nullable String color);

        public abstract Builder borderColor(@Nullable String color);

        public abstract Builder viewGravity(@Nullable String gravity);

        public abstract Builder layoutGravity(@Nullable String gravity);

        public abstract Builder singleLine(boolean singleLine);

        public abstract StyleRef build();
    }

    /**
     * key, backgroundShape and the three booleans are not checked. A style that only sets allCaps,
     * singleLine or a shape therefore counts as empty, and the StyleUtils style methods return
     * without applying it.
     */
    public boolean isEmpty() {
        return getBackgroundColor() == null
                && getColor() == null
                && getBorderColor() == null
                && getFontSize() == null
                && getMinFontSize() == null
                && getTypeface() == null
                && getLayoutGravity() == null
                && getViewGravity() == null;
    }

    /**
     * Fields set in r replace those of this style, and null fields in r keep this style's values.
     * For example, this {fontSize 9, color A} overridden by r {fontSize 13, color null} gives
     * {fontSize 13, color A}. key, backgroundShape, linkable, allCaps and singleLine always come
     * from this style and never from r. r must not be null.
     */
    @NonNull
    public StyleRef override(StyleRef r) {
        Builder builder = toBuilder();
        if (r.getBackgroundColor() != null) builder.backgroundColor(r.getBackgroundColor());
        if (r.getColor() != null) builder.color(r.getColor());
        if (r.getBorderColor() != null) builder.borderColor(r.getBorderColor());
        if (r.getFontSize() != null) builder.fontSize(r.getFontSize());
        if (r.getMinFontSize() != null) builder.minFontSize(r.getMinFontSize());
        if (r.getTypeface() != null) builder.typeface(r.getTypeface());
        if (r.getViewGravity() != null) builder.viewGravity(r.getViewGravity());
        if (r.getLayoutGravity() != null) builder.layoutGravity(r.getLayoutGravity());

        return builder.build();
    }

    /**
     * Builds a new drawable on each call. A null or unrecognised shape returns null, which
     * setBackgroundShape ignores.
     */
    public Drawable getBackgroundShapeDrawable() {
        if (getBackgroundShape() == null) return null;
        switch (getBackgroundShape()) {
            case "chip":
                return new RoundRectDrawable();
            case "round":
                return new CircleDrawable();
        }
        return null;
    }

    /**
     * Only four strings are recognised. Null and anything else give NO_GRAVITY, which
     * setLayoutGravity treats as "leave the layout params alone".
     */
    public int getSystemLayoutGravity() {
        if (getLayoutGravity() == null) return Gravity.NO_GRAVITY;
        switch (getLayoutGravity()) {
            case "center_horizontal|top":
                return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            case "start":
                return Gravity.START;
            case "end":
                return Gravity.END;
            case "center":
                return Gravity.CENTER;
        }
        return Gravity.NO_GRAVITY;
    }

    /**
     * Same mapping as getSystemLayoutGravity. Here NO_GRAVITY is still passed to
     * TextView.setGravity by styleTextView.
     */
    public int getSystemViewGravity() {
        if (getViewGravity() == null) return Gravity.NO_GRAVITY;
        switch (getViewGravity()) {
            case "center_horizontal|top":
                return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            case "start":
                return Gravity.START;
            case "end":
                return Gravity.END;
            case "center":
                return Gravity.CENTER;
        }
        return Gravity.NO_GRAVITY;
    }
}
