/*
 * Hilt base fragment, built on the plain Fragment, that wraps the context on first attach and
 * injects the DebugFragment subclass once through its generated component. onAttach creates the
 * wrapper with FragmentComponentManager.createContextWrapper and then calls injectOnce. injectOnce
 * reaches generatedComponent, which builds the component manager on first use. The wrapper then
 * backs getContext and the layout inflater, and the ViewModel factory is handed to Hilt's default
 * fragment factory.
 */
package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects itself once when first attached.
 */
abstract class HiltDebugFragment extends Fragment implements GeneratedComponentManager<Object>
{
  // the component manager is created lazily and cached
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Stays null until onAttach, and getContext returns it as is.
   */
  private ContextWrapper contextWrapper;
  private boolean injected = false;

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the activity behind the existing wrapper; otherwise
    // checkState throws.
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
    // Wrapper creation and injection happen together, once, on the first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectOnce();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a Hilt wrapper around the inflater's context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Inject the Fragment when the Fragment is created.
   */
  protected void injectOnce() {
    // The flag keeps a second call from injecting the fields again.
    if (!injected) {
      injected = true;
      // This cast assumes the component built for this fragment implements
      // DebugFragmentComponent.
      DebugFragmentComponent component = (DebugFragmentComponent) generatedComponent();
      // The object must be a DebugFragment for this cast to pass.
      component.inject((DebugFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Reads the volatile field first and takes the lock only when it is unset, then checks again
    // so at most one manager is created.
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
}
