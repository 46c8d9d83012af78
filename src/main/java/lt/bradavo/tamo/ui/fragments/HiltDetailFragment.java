/*
 * Adds Hilt dependency injection to a BaseFragment subclass. On the first attach it wraps the host
 * context in a Hilt component context, then injects once by casting the generated component to
 * DetailFragmentComponent and this object to DetailFragment. The component manager is created
 * lazily under a lock and reached through generatedComponent, which inject calls. Layout inflation
 * and the default ViewModel factory also go through Hilt, so views and view models see the same
 * component.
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

import lt.bradavo.tamo.screens.BaseFragment;

abstract class HiltDetailFragment extends BaseFragment implements GeneratedComponentManager<Object> {
	/**
	 * Stays null until the first onAttach, so getContext returns null before the fragment is
	 * attached.
	 */
	private ContextWrapper componentContext;
	/**
	 * Volatile so the double-checked locking in componentManager hands other threads a fully built
	 * manager.
	 */
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initComponentContext() {
		// Only the first attach builds the wrapper and injects; later attaches keep the existing
		// wrapper.
		if (this.componentContext == null) {
			this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.inject();
		}
	}

	public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				// Checked again inside the lock, so two threads that both pass the outer check
				// still create only one manager.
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
			// Set before the component lookup, so later calls return at once even if that lookup
			// throws.
			this.injected = true;
			// Both casts throw ClassCastException unless the component implements
			// DetailFragmentComponent and the runtime object is a DetailFragment.
			DetailFragmentComponent component = (DetailFragmentComponent) this.generatedComponent();
			component.inject((DetailFragment) this);
		}
	}

	@Override
	public Context getContext() {
		return this.componentContext;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A reattach to an activity other than the one inside the stored wrapper fails this check,
		// before initComponentContext runs.
		dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentContext();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initComponentContext();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		// Each inflater is wrapped, so views inflated here resolve the component context.
		return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
