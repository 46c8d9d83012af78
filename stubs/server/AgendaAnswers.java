// Stand-in for the app's server (its content service): user and roles, the calendar's day
// events, all-day events, day badges, period summaries, file URLs and settings, computed from
// the diary in DiaryData.
package server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.DiaryData.EventItem;
import server.DiaryData.LessonNote;
import server.DiaryData.MarkItem;
import server.DiaryData.PeriodItem;
import server.DiaryData.Person;
import server.DiaryData.Subject;

import static server.DiaryData.DATE;
import static server.DiaryData.map;

/**
 * Answers of the content service. Each is a map holding the status keys (isSuccessful,
 * errorMessage, errors) and its payload; a role id is the pupil's person id.
 */
final class AgendaAnswers {
    private final DiaryData data;

    AgendaAnswers(DiaryData data) {
        this.data = data;
    }

    static Map<String, Object> ok(Object... payload) {
        Map<String, Object> m = map(payload);
        m.put("isSuccessful", true);
        m.put("errorMessage", null);
        m.put("errors", new ArrayList<>());
        return m;
    }

    static Map<String, Object> failed(String message) {
        return map("isSuccessful", false, "errorMessage", message, "errors", new ArrayList<>(Collections.singletonList(message)));
    }

    Map<String, Object> user(Person user) {
        List<Object> roles = new ArrayList<>();
        for (Person p : data.pupilsOf(user)) {
            roles.add(map("id", String.valueOf(p.personId), "roleId", user.role == 1 ? "parent" : "pupil",
                    "title", p.fullName(), "titleShort", p.firstName, "subtitle", "Class " + p.className,
                    "avatar", p.initials(), "active", roles.isEmpty()));
        }
        Map<String, Object> info = map("personId", user.personId, "firstName", user.firstName,
                "lastName", user.lastName, "fullName", user.fullName(), "avatar", user.initials(),
                "subscriptionLevel", data.isPaid(user) ? "premium" : "basic");
        return ok("userInfo", info, "roles", roles);
    }

    /** The pupil behind a role id, if the user holds that role. */
    Person pupil(Person user, String userId) {
        for (Person p : data.pupilsOf(user)) {
            if (String.valueOf(p.personId).equals(userId)) return p;
        }
        return null;
    }

