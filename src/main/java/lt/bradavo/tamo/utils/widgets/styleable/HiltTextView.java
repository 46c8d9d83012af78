/*
 * Hooks AppCompatTextView into Hilt for StyleableTextView. Each constructor calls inject(), which
 * gets the view's generated component, casts it to TextViewInjector and injects this view. The
 * component manager is created lazily on first use and then reused. The injected flag makes a
 * second inject() call do nothing. Only StyleableTextView can be a subclass, because inject()
 * casts this to that class.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltTextView extends AppCompatTextView implements GeneratedComponentManager<Object>
{
    private ViewComponentManager componentManager;

    private boolean injected = false;

    HiltTextView(Context context)
    {
        super(context);
        inject();
    }

    HiltTextView(Context context, AttributeSet attrs)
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

            TextViewInjector injector = (TextViewInjector) generatedComponent();
            injector.inject((StyleableTextView) this);
        }
    }
}
