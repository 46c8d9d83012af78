package lt.bradavo.tamo;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of a view inside a fragment; no view of the app needs fragment bindings.
 */
public abstract class BaseViewWithFragmentComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
