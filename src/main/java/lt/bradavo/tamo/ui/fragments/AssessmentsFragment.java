/*
 * Loads assessments through the injected CachedRepository and renders them in a sectioned
 * RecyclerView. A load starts from a filter-bar change or a swipe refresh. Both go through
 * loadAssessments, whose callback hands the response, the adapter and this fragment as Listener to
 * DataStoreRepository.dispatchResponse. The Listener callbacks then toggle the spinner, the
 * refresh indicator and the empty state, and pass result lists to showAssessments. onCreateView
 * must run before onActivityCreated, because the binding it creates is configured there. The
 * adapter exists only after onActivityCreated, so showAssessments and dispatchResponse depend on
 * that order.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.tonicartos.superslim.LayoutManager;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.databinding.RecyclerScreenBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.NonNullContext;
import lt.bradavo.tamo.helpers.ViewUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Assessment;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;
import lt.bradavo.tamo.adapters.AssessmentAdapter;
import lt.bradavo.tamo.ui.decoration.SectionPaddingDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Shows the assessment list for the current filter and acts as the repository's Listener.
 * Swipe-to-refresh calls onRefresh(), and the filter bar's changes reload the data.
 */
public class AssessmentsFragment extends BaseHiltFragment implements SwipeRefreshLayout.OnRefreshListener, Listener {

    /**
     * Injected from outside through AssessmentsFragmentMembersInjector.injectDispatcher; nothing
     * in this class reads it.
     */
    protected ActionDispatcher dispatcher;

    /**
     * Set by AssessmentsFragmentMembersInjector.injectStore.
     */
    NonNullContext store;

    /**
     * Set by AssessmentsFragmentMembersInjector.injectAssessmentRepository; loadAssessments needs
     * it non-null before any load.
     */
    protected CachedRepository assessmentRepository;

    private RecyclerScreenBinding binding;
    private AssessmentAdapter adapter;
    private SectionPaddingDecoration itemDecoration;
    /**
     * Holds the last filter that passed DimensionUtils.isValid, so onRefresh can reload with it.
     */
    private Filter filter;

    public AssessmentsFragment() {
    }

    /**
     * Hides the empty state before validation, so even a rejected filter clears it. A filter that
     * fails DimensionUtils.isValid leaves the stored filter unchanged and sends no request.
     */
    private void loadAssessments(Filter filter, int networkMode) {
        binding.emptyState.hide();
        if (DimensionUtils.isValid(filter)) {
            this.filter = filter;

            this.assessmentRepository
                    .loadAssessments(filter, networkMode, response -> onResponse(response));

        }
    }

