package lt.bradavo.tamo.utils.widgets.styleable;

import h.a;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class ContentViewMembersInjector implements a<StyleableContentView>
{
    /**
     * Writes the package-visible field directly, so the field must not become private.
     */
    public static void injectDispatcher(StyleableContentView instance, ActionDispatcher dispatcher)
    {
        instance.dispatcher = dispatcher;
    }
}
