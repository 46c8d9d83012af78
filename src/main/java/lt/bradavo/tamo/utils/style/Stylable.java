/*
 * Contract for content that exposes a style reference, key, content and content type.
 */
package lt.bradavo.tamo.utils.style;

public interface Stylable {

    String getStyleRef();

    String getKey();

    String getContent();

    String getContentType();
}
