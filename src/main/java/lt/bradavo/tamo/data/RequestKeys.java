/*
 * Builds cache keys for data types and decides, from timestamps kept in AppPreferences, whether
 * cached data of a type is still recent. Static helpers fold numbers or strings into a decimal
 * hash string seeded with 23. Instance methods compose a dotted type key, pick a per-type time to
 * live, and reset or mark the stored timestamp for a key.
 */
package lt.bradavo.tamo.data;

import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.realm.Assessment;
import lt.bradavo.tamo.models.realm.Award;
import lt.bradavo.tamo.models.realm.Contact;
import lt.bradavo.tamo.models.realm.Event;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.realm.Notification;
import lt.bradavo.tamo.models.realm.Period;
import lt.bradavo.tamo.models.realm.PeriodAssessment;
import lt.bradavo.tamo.models.realm.Rating;
import lt.bradavo.tamo.models.realm.RatingSubjects;
import lt.bradavo.tamo.models.realm.ScheduleDay;
import lt.bradavo.tamo.models.realm.Work;

public class RequestKeys {
  protected AppPreferences store;

  public RequestKeys(AppPreferences store) {
    this.store = store;
  }

  /**
   * Folds values in order, so order changes the result; a null array gives an empty string and an
   * empty array gives "23".
   */
  public static String hashLongs(long... args) {
    if (args != null) {
      int hash = 23;
      for (long arg : args) {
        hash = HashUtils.hashLong(hash, arg);
      }
      return String.valueOf(hash);
    }
    return "";
  }

  /**
   * Same fold as hashLongs, but each element goes through HashUtils.hashObject.
   */
  public static String hashStrings(String... args) {
    if (args != null) {
      int hash = 23;
      for (String arg : args) {
        hash = HashUtils.hashObject(hash, arg);
      }
      return String.valueOf(hash);
    }
    return "";
  }

  /**
   * If others is null the result is an empty string and first is dropped.
   */
  public static String hashLongsWithFirst(long first, long... others) {
    if (others != null) {
      int hash = 23;

      hash = HashUtils.hashLong(hash, first);
      for (long arg : others) {
        hash = HashUtils.hashLong(hash, arg);
      }

      return String.valueOf(hash);
    }

    return "";

  }

  /**
   * A null first is skipped, so hashMixed(null, "a") equals hashStrings("a").
   */
  public static String hashMixed(Long first, String... others) {
    if (others != null) {
      int hash = 23;

      if (first != null) {
        hash = HashUtils.hashObject(hash, first);
      }
      for (String arg : others) {
        hash = HashUtils.hashObject(hash, arg);
      }

      return String.valueOf(hash);
    }

    return "";
  }

  // State 3 is re-evaluated against the timestamp stored for the type key
  public int checkCacheState(int currentState, long ttl, Class type, String key) {
    // Any state but 3 passes through unchanged. For 3, a type key updated within ttl ms gives 1;
    // otherwise FilterGroup gives 2 and other types stay 3.
    if (currentState == 3) {
      if (store.isRecent(typeKey(type, key), ttl)) {
        return 1;
      }
      return FilterGroup.class.equals(type) ? 2 : 3;
    }
    return currentState;
  }

  public int checkState(int currentState, Class type, String key) {
    long ttl = cacheTtl(type);
    return checkCacheState(currentState, ttl, type, key);
  }

  public String typeName(Class type) {
    // Matches the exact class with equals, so subclasses and unlisted classes all share the
    // "data.type" name and therefore share keys.
    if (Notification.class.equals(type)) {
      return "data.type.notifications";
    }
    else if (Award.class.equals(type)) {
      return "data.type.awards";
    }
    else if (Event.class.equals(type)) {
      return "data.type.events";
    }
    else if (Work.class.equals(type)) {
      return "data.type.work";
    }
    else if (Assessment.class.equals(type)) {
      return "data.type.assessments";
    }
    else if (Message.class.equals(type)) {
      return "data.type.message";
    }
    else if (ScheduleDay.class.equals(type)) {
      return "data.type.schedule";
    }
    else if (RatingSubjects.class.equals(type)) {
      return "data.type.rating.subjects";
    }
    else if (Rating.class.equals(type)) {
      return "data.type.ratings";
    }
    else if (Period.class.equals(type)) {
      return "data.type.periods";
    }
    else if (PeriodAssessment.class.equals(type)) {
      return "data.type.period.assessments";
    }
    else if (Contact.class.equals(type)) {
      return "data.type.contacts";
    }
    else if (FilterGroup.class.equals(type)) {
      return "data.type.filter.group";
    }

    return "data.type";
  }

  public String typeKey(Class type, String key) {
    // Award with key "7" gives "data.type.awards.7"; a null key gives "data.type.awards".
    return typeName(type) + (key != null ? "." + key : "");
  }

  public long cacheTtl(Class type) {
    // Values are milliseconds: 300,000 for Notification and unlisted types, 86,400,000 for Contact
    // and Message, 3,600,000 for FilterGroup; each fits in int arithmetic.
    if (Notification.class.equals(type)) {
      return 1000 * 60 * 5;
    }
    else if (Contact.class.equals(type)) {
      return 1000 * 60 * 60 * 24;
    }
    else if (Message.class.equals(type)) {
      return 1000 * 60 * 60 * 24;
    }
    else if (FilterGroup.class.equals(type)) {
      return 1000 * 60 * 60;
    }

    return 1000 * 60 * 5;
  }

  /**
   * Works on the same composed key that checkState reads.
   */
  public void invalidateType(Class type, String key) {
    invalidateKey(typeKey(type, key));
  }

  public void invalidateKey(String key) {
    store.resetTimestamp(key);
  }

  public void removeType(Class type, String key) {
    removeKey(typeKey(type, key));
  }

  public void removeKey(String key) {
    store.markUpdated(key);
  }
}
