/*
 * Shows the details of a single event, identified by its date and id in the arguments, through a
 * data-bound layout. A fragment-scoped AgendaViewModel supplies the event and its period summaries
 * as LiveData. The event is rebound only when it differs from the one already shown, and it is
 * stored stamped with the current time. Tapping the avatar navigates to the event's content
 * screen. Two static helpers rebuild a LinearLayout from a list of detail rows or attachments.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.time.LocalDate;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.EventDetailsBaseBinding;
import lt.bradavo.tamo.databinding.EventDetailsBinding2;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.navigation.Screens;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.EventDetails;
import lt.bradavo.tamo.models.data.File;
import lt.bradavo.tamo.models.response.PeriodSummaryResponse;
import lt.bradavo.tamo.models.view.AgendaViewModel;
import lt.bradavo.tamo.utils.widgets.DashedLineDrawable;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

public class AgendaDetailsContentFragment extends HiltBaseFragment {
    private LocalDate getDateArgument() {
        Bundle args = getArguments();
        return args != null ? (LocalDate) args.getSerializable("extra.date") : null;
    }

    /**
     * 0 stands for a missing id, both when there are no arguments and when the key is absent.
     */
    private long getEventIdArgument() {
        Bundle args = getArguments();
        return args != null ? args.getLong("extra.event.id", 0L) : 0L;
    }

    /**
     * The bound event carries a timestamp added in applyEvent, so that stamp is cleared before
     * comparing. A reload that differs only by time does not cause a rebind. A null delivery never
     * counts as a change.
     */
    private boolean isEventChanged(Event event) {
        if (event == null) {
            return false;
        } else if (binding.getEvent() == null) {
            return true;
        } else {
            return !event.equals(binding.getEvent().withDateTime(null));
        }
    }

    /**
     * Needs both an event and a host activity; otherwise the tap does nothing.
     */
    private void showEventContent(Event event) {
        if (event != null && getHostActivity() != null) {
            var scope = Screens.eventContent(event);
            getHostActivity().navigate(scope);
        }
    }

    private void onDetailsClicked(View view) {
        showEventContent(binding.getEvent());
    }

    /**
     * A summary with a null or empty period list is bound as null, the same as having no summary
     * at all.
     */
    private void updatePeriods(PeriodSummaryResponse summary) {
        if (summary == null || summary.getPeriods() == null || summary.getPeriods().isEmpty()) {
            binding.setSummary(null);
        } else {
            binding.setSummary(summary);
        }
    }

    private static AgendaDetailsContentFragment newInstanceWithArgs(Bundle args) {
        AgendaDetailsContentFragment fragment = new AgendaDetailsContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a null event the bundle stays empty, so getDateArgument returns null and onViewCreated
     * starts no observers.
     */
    public static AgendaDetailsContentFragment newInstance(Event event) {
        Bundle args = new Bundle();
        if (event != null) {
            args.putSerializable("extra.date", event.getDate());
            args.putLong("extra.event.id", event.getId());
        }
        return newInstanceWithArgs(args);
    }

    private EventDetailsBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_details_content, container, false);
        binding.divider.setBackground(new DashedLineDrawable(getContext()));
        binding.avatar.setOnClickListener(this::onDetailsClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        var viewModel = new ViewModelProvider(this).get(AgendaViewModel.class);

        // Both the event and the summaries are requested with the same date and id pair; without a
        // date nothing loads.
        if (getDateArgument() != null) {
            viewModel.getEvent(getDateArgument(), getEventIdArgument())
                    .observe(getViewLifecycleOwner(), this::applyEvent);

            viewModel.getPeriodSummaries(getDateArgument(), getEventIdArgument())
                    .observe(getViewLifecycleOwner(), this::updatePeriods);
        }
    }

    private void applyEvent(Event event) {
        if (isEventChanged(event)) {
            // Stamps the event with the current time before binding; isEventChanged strips this
            // stamp again for the next comparison.
            binding.setEvent(event.withDateTime(DateUtils.getNow()));
        }
    }

    /**
     * Clears the layout first, so calling it again replaces the rows rather than adding to them.
     * Each detail gets its own inflated row, in list order, and a null list leaves the layout
     * empty.
     */
    public static void populateDetails(LinearLayout layout, List<EventDetails> details) {
        if (layout != null) {
            layout.removeAllViews();

            if (details != null) {
                var context = layout.getContext();

                for (var detail : details) {
                    var detailsBinding = EventDetailsBinding2.inflate(LayoutInflater.from(context), layout, false);
                    detailsBinding.setEventDetails(detail);
                    layout.addView(detailsBinding.getRoot());
                }
            }
        }
    }

    /**
     * Same clear-then-fill pattern as populateDetails, with one wrap-content StyleableContentView
     * per file. Each view is added to the layout before its content is set.
     */
    public static void populateFiles(LinearLayout layout, List<File> files) {
        if (layout != null) {
            layout.removeAllViews();
            var context = layout.getContext();

            if (files != null) {
                for (var file : files) {
                    var widget = new StyleableContentView(context);
                    widget.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    layout.addView(widget);
                    widget.updateContent(file, "file", null);
                }
            }
        }
    }
}
