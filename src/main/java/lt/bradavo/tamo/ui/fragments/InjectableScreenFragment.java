/*
 * Wires Hilt injection into a BaseStudentFragment subclass. The first attach wraps the host
 * context in a component context and calls inject. inject casts the generated component to
 * MessageBoxListener and calls onMessageBoxReady with this object cast to MessageBoxFragment. The
 * component manager used by generatedComponent is built on first use under a lock. The inflater
 * and default ViewModel factory are both passed through Hilt.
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

abstract class InjectableScreenFragment extends BaseStudentFragment implements GeneratedComponentManager<Object> {
	/**
	 * Null before the first onAttach; getContext returns it as is.
	 */
	private ContextWrapper componentContext;
	/**
	 * Volatile for safe double-checked initialisation in componentManager.
	 */
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initComponentContext() {
		if (this.componentContext == null) {
			// Runs only while no wrapper exists, so inject is reached once.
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
		// Fails when reattached to an activity other than the one the wrapper holds.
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
					// The inner check under componentLock stops concurrent callers from creating
					// two managers.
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
			// Set before the callback, so a repeated call returns without calling it again.
			this.injected = true;
			// Both casts throw ClassCastException unless the component is a MessageBoxListener and
			// this is a MessageBoxFragment.
			MessageBoxListener component = (MessageBoxListener) this.generatedComponent();
			component.onMessageBoxReady((MessageBoxFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		// Views inflated here receive the component-wrapped context.
		return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
	}

	@Override
	public final Object generatedComponent() {
		// Delegates to the lazily created manager.
		return this.componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
