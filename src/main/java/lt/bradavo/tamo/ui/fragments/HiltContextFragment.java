/*
 * Hilt base fragment that gives its subclass a Hilt-wrapped context and runs field injection once.
 * The first onAttach builds the context wrapper and calls injectOnce. injectOnce asks the lazily
 * created FragmentComponentManager for the generated component. After that, getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's wrappers.
 */
package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects itself once when first attached.
 */
abstract class HiltContextFragment extends FilterBarHostFragment
		implements GeneratedComponentManager<Object> {
	/**
	 * Null until the first attach, so getContext returns null before then.
	 */
	private ContextWrapper contextWrapper;

	// the component manager is created lazily and cached
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	@Override
	public Context getContext() {
		return contextWrapper;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Re-attaching is allowed only to the activity already wrapped; any other activity fails
		// this check with an IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");

		ensureContextWrapper();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
	}

	private void ensureContextWrapper() {
		// Only the first attach builds the wrapper and injects; later attaches keep both.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injectOnce();
		}
	}

	public final FragmentComponentManager componentManager() {
		// Double-checked locking: the volatile field lets later calls skip the lock, and the
		// second check stops two threads from each creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}

		return componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Inject the Fragment when the Fragment is created.
	 */
	protected void injectOnce() {
		if (!injected) {
			injected = true;
			// The component must implement AwardsCallback and this object must be an
			// AwardsFragment, or these casts throw ClassCastException.
			AwardsCallback callback =
					(AwardsCallback) generatedComponent();
			callback.onAwardsScreen((AwardsFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Views inflated through this inflater see the Hilt-wrapped context rather than the bare
		// one.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}
}
