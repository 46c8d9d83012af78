/*
 * Binds the Lesson model to one row of the Lesson table in a Realm database. Each accessor first
 * checks that the owning Realm is still usable, then reads or writes a column of the bound row at
 * an index resolved by LessonColumnInfo. Static helpers bring Lesson data in from a JSONObject or
 * a JsonReader stream, copy objects into the Realm (copyOrUpdate picks copy or update), write rows
 * straight through native table calls (insert and insertOrUpdate), and make unmanaged detached
 * copies down to a depth limit. The files list links to File rows, and each element is handed to
 * the File proxy's matching helper. Callers share caches that map each source object to its
 * result, so an object met twice in one graph is handled once; a thread-local object context must
 * be set before a proxy is constructed and cleared afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.bradavo.tamo.models.realm.File;
import lt.bradavo.tamo.models.realm.Lesson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed Lesson whose getters and setters override the plain model's to go through proxyState's
 * row instead of Java fields; columnInfo, proxyState and the cached files list are per instance,
 * while the static helpers take the Realm and caches as arguments.
 */
public class lt_bradavo_tamo_models_realm_LessonRealmProxy extends Lesson
    implements RealmObjectProxy, lt_bradavo_tamo_models_realm_LessonRealmProxyInterface {

    /**
     * Holds the column position of every Lesson property in the current Realm file, looked up by
     * property name so accessors never assume a column order.
     */
    static final class LessonColumnInfo extends ColumnInfo {
        /**
         * Every index field below is filled by name in the schema constructor and carried over in
         * copy(); leaving one out of either place would leave it at 0 and point its accessors at
         * column 0.
         */
        long idIndex;
        long filterHashIndex;
        long subjectIndex;
        long subjectThemeIndex;
        long subjectIdIndex;
        long studentIdIndex;
        long studentFirstNameIndex;
        long studentLastNameIndex;
        long teacherIndex;
        long homeWorkIndex;
        long classWorkIndex;
        long dateAssignIndex;
        long dateDeadlineIndex;
        long filesIndex;
        /**
         * Highest column index in the Lesson table schema; copy() and update() pass it to
         * OsObjectBuilder as the bound for the columns being filled.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each of the fourteen properties in the "Lesson" object schema; super(14)
         * matches the number of addColumnDetails calls, so adding or removing a property means
         * changing this count, these lookups, copy() and createExpectedObjectSchemaInfo together.
         */
        LessonColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Lesson");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.filterHashIndex = addColumnDetails("filterHash", "filterHash", objectSchemaInfo);
            this.subjectIndex = addColumnDetails("subject", "subject", objectSchemaInfo);
            this.subjectThemeIndex = addColumnDetails("subjectTheme", "subjectTheme", objectSchemaInfo);
            this.subjectIdIndex = addColumnDetails("subjectId", "subjectId", objectSchemaInfo);
            this.studentIdIndex = addColumnDetails("studentId", "studentId", objectSchemaInfo);
            this.studentFirstNameIndex = addColumnDetails("studentFirstName", "studentFirstName", objectSchemaInfo);
            this.studentLastNameIndex = addColumnDetails("studentLastName", "studentLastName", objectSchemaInfo);
            this.teacherIndex = addColumnDetails("teacher", "teacher", objectSchemaInfo);
            this.homeWorkIndex = addColumnDetails("homeWork", "homeWork", objectSchemaInfo);
            this.classWorkIndex = addColumnDetails("classWork", "classWork", objectSchemaInfo);
            this.dateAssignIndex = addColumnDetails("dateAssign", "dateAssign", objectSchemaInfo);
            this.dateDeadlineIndex = addColumnDetails("dateDeadline", "dateDeadline", objectSchemaInfo);
            this.filesIndex = addColumnDetails("files", "files", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor takes the mutability flag
         * and the index values are then copied field by field.
         */
        LessonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new LessonColumnInfo with the same indices and the requested mutability,
            // leaving this instance untouched.
            return new LessonColumnInfo(this, mutable);
        }

        /**
         * Copies every index from src to dst; both casts throw ClassCastException if either
         * argument is another model's ColumnInfo.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LessonColumnInfo src = (LessonColumnInfo) rawSrc;
            final LessonColumnInfo dst = (LessonColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.filterHashIndex = src.filterHashIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.subjectThemeIndex = src.subjectThemeIndex;
            dst.subjectIdIndex = src.subjectIdIndex;
            dst.studentIdIndex = src.studentIdIndex;
            dst.studentFirstNameIndex = src.studentFirstNameIndex;
            dst.studentLastNameIndex = src.studentLastNameIndex;
            dst.teacherIndex = src.teacherIndex;
            dst.homeWorkIndex = src.homeWorkIndex;
            dst.classWorkIndex = src.classWorkIndex;
            dst.dateAssignIndex = src.dateAssignIndex;
            dst.dateDeadlineIndex = src.dateDeadlineIndex;
            dst.filesIndex = src.filesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the expected schema is not rebuilt for each Realm that is opened.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the context's column info; every accessor indexes
     * the row through it.
     */
    private LessonColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<Lesson> proxyState;
    /**
     * Lazily built wrapper over the files link list, created on the first realmGet$files call and
     * reused afterwards.
     */
    private RealmList<File> filesRealmList;

    /**
     * Relies on proxyState having been filled from the thread-local object context before this
     * line runs; each creation site in this class sets that context first and clears it
     * afterwards, and marking construction finished switches the setters from the default-value
     * path to direct row writes.
     */
    lt_bradavo_tamo_models_realm_LessonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance because of the null check; it copies whatever the current
     * thread's object context holds, so calling it while no context is set binds the proxy to that
     * context's contents instead of failing here.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the row and Realm picked up here are the ones the
        // creating call on this thread put there just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LessonColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Lesson>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Accepts a call only while the object is under construction, and even then ignores the value,
     * because the key was already written when the row was created; once constructed, any call,
     * even with the current id, throws RealmException.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // This is primary key, and it can only be changed before Object is actually created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public long realmGet$filterHash() {
        // Reads the required integer column directly; there is no null check because the schema
        // declares filterHash required.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.filterHashIndex);
    }

    /**
     * Under construction the write happens only if the context accepts default values, and goes
     * through the Table with a final true flag marking it as a default; after construction it
     * checks validity and writes straight to the row. The other scalar setters below follow this
     * same two-path shape.
     */
    public void realmSet$filterHash(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.filterHashIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.filterHashIndex, value);
    }

    public String realmGet$subject() {
        // A null cell comes back as a Java null; subject is declared nullable in the schema.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectIndex);
    }

    /**
     * A null value is stored with setNull rather than setString, on both the construction path and
     * the direct path; subject is nullable, so this clears the column.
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

    public String realmGet$subjectTheme() {
        // Returns null for an empty cell, as subjectTheme is nullable.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectThemeIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$subject, targeting the subjectTheme column.
     */
    public void realmSet$subjectTheme(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectThemeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectThemeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectThemeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectThemeIndex, value);
        }
    }

    public String realmGet$subjectId() {
        // subjectId is stored as a nullable string column, not an integer, unlike studentId.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectIdIndex);
    }

    /**
     * Null clears the subjectId column; any other string is stored unchanged.
     */
    public void realmSet$subjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectIdIndex, value);
        }
    }

    public long realmGet$studentId() {
        // Reads the required studentId integer; no null handling is needed because the column
        // can't hold null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.studentIdIndex);
    }

    /**
     * Writes a long with no null branch, matching the required studentId column; when defaults are
     * not accepted during construction the value is dropped.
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

    public String realmGet$studentFirstName() {
        // Nullable string read; null means the column was never set or was cleared.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.studentFirstNameIndex);
    }

    /**
     * Same null-aware write pattern as the other string setters, for studentFirstName.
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

    public String realmGet$studentLastName() {
        // Nullable string read from the studentLastName column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.studentLastNameIndex);
    }

    /**
     * Same null-aware write pattern, for studentLastName.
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

    public String realmGet$teacher() {
        // Nullable string read from the teacher column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teacherIndex);
    }

    /**
     * Same null-aware write pattern, for teacher.
     */
    public void realmSet$teacher(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teacherIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.teacherIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teacherIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.teacherIndex, value);
        }
    }

    public String realmGet$homeWork() {
        // Nullable string read from the homeWork column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homeWorkIndex);
    }

    /**
     * Same null-aware write pattern, for homeWork.
     */
    public void realmSet$homeWork(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeWorkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.homeWorkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeWorkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.homeWorkIndex, value);
        }
    }

    public String realmGet$classWork() {
        // Nullable string read from the classWork column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classWorkIndex);
    }

    /**
     * Same null-aware write pattern, for classWork.
     */
    public void realmSet$classWork(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classWorkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classWorkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classWorkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classWorkIndex, value);
        }
    }

    /**
     * Tests isNull first so an empty timestamp cell comes back as Java null instead of being read
     * through getDate.
     */
    public Date realmGet$dateAssign() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateAssignIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateAssignIndex);
    }

    /**
     * Null goes through setNull and a Date through setDate, on both the construction and the
     * direct path.
     */
    public void realmSet$dateAssign(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateAssignIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateAssignIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateAssignIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateAssignIndex, value);
        }
    }

    /**
     * Same null check before getDate as dateAssign, for the dateDeadline column.
     */
    public Date realmGet$dateDeadline() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateDeadlineIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateDeadlineIndex);
    }

    /**
     * Same null-aware date write as realmSet$dateAssign, for dateDeadline.
     */
    public void realmSet$dateDeadline(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateDeadlineIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateDeadlineIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateDeadlineIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateDeadlineIndex, value);
        }
    }

    /**
     * The first call wraps the row's link list in a RealmList bound to this Realm and stores it,
     * so repeated calls return the same instance; later changes to the underlying list show
     * through it.
     */
    public RealmList<File> realmGet$files() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesIndex);
            filesRealmList = new RealmList<File>(File.class, osList, proxyState.getRealm$realm());
            return filesRealmList;
        }
    }

    /**
     * Replaces the whole files link list. During construction it may skip the call or first turn
     * unmanaged items into managed ones; then it either overwrites slots in place or clears and
     * re-appends, depending on whether the lengths match.
     */
    public void realmSet$files(RealmList<File> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "files" in the excluded list when the JSON
            // carries its own files entry, so this default is skipped and the JSON value is
            // applied afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("files")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<File> original = value;
                value = new RealmList<File>();
                for (File item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // After construction, an unmanaged list is not converted here; its elements reach
        // checkValidObject below as they are.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesIndex);

        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the
        // same row.
        if (value != null && value.size() == osList.size()) {
            // With equal lengths each slot i is pointed at element i's row. For example, a target
            // holding rows [7, 9] and a value holding [9, 7] ends as [9, 7] without ever passing
            // through an empty list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                File linkedObject = value.get(i);
                // Each element goes through checkValidObject before being cast to RealmObjectProxy
                // for its row index, so an element that is not a valid managed object is reported
                // by the proxy state rather than by the cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // For different lengths or a null value the list is emptied first; null therefore
            // leaves an empty link list rather than a missing one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // Elements are appended in input order, so the stored order matches the value list,
            // and a row that appears twice in the value is linked twice.
            for (int i = 0; i < objects; i++) {
                File linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Builder("Lesson", 14, 0) declares fourteen persisted properties and no computed ones. The
     * three booleans are primary key, indexed and required: id is all three; filterHash and
     * studentId are required integers; all strings and both dates are optional; files is a list of
     * links to the File class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Lesson", 14, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("filterHash", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subject", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subjectTheme", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subjectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("studentId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("studentFirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("studentLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("teacher", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("homeWork", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classWork", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dateAssign", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dateDeadline", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("files", RealmFieldType.LIST, "File");
        return builder.build();
    }

    /**
     * Returns the schema built at class load; the same instance is handed to every caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column positions against the given schema; the result depends on the actual Realm
     * file, not on the expected schema above.
     */
    public static LessonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LessonColumnInfo(schemaInfo);
    }

    /**
     * Class name used for the table; it must stay equal to the names used in the schema builder
     * and in LessonColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Lesson";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Lesson";
    }

    /**
     * With update set, an existing row whose id matches the JSON id is reused; otherwise a new row
     * is created from the JSON id. Every other key present in the JSON is then written through the
     * proxy setters, and keys that are absent leave the column as it was.
     */
    @SuppressWarnings("cast")
    public static Lesson createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the single name "files"; it tells object creation which list field the
        // JSON will fill itself.
        final List<String> excludeFields = new ArrayList<String>(1);
        lt_bradavo_tamo_models_realm_LessonRealmProxy obj = null;
        // The update lookup runs only when the caller asks for update; without it the code always
        // tries to create a new row, even when a row with that id exists.
        if (update) {
            Table table = realm.getTable(Lesson.class);
            LessonColumnInfo columnInfo = (LessonColumnInfo) realm.getSchema().getColumnInfo(Lesson.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A missing or null "id" leaves rowIndex at NO_MATCH, so the method falls through to
            // the creation path below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is set only for the constructor call, which reads it
                // through realm$injectObjectContext, and the finally block clears it even if
                // construction throws, so no stale row is left for the next proxy built on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for default values, so setter calls during construction don't
                    // write defaults over the existing row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Lesson.class), false, Collections.<String> emptyList());
                    obj = new lt_bradavo_tamo_models_realm_LessonRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; the new row is created with the JSON id
        // and then filled below.
        if (obj == null) {
            // Excluding files keeps object creation from writing a default list that the JSON
            // value would replace anyway.
            if (json.has("files")) {
                excludeFields.add("files");
            }
            // A present null "id" creates the object with a null primary key, which the store may
            // refuse because id is declared required; a missing key throws
            // IllegalArgumentException before anything is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (lt_bradavo_tamo_models_realm_LessonRealmProxy) realm.createObjectInternal(Lesson.class, null, true, excludeFields);
                } else {
                    // Reads the id with getInt, so a JSON number outside the int range is narrowed
                    // or rejected by JSONObject before the row is created.
                    obj = (lt_bradavo_tamo_models_realm_LessonRealmProxy) realm.createObjectInternal(Lesson.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // filterHash is required, so an explicit null throws IllegalArgumentException after the
        // row already exists; fields set above remain written unless the caller's transaction is
        // cancelled.
        if (json.has("filterHash")) {
            if (json.isNull("filterHash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filterHash' to null.");
            } else {
                obj.realmSet$filterHash((long) json.getLong("filterHash"));
            }
        }
        // Nullable strings follow one rule: absent key means no change, JSON null clears the
        // column, anything else is read with getString and stored.
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                obj.realmSet$subject(null);
            } else {
                obj.realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("subjectTheme")) {
            if (json.isNull("subjectTheme")) {
                obj.realmSet$subjectTheme(null);
            } else {
                obj.realmSet$subjectTheme((String) json.getString("subjectTheme"));
            }
        }
        if (json.has("subjectId")) {
            if (json.isNull("subjectId")) {
                obj.realmSet$subjectId(null);
            } else {
                obj.realmSet$subjectId((String) json.getString("subjectId"));
            }
        }
        // studentId follows the same rule as filterHash: an explicit null throws, a number is
        // stored as a long.
        if (json.has("studentId")) {
            if (json.isNull("studentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
            } else {
                obj.realmSet$studentId((long) json.getLong("studentId"));
            }
        }
        if (json.has("studentFirstName")) {
            if (json.isNull("studentFirstName")) {
                obj.realmSet$studentFirstName(null);
            } else {
                obj.realmSet$studentFirstName((String) json.getString("studentFirstName"));
            }
        }
        if (json.has("studentLastName")) {
            if (json.isNull("studentLastName")) {
                obj.realmSet$studentLastName(null);
            } else {
                obj.realmSet$studentLastName((String) json.getString("studentLastName"));
            }
        }
        if (json.has("teacher")) {
            if (json.isNull("teacher")) {
                obj.realmSet$teacher(null);
            } else {
                obj.realmSet$teacher((String) json.getString("teacher"));
            }
        }
        if (json.has("homeWork")) {
            if (json.isNull("homeWork")) {
                obj.realmSet$homeWork(null);
            } else {
                obj.realmSet$homeWork((String) json.getString("homeWork"));
            }
        }
        if (json.has("classWork")) {
            if (json.isNull("classWork")) {
                obj.realmSet$classWork(null);
            } else {
                obj.realmSet$classWork((String) json.getString("classWork"));
            }
        }
        // A string timestamp is parsed by JsonUtils.stringToDate; anything else is read as epoch
        // milliseconds, so a JSON 1000 becomes new Date(1000), one second after the epoch.
        if (json.has("dateAssign")) {
            if (json.isNull("dateAssign")) {
                obj.realmSet$dateAssign(null);
            } else {
                Object timestamp = json.get("dateAssign");
                if (timestamp instanceof String) {
                    obj.realmSet$dateAssign(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$dateAssign(new Date(json.getLong("dateAssign")));
                }
            }
        }
        // Same string-or-number parsing as dateAssign, for dateDeadline.
        if (json.has("dateDeadline")) {
            if (json.isNull("dateDeadline")) {
                obj.realmSet$dateDeadline(null);
            } else {
                Object timestamp = json.get("dateDeadline");
                if (timestamp instanceof String) {
                    obj.realmSet$dateDeadline(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$dateDeadline(new Date(json.getLong("dateDeadline")));
                }
            }
        }
        // A JSON null clears the list; an array replaces it entirely, with each element created or
        // updated by the File proxy under the same update flag and appended in array order.
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.realmSet$files(null);
            } else {
                // realmGet$files is called again for each add, but it returns the cached wrapper,
                // so all appends go to the same live list.
                obj.realmGet$files().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    File item = lt_bradavo_tamo_models_realm_FileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$files().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject variant, this always creates: the stream is read into an unmanaged
     * Lesson, the primary key's presence is checked only after the whole object is consumed, and
     * the result is handed to copyToRealm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Lesson createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are collected on a plain unmanaged Lesson, so the setters here just store values
        // in memory and nothing touches the Realm until the end.
        Lesson obj = new Lesson();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader's position is past the
                // value when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    obj.realmSet$id((int) reader.nextInt());
                }
                // Only set when a non-null id was read; a stream with no "id" name reaches the
                // check after endObject and throws there.
                jsonHasPrimaryKey = true;
            } else if (name.equals("filterHash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'filterHash' to null.");
                } else {
                    obj.realmSet$filterHash((long) reader.nextLong());
                }
            } else if (name.equals("subject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subject(null);
                } else {
                    obj.realmSet$subject((String) reader.nextString());
                }
            } else if (name.equals("subjectTheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subjectTheme(null);
                } else {
                    obj.realmSet$subjectTheme((String) reader.nextString());
                }
            } else if (name.equals("subjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subjectId(null);
                } else {
                    obj.realmSet$subjectId((String) reader.nextString());
                }
            } else if (name.equals("studentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
                } else {
                    obj.realmSet$studentId((long) reader.nextLong());
                }
            } else if (name.equals("studentFirstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$studentFirstName(null);
                } else {
                    obj.realmSet$studentFirstName((String) reader.nextString());
                }
            } else if (name.equals("studentLastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$studentLastName(null);
                } else {
                    obj.realmSet$studentLastName((String) reader.nextString());
                }
            } else if (name.equals("teacher")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$teacher(null);
                } else {
                    obj.realmSet$teacher((String) reader.nextString());
                }
            } else if (name.equals("homeWork")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$homeWork(null);
                } else {
                    obj.realmSet$homeWork((String) reader.nextString());
                }
            } else if (name.equals("classWork")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$classWork(null);
                } else {
                    obj.realmSet$classWork((String) reader.nextString());
                }
            } else if (name.equals("dateAssign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dateAssign(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$dateAssign(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$dateAssign(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dateDeadline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dateDeadline(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$dateDeadline(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$dateDeadline(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("files")) {
                // A non-null array installs a fresh empty list and appends each File read by the
                // File proxy's createUsingJsonStream, consuming the array brackets around them.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$files(null);
                } else {
                    obj.realmSet$files(new RealmList<File>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        File item = lt_bradavo_tamo_models_realm_FileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$files().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with their whole value, so extra JSON keys don't break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Persists the assembled unmanaged object and returns the managed copy, not the local
        // object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Managed objects from the same Realm file are returned unchanged; objects from another
     * thread's Realm are refused. Otherwise the cache is consulted, and with update set a row with
     * the same id is looked up to choose update over copy.
     */
    public static Lesson copyOrUpdate(Realm realm, LessonColumnInfo columnInfo, Lesson object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Comparing thread ids rejects an object whose Realm lives on another thread
                // before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so there is nothing
                // to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already handled earlier in the same copy operation, as with
        // a Lesson reached twice through links, and its earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Lesson) cachedRealmObject;
        }

        lt_bradavo_tamo_models_realm_LessonRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Lesson.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the existing row by the object's id; if none is found canUpdate turns false
            // and the object is copied as new.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is cached before update runs, so a link back to
                    // this object met during the update resolves to this proxy instead of
                    // recursing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new lt_bradavo_tamo_models_realm_LessonRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the existing row with the object's values; copy builds a new row and
        // passes the original update flag on to the linked Files.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects the scalar columns in an OsObjectBuilder, creates the row in one step, then fills
     * the files list; the cache maps newObject to the new proxy for the rest of the operation.
     */
    public static Lesson copy(Realm realm, LessonColumnInfo columnInfo, Lesson newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached result keeps an object from being copied twice when it is reached
        // again.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Lesson) realmObject;
        }

        Table table = realm.getTable(Lesson.class);
        // The builder is bounded by maxColumnIndexValue and receives the caller's import flags,
        // which are passed on unchanged to the linked Files.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.filterHashIndex, newObject.realmGet$filterHash());
        builder.addString(columnInfo.subjectIndex, newObject.realmGet$subject());
        builder.addString(columnInfo.subjectThemeIndex, newObject.realmGet$subjectTheme());
        builder.addString(columnInfo.subjectIdIndex, newObject.realmGet$subjectId());
        builder.addInteger(columnInfo.studentIdIndex, newObject.realmGet$studentId());
        builder.addString(columnInfo.studentFirstNameIndex, newObject.realmGet$studentFirstName());
        builder.addString(columnInfo.studentLastNameIndex, newObject.realmGet$studentLastName());
        builder.addString(columnInfo.teacherIndex, newObject.realmGet$teacher());
        builder.addString(columnInfo.homeWorkIndex, newObject.realmGet$homeWork());
        builder.addString(columnInfo.classWorkIndex, newObject.realmGet$classWork());
        builder.addDate(columnInfo.dateAssignIndex, newObject.realmGet$dateAssign());
        builder.addDate(columnInfo.dateDeadlineIndex, newObject.realmGet$dateDeadline());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objectgraphs.
        lt_bradavo_tamo_models_realm_LessonRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as created; otherwise the list is cleared
        // and refilled in source order.
        RealmList<File> filesList = newObject.realmGet$files();
        if (filesList != null) {
            RealmList<File> filesRealmList = realmObjectCopy.realmGet$files();
            filesRealmList.clear();
            for (int i = 0; i < filesList.size(); i++) {
                File filesItem = filesList.get(i);
                // Files already copied in this operation are linked through their cached result;
                // the others are handed to the File proxy's copyOrUpdate with the same cache, so
                // shared Files are copied once.
                File cachefiles = (File) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(lt_bradavo_tamo_models_realm_FileRealmProxy.copyOrUpdate(realm, (lt_bradavo_tamo_models_realm_FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(File.class), filesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and the Files it links without creating proxies, and returns its row
     * index. A managed object of the same Realm file returns its own row at once; a new object
     * gets a fresh row, and an id that already exists throws.
     */
    public static long insert(Realm realm, Lesson object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Lesson.class);
        long tableNativePtr = table.getNativePtr();
        LessonColumnInfo columnInfo = (LessonColumnInfo) realm.getSchema().getColumnInfo(Lesson.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed into an Integer, so primaryKeyValue is never null here and the
        // lookup below always runs.
        Integer primaryKeyValue = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
        }
        // No match creates a row with this id; a match ends the call with the duplicate-key
        // exception, which is what separates insert from insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the links are written, so a File linking back to this
        // Lesson finds its row instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false passes the non-default form of the native setter; it is used for every
        // column written here.
        Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$filterHash(), false);
        // Null strings are skipped rather than written as null, so on a fresh row the column keeps
        // the value it was created with.
        String realmGet$subject = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        }
        String realmGet$subjectTheme = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectTheme();
        if (realmGet$subjectTheme != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectThemeIndex, rowIndex, realmGet$subjectTheme, false);
        }
        String realmGet$subjectId = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectId();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, realmGet$subjectId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentId(), false);
        String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentFirstName();
        if (realmGet$studentFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
        }
        String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentLastName();
        if (realmGet$studentLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
        }
        String realmGet$teacher = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$teacher();
        if (realmGet$teacher != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherIndex, rowIndex, realmGet$teacher, false);
        }
        String realmGet$homeWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$homeWork();
        if (realmGet$homeWork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeWorkIndex, rowIndex, realmGet$homeWork, false);
        }
        String realmGet$classWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$classWork();
        if (realmGet$classWork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classWorkIndex, rowIndex, realmGet$classWork, false);
        }
        // Dates are stored as their getTime milliseconds through the timestamp setter; a null date
        // is skipped like a null string.
        java.util.Date realmGet$dateAssign = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateAssign();
        if (realmGet$dateAssign != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssignIndex, rowIndex, realmGet$dateAssign.getTime(), false);
        }
        java.util.Date realmGet$dateDeadline = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateDeadline();
        if (realmGet$dateDeadline != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateDeadlineIndex, rowIndex, realmGet$dateDeadline.getTime(), false);
        }

        // A null list writes nothing; otherwise each File's row index comes from the cache, or
        // from the File proxy's insert, and is appended in list order.
        RealmList<File> filesList = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$files();
        if (filesList != null) {
            OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesIndex);
            for (File filesItem : filesList) {
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = lt_bradavo_tamo_models_realm_FileRealmProxy.insert(realm, filesItem, cache);
                }
                filesOsList.addRow(cacheItemIndexfiles);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key column are resolved once for the whole
     * iterator, and each object goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Lesson.class);
        long tableNativePtr = table.getNativePtr();
        LessonColumnInfo columnInfo = (LessonColumnInfo) realm.getSchema().getColumnInfo(Lesson.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written once; two distinct objects with the same id still trigger
            // the duplicate-key exception.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file only records its existing row index, so
                    // Lessons and Files later in the batch can link to it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
                }
                // As in the single insert, a new id creates a row and an existing id throws, so an
                // id of 5 already stored makes the batch stop at that object.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links are written, so cycles through Files resolve to this
                // row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$filterHash(), false);
                String realmGet$subject = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                }
                String realmGet$subjectTheme = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectTheme();
                if (realmGet$subjectTheme != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectThemeIndex, rowIndex, realmGet$subjectTheme, false);
                }
                String realmGet$subjectId = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectId();
                if (realmGet$subjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, realmGet$subjectId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentId(), false);
                String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentFirstName();
                if (realmGet$studentFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
                }
                String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentLastName();
                if (realmGet$studentLastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
                }
                String realmGet$teacher = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$teacher();
                if (realmGet$teacher != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherIndex, rowIndex, realmGet$teacher, false);
                }
                String realmGet$homeWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$homeWork();
                if (realmGet$homeWork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeWorkIndex, rowIndex, realmGet$homeWork, false);
                }
                String realmGet$classWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$classWork();
                if (realmGet$classWork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classWorkIndex, rowIndex, realmGet$classWork, false);
                }
                java.util.Date realmGet$dateAssign = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateAssign();
                if (realmGet$dateAssign != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssignIndex, rowIndex, realmGet$dateAssign.getTime(), false);
                }
                java.util.Date realmGet$dateDeadline = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateDeadline();
                if (realmGet$dateDeadline != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateDeadlineIndex, rowIndex, realmGet$dateDeadline.getTime(), false);
                }

                // Files are appended in order, reusing cached row indices and inserting unseen
                // Files through the File proxy.
                RealmList<File> filesList = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$files();
                if (filesList != null) {
                    OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesIndex);
                    for (File filesItem : filesList) {
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = lt_bradavo_tamo_models_realm_FileRealmProxy.insert(realm, filesItem, cache);
                        }
                        filesOsList.addRow(cacheItemIndexfiles);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of throwing. Every
     * column is written, nulls included, so values left from the previous version of the row are
     * cleared.
     */
    public static long insertOrUpdate(Realm realm, Lesson object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Lesson.class);
        long tableNativePtr = table.getNativePtr();
        LessonColumnInfo columnInfo = (LessonColumnInfo) realm.getSchema().getColumnInfo(Lesson.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
        }
        // Only an id not yet in the table creates a row; otherwise the found row is reused for the
        // writes that follow.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$filterHash(), false);
        String realmGet$subject = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String realmGet$subjectTheme = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectTheme();
        if (realmGet$subjectTheme != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectThemeIndex, rowIndex, realmGet$subjectTheme, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectThemeIndex, rowIndex, false);
        }
        String realmGet$subjectId = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectId();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, realmGet$subjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentId(), false);
        String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentFirstName();
        if (realmGet$studentFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, false);
        }
        String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentLastName();
        if (realmGet$studentLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, false);
        }
        String realmGet$teacher = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$teacher();
        if (realmGet$teacher != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherIndex, rowIndex, realmGet$teacher, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teacherIndex, rowIndex, false);
        }
        String realmGet$homeWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$homeWork();
        if (realmGet$homeWork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeWorkIndex, rowIndex, realmGet$homeWork, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeWorkIndex, rowIndex, false);
        }
        String realmGet$classWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$classWork();
        if (realmGet$classWork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classWorkIndex, rowIndex, realmGet$classWork, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classWorkIndex, rowIndex, false);
        }
        java.util.Date realmGet$dateAssign = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateAssign();
        if (realmGet$dateAssign != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssignIndex, rowIndex, realmGet$dateAssign.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAssignIndex, rowIndex, false);
        }
        java.util.Date realmGet$dateDeadline = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateDeadline();
        if (realmGet$dateDeadline != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateDeadlineIndex, rowIndex, realmGet$dateDeadline.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateDeadlineIndex, rowIndex, false);
        }

        // The link list is opened on the target row first, so its current length can be compared
        // with the source list.
        OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesIndex);
        RealmList<File> filesList = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$files();
        // If the lengths match, each slot is overwritten in place; for example an old list [3, 4]
        // and a source whose Files map to rows [4, 3] ends as [4, 3].
        if (filesList != null && filesList.size() == filesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong
            // if we are copying from one version to another
            int objectCount = filesList.size();
            for (int i = 0; i < objectCount; i++) {
                File filesItem = filesList.get(i);
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    // Files not yet seen in this operation go through the File proxy's
                    // insertOrUpdate, so an existing File row is updated rather than duplicated.
                    cacheItemIndexfiles = lt_bradavo_tamo_models_realm_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                }
                filesOsList.setRow(i, cacheItemIndexfiles);
            }
        } else {
            // Different lengths or a null source empty the list first, so a null files field
            // leaves the row with an empty list.
            filesOsList.removeAll();
            if (filesList != null) {
                for (File filesItem : filesList) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = lt_bradavo_tamo_models_realm_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: lookups are resolved once, cached objects are skipped, and
     * each remaining object is written as in the single-object version, with existing ids
     * overwritten instead of rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Lesson.class);
        long tableNativePtr = table.getNativePtr();
        LessonColumnInfo columnInfo = (LessonColumnInfo) realm.getSchema().getColumnInfo(Lesson.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm file is only recorded in the cache, not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
                }
                // Two distinct objects with the same id in one batch both write to the same row,
                // and the later one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$id());
                }
                // Caching happens before the link writes so Files pointing back at this Lesson
                // reuse the row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.filterHashIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$filterHash(), false);
                String realmGet$subject = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
                }
                String realmGet$subjectTheme = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectTheme();
                if (realmGet$subjectTheme != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectThemeIndex, rowIndex, realmGet$subjectTheme, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectThemeIndex, rowIndex, false);
                }
                String realmGet$subjectId = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$subjectId();
                if (realmGet$subjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, realmGet$subjectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentId(), false);
                String realmGet$studentFirstName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentFirstName();
                if (realmGet$studentFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, realmGet$studentFirstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentFirstNameIndex, rowIndex, false);
                }
                String realmGet$studentLastName = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$studentLastName();
                if (realmGet$studentLastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, realmGet$studentLastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentLastNameIndex, rowIndex, false);
                }
                String realmGet$teacher = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$teacher();
                if (realmGet$teacher != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherIndex, rowIndex, realmGet$teacher, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teacherIndex, rowIndex, false);
                }
                String realmGet$homeWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$homeWork();
                if (realmGet$homeWork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeWorkIndex, rowIndex, realmGet$homeWork, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeWorkIndex, rowIndex, false);
                }
                String realmGet$classWork = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$classWork();
                if (realmGet$classWork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classWorkIndex, rowIndex, realmGet$classWork, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classWorkIndex, rowIndex, false);
                }
                java.util.Date realmGet$dateAssign = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateAssign();
                if (realmGet$dateAssign != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAssignIndex, rowIndex, realmGet$dateAssign.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateAssignIndex, rowIndex, false);
                }
                java.util.Date realmGet$dateDeadline = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$dateDeadline();
                if (realmGet$dateDeadline != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateDeadlineIndex, rowIndex, realmGet$dateDeadline.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateDeadlineIndex, rowIndex, false);
                }

                OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesIndex);
                RealmList<File> filesList = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) object).realmGet$files();
                // Same equal-length overwrite, or clear and append, as the single-object version.
                if (filesList != null && filesList.size() == filesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong
                    // if we are copying from one version to another
                    int objectCount = filesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        File filesItem = filesList.get(i);
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = lt_bradavo_tamo_models_realm_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                        }
                        filesOsList.setRow(i, cacheItemIndexfiles);
                    }
                } else {
                    filesOsList.removeAll();
                    if (filesList != null) {
                        for (File filesItem : filesList) {
                            Long cacheItemIndexfiles = cache.get(filesItem);
                            if (cacheItemIndexfiles == null) {
                                cacheItemIndexfiles = lt_bradavo_tamo_models_realm_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                            }
                            filesOsList.addRow(cacheItemIndexfiles);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns an unmanaged Lesson holding the scalar values, and copies the files list only while
     * currentDepth is below maxDepth. A null object or a depth past maxDepth yields null, and the
     * cache maps each managed object to its copy and the smallest depth it was filled at.
     */
    public static Lesson createDetachedCopy(Lesson realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Lesson unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Lesson();
            // A new copy is cached before its fields are filled, so a cycle that returns to this
            // object gets this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was reached at a greater depth than now.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy filled at the same or a smaller depth already has at least as many levels
                // of links, so it is returned as is.
                return (Lesson) cachedObject.object;
            }
            // Reached at a smaller depth than before, for example depth 1 after an earlier fill at
            // depth 2, so the same instance is refilled and minDepth lowered so its links can be
            // copied one level further.
            unmanagedObject = (Lesson) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // These setters run on a plain Lesson, so they store Java fields; reading each value
        // through realmObject's getter is what detaches it from the Realm.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$filterHash(realmObject.realmGet$filterHash());
        unmanagedObject.realmSet$subject(realmObject.realmGet$subject());
        unmanagedObject.realmSet$subjectTheme(realmObject.realmGet$subjectTheme());
        unmanagedObject.realmSet$subjectId(realmObject.realmGet$subjectId());
        unmanagedObject.realmSet$studentId(realmObject.realmGet$studentId());
        unmanagedObject.realmSet$studentFirstName(realmObject.realmGet$studentFirstName());
        unmanagedObject.realmSet$studentLastName(realmObject.realmGet$studentLastName());
        unmanagedObject.realmSet$teacher(realmObject.realmGet$teacher());
        unmanagedObject.realmSet$homeWork(realmObject.realmGet$homeWork());
        unmanagedObject.realmSet$classWork(realmObject.realmGet$classWork());
        unmanagedObject.realmSet$dateAssign(realmObject.realmGet$dateAssign());
        unmanagedObject.realmSet$dateDeadline(realmObject.realmGet$dateDeadline());

        // Linked files are only copied while below the maximum depth
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty; with maxDepth 0 a
            // Lesson comes back with null files.
            unmanagedObject.realmSet$files(null);
        } else {
            RealmList<File> managedfilesList = realmObject.realmGet$files();
            RealmList<File> unmanagedfilesList = new RealmList<File>();
            // The empty list is installed before it is filled, so a cycle reaching this Lesson
            // again during the loop sees the same list instance.
            unmanagedObject.realmSet$files(unmanagedfilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                // Each File is copied at the next depth with the shared cache; with maxDepth 1 a
                // Lesson at depth 0 gets its Files copied at depth 1, the limit.
                File item = lt_bradavo_tamo_models_realm_FileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Sets the thread-local context to the given row, constructs the proxy so it binds to that
     * row, then clears the context; copy() calls it right after OsObjectBuilder creates the row.
     */
    private static lt_bradavo_tamo_models_realm_LessonRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values and no excluded fields means the constructor writes
        // nothing to the freshly built row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Lesson.class), false, Collections.<String>emptyList());
        lt_bradavo_tamo_models_realm_LessonRealmProxy obj = new lt_bradavo_tamo_models_realm_LessonRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes every scalar from newObject, and the files list, into the existing row of realmObject
     * in one updateExistingObject call; realmObject itself is returned, still bound to that row.
     */
    static Lesson update(Realm realm, LessonColumnInfo columnInfo, Lesson realmObject, Lesson newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Lesson.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.filterHashIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$filterHash());
        builder.addString(columnInfo.subjectIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$subject());
        builder.addString(columnInfo.subjectThemeIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$subjectTheme());
        builder.addString(columnInfo.subjectIdIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$subjectId());
        builder.addInteger(columnInfo.studentIdIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$studentId());
        builder.addString(columnInfo.studentFirstNameIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$studentFirstName());
        builder.addString(columnInfo.studentLastNameIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$studentLastName());
        builder.addString(columnInfo.teacherIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$teacher());
        builder.addString(columnInfo.homeWorkIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$homeWork());
        builder.addString(columnInfo.classWorkIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$classWork());
        builder.addDate(columnInfo.dateAssignIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$dateAssign());
        builder.addDate(columnInfo.dateDeadlineIndex, ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$dateDeadline());

        RealmList<File> filesList = ((lt_bradavo_tamo_models_realm_LessonRealmProxyInterface) newObject).realmGet$files();
        // Each File is taken from the cache or passed to the File proxy's copyOrUpdate with update
        // forced true, so linked Files with known ids are updated rather than duplicated.
        if (filesList != null) {
            RealmList<File> filesRealmList = new RealmList<File>();
            for (int i = 0; i < filesList.size(); i++) {
                File filesItem = filesList.get(i);
                File cachefiles = (File) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(lt_bradavo_tamo_models_realm_FileRealmProxy.copyOrUpdate(realm, (lt_bradavo_tamo_models_realm_FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(File.class), filesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filesIndex, filesRealmList);
        } else {
            // A null source list is written as an empty list, clearing the row's existing links.
            builder.addObjectList(columnInfo.filesIndex, new RealmList<File>());
        }

        // All collected values are applied to the existing row in one step; nothing above touches
        // the row before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A Lesson with id 5 and two Files prints as "Lesson =
        // proxy[{id:5},{filterHash:...},...,{files:RealmList<File>[2]}]"; null strings and dates
        // print as "null", and the list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("Lesson = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterHash:");
        stringBuilder.append(realmGet$filterHash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectTheme:");
        stringBuilder.append(realmGet$subjectTheme() != null ? realmGet$subjectTheme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectId:");
        stringBuilder.append(realmGet$subjectId() != null ? realmGet$subjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentId:");
        stringBuilder.append(realmGet$studentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentFirstName:");
        stringBuilder.append(realmGet$studentFirstName() != null ? realmGet$studentFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentLastName:");
        stringBuilder.append(realmGet$studentLastName() != null ? realmGet$studentLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacher:");
        stringBuilder.append(realmGet$teacher() != null ? realmGet$teacher() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeWork:");
        stringBuilder.append(realmGet$homeWork() != null ? realmGet$homeWork() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classWork:");
        stringBuilder.append(realmGet$classWork() != null ? realmGet$classWork() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateAssign:");
        // Non-null dates are appended through Date.toString, so the text depends on the default
        // time zone.
        stringBuilder.append(realmGet$dateAssign() != null ? realmGet$dateAssign() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateDeadline:");
        stringBuilder.append(realmGet$dateDeadline() != null ? realmGet$dateDeadline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<File>[").append(realmGet$files().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Reads the Realm and row without checkIfValid, unlike the field getters.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain unmanaged Lesson is never equal to a proxy, because the classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        lt_bradavo_tamo_models_realm_LessonRealmProxy aLesson = (lt_bradavo_tamo_models_realm_LessonRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLesson.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLesson.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but different row indices means different rows, so the objects are
        // unequal even if all their fields match.
        if (proxyState.getRow$realm().getIndex() != aLesson.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
