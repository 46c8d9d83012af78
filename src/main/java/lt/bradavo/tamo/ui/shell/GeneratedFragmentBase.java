/*
 * Sets up Hilt injection for DialogShellFragment. On attach it wraps the host context once with
 * the fragment component and injects the fragment's members. That wrapper is then returned by
 * getContext and used as the layout inflater's context. The component manager is built lazily
 * under a lock. The Activity form of onAttach also checks that a later attach targets the activity
 * already wrapped.
 */
package lt.bradavo.tamo.ui.shell;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import lt.bradavo.tamo.base.BaseDialogFragment;

abstract class GeneratedFragmentBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null until the first attach, since only setupContext creates the wrapper.
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeated attach is allowed only to the activity already wrapped; any other activity fails
    // this state check with the message below.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    setupContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
  }

  // Wraps the attached context once and injects the fragment's members.
  private void setupContext() {
    if (contextWrapper == null) {
      // Wraps super.getContext(), the raw host context, because this class's own getContext
      // returns the wrapper.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  private ContextWrapper contextWrapper;

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a second attach never injects twice.
      injected = true;
      DialogShellFragmentInjector injector = (DialogShellFragmentInjector) generatedComponent();
      injector.inject((DialogShellFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater see the component-wrapped context instead of the plain
    // one.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
