/*
 * Maps Android layout resource ids to data binding objects: given a layout id and the root view
 * inflated from it, the mapper builds an instance of the matching binding class. Two lookups drive
 * this. layoutIds turns a resource id into a local number from 1 to 110, and getDataBinder splits
 * that number into three ranges and passes it to one of three bind methods. Each bind method then
 * checks the root view's tag string before it constructs the binding. Some layouts have landscape
 * or wide-landscape variants whose tags select a different binding class for the same resource id.
 * getLayoutId works in the other direction, turning a tag string back into a resource id through a
 * table that is built on first use, and collectDependencies names one further mapper from the data
 * binding library's base adapters.
 */
package lt.bradavo.tamo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lt.bradavo.tamo.databinding.ActionButtonsBinding;
import lt.bradavo.tamo.databinding.AgendaBindingImpl;
import lt.bradavo.tamo.databinding.AgendaContentBindingImpl;
import lt.bradavo.tamo.databinding.AgendaDailyHeaderBinding;
import lt.bradavo.tamo.databinding.AgendaEventBinding;
import lt.bradavo.tamo.databinding.AgendaEventBinding2;
import lt.bradavo.tamo.databinding.AgendaItemBindingImpl;
import lt.bradavo.tamo.databinding.AgendaMonthlyBinding;
import lt.bradavo.tamo.databinding.AttachmentBinding;
import lt.bradavo.tamo.databinding.BadgeIconBinding;
import lt.bradavo.tamo.databinding.BaseDateHeaderBinding;
import lt.bradavo.tamo.databinding.BaseSubscriptionBinding;
import lt.bradavo.tamo.databinding.ButtonBinding;
import lt.bradavo.tamo.databinding.ButtonBindingImpl;
import lt.bradavo.tamo.databinding.ButtonRecyclerBinding;
import lt.bradavo.tamo.databinding.CalendarCellBinding;
import lt.bradavo.tamo.databinding.CalendarDayBinding;
import lt.bradavo.tamo.databinding.CheckBoxItemBinding;
import lt.bradavo.tamo.databinding.CheckableRowBinding;
import lt.bradavo.tamo.databinding.ChevronItemBinding;
import lt.bradavo.tamo.databinding.ClickableItemBinding;
import lt.bradavo.tamo.databinding.ClickableTextBinding2;
import lt.bradavo.tamo.databinding.ContainerBinding;
import lt.bradavo.tamo.databinding.ContainerFrameBinding;
import lt.bradavo.tamo.databinding.ContainerLoadingSpinnerBinding;
import lt.bradavo.tamo.databinding.DailyListSwipeBinding;
import lt.bradavo.tamo.databinding.DayPagerBinding;
import lt.bradavo.tamo.databinding.DayPagerBinding2;
import lt.bradavo.tamo.databinding.DetailFragmentBinding;
import lt.bradavo.tamo.databinding.DialogListBinding;
import lt.bradavo.tamo.databinding.DiaryFragmentBindingImpl;
import lt.bradavo.tamo.databinding.DiaryHeaderBinding;
import lt.bradavo.tamo.databinding.DiaryImageHeaderBinding2;
import lt.bradavo.tamo.databinding.DropDownItemBindingImpl;
import lt.bradavo.tamo.databinding.EventBadgeBinding;
import lt.bradavo.tamo.databinding.EventDetailsBinding;
import lt.bradavo.tamo.databinding.EventDetailsBinding3;
import lt.bradavo.tamo.databinding.EventSummaryBinding2;
import lt.bradavo.tamo.databinding.FileItemBinding;
import lt.bradavo.tamo.databinding.FileItemBinding2;
import lt.bradavo.tamo.databinding.FilterControlsBinding;
import lt.bradavo.tamo.databinding.FilterHeaderBinding;
import lt.bradavo.tamo.databinding.FlowBinding2;
import lt.bradavo.tamo.databinding.FrameBaseImplBinding;
import lt.bradavo.tamo.databinding.FrameBinding2;
import lt.bradavo.tamo.databinding.FrameWrapperBinding;
import lt.bradavo.tamo.databinding.GradeBinding2;
import lt.bradavo.tamo.databinding.HeaderBinding;
import lt.bradavo.tamo.databinding.IconTitleItemBinding;
import lt.bradavo.tamo.databinding.IconTitleItemBindingImpl;
import lt.bradavo.tamo.databinding.ImpersonateBinding;
import lt.bradavo.tamo.databinding.InfoControlsBinding;
import lt.bradavo.tamo.databinding.InfoFooterBinding;
import lt.bradavo.tamo.databinding.InfoItemBinding;
import lt.bradavo.tamo.databinding.ItemCheckableBinding;
import lt.bradavo.tamo.databinding.ItemIconTitleBinding;
import lt.bradavo.tamo.databinding.ListScreenBinding;
import lt.bradavo.tamo.databinding.ListScreenBinding2;
import lt.bradavo.tamo.databinding.LoadingBinding;
import lt.bradavo.tamo.databinding.LoadingContainerBinding;
import lt.bradavo.tamo.databinding.LoadingRecyclerBinding;
import lt.bradavo.tamo.databinding.LoginBinding2;
import lt.bradavo.tamo.databinding.LoginNavigationBinding;
import lt.bradavo.tamo.databinding.MainPagerBinding;
import lt.bradavo.tamo.databinding.MarksSummaryBinding;
import lt.bradavo.tamo.databinding.MasterFabBinding;
import lt.bradavo.tamo.databinding.MediumLabelBinding;
import lt.bradavo.tamo.databinding.MediumTextBinding;
import lt.bradavo.tamo.databinding.MessageComposeBinding2;
import lt.bradavo.tamo.databinding.MonthDescriptionBinding;
import lt.bradavo.tamo.databinding.MoreActionBinding;
import lt.bradavo.tamo.databinding.MoreItemBinding;
import lt.bradavo.tamo.databinding.NavigationItemBinding;
import lt.bradavo.tamo.databinding.PageContentBinding;
import lt.bradavo.tamo.databinding.PageListBindingImpl;
import lt.bradavo.tamo.databinding.PaymentBinding;
import lt.bradavo.tamo.databinding.PlainLinearBinding;
import lt.bradavo.tamo.databinding.PrimaryButtonBindingImpl;
import lt.bradavo.tamo.databinding.PriceFontBinding;
import lt.bradavo.tamo.databinding.ProfileBinding;
import lt.bradavo.tamo.databinding.PromoToolbarBinding;
import lt.bradavo.tamo.databinding.RatingBinding2;
import lt.bradavo.tamo.databinding.RecyclerFragmentBinding;
import lt.bradavo.tamo.databinding.RecyclerFrameBindingImpl;
import lt.bradavo.tamo.databinding.RecyclerListBinding2;
import lt.bradavo.tamo.databinding.RemoveProgressBinding;
import lt.bradavo.tamo.databinding.RoleItemBindingImpl;
import lt.bradavo.tamo.databinding.RulesPaymentBinding;
import lt.bradavo.tamo.databinding.ScheduleDayBinding;
import lt.bradavo.tamo.databinding.ScrollButtonBinding;
import lt.bradavo.tamo.databinding.SelectionItemBinding;
import lt.bradavo.tamo.databinding.SelectionItemBinding2;
import lt.bradavo.tamo.databinding.ServerInputBinding;
import lt.bradavo.tamo.databinding.SettingsBinding;
import lt.bradavo.tamo.databinding.SingleViewBinding;
import lt.bradavo.tamo.databinding.SubjectItemBinding;
import lt.bradavo.tamo.databinding.SubscriptionBinding;
import lt.bradavo.tamo.databinding.SubscriptionInfoBinding;
import lt.bradavo.tamo.databinding.SubscriptionLandBinding;
import lt.bradavo.tamo.databinding.SubscriptionTabletBinding;
import lt.bradavo.tamo.databinding.SubscriptionWebBinding;
import lt.bradavo.tamo.databinding.SwipeRecyclerBinding;
import lt.bradavo.tamo.databinding.SwipeRecyclerEmptyBinding;
import lt.bradavo.tamo.databinding.SwipeRecyclerLoadingBinding;
import lt.bradavo.tamo.databinding.SwipeRefreshBinding;
import lt.bradavo.tamo.databinding.SwipeSelectorBinding;
import lt.bradavo.tamo.databinding.TextItemBinding;
import lt.bradavo.tamo.databinding.TextItemBindingImpl;
import lt.bradavo.tamo.databinding.TextPairBinding;
import lt.bradavo.tamo.databinding.ToolbarBindingImpl;
import lt.bradavo.tamo.databinding.ToolbarContainerBinding;
import lt.bradavo.tamo.databinding.ToolbarContainerBinding3;
import lt.bradavo.tamo.databinding.ToolbarContainerBindingImpl;
import lt.bradavo.tamo.databinding.TransactionItemBinding;
import lt.bradavo.tamo.databinding.UserRolesBinding;
import lt.bradavo.tamo.databinding.WebViewBinding;
import lt.bradavo.tamo.databinding.WebViewBinding2;

