/*
 * Shows ratings one subject at a time for the students whose ids come from getChildIds(). It loads
 * each student's subject list, merges the lists into one group per subject id with the students
 * who have it, sorts the groups and lists them in a drop-down. The ratings of the chosen group go
 * into a vertical list. Control runs from loadSubjects through handleSubjectsResponse to
 * subjectsCallback, which rebuilds subjects and calls loadRatings. The ratings response then
 * reaches ratingsCallback. subjects, selectedStudent (an index into the drop-down rows),
 * loadedPositions and pendingRequest are shared between these steps.
 */
package lt.bradavo.tamo.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.EmptyListener;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.data.OneShotFlag;
import lt.bradavo.tamo.databinding.ClickableIconBinding;
import lt.bradavo.tamo.databinding.FontTextBase;
import lt.bradavo.tamo.databinding.RecyclerBaseBinding;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.helpers.ListUtils2;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.realm.Rating;
import lt.bradavo.tamo.models.realm.RatingSubjectData;
import lt.bradavo.tamo.models.realm.RatingSubjects;
import lt.bradavo.tamo.adapters.RatingAdapter;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.widgets.DropDownSelector;

public class RatingsFragment extends HiltRatingsFragment
        implements SwipeRefreshLayout.OnRefreshListener
{
    private RecyclerBaseBinding binding;
    @Inject
    protected CachedRepository api;
    @Inject
    protected ActionDispatcher dispatcher;

    /**
     * Drop-down adapter of subject groups; selectedPosition inside it mirrors selectedStudent.
     */
    private RatingsAdapter subjectAdapter;
    private RatingAdapter ratingsAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Flag returned by the latest api.loadRatings call; it is marked before a newer request
     * replaces it.
     */
    private OneShotFlag pendingRequest;
    /** Holds states of loaded positions by selected position */
    private Map<Integer, Boolean> loadedPositions = new androidx.collection.ArrayMap<>();

    /**
     * Acts only on a non-empty result; a null or empty list leaves the previous groups and ratings
     * in place.
     */
    private Listener<List<RatingSubjects>> subjectsCallback = new EmptyListener<List<RatingSubjects>>() {
        @Override
        public void onResult(List<RatingSubjects> items) {
            if (items != null && items.size() > 0) {
                // Returns 0 only when both subjects are non-null and share an id, so it serves as
                // an id-equality test rather than an ordering.
                Comparator<RatingSubjectData> comparator = (_1, _2) ->
                        (_1 != null && _2 != null) && _1.getId() == _2.getId()
                                ? 0 : -1;

                List<RatingSubjectData> allSubjects = new ArrayList<>();
                //Collect all unique subjects of all students.
                final int count = items.size();
                // First pass: collects each distinct subject id once, skipping null students and
                // students with no subjects.
                for (int i = 0; i < count; ++i) {
                    RatingSubjects subjects = items.get(i);
                    if (subjects == null) continue;

                    List<RatingSubjectData> rawRatingSubjects = subjects.getSubjects();
                    if (rawRatingSubjects == null || rawRatingSubjects.size() <= 0)
                        continue;

                    final int subjectCount = rawRatingSubjects.size();
                    for (int j = 0; j < subjectCount; ++j) {
                        RatingSubjectData sub = rawRatingSubjects.get(j);
                        if (!ListUtils2.containsAtLeast(allSubjects, sub, comparator))
                            allSubjects.add(sub);
                    }
                }

                List<SubjectGroup> subjectGroups = new ArrayList<>(allSubjects.size());
                List<Long> studentIds = new ArrayList<>();
                // Second pass: for each distinct subject, scans every student again and records
                // the names, ids and a hash of the students who have it.
                for (int i = 0, size = allSubjects.size(); i < size; ++i) {
                    RatingSubjectData data = allSubjects.get(i);
                    studentIds.clear();
                    // The hash starts at 23 and folds in each matching student id in list order.
                    // Subjects held by the same set of students therefore get the same score; for
                    // example, two subjects held by students A and B both get
                    // hashLong(hashLong(23, A), B).
                    int hash = 23;
                    String names = "";
                    for (int j = 0; j < count; ++j) {
                        RatingSubjects subjects = items.get(j);
                        if (subjects == null) continue;

                        List<RatingSubjectData> rawRatingSubjects = subjects.getSubjects();
                        if (rawRatingSubjects == null || rawRatingSubjects.size() <= 0)
                            continue;

                        if (ListUtils2.containsAtLeast(rawRatingSubjects, data, comparator)) {
                            names+= subjects.getStudentFirstName() + ";";
                            hash = HashUtils.hashLong(hash, subjects.getStudentId());
                            studentIds.add(subjects.getStudentId());
                        }

                    }
                    long[] studentIdsArray = new long[studentIds.size()];
                    for (int k = 0, n = studentIdsArray.length; k < n; ++k) {
                        studentIdsArray[k] = studentIds.get(k);
                    }
                    // split drops the trailing empty part, so "Ana;Jonas;" gives two names, one
                    // per matching student.
                    String[] studentNames = names.split(";");
                    //Determine if rating is complete - rating subject is common for all students.
                    //students[] and count are always equal, when rating is complete
                    SubjectGroup group = new SubjectGroup(
                            data, hash, studentIdsArray, studentNames,
                            studentNames.length == count
                    );
                    subjectGroups.add(group);
                }
                //Sort subject groups: groups shared by most students go first
                Collections.sort(subjectGroups, (_1, _2) -> {
                    if (_2.studentNames.length > _1.studentNames.length)
                        return 1;
                    if (_2.studentNames.length < _1.studentNames.length)
                        return -1;
                    if (_1.getScore() != _2.getScore()) {
                        return _1.getScore() <= _2.getScore() ? -1 : 1;
                    }

                    return _1.subjectData.getId() == _2.subjectData.getId()
                            ? 0 : (_1.subjectData.getId() <= _2.subjectData.getId()
                            ? -1 : 1);
                });

                subjects = subjectGroups;
                subjectAdapter.setItems(subjects);
                subjectAdapter.setSelectedPosition(selectedStudent);
                // Reloads the remembered selection. It counts as a refresh only when the subjects
                // came from pull-to-refresh (fetch type 2), so a refresh of subjects also
                // refreshes ratings.
                loadRatings(selectedStudent, subjectsFetchType == 2);
            }
        }
    };

    private Listener<List<Rating>> ratingsCallback = new EmptyListener<List<Rating>>() {
        @Override
        public void onSuccess() {
            binding.loadingState.progress.setVisibility(View.GONE);
            // Runs when a result reaches a list that has rows, and scrolls the list to the first row.
            layoutManager.scrollToPosition(0);
        }

        @Override
        public void onComplete() {
            binding.loadingState.progress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable throwable) {
            binding.loadingState.progress.setVisibility(View.GONE);
        }

        @Override
        public void onResult(List<Rating> items) {
            // A null result is treated as empty, so the list is cleared rather than left stale.
            if (items == null)
                items = Collections.emptyList();

            // An adapter that already shows rows gets updateItems; an empty one gets setItems.
            if (ratingsAdapter.hasItems()) {
                ratingsAdapter.updateItems(items);
            }
            else {
                ratingsAdapter.setItems(items);
            }
        }

        @Override
        public void onLocalError() {
            Snackbar.make(
                    binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT
            ).show();
        }

        @Override
        public void onNetworkStatus(int status) {
            //Remember the selected position as loaded
            if (status == 1) {
                loadedPositions.put(selectedStudent, true);
            }
        }

        @Override
        public void onLocalLoading() {
            // Posting to the SwipeRefreshLayout runs the state change on its message queue rather
            // than directly in the callback.
            binding.swipeRefresh.post(this::startRefreshing);
        }

        @Override
        public void onNetworkDone() {
            binding.swipeRefresh.post(this::stopRefreshing);
        }

        private void startRefreshing() {
            binding.swipeRefresh.setRefreshing(true);
        }

        private void stopRefreshing() {
            binding.swipeRefresh.setRefreshing(false);
        }
    };

    /**
     * Remembers the fetch type of the last subjects request so subjectsCallback can tell whether
     * its follow-up ratings load is a refresh.
     */
    private int subjectsFetchType;

    private void loadSubjects(int fetchType) {
        subjectsFetchType = fetchType;
        api.loadRatingSubjects(
                getChildIds(), fetchType, this::handleSubjectsResponse
        );
    }

    /**
     * Loads ratings for the drop-down row at subjectIndex. Header rows also hold a SubjectGroup,
     * so they resolve to a subject too. Nothing is requested, and ratingsCallback.onComplete hides
     * the progress, when the row is missing or the subject has no students. When subjects is empty
     * the method does nothing beyond updating selectedStudent.
     */
    private void loadRatings(int subjectIndex, boolean refreshing) {
        if (pendingRequest != null) {
            pendingRequest.mark();
        }

        // The new index is stored before the request, so onNetworkStatus records the position that
        // this request belongs to.
        selectedStudent = subjectIndex;
        if (subjects.size() > 0) {
            SectionItem sectionItem = subjectAdapter.getItemAt(subjectIndex);
            if (sectionItem != null) {
                long subjectId = ((SubjectGroup) sectionItem.getValue()).getSubjectId();
                long[] studentIds = getStudentIds(subjectId);
                //Do not load ratings if student ids not found
                if (studentIds.length > 0) {
                    // Fetch type 1 when the index was loaded before and this is not a refresh, 2
                    // for any refresh, otherwise 3. For example, index 4 already in
                    // loadedPositions gives 1 without a refresh and 2 with one; an unseen index
                    // gives 3.
                    int fetchType = loadedPositions.containsKey(subjectIndex) && !refreshing
                            ? 1
                            : refreshing ? 2 : 3;
                    pendingRequest = api.loadRatings(
                            studentIds,
                            subjectId,
                            fetchType,
                            this::handleRatingsResponse
                    );
                    return;
                }
            }

            ratingsCallback.onComplete();
        }
    }

    private List<SubjectGroup> subjects = Collections.emptyList();

    /**
     * Linear search of subjects by subject id. It returns an empty array when no group matches,
     * which loadRatings takes as a signal to skip the request.
     */
    private long[] getStudentIds(long subjectId) {
        if (subjects != null) {
            for (int i = 0, size = subjects.size(); i < size; ++i) {
                SubjectGroup group = subjects.get(i);
                if (group.getSubjectId() == subjectId) {
                    return group.getStudentIds();
                }
            }
        }

        return new long[0];
    }

    private void handleRatingsResponse(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, ratingsAdapter, ratingsCallback);
    }

    private void handleSubjectsResponse(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, ratingsAdapter, subjectsCallback);
    }

    public static RatingsFragment newInstance() {
        return new RatingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFetched() selects fetch type 1; otherwise 3. Both go to the first subjects load.
        loadSubjects(isFetched() ? 1 : 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ratings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Fetch type 2 here also marks the ratings reload that follows in subjectsCallback as a
        // refresh.
        loadSubjects(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ratingsAdapter = new RatingAdapter(getContext());
        // The drop-down selector is passed in so the adapter can refresh its shown text and toggle
        // it on clicks.
        subjectAdapter = new RatingsAdapter(getContext(), binding.dropDown);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(ratingsAdapter);
        binding.swipeRefresh.setOnRefreshListener(this);

        binding.dropDown.setAdapter(subjectAdapter);
    }

    /**
     * One subject together with the students who have it. score is the hash of those students'
     * ids, and complete is true when every student in the result has the subject.
     */
    private class SubjectGroup {
        private RatingSubjectData subjectData;
        private int score;
        private long[] studentIds;
        private String[] studentNames;
        private boolean complete;

        public SubjectGroup(RatingSubjectData subjectData, int score, long[] studentIds, String[] studentNames, boolean complete) {
            this.subjectData = subjectData;
            this.score = score;
            this.studentIds = studentIds;
            this.studentNames = studentNames;
            this.complete = complete;
        }

        public long getSubjectId() {
            return subjectData.getId();
        }

        public long[] getStudentIds() {
            return studentIds;
        }

        public int getScore() {
            return score;
        }

        public String getStudentNamesText() {
            String students = "";
            // Joins the names with ", ", for example ["Ana", "Jonas"] gives "Ana, Jonas"; an empty
            // array gives "".
            for (int i = 0, n = studentNames.length; i < n; ++i) {
                students += (TextUtils.isEmpty(students) ? "" : ", ") + studentNames[i];
            }
            return students;
        }

        public String getSubjectName() {
            return subjectData != null
                    ? subjectData.getSubject() : "";
        }

        public boolean isComplete() {
            return complete;
        }
    }

    private class RatingsAdapter
            extends SectionedAdapter<SubjectGroup, SubjectGroup>
            implements DropDownSelector.DropDownAdapter<SubjectGroup>
    {
        private DropDownSelector selector;
        protected int selectedPosition = 0;

        public RatingsAdapter(Context context, DropDownSelector selector) {
            // The first comparator returns 0 only for groups with the same subject id; the second
            // treats every pair as equal.
            super(context,
                    (_1, _2) -> _1.subjectData.getId() == _2.subjectData.getId() ? 0 : -1,
                    (_1, _2) -> 0
            );
            this.selector = selector;
        }

        /**
         * Builds the drop-down rows from the sorted groups. Complete groups get no header. Before
         * each incomplete group whose score differs from the last header's score, a header naming
         * its students is added. For example, [Math (all), Art (A,B), Music (A,B), PE (C)] becomes
         * Math, header A, B, Art, Music, header C, PE. lastHash starts at 0, so a first incomplete
         * group with score 0 gets no header.
         */
        @Override
        protected List<SectionItem> buildItems(List<SubjectGroup> items) {
            final int count = items.size();
            SectionBuilder builder = SectionBuilder.create(false);
            long lastHash = 0;
            for (int i = 0; i < count; ++i) {
                SubjectGroup cur = items.get(i);
                if (!cur.isComplete() && cur.getScore() != lastHash) {
                    lastHash = cur.getScore();
                    builder.addHeader(cur);
                }
                builder.addItem(cur);
            }
            return builder.getEntries();
        }

        @Override
        protected void bindItem(RecyclerView.ViewHolder holder, SectionItem entry, int position) {
            // Item rows show the subject name; any other holder is treated as a header showing the
            // student names.
            if (holder instanceof SelectionHolder) {
                ((SelectionHolder) holder).bind(((SubjectGroup)entry.getValue()).getSubjectName());
            }
            else {
                ((HeaderHolder) holder).bind(((SubjectGroup) entry.getValue()));
            }
        }

        @Override
        protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
            return new HeaderHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.li_assessment_header,
                            parent,
                            false
                    )
            );
        }

        @Override
        protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
            return new SelectionHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(getContext()),
                            R.layout.li_drop_down_selection_item,
                            parent,
                            false
                    )
            );
        }

        @Override
        public void setItems(List<SubjectGroup> items) {
            // The selector text is refreshed after the rows change, because the row at
            // selectedPosition may now be a different subject.
            super.setItems(items);
            selector.updateSelectedText();
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public String getSelected() {
            // Returns the name of the group at selectedPosition, or "" when that row or its group
            // is missing.
            SectionItem item = getItemAt(selectedPosition);
            if (item != null) {
                SubjectGroup subject = (SubjectGroup) item.getValue();
                return subject != null ? subject.getSubjectName() : "";
            }

            return "";
        }

        class SelectionHolder extends RecyclerView.ViewHolder {
            private ClickableIconBinding binding;

            public SelectionHolder(ClickableIconBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            private void onItemClicked(View v) {
                // getAdapterPosition() is this holder's adapter position. Reloading and redrawing all rows happens
                // only when the choice changes; the drop-down toggles on every click.
                if (selectedPosition != getAdapterPosition()) {
                    // On a changed selection it stores the new index, updates the drop-down text
                    // and loads that subject's ratings. It then redraws every row so the check
                    // icon moves to the new one.
                    selectedPosition = getAdapterPosition();
                    selector.updateSelectedText();
                    loadRatings(selectedPosition, false);
                    RatingsAdapter.this.notifyItemRangeChanged(0, getItemCount());
                }

                selector.toggle();
            }

            public void bind(String text) {
                // Only the selected row shows its icon; bind is rerun for all rows after a change
                // of selection.
                binding.icon.setVisibility(getAdapterPosition() == selectedPosition
                        ? View.VISIBLE : View.GONE);
                binding.title.setText(text);
                binding.setClickListener(this::onItemClicked);
            }
        }

        public class HeaderHolder extends RecyclerView.ViewHolder {
            private FontTextBase binding;

            public HeaderHolder(FontTextBase binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Header rows show the comma-joined names of the students shared by the groups below
             * them.
             */
            public void bind(SubjectGroup group) {
                binding.mediumText.setText(group.getStudentNamesText());
            }
        }
    }

}
