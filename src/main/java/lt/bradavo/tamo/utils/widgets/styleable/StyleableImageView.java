/*
 * An image widget that can turn into another styleable view when the content type changes.
 * updateContent compares the resolved type with the type stored on this view. On a mismatch it
 * gets a new view from the factory, styles it, passes on the pending size and type, fills it, and
 * swaps it into the parent. On a match it only reloads its own image. Images come from a URL
 * through Glide or from a drawable resource found by name.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.style.StyleableContent;

public class StyleableImageView extends HiltImageView implements StyleableView
{
    private View currentView;
    private ContentViewFactory viewFactory;
    /**
     * A requested width, kept until applyPendingSize writes it into the layout params. Null means
     * the current layout width stays.
     */
    private Integer pendingWidth;
    private Integer pendingHeight;
    /**
     * The type this view was built for. It stays null until setContentType is called, so until
     * then updateContent always builds a new view.
     */
    private String contentType;
    ActionDispatcher dispatcher;

    public StyleableImageView(Context context)
    {
        super(context);
        initialize();
    }

    public StyleableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    /**
     * Returns false whenever no type has been stored yet.
     */
    private boolean matchesContentType(StyleableContent contentItem, String defaultContentType)
    {
        return this.contentType != null && this.contentType.equals(resolveContentType(contentItem, defaultContentType));
    }

    /**
     * The item's own type wins over the default. The result is null when both are null.
     */
    private String resolveContentType(StyleableContent contentItem, String defaultContentType)
    {
        if (contentItem != null && contentItem.getContentType() != null)
            return contentItem.getContentType();

        return defaultContentType;
    }

    private void initialize()
    {
        this.viewFactory = new ContentViewFactory(this);
    }

    /**
     * A null name clears the image. A string that URLUtil accepts as a URL is loaded by Glide into
     * the view. Anything else is looked up as a drawable resource name.
     */
    private static void loadImage(ImageView imageView, String contentKeyOrUrl)
    {
        if (contentKeyOrUrl == null)
            imageView.setImageDrawable(null);
        else if (URLUtil.isValidUrl(contentKeyOrUrl))
            Glide.with(imageView).load(contentKeyOrUrl).into(imageView);
        else
        {
            Drawable resourceDrawable = DrawableUtils.loadDrawableByName(imageView.getContext(), contentKeyOrUrl);
            imageView.setImageDrawable(resourceDrawable);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyPendingSize()
    {
        // Each pending value is written once and then cleared, so a second call with nothing
        // pending only sets the same params again. The view must already have layout params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (pendingWidth != null)
        {
            layoutParams.width = pendingWidth;

            pendingWidth = null;
        }

        if (pendingHeight != null)
        {
            layoutParams.height = pendingHeight;

            pendingHeight = null;
        }

        setLayoutParams(layoutParams);
        requestLayout();
    }

    @Override
    public void applyContent(View view, StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        if (view instanceof ImageView)
        {
            // Content wins over key: valueOrDefault returns the content when it is not null and
            // falls back to the key. For example, key "ic_star" with null content loads the
            // drawable named ic_star.
            String contentKeyOrUrl = contentItem != null
                    ? valueOrDefault(contentItem.getKey(), contentItem.getContent())
                    : null;
            loadImage((ImageView) view, contentKeyOrUrl);
        }
    }

    @Override
    public void updateContent(StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        // A type change, or no stored type, means a different view must be built. The new view
        // inherits this view's pending size and is tagged with the resolved type, so a later
        // update on it can match.
        if (!matchesContentType(contentItem, defaultContentType))
        {
            currentView = viewFactory.createViewFor(contentItem, defaultContentType, defaultContentStyleRef);

            if (currentView instanceof StyleableView)
            {
                viewFactory.applyStyle(currentView, contentItem, defaultContentType, defaultContentStyleRef);

                ((StyleableView) currentView).setPendingSize(pendingWidth, pendingHeight);
                ((StyleableView) currentView).setContentType(resolveContentType(contentItem, defaultContentType));
            }
        }
        else
        {
            // The type is the same, so this view is reused and only its image is reloaded.
            currentView = this;
        }

        if (currentView != null)
            ((StyleableView) currentView).applyContent(currentView, contentItem, defaultContentType, defaultContentStyleRef);

        // The type is checked again after applyContent. A new view is swapped in and a layout is
        // requested. If the view was reused, or the factory returned null, only a redraw is
        // requested.
        if (currentView != null && !matchesContentType(contentItem, defaultContentType))
        {
            replaceInParent(currentView);

            requestLayout();
        }
        else
        {
            invalidate();
        }
    }

    /**
     * A null argument keeps the earlier pending value, so width and height can be set in separate
     * calls.
     */
    @Override
    public void setPendingSize(Integer pendingWidth, Integer pendingHeight)
    {
        if (pendingWidth != null)
            this.pendingWidth = pendingWidth;

        if (pendingHeight != null)
            this.pendingHeight = pendingHeight;
    }

    @Override
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    @Override
    public boolean isFixedSize()
    {
        return false;
    }

    /**
     * Before the swap, a new view that reports a fixed size gets this view's pending size to hold.
     * Any other styleable view applies its own pending size at once. Only StyleableTextView can
     * report a fixed size, so that cast holds.
     */
    public void replaceInParent(View newView)
    {
        ViewParent parentView = getParent();

        if (parentView instanceof ViewGroup)
        {
            if (newView instanceof StyleableView)
            {
                StyleableView styleableNewView = (StyleableView) newView;

                if (styleableNewView.isFixedSize())
                    ((StyleableTextView) newView).setPendingSize(pendingWidth, pendingHeight);
                else
                    styleableNewView.applyPendingSize();
            }

            ViewGroup parent = (ViewGroup) parentView;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            // The index is read before removal, so the new view goes into the slot this view had.
            int index = parent.indexOfChild(this);
            parent.removeViewInLayout(this);

            newView.setId(getId());

            if (layoutParams != null)
                parent.addView(newView, index, layoutParams);
            else
                parent.addView(newView, index);
        }
    }

    /**
     * Returns value unless it is null. Note that the argument order puts the default first.
     */
    private static String valueOrDefault(String defaultValue, String value)
    {
        return value != null ? value : defaultValue;
    }
}
