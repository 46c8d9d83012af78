package lt.bradavo.tamo.utils.widgets.styleable;

import h.a;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class ImageViewMembersInjector implements a<StyleableImageView>
{
    /**
     * Writes the package-visible field directly, so the field must not become private.
     */
    public static void injectDispatcher(StyleableImageView instance, ActionDispatcher dispatcher)
    {
        instance.dispatcher = dispatcher;
    }
}
