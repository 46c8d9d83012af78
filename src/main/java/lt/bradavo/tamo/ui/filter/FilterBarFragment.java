/*
 * Compact bar summarizing the active filters for one filter type, which comes from an XML
 * attribute when the fragment is inflated from a layout. It loads that type's filter groups on
 * every resume and whenever a "filter.updated" action arrives. It then writes FilterSummary's
 * title and subtitle into the bar, builds a Filter and hands it to registered listeners. Tapping
 * the filter icon dispatches "open.filter" with the type.
 */
package lt.bradavo.tamo.ui.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.ForegroundStyleable;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.FilterBarBinding;
import lt.bradavo.tamo.helpers.DebouncedClickListener;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.ActionSubscription;

public class FilterBarFragment extends BaseFilterBarFragment implements ActionSubscription.ActionListener {

    /**
     * Null unless onInflate ran, that is, unless the fragment was declared in a layout.
     */
    private String filterType;
    private FilterBarBinding binding;
    /**
     * Most recent Filter, null before the first load finishes.
     */
    private Filter currentFilter;
    private List<OnFilterChangeListener> listeners = new ArrayList<>();

    private ActionSubscription subscription;

    protected CachedRepository repository;
    protected ActionDispatcher dispatcher;

    public interface OnFilterChangeListener { void onFilterChanged(Filter filter); }

    @Override public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // Reads index 0 of the styleable, which must be the attribute holding the filter type.
        final TypedArray t = context.obtainStyledAttributes(attrs, ForegroundStyleable.styleable);
        this.filterType = t.getString(0);
        t.recycle();
    }

    private void loadFilters(int fetchPolicy) {
        this.repository.loadFilterGroups(this.filterType, fetchPolicy, this::onFiltersLoaded);
    }

    private void onFiltersLoaded(DataStoreResponse response) {
        // The response is cast without a check, so it must be a list of FilterGroup.
        List<FilterGroup> groups = (List<FilterGroup>) response.getResponse();

        FilterSummary summary = FilterSummary.of(getContext(), groups);

        binding.activeFilters.setText(summary.getTitle());
        binding.title.setText(summary.getSubtitle());

        // Keeps the filter so that addListener can replay it to listeners registered later.
        notifyListeners(currentFilter = Filter.create(groups));
    }

    private void notifyListeners(final Filter filter) {
        if (filter == null) return;

        for (OnFilterChangeListener listener : this.listeners) {
            if (listener != null) listener.onFilterChanged(filter);
        }
    }

    public void onError(Throwable e) { }

    public void onAction(Action action) {
        switch (action.getName()) {
            // Reloads with the same policy as onResume, so the bar reflects what FilterFragment
            // just applied.
            case "filter.updated": { loadFilters(3); break; }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterBarBinding.inflate(inflater, container, false);

        binding.filterIcon.setOnClickListener(new DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) { dispatcher.dispatch(Action.withValue("open.filter", filterType)); }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); }

    /**
     * Replays the current filter to every registered listener, not only the new one. Nothing is
     * sent while no filter has loaded yet.
     */
    public void addListener(final OnFilterChangeListener listener) {
        if (listener != null) this.listeners.add(listener);

        notifyListeners(currentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadFilters(3);
    }

    private void unsubscribe() {
        if (subscription != null && subscription.isSubscribed()) subscription.unsubscribe();
    }

    /**
     * Dropping the listeners on destroy releases the objects that registered them.
     */
    @Override public void onDestroy() { this.listeners.clear(); super.onDestroy(); }

    /**
     * The subscription lasts only from start to stop.
     */
    @Override public void onStart() { super.onStart(); this.subscription = ActionSubscription.subscribe(dispatcher, this); }

    @Override public void onStop() { unsubscribe(); super.onStop(); }

}
