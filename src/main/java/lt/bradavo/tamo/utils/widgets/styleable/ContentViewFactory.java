/*
 * Builds the view that a styleable widget swaps itself for, chooses its class from a content type
 * string, and styles it. Every created view takes the owner's Context and its current layout
 * params, so the owner must already have a context when a view is built. Callers run createViewFor
 * first and then applyStyle on the view it returns. A null result means there is nothing to swap
 * in.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.utils.style.StyleUtils;
import lt.bradavo.tamo.utils.style.StyleableContent;

class ContentViewFactory
{
    /**
     * Supplies the context and layout params for every view this factory builds. It is set once,
     * in the constructor.
     */
    private View owner;

    public ContentViewFactory(View owner)
    {
        this.owner = owner;
    }

    /**
     * "icon" gives a StyleableImageView. "text", "chip", "badge", "file" and "url" give a
     * StyleableTextView showing the item's content. Any other type, or a null item or type, gives
     * null. For example, type "chip" gives a centred text view on an indicator background.
     */
    private View createByType(Context context, ViewGroup.LayoutParams layoutParams, StyleableContent contentItem, String defaultContentStyleRef)
    {
        if (contentItem != null && contentItem.getContentType() != null)
        {
            switch (contentItem.getContentType())
            {
                case "icon":
                    StyleableImageView imageView = new StyleableImageView(context);
                    imageView.setLayoutParams(layoutParams);

                    return imageView;

                case "chip":
                    TextView chipTextView = createTextView(context, layoutParams, contentItem);
                    chipTextView.setGravity(Gravity.CENTER);
                    // The dp values are converted to pixels, so the padding is 6dp left and right
                    // and 2dp top and bottom on any screen density.
                    chipTextView.setPadding(DimensionUtils.toPixels(context, 6), DimensionUtils.toPixels(context, 2), DimensionUtils.toPixels(context, 6), DimensionUtils.toPixels(context, 2));

                    DrawableUtils.setBackgroundRes(chipTextView, R.drawable.background_indicator);

                    return chipTextView;

                case "badge":
                    TextView badgeTextView = createTextView(context, layoutParams, contentItem);

                    DrawableUtils.setBackgroundRes(badgeTextView, R.drawable.background_badge);

                    return badgeTextView;

                case "file":
                case "url":
                    TextView urlTextView = createTextView(context, layoutParams, contentItem);

                    // OR-ing keeps the flags the paint already has and only adds underline, so
                    // file and url items are drawn underlined.
                    int paintFlags = urlTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
                    urlTextView.setPaintFlags(paintFlags);

                    return urlTextView;

                case "text":
                    return createTextView(context, layoutParams, contentItem);

                default:
                    break;
            }
        }

        return null;
    }

    /**
     * Depends only on its arguments. A null item leaves the text view empty.
     */
    private static TextView createTextView(Context context, ViewGroup.LayoutParams layoutParams, StyleableContent contentItem)
    {
        StyleableTextView textView = new StyleableTextView(context);
        textView.setLayoutParams(layoutParams);

        if (contentItem != null)
            textView.setText(contentItem.getContent());
        return textView;
    }

    private Context getOwnerContext()
    {
        return owner.getContext();
    }

    private ViewGroup.LayoutParams getOwnerLayoutParams()
    {
        return owner.getLayoutParams();
    }

    /**
     * The item's own style ref wins, and the default is used only when that is null. The item must
     * not be null.
     */
    private String resolveStyleRef(StyleableContent contentItem, String defaultStyleRef)
    {
        return contentItem.getStyleRef() != null ? contentItem.getStyleRef() : defaultStyleRef;
    }

    /**
     * An item with its own type decides the view. Otherwise a default type is wrapped in a
     * StyleRefContent with the default style, so createByType still has a type to switch on. With
     * neither, this returns null.
     */
    View createViewFor(StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        if (contentItem != null && contentItem.getContentType() != null)
        {
            return createByType(getOwnerContext(), getOwnerLayoutParams(), contentItem, defaultContentStyleRef);
        }
        else if (defaultContentType != null)
        {
            StyleableContent styleRefContent = new StyleRefContent(defaultContentType, defaultContentStyleRef);
            return createByType(getOwnerContext(), getOwnerLayoutParams(), styleRefContent, defaultContentStyleRef);
        }
        else
        {
            return null;
        }
    }

    /**
     * With an item, its key, content and type go to StyleUtils.setStyle together with the resolved
     * style ref. Without an item, key and content are null, the default type is used, and the
     * default style ref fills both style slots.
     */
    void applyStyle(View view, StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        if (contentItem != null)
        {
            StyleUtils.setStyle(
                    view,
                    contentItem.getKey(),
                    contentItem.getContent(),
                    contentItem.getContentType(),
                    resolveStyleRef(contentItem, defaultContentStyleRef),
                    defaultContentStyleRef
            );
        }
        else
        {
            StyleUtils.setStyle(
                    view,
                    null,
                    null,
                    defaultContentType,
                    defaultContentStyleRef,
                    defaultContentStyleRef
            );
        }
    }
}
