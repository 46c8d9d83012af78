/*
 * Compares and formats java.util.Date values for display. The isSame*, isNextWeek, isYesterday and
 * isTomorrow checks share one static Calendar, set from each date in turn under a lock on that
 * Calendar. That Calendar reads fields in the default time zone and locale in force when the class
 * loaded. Every format goes through getFormat, which localizes one pattern and caches one
 * SimpleDateFormat per resolved pattern. formatRelativeDay, formatTimeOrDay and formatDateRange
 * build display text from these checks and formats.
 */
package lt.bradavo.tamo.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.other.Language;

public class DateUtils {
    /**
     * Reused by every comparison, and its time is overwritten on each call, so it is only touched
     * inside synchronized (calendar).
     */
    private static final Calendar calendar = Calendar.getInstance();

    public static boolean isSameDay(Date d1, Date d2) {
        if (d1 != null && d2 != null) {
            synchronized (calendar) {
                calendar.setTimeInMillis(d1.getTime());
                // Both the day of year and the year must match: day 100 of one year and day 100 of
                // the next give false.
                int day1 = calendar.get(Calendar.DAY_OF_YEAR);
                int year1 = calendar.get(Calendar.YEAR);
                calendar.setTimeInMillis(d2.getTime());
                int day2 = calendar.get(Calendar.DAY_OF_YEAR);
                int year2 = calendar.get(Calendar.YEAR);
                return day1 == day2 && year1 == year2;
            }
        } else {
            return false;
        }
    }

    public static boolean isSameMonth(Date d1, Date d2) {
        if (d1 != null && d2 != null) {
            synchronized (calendar) {
                calendar.setTimeInMillis(d1.getTime());
                // MONTH is zero-based; the year check keeps the same month in different years
                // apart.
                int month1 = calendar.get(Calendar.MONTH);
                int year1 = calendar.get(Calendar.YEAR);
                calendar.setTimeInMillis(d2.getTime());
                int month2 = calendar.get(Calendar.MONTH);
                int year2 = calendar.get(Calendar.YEAR);
                return month1 == month2 && year1 == year2;
            }
        } else {
            return false;
        }
    }

    public static boolean isSameYear(Date d1, Date d2) {
        if (d1 != null && d2 != null) {
            synchronized (calendar) {
                calendar.setTimeInMillis(d1.getTime());
                int year1 = calendar.get(Calendar.YEAR);
                calendar.setTimeInMillis(d2.getTime());
                int year2 = calendar.get(Calendar.YEAR);
                return year1 == year2;
            }
        } else {
            return false;
        }
    }

    /**
     * Moves the date forward one week and compares week year and week number with weekChecker.
     * Near New Year a week can belong to the other calendar year, so the week's own year is used.
     */
    public static boolean isNextWeek(Calendar weekChecker, Date date) {
        // date must be non-null, as there is no null check here. The result is true when date lies
        // in the week just before weekChecker's week; each calendar's first-day-of-week setting
        // decides where its weeks split.
        synchronized (calendar) {
            calendar.setTimeInMillis(date.getTime());
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
            int year = calendar.getWeekYear();
            int dateWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            return weekChecker.getWeekYear() == year && weekChecker.get(Calendar.WEEK_OF_YEAR) == dateWeekOfYear;
        }
    }

    public static boolean isSameWeek(Calendar weekChecker, Date date) {
        synchronized (calendar) {
            calendar.setTimeInMillis(date.getTime());
            int year = calendar.getWeekYear();
            int dateWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            return weekChecker.getWeekYear() == year && weekChecker.get(Calendar.WEEK_OF_YEAR) == dateWeekOfYear;
        }
    }

    /**
     * Compares year, month and day-of-month fields rather than day of year; date must be non-null.
     */
    public static boolean isSameCalendarDay(Calendar weekChecker, Date date) {
        synchronized (calendar) {
            calendar.setTimeInMillis(date.getTime());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return weekChecker.get(Calendar.YEAR) == year && weekChecker.get(Calendar.MONTH) == month && weekChecker.get(Calendar.DAY_OF_MONTH) == day;
        }
    }

