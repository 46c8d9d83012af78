/*
 * Assigns the package-private dispatcher field of a StyleableImageView directly, so no setter is
 * needed.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class ImageViewMembersInjector
{
    public static void injectActionDispatcher(StyleableImageView instance, ActionDispatcher dispatcher)
    {
        instance.dispatcher = dispatcher;
    }
}
