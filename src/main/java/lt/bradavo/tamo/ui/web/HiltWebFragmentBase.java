/*
 * Gives DomainAwareWebFragment its own injection on top of WebContentFragment. inject is
 * overridden to cast the component to DomainAwareWebFragmentInjector and inject the fragment as a
 * DomainAwareWebFragment. The attach-time wrapping of the host context and layout inflater is
 * repeated here with its own wrapper and injected flag, so for subclasses of this class getContext
 * returns this wrapper.
 */
package lt.bradavo.tamo.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link DomainAwareWebFragment}: wraps the context and injects the fragment.
 */
abstract class HiltWebFragmentBase extends WebContentFragment {

    private ContextWrapper contextWrapper;

    private void injectIfNecessary() {
        if (contextWrapper == null) {
            // Here super.getContext returns BaseHiltFragment's wrapper, set during super.onAttach,
            // so this wrapper wraps that one.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    private boolean injected = false;

    /**
     * super.onAttach already reaches this override through BaseHiltFragment's own attach path, so
     * the flag turns the later call from this class's injectIfNecessary into a no-op.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            DomainAwareWebFragmentInjector injector =
                    (DomainAwareWebFragmentInjector) ((GeneratedComponentManager) this).generatedComponent();

            injector.inject(((DomainAwareWebFragment) this));
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a repeated attach brings a different activity from the
        // one this wrapper was built on.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater requireActivityLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(requireActivityLayoutInflater, this));
    }
}
