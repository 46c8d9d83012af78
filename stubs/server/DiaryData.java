// Stand-in for the app's server (its data side): users, pupils and the diary read from
// /server/data.json, the state that requests change (tokens, messages, files, payments,
// installations), and the answers of the main service computed from them.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The diary held by the server stand-in. Dates in the data file are day offsets from the day the
 * data was loaded; marks, notes and awards move to the nearest day that has their lesson. Methods
 * that touch the changing state are synchronized, as requests arrive on several threads.
 */
final class DiaryData {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The feed's own dates, as the app reads them. */
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final Source src;
    final JsonObject raw;
    final LocalDate today = LocalDate.now();
    private final String base;
    private final Map<Long, Person> persons = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> webTokens = new HashMap<>();
    private final Map<Long, StoredFile> files = new LinkedHashMap<>();
    private final List<StoredMessage> messages = new ArrayList<>();
    private final Set<Long> paid = new HashSet<>();
    private final Map<Long, List<Map<String, Object>>> subscriptions = new HashMap<>();
    private final Map<String, JsonObject> installations = new HashMap<>();
    private long nextMessageId = 1;
    private long nextFileId = 1;
    private long nextOrderId = 5001;

    DiaryData(String base) {
        this.base = base;
        try (Reader in = new InputStreamReader(DiaryData.class.getResourceAsStream("/server/data.json"),
                StandardCharsets.UTF_8)) {
            raw = new Gson().fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /server/data.json", e);
        }
        src = new Gson().fromJson(raw, Source.class);
        for (Person p : src.people) persons.put(p.personId, p);
        for (Person p : src.users) persons.put(p.personId, p);
        for (Person p : src.pupils) persons.get(p.personId).className = p.className;
        for (Person p : src.users) {
            for (long child : p.children) persons.get(child).parent = p.personId;
        }
        for (LessonNote n : src.lessonNotes) {
            n.date = lessonDay(n.className, n.offset, n.subject);
            n.due = day(n.deadline).isBefore(n.date) ? n.date : day(n.deadline);
        }
        for (List<MarkItem> list : Arrays.asList(src.marks, src.attendance, src.awards)) {
            for (MarkItem m : list) m.date = lessonDay(persons.get(m.pupil).className, m.offset, m.subject);
        }
        for (FileItem f : src.files) {
            files.put(f.id, new StoredFile(f.id, f.name, f.type, f.text.getBytes(StandardCharsets.UTF_8)));
            nextFileId = Math.max(nextFileId, f.id + 1);
        }
        for (MessageItem m : src.messages) {
            StoredMessage s = new StoredMessage(m.id, m.from, m.to, day(m.offset).atTime(
                    java.time.LocalTime.parse(m.time)), m.subject, m.body, groupOf(m.from));
            s.read = m.read;
            s.child = childAbout(m.from, m.to);
            s.files.addAll(m.files);
            messages.add(s);
            nextMessageId = Math.max(nextMessageId, m.id + 1);
        }
    }

    LocalDate day(int offset) {
        return today.plusDays(offset);
    }

    /** The day offset days from today, moved to the nearest day that has the lesson (back for the past). */
    private LocalDate lessonDay(String className, int offset, String code) {
        LocalDate d = day(offset);
        for (int i = 0; i < 7 && !timetable(className, d).contains(code); i++) d = d.plusDays(offset > 0 ? 1 : -1);
        return d;
    }

    String withBase(String text) {
        return text == null ? null : text.replace("{base}", base);
    }

    JsonElement withBase(JsonElement json) {
        return new Gson().fromJson(withBase(json.toString()), JsonElement.class);
    }

    // ---- Users and tokens

    synchronized Person login(String userName, String password) {
        for (Person u : src.users) {
            if (u.userName.equals(userName) && u.password.equals(password)) return u;
        }
        return null;
    }

    synchronized Person userByName(String userName) {
        for (Person u : src.users) {
            if (u.userName.equals(userName)) return u;
        }
        return null;
    }

