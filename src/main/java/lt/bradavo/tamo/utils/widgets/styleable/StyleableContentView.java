/*
 * A placeholder view that builds the real view once content arrives and then takes that view's
 * place in the parent. updateContent runs the factory, styles the new view, fills it through the
 * view's own applyContent, and swaps it in with this view's index, id and layout params. In the
 * layout editor it shows the XML text attribute in a plain TextView instead. Calls that set size
 * or content type are accepted but do nothing.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.style.StyleableContent;

public class StyleableContentView extends HiltContentView
        implements StyleableView
{
    /**
     * The last view built by updateContent. While this placeholder is still attached, onMeasure
     * takes its height from this view.
     */
    private View currentView;
    /**
     * Package-private so that ContentViewMembersInjector can assign it.
     */
    ActionDispatcher dispatcher;
    private ContentViewFactory viewFactory;

    public StyleableContentView(Context context)
    {
        super(context);
        initialize(null);
    }

    public StyleableContentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(attrs);
    }

    /**
     * The factory is created after super(), and it reads this view's context and layout params
     * only when a view is built.
     */
    private void initialize(AttributeSet attrs)
    {
        if (isInEditMode())
        {
            // Read text from XML, used for easier development, this code does not run in app
            if (attrs != null)
            {
                // Reads only android:text. Index 0 in the TypedArray matches the one-element
                // attribute array.
                TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, 0, 0);

                try
                {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    String text = a.getString(0);
                    textView.setText(text);
                    replaceInParent(textView);
                }
                finally
                {
                    // Recycled in finally, so the TypedArray is released even if building the
                    // preview throws.
                    a.recycle();
                }
            }
        }

        this.viewFactory = new ContentViewFactory(this);
    }

    @Override
    public void applyContent(View view, StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        // Hands the work to the concrete view's own applyContent. Any other kind of view is left
        // unchanged.
        if (view instanceof StyleableTextView)
            ((StyleableTextView) view).applyContent(view, contentItem, defaultContentType, defaultContentStyleRef);
        else if (view instanceof StyleableImageView)
            ((StyleableImageView) view).applyContent(view, contentItem, defaultContentType, defaultContentStyleRef);
    }

    @Override
    public void updateContent(StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef)
    {
        // Each call builds a new view. Nothing is reused, because this placeholder has no stored
        // type to compare against.
        currentView = viewFactory.createViewFor(contentItem, defaultContentType, defaultContentStyleRef);

        if (currentView != null)
        {
            viewFactory.applyStyle(currentView, contentItem, defaultContentType, defaultContentStyleRef);
        }

        // The factory only returns StyleableTextView or StyleableImageView, and both implement
        // StyleableView, so this cast holds.
        if (currentView != null)
            ((StyleableView) currentView).applyContent(currentView, contentItem, defaultContentType, defaultContentStyleRef);

        // The swap happens only for a real item. With defaults only, the view is built and styled
        // but never attached, and onMeasure still measures it.
        if (contentItem != null && currentView != null)
        {
            replaceInParent(currentView);
        }
    }

    @Override
    public void setPendingSize(Integer pendingWidth, Integer pendingHeight)
    {
    }

    @Override
    public void applyPendingSize()
    {
    }

    @Override
    public boolean isFixedSize()
    {
        return false;
    }

    @Override
    public void setContentType(String contentType)
    {
    }

    /**
     * Does nothing unless the parent is a ViewGroup. removeViewInLayout removes this view without
     * asking for a layout pass. The new view then gets this view's index, id and layout params.
     * For example, a placeholder at index 2 leaves the new view at index 2.
     */
    public void replaceInParent(View newView)
    {
        ViewParent parentView = getParent();

        if (parentView instanceof ViewGroup)
        {
            ViewGroup parent = (ViewGroup) parentView;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            int index = parent.indexOfChild(this);
            parent.removeViewInLayout(this);

            newView.setId(getId());

            if (layoutParams != null)
                parent.addView(newView, index, layoutParams);
            else
                parent.addView(newView, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (currentView != null)
        {
            // The child is measured without limits to find its natural height. Width is reported
            // as 0, so the placeholder takes no horizontal space.
            currentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            setMeasuredDimension(0, currentView.getMeasuredHeight());
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
