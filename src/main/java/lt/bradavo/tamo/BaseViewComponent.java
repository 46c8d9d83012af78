/*
 * Gives the injected custom views a component that declares their inject methods; each view's Hilt
 * base casts it to the matching injector interface and calls it. The abstract overloads are
 * supplied by a generated subclass.
 */
package lt.bradavo.tamo;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import lt.bradavo.tamo.ui.pages.agenda.CalendarViewInjector;
import lt.bradavo.tamo.ui.pages.agenda.MonthlyCalendarView;
import lt.bradavo.tamo.utils.widgets.styleable.ContentViewInjector;
import lt.bradavo.tamo.utils.widgets.styleable.ImageViewInjector;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableImageView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableTextView;
import lt.bradavo.tamo.utils.widgets.styleable.TextViewInjector;

/**
 * The component of an injected view; the views' Hilt bases cast it to their injectors.
 */
public abstract class BaseViewComponent implements ViewComponent, GeneratedComponent,
        ContentViewInjector, CalendarViewInjector, ImageViewInjector, TextViewInjector {

    /**
     * One overload per view class, picked at compile time by the argument's declared type.
     */
    public abstract void inject(StyleableContentView view);

    public abstract void inject(MonthlyCalendarView view);

    public abstract void inject(StyleableImageView view);

    public abstract void inject(StyleableTextView view);
}
