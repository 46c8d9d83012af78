package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import h.b.b.c.c.a;
import h.b.c.c;

/**
 * Same attach-time injection as the other bases, here for EventListFragment.
 */
abstract class InjectableListFragment extends FilterBarHostFragment implements c {
	private ContextWrapper componentContext;
	private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initComponentContext() {
		if (this.componentContext == null) {
			// This must come before inject(), since getContext() returns only this field.
			this.componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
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
		// A repeat attach is allowed only to the same activity that the first one wrapped.
		h.b.c.d_2.c(this.componentContext == null || dagger.hilt.android.internal.managers.f_2.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentContext();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initComponentContext();
	}

	public final dagger.hilt.android.internal.managers.f_2 componentManager() {
		if (this.componentManager == null) {
			// Lazy creation guarded by double-checked locking over the volatile field.
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
		return new dagger.hilt.android.internal.managers.f_2(this);
	}

	protected void inject() {
		// Guards against injecting twice across both attach overloads.
		if (!this.injected) {
			this.injected = true;
			// This assumes the concrete object is an EventListFragment.
			EventListListener component = (EventListListener) this.g();
			h.b.c.e_2.a(this);
			component.onEventListReady((EventListFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(super.onGetLayoutInflater(bundle), this));
	}

	@Override
	public final Object g() {
		return this.componentManager().g();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return a.b(this, super.getDefaultViewModelProviderFactory());
	}
}
