/*
 * Hooks AppCompatImageView into Hilt for StyleableImageView. Each constructor calls inject(),
 * which gets the view's generated component, casts it to ImageViewInjector and injects this view.
 * The component manager is created lazily on first use and then reused. The injected flag makes a
 * second inject() call do nothing. Only StyleableImageView can be a subclass, because inject()
 * casts this to that class.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltImageView extends androidx.appcompat.widget.AppCompatImageView implements GeneratedComponentManager<Object>
{
    private ViewComponentManager componentManager;

    private boolean injected = false;

    HiltImageView(Context context)
    {
        super(context);
        inject();
    }

    HiltImageView(Context context, AttributeSet attrs)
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

            ImageViewInjector injector = (ImageViewInjector) generatedComponent();
            injector.inject((StyleableImageView) this);
        }
    }
}
