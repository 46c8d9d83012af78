/*
 * Hilt base for the monthly calendar view. It builds a view component manager lazily, exposes that
 * manager's generated component, and injects the view once from its constructor through
 * CalendarViewInjector.
 */
package lt.bradavo.tamo.ui.pages.agenda;

import android.content.Context;
import android.util.AttributeSet;

import com.kizitonwose.calendarview.CalendarView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class CalendarViewBase extends CalendarView implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    CalendarViewBase(Context context, AttributeSet set) {
        super(context, set);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * This runs inside the constructor, before subclass field initializers. The cast means only a
     * MonthlyCalendarView can be injected here, and the flag stops a second injection.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            CalendarViewInjector injector = (CalendarViewInjector) generatedComponent();
            injector.inject((MonthlyCalendarView) this);
        }
    }
}
