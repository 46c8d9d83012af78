/*
 * Hooks a FilterBarHostFragment subclass into Hilt. On the first attach the host context is
 * wrapped in a component context and inject runs once. inject casts the generated component to
 * EventListListener and calls onEventListReady with this object cast to EventListFragment. The
 * component manager behind generatedComponent is created lazily with double-checked locking, and
 * inflation and the ViewModel factory are routed through Hilt.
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

abstract class InjectableListFragment extends FilterBarHostFragment implements GeneratedComponentManager<Object> {
	/**
	 * Remains null until attach, so getContext returns null before then.
	 */
	private ContextWrapper componentContext;
	/**
	 * Volatile so a manager published under componentLock is seen fully built by unlocked readers.
	 */
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initComponentContext() {
		// The null check makes wrapping and injection happen once per instance.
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
		// A second attach must come from the same activity as the stored wrapper, or this check
		// fails.
		dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentContext();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initComponentContext();
	}

	public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					// Rechecked under the lock so only one manager is ever assigned.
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
			// Marked before the callback, so the callback cannot trigger a second injection.
			this.injected = true;
			// Requires the component to implement EventListListener and this object to be an
			// EventListFragment, else ClassCastException.
			EventListListener component = (EventListListener) this.generatedComponent();
			component.onEventListReady((EventListFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		// Wrapping the inflater gives inflated views the component context.
		return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
	}

	@Override
	public final Object generatedComponent() {
		// Calling this before any attach still creates the manager through componentManager.
		return this.componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