    /**
     * True when date plus one day falls on weekChecker's day, so date is the day before
     * weekChecker; adding to DAY_OF_MONTH rolls over month and year ends.
     */
    public static boolean isYesterday(Calendar weekChecker, Date date) {
        synchronized (calendar) {
            calendar.setTimeInMillis(date.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return weekChecker.get(Calendar.YEAR) == year && weekChecker.get(Calendar.MONTH) == month && weekChecker.get(Calendar.DAY_OF_MONTH) == day;
        }
    }

    /**
     * True when date is the day after weekChecker: date minus one day must match weekChecker's
     * year, month and day.
     */
    public static boolean isTomorrow(Calendar weekChecker, Date date) {
        synchronized (calendar) {
            calendar.setTimeInMillis(date.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return weekChecker.get(Calendar.YEAR) == year && weekChecker.get(Calendar.MONTH) == month && weekChecker.get(Calendar.DAY_OF_MONTH) == day;
        }
    }

    public static ZonedDateTime getNow(){
        return ZonedDateTime.now(ZoneId.systemDefault());
    }

    /**
     * Gives the current local date as a four-digit year, a two-digit month and a two-digit day
     * joined by hyphens.
     */
    public static String getTodayIsoDate(){
        return getNow().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    /**
     * Keyed by the resolved pattern, so "MMMM d" is stored under "d MMMM" whenever it resolves to
     * that. Each format keeps the default locale that was in force when it was first built.
     */
    private static final ArrayMap<String, SimpleDateFormat> formatCache = new ArrayMap<>();

    private static String resolveLocalizedPattern(String pattern) {
        switch (pattern) {
            case "MMMM d":
                // Only "MMMM d" is localized: it becomes day-first when the default language
                // equals Language.getLanguage(2). Every other pattern passes through unchanged.
                return Language.getLanguage(2).equals(Locale.getDefault().getLanguage()) ? "d MMMM" : "MMMM d";
            default:
                return pattern;
        }
    }

    /**
     * Starts from the current moment, so the time of day is kept; a negative days value moves
     * back.
     */
    public static Calendar daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    public static String formatRelativeDay(Calendar calendarNow, Date startDate, Resources resources) {
        if (calendarNow != null && startDate != null && resources != null) {
            // Checks run in the order today, tomorrow, yesterday; any other day falls through to
            // the capitalized month-and-day format.
            if (isSameCalendarDay(calendarNow, startDate)) {
                return resources.getString(R.string.today);
            } else {
                return isTomorrow(calendarNow, startDate) ? resources.getString(R.string.tomorrow) : (isYesterday(calendarNow, startDate) ? resources.getString(R.string.yesterday) : StringUtils.capitalize(getFormat("MMMM d").format(startDate)));
            }
        } else {
            return "";
        }
    }

    public static String formatTimeOrDay(Calendar calendarNow, Date startDate) {
        if (calendarNow == null || startDate == null) return "";
        // Today and yesterday both show only the time; tomorrow and every other day show the
        // capitalized month and day.
        return isSameCalendarDay(calendarNow, startDate) ?
                getFormat("HH:mm").format(startDate) :
                (isYesterday(calendarNow, startDate) ?
                        getFormat("HH:mm").format(startDate) :
                        StringUtils.capitalize(getFormat("MMMM d").format(startDate)));
    }

    public static String formatDateRange(Date startDate, Date endDate, Context context, boolean includeMonth) {
        // isSameMonth also requires the same year, so the same month in two different years
        // reaches the final numeric branch.
        boolean sameMonth = isSameMonth(startDate, endDate);
        boolean sameYear = isSameYear(startDate, endDate);

        // Example for days 3 and 9 of one month: each number goes through R.string.day_format, and
        // the two are joined by " - ". The capitalized month name goes in front only when
        // includeMonth is true.
        if (sameMonth){
            SimpleDateFormat dayFormat = getFormat("d");
            String format = DrawableUtils.getFormattedString(context, R.string.day_format, dayFormat.format(startDate))
                    + " - " + DrawableUtils.getFormattedString(context, R.string.day_format, dayFormat.format(endDate));
            return includeMonth? StringUtils.capitalize(getFormat("MMMM").format(startDate)) + " " + format : format;
        } else if (sameYear){
            SimpleDateFormat dayFormat = getFormat("MMMM d");
            return DrawableUtils.getFormattedString(context, R.string.day_format, StringUtils.capitalize(dayFormat.format(startDate)))
                    + " - " + DrawableUtils.getFormattedString(context, R.string.day_format, StringUtils.capitalize(dayFormat.format(endDate)));
        } else{
            SimpleDateFormat dayFormat = getFormat("yyyy MM dd");
            return dayFormat.format(startDate) + " - " + dayFormat.format(endDate);
        }
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatted = getFormat(format);
        return formatted != null ? formatted.format(date) : "";
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
     * and nothing is cached then.
     */
    public static SimpleDateFormat getFormat(String format) {
        format = resolveLocalizedPattern(format);
        SimpleDateFormat formatted = formatCache.get(format);
        if (formatted == null) {
            formatted = new SimpleDateFormat(format, Locale.getDefault());
            synchronized (formatCache){
                formatCache.put(format, formatted);
            }
        }
        return formatted;
    }

    public static SimpleDateFormat getDateTimeFormat(){
        return getFormat("yyyy-MM-dd HH:mm");
    }

    public static Date parseDate(String text, String format) {
        Date d = null;
        try {
            // Null or empty text returns null without parsing; a ParseException is printed and
            // also yields null.
            if (!TextUtils.isEmpty(text)) {
                // SimpleDateFormat.parse reads from the start and ignores trailing text, so a
                // longer string still parses by a shorter pattern.
                d = getFormat(format).parse(text);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Date truncateToDate(Date date) {
        // Formats the full timestamp, then parses it back with a date-only pattern. The time part
        // is ignored as trailing text, which gives midnight of that day in the default time zone.
        return parseDate(getFormat("yyyy-MM-dd HH:mm:ss").format(date), "yyyy-MM-dd");
    }
}