    /** Seven days from startDate with their lessons and events, and the pupil's grade groups. */
    Map<String, Object> dayEvents(Person pupil, String startDate) {
        LocalDate start = DiaryData.parse(startDate);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            List<Object> events = new ArrayList<>();
            List<String> codes = data.timetable(pupil.className, d);
            for (int n = 0; n < codes.size(); n++) events.add(lessonEvent(pupil, d, n, codes.get(n)));
            for (EventItem e : data.src.events) {
                if (!e.className.equals(pupil.className)) continue;
                if (!e.time.isEmpty() && data.day(e.from).equals(d)) {
                    events.add(timedEvent(pupil, d, e));
                } else if (e.time.isEmpty() && covers(e, d)) {
                    events.add(allDayEvent(pupil, d, e));
                }
            }
            days.add(map("date", DATE.format(d), "events", events));
        }
        List<Object> grades = new ArrayList<>();
        for (String code : data.subjectsOf(pupil)) {
            for (PeriodItem p : data.src.periods) {
                grades.add(map("key", gradesKey(code, p), "items", grades(data.marks(pupil, code, p))));
            }
        }
        return ok("days", days, "grades", grades);
    }

    /** The grade group of one subject's marks within one period's dates. */
    private static String gradesKey(String code, PeriodItem p) {
        return "grades-" + code + "-" + p.id;
    }

    private boolean covers(EventItem e, LocalDate d) {
        return !d.isBefore(data.day(e.from)) && !d.isAfter(data.day(e.to));
    }

    /** Events without a time, one entry per day they cover within the range. */
    Map<String, Object> allDayEvents(Person pupil, String startDate, String endDate) {
        List<Object> list = new ArrayList<>();
        for (EventItem e : data.src.events) {
            if (!e.className.equals(pupil.className) || !e.time.isEmpty()) continue;
            for (LocalDate d = data.day(e.from); !d.isAfter(data.day(e.to)); d = d.plusDays(1)) {
                if (DiaryData.inRange(d, startDate, endDate)) list.add(allDayEvent(pupil, d, e));
            }
        }
        return ok("allDayEvents", list);
    }

    private Map<String, Object> allDayEvent(Person pupil, LocalDate d, EventItem e) {
        ZonedDateTime from = utc(d, LocalTime.MIDNIGHT);
        return event(d.toEpochDay() * 1000 + 900 + data.src.events.indexOf(e), "event-" + data.src.events.indexOf(e),
                "event", "allday", from, from.plusDays(1).minusMinutes(1), text("title", e.title),
                text("subtitle", "Class " + pupil.className), text("description", e.body), null, null,
                new ArrayList<>(), details(text("body", e.body), new ArrayList<>()));
    }

    /** Days of the range that have marks, events or homework due, each with its badges. */
    Map<String, Object> dayBadges(Person pupil, String startDate, String endDate) {
        List<Object> days = new ArrayList<>();
        LocalDate last = DiaryData.parse(endDate);
        for (LocalDate d = DiaryData.parse(startDate); !d.isAfter(last) && days.size() < 400; d = d.plusDays(1)) {
            List<Object> badges = new ArrayList<>();
            int marks = 0;
            for (MarkItem m : data.src.marks) if (m.pupil == pupil.personId && m.date.equals(d)) marks++;
            if (marks > 0) badges.add(content("grades", "badge", String.valueOf(marks), "badge.grades"));
            int events = 0;
            for (EventItem e : data.src.events) {
                if (e.className.equals(pupil.className) && covers(e, d)) events++;
            }
            if (events > 0) badges.add(content("events", "badge", String.valueOf(events), "badge.events"));
            for (LessonNote n : data.src.lessonNotes) {
                if (n.className.equals(pupil.className) && !n.homeWork.isEmpty() && n.due.equals(d)) {
                    badges.add(content("homework", "icon", "icon_note_comment", "badge.homework"));
                    break;
                }
            }
            if (!badges.isEmpty()) days.add(map("date", DATE.format(d), "badges", badges));
        }
        return ok("days", days);
    }

    /** sid is "pupil-subject", as the lesson events carry it. */
    Map<String, Object> periodSummary(Person pupil, String sid) {
        String code = sid == null ? "" : sid.substring(sid.indexOf('-') + 1);
        Subject s = data.subject(code);
        if (s == null || !sid.startsWith(pupil.personId + "-")) return failed("Unknown subject.");
        List<Object> periods = new ArrayList<>();
        for (PeriodItem p : data.src.periods) {
            List<MarkItem> marks = data.marks(pupil, code, p);
            double average = DiaryData.average(marks);
            boolean ended = data.day(p.to).isBefore(data.today);
            boolean current = !data.day(p.from).isAfter(data.today) && !ended;
            String avg = marks.isEmpty() ? "-" : String.valueOf(average);
            Map<String, Object> analytics = map("schoolSubjectId", s.id, "title", text("title", s.name),
                    "average", stat("Average", avg, marks.size() + " marks"),
                    "positionInClass", stat("Place in class", place(pupil, code, p), ""),
                    "positionInSchool", stat("Place in school", place(pupil, code, p), ""));
            String needed = marks.isEmpty() ? "No marks yet."
                    : "Average " + avg + " of " + marks.size() + " marks; the next 10 makes it "
                    + String.format(java.util.Locale.ROOT, "%.2f", (average * marks.size() + 10) / (marks.size() + 1)) + ".";
            List<Object> finals = new ArrayList<>();
            if (ended && !marks.isEmpty()) finals.add(grade("final-" + p.id, String.valueOf(Math.round(average)), p.name));
            periods.add(map("period", map("id", p.id, "current", current, "title", p.name,
                            "subtitle", DATE.format(data.day(p.from)) + " - " + DATE.format(data.day(p.to))),
                    "analytics", analytics, "calculator", map("title", "Calculator", "plainText", needed,
                            "html", "<p>" + needed + "</p>"),
                    "references", map("grades", gradesKey(code, p)), "grades", grades(marks), "finalGrades", finals));
        }
        return ok("title", s.name, "periods", periods);
    }

    private String place(Person pupil, String code, PeriodItem p) {
        double mine = DiaryData.average(data.marks(pupil, code, p));
        if (data.marks(pupil, code, p).isEmpty()) return "-";
        int place = 1;
        for (Person mate : data.classOf(pupil.className)) {
            List<MarkItem> marks = data.marks(mate, code, p);
            if (!marks.isEmpty() && DiaryData.average(marks) > mine) place++;
        }
        return String.valueOf(place);
    }

    private Map<String, Object> lessonEvent(Person pupil, LocalDate d, int n, String code) {
        Subject s = data.subject(code);
        LessonNote note = null;
        for (LessonNote l : data.src.lessonNotes) {
            if (l.className.equals(pupil.className) && l.date.equals(d) && l.subject.equals(code)) note = l;
        }
        List<Object> marks = new ArrayList<>();
        Object highlight = null;
        for (MarkItem m : data.src.marks) {
            if (m.pupil == pupil.personId && m.subject.equals(code) && m.date.equals(d)) {
                highlight = content("mark", "chip", m.value, "mark");
                marks.add(grade("mark-" + m.offset, m.value, m.type));
            }
        }
        List<Object> left = new ArrayList<>();
        List<Object> details = new ArrayList<>();
        if (note != null && !note.homeWork.isEmpty()) {
            left.add(content("homework", "icon", "icon_note_comment", "icon.homework"));
            details.add(detail("homework", "ic_tab_home_work", "Homework", "Due " + DATE.format(note.due), note.homeWork,
                    note.files));
        }
        if (note != null && !note.classWork.isEmpty()) {
            details.add(detail("classwork", "ic_tab_class_work", "Class work", "", note.classWork, new ArrayList<>()));
        }
        List<MarkItem> all = data.marks(pupil, code, null);
        List<Object> right = new ArrayList<>();
        if (!all.isEmpty()) right.add(content("average", "text", String.valueOf(DiaryData.average(all)), "average"));
        List<String> bell = data.src.bells.get(n);
        Map<String, Object> event = event(pupil.personId * 100000000L + d.toEpochDay() * 1000 + n + 1, pupil.personId + "-" + code, "lesson", "regular",
                utc(d, LocalTime.parse(bell.get(0))), utc(d, LocalTime.parse(bell.get(1))), text("title", s.name),
                text("subtitle", data.person(s.teacher).fullName()),
                text("description", note == null ? "" : note.theme), content("number", "text", String.valueOf(n + 1), "label"),
                highlight, right, details);
        event.put("bottomIconsLeft", left);
        event.put("rightIconsTop", marks.isEmpty() ? null : ((Map<?, ?>) marks.get(marks.size() - 1)).get("title"));
        return event;
    }

    private Map<String, Object> timedEvent(Person pupil, LocalDate d, EventItem e) {
        ZonedDateTime from = utc(d, LocalTime.parse(e.time));
        return event(d.toEpochDay() * 1000 + 500 + data.src.events.indexOf(e), "event-" + data.src.events.indexOf(e),
                "event", "regular", from, from.plusHours(1), text("title", e.title),
                text("subtitle", "Class " + pupil.className), text("description", e.body), null, null,
                new ArrayList<>(), details(text("body", e.body), new ArrayList<>()));
    }

    /** An event with every list present (empty when there is nothing), so callers can stream them. */
    private Map<String, Object> event(long id, String sid, String type, String displayType, ZonedDateTime from, ZonedDateTime to,
                           Object title, Object subtitle, Object description, Object label, Object highlight,
                           List<Object> right, List<Object> details) {
        return map("id", id, "sid", sid, "type", type, "displayType", displayType,
                "eventIcon", content("icon", "icon", type.equals("lesson") ? "icon_text_grade" : "ic_event_meeting", "icon." + type),
                "timeFromUtc", from.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "timeToUtc", to.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "eventHighlight", highlight,
                "eventLabel", label, "eventTitle", title, "eventSubtitle", subtitle, "eventDescription", description,
                "bottomIconsLeft", new ArrayList<>(), "bottomIconsRight", right, "rightIconsTop", null,
                "rightIconsMiddle", null, "rightIconsBottom", null, "eventDetails", details,
                "timeBadges", new ArrayList<>());
    }

    private List<Object> details(Object body, List<Long> files) {
        List<Object> list = new ArrayList<>();
        list.add(map("key", "body", "icon", null, "title", null, "label", null, "body", body, "files", fileList(files)));
        return list;
    }

    private Map<String, Object> detail(String key, String icon, String title, String label, String body, List<Long> files) {
        return map("key", key, "icon", content(key, "icon", icon, "icon." + key), "title", text("title", title),
                "label", text("label", label), "body", text("body", body), "files", fileList(files));
    }

    private List<Object> fileList(List<Long> ids) {
        List<Object> list = new ArrayList<>();
        for (long id : ids) {
            DiaryData.StoredFile f = data.file(id);
            list.add(map("friendlySize", f.bytes.length + " B", "fileSid", String.valueOf(f.id), "contentType", "file",
                    "content", f.name, "styleRef", "file"));
        }
        return list;
    }

    private List<Object> grades(List<MarkItem> marks) {
        List<Object> list = new ArrayList<>();
        for (MarkItem m : marks) {
            list.add(grade("mark-" + m.subject + m.offset, m.value, m.type + ", " + DATE.format(m.date)));
        }
        return list;
    }

    private static Map<String, Object> grade(String key, String value, String body) {
        return map("key", key, "icon", content("icon", "icon", "icon_text_grade", "icon.grade"),
                "title", content("title", "chip", value, "mark"), "body", text("body", body));
    }

    private static Map<String, Object> stat(String title, String body, String total) {
        return map("title", text("title", title), "body", text("body", body), "total", text("total", total));
    }

    private static Map<String, Object> text(String key, String text) {
        return content(key, "text", text, key);
    }

    private static Map<String, Object> content(String key, String type, String content, String styleRef) {
        return map("key", key, "contentType", type, "content", content, "styleRef", styleRef, "url", null);
    }

    /** A lesson time of the server's zone as a UTC date-time. */
    private static ZonedDateTime utc(LocalDate d, LocalTime t) {
        return d.atTime(t).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC);
    }
}
