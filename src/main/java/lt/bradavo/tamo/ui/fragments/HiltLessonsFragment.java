/*
 * Gives a FilterBarHostFragment subclass Hilt injection. The first onAttach wraps the host context
 * in a component context and calls inject. inject casts the generated component to
 * LessonsFragmentComponent and passes this object as a LessonsFragment. generatedComponent reaches
 * a component manager that is built lazily under a lock. The overridden inflater and ViewModel
 * factory route through the same component.
 */
package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltLessonsFragment extends FilterBarHostFragment implements GeneratedComponentManager<Object> {
	/**
	 * Null before the first attach, which is what getContext returns until then.
	 */
	private ContextWrapper componentContext;
	/**
	 * Volatile for the double-checked creation in componentManager.
	 */
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initComponentContext() {
		// Guards against building a second wrapper or injecting again on a repeated attach.
		if (this.componentContext == null) {
			this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.inject();
		}
	}

	@Override
	public Context getContext() {
		return this.componentContext;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects an attach to a different activity than the one the existing wrapper was built
		// from.
		dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentContext();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// This overload skips the activity check and relies on initComponentContext's null guard
		// alone.
		this.initComponentContext();
	}

	public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				// The second null check under the lock keeps racing callers from each creating a
				// manager.
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	}

	protected void inject() {
		if (!this.injected) {
			// Flag first, so re-entry or repeated attaches cannot inject twice.
			this.injected = true;
			// Throws ClassCastException if the component is not a LessonsFragmentComponent or the
			// instance is not a LessonsFragment.
			LessonsFragmentComponent component = (LessonsFragmentComponent) this.generatedComponent();
			component.inject((LessonsFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory is layered over the superclass default factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
