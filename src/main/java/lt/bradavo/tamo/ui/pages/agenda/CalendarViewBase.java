package lt.bradavo.tamo.ui.pages.agenda;

import android.content.Context;
import android.util.AttributeSet;

import com.kizitonwose.calendarview.CalendarView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import h.b.c.c;
import h.b.c.e_2;

/**
 * Injects its dependencies in the constructor, before the subclass constructor body runs.
 */
abstract class CalendarViewBase extends CalendarView implements c {
    private ViewComponentManager componentManager;
    private boolean injected;

    CalendarViewBase(Context context, AttributeSet set) {
        super(context, set);
        inject();
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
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

    protected void inject() {
        // Guard keeps injection to a single run even if inject is called again.
        if (!injected) {
            injected = true;
            CalendarViewInjector injector = (CalendarViewInjector) g();
            e_2.a(this);
            // The cast means MonthlyCalendarView is the only subclass this injection supports.
            injector.inject((MonthlyCalendarView) this);
        }
    }
}
