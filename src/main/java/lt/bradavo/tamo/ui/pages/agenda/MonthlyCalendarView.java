/*
 * Month-by-month calendar that sizes square day cells from the screen width and spans
 * AppDefaults.monthRange months on either side of the current month, opening on the current one.
 * Each day cell shows its number, and a marker when it equals today. Its badge dots and right icon
 * then arrive asynchronously from the injected EventRepository. Scrolling to a month reports that
 * month's first day through onDateSelected, and tapping a day reports its date through
 * onDateChanged. setToday moves the today marker by rebinding every cell.
 */
package lt.bradavo.tamo.ui.pages.agenda;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import lt.bradavo.tamo.AppDefaults;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.databinding.CalendarDayBaseBinding;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.DayBadge;
import lt.bradavo.tamo.utils.style.StyleUtils;

public class MonthlyCalendarView extends CalendarViewBase {
    /**
     * Hilt sets this during the base constructor. It has no initializer, so the injected value
     * survives the field initialization of this class.
     */
    protected EventRepository eventRepository;
    private DateListener listener;
    /**
     * Fixed when the view is constructed, until setToday replaces it.
     */
    private LocalDate today = LocalDate.now();

    public MonthlyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupCalendar();
    }

    private void setupCalendar() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        int horizontalPadding;
        int verticalPadding;
        horizontalPadding = DimensionUtils.dpToPx(getContext(), 14);
        verticalPadding = DimensionUtils.dpToPx(getContext(), 14);

        int dp24 = DimensionUtils.dpToPx(getContext(), 24);
        // width of one of the seven day columns
        int width = (int) ((metrics.widthPixels - (horizontalPadding * 2) - dp24) / 7.0);

        // The same width is used for both sides, so cells are square. Example: on a 1080 px screen
        // where the 14 dp paddings convert to 42 px and the 24 dp margin to 72 px, each column is
        // (1080 - 84 - 72) / 7 = 132 px, truncated by the int cast.
        setDaySize(new com.kizitonwose.calendarview.utils.Size(width, width));
        setMonthPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        YearMonth currentMonth = YearMonth.now();
        YearMonth startMonth = currentMonth.minusMonths(AppDefaults.monthRange);
        YearMonth endMonth = currentMonth.plusMonths(AppDefaults.monthRange);
        // The week start follows the default locale, for example Sunday for a US locale.
        final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

        this.setDayBinder(new DayBinder());
        this.setMonthHeaderBinder(new MonthHeaderFooterBinder<com.kizitonwose.calendarview.ui.ViewContainer>() {
            @Override
            public com.kizitonwose.calendarview.ui.ViewContainer create(View view) {
                return new com.kizitonwose.calendarview.ui.ViewContainer(view);
            }

            @Override
            public void bind(com.kizitonwose.calendarview.ui.ViewContainer dayViewContainer, com.kizitonwose.calendarview.model.CalendarMonth data) {
            }
        });

        setMonthScrollListener(this::onMonthScrolled);
        // The months are set up before scrolling, so the current month is inside the loaded range.
        setup(startMonth, endMonth, firstDayOfWeek);
        scrollToMonth(currentMonth);
    }

    /**
     * Returns kotlin.Unit because the library expects a Kotlin function type. It reports the first
     * day of the newly visible month, so any March reports March 1 of that year.
     */
    private kotlin.Unit onMonthScrolled(com.kizitonwose.calendarview.model.CalendarMonth month) {
        if (listener != null) listener.onDateSelected(month.getYearMonth().atDay(1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only the month of the given date is used; the day within the month is ignored.
     */
    public void scrollToDate(LocalDate date) {
        scrollToMonth(YearMonth.from(date));
    }

    /**
     * Registers a listener to be invoked when a date is selected.
     *
     * @param listener DateListener instance
     */
    public void setCalendarListener(DateListener listener) {
        this.listener = listener;
    }

    public void setToday(LocalDate date) {
        today = date;
        // Rebinds the cells so that the today marker moves to the new date.
        notifyCalendarChanged();
    }

    public interface DateListener {
        void onDateSelected(LocalDate date);

        void onDateChanged(LocalDate date);
    }

    class DayViewHolder extends com.kizitonwose.calendarview.ui.ViewContainer {
        CalendarDayBaseBinding binding;
        /**
         * Subscription for this cell's pending badge load. It is kept so that a reused cell can
         * cancel the load for its previous day.
         */
        io.reactivex.rxjava3.disposables.Disposable badgeDisposable;

        public DayViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Removes all badge dots and hides the right icon, so a cell reused for another day keeps
         * no stale indicators.
         */
        private void clearDays() {
            binding.container.removeAllViews();
            binding.rightIcon.setVisibility(View.GONE);
        }

        /**
         * Builds one 5 dp dot with a 2 dp bottom margin and 2 dp elevation, styled by StyleUtils
         * from the item's key, content type and style reference.
         */
        private ImageView createIcon(Content indicator) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(getContext(), 5), DimensionUtils.dpToPx(getContext(), 5));
            layoutParams.setMargins(0, 0, 0, DimensionUtils.dpToPx(getContext(), 2));
            imageView.setLayoutParams(layoutParams);
            imageView.setElevation(DimensionUtils.dpToPx(getContext(), 2));
            DrawableUtils.setBackgroundRes(imageView, R.drawable.ic_circle);
            StyleUtils.setStyle(imageView, indicator.getKey(), null, indicator.getContentType(), indicator.getStyleRef());

            return imageView;
        }

        private void onDayClicked(com.kizitonwose.calendarview.model.CalendarDay day, View view) {
            if (listener != null) listener.onDateChanged(day.getDate());
        }

        /**
         * A valid URL is loaded through Glide, and any other name is resolved as a drawable by
         * name. A null name leaves the current image untouched.
         */
        private void loadIcon(ImageView imageView, String iconName) {
            if (iconName == null) return;
            if (URLUtil.isValidUrl(iconName)) {
                com.bumptech.glide.Glide.with(imageView).load(iconName).into(imageView);
            } else {
                imageView.setImageDrawable(DrawableUtils.loadDrawableByName(imageView.getContext(), iconName));
            }
        }

        private void addBadges(List<Content> items) {
            for (Content item : items) binding.container.addView(createIcon(item));
            binding.container.invalidate();
        }

        /**
         * A null item hides the right icon. Otherwise the icon source comes from pickText, which
         * prefers the content text and falls back to the key.
         */
        private void bindIcon(Content content) {
            if (content != null) {
                loadIcon(binding.rightIcon, pickText(content.getKey(), content.getContent()));
                StyleUtils.setStyle(binding.rightIcon, content.getKey(), null, content.getContentType(),
                        content.getStyleRef(), null);
                binding.rightIcon.setVisibility(View.VISIBLE);
            } else {
                binding.rightIcon.setVisibility(View.GONE);
            }
        }

        public void bind(com.kizitonwose.calendarview.model.CalendarDay day) {
            // Days of neighbouring months become INVISIBLE rather than GONE, so they keep their
            // slot in the grid.
            binding.getRoot().setVisibility(day.getOwner() == com.kizitonwose.calendarview.model.DayOwner.THIS_MONTH ? View.VISIBLE : View.INVISIBLE);
            binding.titleView.setText(String.valueOf(day.getDay()));
            binding.leftIcon.setVisibility(day.getDate().equals(today) ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind because containers are reused for other
            // days.
            binding.getRoot().setOnClickListener(view -> onDayClicked(day, view));
        }

        public void bindBadge(DayBadge dayBadge) {
            // Clearing first means a day with no badge data ends up with no dots and no icon.
            clearDays();

            if (dayBadge == null || dayBadge.getIndicators() == null) return;

            Collection<Content> indicators = dayBadge.getIndicators();
            // The two filters run independently. An item that is both a badge and an icon shows as
            // a dot and also as the right icon, and only the first icon item is shown.
            List<Content> badges = indicators.stream().filter(Content::isBadge).collect(Collectors.toList());
            Optional<Content> icon = indicators.stream().filter(Content::isIcon).findFirst();

            addBadges(badges);
            bindIcon(icon.orElse(null));
        }

        private String pickText(String light, String dark) {
            // Returns dark when it is non-null, otherwise light.
            return dark != null ? dark : light;
        }
    }

    class DayBinder implements com.kizitonwose.calendarview.ui.DayBinder<DayViewHolder> {
        @Override
        public void bind(DayViewHolder container, com.kizitonwose.calendarview.model.CalendarDay day) {
            // Cancels the previous day's load so that a late result cannot overwrite this cell
            // after it has been reused.
            if (container.badgeDisposable != null) container.badgeDisposable.dispose();
            // The badge lookup runs on the IO scheduler and its results are applied on the main
            // thread. Errors go to CrashReporter.logException instead of reaching bindBadge.
            container.badgeDisposable = eventRepository.dayBadgeForDate(day.getDate())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(container::bindBadge, CrashReporter::logException);
            // The day number and today marker are set at once; the badges follow when the
            // subscription emits.
            container.bind(day);
        }

        @Override
        public DayViewHolder create(View view) {
            return new DayViewHolder(view);
        }
    }
}
