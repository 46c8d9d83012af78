/*
 * Fragment base that lets subclasses add listeners to the filter bar, found as a child fragment
 * under the filter_bar id. The cast assumes that child is a FilterBarFragment.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;

public class FilterBarHostFragment extends BaseStudentFragment {

    private FilterBarFragment filterBar() {
        return (FilterBarFragment) getChildFragmentManager().findFragmentById(R.id.filter_bar);
    }

    protected void setFilterListener(FilterBarFragment.OnFilterChangeListener filterBarListener) {
        filterBar().addListener(filterBarListener);
    }
}
