/*
 * Declares one abstract inject overload per activity for a generated subclass to implement, so a
 * single component object can act as every activity's injector interface. An activity's Hilt base
 * casts the component to its interface and calls it. An interface method already named inject with
 * the activity's type is met by the abstract declaration itself. The four final methods below map
 * the other names onto those declarations.
 */
package lt.bradavo.tamo;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.ContentActivityInjector;
import lt.bradavo.tamo.ui.filter.FilterActivity;
import lt.bradavo.tamo.ui.filter.FilterActivityInjector;
import lt.bradavo.tamo.ui.login.ImpersonateActivity;
import lt.bradavo.tamo.ui.login.ImpersonateActivityInjector;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.ui.login.LoginActivityInjector;
import lt.bradavo.tamo.ui.shell.MessageShellActivity;
import lt.bradavo.tamo.ui.shell.MessageShellInjector;
import lt.bradavo.tamo.ui.shell.ShellActivity;
import lt.bradavo.tamo.ui.shell.ShellInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivity;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivityInjector;
import lt.bradavo.tamo.ui.web.WebContentActivity;
import lt.bradavo.tamo.ui.web.WebContentActivityInjector;

/**
 * The component of one activity. The activities' Hilt bases cast it to their injectors; the
 * injectors named otherwise than inject pass on to it.
 */
public abstract class BaseActivityComponent implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        ContentActivityInjector, MessageShellInjector, FilterActivityInjector, ShellInjector,
        LoginActivityInjector, ImpersonateActivityInjector, WebContentActivityInjector,
        SubscriptionActivityInjector {

    /**
     * Each overload is chosen at compile time by the argument's declared type, so every activity
     * class needs its own declaration here.
     */
    public abstract void inject(ContentActivity instance);

    /**
     * The target of injectMessageShell below.
     */
    public abstract void inject(MessageShellActivity instance);

    public abstract void inject(FilterActivity instance);

    /**
     * The target of injectShell below.
     */
    public abstract void inject(ShellActivity instance);

    public abstract void inject(LoginActivity instance);

    public abstract void inject(ImpersonateActivity instance);

    public abstract void inject(WebContentActivity instance);

    public abstract void inject(SubscriptionActivity instance);

    /**
     * Final, so the generated subclass implements only the inject overloads and this routing stays
     * fixed.
     */
    @Override
    public final void injectMessageShell(MessageShellActivity messageShellActivity) {
        inject(messageShellActivity);
    }

    /**
     * Both injectActivity methods share one name and differ only in parameter type; a
     * FilterActivity argument selects this one and forwards to inject(FilterActivity).
     */
    @Override
    public final void injectActivity(FilterActivity filterActivity) {
        inject(filterActivity);
    }

    @Override
    public final void injectShell(ShellActivity shellActivity) {
        inject(shellActivity);
    }

    /**
     * The WebContentActivity overload of injectActivity, forwarding to inject(WebContentActivity).
     */
    @Override
    public final void injectActivity(WebContentActivity activity) {
        inject(activity);
    }
}
