/*
 * Resolves the final style for a view by layering fallback defaults, a named style's defaults and
 * a style cached by key, then applies it according to the view's class. The static style list is
 * shared by all calls; it is empty until cacheStyles replaces it. Image views get a background
 * tint and layout gravity. StyleableTextView gets the full set of text, background, gravity and
 * size settings. Any other view only gets a background color.
 */
package lt.bradavo.tamo.utils.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.utils.widgets.ColorPaintDrawable;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableTextView;

public class StyleUtils {


    /**
     * Shared by all callers. It starts empty, so before cacheStyles runs only the Defaults layers
     * take effect.
     */
    private static List<StyleRef> styles = Collections.emptyList();

    /**
     * Stores the reference given. Every later getStyleRef reads from this list until the next call
     * replaces it.
     */
    public static void cacheStyles(@NonNull List<StyleRef> styles) {
        StyleUtils.styles = styles;
    }

    /**
     * A null key becomes "" so Defaults still searches by name and then falls back to the preset
     * for the view kind.
     */
    public static StyleRef getDefaultStyleRef(Context context, String contentType, String screen, String view, String styleRef) {
        return Defaults.get(context, contentType, screen, view, styleRef != null ? styleRef : "");
    }

    // Layers the fallback defaults, the named style's defaults and the cached style with the same key.
    public static StyleRef getStyleRef(Context context, String contentType, String screen, String view, String styleRef, String defaults) {
        // Later layers win field by field. For example, "chip" defaults give fontSize 9, the named
        // default sets a color, and a cached entry with fontSize 13 gives fontSize 13 with that
        // color. Because override keeps the receiver's key, shape and booleans, those come only
        // from the first (defaults) layer. A null styleRef never matches a cached entry, because
        // entries with a null key are skipped.
        return getDefaultStyleRef(context, contentType, screen, view, defaults)
                .override(getDefaultStyleRef(context, contentType, screen, view, styleRef))
                .override(styles.stream().filter(s -> s.getKey() != null && s.getKey().equals(styleRef)).findFirst().orElse(StyleRef.builder().build()));
    }

    /**
     * Recoloring an existing Gradient, Color or ColorPaint background keeps its shape and stroke.
     * Any other background is replaced by a plain color. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private static void setBackgroundColor(View view, String color) {
        if (color != null) {
            if (view.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) view.getBackground()).setColor(Color.parseColor(color));
            } else if (view.getBackground() instanceof ColorDrawable) {
                ((ColorDrawable) view.getBackground()).setColor(Color.parseColor(color));
            } else if (view.getBackground() instanceof ColorPaintDrawable) {
                ((ColorPaintDrawable) view.getBackground()).setColor(Color.parseColor(color));
            } else
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * Only TextViews accept a shape. In styleTextView this runs before setBackgroundColor, so the
     * color lands on the new shape when that shape is a type setBackgroundColor recolors.
     */
    private static void setBackgroundShape(View view, Drawable backgroundShapeDrawable) {
        if (backgroundShapeDrawable != null && view instanceof TextView) {
            view.setBackground(backgroundShapeDrawable);
        }
    }

    /**
     * Only a GradientDrawable background gets a border. With any other background, borderColor is
     * ignored.
     */
    private static void setBackgroundStrokeColor(View view, String borderColor) {
        if (borderColor != null && view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setStroke(DimensionUtils.getDimensionOrZero(view.getContext(), 1), Color.parseColor(borderColor));
        }
    }

    /**
     * NO_GRAVITY means "keep the current layout gravity". Only FrameLayout and LinearLayout params
     * have a gravity field to set; other params are left as they are.
     */
    private static void setLayoutGravity(View view, int layoutGravity) {
        if (layoutGravity == Gravity.NO_GRAVITY) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = layoutGravity;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = layoutGravity;
        }
        // Setting the params again makes the view pick up the changed gravity and lay itself out
        // again.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Passes no defaults key, so the first layer is the view-kind preset from Defaults.
     */
    public static void setStyle(View view, String contentType, String screen, String type, String styleRef) {
        StyleRef style = getStyleRef(view.getContext(), contentType, screen, type, styleRef, null);

        // ImageView is checked first. Any view that is neither an ImageView nor a
        // StyleableTextView only gets a background color.
        if (view instanceof ImageView) {
            styleImageView((ImageView) view, style);
        } else if (view instanceof StyleableTextView) {
            styleTextView((StyleableTextView) view, style, type);
        } else {
            styleView(view, style);
        }
    }

    /**
     * Uses a tint so the existing background drawable is kept and only its color changes.
     */
    private static void styleImageView(ImageView imageView, StyleRef style) {
        if (style == null || style.isEmpty()) return;

        if (style.getBackgroundColor() != null) {
            imageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(style.getBackgroundColor())));
        }
        setLayoutGravity(imageView, style.getSystemLayoutGravity());
        imageView.requestLayout();
    }

    private static void styleTextView(StyleableTextView textView, StyleRef style, String type) {
        if (style == null || style.isEmpty()) return;

        // The shape is applied only for the "badge" type, and it is set before the color and
        // border so they act on the new shape.
        if ("badge".equals(type)) setBackgroundShape(textView, style.getBackgroundShapeDrawable());
        setBackgroundColor(textView, style.getBackgroundColor());
        setBackgroundStrokeColor(textView, style.getBorderColor());
        setLayoutGravity(textView, style.getSystemLayoutGravity());
        textView.setGravity(style.getSystemViewGravity());
        // Runs even when singleLine is false, which clears any single-line setting left on a
        // reused view.
        textView.setSingleLine(style.isSingleLine());
        if (style.isSingleLine()) textView.setEllipsize(TextUtils.TruncateAt.END);
        if (style.getTypeface() != null)
            textView.setTypeface(FontUtils.getFontOrThrow(textView.getContext(), style.getTypeface()));
        if (style.getColor() != null) textView.setTextColor(Color.parseColor(style.getColor()));
        // Chooses the text size. A null or non-positive fontSize calls applyPendingSize. fontSize
        // 14 with minFontSize 10 auto-sizes between 10 and 14. fontSize 14 with minFontSize null
        // or 0 is fixed at 14.
        if (style.getFontSize() == null || style.getFontSize() <= 0) {
            textView.applyPendingSize();
        } else if (style.getMinFontSize() != null && style.getMinFontSize() > 0) {
            textView.setAutoSize(style.getMinFontSize(), style.getFontSize());
        } else {
            textView.setFixedSize(style.getFontSize());
        }
        textView.setAllCaps(style.isAllCaps());
        textView.requestLayout();
    }

    private static void styleView(View view, StyleRef style) {
        if (style == null || style.isEmpty()) return;

        if (style.getBackgroundColor() != null) {
            view.setBackgroundColor(Color.parseColor(style.getBackgroundColor()));
        }
    }

    /**
     * Same as the other setStyle, but it layers the given defaults key first and returns the
     * resolved style so the caller can read it.
     */
    public static StyleRef setStyle(View view, String contentType, String screen, String type, String styleRef, String defaultStyleRef) {
        StyleRef style = getStyleRef(view.getContext(), contentType, screen, type, styleRef, defaultStyleRef);

        if (view instanceof ImageView) {
            styleImageView((ImageView) view, style);
        } else if (view instanceof StyleableTextView) {
            styleTextView((StyleableTextView) view, style, type);
        } else {
            styleView(view, style);
        }

        return style;
    }
}
