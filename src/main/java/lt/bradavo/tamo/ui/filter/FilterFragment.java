/*
 * List screen for one filter type. It loads the type's filter groups, shows them through a
 * FilterAdapter, and on apply stores the picks and announces the change. Applying first dispatches
 * "filter.updated", which makes FilterBarFragment reload. It then dispatches
 * "misc.close.foreground", which FilterActivity handles by going back.
 */
package lt.bradavo.tamo.ui.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.FilterListBinding;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class FilterFragment extends BaseFilterFragment {

    private String filterType;
    private FilterListBinding binding;
    private FilterAdapter adapter;

    protected CachedRepository repository;

    /**
     * Package-private; set by FilterFragmentMembersInjector.
     */
    ActionDispatcher dispatcher;

    private void loadFilters(int fetchPolicy) { this.repository.loadFilterGroups(this.filterType, fetchPolicy, this::onFiltersLoaded); }

    public void reloadFilters() { loadFilters(3); }

    private void onFiltersLoaded(DataStoreResponse response) {
        // Each load builds a fresh adapter from the stored selections, so picks not yet applied
        // are lost on reload.
        adapter = new FilterAdapter(getContext(), (List<FilterGroup>) response.getResponse());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing until the first load has produced an adapter.
     */
    private void onApplyClick(View view) {
        if (adapter == null) return;
        adapter.applyFilterType(filterType);
        
        dispatcher.dispatch(Action.of("filter.updated"));
        dispatcher.dispatch(Action.of("misc.close.foreground"));
    }

    public static FilterFragment newInstance(Bundle args) {
        FilterFragment fragment = new FilterFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();

        // The type must be read before reloadFilters, which passes it to the repository.
        if (arguments != null) this.filterType = arguments.getString("extra.filter.type");

        reloadFilters();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.applyButton.setOnClickListener(view -> onApplyClick(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
}
