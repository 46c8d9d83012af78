/*
 * Fills the injected fields of a StyleableTextView.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

public interface TextViewInjector
{
    void inject(StyleableTextView view);
}
