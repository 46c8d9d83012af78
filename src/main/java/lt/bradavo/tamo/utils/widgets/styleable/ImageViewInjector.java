/*
 * Fills the injected fields of a StyleableImageView.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

public interface ImageViewInjector
{
    void inject(StyleableImageView view);
}
