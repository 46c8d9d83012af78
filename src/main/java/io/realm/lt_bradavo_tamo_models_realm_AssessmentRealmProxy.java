/*
 * Maps the Assessment model onto a Realm table. It looks up where each field lives in the stored
 * schema, reads and writes every field of a managed object straight to its row, and moves data
 * between unmanaged Assessment instances, JSON and the database. A managed proxy takes its Realm,
 * row and column map from the thread-local object context. Each site that builds a proxy fills
 * that context just before the constructor and clears it right after. The copy, update and insert
 * paths find rows by the integer primary key id and share a per-operation cache, so an object met
 * twice maps to one row. Equality, hashing and text rendering depend on the Realm path, table name
 * and row index, not on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.bradavo.tamo.models.realm.Assessment;

import org.json.JSONException;
import org.json.JSONObject;

public class lt_bradavo_tamo_models_realm_AssessmentRealmProxy extends Assessment
    implements RealmObjectProxy, lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface {

  /**
   * Holds the column position of every persisted Assessment field, looked up by name from the
   * schema stored in the file. Every accessor and static helper reads cells through these
   * positions. It also records the highest column position, which copy and update pass to
   * OsObjectBuilder.
   */
  static final class AssessmentColumnInfo extends ColumnInfo {
    long idIndex;
    long filterHashIndex;
    long studentIdIndex;
    long studentFirstNameIndex;
    long studentLastNameIndex;
    long subjectIndex;
    long typeIndex;
    long themeIndex;
    long assessmentValueIndex;
    long attendanceValueIndex;
    long assessmentTypeIndex;
    long assessmentColorIndex;
    long dateSubjectIndex;
    long dateAssessmentIndex;
    long dateAttendanceIndex;
    long maxColumnIndexValue;

    AssessmentColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity passed to the base class equals the fifteen addColumnDetails calls below, one
      // per persisted field.
      super(15);
      // Positions come from the schema actually present under the name Assessment, so they reflect
      // the stored table rather than the order in which fields are declared in Java.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Assessment");
      // Each call registers the field under its Java name and its internal column name, which are
      // identical here. It returns the position that the matching accessor later reads.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.filterHashIndex = addColumnDetails("filterHash", "filterHash", objectSchemaInfo);
      this.studentIdIndex = addColumnDetails("studentId", "studentId", objectSchemaInfo);
      this.studentFirstNameIndex = addColumnDetails("studentFirstName", "studentFirstName", objectSchemaInfo);
      this.studentLastNameIndex = addColumnDetails("studentLastName", "studentLastName", objectSchemaInfo);
      this.subjectIndex = addColumnDetails("subject", "subject", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.themeIndex = addColumnDetails("theme", "theme", objectSchemaInfo);
      this.assessmentValueIndex = addColumnDetails("assessmentValue", "assessmentValue", objectSchemaInfo);
      this.attendanceValueIndex = addColumnDetails("attendanceValue", "attendanceValue", objectSchemaInfo);
      this.assessmentTypeIndex = addColumnDetails("assessmentType", "assessmentType", objectSchemaInfo);
      this.assessmentColorIndex = addColumnDetails("assessmentColor", "assessmentColor", objectSchemaInfo);
      this.dateSubjectIndex = addColumnDetails("dateSubject", "dateSubject", objectSchemaInfo);
      this.dateAssessmentIndex = addColumnDetails("dateAssessment", "dateAssessment", objectSchemaInfo);
      this.dateAttendanceIndex = addColumnDetails("dateAttendance", "dateAttendance", objectSchemaInfo);
      // Kept only so that copy and update can hand it to OsObjectBuilder when they create or
      // overwrite a row.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Builds a second map from an existing one. The mutable flag goes to the base class, and copy
     * then transfers every position, the maximum included, from src.
     */
    AssessmentColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Lets the base class clone this map without knowing the subclass; the flag is passed
      // through unchanged.
      return new AssessmentColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume the two maps belong to Assessment; any other ColumnInfo subclass here
      // throws ClassCastException.
      final AssessmentColumnInfo src = (AssessmentColumnInfo) rawSrc;
      final AssessmentColumnInfo dst = (AssessmentColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.filterHashIndex = src.filterHashIndex;
      dst.studentIdIndex = src.studentIdIndex;
      dst.studentFirstNameIndex = src.studentFirstNameIndex;
      dst.studentLastNameIndex = src.studentLastNameIndex;
      dst.subjectIndex = src.subjectIndex;
      dst.typeIndex = src.typeIndex;
      dst.themeIndex = src.themeIndex;
      dst.assessmentValueIndex = src.assessmentValueIndex;
      dst.attendanceValueIndex = src.attendanceValueIndex;
      dst.assessmentTypeIndex = src.assessmentTypeIndex;
      dst.assessmentColorIndex = src.assessmentColorIndex;
      dst.dateSubjectIndex = src.dateSubjectIndex;
      dst.dateAssessmentIndex = src.dateAssessmentIndex;
      dst.dateAttendanceIndex = src.dateAttendanceIndex;
      // Without this line a cloned map would keep the field default of 0 and pass 0 to
      // OsObjectBuilder.
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Set only by realm$injectObjectContext and null until then. Every getter and setter
   * dereferences it, so it works only on an injected instance.
   */
  private AssessmentColumnInfo columnInfo;
  /**
   * Bundles the Realm, row, default-value flag and excluded fields for this managed object. Its
   * construction flag decides which branch each setter takes.
   */
  private ProxyState<Assessment> proxyState;

  /**
   * Instances are made only while the object context holds a row: see newProxyInstance,
   * copyOrUpdate and createOrUpdateUsingJsonObject. proxyState is dereferenced here, so it must
   * already be injected. Once construction is marked finished, setters validate the Realm and
   * write the row directly instead of taking the construction branch.
   */
  lt_bradavo_tamo_models_realm_AssessmentRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen at most once per instance, so a second call cannot rebind an existing
    // proxy to another row or Realm.
    if (this.proxyState != null) {
      return;
    }
    // The context is read from a thread-local, which is why callers set it just before
    // constructing and clear it just after. Its values are copied into proxyState here, so
    // clearing the context later does not affect this object.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (AssessmentColumnInfo) context.getColumnInfo();

    this.proxyState = new ProxyState<Assessment>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setters run during construction keep or drop their values. Every
    // construction site in this class passes false, so those values are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Every getter first validates the owning Realm and then reads the row, so values always come
   * fresh from the database and nothing is cached in the proxy. The column is a 64-bit integer,
   * and the cast keeps its low 32 bits for the int field.
   */
  @SuppressWarnings("cast")
  public int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  public void realmSet$id(int value) {
    // Outside construction there is no way to write id. The Realm is validated first, so a closed
    // or invalid Realm reports that error. Otherwise RealmException is thrown, even when the value
    // equals the stored key.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // The primary key can't be changed once the object exists.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * A required 64-bit column, read without narrowing, so no null branch is needed.
   */
  public long realmGet$filterHash() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.filterHashIndex);
  }

  /**
   * Setters work in two modes. While the object is under construction, a value is stored only if
   * the context accepts defaults, through the Table API at this row's index. Otherwise it is
   * silently dropped, and the row keeps what the creating path wrote. After construction, the
   * Realm is validated and the row is written directly.
   */
  public void realmSet$filterHash(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The Table-level setter addresses a cell by column and row index, so the index is taken
      // from the row first.
      row.getTable().setLong(columnInfo.filterHashIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.filterHashIndex, value);
  }

  /**
   * Same read path as filterHash; studentId is required in the schema, so a stored cell always
   * holds a number.
   */
  public long realmGet$studentId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.studentIdIndex);
  }

  /**
   * There is no null branch here, unlike the string and date setters, because the parameter is a
   * primitive long.
   */
  public void realmSet$studentId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.studentIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.studentIdIndex, value);
  }

  /**
   * Returns null when the cell is empty, which is what the setter below writes for a null
   * argument.
   */
  public String realmGet$studentFirstName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.studentFirstNameIndex);
  }

  /**
   * String columns are nullable in this schema. Null is written as an empty cell with setNull
   * rather than as an empty string, in both the construction and the normal branch.
   */
  public void realmSet$studentFirstName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.studentFirstNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.studentFirstNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.studentFirstNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.studentFirstNameIndex, value);
    }
  }

  /**
   * Reads the same way as studentFirstName, from its own column.
   */
  public String realmGet$studentLastName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.studentLastNameIndex);
  }

  /**
   * Same null handling as studentFirstName; only the column position differs.
   */
  public void realmSet$studentLastName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.studentLastNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.studentLastNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.studentLastNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.studentLastNameIndex, value);
    }
  }

  /**
   * Nullable string column; null means no subject was stored.
   */
  public String realmGet$subject() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subjectIndex);
  }

  /**
   * Follows the two-mode setter pattern with explicit nulls.
   */
  public void realmSet$subject(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.subjectIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.subjectIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.subjectIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.subjectIndex, value);
    }
  }

  /**
   * Read as long and narrowed to int like id. A stored value outside the int range would wrap, for
   * example 2147483648 comes back as -2147483648.
   */
  public int realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
  }

  /**
   * Required integer column; the int widens to long for storage.
   */
  public void realmSet$type(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
  }

  /**
   * Nullable string column read straight from the row.
   */
  public String realmGet$theme() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.themeIndex);
  }

  /**
   * Null clears the cell in both branches; any other string is stored as given.
   */
  public void realmSet$theme(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.themeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.themeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.themeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.themeIndex, value);
    }
  }

  /**
   * Nullable string column read straight from the row.
   */
  public String realmGet$assessmentValue() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.assessmentValueIndex);
  }

  /**
   * Same two-mode pattern; a null value leaves an empty cell that the getter returns as null.
   */
  public void realmSet$assessmentValue(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.assessmentValueIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.assessmentValueIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.assessmentValueIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.assessmentValueIndex, value);
    }
  }

  /**
   * Nullable string column read straight from the row.
   */
  public String realmGet$attendanceValue() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.attendanceValueIndex);
  }

  /**
   * Same two-mode pattern with explicit null cells.
   */
  public void realmSet$attendanceValue(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.attendanceValueIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.attendanceValueIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.attendanceValueIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.attendanceValueIndex, value);
    }
  }

  /**
   * Nullable string column read straight from the row.
   */
  public String realmGet$assessmentType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.assessmentTypeIndex);
  }

  /**
   * Same two-mode pattern with explicit null cells.
   */
  public void realmSet$assessmentType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.assessmentTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.assessmentTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.assessmentTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.assessmentTypeIndex, value);
    }
  }

  /**
   * Nullable string column read straight from the row.
   */
  public String realmGet$assessmentColor() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.assessmentColorIndex);
  }

  /**
   * Same two-mode pattern with explicit null cells.
   */
  public void realmSet$assessmentColor(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.assessmentColorIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.assessmentColorIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.assessmentColorIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.assessmentColorIndex, value);
    }
  }

  /**
   * The null test runs before getDate, so an empty cell gives null and getDate is called only when
   * a timestamp is stored.
   */
  public Date realmGet$dateSubject() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.dateSubjectIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateSubjectIndex);
  }

  /**
   * Dates go to a timestamp column through setDate; null clears the cell instead.
   */
  public void realmSet$dateSubject(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dateSubjectIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.dateSubjectIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dateSubjectIndex);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.dateSubjectIndex, value);
    }
  }

  /**
   * Same null-first read as dateSubject, on its own column.
   */
  public Date realmGet$dateAssessment() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.dateAssessmentIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateAssessmentIndex);
  }

  /**
   * Same pattern as dateSubject: setDate for a value, setNull for null.
   */
  public void realmSet$dateAssessment(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dateAssessmentIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.dateAssessmentIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dateAssessmentIndex);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.dateAssessmentIndex, value);
    }
  }

  /**
   * Same null-first read as dateSubject, on its own column.
   */
  public Date realmGet$dateAttendance() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.dateAttendanceIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateAttendanceIndex);
  }

  /**
   * Same pattern as dateSubject: setDate for a value, setNull for null.
   */
  public void realmSet$dateAttendance(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dateAttendanceIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.dateAttendanceIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dateAttendanceIndex);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.dateAttendanceIndex, value);
    }
  }

  /**
   * Gives static helpers such as copyOrUpdate and insert access to the Realm and row behind any
   * proxy, so they can tell whether an object already lives in a given Realm.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  // Flags after the type: isPrimaryKey, isIndexed, isRequired
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 15 matches the persisted properties added below; the 0 means no other kind of property
    // is added.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Assessment", 15, 0);
    // Using the flag order noted above, id is the only primary key and is indexed and required.
    // filterHash, studentId and type are also required, while the string and date properties may
    // hold null.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("filterHash", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("studentId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("studentFirstName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("studentLastName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("subject", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("theme", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("assessmentValue", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("attendanceValue", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("assessmentType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("assessmentColor", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("dateSubject", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("dateAssessment", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("dateAttendance", RealmFieldType.DATE, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load; no new schema is created per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Binds column positions to a live schema; the result is what the accessors and helpers cast to
   * AssessmentColumnInfo.
   */
  public static AssessmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AssessmentColumnInfo(schemaInfo);
  }

  /**
   * Must stay equal to the table name used in the schema builder and in the column lookup.
   */
  public static String getSimpleClassName() {
    return "Assessment";
  }

  /**
   * Holds the same table name as a constant for code that needs it at compile time.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Assessment";
  }

  /**
   * Applies a JSONObject to a managed Assessment. With update true it first looks for the row
   * whose id matches the JSON. If update is false or no row matches, it creates a row keyed by the
   * JSON id. Afterwards only keys present in the JSON are written, so absent keys keep the row's
   * existing or initial values.
   */
  @SuppressWarnings("cast")
  public static Assessment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No field is excluded when rows are created from JSON.
    final List<String> excludeFields = Collections.<String> emptyList();
    Assessment obj = null;
    if (update) {
      Table table = realm.getTable(Assessment.class);
      AssessmentColumnInfo columnInfo = (AssessmentColumnInfo) realm.getSchema().getColumnInfo(Assessment.class);
      long pkColumnIndex = columnInfo.idIndex;
      // Stays NO_MATCH when the JSON id is null or missing, which sends the call on to the create
      // branch.
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("id") ) {
        // For a JSON id of 7 this searches the primary key column for 7.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The constructor pulls Realm, row and column map from this thread-local context. It must
        // hold the found row while the proxy is built, and the finally clears it even if
        // construction throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Assessment.class), false, Collections.<String> emptyList());
          obj = new lt_bradavo_tamo_models_realm_AssessmentRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. A missing id key is rejected, while an
    // explicit JSON null id is passed to createObjectInternal as a null key.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (lt_bradavo_tamo_models_realm_AssessmentRealmProxy) realm.createObjectInternal(Assessment.class, null, true, excludeFields);
        } else {
          // getInt narrows the JSON number to the int key; for id 42 the new row is keyed 42 and
          // returned as its proxy.
          obj = (lt_bradavo_tamo_models_realm_AssessmentRealmProxy) realm.createObjectInternal(Assessment.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Required numbers reject JSON null with IllegalArgumentException. By this point the row has
    // already been found or created, so the error comes after that step.
    if (json.has("filterHash")) {
      if (json.isNull("filterHash")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'filterHash' to null.");
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$filterHash((long) json.getLong("filterHash"));
      }
    }
    // Same required-number handling as filterHash, read as a long.
    if (json.has("studentId")) {
      if (json.isNull("studentId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentId((long) json.getLong("studentId"));
      }
    }
    // Nullable strings turn JSON null into a null cell; otherwise the value comes from getString.
    if (json.has("studentFirstName")) {
      if (json.isNull("studentFirstName")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentFirstName(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentFirstName((String) json.getString("studentFirstName"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("studentLastName")) {
      if (json.isNull("studentLastName")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentLastName(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentLastName((String) json.getString("studentLastName"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("subject")) {
      if (json.isNull("subject")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$subject(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$subject((String) json.getString("subject"));
      }
    }
    // type rejects null like the other required numbers and is read with getInt.
    if (json.has("type")) {
      if (json.isNull("type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("theme")) {
      if (json.isNull("theme")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$theme(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$theme((String) json.getString("theme"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("assessmentValue")) {
      if (json.isNull("assessmentValue")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentValue(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentValue((String) json.getString("assessmentValue"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("attendanceValue")) {
      if (json.isNull("attendanceValue")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$attendanceValue(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$attendanceValue((String) json.getString("attendanceValue"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("assessmentType")) {
      if (json.isNull("assessmentType")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentType(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentType((String) json.getString("assessmentType"));
      }
    }
    // Same nullable-string handling as studentFirstName.
    if (json.has("assessmentColor")) {
      if (json.isNull("assessmentColor")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentColor(null);
      } else {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentColor((String) json.getString("assessmentColor"));
      }
    }
    // JSON null clears the date; any other value is parsed below.
    if (json.has("dateSubject")) {
      if (json.isNull("dateSubject")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateSubject(null);
      } else {
        // A date may come as a string, parsed by JsonUtils.stringToDate, or as a number of
        // milliseconds since the epoch. For example, 86400000 becomes one day after the epoch.
        Object timestamp = json.get("dateSubject");
        if (timestamp instanceof String) {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateSubject(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateSubject(new Date(json.getLong("dateSubject")));
        }
      }
    }
    // Same date handling as dateSubject.
    if (json.has("dateAssessment")) {
      if (json.isNull("dateAssessment")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAssessment(null);
      } else {
        Object timestamp = json.get("dateAssessment");
        if (timestamp instanceof String) {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAssessment(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAssessment(new Date(json.getLong("dateAssessment")));
        }
      }
    }
    // Same date handling as dateSubject.
    if (json.has("dateAttendance")) {
      if (json.isNull("dateAttendance")) {
        ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAttendance(null);
      } else {
        Object timestamp = json.get("dateAttendance");
        if (timestamp instanceof String) {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAttendance(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAttendance(new Date(json.getLong("dateAttendance")));
        }
      }
    }
    // Returns the same proxy whether the row was found or newly created.
    return obj;
  }

  /**
   * Reads one JSON object from a stream into an unmanaged Assessment and then copies it into the
   * Realm. Unlike the JSONObject path it has no update branch and always goes through copyToRealm.
   * Keys may arrive in any order, and unknown keys are skipped.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static Assessment createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Needed because id can appear anywhere in the stream; it is checked only after the whole
    // object has been read.
    boolean jsonHasPrimaryKey = false;
    // This plain instance collects the values; it becomes managed only through copyToRealm at the
    // end.
    Assessment obj = new Assessment();
    // The stream must be positioned at the start of an object, or beginObject throws.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Names are matched exactly and case-sensitively; a key such as ID falls to the skip branch.
      if (name.equals("id")) {
        // The null token is consumed before the exception is thrown, but parsing of this object
        // stops there.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
        }
        // Set only after a real value was read, since a null id has already thrown.
        jsonHasPrimaryKey = true;
      } else if (name.equals("filterHash")) {
        // Required numbers reject a null token the same way as id.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'filterHash' to null.");
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$filterHash((long) reader.nextLong());
        }
      } else if (name.equals("studentId")) {
        // Same required-number handling, read with nextLong.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentId((long) reader.nextLong());
        }
      } else if (name.equals("studentFirstName")) {
        // For nullable strings a null token is skipped and the field is set to null explicitly, so
        // an earlier value for a repeated key does not survive.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentFirstName(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentFirstName((String) reader.nextString());
        }
      } else if (name.equals("studentLastName")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentLastName(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$studentLastName((String) reader.nextString());
        }
      } else if (name.equals("subject")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$subject(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$subject((String) reader.nextString());
        }
      } else if (name.equals("type")) {
        // Required int; a null token throws and any other value is read with nextInt.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
        }
      } else if (name.equals("theme")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$theme(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$theme((String) reader.nextString());
        }
      } else if (name.equals("assessmentValue")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentValue(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentValue((String) reader.nextString());
        }
      } else if (name.equals("attendanceValue")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$attendanceValue(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$attendanceValue((String) reader.nextString());
        }
      } else if (name.equals("assessmentType")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentType(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentType((String) reader.nextString());
        }
      } else if (name.equals("assessmentColor")) {
        // Same nullable-string handling as studentFirstName.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentColor(null);
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$assessmentColor((String) reader.nextString());
        }
      } else if (name.equals("dateSubject")) {
        // A date in the stream is a null, a number or a string; the token type chooses the branch.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateSubject(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // A number counts as epoch milliseconds but is stored only when it is 0 or more. For
          // example, -5 is read and dropped, and the field keeps its earlier value.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateSubject(new Date(timestamp));
          }
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateSubject(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("dateAssessment")) {
        // Same date handling as dateSubject.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAssessment(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Same rule: negative numbers are consumed without setting the field.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAssessment(new Date(timestamp));
          }
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAssessment(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("dateAttendance")) {
        // Same date handling as dateSubject.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAttendance(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Same rule: negative numbers are consumed without setting the field.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAttendance(new Date(timestamp));
          }
        } else {
          ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) obj).realmSet$dateAttendance(JsonUtils.stringToDate(reader.nextString()));
        }
      } else {
        // skipValue consumes the whole value of an unknown key, nested objects and arrays
        // included, so the loop stays aligned on names.
        reader.skipValue();
      }
    }
    // Closes the object once every key has been consumed by one of the branches above.
    reader.endObject();
    // Checked after endObject, so the whole object is consumed even when it has no id.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Returns the managed copy produced by copyToRealm, not the unmanaged obj that collected the
    // values.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a proxy by filling the thread-local context just for the constructor,
   * with no default values and no excluded fields.
   */
  private static lt_bradavo_tamo_models_realm_AssessmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Assessment.class), false, Collections.<String> emptyList());
    lt_bradavo_tamo_models_realm_AssessmentRealmProxy obj = new lt_bradavo_tamo_models_realm_AssessmentRealmProxy();
    // Cleared straight away, so a later construction on this thread cannot pick up this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying an Assessment into this Realm. An object already managed by the same
   * Realm file is returned as it is, and a managed object from another thread is refused.
   * Otherwise a cached result is reused. With update true, a row that already has the same id is
   * overwritten in place. In every other case copy creates a new row.
   */
  public static Assessment copyOrUpdate(Realm realm, AssessmentColumnInfo columnInfo, Assessment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // Thread ids are compared before paths, so even a same-file object from another thread is
        // rejected.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file on the same thread means the object already lives here, so nothing is copied.
        // An object from a different file on this thread goes on to be copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed result within one operation, so the same
    // source reached twice gives the same row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Assessment) cachedRealmObject;
    }

    Assessment realmObject = null;
    // Starts as update and drops to false when no row has the id, which turns the call into a
    // plain copy.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Assessment.class);
      long pkColumnIndex = columnInfo.idIndex;
      // The search uses the source object's id; for example, id 12 with no row holding 12 leads to
      // copy.
      long rowIndex = table.findFirstLong(pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The found row is placed in the context for the constructor, and the finally clears it
          // whether or not construction succeeds.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          RealmObjectProxy fromReal = new lt_bradavo_tamo_models_realm_AssessmentRealmProxy();
          // Cached before update writes the fields, so a repeat visit in the same operation
          // returns this proxy.
          cache.put(object, fromReal);
          realmObject = (Assessment) fromReal;
        } finally {
          objectContext.clear();
        }
      }
    }
    // update writes every field over the found row; copy builds a new row from the same values.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding all fields of newObject, id included, through a single
   * OsObjectBuilder call, then wraps that row in a proxy. A cached result for the same source is
   * returned without writing anything.
   */
  public static Assessment copy(Realm realm, AssessmentColumnInfo columnInfo, Assessment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Assessment) cachedRealmObject;
    }

    // The builder receives the table, the highest column position from the column map, and the
    // caller's import flags.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Assessment.class), columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$id());
    // Values are read through the interface getters, so the source may be an unmanaged instance or
    // a proxy from another Realm file.
    builder.addInteger(columnInfo.filterHashIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$filterHash());
    builder.addInteger(columnInfo.studentIdIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$studentId());
    builder.addString(columnInfo.studentFirstNameIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$studentFirstName());
    builder.addString(columnInfo.studentLastNameIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$studentLastName());
    builder.addString(columnInfo.subjectIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$subject());
    builder.addInteger(columnInfo.typeIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$type());
    builder.addString(columnInfo.themeIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$theme());
    builder.addString(columnInfo.assessmentValueIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$assessmentValue());
    builder.addString(columnInfo.attendanceValueIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$attendanceValue());
    builder.addString(columnInfo.assessmentTypeIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$assessmentType());
    builder.addString(columnInfo.assessmentColorIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$assessmentColor());
    // Null dates, like null strings above, are passed to the builder unchanged.
    builder.addDate(columnInfo.dateSubjectIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$dateSubject());
    builder.addDate(columnInfo.dateAssessmentIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$dateAssessment());
    builder.addDate(columnInfo.dateAttendanceIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$dateAttendance());

    // Create the underlying object and cache it
    lt_bradavo_tamo_models_realm_AssessmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Cached under the source object, so a repeated reference in the same operation reuses this
    // copy.
    cache.put(newObject, realmObjectCopy);

    // Callers receive a managed proxy, not the object they passed in.
    return realmObjectCopy;
  }

  /**
   * Writes one Assessment straight into the table without building a proxy and returns its row
   * index. An object already in this Realm file only returns its current index. Otherwise a row is
   * created for the id, and an id already present triggers the duplicate-key exception. Null
   * strings and dates are simply not written, leaving those cells as the new row holds them.
   */
  public static long insert(Realm realm, Assessment object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      // Nothing is written for an object already managed by the same file.
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Assessment.class);
    // The native pointer lets the static Table setters below write cells without creating Row
    // objects.
    long tableNativePtr = table.getNativePtr();
    AssessmentColumnInfo columnInfo = (AssessmentColumnInfo) realm.getSchema().getColumnInfo(Assessment.class);
    long pkColumnIndex = columnInfo.idIndex;
    Integer primaryKeyValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
    }
    // No row with this id means a new row is created and keyed in one step.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
    } else {
      // An existing row with the same id is never overwritten here;
      // throwDuplicatePrimaryKeyException is called with the id instead.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row index is cached under the source object before the fields are written.
    cache.put(object, rowIndex);
    // Required numbers are always written; nullable values are written only when they are
    // non-null, since the row is new.
    Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$filterHash(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentId(), false);
    String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentFirstName();
    if (realmGet$studentFirstName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
    }
    String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentLastName();
    if (realmGet$studentLastName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
    }
    String realmGet$subject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$subject();
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$type(), false);
    String realmGet$theme = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$theme();
    if (realmGet$theme != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.themeIndex, rowIndex, realmGet$theme, false);
    }
    String realmGet$assessmentValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentValue();
    if (realmGet$assessmentValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assessmentValueIndex, rowIndex, realmGet$assessmentValue, false);
    }
    String realmGet$attendanceValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$attendanceValue();
    if (realmGet$attendanceValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attendanceValueIndex, rowIndex, realmGet$attendanceValue, false);
    }
    String realmGet$assessmentType = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentType();
    if (realmGet$assessmentType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assessmentTypeIndex, rowIndex, realmGet$assessmentType, false);
    }
    String realmGet$assessmentColor = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentColor();
    if (realmGet$assessmentColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assessmentColorIndex, rowIndex, realmGet$assessmentColor, false);
    }
    java.util.Date realmGet$dateSubject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateSubject();
    if (realmGet$dateSubject != null) {
      // Dates are stored as their millisecond value from getTime.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSubjectIndex, rowIndex, realmGet$dateSubject.getTime(), false);
    }
    java.util.Date realmGet$dateAssessment = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAssessment();
    if (realmGet$dateAssessment != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssessmentIndex, rowIndex, realmGet$dateAssessment.getTime(), false);
    }
    java.util.Date realmGet$dateAttendance = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAttendance();
    if (realmGet$dateAttendance != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAttendanceIndex, rowIndex, realmGet$dateAttendance.getTime(), false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. It looks up the table, native pointer and column map once and then walks
   * the iterator. Objects already in the cache are skipped, and objects already managed by this
   * file only record their current index.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Assessment.class);
    long tableNativePtr = table.getNativePtr();
    AssessmentColumnInfo columnInfo = (AssessmentColumnInfo) realm.getSchema().getColumnInfo(Assessment.class);
    long pkColumnIndex = columnInfo.idIndex;
    Assessment object = null;
    while (objects.hasNext()) {
      object = (Assessment) objects.next();
      // Skips objects handled earlier in this call or in another call sharing the cache. The same
      // instance listed twice is therefore written once and does not raise the duplicate-key
      // error.
      if (cache.containsKey(object)) {
        continue;
      }
      // An object already in this file is recorded under its current row index and not written
      // again.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      Integer primaryKeyValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
      }
      // A new row is created and keyed when no existing row has this id.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
      } else {
        // An id already in the table stops the loop with an exception, after the rows for earlier
        // objects in the iterator have already been written.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before the field writes, as in the single insert.
      cache.put(object, rowIndex);
      // Writes follow the single insert: required numbers always, and nullable values only when
      // they are non-null.
      Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$filterHash(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentId(), false);
      String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentFirstName();
      if (realmGet$studentFirstName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
      }
      String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentLastName();
      if (realmGet$studentLastName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
      }
      String realmGet$subject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$subject();
      if (realmGet$subject != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$type(), false);
      String realmGet$theme = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$theme();
      if (realmGet$theme != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.themeIndex, rowIndex, realmGet$theme, false);
      }
      String realmGet$assessmentValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentValue();
      if (realmGet$assessmentValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assessmentValueIndex, rowIndex, realmGet$assessmentValue, false);
      }
      String realmGet$attendanceValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$attendanceValue();
      if (realmGet$attendanceValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attendanceValueIndex, rowIndex, realmGet$attendanceValue, false);
      }
      String realmGet$assessmentType = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentType();
      if (realmGet$assessmentType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assessmentTypeIndex, rowIndex, realmGet$assessmentType, false);
      }
      String realmGet$assessmentColor = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentColor();
      if (realmGet$assessmentColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assessmentColorIndex, rowIndex, realmGet$assessmentColor, false);
      }
      java.util.Date realmGet$dateSubject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateSubject();
      if (realmGet$dateSubject != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSubjectIndex, rowIndex, realmGet$dateSubject.getTime(), false);
      }
      java.util.Date realmGet$dateAssessment = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAssessment();
      if (realmGet$dateAssessment != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssessmentIndex, rowIndex, realmGet$dateAssessment.getTime(), false);
      }
      java.util.Date realmGet$dateAttendance = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAttendance();
      if (realmGet$dateAttendance != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAttendanceIndex, rowIndex, realmGet$dateAttendance.getTime(), false);
      }
    }
  }

  /**
   * Upsert by id: finds the row holding the id or creates one, then writes every field. Unlike
   * insert, a null string or date clears its cell with nativeSetNull, because a reused row may
   * still hold an older value.
   */
  public static long insertOrUpdate(Realm realm, Assessment object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Assessment.class);
    long tableNativePtr = table.getNativePtr();
    AssessmentColumnInfo columnInfo = (AssessmentColumnInfo) realm.getSchema().getColumnInfo(Assessment.class);
    long pkColumnIndex = columnInfo.idIndex;
    // Remains NO_MATCH when no search is made, which leads to row creation below.
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
    }
    // There is no duplicate check; when the id already exists, that row is reused and overwritten.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
    }
    // Cached before the field writes so the index is on record even if a later write fails.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$filterHash(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentId(), false);
    String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentFirstName();
    if (realmGet$studentFirstName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
    } else {
      // Needed for reused rows. If the row for id 3 had a first name and the new object has null,
      // this line clears it.
      Table.nativeSetNull(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, false);
    }
    String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentLastName();
    if (realmGet$studentLastName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, false);
    }
    String realmGet$subject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$subject();
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
    }
    // Required numbers are written unconditionally, the same as in insert.
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$type(), false);
    String realmGet$theme = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$theme();
    if (realmGet$theme != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.themeIndex, rowIndex, realmGet$theme, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.themeIndex, rowIndex, false);
    }
    String realmGet$assessmentValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentValue();
    if (realmGet$assessmentValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assessmentValueIndex, rowIndex, realmGet$assessmentValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.assessmentValueIndex, rowIndex, false);
    }
    String realmGet$attendanceValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$attendanceValue();
    if (realmGet$attendanceValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attendanceValueIndex, rowIndex, realmGet$attendanceValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attendanceValueIndex, rowIndex, false);
    }
    String realmGet$assessmentType = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentType();
    if (realmGet$assessmentType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assessmentTypeIndex, rowIndex, realmGet$assessmentType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.assessmentTypeIndex, rowIndex, false);
    }
    String realmGet$assessmentColor = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentColor();
    if (realmGet$assessmentColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assessmentColorIndex, rowIndex, realmGet$assessmentColor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.assessmentColorIndex, rowIndex, false);
    }
    java.util.Date realmGet$dateSubject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateSubject();
    if (realmGet$dateSubject != null) {
      // Stored as epoch milliseconds; the else branch clears any earlier date.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSubjectIndex, rowIndex, realmGet$dateSubject.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateSubjectIndex, rowIndex, false);
    }
    java.util.Date realmGet$dateAssessment = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAssessment();
    if (realmGet$dateAssessment != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssessmentIndex, rowIndex, realmGet$dateAssessment.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateAssessmentIndex, rowIndex, false);
    }
    java.util.Date realmGet$dateAttendance = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAttendance();
    if (realmGet$dateAttendance != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAttendanceIndex, rowIndex, realmGet$dateAttendance.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateAttendanceIndex, rowIndex, false);
    }
    // Returns the index of the reused or new row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. The same instance seen twice is skipped through the cache. Two
   * different objects with the same id both write to one row, and the later one wins. For example,
   * objects A and B both with id 9 leave B's values in row 9.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Assessment.class);
    long tableNativePtr = table.getNativePtr();
    AssessmentColumnInfo columnInfo = (AssessmentColumnInfo) realm.getSchema().getColumnInfo(Assessment.class);
    long pkColumnIndex = columnInfo.idIndex;
    Assessment object = null;
    while (objects.hasNext()) {
      object = (Assessment) objects.next();
      // A cached object has already been written in this operation, so it is skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      // An object already in this file only records its index; its row is not rewritten.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
      }
      // With no match a new keyed row is created; otherwise the found row is overwritten below.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$id());
      }
      // Cached before the field writes, keyed by the source object.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$filterHash(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentId(), false);
      String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentFirstName();
      if (realmGet$studentFirstName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
      } else {
        // Null clears the cell, so a reused row does not keep a stale value.
        Table.nativeSetNull(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, false);
      }
      String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$studentLastName();
      if (realmGet$studentLastName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, false);
      }
      String realmGet$subject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$subject();
      if (realmGet$subject != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$type(), false);
      String realmGet$theme = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$theme();
      if (realmGet$theme != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.themeIndex, rowIndex, realmGet$theme, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.themeIndex, rowIndex, false);
      }
      String realmGet$assessmentValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentValue();
      if (realmGet$assessmentValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assessmentValueIndex, rowIndex, realmGet$assessmentValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.assessmentValueIndex, rowIndex, false);
      }
      String realmGet$attendanceValue = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$attendanceValue();
      if (realmGet$attendanceValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attendanceValueIndex, rowIndex, realmGet$attendanceValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.attendanceValueIndex, rowIndex, false);
      }
      String realmGet$assessmentType = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentType();
      if (realmGet$assessmentType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assessmentTypeIndex, rowIndex, realmGet$assessmentType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.assessmentTypeIndex, rowIndex, false);
      }
      String realmGet$assessmentColor = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$assessmentColor();
      if (realmGet$assessmentColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assessmentColorIndex, rowIndex, realmGet$assessmentColor, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.assessmentColorIndex, rowIndex, false);
      }
      java.util.Date realmGet$dateSubject = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateSubject();
      if (realmGet$dateSubject != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSubjectIndex, rowIndex, realmGet$dateSubject.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateSubjectIndex, rowIndex, false);
      }
      java.util.Date realmGet$dateAssessment = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAssessment();
      if (realmGet$dateAssessment != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssessmentIndex, rowIndex, realmGet$dateAssessment.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateAssessmentIndex, rowIndex, false);
      }
      java.util.Date realmGet$dateAttendance = ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) object).realmGet$dateAttendance();
      if (realmGet$dateAttendance != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAttendanceIndex, rowIndex, realmGet$dateAttendance.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateAttendanceIndex, rowIndex, false);
      }
    }
  }

  /**
   * Copies a managed Assessment into a new unmanaged instance, reading every field through the
   * proxy getters. It returns null for a null source or when currentDepth exceeds maxDepth. The
   * cache keyed by source keeps one copy per source and records the shallowest depth at which that
   * source was reached.
   */
  public static Assessment createDetachedCopy(Assessment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0, a call at depth 0 copies the object, while a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Assessment unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Assessment();
      // The copy is cached before its fields are filled, together with the depth at which it was
      // first reached.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy unless it was reached at a deeper level before
      if (currentDepth >= cachedObject.minDepth) {
        return (Assessment) cachedObject.object;
      }
      unmanagedObject = (Assessment) cachedObject.object;
      // A visit at a shallower depth lowers minDepth and refills the same instance. For example, a
      // copy made at depth 2 and reached again at depth 1 is rewritten and now records depth 1.
      cachedObject.minDepth = currentDepth;
    }
    // Both views use the accessor interface, so the getters here hit the database while the
    // setters fill the plain copy.
    lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface unmanagedCopy = (lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) unmanagedObject;
    lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface realmSource = (lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) realmObject;
    // unmanagedObject is a plain Assessment, not a proxy, so the primary-key setter of this class
    // is not called here.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$filterHash(realmSource.realmGet$filterHash());
    unmanagedCopy.realmSet$studentId(realmSource.realmGet$studentId());
    unmanagedCopy.realmSet$studentFirstName(realmSource.realmGet$studentFirstName());
    unmanagedCopy.realmSet$studentLastName(realmSource.realmGet$studentLastName());
    unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());
    unmanagedCopy.realmSet$theme(realmSource.realmGet$theme());
    unmanagedCopy.realmSet$assessmentValue(realmSource.realmGet$assessmentValue());
    unmanagedCopy.realmSet$attendanceValue(realmSource.realmGet$attendanceValue());
    unmanagedCopy.realmSet$assessmentType(realmSource.realmGet$assessmentType());
    unmanagedCopy.realmSet$assessmentColor(realmSource.realmGet$assessmentColor());
    unmanagedCopy.realmSet$dateSubject(realmSource.realmGet$dateSubject());
    unmanagedCopy.realmSet$dateAssessment(realmSource.realmGet$dateAssessment());
    unmanagedCopy.realmSet$dateAttendance(realmSource.realmGet$dateAttendance());

    // The same instance also stays in the cache for later lookups.
    return unmanagedObject;
  }

  /**
   * Overwrites every column of an existing row with values from newObject, id included, through a
   * single builder call, and returns the proxy it was given. It does not consult the cache;
   * copyOrUpdate has already cached realmObject.
   */
  static Assessment update(Realm realm, AssessmentColumnInfo columnInfo, Assessment realmObject, Assessment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A fresh builder is made for each update, sized from the column map and given the caller's
    // flags.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Assessment.class), columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$id());
    // All values come from newObject; nothing is read from realmObject.
    builder.addInteger(columnInfo.filterHashIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$filterHash());
    builder.addInteger(columnInfo.studentIdIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$studentId());
    builder.addString(columnInfo.studentFirstNameIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$studentFirstName());
    builder.addString(columnInfo.studentLastNameIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$studentLastName());
    builder.addString(columnInfo.subjectIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$subject());
    builder.addInteger(columnInfo.typeIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$type());
    builder.addString(columnInfo.themeIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$theme());
    builder.addString(columnInfo.assessmentValueIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$assessmentValue());
    builder.addString(columnInfo.attendanceValueIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$attendanceValue());
    builder.addString(columnInfo.assessmentTypeIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$assessmentType());
    builder.addString(columnInfo.assessmentColorIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$assessmentColor());
    builder.addDate(columnInfo.dateSubjectIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$dateSubject());
    builder.addDate(columnInfo.dateAssessmentIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject) .realmGet$dateAssessment());
    builder.addDate(columnInfo.dateAttendanceIndex, ((lt_bradavo_tamo_models_realm_AssessmentRealmProxyInterface) newObject).realmGet$dateAttendance());

    // realmObject is never passed to the builder, so the row to overwrite is identified by the id
    // value added first.
    builder.updateExistingObject();
    // Returns the existing proxy, which now reflects the new values because its getters read the
    // row.
    return realmObject;
  }

  /**
   * Renders each field as a {name:value} pair inside "Assessment = proxy[...]", for example
   * "{id:5},{filterHash:0},...". Null strings and dates print as null.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first because each getter validates the Realm and would fail on an invalid object;
    // such an object prints "Invalid object" instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Assessment = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{filterHash:");
    stringBuilder.append(realmGet$filterHash());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{studentId:");
    stringBuilder.append(realmGet$studentId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{studentFirstName:");
    // The getter runs twice, once for the null test and once to append, so each read goes to the
    // row again.
    stringBuilder.append(realmGet$studentFirstName() != null ? realmGet$studentFirstName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{studentLastName:");
    stringBuilder.append(realmGet$studentLastName() != null ? realmGet$studentLastName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subject:");
    stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{theme:");
    stringBuilder.append(realmGet$theme() != null ? realmGet$theme() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{assessmentValue:");
    stringBuilder.append(realmGet$assessmentValue() != null ? realmGet$assessmentValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{attendanceValue:");
    stringBuilder.append(realmGet$attendanceValue() != null ? realmGet$attendanceValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{assessmentType:");
    stringBuilder.append(realmGet$assessmentType() != null ? realmGet$assessmentType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{assessmentColor:");
    stringBuilder.append(realmGet$assessmentColor() != null ? realmGet$assessmentColor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateSubject:");
    // A Date is appended through its own toString.
    stringBuilder.append(realmGet$dateSubject() != null ? realmGet$dateSubject() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateAssessment:");
    stringBuilder.append(realmGet$dateAssessment() != null ? realmGet$dateAssessment() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateAttendance:");
    stringBuilder.append(realmGet$dateAttendance() != null ? realmGet$dateAttendance() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * The hash is built from the Realm path, table name and row index, the same values equals
   * compares. Field values do not take part, so two proxies for the same row hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts at 17 and folds in each part times 31; a null path or table name adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded to an int by XOR-ing its two halves; for index 5 this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they have the same class, Realm path, table name and row index. An
   * unmanaged Assessment never equals a proxy, because getClass differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof, so only proxies of exactly this class compare by row.
    if (o == null || getClass() != o.getClass()) return false;
    lt_bradavo_tamo_models_realm_AssessmentRealmProxy aAssessment = (lt_bradavo_tamo_models_realm_AssessmentRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aAssessment.proxyState.getRealm$realm().getPath();
    // Two null paths count as equal, and a null path never equals a non-null one.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aAssessment.proxyState.getRow$realm().getTable().getName();
    // Table names are compared with the same null rule as paths.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The last check is row position; different rows of the same table are unequal even if all
    // their fields match.
    if (proxyState.getRow$realm().getIndex() != aAssessment.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
