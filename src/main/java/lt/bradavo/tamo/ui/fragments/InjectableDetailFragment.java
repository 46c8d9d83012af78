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
 * Attach-time injection base for LessonsFragment.
 */
abstract class InjectableDetailFragment extends FilterBarHostFragment implements c {
	private ContextWrapper componentContext;
	private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initComponentContext() {
		if (this.componentContext == null) {
			// Built before inject() because getContext() returns this field, which stays null
			// until the first attach.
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
		// Passes on the first attach, and afterwards only when the activity matches the wrapped
		// one.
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
			// Double-checked so the manager is created once, even across threads.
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
		// Set before injecting, so re-entry through another attach path is a no-op.
		if (!this.injected) {
			this.injected = true;
			// Fails with ClassCastException unless this is a LessonsFragment.
			LessonsFragmentComponent component = (LessonsFragmentComponent) this.g();
			h.b.c.e_2.a(this);
			component.inject((LessonsFragment) this);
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
