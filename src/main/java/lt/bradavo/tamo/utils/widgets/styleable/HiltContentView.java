/*
 * Hooks a plain View into Hilt for StyleableContentView. Each constructor calls inject(), which
 * gets the view's generated component, casts it to ContentViewInjector and injects this view. The
 * component manager is created lazily on first use and then reused. The injected flag makes a
 * second inject() call do nothing. Only StyleableContentView can be a subclass, because inject()
 * casts this to that class.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltContentView extends View implements GeneratedComponentManager<Object>
{
    private ViewComponentManager componentManager;

    private boolean injected = false;

    HiltContentView(Context context)
    {
        super(context);
        inject();
    }

    HiltContentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager()
    {
        if (componentManager == null)
        {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager()
    {
        return new ViewComponentManager(this, false);
    }

    protected void inject()
    {
        if (!injected)
        {
            injected = true;

            ContentViewInjector injector = (ContentViewInjector) generatedComponent();
            injector.inject((StyleableContentView) this);
        }
    }
}
