/*
 * Lazily creates and caches one fragment per numeric page id, and carries their fragment manager
 * tags across recreation. getFragment maps an id to a private getter that builds the page on first
 * use and returns the cached instance afterwards. saveState writes the tag of each page built so
 * far into a bundle. restoreState rebinds the fields to the fragments the manager restored under
 * those tags, so a recreated container reuses existing pages instead of building duplicates. The
 * message box page takes its URL from the preferences given to the constructor, and the More page
 * takes the navigation items set before it is first built.
 */
package lt.bradavo.tamo.ui.content.container;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.fragments.AssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.AwardsFragment;
import lt.bradavo.tamo.ui.fragments.EventListFragment;
import lt.bradavo.tamo.ui.fragments.LessonsFragment;
import lt.bradavo.tamo.ui.fragments.MoreFragment;
import lt.bradavo.tamo.ui.fragments.NotificationsFragment;
import lt.bradavo.tamo.ui.fragments.PeriodAssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.RatingsFragment;
import lt.bradavo.tamo.ui.fragments.ScheduleFragment;
import lt.bradavo.tamo.ui.fragments.SettingsFragment;
import lt.bradavo.tamo.ui.fragments.WorkFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionHostFragment;
import lt.bradavo.tamo.ui.web.DomainAwareWebFragment;

public class PageFragments {

    /**
     * The preferences are used only when the message box page is first built, to get its URL.
     */
    public PageFragments(AppPreferences provider) {
        this.provider = provider;
    }

    //#region Fields

    private AppPreferences provider;
    /**
     * Each page field stays null until its getter first builds it or restoreState fills it, and
     * saveState skips fields that are still null.
     */
    private Fragment notification;
    private Fragment schedule;
    private Fragment calendar;
    private Fragment diary;
    private Fragment assessments;
    private Fragment periodAssessments;
    private Fragment messageBox;
    private Fragment lesson;
    private Fragment homeWork;
    private Fragment classWork;
    private Fragment ratings;
    private Fragment awards;
    private Fragment events;
    private Fragment more;
    private Fragment settings;
    private Fragment subscription;
    /**
     * Replaced as a whole by setNavigationItems; only its value at the moment the More page is
     * first built reaches that page.
     */
    private List<NavigationItem> navigationItems = Collections.emptyList();

    //#endregion

    //#region Getters

    private Fragment getNotification() {
        // Every getter follows the same pattern: build on the first call, then return the cached
        // instance, so a page keeps its state between selections.
        if (notification == null) {
            notification = new NotificationsFragment();
        }

        return notification;
    }

    private Fragment getSchedule() {
        if (schedule == null) {
            schedule = ScheduleFragment.newInstance();
        }

        return schedule;
    }

    private Fragment getCalendar() {
        if (calendar == null) {
            calendar = AgendaFragment.newInstance();
        }

        return calendar;
    }

    /**
     * The diary and assessments pages come from the same factory but are cached in separate
     * fields, so ids 14 and 12 yield two distinct instances.
     */
    private Fragment getDiary() {
        if (diary == null) {
            diary = AssessmentsFragment.newInstance();
        }

        return diary;
    }

    private Fragment getAssessments() {
        if (assessments == null) {
            assessments = AssessmentsFragment.newInstance();
        }

        return assessments;
    }

    private Fragment getPeriodAssessments() {
        if (periodAssessments == null) {
            periodAssessments = PeriodAssessmentsFragment.newInstance();
        }

        return periodAssessments;
    }

    private Fragment getMessageBox() {
        if (messageBox == null) {
            // The URL is read once, at first creation; a later change in preferences does not
            // reach a page that is already built.
            messageBox = DomainAwareWebFragment.newInstanceForUrl(
                    provider.getMessagingPageUrl());
        }

        return messageBox;
    }

    private Fragment getLesson() {
        if (lesson == null) {
            lesson = LessonsFragment.newInstance();
        }

        return lesson;
    }

    private Fragment getHomeWork() {
        if (homeWork == null) {
            // Home and class work share one fragment type and differ only by the argument passed,
            // giving two separate instances for ids 5 and 6.
            homeWork = WorkFragment.newInstance("home");
        }

        return homeWork;
    }

