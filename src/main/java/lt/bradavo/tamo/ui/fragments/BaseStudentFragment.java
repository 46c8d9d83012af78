package lt.bradavo.tamo.ui.fragments;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;

/**
 * Base of the pages that show one or more pupils' data. The pupils of the session (the stored
 * Child rows) are read once and kept for every page until clearCachedChildren, which a log-in or
 * log-out calls.
 */
public abstract class BaseStudentFragment extends BaseDateFragment {
    /**
     * Static, so every page and every fragment instance share one list until clearCachedChildren.
     */
    private static List<Child> cachedChildren;

    /**
     * Same as calendar.
     */
    protected Calendar dateFormatter = calendar;

    /**
     * Position of the pupil the page shows.
     */
    protected int selectedStudent = 0;

    public static void clearCachedChildren() {
        // The next children() call reads the stored rows again.
        cachedChildren = null;
    }

    /**
     * Never null; empty before the first log-in.
     */
    protected List<Child> children() {
        if (cachedChildren == null) {
            Realm realm = Realm.getDefaultInstance();
            // copyFromRealm returns detached copies, so the list stays usable after realm.close().
            cachedChildren = new ArrayList<>(realm.copyFromRealm(realm.where(Child.class).findAll()));
            realm.close();
        }
        return cachedChildren;
    }

    /**
     * The first name of the pupil, null when the session has no such pupil.
     */
    protected String getChildNameById(long childId) {
        for (Child child : children()) {
            // If two rows share an id, the first one wins.
            if (child.getChildId() == childId) {
                return child.getFirstName();
            }
        }
        return null;
    }

    protected int getStudentCount() {
        return children().size();
    }

    protected boolean hasMultipleChildren() {
        // True only with two or more pupils; zero or one gives false.
        return getStudentCount() > 1;
    }

    /**
     * Same as hasMultipleChildren.
     */
    protected boolean hasMultipleStudents() {
        return hasMultipleChildren();
    }

    /**
     * Pages that list several pupils show each one's name.
     */
    protected boolean getViewMode() {
        return hasMultipleChildren();
    }

    protected long[] getChildIds() {
        List<Child> children = children();
        // Same order as children(); a session without pupils gives an empty array.
        long[] ids = new long[children.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = children.get(i).getChildId();
        }
        return ids;
    }

    /**
     * Same as getChildIds.
     */
    protected long[] getStateIds() {
        return getChildIds();
    }

    /**
     * Returns the current field. dateFormatter keeps the Calendar from construction, so the two
     * differ once FragmentHelperInjector replaces calendar.
     */
    protected Calendar getDateFormatter() {
        return calendar;
    }

    /**
     * Same as setFetched.
     */
    protected void setOfflineMode(boolean fetched) {
        setFetched(fetched);
    }

    /**
     * Listens to the page's filter bar (the child fragment R.id.filter_bar).
     */
    protected void setOnFilterChangedListener(FilterBarFragment.OnFilterChangeListener listener) {
        FilterBarFragment filterBar = (FilterBarFragment) getChildFragmentManager().findFragmentById(R.id.filter_bar);
        // When the layout has no filter bar, no listener is added.
        if (filterBar != null) {
            filterBar.addListener(listener);
        }
    }
}
