/*
 * A text widget that shows styled content and can replace itself with another styleable view when
 * the content type changes. updateContent resolves the type, then either builds and styles a new
 * view through ContentViewFactory or reuses this one. It then fills the text, adds link or click
 * behaviour, and finally records the type. Taps and link long-presses are sent as actions through
 * the injected dispatcher. setAutoSize saves the earlier layout size as pending, and setFixedSize
 * later writes it back through applyPendingSize.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.style.StyleUtils;
import lt.bradavo.tamo.utils.style.StyleableContent;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class StyleableTextView extends HiltTextView implements StyleableView
{
    private View currentView;
    private ContentViewFactory viewFactory;
    /**
     * A requested width, kept until applyPendingSize writes it into the layout params. Null means
     * no change.
     */
    private Integer pendingWidth;
    private Integer pendingHeight;
    /**
     * True while auto-sizing is on. replaceInParent then passes the pending size on to the new
     * view instead of applying it.
     */
    private boolean fixedSize = false;
    /**
     * Assigned by TextViewMembersInjector. The link and click handlers send their actions through
     * it.
     */
    ActionDispatcher dispatcher;
    /**
     * The type this view was last updated with. It is set at the end of updateContent, or by
     * setContentType on a newly built view.
     */
    private String contentType;

    public StyleableTextView(Context context)
    {
        super(context);
        initialize();
    }

    public StyleableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    /**
     * A null item clears the text instead of leaving the old content. A view that is not a
     * TextView is ignored.
     */
    private void setTextFromContent(View textView, StyleableContent contentItem)
    {
        if (textView instanceof TextView)
        {
            if (contentItem != null)
            {
                String contentText = contentItem.getContent();
                ((TextView) textView).setText(contentText);
            }
            else
            {
                ((TextView) textView).setText("");
            }
        }
    }

    /**
     * Returns false whenever no type has been stored yet, which forces a new view to be built.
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
     * Sends the pressed link as an "open.web" action. Returning true marks the long-press as
     * handled.
     */
    private boolean openLink(TextView tv, String url)
    {
        dispatcher.dispatch(Action.create("open.web", url));
        return true;
    }

    /**
     * Sends the whole content item, not only a URL, with the download action.
     */
    private void downloadFile(StyleableContent contentItem, View v)
    {
        dispatcher.dispatch(Action.create("misc.download.new.format.file", contentItem));
    }

    /**
     * Uses getUrl as the link target, not the text that is shown.
     */
    private void openUrl(StyleableContent contentItem, View v)
    {
        dispatcher.dispatch(Action.create("open.web", contentItem.getUrl()));
    }

    /**
     * The item must not be null. applyContent only calls this after checking the item.
     */
    private String resolveStyleRef(StyleableContent contentItem, String defaultStyleRef)
    {
        return contentItem.getStyleRef() != null ? contentItem.getStyleRef() : defaultStyleRef;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyPendingSize()
    {
        // Each pending value is written once and then cleared. This restores the size that
        // setAutoSize saved. The view must already have layout params.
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
        // The text is set first for every type, so the link and click handlers below are added on
        // top of content that is already shown.
        setTextFromContent(view, contentItem);

        if (view instanceof TextView && contentItem != null && contentItem.getContentType() != null)
        {
            switch (contentItem.getContentType())
            {
                case "text":
                    // Links become tappable only when the resolved style says the text is
                    // linkable. A long-press on a link then calls openLink.
                    if (StyleUtils.getStyleRef(
                            view.getContext(),
                            contentItem.getKey(),
                            contentItem.getContent(),
                            contentItem.getContentType(),
                            resolveStyleRef(contentItem, defaultContentStyleRef),
                            defaultContentStyleRef).isLinkable())
                    {
                        BetterLinkMovementMethod.linkify(Linkify.ALL, (TextView) view)
                                .setOnLinkLongClickListener(StyleableTextView.this::openLink);
                    }

                    break;
                case "file":
                    // A tap on a file item downloads it. A tap on a url item opens its url. The
                    // handler captures the item given in this call.
                    view.setOnClickListener(v -> downloadFile(contentItem, v));
                    break;
                case "url":
                    view.setOnClickListener(v -> openUrl(contentItem, v));
                    break;
            }
        }
    }

    @Override
    public void updateContent(StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        // A type change, or no stored type, means a different view must be built. The new view
        // inherits this view's pending size and is tagged with the resolved type.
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
            // The type is the same, so this view is reused and only its text and handlers are
            // refreshed.
            currentView = this;
        }

        if (currentView != null)
            ((StyleableView) currentView).applyContent(currentView, contentItem, defaultContentType, defaultContentStyleRef);

        // contentType still holds the type from before this call, because it is updated only at
        // the end. So this check agrees with the one at the start of the method.
        if (currentView != null && !matchesContentType(contentItem, defaultContentType))
        {
            replaceInParent(currentView);

            requestLayout();
        }
        else
        {
            invalidate();
        }

        // The type is recorded last. For example, with an old type "text" and a new type "url",
        // both checks above see a mismatch, the view is swapped, and only then is "url" stored.
        contentType = resolveContentType(contentItem, defaultContentType);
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

    // Overrides a previous setAutoSize call with a fixed text size
    public void setFixedSize(int sizeValue)
    {
        this.fixedSize = false;
        // Auto-size is switched off so that the explicit sp size takes effect. applyPendingSize
        // then writes back the layout size that setAutoSize saved.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeValue);
        applyPendingSize();
    }

    @Override
    public boolean isFixedSize()
    {
        // Reports whether auto-sizing was last turned on.
        return fixedSize;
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

    // Enables auto-sizing; the previous layout size is kept as pending so it can be restored later
    public void setAutoSize(int minSize, int maxSize)
    {
        fixedSize = true;

        // Uniform auto-size steps by 1 sp between minSize and maxSize. Multi-line is turned on so
        // the text can wrap while it shrinks.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_SP);
        setSingleLine(false);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // An earlier pending value is never overwritten, so repeated calls keep the first saved
        // size. For example, a width of WRAP_CONTENT is saved once and restored later.
        if (pendingWidth == null)
            pendingWidth = layoutParams.width;

        if (pendingHeight == null)
            pendingHeight = layoutParams.height;

        // Wrap-content becomes match-parent because auto-sizing needs bounded space to fit the
        // text into. The view must already have layout params.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        setLayoutParams(layoutParams);
    }
}