    synchronized String issueToken(Person user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.personId);
        return token;
    }

    synchronized Person userForToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : persons.get(id);
    }

    synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    Person person(long id) {
        return persons.get(id);
    }

    List<Person> classOf(String className) {
        List<Person> list = new ArrayList<>();
        for (Person p : persons.values()) if (className.equals(p.className)) list.add(p);
        return list;
    }

    /** The pupils whose diary the user sees: a parent's children, or a pupil him- or herself. */
    List<Person> pupilsOf(Person user) {
        List<Person> list = new ArrayList<>();
        if (user.role == 1) {
            for (long child : user.children) list.add(persons.get(child));
        } else if (user.role == 2) {
            list.add(user);
        }
        return list;
    }

    /** The user's pupils, or only the one asked for (0 or null means all of them). */
    List<Person> pupilsOf(Person user, Long personId) {
        List<Person> list = new ArrayList<>();
        for (Person p : pupilsOf(user)) {
            if (personId == null || personId == 0 || p.personId == personId) list.add(p);
        }
        return list;
    }

    Map<String, Object> authResult(Person user, String token, int accessLevel) {
        List<Object> children = new ArrayList<>();
        for (long child : user.children) {
            Person c = persons.get(child);
            children.add(map("childId", c.personId, "firstName", c.firstName, "lastName", c.lastName));
        }
        return map("firstName", user.firstName, "lastName", user.lastName, "personId", user.personId,
                "role", user.role, "accessLevel", accessLevel, "authToken", token, "children", children);
    }

    // ---- Billing: always unpaid unless markPaid was called

    synchronized boolean isPaid(Person user) {
        return paid.contains(user.personId);
    }

    synchronized void markPaid(Person user) {
        paid.add(user.personId);
        addSubscription(user, map("prodName", "Premium", "subscrType", "normal", "subscrStatus", "active",
                "fromDate", DATE.format(today), "toDate", DATE.format(today.plusMonths(1)),
                "alertUntil", 0, "dateActive", 1, "showStartTrial", 0));
    }

    synchronized List<Map<String, Object>> subscriptionsOf(Person user) {
        return new ArrayList<>(subscriptions.getOrDefault(user.personId, Collections.emptyList()));
    }

    private void addSubscription(Person user, Map<String, Object> subscription) {
        subscriptions.computeIfAbsent(user.personId, k -> new ArrayList<>()).add(subscription);
    }

    /** Creates a payment that stays pending: the stand-in has no bank to complete it. */
    synchronized Map<String, Object> createPayment(Person user, long prodId, long priceId) {
        for (JsonElement e : raw.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("prodId").getAsLong() == prodId && p.get("prodPriceId").getAsLong() == priceId) {
                long orderId = nextOrderId++;
                addSubscription(user, map("prodName", p.get("prodName").getAsString(), "subscrType", "normal",
                        "subscrStatus", "pending", "fromDate", DATE.format(today), "toDate", null,
                        "alertUntil", 0, "dateActive", 0, "showStartTrial", 0, "orderId", orderId));
                return map("prodCode", p.get("prodCode").getAsString(), "orderId", orderId);
            }
        }
        return null;
    }

    // ---- Web tokens for the Navigate page

    synchronized String issueWebToken(Person user, String menuUrl) {
        String code = UUID.randomUUID().toString().replace("-", "");
        webTokens.put(code, new String[]{String.valueOf(user.personId), menuUrl});
        return code;
    }

    synchronized String[] useWebToken(String code) {
        return code == null ? null : webTokens.remove(code);
    }

    // ---- Files

    synchronized StoredFile file(long id) {
        return files.get(id);
    }

    /** A file the user may fetch: one of a message he or she sees, or of a lesson of his or her pupils. */
    synchronized boolean canSee(Person user, long fileId) {
        for (StoredMessage m : messages) {
            if (m.files.contains(fileId) && message(user, m.id) != null) return true;
        }
        for (LessonNote n : src.lessonNotes) {
            for (Person p : pupilsOf(user)) if (n.files.contains(fileId) && n.className.equals(p.className)) return true;
        }
        return false;
    }

    synchronized StoredFile addFile(String name, String type, byte[] bytes) {
        StoredFile f = new StoredFile(nextFileId++, name, type, bytes);
        files.put(f.id, f);
        return f;
    }

    String fileUrl(StoredFile f, String token) {
        return base + "Files/" + f.id + "?key=" + token;
    }

    List<Object> fileItems(List<Long> ids) {
        List<Object> list = new ArrayList<>();
        for (long id : ids) {
            StoredFile f = file(id);
            list.add(map("fileId", String.valueOf(f.id), "fileName", f.name, "fileType", f.type,
                    "description", f.name));
        }
        return list;
    }

    // ---- Messages

    synchronized StoredMessage saveMessage(Person from, long to, String group, String subject, String body) {
        StoredMessage m = new StoredMessage(nextMessageId++, from.personId, to, LocalDateTime.now().withNano(0),
                subject, body, group);
        m.child = childAbout(from.personId, to);
        messages.add(m);
        return m;
    }

    /** The pupil a message between a parent and someone else is about: the child the other one teaches. */
    private Long childAbout(long from, long to) {
        Person parent = persons.get(persons.get(from).role == 1 ? from : to);
        Person other = persons.get(parent.personId == from ? to : from);
        if (parent.role != 1 || parent.children.isEmpty()) return null;
        for (long child : parent.children) {
            String className = persons.get(child).className;
            if (src.classes.get(className).leader == other.personId) return child;
            for (Subject s : src.subjects) if (s.teacher == other.personId && teaches(className, s.code)) return child;
        }
        return parent.children.get(0);
    }

    /** The message as the user sees it: sent or received, and not deleted on the user's side. */
    synchronized StoredMessage message(Person user, long id) {
        for (StoredMessage m : messages) {
            if (m.id == id && ((m.to == user.personId && !m.deletedByRecipient)
                    || (m.from == user.personId && !m.deletedBySender))) return m;
        }
        return null;
    }

    synchronized List<StoredMessage> mailbox(Person user, boolean sent, String from, String to) {
        List<StoredMessage> list = new ArrayList<>();
        for (StoredMessage m : messages) {
            boolean mine = sent ? m.from == user.personId && !m.deletedBySender
                    : m.to == user.personId && !m.deletedByRecipient;
            if (mine && inRange(m.date.toLocalDate(), from, to)) list.add(m);
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    synchronized boolean delete(Person user, long id) {
        StoredMessage m = message(user, id);
        if (m == null) return false;
        if (m.to == user.personId) m.deletedByRecipient = true;
        if (m.from == user.personId) m.deletedBySender = true;
        return true;
    }

    synchronized boolean setRead(Person user, long id) {
        StoredMessage m = message(user, id);
        if (m == null || m.to != user.personId) return false;
        m.read = true;
        return true;
    }

    synchronized void attach(StoredMessage m, StoredFile f) {
        m.files.add(f.id);
    }

    Map<String, Object> messageJson(StoredMessage m) {
        Person from = persons.get(m.from);
        Person to = persons.get(m.to);
        List<Object> fileItems = new ArrayList<>();
        for (long id : m.files) fileItems.add(map("FileId", id, "FileName", file(id).name));
        return map("messageId", m.id, "readStatus", m.read, "senderGroup", m.group,
                "hasAttachments", !m.files.isEmpty(), "to", to.fullName(), "senderId", m.from,
                "sender", from.fullName(), "from", from.fullName(), "date", DATE_TIME.format(m.date),
                "childPersonId", m.child == null ? null : String.valueOf(m.child),
                "subject", m.subject, "body", m.body, "fileItems", fileItems);
    }

    /** The contact group code under which a person writes. */
    String groupOf(long personId) {
        Person p = persons.get(personId);
        for (Map.Entry<String, List<Long>> e : src.staff.entrySet()) {
            if (e.getValue().contains(personId)) return e.getKey();
        }
        if (isTeacher(personId)) return "GVM";
        if (p.className != null) return "GSKM";
        return "GBT";
    }

    private boolean isTeacher(long personId) {
        for (Subject s : src.subjects) if (s.teacher == personId) return true;
        return false;
    }

    // ---- Recipients

    /** People in the given contact groups (codes comma-separated) for the pupil's class. */
    List<Object> recipients(Person user, String groups, Long childId) {
        Person pupil = null;
        for (Person p : pupilsOf(user, childId)) { pupil = p; break; }
        String className = pupil == null ? null : pupil.className;
        List<Object> list = new ArrayList<>();
        for (String code : (groups == null ? "" : groups).split("[,;]")) {
            Set<Long> ids = new java.util.LinkedHashSet<>();
            code = code.trim();
            if (code.equals("GKA") || code.equals("GKV")) {
                if (className != null) ids.add(src.classes.get(className).leader);
            } else if (code.equals("GVM") || code.equals("GMM")) {
                for (Subject s : src.subjects) {
                    if (code.equals("GMM") || (className != null && teaches(className, s.code))) ids.add(s.teacher);
                }
            } else if (code.equals("GBT") || code.equals("GSKM")) {
                for (Person p : persons.values()) {
                    if (className != null && className.equals(p.className) && p != pupil) {
                        if (code.equals("GSKM")) ids.add(p.personId);
                        else if (p.parent != null) ids.add(p.parent);
                    }
                }
            } else if (src.staff.containsKey(code)) {
                ids.addAll(src.staff.get(code));
            }
            ids.remove(user.personId);
            for (long id : ids) {
                Person p = persons.get(id);
                list.add(map("personId", p.personId, "firstName", p.firstName, "lastName", p.lastName,
                        "childPersonId", pupil != null && user.role == 1 ? pupil.personId : null, "groupName", code));
            }
        }
        return list;
    }

    // ---- The diary

    Subject subject(String code) {
        for (Subject s : src.subjects) if (s.code.equals(code)) return s;
        return null;
    }

    Subject subjectById(long id) {
        for (Subject s : src.subjects) if (s.id == id) return s;
        return null;
    }

    private boolean teaches(String className, String code) {
        for (List<String> day : src.classes.get(className).timetable.values()) if (day.contains(code)) return true;
        return false;
    }

    /** Subject codes of the class on that date, in lesson order; none at the weekend. */
    List<String> timetable(String className, LocalDate date) {
        List<String> day = src.classes.get(className).timetable.get(String.valueOf(date.getDayOfWeek().getValue()));
        return day == null ? Collections.emptyList() : day;
    }

    List<String> subjectsOf(Person pupil) {
        List<String> codes = new ArrayList<>();
        for (List<String> day : src.classes.get(pupil.className).timetable.values()) {
            for (String code : day) if (!codes.contains(code)) codes.add(code);
        }
        Collections.sort(codes);
        return codes;
    }

    /** Lesson time of the subject on that date, or noon when the timetable has no such lesson. */
    String lessonTime(Person pupil, LocalDate date, String code) {
        int n = timetable(pupil.className, date).indexOf(code);
        return n < 0 ? "12:00:00" : src.bells.get(n).get(0) + ":00";
    }

    Map<String, Object> student(Person p, Object... more) {
        Map<String, Object> m = map("studentId", p.personId, "studentFirstName", p.firstName,
                "studentLastName", p.lastName);
        m.putAll(map(more));
        return m;
    }

    List<Object> assessments(List<Person> pupils, String from, String to) {
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            for (MarkItem m : src.marks) {
                LocalDate d = m.date;
                if (m.pupil != p.personId || !inRange(d, from, to)) continue;
                String at = DATE.format(d) + " " + lessonTime(p, d, m.subject);
                list.add(student(p, "subject", subject(m.subject).name, "themeLesson", m.theme,
                        "assessmentValue", m.value, "attendanceValue", "", "attendanceDateTime", at,
                        "assessmentDateTime", at, "subjectDate", DATE.format(d), "assessmentColor", color(m.value),
                        "assessmentType", m.type, "type", 1));
            }
            for (MarkItem a : src.attendance) {
                LocalDate d = a.date;
                if (a.pupil != p.personId || !inRange(d, from, to)) continue;
                String at = DATE.format(d) + " " + lessonTime(p, d, a.subject);
                list.add(student(p, "subject", subject(a.subject).name, "themeLesson", "",
                        "assessmentValue", "", "attendanceValue", a.value, "attendanceDateTime", at,
                        "assessmentDateTime", at, "subjectDate", DATE.format(d), "assessmentColor", "#C62828",
                        "assessmentType", "Attendance", "type", 0));
            }
        }
        return list;
    }

    static String color(String value) {
        double v = number(value);
        return Double.isNaN(v) ? "#616161" : v >= 9 ? "#2E7D32" : v >= 5 ? "#1565C0" : "#C62828";
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    List<Object> awards(List<Person> pupils, String from, String to) {
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            for (MarkItem a : src.awards) {
                LocalDate d = a.date;
                if (a.pupil != p.personId || !inRange(d, from, to)) continue;
                Subject s = subject(a.subject);
                list.add(student(p, "subject", s.name, "teacherName", persons.get(s.teacher).fullName(),
                        "awardTypeName", a.type, "awardValue", a.value,
                        "awardDateTime", DATE.format(d) + " " + lessonTime(p, d, a.subject), "subjectDate", DATE.format(d)));
            }
        }
        return list;
    }

    /** Lessons from the timetable for every day of the range, with the teacher's notes (notes fall on lesson days). */
    List<Object> lessons(List<Person> pupils, String from, String to) {
        LocalDate first = from == null || from.isEmpty() ? today.minusDays(7) : parse(from);
        LocalDate last = to == null || to.isEmpty() ? first.plusDays(7) : parse(to);
        if (last.isAfter(first.plusDays(366))) last = first.plusDays(366);
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                for (String code : timetable(p.className, d)) list.add(lesson(p, d, code, note(p.className, d, code)));
            }
        }
        return list;
    }

    private LessonNote note(String className, LocalDate date, String code) {
        for (LessonNote n : src.lessonNotes) {
            if (n.className.equals(className) && n.date.equals(date) && n.subject.equals(code)) return n;
        }
        return null;
    }

    private Map<String, Object> lesson(Person p, LocalDate d, String code, LessonNote n) {
        Subject s = subject(code);
        return student(p, "subjectId", String.valueOf(s.id), "subjectDate", DATE.format(d), "subjectName", s.name,
                "teacherName", persons.get(s.teacher).fullName(), "subjectTheme", n == null ? "" : n.theme,
                "classWork", n == null ? "" : n.classWork, "homeWork", n == null ? "" : n.homeWork,
                "hwDeadline", n == null ? null : DATE.format(n.due),
                "files", n == null ? new ArrayList<>() : fileItems(n.files));
    }

    /** Home work lasts from the lesson to its deadline; class work is on the lesson's day. */
    List<Object> works(List<Person> pupils, String type, String from, String to) {
        boolean home = !"class".equals(type);
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            for (LessonNote n : src.lessonNotes) {
                String text = home ? n.homeWork : n.classWork;
                LocalDate d = n.date;
                LocalDate deadline = home ? n.due : d;
                if (!n.className.equals(p.className) || text == null || text.isEmpty()) continue;
                if (!overlaps(d, deadline, from, to)) continue;
                list.add(student(p, "deadline", DATE.format(deadline), "date", DATE.format(d),
                        "thingName", subject(n.subject).name, "homeWork", text, "files", fileItems(n.files)));
            }
        }
        return list;
    }

    List<Object> events(List<Person> pupils, String from, String to) {
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            for (EventItem e : src.events) {
                if (!e.className.equals(p.className) || !overlaps(day(e.from), day(e.to), from, to)) continue;
                list.add(student(p, "eventTitle", e.title, "eventBody", e.body, "eventDateFrom", DATE.format(day(e.from)),
                        "eventDateTo", DATE.format(day(e.to)), "eventTime", e.time, "eventType", e.type));
            }
        }
        return list;
    }

    PeriodItem period(long periodId) {
        for (PeriodItem p : src.periods) {
            if (periodId == 0 ? !day(p.from).isAfter(today) && !day(p.to).isBefore(today) : p.id == periodId) return p;
        }
        return null;
    }

    /** Marks of the pupil in the subject within the period (all periods when period is null). */
    List<MarkItem> marks(Person pupil, String code, PeriodItem period) {
        List<MarkItem> list = new ArrayList<>();
        for (MarkItem m : src.marks) {
            if (m.pupil == pupil.personId && m.subject.equals(code)
                    && (period == null || overlaps(m.date, m.date, DATE.format(day(period.from)),
                    DATE.format(day(period.to))))) list.add(m);
        }
        return list;
    }

    static double average(List<MarkItem> marks) {
        double sum = 0;
        int n = 0;
        for (MarkItem m : marks) {
            double v = number(m.value);
            if (!Double.isNaN(v)) { sum += v; n++; }
        }
        return n == 0 ? 0 : Math.round(sum / n * 100) / 100.0;
    }

    List<Object> periodAssessments(Person pupil, PeriodItem period) {
        List<Object> list = new ArrayList<>();
        boolean ended = day(period.to).isBefore(today);
        for (String code : subjectsOf(pupil)) {
            Subject s = subject(code);
            List<MarkItem> marks = marks(pupil, code, period);
            List<Object> numbers = new ArrayList<>();
            List<Object> texts = new ArrayList<>();
            for (MarkItem m : marks) {
                if (Double.isNaN(number(m.value))) texts.add(map("name", m.value));
                else numbers.add(map("isTest", m.test, "value", number(m.value)));
            }
            double avg = average(marks);
            String main = numbers.isEmpty() ? "" : String.valueOf(Math.round(avg));
            list.add(student(pupil, "subject", s.name, "teacherName", persons.get(s.teacher).fullName(),
                    "marks", numbers, "TextMarks", texts, "average", avg, "main", ended ? main : "",
                    "mainForecast", ended ? "" : main, "mainForecastDesired", ended || main.isEmpty() ? ""
                            : String.valueOf(Math.min(10, Math.round(avg) + 1)), "type", 1, "periodId", period.id));
        }
        return list;
    }

    List<Object> schedule(List<Person> pupils, String from) {
        LocalDate monday = (from == null || from.isEmpty() ? today : parse(from)).with(DayOfWeek.MONDAY);
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            for (int i = 0; i < 7; i++) {
                List<String> codes = timetable(p.className, monday.plusDays(i));
                if (codes.isEmpty()) continue;
                List<Object> infos = new ArrayList<>();
                for (int n = 0; n < codes.size(); n++) {
                    Subject s = subject(codes.get(n));
                    infos.add(map("number", n + 1, "timefrom", src.bells.get(n).get(0), "timeto", src.bells.get(n).get(1),
                            "subject", s.name, "teacher", persons.get(s.teacher).fullName()));
                }
                list.add(student(p, "numberday", i + 1, "dayInfos", infos));
            }
        }
        return list;
    }

    List<Object> ratingSubjects(List<Person> pupils) {
        List<Object> list = new ArrayList<>();
        for (Person p : pupils) {
            List<Object> infos = new ArrayList<>();
            for (String code : subjectsOf(p)) infos.add(map("subject", subject(code).name, "Id", subject(code).id));
            list.add(student(p, "subjectsInfos", infos));
        }
        return list;
    }

    /** The pupil's place among the classmates that have marks in the subject, by average. */
    List<Object> ratings(List<Person> pupils, long subjectId) {
        Subject s = subjectById(subjectId);
        List<Object> list = new ArrayList<>();
        if (s == null) return list;
        for (Person p : pupils) {
            List<Object[]> board = new ArrayList<>();
            for (Person mate : classOf(p.className)) {
                List<MarkItem> marks = marks(mate, s.code, null);
                if (!marks.isEmpty()) board.add(new Object[]{mate.personId, average(marks)});
            }
            board.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
            List<Object> infos = new ArrayList<>();
            int current = 0;
            for (int i = 0; i < board.size(); i++) {
                infos.add(map("value", String.format(java.util.Locale.ROOT, "%.2f", (Double) board.get(i)[1]), "nr", i + 1));
                if ((Long) board.get(i)[0] == p.personId) current = i + 1;
            }
            list.add(student(p, "current", current, "ratingInfos", infos));
        }
        return list;
    }

    /** The feed is made of what happened to the user's pupils and of the messages received. */
    List<Object> feed(Person user, String from) {
        List<Object> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        int n = 0;
        for (Person p : pupilsOf(user)) {
            for (MarkItem m : src.marks) {
                n++;
                if (m.pupil == p.personId) feedItem(list, now, from, 100000 + n, 1, p, m.date,
                        lessonTime(p, m.date, m.subject), m.subject, "1", m.theme, m.value, "");
            }
            for (MarkItem a : src.attendance) {
                n++;
                if (a.pupil == p.personId) feedItem(list, now, from, 200000 + n, 2, p, a.date,
                        lessonTime(p, a.date, a.subject), a.subject, "n".equals(a.value) ? "1" : "2", "", a.value, "");
            }
            for (LessonNote l : src.lessonNotes) {
                n++;
                if (l.className.equals(p.className) && !l.homeWork.isEmpty()) feedItem(list, now, from, 400000 + n, 4, p,
                        l.date, "15:00:00", l.subject, "Homework", l.theme, DATE.format(l.due), l.homeWork);
            }
            for (EventItem e : src.events) {
                n++;
                // posted three days before; its Date is the event's own date and time
                Map<String, Object> posted = !e.className.equals(p.className) ? null : feedItem(list, now, from,
                        300000 + n, 3, p, day(e.from - 3), "08:00:00", null, e.title, e.body, DATE.format(day(e.from)), "");
                if (posted != null) posted.put("Date", MINUTE.format(day(e.from).atTime(
                        e.time.isEmpty() ? java.time.LocalTime.MIDNIGHT : java.time.LocalTime.parse(e.time))));
            }
            for (MarkItem a : src.awards) {
                n++;
                if (a.pupil == p.personId) feedItem(list, now, from, 800000 + n, 8, p, a.date,
                        lessonTime(p, a.date, a.subject), a.subject, a.type, a.value, a.value, "");
            }
        }
        for (StoredMessage m : mailbox(user, false, from, null)) {
            Map<String, Object> params = map("Date", MINUTE.format(m.date), "Description", m.subject, "HomeWork", "",
                    "Location", "", "MessageLink", String.valueOf(m.id), "PictureLink", "",
                    "StudentFirstname", persons.get(m.from).firstName, "StudentId", m.from,
                    "StudentLastname", persons.get(m.from).lastName, "ThingName", "", "Text", m.body,
                    "Type", "Message", "Value", "");
            list.add(map("FeedsId", 700000 + m.id, "EventId", 7, "Operation", 1, "Stamp", DATE_TIME.format(m.date),
                    "FeedEventParam", params));
        }
        return list;
    }

    /** Adds the item unless it is still to come or before from; its parameters, or null. */
    private Map<String, Object> feedItem(List<Object> list, LocalDateTime now, String from, long id, int eventId, Person p,
                          LocalDate date, String time, String code, String type, String text, String value,
                          String homework) {
        LocalDateTime stamp = date.atTime(java.time.LocalTime.parse(time));
        if (stamp.isAfter(now) || !inRange(date, from, null)) return null;
        Map<String, Object> params = map("Date", MINUTE.format(stamp), "Description", text, "HomeWork", homework,
                "Location", "", "MessageLink", "", "PictureLink", "", "StudentFirstname", p.firstName,
                "StudentId", p.personId, "StudentLastname", p.lastName,
                "ThingName", code == null ? "" : subject(code).name, "Text", text, "Type", type, "Value", value);
        list.add(map("FeedsId", id, "EventId", eventId, "Operation", 1, "Stamp", DATE_TIME.format(stamp),
                "FeedEventParam", params));
        return params;
    }

    // ---- Window filters

    /** Filter groups of a screen: pupils (rebuilt by the app), a date range, and a folder or period. */
    List<Object> windowFilters(Person user, String window, String userType) {
        List<Object> groups = new ArrayList<>();
        if ("p".equals(userType) && user.children.size() > 1) {
            groups.add(group("children", "Pupils", item("all_students", "children", "all_students", true)));
        }
        String today = DATE.format(this.today);
        if ("schedule".equals(window)) {
            LocalDate monday = this.today.with(DayOfWeek.MONDAY);
            groups.add(group("date-range", "Week",
                    item("this-week", "date-range", "This week", true, DATE.format(monday), DATE.format(monday.plusDays(6))),
                    item("next-week", "date-range", "Next week", false, DATE.format(monday.plusDays(7)),
                            DATE.format(monday.plusDays(13)))));
        } else if ("periods".equals(window)) {
            List<Object> items = new ArrayList<>();
            List<Person> pupils = pupilsOf(user);
            for (Person p : pupils) {
                for (PeriodItem period : src.periods) {
                    items.add(item(p.personId + "-" + period.id, "value-ids",
                            pupils.size() > 1 ? period.name + ", " + p.firstName : period.name,
                            p == pupils.get(0) && period == period(0),
                            String.valueOf(p.personId), String.valueOf(period.id)));
                }
            }
            groups.add(group("value-ids", "Period", items.toArray()));
        } else {
            Object previous = item("previous", "date-range", "Last 30 days", !"nextevents".equals(window),
                    DATE.format(this.today.minusDays(30)), today);
            Object upcoming = item("upcomming", "date-range", "Next 30 days", "nextevents".equals(window),
                    today, DATE.format(this.today.plusDays(30)));
            // the app selects a group's first item, so the window's own range comes first
            groups.add("nextevents".equals(window) ? group("date-range", "Time", upcoming, previous)
                    : group("date-range", "Time", previous, upcoming));
        }
        if ("messages".equals(window)) {
            groups.add(group("value-ids", "Folder", item("folder-inbox", "value-ids", "Inbox", true),
                    item("folder-sent", "value-ids", "Sent", false)));
        }
        return groups;
    }

    private static Map<String, Object> group(String id, String name, Object... items) {
        return map("id", id, "name", name, "collapsed", false, "score", 0, "filteritems", new ArrayList<>(Arrays.asList(items)));
    }

    private static Map<String, Object> item(String id, String type, String name, boolean selected, String... values) {
        List<Object> list = new ArrayList<>();
        for (String v : values) list.add(map("name", v));
        return map("id", id, "type", type, "name", name, "selected", selected, "values", list);
    }

    // ---- Push tags and installations

    List<String> pushTags(Person user) {
        List<String> tags = new ArrayList<>();
        tags.add("person_" + user.personId);
        tags.add("role_" + user.role);
        for (Person p : pupilsOf(user)) {
            tags.add("pupil_" + p.personId);
            tags.add("class_" + p.className);
        }
        return tags;
    }

    synchronized void putInstallation(String id, JsonObject body) {
        body.addProperty("installationId", id);
        body.addProperty("pushChannelExpired", false);
        body.addProperty("expirationTime", LocalDateTime.now().plusDays(90)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")) + "Z");
        installations.put(id, body);
    }

    synchronized JsonObject installation(String id) {
        return installations.get(id);
    }

    synchronized boolean deleteInstallation(String id) {
        return installations.remove(id) != null;
    }

    // ---- Helpers

    static LocalDate parse(String date) {
        return LocalDate.parse(date.substring(0, 10), DATE);
    }

    /** A missing or empty bound leaves that side open. */
    static boolean inRange(LocalDate d, String from, String to) {
        return overlaps(d, d, from, to);
    }

    static boolean overlaps(LocalDate start, LocalDate end, String from, String to) {
        return (from == null || from.isEmpty() || !end.isBefore(parse(from)))
                && (to == null || to.isEmpty() || !start.isAfter(parse(to)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- The data file's shapes and the stored state

    static final class Source {
        List<Person> users;
        List<Person> people;
        List<Person> pupils;
        Map<String, SchoolClass> classes;
        List<List<String>> bells;
        List<Subject> subjects;
        Map<String, List<Long>> staff;
        List<LessonNote> lessonNotes;
        List<MarkItem> marks;
        List<MarkItem> attendance;
        List<MarkItem> awards;
        List<EventItem> events;
        List<PeriodItem> periods;
        List<FileItem> files;
        List<MessageItem> messages;
        List<String> premiumOnly;
        Map<String, String> settings;
    }

    static final class Person {
        long personId;
        String userName;
        String password;
        String firstName;
        String lastName;
        int role;
        int accessLevel;
        boolean mayImpersonate;
        List<Long> children = new ArrayList<>();
        @SerializedName("class")
        String className;
        Long parent;

        String fullName() {
            return firstName + " " + lastName;
        }

        String initials() {
            return firstName.substring(0, 1) + lastName.substring(0, 1);
        }
    }

    static final class SchoolClass {
        long leader;
        Map<String, List<String>> timetable;
    }

    static final class Subject {
        String code;
        long id;
        String name;
        long teacher;
    }

    static final class LessonNote {
        @SerializedName("class")
        String className;
        int offset;
        String subject;
        String theme;
        String classWork;
        String homeWork;
        int deadline;
        List<Long> files = new ArrayList<>();
        transient LocalDate date;
        transient LocalDate due;
    }

    /** A mark, an attendance entry or an award; date is the lesson's day computed at load. */
    static final class MarkItem {
        long pupil;
        int offset;
        String subject;
        String value;
        String type;
        boolean test;
        String theme;
        transient LocalDate date;
    }

    static final class EventItem {
        @SerializedName("class")
        String className;
        int from;
        int to;
        String time;
        String title;
        String body;
        int type;
    }

    static final class PeriodItem {
        long id;
        String name;
        int from;
        int to;
    }

    static final class FileItem {
        long id;
        String name;
        String type;
        String text;
    }

    static final class MessageItem {
        long id;
        long from;
        long to;
        int offset;
        String time;
        String subject;
        String body;
        boolean read;
        List<Long> files = new ArrayList<>();
    }

    static final class StoredFile {
        final long id;
        final String name;
        final String type;
        final byte[] bytes;

        StoredFile(long id, String name, String type, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class StoredMessage {
        final long id;
        final long from;
        final long to;
        final LocalDateTime date;
        final String subject;
        final String body;
        final String group;
        final List<Long> files = new ArrayList<>();
        Long child;
        boolean read;
        boolean deletedBySender;
        boolean deletedByRecipient;

        StoredMessage(long id, long from, long to, LocalDateTime date, String subject, String body, String group) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.date = date;
            this.subject = subject;
            this.body = body;
            this.group = group;
        }
    }
}
