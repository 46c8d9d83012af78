/*
 * A content item that carries only a type and a style ref, with null content, key and url.
 * ContentViewFactory uses it to build and style a view when the caller gives only defaults.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import lt.bradavo.tamo.utils.style.StyleableContent;

class StyleRefContent implements StyleableContent
{
    private String contentType;
    private String style;

    public StyleRefContent(String contentType, String style)
    {
        this.contentType = contentType;
        this.style = style;
    }

    @Override
    public String getContentType()
    {
        return contentType;
    }

    @Override
    public String getStyleRef()
    {
        return style;
    }

    @Override
    public String getContent()
    {
        return null;
    }

    @Override
    public String getKey()
    {
        return null;
    }

    @Override
    public String getUrl()
    {
        return null;
    }
}
