package lt.bradavo.tamo.ui.fragments;

import java.util.Calendar;

import lt.bradavo.tamo.screens.ParentActivityFragment;

/**
 * Base of the pages that show dates: holds today's calendar and whether the page has already
 * loaded from the network once (later loads then read only the local copy first).
 */
public abstract class BaseDateFragment extends ParentActivityFragment {
    /**
     * Taken when the instance is built; FragmentHelperInjector may later replace it.
     */
    protected Calendar calendar = Calendar.getInstance();

    /**
     * Starts false on every new instance.
     */
    private boolean fetched = false;

    public boolean isFetched() {
        return fetched;
    }

    public void setFetched(boolean fetched) {
        this.fetched = fetched;
    }

    /**
     * Same as isFetched.
     */
    public boolean isFullLoadEnabled() {
        return isFetched();
    }

    /**
     * Same as stopLoading.
     */
    protected void hideProgress() {
        stopLoading();
    }
}