    /**
     * Passes the adapter and this Listener along with the response, so the repository side decides
     * which callbacks below fire.
     */
    private void onResponse(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, this.adapter, this);
    }

    private void onFilterChanged(Filter filter) {
        // Filter changes load with network mode 3, while onRefresh uses 2.
        loadAssessments(filter, 3);
    }

    // Skips change and move animations for date header rows.
    private class AssessmentItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
        /**
         * Returning false queues no change animation for date header rows, so a header shows its
         * new content at once. Every other holder gets DefaultItemAnimator's normal change
         * animation.
         */
        @Override
        public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
            if (newHolder instanceof AssessmentAdapter.AssessmentDateHeaderHolder) {
                return false;
            }

            return super.animateChange(oldHolder, newHolder, preLayoutInfo, postLayoutInfo);
        }

        /**
         * The coordinate overload carries the same header check, so header rows are skipped
         * whichever animateChange overload the animator reaches.
         */
        @Override
        public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
            if (newHolder instanceof AssessmentAdapter.AssessmentDateHeaderHolder) {
                return false;
            }

            return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
        }
    }

    /**
     * Stops the SwipeRefreshLayout spinner; called only through a post from onNetworkDone.
     */
    private void hideRefreshIndicator() {
        binding.swipeContainer.setRefreshing(false);
    }

    private void showRefreshIndicator() {
        binding.swipeContainer.setRefreshing(true);
    }

    /**
     * Result-with-items callback. It clears the loading spinner and the empty state, then waits for
     * the next layout pass.
     */
    @Override
    public void onSuccess() {
        // Hides the centred progress bar from the loading layout, which is separate from the swipe
        // indicator.
        binding.loadingLayout.progressBar.setVisibility(View.GONE);
        binding.emptyState.hide();

        runAfterLayout();
    }

    /**
     * Takes no arguments; the filter reaches the fragment later, from the filter bar.
     */
    public static AssessmentsFragment newInstance() {
        AssessmentsFragment fragment = new AssessmentsFragment();
        return fragment;
    }

    /**
     * Each call registers one more global layout listener. On every layout pass, that listener
     * hands the recycler view and itself to ViewUtils.runAfterLayout.
     */
    private void runAfterLayout() {
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewUtils.runAfterLayout(binding.recyclerView, this);
                    }
                });
    }

    @Override
    public void onLocalLoading() {
        // View.post queues the change on the swipe container's UI-thread message queue instead of
        // applying it inside the callback.
        binding.swipeContainer.post(() -> showRefreshIndicator());
    }

    /**
     * Local status and local completion cause no UI change in this fragment.
     */
    @Override
    public void onLocalStatus(int networkStatus) {

    }

    @Override
    public void onLocalComplete() {

    }

    @Override
    public void onLocalError() {
        // A duration of -1 is Snackbar.LENGTH_SHORT; the message is the update_failed string
        // resource.
        final Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.update_failed), -1);
        snackbar.show();
    }

    @Override
    public void onNetworkDone() {
        // Posted like the show call in onLocalLoading, so a show and a hide run in the order they
        // were queued.
        binding.swipeContainer.post(() -> hideRefreshIndicator());
    }

    @Override
    public void onNetworkStatus(int status) {
        // Only status 1 marks the fragment as fetched; every other status value is ignored.
        if (status == 1) {
            this.setFetched(true);
        }
    }

    @Override
    public void onResult(Object result) {
        // The result must be a List of Assessment. A value that is not a List throws
        // ClassCastException at this cast.
        List<Assessment> data = (List<Assessment>) result;
        showAssessments(data);
    }

    @Override
    public void onError(Throwable e) {
        // An error hides only the progress bar, leaving the empty state and the swipe indicator as
        // they were.
        binding.loadingLayout.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        binding.loadingLayout.progressBar.setVisibility(View.GONE);
        // Unlike onSuccess, completion shows the empty state through setEmpty instead of hiding
        // it.
        binding.emptyState.setEmpty(12);
    }

    /**
     * A null list becomes an empty list, so the adapter is never given null.
     */
    public void showAssessments(List<Assessment> lessons) {
        if (lessons == null) {
            lessons = Collections.emptyList();
        }

        // adapter.hasItems() decides whether the list goes to setData or setItems.
        if (adapter.hasItems()) {
            adapter.setData(lessons);
        } else {
            adapter.setItems(lessons);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the last validated filter. Before any filter has passed validation, this is
        // null, and whether anything loads depends on DimensionUtils.isValid(null).
        loadAssessments(filter, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With a single child, the divider is hidden and the list goes edge to edge. This needs
        // swipeContainer's parent to be a LinearLayout for the cast to succeed.
        final LayoutManager layoutm = new LayoutManager(getContext());
        if (!this.hasMultipleChildren()) {
            this.binding.divider.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    this.binding.swipeContainer.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            this.binding.swipeContainer.setLayoutParams(params);
            // Clears the left, top and right padding but keeps the existing bottom padding.
            this.binding.recyclerView.setPadding(0, 0, 0, this.binding.recyclerView.getPaddingBottom());
        }
        // The adapter is created only here, so repository callbacks that reach showAssessments
        // must not arrive before onActivityCreated.
        this.adapter = new AssessmentAdapter(getContext(), calendar, this.hasMultipleChildren());
        this.itemDecoration = new SectionPaddingDecoration(getContext());

        // SuperSLIM's LayoutManager lays out the adapter's sections, and the decoration adds
        // section padding.
        this.binding.recyclerView.setLayoutManager(layoutm);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.addItemDecoration(itemDecoration);
        this.binding.recyclerView.setItemAnimator(new AssessmentItemAnimator());

        // Swipe gestures now call onRefresh on this fragment.
        this.binding.swipeContainer.setOnRefreshListener(this);

        // R.id.filter_bar must hold a FilterBarFragment in the child layout, or the cast or the
        // addListener call below fails.
        final FilterBarFragment filterBarFragment = (FilterBarFragment) this.getChildFragmentManager()
                .findFragmentById(R.id.filter_bar);

        // Each filter the bar emits goes to onFilterChanged, which validates it and stores it for
        // onRefresh.
        filterBarFragment.addListener(filter -> onFilterChanged(filter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToParent false, and the fragment manager attaches the
        // returned root.
        binding = (RecyclerScreenBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_assessments, container, false);

        return binding.getRoot();
    }

}
