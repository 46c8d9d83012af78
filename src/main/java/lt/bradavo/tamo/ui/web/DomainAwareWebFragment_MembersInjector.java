/*
 * Sets the dispatcher field of DomainAwareWebFragment from outside the instance. injectMembers
 * refuses the work, so callers must use the static injectDispatcher.
 */
package lt.bradavo.tamo.ui.web;

import dagger.MembersInjector;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class DomainAwareWebFragment_MembersInjector
        implements MembersInjector<DomainAwareWebFragment> {

    // Members are injected through the static method below.
    @Override
    public void injectMembers(DomainAwareWebFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectDispatcher(DomainAwareWebFragment instance,
                                        ActionDispatcher dispatcher) {
        // Writes the package-private field directly, so this class must stay in the fragment's
        // package.
        instance.dispatcher = dispatcher;
    }
}
