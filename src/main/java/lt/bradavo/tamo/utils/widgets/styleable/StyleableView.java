/*
 * The contract shared by the styleable widgets. updateContent rebuilds or refills a view from a
 * content item and defaults, applyContent fills a given view, and setContentType records the type
 * a view was built for.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.view.View;

import lt.bradavo.tamo.utils.style.StyleableContent;

public interface StyleableView extends SizeAdjustable
{
    void setVisibility(int visible);

    void updateContent(StyleableContent contentItem, String defaultContentType, String defaultContentStyle);

    void applyContent(View adjustedView, StyleableContent contentItem, String defaultContentType, String defaultContentStyleRef);

    void setContentType(String contentType);
}