    private Fragment getClassWork() {
        if (classWork == null) {
            classWork = WorkFragment.newInstance("class");
        }

        return classWork;
    }

    private Fragment getRatings() {
        if (ratings == null) {
            ratings = RatingsFragment.newInstance();
        }

        return ratings;
    }

    private Fragment getAwards() {
        if (awards == null) {
            awards = AwardsFragment.newInstance();
        }

        return awards;
    }

    private Fragment getEvents() {
        if (events == null) {
            events = EventListFragment.newInstance();
        }

        return events;
    }

    private Fragment getMore() {
        if (more == null) {
            // The list passed here is whatever setNavigationItems stored before the first request;
            // later calls do not update this page.
            more = MoreFragment.newInstance((ArrayList) navigationItems);
        }

        return more;
    }

    private Fragment getSettings() {
        if (settings == null) {
            settings = SettingsFragment.newInstance();
        }

        return settings;
    }

    private Fragment getSubscription() {
        if (subscription == null) {
            subscription = SubscriptionHostFragment.newInstance();
        }

        return subscription;
    }

    //#endregion

    //#region Public Methods

    // Returns the page fragment for a page id, or null for an unknown id.
    public Fragment getFragment(int menuId) {
        // Ids are matched exactly: for example 8 gives the message box page and 3 the schedule,
        // while an id such as 0 matches no case.
        switch (menuId) {
            case 1:
                return getNotification();
            case 20:
                return getCalendar();
            case 14:
                return getDiary();
            case 12:
                return getAssessments();
            case 9:
                return getPeriodAssessments();
            case 8:
                return getMessageBox();
            case 7:
                return getLesson();
            case 5:
                return getHomeWork();
            case 6:
                return getClassWork();
            case 13:
                return getRatings();
            case 4:
                return getAwards();
            case 10:
                return getEvents();
            case 2:
                return getMore();
            case 11:
                return getSettings();
            case 3:
                return getSchedule();
            case 19:
                return getSubscription();
        }

        return null;
    }

    /**
     * Stores only the tag of each page built so far, under a key for that page; the tag is the one
     * the fragment was added under, and a page built but never added has no tag yet.
     */
    public void saveState(Bundle out) {
        if (calendar != null) {
            out.putString(STATE_CALENDAR_FRAGMENT, calendar.getTag());
        }
        if (notification != null) {
            out.putString(STATE_NOTIFICATION_FRAGMENT, notification.getTag());
        }
        if (awards != null) {
            out.putString(STATE_AWARDS_FRAGMENT, awards.getTag());
        }
        if (events != null) {
            out.putString(STATE_EVENTS_FRAGMENT, events.getTag());
        }
        if (homeWork != null) {
            out.putString(STATE_HOME_WORK_FRAGMENT, homeWork.getTag());
        }
        if (classWork != null) {
            out.putString(STATE_CLASS_WORK_FRAGMENT, classWork.getTag());
        }
        if (lesson != null) {
            out.putString(STATE_LESSON_FRAGMENT, lesson.getTag());
        }
        if (messageBox != null) {
            out.putString(STATE_MESSAGE_BOX_FRAGMENT, messageBox.getTag());
        }
        if (schedule != null) {
            out.putString(STATE_SCHEDULE_FRAGMENT, schedule.getTag());
        }
        if (periodAssessments != null) {
            out.putString(STATE_PERIOD_ASSESSMENTS_FRAGMENT, periodAssessments.getTag());
        }
        if (more != null) {
            out.putString(STATE_MORE_FRAGMENT, more.getTag());
        }
        if (settings != null) {
            out.putString(STATE_SETTINGS_FRAGMENT, settings.getTag());
        }
        if (assessments != null) {
            out.putString(STATE_ASSESSMENTS_FRAGMENT, assessments.getTag());
        }
        if (ratings != null) {
            out.putString(STATE_RATINGS_FRAGMENT, ratings.getTag());
        }
        if (diary != null) {
            out.putString(STATE_DIARY_FRAGMENT, diary.getTag());
        }
        if (subscription != null) {
            out.putString(STATE_SUBSCRIPTION_FRAGMENT, subscription.getTag());
        }
    }

