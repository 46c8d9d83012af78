/*
 * Maps the Notification model onto one row of a Realm table and moves Notification data between
 * plain objects, JSON, and stored rows. A managed proxy reads and writes each field directly on
 * its row, using the column indexes held in NotificationColumnInfo. The static helpers create,
 * copy, insert, update or detach Notification objects. Before a proxy is constructed, the
 * thread-local BaseRealm.objectContext is filled with a realm, a row and column info, so that
 * realm$injectObjectContext can bind the new proxy to that row. feedId is the primary key, and it
 * decides whether a row is found or created. The params link is always handed to the
 * NotificationData proxy along with the same cache map.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.bradavo.tamo.models.realm.Notification;
import lt.bradavo.tamo.models.realm.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that a proxy can stand wherever a Notification is expected. Each
 * instance is bound to exactly one row through proxyState.
 */
public class lt_bradavo_tamo_models_realm_NotificationRealmProxy extends lt.bradavo.tamo.models.realm.Notification
    implements RealmObjectProxy, lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface {

    /**
     * Holds the column index of each persisted field. The indexes are looked up by name in the
     * live schema, so the accessors never depend on column order. maxColumnIndexValue sizes the
     * OsObjectBuilder that copy and update use.
     */
    static final class NotificationColumnInfo extends ColumnInfo {
        long feedIdIndex;
        long eventIdIndex;
        long operationIndex;
        long formattedDateIndex;
        long formattedDateTimeIndex;
        long paramsIndex;
        long maxColumnIndexValue;

        NotificationColumnInfo(OsSchemaInfo schemaInfo) {
            // Six matches the six persisted fields registered below and in
            // createExpectedObjectSchemaInfo. These places must change together.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Notification");
            this.feedIdIndex = addColumnDetails("feedId", "feedId", objectSchemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.operationIndex = addColumnDetails("operation", "operation", objectSchemaInfo);
            this.formattedDateIndex = addColumnDetails("formattedDate", "formattedDate", objectSchemaInfo);
            this.formattedDateTimeIndex = addColumnDetails("formattedDateTime", "formattedDateTime", objectSchemaInfo);
            this.paramsIndex = addColumnDetails("params", "params", objectSchemaInfo);
            // Stored so that OsObjectBuilder can size its value buffer for this table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The parent constructor copies shared details, and copy(src, this)
         * then fills in the seven index fields.
         */
        NotificationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NotificationColumnInfo(this, mutable);
        }

        /**
         * Every index field must be copied here. A field added to the class but left out of this
         * method would keep its default of 0 in copies, and accessors would then read column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationColumnInfo src = (NotificationColumnInfo) rawSrc;
            final NotificationColumnInfo dst = (NotificationColumnInfo) rawDst;
            dst.feedIdIndex = src.feedIdIndex;
            dst.eventIdIndex = src.eventIdIndex;
            dst.operationIndex = src.operationIndex;
            dst.formattedDateIndex = src.formattedDateIndex;
            dst.formattedDateTimeIndex = src.formattedDateTimeIndex;
            dst.paramsIndex = src.paramsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance,
     * so callers see one fixed description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor reads column indexes from it.
     */
    private NotificationColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the construction flag, acceptDefaultValue and excludeFields for
     * this proxy. It too is null until realm$injectObjectContext runs.
     */
    private ProxyState<lt.bradavo.tamo.models.realm.Notification> proxyState;

    /**
     * Marks construction as finished. From then on, setters write to the row directly and
     * realmSet$feedId throws. The body dereferences proxyState, so realm$injectObjectContext must
     * already have assigned it from the filled objectContext.
     */
    lt_bradavo_tamo_models_realm_NotificationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so an already bound proxy keeps its row even if the
        // thread-local context has changed since.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. Callers such as newProxyInstance and copyOrUpdate fill it
        // just before they construct a proxy and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<lt.bradavo.tamo.models.realm.Notification>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write their values
        // or ignore them. excludeFields lists fields those setters must skip; only realmSet$params
        // checks that list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$feedId() {
        // Checks the realm before touching the row, as every accessor does.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.feedIdIndex);
    }

    @Override
    public void realmSet$feedId(long value) {
        // Calls during construction are silently dropped because the key was fixed when the row
        // was created. Once construction ends, every call reaches the throw below. Unmanaged
        // Notification objects use the model's own setter instead of this one.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'feedId' cannot be changed after object was created.
        throw new RealmException("Primary key field 'feedId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast keeps only its low 32 bits. For
        // example, a stored value of 4294967298 reads back as 2. Values written through
        // realmSet$eventId always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdIndex);
    }

    @Override
    public void realmSet$eventId(int value) {
        // While under construction, the value is written only when the context accepted default
        // values. Otherwise the row keeps whatever value it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks the write as a default value. A write after construction,
            // further down, uses the plain row setter without that flag.
            row.getTable().setLong(columnInfo.eventIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIdIndex, value);
    }

    @Override
    public int realmGet$operation() {
        proxyState.getRealm$realm().checkIfValid();
        // Same 64-bit to int narrowing as realmGet$eventId.
        return (int) proxyState.getRow$realm().getLong(columnInfo.operationIndex);
    }

    @Override
    public void realmSet$operation(int value) {
        // Same construction rules as realmSet$eventId: write as a default only if defaults are
        // accepted, and drop the value otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.operationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.operationIndex, value);
    }

    @Override
    public Date realmGet$formattedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is nullable, so it is checked for null first and null is returned
        // instead of reading a date.
        if (proxyState.getRow$realm().isNull(columnInfo.formattedDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.formattedDateIndex);
    }

    @Override
    public void realmSet$formattedDate(Date value) {
        // While under construction, a null clears the column and any other value is written as a
        // default. Both writes happen only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.formattedDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null goes through setNull because setDate is only used for real dates.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.formattedDateIndex, value);
    }

    @Override
    public Date realmGet$formattedDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable like formattedDate; an empty column reads as null.
        if (proxyState.getRow$realm().isNull(columnInfo.formattedDateTimeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.formattedDateTimeIndex);
    }

    @Override
    public void realmSet$formattedDateTime(Date value) {
        // Follows the same construction and null rules as realmSet$formattedDate.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.formattedDateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedDateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.formattedDateTimeIndex, value);
    }

    @Override
    public NotificationData realmGet$params() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null. Otherwise the linked row index is turned into a
        // NotificationData proxy from the same realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.paramsIndex)) {
            return null;
        }
        // False and the empty list mean the returned proxy ignores construction-time defaults and
        // excludes no fields.
        return proxyState.getRealm$realm().get(NotificationData.class, proxyState.getRow$realm().getLink(columnInfo.paramsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$params(NotificationData value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, a link is set only when defaults are accepted and params
            // is not excluded.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts params in excludeFields whenever its JSON carries
            // that key. The link is then set from the JSON after construction, not here.
            if (proxyState.getExcludeFields$realm().contains("params")) {
                return;
            }
            // An unmanaged NotificationData is first copied into this realm so that a row exists
            // to link to. A managed one is linked as it is.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.paramsIndex);
                return;
            }
            // The value is checked before its row index is read and stored as the link target.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.paramsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction, an unmanaged value is not copied here; checkValidObject decides
        // whether it may be linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.paramsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.paramsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the table name, six persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Notification", 6, 0);
        // The boolean flags are primary key, indexed and required. feedId is all three; eventId
        // and operation are only required; the two dates are optional, so they may be null.
        builder.addPersistedProperty("feedId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("eventId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("operation", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("formattedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("formattedDateTime", RealmFieldType.DATE, false, false, false);
        // The link to a NotificationData row is nullable, and realmGet$params returns null when it
        // is empty.
        builder.addPersistedLinkProperty("params", RealmFieldType.OBJECT, "NotificationData");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the schema actually opened, which may differ in column
     * order from the expected schema.
     */
    public static NotificationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Notification";
    }

    /**
     * The internal table name, the same string used to look up the schema and to build it.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Notification";
    }

    /**
     * With update true, this looks for an existing row by the JSON feedId and reuses it. Otherwise
     * it creates a new row keyed by feedId. It then applies each field present in the JSON, and
     * fields the JSON leaves out keep their current values. Example: {"feedId":5,"eventId":2} with
     * update true and row 5 present changes only eventId to 2.
     */
    public static Notification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity one suffices because params is the only field ever excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        lt.bradavo.tamo.models.realm.Notification obj = null;
        if (update) {
            Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
            NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class);
            long pkColumnIndex = columnInfo.feedIdIndex;
            long rowIndex = -1L;
            // isNull is true both for a JSON null and for a missing key. In either case rowIndex
            // stays -1 and control falls through to the creation path below.
            if (!json.isNull("feedId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("feedId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only long enough to build a proxy bound to the found
                    // row, and finally clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class), false, Collections.<String> emptyList());
                    obj = new io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding params keeps the construction-time setter from touching the link. It is
            // set afterwards from the JSON value.
            if (json.has("params")) {
                excludeFields.add("params");
            }
            // A JSON object without feedId cannot make a new row and ends at the exception below.
            // An explicit null passes a null key to createObjectInternal, and a number passes that
            // number.
            if (json.has("feedId")) {
                if (json.isNull("feedId")) {
                    obj = (io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy) realm.createObjectInternal(lt.bradavo.tamo.models.realm.Notification.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy) realm.createObjectInternal(lt.bradavo.tamo.models.realm.Notification.class, json.getLong("feedId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'feedId'.");
            }
        }
        // A required int that is present but null throws. A missing key leaves the field
        // untouched.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$eventId((int) json.getInt("eventId"));
            }
        }
        if (json.has("operation")) {
            if (json.isNull("operation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'operation' to null.");
            } else {
                ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$operation((int) json.getInt("operation"));
            }
        }
        // A null date clears the field. Otherwise the value may be a string, parsed by
        // JsonUtils.stringToDate, or a number read as milliseconds since the epoch; for example,
        // 86400000 becomes one day after the epoch.
        if (json.has("formattedDate")) {
            if (json.isNull("formattedDate")) {
                ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDate(null);
            } else {
                Object timestamp = json.get("formattedDate");
                if (timestamp instanceof String) {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDate(new Date(json.getLong("formattedDate")));
                }
            }
        }
        if (json.has("formattedDateTime")) {
            if (json.isNull("formattedDateTime")) {
                ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDateTime(null);
            } else {
                Object timestamp = json.get("formattedDateTime");
                if (timestamp instanceof String) {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDateTime(new Date(json.getLong("formattedDateTime")));
                }
            }
        }
        if (json.has("params")) {
            if (json.isNull("params")) {
                ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$params(null);
            } else {
                // The nested params object is created or updated with the same update flag, then
                // linked to this Notification.
                lt.bradavo.tamo.models.realm.NotificationData paramsObj = lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("params"), update);
                ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$params(paramsObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Notification and only then copies it into the realm.
     * Nothing is stored until the whole object has been read and feedId seen. Names it does not
     * know are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Notification createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final lt.bradavo.tamo.models.realm.Notification obj = new lt.bradavo.tamo.models.realm.Notification();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("feedId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, for feedId and for the other two
                    // required fields.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feedId' to null.");
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$feedId((long) reader.nextLong());
                }
                // Recorded so that the check after endObject can reject objects that have no key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$eventId((int) reader.nextInt());
                }
            } else if (name.equals("operation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'operation' to null.");
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$operation((int) reader.nextInt());
                }
            } else if (name.equals("formattedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only non-negative numbers are stored as dates. For example, -5 leaves the
                    // field unset, while 0 becomes the epoch itself.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDate(new Date(timestamp));
                    }
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("formattedDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as formattedDate: a negative number leaves the field unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDateTime(new Date(timestamp));
                    }
                } else {
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$formattedDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("params")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$params(null);
                } else {
                    // The nested object is read from the same reader, which must be positioned at
                    // the params value.
                    lt.bradavo.tamo.models.realm.NotificationData paramsObj = lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) obj).realmSet$params(paramsObj);
                }
            } else {
                // Skipping the whole value keeps the reader aligned on the next name, even when
                // the unknown value is an object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'feedId'.");
        }
        // Returns the managed copy that copyToRealm makes, not obj. The params set on obj above
        // goes along in that copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to the given row with this realm's column info; acceptDefaultValue is
     * false and no fields are excluded.
     */
    private static lt_bradavo_tamo_models_realm_NotificationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ensure the proxy picks up the row and column info of this realm while it is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class), false, Collections.<String>emptyList());
        io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy proxyObject = new io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy();
        // Clearing right after construction stops a later proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed Notification for object. If the object is already managed by a realm at
     * the same path and on the same thread, it comes back unchanged; a result cached earlier in
     * the same operation is reused. With update true and a row holding the same feedId, that row
     * is overwritten; otherwise a new row is copied. Example: update true and feedId 7 absent sets
     * canUpdate to false, so copy() creates row 7.
     */
    public static Notification copyOrUpdate(Realm realm, NotificationColumnInfo columnInfo, Notification object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object managed on another
                // thread is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object handled in this operation to its managed result, so
        // objects reached more than once map to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }

        lt.bradavo.tamo.models.realm.Notification realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
            long pkColumnIndex = columnInfo.feedIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy();
                    // Caching before update() runs lets any reference back to this object met
                    // while updating resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy() gets the original update flag and passes it on to params.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's scalar fields, wraps it in a proxy and caches it, then
     * sets the params link. Caching before params means that a path from NotificationData back to
     * this object reuses the new copy instead of copying again.
     */
    public static Notification copy(Realm realm, NotificationColumnInfo columnInfo, Notification newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }

        lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface realmObjectSource = (lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) newObject;
        Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
        // The builder collects every scalar value so that createNewObject can create the row with
        // all of them at once.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.feedIdIndex, realmObjectSource.realmGet$feedId());
        builder.addInteger(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addInteger(columnInfo.operationIndex, realmObjectSource.realmGet$operation());
        builder.addDate(columnInfo.formattedDateIndex, realmObjectSource.realmGet$formattedDate());
        builder.addDate(columnInfo.formattedDateTimeIndex, realmObjectSource.realmGet$formattedDateTime());

        // The new proxy's construction has finished by the time realmSet$params is called below,
        // so the link is written through the normal path.
        io.realm.lt_bradavo_tamo_models_realm_NotificationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        lt.bradavo.tamo.models.realm.NotificationData paramsObj = realmObjectSource.realmGet$params();
        if (paramsObj == null) {
            realmObjectCopy.realmSet$params(null);
        } else {
            // If the linked NotificationData was already copied in this operation, its copy is
            // reused. Otherwise it goes through copyOrUpdate with the same update flag and cache.
            lt.bradavo.tamo.models.realm.NotificationData cachepramsdata = (lt.bradavo.tamo.models.realm.NotificationData) cache.get(paramsObj);
            if (cachepramsdata != null) {
                realmObjectCopy.realmSet$params(cachepramsdata);
            } else {
                realmObjectCopy.realmSet$params(lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.copyOrUpdate(realm, (lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.NotificationDataColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.NotificationData.class), paramsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns the row index. An object already managed in this
     * realm returns its own index and nothing is written. If a row with the same feedId exists,
     * throwDuplicatePrimaryKeyException raises an error. Null dates are skipped because the new
     * row already starts without them.
     */
    public static long insert(Realm realm, Notification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class);
        long pkColumnIndex = columnInfo.feedIdIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt gives -1 when no row holds this key, and then a row is created
            // with the key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before params is inserted, so nested references back to it get this
        // row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$eventId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operationIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$operation(), false);
        java.util.Date realmGet$formattedDate = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDate();
        if (realmGet$formattedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateIndex, rowIndex, realmGet$formattedDate.getTime(), false);
        }
        java.util.Date realmGet$formattedDateTime = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDateTime();
        if (realmGet$formattedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateTimeIndex, rowIndex, realmGet$formattedDateTime.getTime(), false);
        }

        lt.bradavo.tamo.models.realm.NotificationData paramsObj = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$params();
        if (paramsObj != null) {
            // The cache maps objects to row indexes, so a NotificationData shared by several
            // notifications is inserted once and linked from each.
            Long cacheparamsdata = cache.get(paramsObj);
            if (cacheparamsdata == null) {
                cacheparamsdata = lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.insert(realm, paramsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paramsIndex, rowIndex, cacheparamsdata, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that looks up the table and column info once for all objects. Objects
     * already in the cache are skipped, so repeats in the iterator are written once. Objects
     * managed in this realm only record their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class);
        long pkColumnIndex = columnInfo.feedIdIndex;
        lt.bradavo.tamo.models.realm.Notification object = null;
        while (objects.hasNext()) {
            // Every element must be a Notification, or this cast throws.
            object = (lt.bradavo.tamo.models.realm.Notification) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
                } else {
                    // As in single insert, a key that already exists raises the duplicate primary
                    // key error.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$eventId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.operationIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$operation(), false);
                java.util.Date realmGet$formattedDate = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDate();
                if (realmGet$formattedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateIndex, rowIndex, realmGet$formattedDate.getTime(), false);
                }
                java.util.Date realmGet$formattedDateTime = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDateTime();
                if (realmGet$formattedDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateTimeIndex, rowIndex, realmGet$formattedDateTime.getTime(), false);
                }

                lt.bradavo.tamo.models.realm.NotificationData paramsObj = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$params();
                if (paramsObj != null) {
                    Long cacheparamsdata = cache.get(paramsObj);
                    if (cacheparamsdata == null) {
                        cacheparamsdata = lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.insert(realm, paramsObj, cache);
                    }
                    // Links the row to the inserted or cached NotificationData row.
                    table.setLink(columnInfo.paramsIndex, rowIndex, cacheparamsdata, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same feedId is reused instead of rejected. Nulls are
     * therefore written explicitly, since a reused row may hold old values. Example: row 3 has
     * formattedDate set, and writing an object with feedId 3 and a null date clears it. Returns
     * the row index used.
     */
    public static long insertOrUpdate(Realm realm, Notification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class);
        long pkColumnIndex = columnInfo.feedIdIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId();
        if (((Long) primaryKeyValue) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
        }
        if (rowIndex == -1L) {
            // Only an absent key creates a row; a found row is overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$eventId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operationIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$operation(), false);
        java.util.Date realmGet$formattedDate = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDate();
        if (realmGet$formattedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateIndex, rowIndex, realmGet$formattedDate.getTime(), false);
        } else {
            // An explicit null is needed here because the reused row may still hold a date.
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$formattedDateTime = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDateTime();
        if (realmGet$formattedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateTimeIndex, rowIndex, realmGet$formattedDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedDateTimeIndex, rowIndex, false);
        }

        lt.bradavo.tamo.models.realm.NotificationData paramsObj = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$params();
        if (paramsObj != null) {
            Long cacheparamsdata = cache.get(paramsObj);
            if (cacheparamsdata == null) {
                // Nested data uses insertOrUpdate as well, so an existing NotificationData row
                // with the same key is overwritten too.
                cacheparamsdata = lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.insertOrUpdate(realm, paramsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paramsIndex, rowIndex, cacheparamsdata, false);
        } else {
            // Clears any link left from earlier, since a null params must leave the row unlinked.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paramsIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same rules: cache skip, reuse of same-realm objects,
     * reuse of rows by key, explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.Notification.class);
        long pkColumnIndex = columnInfo.feedIdIndex;
        lt.bradavo.tamo.models.realm.Notification object = null;
        while (objects.hasNext()) {
            object = (lt.bradavo.tamo.models.realm.Notification) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId();
                if (((Long) primaryKeyValue) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$feedId());
                }
                // Cached before nested params are written so that back references resolve to this
                // row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$eventId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.operationIndex, rowIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$operation(), false);
                java.util.Date realmGet$formattedDate = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDate();
                if (realmGet$formattedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateIndex, rowIndex, realmGet$formattedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formattedDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$formattedDateTime = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$formattedDateTime();
                if (realmGet$formattedDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.formattedDateTimeIndex, rowIndex, realmGet$formattedDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formattedDateTimeIndex, rowIndex, false);
                }

                lt.bradavo.tamo.models.realm.NotificationData paramsObj = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) object).realmGet$params();
                if (paramsObj != null) {
                    Long cacheparamsdata = cache.get(paramsObj);
                    if (cacheparamsdata == null) {
                        cacheparamsdata = lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.insertOrUpdate(realm, paramsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.paramsIndex, rowIndex, cacheparamsdata, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.paramsIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of realmObject, following links down to maxDepth. Input that is null
     * or deeper than maxDepth gives null. The cache keeps each source's copy together with the
     * shallowest depth it was reached at. Example: with maxDepth 0, params is requested at depth 1
     * and comes back null, so the copy has no params.
     */
    public static lt.bradavo.tamo.models.realm.Notification createDetachedCopy(lt.bradavo.tamo.models.realm.Notification realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        lt.bradavo.tamo.models.realm.Notification unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new lt.bradavo.tamo.models.realm.Notification();
            // Cached before the fields are filled so that a cycle back to this object returns this
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached before at the same or a shallower depth, so that copy already goes at
                // least as deep and is returned as it is.
                return (lt.bradavo.tamo.models.realm.Notification)cachedObject.object;
            }
            // Reached before only at a greater depth, so the same instance is filled again from
            // this shallower depth so that its links can reach further.
            unmanagedObject = (lt.bradavo.tamo.models.realm.Notification) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface unmanagedCopy = (lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) unmanagedObject;
        lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface realmSource = (lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObject;
        // On an unmanaged object this calls the model's own setter, so setting the key here does
        // not throw.
        unmanagedCopy.realmSet$feedId(realmSource.realmGet$feedId());
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$operation(realmSource.realmGet$operation());
        unmanagedCopy.realmSet$formattedDate(realmSource.realmGet$formattedDate());
        unmanagedCopy.realmSet$formattedDateTime(realmSource.realmGet$formattedDateTime());

        // Deep copy of params
        unmanagedCopy.realmSet$params(lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.createDetachedCopy(realmSource.realmGet$params(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, including feedId and
     * the params link, then returns realmObject. Nested NotificationData goes through copyOrUpdate
     * with update true, so an existing nested row is updated as well.
     */
    static lt.bradavo.tamo.models.realm.Notification update(Realm realm, NotificationColumnInfo columnInfo, lt.bradavo.tamo.models.realm.Notification realmObject, lt.bradavo.tamo.models.realm.Notification newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface realmObjectSource = (lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) newObject;
        Table table = realm.getTable(lt.bradavo.tamo.models.realm.Notification.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.feedIdIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObjectSource).realmGet$feedId());
        builder.addInteger(columnInfo.eventIdIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObjectSource).realmGet$eventId());
        builder.addInteger(columnInfo.operationIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObjectSource).realmGet$operation());
        builder.addDate(columnInfo.formattedDateIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObjectSource).realmGet$formattedDate());
        builder.addDate(columnInfo.formattedDateTimeIndex, ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObjectSource).realmGet$formattedDateTime());

        lt.bradavo.tamo.models.realm.NotificationData paramsObj = ((lt_bradavo_tamo_models_realm_NotificationRealmProxyInterface) realmObjectSource).realmGet$params();
        if (paramsObj == null) {
            // A null params adds a null so that the update clears the old link.
            builder.addNull(columnInfo.paramsIndex);
        } else {
            // The cached copy is reused when this NotificationData was already handled in the
            // current operation.
            lt.bradavo.tamo.models.realm.NotificationData cachepramsdata = (lt.bradavo.tamo.models.realm.NotificationData) cache.get(paramsObj);
            if (cachepramsdata != null) {
                builder.addObject(columnInfo.paramsIndex, cachepramsdata);
            } else {
                builder.addObject(columnInfo.paramsIndex, lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.copyOrUpdate(realm, (lt_bradavo_tamo_models_realm_NotificationDataRealmProxy.NotificationDataColumnInfo) realm.getSchema().getColumnInfo(lt.bradavo.tamo.models.realm.NotificationData.class), paramsObj, true, cache, flags));
            }
        }

        // All collected values are applied to the existing row in one step. No new row is created.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row or realm is no longer valid prints "Invalid object" without reading
        // any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Notification =
        // proxy[{feedId:5},{eventId:2},{operation:1},{formattedDate:null},{formattedDateTime:null},{params:null}].
        StringBuilder stringBuilder = new StringBuilder("Notification = proxy[");
        stringBuilder.append("{feedId:");
        stringBuilder.append(realmGet$feedId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operation:");
        stringBuilder.append(realmGet$operation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedDate:");
        stringBuilder.append(realmGet$formattedDate() != null ? realmGet$formattedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedDateTime:");
        stringBuilder.append(realmGet$formattedDateTime() != null ? realmGet$formattedDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{params:");
        // params prints only its type name or null, so printing never walks into linked objects.
        stringBuilder.append(realmGet$params() != null ? "NotificationData" : "null");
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
        // The hash depends on where the row lives (realm path, table name and row index), not on
        // field values. It therefore agrees with equals, but changes if the row index changes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int; for example, index 5 contributes 5 and index
        // 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        lt_bradavo_tamo_models_realm_NotificationRealmProxy aNotification = (lt_bradavo_tamo_models_realm_NotificationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNotification.proxyState.getRealm$realm().getPath();
        // Handles null on both sides. Two null paths count as matching, and a null on one side
        // only counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotification.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNotification.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
