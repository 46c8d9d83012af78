package lt.bradavo.tamo.utils.widgets.styleable;

import h.a;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class TextViewMembersInjector implements a<StyleableTextView>
{
    /**
     * Writes the package-visible field directly, so the field must not become private.
     */
    public static void injectDispatcher(StyleableTextView instance, ActionDispatcher dispatcher)
    {
        instance.dispatcher = dispatcher;
    }
}