    /**
     * Rebinds every field to the fragment the manager holds under its saved tag, so pages
     * recreated by the system are reused rather than built twice; a null bundle leaves all fields
     * as they were.
     */
    public void restoreState(Bundle in, FragmentManager fm) {
        if (in != null) {
            calendar = fm.findFragmentByTag(in.getString(STATE_CALENDAR_FRAGMENT));
            notification = fm.findFragmentByTag(in.getString(STATE_NOTIFICATION_FRAGMENT));
            awards = fm.findFragmentByTag(in.getString(STATE_AWARDS_FRAGMENT));
            events = fm.findFragmentByTag(in.getString(STATE_EVENTS_FRAGMENT));
            homeWork = fm.findFragmentByTag(in.getString(STATE_HOME_WORK_FRAGMENT));
            classWork = fm.findFragmentByTag(in.getString(STATE_CLASS_WORK_FRAGMENT));
            lesson = fm.findFragmentByTag(in.getString(STATE_LESSON_FRAGMENT));
            messageBox = fm.findFragmentByTag(in.getString(STATE_MESSAGE_BOX_FRAGMENT));
            schedule = fm.findFragmentByTag(in.getString(STATE_SCHEDULE_FRAGMENT));
            periodAssessments = fm.findFragmentByTag(in.getString(STATE_PERIOD_ASSESSMENTS_FRAGMENT));
            more = fm.findFragmentByTag(in.getString(STATE_MORE_FRAGMENT));
            settings = fm.findFragmentByTag(in.getString(STATE_SETTINGS_FRAGMENT));
            assessments = fm.findFragmentByTag(in.getString(STATE_ASSESSMENTS_FRAGMENT));
            ratings = fm.findFragmentByTag(in.getString(STATE_RATINGS_FRAGMENT));
            diary = fm.findFragmentByTag(in.getString(STATE_DIARY_FRAGMENT));
            subscription = fm.findFragmentByTag(in.getString(STATE_SUBSCRIPTION_FRAGMENT));
        }
    }


    /**
     * Keeps the caller's list itself; it takes effect only if the More page has not been built
     * yet.
     */
    public void setNavigationItems(List<NavigationItem> items) {
        this.navigationItems = items;
    }

    //#endregion

    private static final String STATE_CALENDAR_FRAGMENT = "state.calendar.fragment";
    /**
     * Bundle keys that link saveState to restoreState; each must be unique, or one page's saved
     * tag would overwrite another's in the same bundle.
     */
    private static final String STATE_NOTIFICATION_FRAGMENT = "state.notification.fragment";
    private static final String STATE_EVENTS_FRAGMENT = "state.events.fragment";
    private static final String STATE_AWARDS_FRAGMENT = "state.awards.fragment";
    private static final String STATE_HOME_WORK_FRAGMENT = "state.home.work.fragment";
    private static final String STATE_CLASS_WORK_FRAGMENT = "state.class.work.fragment";
    private static final String STATE_LESSON_FRAGMENT = "state.lesson.fragment";
    private static final String STATE_MESSAGE_BOX_FRAGMENT = "state.message.box.fragment";
    private static final String STATE_SCHEDULE_FRAGMENT = "state.schedule.fragment";
    private static final String STATE_PERIOD_ASSESSMENTS_FRAGMENT = "state.period.assessments.fragment";
    private static final String STATE_MORE_FRAGMENT = "state.more.fragment";
    private static final String STATE_SETTINGS_FRAGMENT = "state.settings.fragment";
    private static final String STATE_ASSESSMENTS_FRAGMENT = "state.assessments.fragment";
    private static final String STATE_RATINGS_FRAGMENT = "state.ratings.fragment";
    private static final String STATE_DIARY_FRAGMENT = "state.diary.fragment";
    private static final String STATE_SUBSCRIPTION_FRAGMENT = "state.subscription.fragment";
}
