/*
 * Shows a scrollable day calendar whose cells show the day number, a short weekday name, highlight
 * state and per-date badge indicators. setupCalendar does a one-time setup spanning
 * AppDefaults.calendarMonthRange months before and after the current month, and later calls, such
 * as each active-role emission, only redraw the existing cells. The selection lives in
 * selectedDate, which selectDate writes and every cell bind reads; a date chosen before the view
 * exists is applied once the calendar is set up. DayBinder hands each recycled DayViewHolder the
 * badge LiveData for its date, ScrollListener reports a date from the visible range through
 * dateSelectedListener, and taps go to dayClickListener.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kizitonwose.calendarview.CalendarView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import lt.bradavo.tamo.AppDefaults;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.CalendarBinding;
import lt.bradavo.tamo.databinding.PeriodItemBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.DayBadge;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.view.AgendaViewModel;
import lt.bradavo.tamo.models.view.UserViewModel;
import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.ui.pages.agenda.DateAction;
import lt.bradavo.tamo.ui.pages.agenda.DateConsumer;
import lt.bradavo.tamo.utils.style.StyleUtils;

public class AgendaDailyHeaderFragment extends AgendaDailyHeaderHiltFragment {

    /**
     * Captured once when the fragment is constructed, so the today marker in bindDay stays on that
     * day even if the fragment outlives midnight.
     */
    private final LocalDate today = LocalDate.now();

    protected EventRepository roleRepository;

    protected RoleSelector userRoleProvider;

    /**
     * Supplies the locale for the short weekday names in bindDay; it has to be non-null before any
     * cell is bound.
     */
    protected AppPreferences localeProvider;

    /**
     * Null until selectDate is first called; it drives the selected-cell styling in bindDay and
     * the choice made in findMostFrequentMonthDate.
     */
    private LocalDate selectedDate;
    private CalendarBinding binding;
    private AgendaViewModel agendaViewModel;
    private DateAction dateSelectedListener;
    private DateConsumer dayClickListener;

    /**
     * setupCalendar uses a non-null adapter as the sign that its one-time setup has already run,
     * and selectDate uses it to decide whether it can touch the cells yet.
     */
    private boolean hasAdapter() {
        return binding.calendarView.getAdapter() != null;
    }

    /**
     * Every active-role emission just reruns setupCalendar, which after the first setup only asks
     * the calendar to rebind all cells, so each cell fetches its badge again through DayBinder.
     */
    private void onRoleChanged(Role role) {
        setupCalendar();
    }

    /**
     * On the first call it installs the binder, the day size and the month range, then reapplies
     * any date selected before the view existed; on later calls it only triggers a full rebind.
     */
    private void setupCalendar() {
        if (!hasAdapter()) {
            // Set up initial calendar setup.
            YearMonth currentMonth = YearMonth.now();
            // The range is symmetric around the current month: with calendarMonthRange at 3, a
            // calendar opened in June spans March through September.
            YearMonth startMonth = currentMonth.minusMonths(AppDefaults.calendarMonthRange);
            YearMonth endMonth = currentMonth.plusMonths(AppDefaults.calendarMonthRange);
            // The first day of the week comes from the device default locale, not from
            // localeProvider, and selectDate uses the same rule when it scrolls.
            DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

            binding.calendarView.setDayBinder(new DayBinder());
            // Each cell is 52 dp tall, converted to pixels for the current display density.
            binding.calendarView.setDaySize(new com.kizitonwose.calendarview.utils.Size(Integer.MIN_VALUE, DimensionUtils.dpToPx(getContext(), 52)));
            binding.calendarView.setup(startMonth, endMonth, firstDayOfWeek);
            binding.calendarView.addOnScrollListener(new ScrollListener());

            // Applies a date passed to selectDate before setup, when it could only be stored;
            // selectDate then rebinds that cell and scrolls to its week.
            if (selectedDate != null) {
                selectDate(selectedDate);
            }
        } else {
            binding.calendarView.notifyCalendarChanged();
        }
    }

    public void setDateSelectedListener(DateAction dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    public void setDayClickListener(DateConsumer dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    /**
     * Stores the date at once; if the calendar is set up, the old and new cells are rebound so the
     * highlight moves, and the view scrolls to the start of the new date's week. Before setup only
     * the stored value changes, and setupCalendar applies it later.
     */
    public void selectDate(LocalDate date) {
        LocalDate oldDate = selectedDate;
        selectedDate = date;

        if (hasAdapter()) {
            // Recalculate selected date position.
            if (oldDate != null) {
                // Without rebinding the previous date, its cell would keep the selected styling,
                // because bindDay only reruns for dates that are notified.
                binding.calendarView.notifyDateChanged(oldDate);
            }

            binding.calendarView.notifyDateChanged(selectedDate);
            DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
            // Scrolling to the first day of the week keeps the whole week in view: with Monday as
            // the first day, a Thursday scrolls to the Monday before it, and a Monday scrolls to
            // itself.
            binding.calendarView.scrollToDate(selectedDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_daily_header, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment, so they are separate from instances scoped
        // to the activity or to other fragments.
        agendaViewModel = new ViewModelProvider(this).get(AgendaViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // LiveData only delivers values once the view lifecycle is started, after setupCalendar
        // below has run, so role emissions just redraw cells that already exist.
        userViewModel.getActiveRole().observe(getViewLifecycleOwner(), this::onRoleChanged);

        setupCalendar();
    }

    /**
     * Binds recycled cells: each bind moves the cell's badge subscription to the new date before
     * restyling the day.
     */
    class DayBinder implements com.kizitonwose.calendarview.ui.DayBinder<DayViewHolder> {

        @Override
        public void bind(DayViewHolder container, com.kizitonwose.calendarview.model.CalendarDay day) {
            // A recycled cell would otherwise keep listening to its previous date's badge and
            // could show that date's indicators on the new one.
            if (container.badge != null) container.badge.removeObservers(getViewLifecycleOwner());
            // agendaViewModel.getBadge is called on every bind, once for each date shown.
            container.badge = agendaViewModel.getBadge(day.getDate());
            container.badge.observe(getViewLifecycleOwner(), container::bindBadge);
            // Passing the captured today field makes every cell compare against the same day.
            container.bindDay(day.getDate(), today);
        }

        @Override
        public DayViewHolder create(View view) {
            return new DayViewHolder(view);
        }
    }

    /**
     * Listens to calendar scrolling and reports the date that should be shown.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Runs for each scroll step, so dateSelectedListener can receive the same date many times
         * in a row; the type check skips any view that is not a CalendarView.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView instanceof CalendarView) {
                onMonthScrolled((CalendarView) recyclerView);
            }
        }

        /**
         * Reports nothing when either end of the visible range is null.
         */
        private void onMonthScrolled(CalendarView calendarView) {
            com.kizitonwose.calendarview.model.CalendarDay start = calendarView.findFirstVisibleDay();
            com.kizitonwose.calendarview.model.CalendarDay end = calendarView.findLastVisibleDay();

            if (start != null && end != null) {
                LocalDate newDate = findMostFrequentMonthDate(selectedDate, start.getDate(), end.getDate());

                if (dateSelectedListener != null && newDate != null) {
                    dateSelectedListener.onDate(newDate);
                }
            }
        }

        /**
         * Keeps the current selection while it is visible; otherwise it picks the earliest visible
         * day of the month with the most visible days. For a range from the 29th of a 31-day month
         * to the 4th of the next, the earlier month has 3 days and the later has 4, so the 1st of
         * the later month is returned. A null selectedDate never matches, so a day from the
         * largest month is returned.
         */
        private LocalDate findMostFrequentMonthDate(LocalDate selectedDate, LocalDate monthStart, LocalDate monthEnd) {
            List<LocalDate> days = datesBetween(monthStart, monthEnd);

            // Grouping keeps the range order inside each list, so get(0) below is that month's
            // earliest visible day; days are grouped by month number alone.
            List<LocalDate> modes = days.stream()
                .collect(Collectors.groupingBy(LocalDate::getMonthValue))
                .values()
                .stream()
                .max(Comparator.comparing(List::size))
                .orElse(Collections.emptyList());

            boolean containsSelectedDate = days.stream().anyMatch(day -> day.equals(selectedDate));

            // modes is only empty when the range is empty, which happens if the end is before the
            // start because until then gives a negative count; the selection is then returned
            // unchanged.
            if (!modes.isEmpty() && !containsSelectedDate) {
                return modes.get(0);
            }

            return selectedDate;
        }

        /**
         * Both ends are included: from a Monday to the following Sunday, until gives 6 and
         * rangeClosed(0, 6) yields 7 dates; an end before the start gives an empty list.
         */
        public List<LocalDate> datesBetween(LocalDate fromDate, LocalDate toDate) {
            return LongStream.rangeClosed(0, fromDate.until(toDate, ChronoUnit.DAYS))
                .mapToObj(fromDate::plusDays)
                .collect(Collectors.toList());
        }
    }

    /**
     * View holder for one day cell; date and badge are replaced on every bind, so a recycled cell
     * reflects only its latest date.
     */
    class DayViewHolder extends com.kizitonwose.calendarview.ui.ViewContainer {
        private LocalDate date;
        private LinearLayout badgeContainer;
        private PeriodItemBinding binding;
        /**
         * Set and swapped by DayBinder, which removes this fragment's observers from the old
         * LiveData before assigning the new date's badge.
         */
        private LiveData<DayBadge> badge;

        public DayViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            badgeContainer = itemView.findViewById(R.id.badge_container);

            // dayClickListener is called without a null check, so it has to be set before any day
            // can be tapped.
            itemView.setOnClickListener(this::onDayClick);
        }

        private void clearIndicators() {
            binding.container.removeAllViews();
            binding.endIcon.setVisibility(View.GONE);
        }

        /**
         * Saturday and Sunday count as the weekend whatever the locale, unlike the week start used
         * in setupCalendar.
         */
        private boolean isWeekend(LocalDate date) {
            return date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        }

        private void onDayClick(View view) {
            dayClickListener.onDate(date);
        }

        /**
         * A null name leaves the current image in place; a valid URL is loaded through Glide, and
         * any other name is looked up by DrawableUtils as a drawable resource name.
         */
        private void loadIcon(ImageView view, String iconName) {
            if (iconName == null) {
                return;
            }

            if (URLUtil.isValidUrl(iconName)) {
                Glide.with(view).load(iconName).into(view);
            } else {
                view.setImageDrawable(DrawableUtils.loadDrawableByName(view.getContext(), iconName));
            }
        }

        /**
         * The content text wins when it is present, and the key is the fallback icon name.
         */
        private String pickContent(String key, String content) {
            return content != null ? content : key;
        }

        /**
         * Builds one 5 dp circular dot with a 2 dp bottom margin and 2 dp elevation, coloured by
         * StyleUtils from the content's key, type and style reference.
         */
        private ImageView createIndicatorView(Content content) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(getContext(), 5),
                    DimensionUtils.dpToPx(getContext(), 5)
            );
            params.setMargins(0, 0, 0, DimensionUtils.dpToPx(getContext(), 2));

            indicator.setLayoutParams(params);
            indicator.setElevation(DimensionUtils.dpToPx(getContext(), 2));

            DrawableUtils.setBackgroundRes(indicator, R.drawable.ic_circle);
            StyleUtils.setStyle(indicator, content.getKey(), null, content.getContentType(), content.getStyleRef());

            return indicator;
        }

        /**
         * Adds one dot per indicator in iteration order, then invalidates the container so the new
         * children are drawn.
         */
        private void addIndicators(List<Content> indicators) {
            for (Content indicator : indicators) {
                badgeContainer.addView(createIndicatorView(indicator));
            }

            badgeContainer.invalidate();
        }

        /**
         * A null indicator hides the end icon; otherwise the icon is loaded and styled before it
         * is made visible.
         */
        private void bindIconIndicator(Content iconIndicator) {
            if (iconIndicator != null) {
                // Load icon.
                loadIcon(binding.endIcon, pickContent(iconIndicator.getKey(), iconIndicator.getContent()));
                StyleUtils.setStyle(binding.endIcon, iconIndicator.getKey(), null, iconIndicator.getContentType(), iconIndicator.getStyleRef(), null);
                binding.endIcon.setVisibility(View.VISIBLE);
            } else {
                // Hide image when is not required.
                binding.endIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the day number and the capitalised short weekday name, then chooses decorations
         * from three flags. A selected day gets white shadowed text and the accent view, with no
         * lines or start icon. Today, when not selected, shows the start icon and no lines. Any
         * other weekend day shows a blue start line, and any other weekday shows the end line.
         */
        public void bindDay(LocalDate date, LocalDate now) {
            this.date = date;
            binding.primaryText.setText(String.valueOf(date.getDayOfMonth()));
            binding.secondaryText.setText(StringUtils.capitalize(
                    date.getDayOfWeek().getDisplayName(TextStyle.SHORT, localeProvider.getLocale())
            ));

            boolean isSelectedDate = date.equals(selectedDate);
            boolean isWeekend = isWeekend(date);
            boolean isToday = date.equals(now);

            // Handle primary & secondary text highlighting.
            binding.primaryText.setTextColor(ColorUtils.getColor(
                    getContext(),
                    isSelectedDate ? R.color.white : R.color.medium_blue
            ));
            binding.secondaryText.setTextColor(ColorUtils.getColor(
                    getContext(),
                    isSelectedDate ? R.color.white : R.color.medium_blue
            ));

            // Show start line for weekend days.
            binding.startLine.setVisibility(
                    !isSelectedDate && !isToday && isWeekend ? View.VISIBLE : View.INVISIBLE
            );

            // Highlight start line for weekend.
            binding.startLine.setBackgroundTintList(ColorStateList.valueOf(
                    ColorUtils.getColor(getContext(), !isSelectedDate && isWeekend ?
                            R.color.medium_blue : R.color.white
                    )
            ));

            // Show end line for weekdays.
            binding.endLine.setVisibility(
                    !isToday && !isSelectedDate && !isWeekend ? View.VISIBLE : View.GONE
            );

            // Show start icon for today.
            binding.startIcon.setVisibility(isToday && !isSelectedDate ? View.VISIBLE : View.GONE);
            binding.accentView.setVisibility(!isSelectedDate ? View.GONE : View.VISIBLE);

            // The shadow is set or cleared on every bind because a recycled cell keeps the text
            // paint state from its previous date.
            if (isSelectedDate) {
                binding.primaryText.setShadowLayer(1f, 1f, 1f, Color.parseColor("#33000000"));
                binding.secondaryText.setShadowLayer(1f, 1f, 1f, Color.parseColor("#33000000"));
            } else {
                binding.primaryText.getPaint().clearShadowLayer();
                binding.secondaryText.getPaint().clearShadowLayer();
            }
        }

        /**
         * Resets the cell through clearIndicators first, so a null badge or null indicator
         * collection leaves no end icon. Badge-type contents become dots, and only the first
         * icon-type content is shown; any further icons are ignored.
         */
        public void bindBadge(DayBadge badge) {
            clearIndicators();

            if (badge == null || badge.getIndicators() == null) {
                return;
            }

            Collection<Content> indicators = badge.getIndicators();

            // Handle badges.
            List<Content> badgeIndicators = indicators.stream().filter(Content::isBadge).collect(Collectors.toList());
            addIndicators(badgeIndicators);

            // Handle icons.
            bindIconIndicator(
                    indicators.stream().filter(Content::isIcon).findFirst().orElse(null)
            );
        }
    }
}
