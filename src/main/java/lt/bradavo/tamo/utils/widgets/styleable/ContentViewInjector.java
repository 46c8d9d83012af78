/*
 * Fills the injected fields of a StyleableContentView.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

public interface ContentViewInjector
{
    void inject(StyleableContentView view);
}
