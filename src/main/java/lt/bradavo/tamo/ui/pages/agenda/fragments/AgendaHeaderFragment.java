/*
 * Runs the agenda header: a title that shows either the month or the full day, a subtitle with
 * role initials, and a collapsible container holding a monthly calendar and a list of all-day
 * events for the shown date. The expanded state is read from the container's visibility rather
 * than stored, and the title depends on that state together with viewMode. Dates arrive through
 * setDate, setDateAndMode and refreshDate or from the calendar's listener; each one updates the
 * title and restarts the event load, whose latest subscription is kept in eventsDisposable.
 * Committing a date in the calendar collapses the header and forwards that date to
 * dateChangedListener.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.MonthAgendaBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.view.AgendaViewModel;
import lt.bradavo.tamo.models.view.UserViewModel;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.pages.agenda.DateConsumer;
import lt.bradavo.tamo.ui.pages.agenda.MonthlyCalendarView;
import lt.bradavo.tamo.ui.pages.agenda.RoleSelectionDialog;
import lt.bradavo.tamo.ui.pages.agenda.adapters.MonthlyEventListAdapter;
import lt.bradavo.tamo.ui.pages.agenda.decorations.HorizontalSpacingDecoration;

public class AgendaHeaderFragment extends HiltAgendaHeaderBase {

    /**
     * Supplies the locale for the title text; it has to be non-null before any title is formatted.
     */
    AppPreferences localeProvider;

    /**
     * The committed date, changed only by setDateAndMode; toggleHeader and collapseHeader show it
     * again.
     */
    private LocalDate selectedDate;
    /**
     * Holds the latest event subscription, so a newer load or onDestroyView can cancel it before
     * its result reaches the list.
     */
    private Disposable eventsDisposable;
    private ViewMode viewMode = ViewMode.MONTH;
    private MonthAgendaBinding binding;
    private AgendaViewModel agendaViewModel;
    private DateConsumer dateChangedListener;
    private MonthlyEventListAdapter eventsAdapter;

    /**
     * Formats the year, the standalone month name and the day, upper-cased, then appends "d.", so
     * the 5th of a month ends in ", 5d.".
     */
    private void showDayTitle(LocalDate date) {
        if (date != null) {
            binding.title.setText(String.format("%sd.", formatDate(date, "yyyy | LLLL, d").toUpperCase()));
        }
    }

    private void showMonthTitle(LocalDate date) {
        if (date != null) {
            binding.title.setText(formatDate(date, "yyyy | LLLL").toUpperCase());
        }
    }

    /**
     * Cancels any running load first, so only the most recent date's events reach the list; a null
     * date only cancels. Errors are turned into an empty list, the query runs on the IO scheduler,
     * and results arrive on the main thread.
     */
    private void loadEvents(LocalDate date) {
        if (eventsDisposable != null && !eventsDisposable.isDisposed()) {
            eventsDisposable.dispose();
        }

        if (date == null) {
            return;
        }

        eventsDisposable = agendaViewModel.getAllDayEventsFlowable(date)
                .onErrorReturnItem(Collections.emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onEventsLoaded);
    }

    /**
     * Converts the LocalDate to a Date at local midnight in the system time zone so that
     * SimpleDateFormat can format it in the app's chosen locale; a new formatter is made on each
     * call.
     */
    private String formatDate(LocalDate date, String format) {
        return new SimpleDateFormat(format, localeProvider.getLocale()).format(
                Date.from(
                        date.atStartOfDay(ZoneId.systemDefault()).toInstant()
                )
        );
    }

    /**
     * The header counts as expanded exactly when the events container is visible.
     */
    private boolean isHeaderExpanded() {
        return binding.container.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces all list items and jumps back to the top, so a new date's events start from the
     * first one.
     */
    private void onEventsLoaded(List days) throws Throwable {
        eventsAdapter.setEvents(days);
        eventsAdapter.notifyDataSetChanged();
        binding.list.scrollToPosition(0);
    }

    private void onMonthTitleClick(View view) {
        toggleHeader();
    }

    private void onArrowClick(View view) {
        toggleHeader();
    }

    private void onCollapseClick(View view) {
        collapseHeader();
    }

    private void onRoleClick(View view) {
        RoleSelectionDialog.showDialog(getChildFragmentManager(), null);
    }

    /**
     * The full day title appears only when the header is collapsed and the mode is DAY; every
     * other combination shows the month title.
     */
    private void updateTitle(LocalDate date) {
        if (!isHeaderExpanded() && viewMode == ViewMode.DAY) {
            showDayTitle(date);
        } else {
            showMonthTitle(date);
        }
    }

    /**
     * Rotation and visibility are both computed from the state before the flip, while updateTitle
     * runs after it and sees the new state, so collapsing in DAY mode switches the title to the
     * full day.
     */
    private void toggleHeader() {
        binding.icon.animate().rotationX(isHeaderExpanded() ? 0 : 180).setDuration(300).start();
        binding.container.setVisibility(isHeaderExpanded() ? View.GONE : View.VISIBLE);
        updateTitle(selectedDate);
        // Keeps the calendar on the committed date whether the header opens or closes.
        binding.calendar.scrollToDate(selectedDate);

        notifyActivityHeader();
    }

    /**
     * Only a ContentActivity host is told about the change; other hosts get no notification.
     */
    private void notifyActivityHeader() {
        if (getActivity() instanceof ContentActivity) {
            ((ContentActivity) getActivity()).setHeaderExpanded(isHeaderExpanded());
        }
    }

    /**
     * Collapses without checking the current state, then reloads the title and events for the
     * committed date, replacing any date that was only previewed in the calendar.
     */
    public void collapseHeader() {
        binding.icon.animate().rotationX(0).setDuration(300).start();
        binding.container.setVisibility(View.GONE);
        notifyActivityHeader();
        refreshDate(selectedDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_header, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending load while the binding still exists, so onEventsLoaded cannot run
        // against a destroyed view.
        loadEvents(null);
        super.onDestroyView();
    }

    /**
     * The text is updated for every role, but the scale-up from zero only plays the first time,
     * while the subtitle is still gone. The calendar is then redrawn for the new role.
     */
    public void onRoleChanged(Role role) {
        binding.subtitle.setText(role.getInitials());
        binding.subtitle.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (binding.subtitle.getVisibility() == View.GONE) {
            binding.subtitle.setVisibility(View.VISIBLE);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.subtitle,
                    PropertyValuesHolder.ofFloat("scaleX", 0, 1),
                    PropertyValuesHolder.ofFloat("scaleY", 0, 1)
            );
            animator.setInterpolator(new AnticipateOvershootInterpolator());
            animator.setDuration(1000);
            animator.start();
        }

        this.binding.calendar.notifyCalendarChanged();
    }

    /**
     * Keeps the current view mode.
     */
    public void setDate(LocalDate date) {
        setDateAndMode(date, viewMode);
    }

    public void setDateAndMode(LocalDate date, ViewMode viewMode) {
        this.selectedDate = date;
        updateDate(date, viewMode);
    }

    /**
     * Unlike setDateAndMode, this leaves selectedDate untouched, so the title and events can show
     * a date that is not the committed one.
     */
    public void updateDate(LocalDate date, ViewMode viewMode) {
        this.viewMode = viewMode;
        updateTitle(date);
        loadEvents(date);
    }

    /**
     * Only the title changes; events for the current date are not reloaded.
     */
    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        updateTitle(selectedDate);
    }

    public void setDateChangedListener(DateConsumer dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    public void refreshDate(LocalDate date) {
        updateDate(date, viewMode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        this.agendaViewModel = new ViewModelProvider(this).get(AgendaViewModel.class);
        userViewModel.getActiveRole().observe(getViewLifecycleOwner(), this::onRoleChanged);

        binding.title.setOnClickListener(this::onMonthTitleClick);
        binding.icon.setOnClickListener(this::onArrowClick);
        binding.container.setOnClickListener(this::onCollapseClick);
        binding.subtitle.setOnClickListener(this::onRoleClick);

        // onDateSelected only previews a date in the title and the list, while onDateChanged
        // commits it.
        binding.calendar.setCalendarListener(new MonthlyCalendarView.DateListener() {
            @Override
            public void onDateSelected(LocalDate date) {
                refreshDate(date);
            }

            @Override
            public void onDateChanged(LocalDate date) {
                // collapseHeader first reloads the old committed date, then setDateAndMode starts
                // the load for the new one; loadEvents cancels the earlier subscription, so only
                // the new date's events are shown.
                collapseHeader();
                setDateAndMode(date, ViewMode.MONTH);

                if (dateChangedListener != null) {
                    dateChangedListener.onDate(date);
                }
            }
        });

        // The adapter has to exist before the first load below, since onEventsLoaded writes into
        // it.
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        eventsAdapter = new MonthlyEventListAdapter();

        binding.list.addItemDecoration(new HorizontalSpacingDecoration(getContext()));
        binding.list.setAdapter(eventsAdapter);

        // The first load uses today but leaves selectedDate null until a date is set.
        loadEvents(LocalDate.now());
    }

    /**
     * DAY only changes the title, and only while the header is collapsed.
     */
    enum ViewMode {
        MONTH, DAY
    }
}
