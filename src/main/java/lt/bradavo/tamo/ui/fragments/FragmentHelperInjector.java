package lt.bradavo.tamo.ui.fragments;

import java.util.Calendar;

/**
 * Sets the calendar that BaseDateFragment and its subclasses date their content by.
 */
public final class FragmentHelperInjector {
  /**
   * Replaces calendar. Copies taken earlier, such as BaseStudentFragment.dateFormatter, keep the
   * old one.
   */
  public static void injectFragmentHelper(BaseDateFragment instance, Calendar calendar) {
    instance.calendar = calendar;
  }
}
