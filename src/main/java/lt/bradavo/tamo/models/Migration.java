/*
 * Upgrades a stored Realm database schema step by step, from the version it was saved with up to
 * the latest layout, by editing classes by name through the dynamic schema. Each numbered step
 * adds fields or classes. A few steps drop a class and build it again, which throws away the rows
 * it held. Steps run in rising order by falling through the switch, so a later step can use
 * classes an earlier step made. Each change sits inside a contains check, so a step skips a class
 * that is missing, or one that is already present.
 */
package lt.bradavo.tamo.models;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

import lt.bradavo.tamo.helpers.AppPreferences;

/**
 * Implements Realm's migration hook; the steps work only on the schema passed in and never touch
 * the app's model classes, so they name every class and field by string.
 */
public class Migration implements RealmMigration {
    AppPreferences prefs;

    /**
     * Only oldVersion chooses where to start; newVersion is not read, so every step from
     * oldVersion up to the last one runs. All edits go to the same schema, so each step sees what
     * the earlier ones did.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Cases fall through so that every step after the stored version is applied
        switch ((int)oldVersion) {
            // Example: a database stored at version 18 enters at case 18, runs steps 18, 19 and
            // 20, then hits the break; a stored version of 21 or more, or a negative one, matches
            // no case and leaves the schema untouched. Step 0 creates File before Message because
            // Message's files list is built from schema.get("File"), which must already exist.
            case 0:
                if (!schema.contains("File")) {
                    schema.create("File")
                            .addField("id", long.class)
                            .addField("name", String.class);
                }
                if (!schema.contains("Message")) {
                    schema.create("Message")
                            .addField("id", long.class)
                            .addField("subject", String.class)
                            .addField("sender", String.class)
                            .addField("senderId", long.class)
                            .addField("senderGroup", String.class)
                            .addField("body", String.class)
                            .addField("formattedDate", Date.class)
                            .addRealmListField("files", schema.get("File"));
                }
            // Step 1 adds childPersonId to three classes; on Contact it is a boxed Long, which
            // Realm stores as a nullable field, while the other two hold it as a String.
            case 1:
                if (schema.contains("Contact")) {
                    schema.get("Contact")
                            .addField("childPersonId", Long.class);
                }
                if (schema.contains("ReceivedMessageHeader")) {
                    schema.get("ReceivedMessageHeader")
                            .addField("childPersonId", String.class);
                }
                if (schema.contains("Message")) {
                    schema.get("Message")
                            .addField("childPersonId", String.class);
                }
            // Step 2 drops ReceivedMessageHeader and creates it again with id as primary key, so
            // any rows it held are lost rather than converted.
            case 2:
                if (schema.contains("ReceivedMessageHeader")) {
                    schema.remove("ReceivedMessageHeader");
                    // The new layout keeps title and sender and adds messageId, read, hasFiles and
                    // formattedDate next to the childPersonId added in step 1.
                    schema.create("ReceivedMessageHeader")
                            .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                            .addField("messageId", long.class)
                            .addField("title", String.class)
                            .addField("sender", String.class)
                            .addField("read", boolean.class)
                            .addField("hasFiles", boolean.class)
                            .addField("formattedDate", Date.class)
                            .addField("childPersonId", String.class);
                }
                // A database entering at step 2 skipped step 0, so File is created here if it is
                // absent.
                if (!schema.contains("File")) {
                    schema.create("File")
                            .addField("id", long.class)
                            .addField("name", String.class);
                }
                // Message is rebuilt only when it exists, again losing its rows; a database
                // without Message gets no Message class in this step.
                if (schema.contains("Message")) {
                    schema.remove("Message");
                    // The files list links to RealmAttachment, so that class is created first
                    // when it is missing.
                    if (!schema.contains("RealmAttachment")) {
                        schema.create("RealmAttachment")
                                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                                .addField("name", String.class)
                                .addField("messageId", long.class);
                    }
                    // The rebuilt Message has person, personId and personGroup where the step-0
                    // layout had sender, senderId and senderGroup, gains an id primary key plus
                    // read, header, type and status fields, and its files list now links to
                    // RealmAttachment rather than File.
                    schema.create("Message")
                            .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                            .addField("messageId", long.class)
                            .addField("subject", String.class)
                            .addField("body", String.class)
                            .addField("person", String.class)
                            .addField("personId", long.class)
                            .addField("personGroup", String.class)
                            .addRealmListField("files", schema.get("RealmAttachment"))
                            .addField("read", boolean.class)
                            .addField("hasFiles", boolean.class)
                            .addField("formattedDate", Date.class)
                            .addField("childPersonId", String.class)
                            .addField("header", boolean.class)
                            .addField("type", int.class)
                            .addField("status", int.class);
                }
            // Steps 3 to 14 each add one or two fields to classes that must already exist; a class
            // missing at that point is skipped and never gets the field later.
            case 3:
                if (schema.contains("Assessment")) {
                    schema.get("Assessment")
                            .addField("assessmentColor", String.class);
                }
            case 4:
                // Lesson is created only if absent; its primary key is an int, unlike the long
                // keys of Message and ReceivedMessageHeader.
                if (!schema.contains("Lesson")) {
                    schema.create("Lesson")
                            .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                            .addField("subject", String.class)
                            .addField("subjectTheme", String.class)
                            .addField("subjectId", String.class)
                            .addField("studentId", long.class)
                            .addField("studentFirstName", String.class)
                            .addField("studentLastName", String.class)
                            .addField("teacher", String.class)
                            .addField("homeWork", String.class)
                            .addField("classWork", String.class)
                            .addField("dateAssign", Date.class)
                            .addField("dateDeadline", Date.class);
                }
            case 5:
                // FilterItem links to RealmString, so that class is created first when it is
                // missing.
                if (!schema.contains("RealmString")) {
                    schema.create("RealmString")
                            .addField("name", String.class);
                }
                // FilterItem is created before FilterGroup because FilterGroup's items list links
                // to it; selected uses boxed Boolean, so it can hold null.
                if (!schema.contains("FilterItem")) {
                    schema.create("FilterItem")
                            .addField("identifier", int.class, FieldAttribute.PRIMARY_KEY)
                            .addField("id", String.class)
                            .addField("type", String.class)
                            .addField("name", String.class)
                            .addRealmListField("values", schema.get("RealmString"))
                            .addField("selected", Boolean.class);
                }
                if (!schema.contains("FilterGroup")) {
                    schema.create("FilterGroup")
                            .addField("identifier", int.class, FieldAttribute.PRIMARY_KEY)
                            .addField("id", String.class)
                            .addField("type", String.class)
                            .addField("name", String.class)
                            .addField("collapsed", boolean.class)
                            .addRealmListField("items", schema.get("FilterItem"));
                }
            // Several classes get a long filterHash, each in its own step: Assessment and Message
            // here, Lesson in 8, Work in 9, ScheduleDay in 12, Award in 13, Event in 14 and
            // PeriodAssessment in 17.
            case 6:
                if (schema.contains("Assessment")) {
                    schema.get("Assessment")
                            .addField("filterHash", long.class);
                }
                if (schema.contains("Message")) {
                    schema.get("Message")
                            .addField("filterHash", long.class);
                }
            case 7:
                if (schema.contains("Assessment")) {
                    schema.get("Assessment")
                            .addField("assessmentType", String.class);
                }
            case 8:
                if (schema.contains("Lesson")) {
                    schema.get("Lesson")
                            .addField("filterHash", long.class);
                }
            case 9:
                if (schema.contains("Work")) {
                    schema.get("Work")
                            .addField("filterHash", long.class);
                }
            case 10:
                if (schema.contains("ScheduleSubject")) {
                    schema.get("ScheduleSubject")
                            .addField("teacher", String.class);
                }
            case 11:
                if (schema.contains("Notification")) {
                    schema.get("Notification")
                            .addField("formattedDateTime", Date.class);
                }
            case 12:
                if (schema.contains("ScheduleDay")) {
                    schema.get("ScheduleDay")
                            .addField("filterHash", long.class);
                }
            case 13:
                if (schema.contains("Award")) {
                    schema.get("Award")
                            .addField("filterHash", long.class);
                }
            case 14:
                if (schema.contains("Event")) {
                    schema.get("Event")
                            .addField("filterHash", long.class);
                }
            // Step 15 creates File with fileName, fileType, description and fileId only when no
            // File class exists; a File left from step 0 or 2 keeps its id and name fields here,
            // and step 20 replaces it with this layout.
            case 15:
                if (!schema.contains("File")) {
                    schema.create("File")
                            .addField("fileName", String.class)
                            .addField("fileType", String.class)
                            .addField("description", String.class)
                            .addField("fileId", String.class);
                }
                // Lesson's files list needs File, which is why File is settled above before this
                // link is added.
                if (schema.contains("Lesson")) {
                    schema.get("Lesson")
                            .addRealmListField("files", schema.get("File"));
                }
            // Work receives the same files list one step later; it uses whichever File layout is
            // present.
            case 16:
                if (schema.contains("Work")) {
                    schema.get("Work")
                            .addRealmListField("files", schema.get("File"));
                }
            case 17:
                if (schema.contains("PeriodAssessment")) {
                    schema.get("PeriodAssessment")
                            .addField("filterHash", long.class);
                }
            // Mark is created before PeriodAssessment because the marks list added below links to
            // it.
            case 18:
                if (!schema.contains("Mark")) {
                    schema.create("Mark")
                            .addField("value", double.class)
                            .addField("isTest", boolean.class);
                }
                if (schema.contains("PeriodAssessment")) {
                    schema.get("PeriodAssessment")
                            .addField("teacher", String.class)
                            .addField("mainForecast", String.class)
                            .addField("mainForecastDesired", String.class)
                            .addRealmListField("marks", schema.get("Mark"));
                }
            // FilterGroup gains an int score field.
            case 19:
                if (schema.contains("FilterGroup")) {
                    schema.get("FilterGroup")
                            .addField("score", int.class);
                }
            // Step 20 drops Message, Lesson, Work, File and RealmAttachment together with all
            // their rows and builds them fresh in their final layout. The classes holding lists of
            // File or RealmAttachment are removed first, so neither target is removed while a
            // remaining class still links to it.
            case 20:
                if (schema.contains("Message")) {
                    schema.remove("Message");
                }
                if (schema.contains("Lesson")) {
                    schema.remove("Lesson");
                }
                if (schema.contains("Work")) {
                    schema.remove("Work");
                }
                if (schema.contains("File")) {
                    schema.remove("File");
                }
                if (schema.contains("RealmAttachment")) {
                    schema.remove("RealmAttachment");
                }
                // Creation runs the other way round: RealmAttachment comes before Message, and
                // File before Lesson and Work, since each list field needs its target class to
                // exist.
                if (!schema.contains("RealmAttachment")) {
                    schema.create("RealmAttachment")
                            .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                            .addField("name", String.class)
                            .addField("messageId", long.class);
                }
                // The final Message layout matches the step-2 one, plus the filterHash that step 6
                // used to add.
                if (!schema.contains("Message")) {
                    schema.create("Message")
                            .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                            .addField("filterHash", long.class)
                            .addField("messageId", long.class)
                            .addField("subject", String.class)
                            .addField("body", String.class)
                            .addField("person", String.class)
                            .addField("personId", long.class)
                            .addField("personGroup", String.class)
                            .addRealmListField("files", schema.get("RealmAttachment"))
                            .addField("read", boolean.class)
                            .addField("hasFiles", boolean.class)
                            .addField("formattedDate", Date.class)
                            .addField("childPersonId", String.class)
                            .addField("header", boolean.class)
                            .addField("type", int.class)
                            .addField("status", int.class);
                }
                // File is created here in the layout step 15 introduced, ready for the files lists
                // of Lesson and Work below.
                if (!schema.contains("File")) {
                    schema.create("File")
                            .addField("fileName", String.class)
                            .addField("fileType", String.class)
                            .addField("description", String.class)
                            .addField("fileId", String.class);
                }
                if (!schema.contains("Lesson")) {
                    schema.create("Lesson")
                            .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                            .addField("filterHash", long.class)
                            .addField("subject", String.class)
                            .addField("subjectTheme", String.class)
                            .addField("subjectId", String.class)
                            .addField("studentId", long.class)
                            .addField("studentFirstName", String.class)
                            .addField("studentLastName", String.class)
                            .addField("teacher", String.class)
                            .addField("homeWork", String.class)
                            .addField("classWork", String.class)
                            .addField("dateAssign", Date.class)
                            .addField("dateDeadline", Date.class)
                            .addRealmListField("files", schema.get("File"));
                }
                // Work gets its full layout here, including filterHash and files, the fields steps
                // 9 and 16 added to the earlier Work class.
                if (!schema.contains("Work")) {
                    schema.create("Work")
                            .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                            .addField("filterHash", long.class)
                            .addField("subject", String.class)
                            .addField("studentId", long.class)
                            .addField("studentFirstName", String.class)
                            .addField("studentLastName", String.class)
                            .addField("work", String.class)
                            .addField("type", String.class)
                            .addField("dateAssign", Date.class)
                            .addField("dateDeadline", Date.class)
                            .addRealmListField("files", schema.get("File"));
                }
                // Only the last step ends with break; every lower case reaches it after running
                // all the steps above it.
                break;
            default:
                break;
        }
    }
}