/**
 * Extends the data binding library's DataBinderMapper. All state is static and filled during class
 * initialization, and there are no instance fields, so every instance answers each call the same
 * way. Adding a layout means adding a local id constant, a layoutIds entry, a case in the bind
 * method whose range holds that id, and an sKeys entry for each of its tags.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as an unknown layout. A layout given local id 0 would therefore
   * never be bound. Each constant is both a layoutIds value and a case label, so it must be unique
   * and must lie in the range of the method that holds its case.
   */
  private static final int LAYOUT_ACTIVITYCONTENTALL = 1;
  private static final int LAYOUT_ACTIVITYFILTER = 2;
  private static final int LAYOUT_ACTIVITYIMPERSONATE = 3;
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  private static final int LAYOUT_ACTIVITYMESSAGESHELL = 5;
  private static final int LAYOUT_ACTIVITYSHELL = 6;
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 7;
  private static final int LAYOUT_ACTIVITYWEBCONTENT = 8;
  private static final int LAYOUT_DIALOGLIST = 9;
  private static final int LAYOUT_DIALOGSHELL = 10;
  private static final int LAYOUT_FRAGMENTAGENDA = 11;
  private static final int LAYOUT_FRAGMENTAGENDADAILY = 12;
  private static final int LAYOUT_FRAGMENTAGENDADAILYHEADER = 13;
  private static final int LAYOUT_FRAGMENTAGENDADAILYLIST = 14;
  private static final int LAYOUT_FRAGMENTAGENDADETAILS = 15;
  private static final int LAYOUT_FRAGMENTAGENDADETAILSCONTENT = 16;
  private static final int LAYOUT_FRAGMENTAGENDAHEADER = 17;
  private static final int LAYOUT_FRAGMENTASSESSMENTS = 18;
  private static final int LAYOUT_FRAGMENTAWARDS = 19;
  private static final int LAYOUT_FRAGMENTBASESUBSCRIPTION = 20;
  private static final int LAYOUT_FRAGMENTCLASSWORK = 21;
  private static final int LAYOUT_FRAGMENTDEBUG = 22;
  private static final int LAYOUT_FRAGMENTDETAIL = 23;
  private static final int LAYOUT_FRAGMENTDIARY = 24;
  private static final int LAYOUT_FRAGMENTEVENTS = 25;
  private static final int LAYOUT_FRAGMENTFILTER = 26;
  private static final int LAYOUT_FRAGMENTFILTERBAR = 27;
  private static final int LAYOUT_FRAGMENTLESSON = 28;
  private static final int LAYOUT_FRAGMENTMASTERDETAILCONTENTCONTAINER = 29;
  private static final int LAYOUT_FRAGMENTMESSAGEBOX = 30;
  private static final int LAYOUT_FRAGMENTMESSAGECOMPOSE = 31;
  private static final int LAYOUT_FRAGMENTMESSAGEREAD = 32;
  private static final int LAYOUT_FRAGMENTMORE = 33;
  private static final int LAYOUT_FRAGMENTMOREACTION = 34;
  private static final int LAYOUT_FRAGMENTMOREINITIAL = 35;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 36;
  private static final int LAYOUT_FRAGMENTPAGERCONTENTCONTAINER = 37;
  private static final int LAYOUT_FRAGMENTPAYMENT = 38;
  private static final int LAYOUT_FRAGMENTPERIODASSESSMENTS = 39;
  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS = 40;
  private static final int LAYOUT_FRAGMENTRATINGS = 41;
  private static final int LAYOUT_FRAGMENTROLESELECTIONDIALOG = 42;
  private static final int LAYOUT_FRAGMENTSCHEDULE = 43;
  private static final int LAYOUT_FRAGMENTSETTINGS = 44;
  private static final int LAYOUT_FRAGMENTSINGLEPAGECONTENTCONTAINER = 45;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 46;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONINFO = 47;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSTART = 48;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONWEBPAY = 49;
  /**
   * Last id of the first range: (50 - 1) / 50 = 0 with integer division, so getDataBinder sends it
   * to bindLayouts1To50, whose switch ends with this case.
   */
  private static final int LAYOUT_FRAGMENTTERMS = 50;
  /**
   * First id of the second range: (51 - 1) / 50 = 1, so ids 51 to 100 go to bindLayouts51To100 and
   * must have their cases there.
   */
  private static final int LAYOUT_FRAGMENTWEBCONTENT = 51;
  private static final int LAYOUT_FRAGMENTWORK = 52;
  private static final int LAYOUT_LAYOUTCALENDARMONTHLY = 53;
  private static final int LAYOUT_LAYOUTCALENDARWEEKLY = 54;
  private static final int LAYOUT_LAYOUTDROPDOWNSELECTOR = 55;
  private static final int LAYOUT_LAYOUTEVENTDETAILS = 56;
  private static final int LAYOUT_LAYOUTGRADE = 57;
  private static final int LAYOUT_LAYOUTLOADING = 58;
  private static final int LAYOUT_LAYOUTPAYMENTCONTROLS = 59;
  private static final int LAYOUT_LAYOUTPERIODSUMMARY = 60;
  private static final int LAYOUT_LAYOUTSIDENAVIGATIONBAR = 61;
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONCHOOSEINFO = 62;
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONCONTROL = 63;
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONCONTROLS = 64;
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONINFO = 65;
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONPAYMENTMETHOD = 66;
  private static final int LAYOUT_LAYOUTTRIALCONTROLS = 67;
  private static final int LAYOUT_LAYOUTWEEKSELECTOR = 68;
  private static final int LAYOUT_LIAGENDAALLDAY = 69;
  private static final int LAYOUT_LIAGENDAALLDAYMONTHLY = 70;
  private static final int LAYOUT_LIAGENDABREAK = 71;
  private static final int LAYOUT_LIAGENDADETAILSHOUR = 72;
  private static final int LAYOUT_LIAGENDAITEM = 73;
  private static final int LAYOUT_LIASSESSMENTHEADER = 74;
  private static final int LAYOUT_LIASSESSMENTITEM = 75;
  private static final int LAYOUT_LIAWARDITEM = 76;
  private static final int LAYOUT_LIBASEDATEHEADER = 77;
  private static final int LAYOUT_LICLICKABLEITEM = 78;
  private static final int LAYOUT_LICONTACTGROUP = 79;
  private static final int LAYOUT_LICONTACTITEM = 80;
  private static final int LAYOUT_LIDIARYFOOTER = 81;
  private static final int LAYOUT_LIDIARYHEADER = 82;
  private static final int LAYOUT_LIDIARYIMAGEHEADER = 83;
  private static final int LAYOUT_LIDROPDOWNSELECTIONITEM = 84;
  private static final int LAYOUT_LIDUMMY = 85;
  private static final int LAYOUT_LIEVENTITEM = 86;
  private static final int LAYOUT_LIFILEITEM = 87;
  private static final int LAYOUT_LIFILTERGROUP = 88;
  private static final int LAYOUT_LIFILTERITEM = 89;
  private static final int LAYOUT_LILESSONITEM = 90;
  private static final int LAYOUT_LILISTHEADER = 91;
  private static final int LAYOUT_LIMESSAGEITEM = 92;
  private static final int LAYOUT_LIMESSAGESHEADER = 93;
  private static final int LAYOUT_LIMOREHEADER = 94;
  private static final int LAYOUT_LIMOREITEM = 95;
  private static final int LAYOUT_LINOTIFICATIONITEM = 96;
  private static final int LAYOUT_LIPERIODASSESSMENTITEM = 97;
  private static final int LAYOUT_LIRATINGITEM = 98;
  private static final int LAYOUT_LIROLE = 99;
  /**
   * Still in the second range, because (100 - 1) / 50 = 99 / 50 = 1. The next id, 101, gives 100 /
   * 50 = 2 and moves to the third method.
   */
  private static final int LAYOUT_LISCHEDULEDAYITEM = 100;
  private static final int LAYOUT_LISCHEDULEHEADER = 101;
  private static final int LAYOUT_LISCHEDULEITEM = 102;
  private static final int LAYOUT_LISELECTIONITEM = 103;
  private static final int LAYOUT_LISIDENAVIGATIONITEM = 104;
  private static final int LAYOUT_LISTUDENTHEADER = 105;
  private static final int LAYOUT_LIWORKITEM = 106;
  private static final int LAYOUT_TABIMAGEBADGE = 107;
  private static final int LAYOUT_TOOLBAR = 108;
  private static final int LAYOUT_VIEWATTACHMENTCHIP = 109;
  /**
   * Highest local id in use. The dispatch switch in getDataBinder has cases for ranges 0 to 2, so
   * ids up to 150 still reach bindLayouts101To110, while 151 would give range 3 and fall through
   * to null.
   */
  private static final int LAYOUT_VIEWATTACHMENTCONTAINER = 110;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. It is sized for the 110 puts
   * in the static block, one per layout, no matter how many tag variants that layout has.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(110);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups.
    layoutIds.put(R.layout.activity_content_all, LAYOUT_ACTIVITYCONTENTALL);
    layoutIds.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    layoutIds.put(R.layout.activity_impersonate, LAYOUT_ACTIVITYIMPERSONATE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_message_shell, LAYOUT_ACTIVITYMESSAGESHELL);
    layoutIds.put(R.layout.activity_shell, LAYOUT_ACTIVITYSHELL);
    // activity_subscription has three tag variants but gets a single local id, 7. The variant is
    // told apart later by the tag string in bindLayouts1To50, not by this table.
    layoutIds.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutIds.put(R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
    layoutIds.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    layoutIds.put(R.layout.dialog_shell, LAYOUT_DIALOGSHELL);
    layoutIds.put(R.layout.fragment_agenda, LAYOUT_FRAGMENTAGENDA);
    layoutIds.put(R.layout.fragment_agenda_daily, LAYOUT_FRAGMENTAGENDADAILY);
    layoutIds.put(R.layout.fragment_agenda_daily_header, LAYOUT_FRAGMENTAGENDADAILYHEADER);
    layoutIds.put(R.layout.fragment_agenda_daily_list, LAYOUT_FRAGMENTAGENDADAILYLIST);
    layoutIds.put(R.layout.fragment_agenda_details, LAYOUT_FRAGMENTAGENDADETAILS);
    layoutIds.put(R.layout.fragment_agenda_details_content, LAYOUT_FRAGMENTAGENDADETAILSCONTENT);
    layoutIds.put(R.layout.fragment_agenda_header, LAYOUT_FRAGMENTAGENDAHEADER);
    layoutIds.put(R.layout.fragment_assessments, LAYOUT_FRAGMENTASSESSMENTS);
    layoutIds.put(R.layout.fragment_awards, LAYOUT_FRAGMENTAWARDS);
    layoutIds.put(R.layout.fragment_base_subscription, LAYOUT_FRAGMENTBASESUBSCRIPTION);
    layoutIds.put(R.layout.fragment_class_work, LAYOUT_FRAGMENTCLASSWORK);
    layoutIds.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    layoutIds.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    layoutIds.put(R.layout.fragment_diary, LAYOUT_FRAGMENTDIARY);
    layoutIds.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    layoutIds.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    layoutIds.put(R.layout.fragment_filter_bar, LAYOUT_FRAGMENTFILTERBAR);
    layoutIds.put(R.layout.fragment_lesson, LAYOUT_FRAGMENTLESSON);
    layoutIds.put(R.layout.fragment_master_detail_content_container, LAYOUT_FRAGMENTMASTERDETAILCONTENTCONTAINER);
    layoutIds.put(R.layout.fragment_message_box, LAYOUT_FRAGMENTMESSAGEBOX);
    layoutIds.put(R.layout.fragment_message_compose, LAYOUT_FRAGMENTMESSAGECOMPOSE);
    layoutIds.put(R.layout.fragment_message_read, LAYOUT_FRAGMENTMESSAGEREAD);
    layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIds.put(R.layout.fragment_more_action, LAYOUT_FRAGMENTMOREACTION);
    layoutIds.put(R.layout.fragment_more_initial, LAYOUT_FRAGMENTMOREINITIAL);
    layoutIds.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutIds.put(R.layout.fragment_pager_content_container, LAYOUT_FRAGMENTPAGERCONTENTCONTAINER);
    // fragment_payment has two tag variants that share local id 38. Which binding class is built
    // depends only on the tag the inflated root carries.
    layoutIds.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutIds.put(R.layout.fragment_period_assessments, LAYOUT_FRAGMENTPERIODASSESSMENTS);
    layoutIds.put(R.layout.fragment_push_notification_settings, LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS);
    layoutIds.put(R.layout.fragment_ratings, LAYOUT_FRAGMENTRATINGS);
    layoutIds.put(R.layout.fragment_role_selection_dialog, LAYOUT_FRAGMENTROLESELECTIONDIALOG);
    layoutIds.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_single_page_content_container, LAYOUT_FRAGMENTSINGLEPAGECONTENTCONTAINER);
    // fragment_subscription has a default tag and a landscape tag, and both go through local id
    // 46.
    layoutIds.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    layoutIds.put(R.layout.fragment_subscription_info, LAYOUT_FRAGMENTSUBSCRIPTIONINFO);
    layoutIds.put(R.layout.fragment_subscription_start, LAYOUT_FRAGMENTSUBSCRIPTIONSTART);
    layoutIds.put(R.layout.fragment_subscription_web_pay, LAYOUT_FRAGMENTSUBSCRIPTIONWEBPAY);
    layoutIds.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    layoutIds.put(R.layout.fragment_web_content, LAYOUT_FRAGMENTWEBCONTENT);
    layoutIds.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    layoutIds.put(R.layout.layout_calendar_monthly, LAYOUT_LAYOUTCALENDARMONTHLY);
    layoutIds.put(R.layout.layout_calendar_weekly, LAYOUT_LAYOUTCALENDARWEEKLY);
    layoutIds.put(R.layout.layout_drop_down_selector, LAYOUT_LAYOUTDROPDOWNSELECTOR);
    layoutIds.put(R.layout.layout_event_details, LAYOUT_LAYOUTEVENTDETAILS);
    layoutIds.put(R.layout.layout_grade, LAYOUT_LAYOUTGRADE);
    layoutIds.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    // layout_payment_controls, local id 59, has two tag variants that are resolved in
    // bindLayouts51To100.
    layoutIds.put(R.layout.layout_payment_controls, LAYOUT_LAYOUTPAYMENTCONTROLS);
    layoutIds.put(R.layout.layout_period_summary, LAYOUT_LAYOUTPERIODSUMMARY);
    layoutIds.put(R.layout.layout_side_navigation_bar, LAYOUT_LAYOUTSIDENAVIGATIONBAR);
    layoutIds.put(R.layout.layout_subscription_choose_info, LAYOUT_LAYOUTSUBSCRIPTIONCHOOSEINFO);
    // layout_subscription_control (63) and layout_subscription_controls (64), on the next line,
    // are different layouts with different local ids and different tags. Neither one accepts the
    // other's tag.
    layoutIds.put(R.layout.layout_subscription_control, LAYOUT_LAYOUTSUBSCRIPTIONCONTROL);
    layoutIds.put(R.layout.layout_subscription_controls, LAYOUT_LAYOUTSUBSCRIPTIONCONTROLS);
    layoutIds.put(R.layout.layout_subscription_info, LAYOUT_LAYOUTSUBSCRIPTIONINFO);
    layoutIds.put(R.layout.layout_subscription_payment_method, LAYOUT_LAYOUTSUBSCRIPTIONPAYMENTMETHOD);
    // layout_trial_controls, local id 67, has a default and a landscape variant, and the variant
    // chosen picks the binding class.
    layoutIds.put(R.layout.layout_trial_controls, LAYOUT_LAYOUTTRIALCONTROLS);
    layoutIds.put(R.layout.layout_week_selector, LAYOUT_LAYOUTWEEKSELECTOR);
    layoutIds.put(R.layout.li_agenda_all_day, LAYOUT_LIAGENDAALLDAY);
    layoutIds.put(R.layout.li_agenda_all_day_monthly, LAYOUT_LIAGENDAALLDAYMONTHLY);
    layoutIds.put(R.layout.li_agenda_break, LAYOUT_LIAGENDABREAK);
    layoutIds.put(R.layout.li_agenda_details_hour, LAYOUT_LIAGENDADETAILSHOUR);
    layoutIds.put(R.layout.li_agenda_item, LAYOUT_LIAGENDAITEM);
    layoutIds.put(R.layout.li_assessment_header, LAYOUT_LIASSESSMENTHEADER);
    layoutIds.put(R.layout.li_assessment_item, LAYOUT_LIASSESSMENTITEM);
    layoutIds.put(R.layout.li_award_item, LAYOUT_LIAWARDITEM);
    layoutIds.put(R.layout.li_base_date_header, LAYOUT_LIBASEDATEHEADER);
    layoutIds.put(R.layout.li_clickable_item, LAYOUT_LICLICKABLEITEM);
    layoutIds.put(R.layout.li_contact_group, LAYOUT_LICONTACTGROUP);
    layoutIds.put(R.layout.li_contact_item, LAYOUT_LICONTACTITEM);
    layoutIds.put(R.layout.li_diary_footer, LAYOUT_LIDIARYFOOTER);
    layoutIds.put(R.layout.li_diary_header, LAYOUT_LIDIARYHEADER);
    layoutIds.put(R.layout.li_diary_image_header, LAYOUT_LIDIARYIMAGEHEADER);
    layoutIds.put(R.layout.li_drop_down_selection_item, LAYOUT_LIDROPDOWNSELECTIONITEM);
    layoutIds.put(R.layout.li_dummy, LAYOUT_LIDUMMY);
    layoutIds.put(R.layout.li_event_item, LAYOUT_LIEVENTITEM);
    layoutIds.put(R.layout.li_file_item, LAYOUT_LIFILEITEM);
    layoutIds.put(R.layout.li_filter_group, LAYOUT_LIFILTERGROUP);
    layoutIds.put(R.layout.li_filter_item, LAYOUT_LIFILTERITEM);
    layoutIds.put(R.layout.li_lesson_item, LAYOUT_LILESSONITEM);
    layoutIds.put(R.layout.li_list_header, LAYOUT_LILISTHEADER);
    layoutIds.put(R.layout.li_message_item, LAYOUT_LIMESSAGEITEM);
    layoutIds.put(R.layout.li_messages_header, LAYOUT_LIMESSAGESHEADER);
    layoutIds.put(R.layout.li_more_header, LAYOUT_LIMOREHEADER);
    layoutIds.put(R.layout.li_more_item, LAYOUT_LIMOREITEM);
    layoutIds.put(R.layout.li_notification_item, LAYOUT_LINOTIFICATIONITEM);
    layoutIds.put(R.layout.li_period_assessment_item, LAYOUT_LIPERIODASSESSMENTITEM);
    layoutIds.put(R.layout.li_rating_item, LAYOUT_LIRATINGITEM);
    layoutIds.put(R.layout.li_role, LAYOUT_LIROLE);
    layoutIds.put(R.layout.li_schedule_day_item, LAYOUT_LISCHEDULEDAYITEM);
    layoutIds.put(R.layout.li_schedule_header, LAYOUT_LISCHEDULEHEADER);
    layoutIds.put(R.layout.li_schedule_item, LAYOUT_LISCHEDULEITEM);
    layoutIds.put(R.layout.li_selection_item, LAYOUT_LISELECTIONITEM);
    layoutIds.put(R.layout.li_side_navigation_item, LAYOUT_LISIDENAVIGATIONITEM);
    layoutIds.put(R.layout.li_student_header, LAYOUT_LISTUDENTHEADER);
    layoutIds.put(R.layout.li_work_item, LAYOUT_LIWORKITEM);
    layoutIds.put(R.layout.tab_image_badge, LAYOUT_TABIMAGEBADGE);
    layoutIds.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutIds.put(R.layout.view_attachment_chip, LAYOUT_VIEWATTACHMENTCHIP);
    // Last entry. A layout missing from this table makes getDataBinder return null for it instead
    // of throwing, because the lookup yields 0.
    layoutIds.put(R.layout.view_attachment_container, LAYOUT_VIEWATTACHMENTCONTAINER);
  }

  /**
   * Builds a fresh one-element list on every call, holding a new mapper from the data binding
   * library's baseAdapters package, and the list capacity of 1 fits that single entry. The library
   * uses this list to find mappers beyond this one, so layouts not in layoutIds can still be bound
   * elsewhere.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50. Each case accepts only the exact tag strings listed for that layout
   * and constructs the binding from the caller's component and view. Any other tag, including the
   * tag of another layout, throws IllegalArgumentException naming the layout and the tag received.
   * equals is called on the string constant, so a tag of another type simply fails the comparison.
   */
  private final ViewDataBinding bindLayouts1To50(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids that getDataBinder routes here arrive, and the switch has a case for each value
    // from 1 through 50.
    switch(localizedLayoutId) {
      // Local id 1: (1 - 1) / 50 = 0 in getDataBinder selects this method.
      case  LAYOUT_ACTIVITYCONTENTALL: {
        if ("layout/activity_content_all_0".equals(tag)) {
          return new LoginNavigationBinding(component, view);
        }
        // Reached for any tag other than the accepted one. The message joins the tag with +, so it
        // shows the tag's text, which reveals when a view inflated from one layout was passed with
        // another layout's id.
        throw new IllegalArgumentException("The tag for activity_content_all is invalid. Received: " + tag);
      }
      // Local id 2. Only the tag from the default layout folder is accepted, since this layout has
      // no qualified variants.
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPERSONATE: {
        if ("layout/activity_impersonate_0".equals(tag)) {
          return new ImpersonateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_impersonate is invalid. Received: " + tag);
      }
      // Local id 4. A view inflated from some other layout but passed with this layout id fails
      // the tag test and throws, instead of being bound by the wrong class.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESHELL: {
        if ("layout/activity_message_shell_0".equals(tag)) {
          return new ToolbarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHELL: {
        if ("layout/activity_shell_0".equals(tag)) {
          return new FrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shell is invalid. Received: " + tag);
      }
      // Local id 7 accepts three tags, and each builds a different binding class: landscape gives
      // SubscriptionLandBinding, the default folder gives PromoToolbarBinding, and the w820dp
      // landscape folder gives SubscriptionTabletBinding. Code that casts the result to one of
      // these classes fails whenever another variant was inflated.
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        // The checks are exact string matches and at most one can equal the tag, so their order
        // does not change the result.
        if ("layout-land/activity_subscription_0".equals(tag)) {
          return new SubscriptionLandBinding(component, view);
        }
        if ("layout/activity_subscription_0".equals(tag)) {
          return new PromoToolbarBinding(component, view);
        }
        if ("layout-w820dp-land/activity_subscription_0".equals(tag)) {
          return new SubscriptionTabletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      // Local id 8, range 0, because (8 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYWEBCONTENT: {
        if ("layout/activity_web_content_0".equals(tag)) {
          return new FrameBaseImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIST: {
        if ("layout/dialog_list_0".equals(tag)) {
          return new DialogListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHELL: {
        if ("layout/dialog_shell_0".equals(tag)) {
          return new ToolbarContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shell is invalid. Received: " + tag);
      }
      // Local id 11. The view must be the root inflated from fragment_agenda, since only that tag
      // passes.
      case  LAYOUT_FRAGMENTAGENDA: {
        if ("layout/fragment_agenda_0".equals(tag)) {
          return new AgendaContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENDADAILY: {
        if ("layout/fragment_agenda_daily_0".equals(tag)) {
          return new DayPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENDADAILYHEADER: {
        if ("layout/fragment_agenda_daily_header_0".equals(tag)) {
          return new AgendaDailyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda_daily_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENDADAILYLIST: {
        if ("layout/fragment_agenda_daily_list_0".equals(tag)) {
          return new DailyListSwipeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda_daily_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENDADETAILS: {
        if ("layout/fragment_agenda_details_0".equals(tag)) {
          return new DayPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENDADETAILSCONTENT: {
        if ("layout/fragment_agenda_details_content_0".equals(tag)) {
          return new EventDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENDAHEADER: {
        if ("layout/fragment_agenda_header_0".equals(tag)) {
          return new AgendaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda_header is invalid. Received: " + tag);
      }
      // Local id 18. Like every case here, no view tree is searched: only the root view's tag is
      // compared.
      case  LAYOUT_FRAGMENTASSESSMENTS: {
        if ("layout/fragment_assessments_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAWARDS: {
        if ("layout/fragment_awards_0".equals(tag)) {
          return new LoadingRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_awards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASESUBSCRIPTION: {
        if ("layout/fragment_base_subscription_0".equals(tag)) {
          return new BaseSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSWORK: {
        if ("layout/fragment_class_work_0".equals(tag)) {
          return new SwipeRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_work is invalid. Received: " + tag);
      }
      // Local id 22. An unmatched tag throws before any binding object is created, so a failed
      // call leaves nothing partly built.
      case  LAYOUT_FRAGMENTDEBUG: {
        if ("layout/fragment_debug_0".equals(tag)) {
          return new ServerInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new DetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      // Local id 24. The binding constructor receives the same component object the caller passed
      // to getDataBinder.
      case  LAYOUT_FRAGMENTDIARY: {
        if ("layout/fragment_diary_0".equals(tag)) {
          return new DiaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new ListScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new ButtonRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERBAR: {
        if ("layout/fragment_filter_bar_0".equals(tag)) {
          return new FilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLESSON: {
        if ("layout/fragment_lesson_0".equals(tag)) {
          return new RecyclerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERDETAILCONTENTCONTAINER: {
        if ("layout/fragment_master_detail_content_container_0".equals(tag)) {
          return new MasterFabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_detail_content_container is invalid. Received: " + tag);
      }
      // Local id 30. Its tag is accepted only from the default layout folder.
      case  LAYOUT_FRAGMENTMESSAGEBOX: {
        if ("layout/fragment_message_box_0".equals(tag)) {
          return new PageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_box is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECOMPOSE: {
        if ("layout/fragment_message_compose_0".equals(tag)) {
          return new MessageComposeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_compose is invalid. Received: " + tag);
      }
      // Local id 32, (32 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTMESSAGEREAD: {
        if ("layout/fragment_message_read_0".equals(tag)) {
          return new AttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_read is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FrameWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREACTION: {
        if ("layout/fragment_more_action_0".equals(tag)) {
          return new MoreActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREINITIAL: {
        if ("layout/fragment_more_initial_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_initial is invalid. Received: " + tag);
      }
      // Local id 36. The tag string here must match its sKeys entry exactly so that getLayoutId
      // and this check agree.
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new SwipeRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERCONTENTCONTAINER: {
        if ("layout/fragment_pager_content_container_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_content_container is invalid. Received: " + tag);
      }
      // Local id 38 has two accepted tags: the default folder builds PaymentBinding and the
      // landscape folder builds FilterControlsBinding. Both come from the single resource id
      // R.layout.fragment_payment.
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new PaymentBinding(component, view);
        }
        if ("layout-land/fragment_payment_0".equals(tag)) {
          return new FilterControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERIODASSESSMENTS: {
        if ("layout/fragment_period_assessments_0".equals(tag)) {
          return new SwipeRecyclerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_assessments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS: {
        if ("layout/fragment_push_notification_settings_0".equals(tag)) {
          return new ScrollButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGS: {
        if ("layout/fragment_ratings_0".equals(tag)) {
          return new SwipeSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ratings is invalid. Received: " + tag);
      }
      // Local id 42. A tag string carrying a folder qualifier is not accepted here, because this
      // layout lists no variants.
      case  LAYOUT_FRAGMENTROLESELECTIONDIALOG: {
        if ("layout/fragment_role_selection_dialog_0".equals(tag)) {
          return new UserRolesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEPAGECONTENTCONTAINER: {
        if ("layout/fragment_single_page_content_container_0".equals(tag)) {
          return new PageContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_page_content_container is invalid. Received: " + tag);
      }
      // Local id 46: the default tag builds SubscriptionBinding and the landscape tag builds
      // InfoControlsBinding, so the concrete class depends on the folder the root was inflated
      // from.
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        if ("layout-land/fragment_subscription_0".equals(tag)) {
          return new InfoControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      // Local id 47, (47 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONINFO: {
        if ("layout/fragment_subscription_info_0".equals(tag)) {
          return new SubscriptionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONSTART: {
        if ("layout/fragment_subscription_start_0".equals(tag)) {
          return new RulesPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONWEBPAY: {
        if ("layout/fragment_subscription_web_pay_0".equals(tag)) {
          return new SubscriptionWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_web_pay is invalid. Received: " + tag);
      }
      // Local id 50, the highest id this method takes, because (50 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, which the range split in getDataBinder never passes
    // here. For each id in range, the method either returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 51 to 100, chosen when (id - 1) / 50 = 1. It follows the same pattern of
   * checking the tag and then constructing the binding, with null returned only for an id outside
   * its range.
   */
  private final ViewDataBinding bindLayouts51To100(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51: (51 - 1) / 50 = 1, the first id routed to this method.
      case  LAYOUT_FRAGMENTWEBCONTENT: {
        if ("layout/fragment_web_content_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORK: {
        if ("layout/fragment_work_0".equals(tag)) {
          return new SwipeRecyclerEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
      }
      // Local id 53. Mismatched tags throw IllegalArgumentException here as well, with the layout
      // name in the message.
      case  LAYOUT_LAYOUTCALENDARMONTHLY: {
        if ("layout/layout_calendar_monthly_0".equals(tag)) {
          return new CalendarCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar_monthly is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALENDARWEEKLY: {
        if ("layout/layout_calendar_weekly_0".equals(tag)) {
          return new CalendarDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar_weekly is invalid. Received: " + tag);
      }
      // Local id 55: the tag check accepts only the default folder's tag.
      case  LAYOUT_LAYOUTDROPDOWNSELECTOR: {
        if ("layout/layout_drop_down_selector_0".equals(tag)) {
          return new DropDownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drop_down_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILS: {
        if ("layout/layout_event_details_0".equals(tag)) {
          return new EventDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_details is invalid. Received: " + tag);
      }
      // Local id 57: (57 - 1) / 50 = 56 / 50 = 1 with integer division, which is why layout_grade
      // is handled in this method and not in the first.
      case  LAYOUT_LAYOUTGRADE: {
        if ("layout/layout_grade_0".equals(tag)) {
          return new GradeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      // Local id 59 accepts two tags: the default folder builds ContainerBinding and the landscape
      // folder builds ContainerFrameBinding.
      case  LAYOUT_LAYOUTPAYMENTCONTROLS: {
        if ("layout/layout_payment_controls_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        if ("layout-land/layout_payment_controls_0".equals(tag)) {
          return new ContainerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERIODSUMMARY: {
        if ("layout/layout_period_summary_0".equals(tag)) {
          return new EventSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_period_summary is invalid. Received: " + tag);
      }
      // Local id 61. Only the exact default-folder tag builds a binding.
      case  LAYOUT_LAYOUTSIDENAVIGATIONBAR: {
        if ("layout/layout_side_navigation_bar_0".equals(tag)) {
          return new RecyclerFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_side_navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONCHOOSEINFO: {
        if ("layout/layout_subscription_choose_info_0".equals(tag)) {
          return new MonthDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_choose_info is invalid. Received: " + tag);
      }
      // Local id 63. Because the next case (64) is a different layout with its own tags, passing
      // the id of one with a view of the other throws.
      case  LAYOUT_LAYOUTSUBSCRIPTIONCONTROL: {
        if ("layout/layout_subscription_control_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_control is invalid. Received: " + tag);
      }
      // Local id 64 accepts two tags: the default folder builds LoadingContainerBinding and the
      // landscape folder builds ContainerLoadingSpinnerBinding.
      case  LAYOUT_LAYOUTSUBSCRIPTIONCONTROLS: {
        if ("layout/layout_subscription_controls_0".equals(tag)) {
          return new LoadingContainerBinding(component, view);
        }
        if ("layout-land/layout_subscription_controls_0".equals(tag)) {
          return new ContainerLoadingSpinnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONINFO: {
        if ("layout/layout_subscription_info_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONPAYMENTMETHOD: {
        if ("layout/layout_subscription_payment_method_0".equals(tag)) {
          return new InfoFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_payment_method is invalid. Received: " + tag);
      }
      // Local id 67: the default tag builds ButtonBindingImpl and the landscape tag builds
      // PrimaryButtonBindingImpl, both for R.layout.layout_trial_controls.
      case  LAYOUT_LAYOUTTRIALCONTROLS: {
        if ("layout/layout_trial_controls_0".equals(tag)) {
          return new ButtonBindingImpl(component, view);
        }
        if ("layout-land/layout_trial_controls_0".equals(tag)) {
          return new PrimaryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trial_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEEKSELECTOR: {
        if ("layout/layout_week_selector_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_week_selector is invalid. Received: " + tag);
      }
      // Local id 69, the first list-item layout here, is still in range 1 because (69 - 1) / 50 =
      // 1.
      case  LAYOUT_LIAGENDAALLDAY: {
        if ("layout/li_agenda_all_day_0".equals(tag)) {
          return new AgendaEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_agenda_all_day is invalid. Received: " + tag);
      }
      case  LAYOUT_LIAGENDAALLDAYMONTHLY: {
        if ("layout/li_agenda_all_day_monthly_0".equals(tag)) {
          return new AgendaMonthlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_agenda_all_day_monthly is invalid. Received: " + tag);
      }
      case  LAYOUT_LIAGENDABREAK: {
        if ("layout/li_agenda_break_0".equals(tag)) {
          return new AgendaEventBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for li_agenda_break is invalid. Received: " + tag);
      }
      case  LAYOUT_LIAGENDADETAILSHOUR: {
        if ("layout/li_agenda_details_hour_0".equals(tag)) {
          return new EventBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_agenda_details_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_LIAGENDAITEM: {
        if ("layout/li_agenda_item_0".equals(tag)) {
          return new AgendaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_agenda_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIASSESSMENTHEADER: {
        if ("layout/li_assessment_header_0".equals(tag)) {
          return new PriceFontBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_assessment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIASSESSMENTITEM: {
        if ("layout/li_assessment_item_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_assessment_item is invalid. Received: " + tag);
      }
      // Local id 76. Its tag must match the sKeys string exactly, including the suffix after the
      // layout name.
      case  LAYOUT_LIAWARDITEM: {
        if ("layout/li_award_item_0".equals(tag)) {
          return new ItemIconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_award_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIBASEDATEHEADER: {
        if ("layout/li_base_date_header_0".equals(tag)) {
          return new BaseDateHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_base_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LICLICKABLEITEM: {
        if ("layout/li_clickable_item_0".equals(tag)) {
          return new ClickableTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for li_clickable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LICONTACTGROUP: {
        if ("layout/li_contact_group_0".equals(tag)) {
          return new CheckableRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_contact_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LICONTACTITEM: {
        if ("layout/li_contact_item_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIDIARYFOOTER: {
        if ("layout/li_diary_footer_0".equals(tag)) {
          return new MediumLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_diary_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LIDIARYHEADER: {
        if ("layout/li_diary_header_0".equals(tag)) {
          return new DiaryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_diary_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIDIARYIMAGEHEADER: {
        if ("layout/li_diary_image_header_0".equals(tag)) {
          return new DiaryImageHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for li_diary_image_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIDROPDOWNSELECTIONITEM: {
        if ("layout/li_drop_down_selection_item_0".equals(tag)) {
          return new SelectionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for li_drop_down_selection_item is invalid. Received: " + tag);
      }
      // Local id 85. Its tag is checked like every other layout's.
      case  LAYOUT_LIDUMMY: {
        if ("layout/li_dummy_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_LIEVENTITEM: {
        if ("layout/li_event_item_0".equals(tag)) {
          return new IconTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFILEITEM: {
        if ("layout/li_file_item_0".equals(tag)) {
          return new FileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for li_file_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFILTERGROUP: {
        if ("layout/li_filter_group_0".equals(tag)) {
          return new ChevronItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_filter_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFILTERITEM: {
        if ("layout/li_filter_item_0".equals(tag)) {
          return new ItemCheckableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LILESSONITEM: {
        if ("layout/li_lesson_item_0".equals(tag)) {
          return new SubjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_lesson_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LILISTHEADER: {
        if ("layout/li_list_header_0".equals(tag)) {
          return new MediumTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_list_header is invalid. Received: " + tag);
      }
      // Local id 92, (92 - 1) / 50 = 1.
      case  LAYOUT_LIMESSAGEITEM: {
        if ("layout/li_message_item_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMESSAGESHEADER: {
        if ("layout/li_messages_header_0".equals(tag)) {
          return new TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_messages_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMOREHEADER: {
        if ("layout/li_more_header_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_more_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMOREITEM: {
        if ("layout/li_more_item_0".equals(tag)) {
          return new MoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LINOTIFICATIONITEM: {
        if ("layout/li_notification_item_0".equals(tag)) {
          return new IconTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPERIODASSESSMENTITEM: {
        if ("layout/li_period_assessment_item_0".equals(tag)) {
          return new MarksSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_period_assessment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIRATINGITEM: {
        if ("layout/li_rating_item_0".equals(tag)) {
          return new RatingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for li_rating_item is invalid. Received: " + tag);
      }
      // Local id 99. Mismatched tags throw instead of returning null, so callers see the bad tag
      // at once.
      case  LAYOUT_LIROLE: {
        if ("layout/li_role_0".equals(tag)) {
          return new RoleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_role is invalid. Received: " + tag);
      }
      // Local id 100 is the last id this method takes, because (100 - 1) / 50 = 1.
      case  LAYOUT_LISCHEDULEDAYITEM: {
        if ("layout/li_schedule_day_item_0".equals(tag)) {
          return new ScheduleDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_schedule_day_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder's range split never sends
    // here.
    return null;
  }

  /**
   * Handles local ids 101 to 110, chosen when (id - 1) / 50 = 2. It is the only method reached for
   * ids 101 through 150, so any new local id in that range needs its case here.
   */
  private final ViewDataBinding bindLayouts101To110(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101: (101 - 1) / 50 = 2, the first id routed to this method.
      case  LAYOUT_LISCHEDULEHEADER: {
        if ("layout/li_schedule_header_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_schedule_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISCHEDULEITEM: {
        if ("layout/li_schedule_item_0".equals(tag)) {
          return new PlainLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_schedule_item is invalid. Received: " + tag);
      }
      // Local id 103. Only the default-folder tag is accepted.
      case  LAYOUT_LISELECTIONITEM: {
        if ("layout/li_selection_item_0".equals(tag)) {
          return new SelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISIDENAVIGATIONITEM: {
        if ("layout/li_side_navigation_item_0".equals(tag)) {
          return new NavigationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_side_navigation_item is invalid. Received: " + tag);
      }
      // Local id 105. A wrong tag throws IllegalArgumentException with the received tag in the
      // message.
      case  LAYOUT_LISTUDENTHEADER: {
        if ("layout/li_student_header_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_student_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIWORKITEM: {
        if ("layout/li_work_item_0".equals(tag)) {
          return new FileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for li_work_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABIMAGEBADGE: {
        if ("layout/tab_image_badge_0".equals(tag)) {
          return new BadgeIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_image_badge is invalid. Received: " + tag);
      }
      // Local id 108. Its tag is compared exactly, like every case here, and the check is
      // case-sensitive.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWATTACHMENTCHIP: {
        if ("layout/view_attachment_chip_0".equals(tag)) {
          return new RemoveProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_attachment_chip is invalid. Received: " + tag);
      }
      // Local id 110, the highest in use, since (110 - 1) / 50 = 2.
      case  LAYOUT_VIEWATTACHMENTCONTAINER: {
        if ("layout/view_attachment_container_0".equals(tag)) {
          return new FlowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_attachment_container is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 110, such as a future id from 111 to 150 that has no
    // case yet.
    return null;
  }

  /**
   * Builds the binding for a single root view. It maps the resource id to a local id, requires a
   * non-null root tag, and routes the local id to one of three bind methods, where the tag's text
   * is checked. An unknown layout id returns null without reading the view, a known one with a
   * null tag throws RuntimeException, and a known one with a wrong tag throws
   * IllegalArgumentException from the bind method.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id not in layoutIds, and the next test treats 0
    // as unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    // layoutIds holds only values 1 to 110, so this passes exactly for the listed layouts.
    if(localizedLayoutId > 0) {
      // The tag has to be read from the view because it alone tells landscape and other variants
      // of one layout id apart.
      final Object tag = view.getTag();
      // A null tag is rejected before routing, so the bind methods never receive null and their
      // equals tests only have to tell strings apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local ids are handled in groups of 50
      int r = (localizedLayoutId - 1) / 50;
      // Worked example: local id 57 gives 56 / 50 = 1 and goes to bindLayouts51To100, while local
      // id 101 gives 100 / 50 = 2 and goes to bindLayouts101To110. A value of 3 or more has no
      // case and falls through to null.
      switch(r) {
        case 0: {
          return bindLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindLayouts101To110(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unknown layout id, or for a range number with no case.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several views for one layout id. Null or empty input gives
   * null, and a known layout id whose first view has a null tag throws. Every other path returns
   * null, so this method builds no binding for any layout listed in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot dereference a null array or index an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is read; the other entries in the array are never inspected.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // A known layout with a tagged first view still gives null here.
        return null;
      }
    }
    // An unknown layout id gives null without reading any view.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. The first call reads
   * InnerLayoutIdLookup.sKeys, which runs that class's static initializer and builds the table,
   * while getDataBinder never touches it. An unknown tag, and a null tag, give 0, since
   * HashMap.get returns null for both and the next line maps null to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because returning tmpVal directly for a
    // missing tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The bindings here use their variable ids as plain numbers and keep no BR name table, so no
   * id has a name to report.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder for the tag table. Java initializes a nested static class only on its first active use,
   * so these entries are built the first time getLayoutId reads sKeys, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 117 equals the number of puts below: 110 layouts plus 7 extra tags for
     * qualified variants, two for activity_subscription and one each for fragment_payment,
     * fragment_subscription, layout_payment_controls, layout_subscription_controls and
     * layout_trial_controls.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Keys are the same tag strings the bind methods accept, so a tag that passes there resolves
      // here to the resource id whose local id led to that check. The two lists must change
      // together.
      sKeys.put("layout/activity_content_all_0", R.layout.activity_content_all);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_impersonate_0", R.layout.activity_impersonate);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_shell_0", R.layout.activity_message_shell);
      sKeys.put("layout/activity_shell_0", R.layout.activity_shell);
      // Three tags map to the one R.layout.activity_subscription id, so this lookup cannot tell
      // the variants apart. Only the bind methods do that.
      sKeys.put("layout-land/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout-w820dp-land/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_web_content_0", R.layout.activity_web_content);
      sKeys.put("layout/dialog_list_0", R.layout.dialog_list);
      sKeys.put("layout/dialog_shell_0", R.layout.dialog_shell);
      sKeys.put("layout/fragment_agenda_0", R.layout.fragment_agenda);
      sKeys.put("layout/fragment_agenda_daily_0", R.layout.fragment_agenda_daily);
      sKeys.put("layout/fragment_agenda_daily_header_0", R.layout.fragment_agenda_daily_header);
      sKeys.put("layout/fragment_agenda_daily_list_0", R.layout.fragment_agenda_daily_list);
      sKeys.put("layout/fragment_agenda_details_0", R.layout.fragment_agenda_details);
      sKeys.put("layout/fragment_agenda_details_content_0", R.layout.fragment_agenda_details_content);
      sKeys.put("layout/fragment_agenda_header_0", R.layout.fragment_agenda_header);
      sKeys.put("layout/fragment_assessments_0", R.layout.fragment_assessments);
      sKeys.put("layout/fragment_awards_0", R.layout.fragment_awards);
      sKeys.put("layout/fragment_base_subscription_0", R.layout.fragment_base_subscription);
      sKeys.put("layout/fragment_class_work_0", R.layout.fragment_class_work);
      sKeys.put("layout/fragment_debug_0", R.layout.fragment_debug);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_diary_0", R.layout.fragment_diary);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_bar_0", R.layout.fragment_filter_bar);
      sKeys.put("layout/fragment_lesson_0", R.layout.fragment_lesson);
      sKeys.put("layout/fragment_master_detail_content_container_0", R.layout.fragment_master_detail_content_container);
      sKeys.put("layout/fragment_message_box_0", R.layout.fragment_message_box);
      sKeys.put("layout/fragment_message_compose_0", R.layout.fragment_message_compose);
      sKeys.put("layout/fragment_message_read_0", R.layout.fragment_message_read);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_more_action_0", R.layout.fragment_more_action);
      sKeys.put("layout/fragment_more_initial_0", R.layout.fragment_more_initial);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pager_content_container_0", R.layout.fragment_pager_content_container);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      // The landscape and default tags of fragment_payment both give the same resource id. Which
      // of PaymentBinding or FilterControlsBinding applies is decided in bindLayouts1To50.
      sKeys.put("layout-land/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_period_assessments_0", R.layout.fragment_period_assessments);
      sKeys.put("layout/fragment_push_notification_settings_0", R.layout.fragment_push_notification_settings);
      sKeys.put("layout/fragment_ratings_0", R.layout.fragment_ratings);
      sKeys.put("layout/fragment_role_selection_dialog_0", R.layout.fragment_role_selection_dialog);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_single_page_content_container_0", R.layout.fragment_single_page_content_container);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      // The landscape tag of fragment_subscription resolves to the same resource id as the default
      // tag on the line above.
      sKeys.put("layout-land/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_subscription_info_0", R.layout.fragment_subscription_info);
      sKeys.put("layout/fragment_subscription_start_0", R.layout.fragment_subscription_start);
      sKeys.put("layout/fragment_subscription_web_pay_0", R.layout.fragment_subscription_web_pay);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_web_content_0", R.layout.fragment_web_content);
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
      sKeys.put("layout/layout_calendar_monthly_0", R.layout.layout_calendar_monthly);
      sKeys.put("layout/layout_calendar_weekly_0", R.layout.layout_calendar_weekly);
      sKeys.put("layout/layout_drop_down_selector_0", R.layout.layout_drop_down_selector);
      sKeys.put("layout/layout_event_details_0", R.layout.layout_event_details);
      sKeys.put("layout/layout_grade_0", R.layout.layout_grade);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_payment_controls_0", R.layout.layout_payment_controls);
      // The landscape variant of layout_payment_controls shares its resource id with the default
      // variant.
      sKeys.put("layout-land/layout_payment_controls_0", R.layout.layout_payment_controls);
      sKeys.put("layout/layout_period_summary_0", R.layout.layout_period_summary);
      sKeys.put("layout/layout_side_navigation_bar_0", R.layout.layout_side_navigation_bar);
      sKeys.put("layout/layout_subscription_choose_info_0", R.layout.layout_subscription_choose_info);
      sKeys.put("layout/layout_subscription_control_0", R.layout.layout_subscription_control);
      sKeys.put("layout/layout_subscription_controls_0", R.layout.layout_subscription_controls);
      // The landscape variant of layout_subscription_controls shares its resource id, 64's layout,
      // with the default variant above.
      sKeys.put("layout-land/layout_subscription_controls_0", R.layout.layout_subscription_controls);
      sKeys.put("layout/layout_subscription_info_0", R.layout.layout_subscription_info);
      sKeys.put("layout/layout_subscription_payment_method_0", R.layout.layout_subscription_payment_method);
      sKeys.put("layout/layout_trial_controls_0", R.layout.layout_trial_controls);
      // The landscape variant of layout_trial_controls maps to the same resource id as the default
      // variant.
      sKeys.put("layout-land/layout_trial_controls_0", R.layout.layout_trial_controls);
      sKeys.put("layout/layout_week_selector_0", R.layout.layout_week_selector);
      sKeys.put("layout/li_agenda_all_day_0", R.layout.li_agenda_all_day);
      sKeys.put("layout/li_agenda_all_day_monthly_0", R.layout.li_agenda_all_day_monthly);
      sKeys.put("layout/li_agenda_break_0", R.layout.li_agenda_break);
      sKeys.put("layout/li_agenda_details_hour_0", R.layout.li_agenda_details_hour);
      sKeys.put("layout/li_agenda_item_0", R.layout.li_agenda_item);
      sKeys.put("layout/li_assessment_header_0", R.layout.li_assessment_header);
      sKeys.put("layout/li_assessment_item_0", R.layout.li_assessment_item);
      sKeys.put("layout/li_award_item_0", R.layout.li_award_item);
      sKeys.put("layout/li_base_date_header_0", R.layout.li_base_date_header);
      sKeys.put("layout/li_clickable_item_0", R.layout.li_clickable_item);
      sKeys.put("layout/li_contact_group_0", R.layout.li_contact_group);
      sKeys.put("layout/li_contact_item_0", R.layout.li_contact_item);
      sKeys.put("layout/li_diary_footer_0", R.layout.li_diary_footer);
      sKeys.put("layout/li_diary_header_0", R.layout.li_diary_header);
      sKeys.put("layout/li_diary_image_header_0", R.layout.li_diary_image_header);
      sKeys.put("layout/li_drop_down_selection_item_0", R.layout.li_drop_down_selection_item);
      sKeys.put("layout/li_dummy_0", R.layout.li_dummy);
      sKeys.put("layout/li_event_item_0", R.layout.li_event_item);
      sKeys.put("layout/li_file_item_0", R.layout.li_file_item);
      sKeys.put("layout/li_filter_group_0", R.layout.li_filter_group);
      sKeys.put("layout/li_filter_item_0", R.layout.li_filter_item);
      sKeys.put("layout/li_lesson_item_0", R.layout.li_lesson_item);
      sKeys.put("layout/li_list_header_0", R.layout.li_list_header);
      sKeys.put("layout/li_message_item_0", R.layout.li_message_item);
      sKeys.put("layout/li_messages_header_0", R.layout.li_messages_header);
      sKeys.put("layout/li_more_header_0", R.layout.li_more_header);
      sKeys.put("layout/li_more_item_0", R.layout.li_more_item);
      sKeys.put("layout/li_notification_item_0", R.layout.li_notification_item);
      sKeys.put("layout/li_period_assessment_item_0", R.layout.li_period_assessment_item);
      sKeys.put("layout/li_rating_item_0", R.layout.li_rating_item);
      sKeys.put("layout/li_role_0", R.layout.li_role);
      sKeys.put("layout/li_schedule_day_item_0", R.layout.li_schedule_day_item);
      sKeys.put("layout/li_schedule_header_0", R.layout.li_schedule_header);
      sKeys.put("layout/li_schedule_item_0", R.layout.li_schedule_item);
      sKeys.put("layout/li_selection_item_0", R.layout.li_selection_item);
      sKeys.put("layout/li_side_navigation_item_0", R.layout.li_side_navigation_item);
      sKeys.put("layout/li_student_header_0", R.layout.li_student_header);
      sKeys.put("layout/li_work_item_0", R.layout.li_work_item);
      sKeys.put("layout/tab_image_badge_0", R.layout.tab_image_badge);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_attachment_chip_0", R.layout.view_attachment_chip);
      // Last entry. A tag missing from this table makes getLayoutId return 0 even when
      // getDataBinder accepts that tag.
      sKeys.put("layout/view_attachment_container_0", R.layout.view_attachment_container);
    }
  }
}
