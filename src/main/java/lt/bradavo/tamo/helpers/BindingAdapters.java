package lt.bradavo.tamo.helpers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.EventSummaryBinding;
import lt.bradavo.tamo.databinding.GradeBinding;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.Grade;
import lt.bradavo.tamo.models.data.PeriodSummary;
import lt.bradavo.tamo.utils.style.StyleUtils;
import lt.bradavo.tamo.utils.widgets.AttachmentContainer;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableImageView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableTextView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableView;

/**
 * What the binding classes set on their views. The bind* methods show server content in a
 * styleable view under a style ref; content without a type shows as text (as an icon in image
 * views). With hideWhenEmpty the view is gone while there is no content.
 */
public class BindingAdapters {

    /**
     * The default type depends on the view: image views show untyped content as an icon, every
     * other view as text.
     */
    public static void bindContent(StyleableView view, Content content, String styleRef, boolean hideWhenEmpty) {
        String defaultType = view instanceof StyleableImageView ? Content.CONTENT_TYPE_ICON : Content.CONTENT_TYPE_TEXT;
        view.updateContent(content, defaultType, styleRef);
        // Without hideWhenEmpty the visibility is left as the layout set it, even for null
        // content.
        if (hideWhenEmpty) {
            view.setVisibility(content != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Typed overloads so each view class gets its own adapter; all of them go through bindContent.
     */
    public static void bindContentView(StyleableContentView view, Content content, String styleRef, boolean hideWhenEmpty) {
        bindContent(view, content, styleRef, hideWhenEmpty);
    }

    public static void bindTextContent(StyleableTextView view, Content content, String styleRef, boolean hideWhenEmpty) {
        bindContent(view, content, styleRef, hideWhenEmpty);
    }

    public static void bindImageContent(StyleableImageView view, Content content, String styleRef, boolean hideWhenEmpty) {
        bindContent(view, content, styleRef, hideWhenEmpty);
    }

    /**
     * Styles the view after the content's own style ref; nothing is done without content.
     */
    public static void applyStyle(View view, Content content) {
        if (content != null) {
            StyleUtils.setStyle(view, content.getKey(), content.getContent(), content.getContentType(), content.getStyleRef());
        }
    }

    /**
     * One view per content item (icons unless an item says otherwise), with the divider drawable
     * between them when one is given.
     */
    public static void addContentViews(LinearLayout layout, List<Content> contents, int dividerRes) {
        // Cleared first, so binding again replaces the views instead of adding to them.
        layout.removeAllViews();
        // 0 means no divider resource.
        if (dividerRes != 0) {
            layout.setDividerDrawable(DrawableUtils.loadDrawable(layout.getContext(), dividerRes));
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        // The dividers are set up before this return, so a null list still leaves the layout empty
        // and its divider settings updated.
        if (contents == null) {
            return;
        }
        for (Content content : contents) {
            StyleableContentView view = new StyleableContentView(layout.getContext());
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.updateContent(content, Content.CONTENT_TYPE_ICON, null);
        }
    }

    public static void addGrades(LinearLayout layout, List<Grade> grades) {
        // Same clearing as above; a null list leaves the layout empty.
        layout.removeAllViews();
        if (grades == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (Grade grade : grades) {
            // attachToParent is true, so the inflated row is already in the layout and needs no
            // addView.
            GradeBinding binding = GradeBinding.inflate(inflater, layout, true);
            binding.setGrade(grade);
            // Applies the bindings now instead of on the next frame, so the row shows its values
            // at once.
            binding.executePendingBindings();
        }
    }

    public static void addPeriodSummaries(LinearLayout layout, Event event, List<PeriodSummary> summaries) {
        layout.removeAllViews();
        if (summaries == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (PeriodSummary summary : summaries) {
            EventSummaryBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_period_summary, layout, true);
            // Every row shares the same event; only the summary differs.
            binding.setEvent(event);
            binding.setPeriodSummary(summary);
            binding.executePendingBindings();
        }
    }

    /**
     * Sizes the frame to size dp square (a negative size is a layout constant such as
     * WRAP_CONTENT); a background, when given, replaces the frame's.
     */
    public static void backgroundView(FrameLayout view, Drawable background, int size) {
        // Null keeps the current background.
        if (background != null) {
            view.setBackground(background);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params, for example before the view has a parent, the size is not
        // applied.
        if (params != null) {
            // Only positive sizes are dp. 40 at density 2 gives 80 px, 0 stays 0, and -2
            // (WRAP_CONTENT) passes through as it is.
            int pixels = size > 0 ? DimensionUtils.dpToPx(view.getContext(), size) : size;
            params.width = pixels;
            params.height = pixels;
            // Set again so the new size causes a layout pass.
            view.setLayoutParams(params);
        }
    }

    public static void setAttachmentRemovable(AttachmentContainer container, boolean removable) {
        container.setRemovable(removable);
    }

    public static void setBackgroundRes(TextView view, int drawableRes) {
        DrawableUtils.setBackgroundRes(view, drawableRes);
    }

    public static void setButtonTint(Button button, int colorInt) {
        button.setBackgroundTintList(ColorStateList.valueOf(colorInt));
    }

    public static void setHtmlText(TextView view, String html) {
        // Null clears the text. Compact mode separates block elements with one line break instead
        // of two.
        view.setText(html != null ? HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) : null);
    }

    /**
     * A null colour leaves the stroke as it is.
     */
    public static void setStrokeColorHex(MaterialCardView card, String colorHex) {
        if (colorHex != null) {
            // parseColor takes "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
            // anything it cannot read.
            card.setStrokeColor(Color.parseColor(colorHex));
        }
    }

    public static void setStrokeWidthDp(MaterialCardView card, int widthDp) {
        // Rounded to whole pixels, like every dp value here.
        card.setStrokeWidth(DimensionUtils.dpToPx(card.getContext(), widthDp));
    }

    /**
     * A null colour leaves the text colour as it is.
     */
    public static void setTextColorHex(TextView view, String colorHex) {
        if (colorHex != null) {
            // Same format rules and exception as for the stroke colour.
            view.setTextColor(Color.parseColor(colorHex));
        }
    }

    /**
     * 0 (no resource yet) leaves the text colour as it is.
     */
    public static void setTextColorRes(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(ColorUtils.getColor(view.getContext(), colorRes));
        }
    }

    /**
     * The colour comes resolved already (ViewDataBinding.getColorFromResource).
     */
    public static void setTintRes(ImageView view, int colorInt) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(colorInt));
    }
}
