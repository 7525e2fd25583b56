// Stand-in for the app's event API server (the real one can't be had here), written for this
// project's tests and start. It answers every endpoint of webservice/WebConstants.java from the
// data file event-data.json (classpath resource /eventserver/event-data.json) and keeps bookmarks,
// devices, mails and QR scans in memory.
package eventserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EventServer {
    private static final String DATA = "/eventserver/event-data.json";
    private static final String DEEPLINK = "hpetss2019://";
    private static final String SESSION = "session", SPEAKER = "speaker";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern X_LINK = Pattern.compile("\\{X\\|([^|}]*)\\|([^}]*)\\}");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final JsonObject data, event;
    private final int eventId;
    private final Map<String, JsonObject> attendees = new LinkedHashMap<>();
    private final Map<String, JsonObject> speakers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> sessionMarks = new HashMap<>();
    private final Map<String, Set<String>> speakerMarks = new HashMap<>();
    private final Map<String, Integer> scanPoints = new HashMap<>();
    private final Set<String> files = new LinkedHashSet<>();
    private final List<JsonObject> devices = new ArrayList<>(), mails = new ArrayList<>(), scans = new ArrayList<>();
    private int errorStatus;

    private record Reply(int status, String type, byte[] body) {
    }

    private EventServer(int port, int otherEventId) throws IOException {
        try (InputStream in = EventServer.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IOException("classpath resource " + DATA + " not found");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // another event's server: its id, also in the data's app links
            if (otherEventId > 0) text = text.replaceAll("(\"Event_Id\": |" + DEEPLINK + ")\\d+", "$1" + otherEventId);
            data = new JsonParser().parse(text).getAsJsonObject();
            for (Matcher m = Pattern.compile("files/([^\"|}]+)").matcher(text); m.find(); ) files.add(m.group(1));
        }
        event = data.getAsJsonObject("event");
        eventId = event.get("Event_Id").getAsInt();
        for (JsonElement s : data.getAsJsonArray("speakers")) speakers.put(str(s, "Speaker_Id"), s.getAsJsonObject());
        for (JsonElement day : data.getAsJsonArray("days")) {
            for (JsonElement e : day.getAsJsonObject().getAsJsonArray("Sessions")) {
                JsonObject s = e.getAsJsonObject();
                s.addProperty("Day", day.getAsJsonObject().get("Day").getAsInt());
                sessions.put(s.get("Session_Id").getAsInt(), s);
            }
        }
        for (JsonElement e : data.getAsJsonArray("attendees")) {
            JsonObject a = e.getAsJsonObject();
            String reg = str(a, "Reg_No");
            attendees.put(reg, a);
            Set<Integer> marks = new LinkedHashSet<>();
            for (JsonObject s : sessions.values()) {
                if (fixed(s) || (s.has("Preselected") && s.get("Preselected").getAsBoolean())) {
                    marks.add(s.get("Session_Id").getAsInt());
                }
            }
            if (a.has("Bookmarks")) a.getAsJsonArray("Bookmarks").forEach(id -> marks.add(id.getAsInt()));
            sessionMarks.put(reg, marks);
            speakerMarks.put(reg, new LinkedHashSet<>());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static EventServer start(int port) {
        return start(port, 0);
    }

    /** As start(port), answering for this event id instead of the data file's (0 keeps the file's). */
    public static EventServer start(int port, int otherEventId) {
        try {
            return new EventServer(port, otherEventId);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A newer app version, as after a release: app_version answers this code from now on. */
    public synchronized void releaseAppVersion(int versionCode) {
        event.addProperty("Version_Code", versionCode);
    }

    /** A failing server: every API call answers this HTTP error status from now on (0: as normal). */
    public synchronized void answerError(int status) {
        errorStatus = status;
    }

    /** Copies of what was recorded: bodies posted to device_details (not deleted since). */
    public synchronized List<JsonObject> devices() {
        return copies(devices);
    }

    /** Copies of the mails "sent" by bookmark_send_mail and resend_regno. */
    public synchronized List<JsonObject> mails() {
        return copies(mails);
    }

    /** Copies of the QR scans that qr_scan resolved. */
    public synchronized List<JsonObject> scans() {
        return copies(scans);
    }

    public static void main(String[] args) throws InterruptedException {
        EventServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().getRawPath();
            int at = raw.indexOf("api_home/");
            List<String> seg = new ArrayList<>();
            for (String s : (at >= 0 ? raw.substring(at + 9) : raw).split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String server = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(ex.getRequestMethod(), at >= 0, seg, new String(body, StandardCharsets.UTF_8), server);
            }
        } catch (RuntimeException e) {
            reply = json(500, fail("Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply page(String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", Pages.html(title, body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply route(String method, boolean api, List<String> seg, String body, String server) {
        int files = seg.indexOf("files");
        if (files >= 0 && files < seg.size() - 1) {
            String name = seg.get(seg.size() - 1), path = String.join("/", seg.subList(files + 1, seg.size()));
            // the files the data names, and each attendee's or speaker's QR code, which the profile names
            String qr = path.matches("qr/[^/]+\\.png") ? name.substring(0, name.length() - 4) : "";
            if (!this.files.contains(path) && attendee(qr) == null && !speakers.containsKey(qr)) {
                return json(404, fail("Unknown file " + path));
            }
            if (name.endsWith(".pdf")) {
                return new Reply(200, "application/pdf", Pages.pdf(str(event, "Event_Name") + ": " + name));
            }
            if (name.endsWith(".png")) return new Reply(200, "image/png", Pages.png(name, "qr".equals(seg.get(files + 1))));
        }
        if (!api || seg.isEmpty()) return json(404, fail("Unknown path"));
        if (errorStatus > 0) return json(errorStatus, fail("Server error"));
        String a1 = arg(seg, 1), a2 = arg(seg, 2), a3 = arg(seg, 3), a4 = arg(seg, 4);
        JsonElement out;
        switch (seg.get(0)) {
            case "login": out = loginByQr(a1, a2, a3); break;
            case "qr_scan": out = qrScan(a1, a2, a3, a4); break;
            case "email_login": out = emailLogin(a1, seg.size() > 2 ? a2 : null); break;
            case "resend_regno": out = resendRegNo(a1); break;
            case "agenda": out = agenda(a1, a3); break;
            case "notification_count": out = count(a1, "Notification_Count"); break;
            case "points": out = count(a1, "Points"); break;
            case "menu": out = menu(a1, a2); break;
            case "profile": out = profile(a1); break;
            case "home_api": out = home(a1); break;
            case "event_settings": out = eventSettings(a1); break;
            case "app_version": out = obj("Version_Code", event.get("Version_Code").getAsInt()); break;
            case "device_details": out = "POST".equalsIgnoreCase(method) ? addDevice(body) : fail("POST expected"); break;
            case "device_details_delete": out = deleteDevice(a1, a2); break;
            case "bookmark_delete": out = unbook(a1, a2, a3); break;
            case "bookmark": out = seg.size() > 2 ? bookmarkList(a1, a2) : bookmarkAll(a1); break;
            case "bookmark_check_speaker": out = speakerCheck(a1, a2); break;
            case "bookmark_send_mail": out = sendMail(a1); break;
            case "check_session_capacity": out = capacity(); break;
            case "bookmark_update": out = seg.size() > 4 ? book(a1, a2, a3, a4) : book(a1, a2, a3, a3); break;
            case "page": return infoPage(a1);
            default: return json(404, fail("Unknown endpoint " + seg.get(0)));
        }
        return json(200, fill(out, server));
    }

    /** Replaces {server} and turns {X|url|title} into the app's static-page link. */
    private JsonElement fill(JsonElement e, String server) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), fill(en.getValue(), server)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(fill(x, server)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = X_LINK.matcher(e.getAsString().replace("{server}", server));
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement(DEEPLINK + eventId + "/X/" + enc(m.group(1)) + "/" + enc(m.group(2))));
            }
            return new JsonPrimitive(m.appendTail(sb).toString());
        }
        return e;
    }

    // ---------------------------------------------------------------- login, profile, settings

    private JsonObject loginByQr(String ev, String type, String regNo) {
        JsonObject a = attendee(regNo);
        if (a == null || !ev.equals(String.valueOf(eventId))) {
            return loginReply(null, "This QR code is not registered for the event.");
        }
        return loginReply(a, "Welcome, " + str(a, "First_Name") + "!");
    }

    private JsonObject emailLogin(String email, String regNo) {
        JsonObject a = byEmail(email);
        if (a == null) return loginReply(null, "The e-mail address " + email + " is not registered for the event.");
        if (regNo != null && !str(a, "Reg_No").equalsIgnoreCase(regNo)) {
            return loginReply(null, "The registration number does not match this e-mail address.");
        }
        return loginReply(a, "Welcome, " + str(a, "First_Name") + "!");
    }

    private JsonObject resendRegNo(String email) {
        JsonObject a = byEmail(email);
        if (a == null) return loginReply(null, "The e-mail address " + email + " is not registered for the event.");
        mails.add(mail(a, "Your registration number", str(a, "Reg_No")));
        return loginReply(a, "Your registration number has been sent to " + str(a, "Email") + ".");
    }

    private JsonObject loginReply(JsonObject a, String message) {
        JsonObject o = obj("Output", a == null ? 0 : 1, "Success", a == null ? 0 : 1, "Message", message);
        if (a != null) {
            o.addProperty("Access_Type", str(a, "Access_Type"));
            o.addProperty("Event_Name", str(event, "Event_Name"));
            for (String k : new String[] {"Primary_Color", "Secondary_Color", "Highlight_Color"}) o.add(k, event.get(k));
            o.addProperty("Reg_No", str(a, "Reg_No"));
            o.addProperty("Event_Id", eventId);
        }
        return o;
    }

    private JsonObject eventSettings(String ev) {
        if (!ev.equals(String.valueOf(eventId))) return fail("Unknown event " + ev);
        JsonObject o = obj("Success", 1);
        for (String k : new String[] {"Primary_Color", "Secondary_Color", "Highlight_Color", "Leaderboard"}) {
            o.add(k, event.get(k));
        }
        return o;
    }

    private JsonObject profile(String id) {
        JsonObject a = attendee(id), o = new JsonObject();
        if (a == null && speakers.containsKey(id)) {
            JsonObject s = speakers.get(id);
            String[] name = str(s, "Speaker_Name").split(" ", 2);
            a = obj("Reg_No", id, "First_Name", name[0], "Last_Name", name.length > 1 ? name[1] : "",
                    "Designation", str(s, "Speaker_Designation"), "Company", str(s, "Speaker_Company"),
                    "Email", str(s, "Speaker_Email"), "Phone", str(s, "Speaker_Phone"), "Profile_Pic", str(s, "Speaker_Picture"));
        }
        JsonArray output = new JsonArray();
        if (a != null) {
            JsonObject p = new JsonObject();
            for (String k : new String[] {"First_Name", "Last_Name", "Designation", "Company", "Email", "Phone", "Profile_Pic"}) {
                p.addProperty(k, str(a, k));
            }
            p.addProperty("QR_Code", "{server}/web/client/event_2019/files/qr/" + enc(str(a, "Reg_No")) + ".png");
            p.add("Details", data.get("profile_details").deepCopy());
            output.add(p);
        }
        o.addProperty("Success", a == null ? 0 : 1);
        o.add("Output", output);
        return o;
    }

    private JsonObject count(String regNo, String key) {
        JsonObject a = attendee(regNo);
        int n = a == null ? 0 : a.get(key).getAsInt() + ("Points".equals(key) ? scanPoints.getOrDefault(str(a, "Reg_No"), 0) : 0);
        return obj("Success", a == null ? 0 : 1, "Count", n);
    }

    private JsonObject home(String regNo) {
        JsonArray out = new JsonArray();
        JsonArray notes = data.getAsJsonArray("notifications"), opinions = data.getAsJsonArray("opinions");
        for (int i = 0; attendee(regNo) != null && i < Math.min(notes.size(), opinions.size()); i++) {
            JsonObject n = notes.get(i).getAsJsonObject().deepCopy();
            n.addProperty("Notification_Date", LocalDate.now().plusDays(n.remove("Day").getAsInt()).toString());
            JsonObject item = obj("Success", 1);
            item.add("Notification_Details", n);
            item.add("Opinion_Details", opinions.get(i));
            out.add(item);
        }
        if (out.size() == 0) out.add(obj("Success", 0));
        JsonObject o = new JsonObject();
        o.add("Output", out);
        return o;
    }

    // ---------------------------------------------------------------- agenda and menu

    private JsonObject agenda(String ev, String since) {
        boolean known = ev.equals(String.valueOf(eventId));
        String updated = LocalDate.now() + " " + str(event, "Agenda_Updated_At");
        JsonObject o = obj("Last_Updated_Time", updated, "Show_Popup", str(event, "Show_Popup"));
        o.add("message", data.get("message"));
        JsonArray days = new JsonArray();
        if (known && (since.isEmpty() || since.compareTo(updated) < 0)) {
            for (JsonElement day : data.getAsJsonArray("days")) {
                JsonArray list = new JsonArray();
                day.getAsJsonObject().getAsJsonArray("Sessions").forEach(s -> list.add(sessionOut(s.getAsJsonObject())));
                JsonObject d = obj("Date", date(day.getAsJsonObject()));
                d.add("Session_Details", list);
                days.add(d);
            }
        }
        o.add("data", days);
        return o;
    }

    private JsonObject sessionOut(JsonObject s) {
        String start = str(s, "Start_Time"), end = str(s, "End_Time");
        int hour = Integer.parseInt(start.substring(0, 2));
        JsonObject o = obj("Session_Id", s.get("Session_Id").getAsInt(), "Session_Name", str(s, "Session_Name"),
                "Session_Description", str(s, "Session_Description"), "Start_Time", start, "End_Time", end,
                "Time", start + " - " + end, "Time_Slot", or(s, "Time_Slot", hour < 12 ? "Morning" : hour < 17 ? "Afternoon" : "Evening"),
                "Time_Group", or(s, "Time_Group", start), "Capacity", "",
                "Compulsory_Session", or(s, "Compulsory_Session", "false"), "Permanent_Session", or(s, "Permanent_Session", "no"),
                "Deselect_Session", or(s, "Deselect_Session", "true"), "Disable_Session", or(s, "Disable_Session", ""),
                "Switch_In_Group", or(s, "Switch_In_Group", ""), "Multiple_Session", or(s, "Multiple_Session", "no"));
        JsonArray tags = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("Tags")) {
            for (JsonElement t : data.getAsJsonArray("tags")) {
                if (t.getAsJsonObject().get("Tag_Id").getAsInt() == id.getAsInt()) tags.add(t);
            }
        }
        o.add("Tag_Details", tags);
        o.add("Access_Details", s.has("Access_Details") ? s.get("Access_Details")
                : array(obj("Access_Id", 1, "Access_Name", "Delegate,Speaker")));
        List<String> rooms = new ArrayList<>();
        data.getAsJsonArray("rooms").forEach(r -> rooms.add(r.getAsString()));
        o.add("Room_Details", array(obj("Room_Id", rooms.indexOf(str(s, "Room")) + 1, "Room_Name", str(s, "Room"))));
        for (String k : new String[] {"Group_Details", "Opinion_Details", "Resources_Details"}) {
            o.add(k, s.has(k) ? s.get(k) : new JsonArray());
        }
        JsonArray people = new JsonArray();
        s.getAsJsonArray("Speakers").forEach(id -> people.add(speakers.get(id.getAsString())));
        o.add("Speaker_Details", people);
        return o;
    }

    private JsonObject menu(String ev, String since) {
        boolean known = ev.equals(String.valueOf(eventId));
        String updated = known ? str(event, "Menu_Last_Updated_Time") : "";
        JsonObject o = obj("Success", known ? 1 : 0, "Last_Updated_Time", updated);
        o.add("data", known && (since.isEmpty() || since.compareTo(updated) < 0) ? data.get("menu") : new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- bookmarks

    /** bookmark_update (oldId == newId) and the group swap (oldId → newId). */
    private JsonObject book(String regNo, String type, String oldId, String newId) {
        JsonObject a = attendee(regNo);
        if (a == null) return bookmarkReply(0, 0, "Unknown registration number " + regNo, List.of(), List.of());
        String reg = str(a, "Reg_No");
        if (SPEAKER.equalsIgnoreCase(type)) {
            if (!speakers.containsKey(newId)) return bookmarkReply(0, 0, "Unknown speaker " + newId, List.of(), List.of());
            speakerMarks.get(reg).add(newId);
            return bookmarkReply(1, 1, "Speaker added to your bookmarks.", List.of(), List.of());
        }
        Integer oid = sessionId(oldId), nid = sessionId(newId);
        if (!SESSION.equalsIgnoreCase(type) || oid == null || nid == null) {
            return bookmarkReply(0, 0, "Unknown " + type + " " + newId, List.of(), List.of());
        }
        Set<Integer> marks = sessionMarks.get(reg);
        if (!marks.contains(nid) && full(nid)) {
            JsonObject o = bookmarkReply(0, 1, message(3), List.of(), List.of());
            o.addProperty("Message_Id", "3");
            return o;
        }
        Map<Integer, Integer> before = greyed(marks);
        if (!oid.equals(nid) && !fixed(sessions.get(oid))) marks.remove(oid);
        marks.removeIf(b -> !b.equals(nid) && !fixed(sessions.get(b)) && overlaps(sessions.get(b), sessions.get(nid)));
        marks.add(nid);
        Set<Integer> released = new LinkedHashSet<>(before.keySet());
        released.add(oid);
        released.removeAll(greyed(marks).keySet());
        released.removeAll(marks);
        List<Integer> greyedNow = new ArrayList<>();
        for (JsonObject s : sessions.values()) {
            int id = s.get("Session_Id").getAsInt();
            if (!marks.contains(id) && overlaps(s, sessions.get(nid))) greyedNow.add(id);
        }
        return bookmarkReply(1, 1, oid.equals(nid) ? "Added to your agenda." : "Your agenda has been updated.",
                greyedNow, new ArrayList<>(released));
    }

    private JsonObject unbook(String regNo, String id, String type) {
        JsonObject a = attendee(regNo);
        if (a == null) return bookmarkReply(0, 0, "Unknown registration number " + regNo, List.of(), List.of());
        String reg = str(a, "Reg_No");
        if (SPEAKER.equalsIgnoreCase(type)) {
            speakerMarks.get(reg).remove(id);
            return bookmarkReply(1, 1, "Speaker removed from your bookmarks.", List.of(), List.of());
        }
        Integer sid = sessionId(id);
        if (!SESSION.equalsIgnoreCase(type) || sid == null) {
            return bookmarkReply(0, 0, "Unknown " + type + " " + id, List.of(), List.of());
        }
        if (fixed(sessions.get(sid))) {
            boolean compulsory = "true".equalsIgnoreCase(or(sessions.get(sid), "Compulsory_Session", ""));
            return bookmarkReply(0, 0, compulsory ? message(4) : "This session is part of every agenda.", List.of(), List.of());
        }
        Set<Integer> marks = sessionMarks.get(reg);
        Set<Integer> released = new LinkedHashSet<>(greyed(marks).keySet());
        boolean removed = marks.remove(sid);
        released.removeAll(greyed(marks).keySet());
        return bookmarkReply(1, 1, removed ? "Removed from your agenda." : "The session was not in your agenda.",
                new ArrayList<>(released), List.of());
    }

    private JsonObject bookmarkReply(int output, int success, String message, List<Integer> overlap, List<Integer> overlap1) {
        JsonObject o = obj("Output", output, "Success", success, "Message", message, "Message_Id", "-1");
        o.add("Overlap_Id", GSON.toJsonTree(overlap));
        o.add("Overlap_Id1", GSON.toJsonTree(overlap1));
        return o;
    }

    private JsonObject bookmarkList(String regNo, String type) {
        JsonObject a = attendee(regNo);
        JsonObject o = obj("Output", a == null ? 0 : 1, "Success", a == null ? 0 : 1);
        o.add("data", a == null ? new JsonArray() : rows(str(a, "Reg_No"), type));
        o.add("session_full", fullList());
        o.addProperty("server_time", LocalDateTime.now().format(TIME));
        return o;
    }

    private JsonObject bookmarkAll(String regNo) {
        JsonObject o = bookmarkList(regNo, SESSION);
        o.add(SPEAKER, bookmarkList(regNo, SPEAKER).remove("data"));
        o.add(SESSION, o.remove("data"));
        return o;
    }

    /** Sessions: one row per session of the agenda (so the app can update any row); speakers: bookmarked ones. */
    private JsonArray rows(String reg, String type) {
        JsonArray rows = new JsonArray();
        if (SPEAKER.equalsIgnoreCase(type)) {
            speakerMarks.get(reg).forEach(id -> rows.add(obj("Type_Id", id, "registered", "yes", "Grey", "no", "Previous_Id", "")));
        } else if (SESSION.equalsIgnoreCase(type)) {
            Set<Integer> marks = sessionMarks.get(reg);
            Map<Integer, Integer> grey = greyed(marks);
            for (int id : sessions.keySet()) {
                rows.add(obj("Type_Id", String.valueOf(id), "registered", marks.contains(id) ? "yes" : "no",
                        "Grey", grey.containsKey(id) ? "yes" : "no", "Previous_Id", grey.containsKey(id) ? String.valueOf(grey.get(id)) : ""));
            }
        }
        return rows;
    }

    private JsonObject capacity() {
        JsonObject o = obj("Output", 1, "Success", 1);
        o.add("session_full", fullList());
        o.addProperty("server_time", LocalDateTime.now().format(TIME));
        return o;
    }

    private JsonObject speakerCheck(String regNo, String speakerId) {
        JsonObject a = attendee(regNo);
        boolean marked = a != null && speakerMarks.get(str(a, "Reg_No")).contains(speakerId);
        return obj("Success", a == null ? 0 : 1, "Bookmark", marked ? "yes" : "no");
    }

    private JsonObject sendMail(String regNo) {
        JsonObject a = attendee(regNo);
        if (a == null) return fail("Unknown registration number " + regNo);
        StringBuilder text = new StringBuilder();
        for (int id : sessionMarks.get(str(a, "Reg_No"))) {
            JsonObject s = sessions.get(id);
            text.append(date(s)).append(' ').append(str(s, "Start_Time")).append(' ').append(str(s, "Session_Name")).append('\n');
        }
        mails.add(mail(a, "My agenda", text.toString()));
        return obj("Success", 1, "Message", "Your agenda has been sent to " + str(a, "Email") + ".");
    }

    private JsonArray fullList() {
        JsonArray list = new JsonArray();
        sessions.keySet().stream().filter(this::full).forEach(id -> list.add(obj("Id", String.valueOf(id))));
        return list;
    }

    private boolean full(int id) {
        JsonObject s = sessions.get(id);
        long taken = sessionMarks.values().stream().filter(m -> m.contains(id)).count();
        return s.has("Seats") && taken >= s.get("Seats").getAsInt();
    }

    private static boolean fixed(JsonObject s) {
        return "true".equalsIgnoreCase(or(s, "Compulsory_Session", "")) || "yes".equalsIgnoreCase(or(s, "Permanent_Session", ""));
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        return a != b && a.get("Day").getAsInt() == b.get("Day").getAsInt()
                && str(a, "Start_Time").compareTo(str(b, "End_Time")) < 0 && str(b, "Start_Time").compareTo(str(a, "End_Time")) < 0;
    }

    /** Not-bookmarked sessions that overlap a bookmarked one → the bookmarked session's id. */
    private Map<Integer, Integer> greyed(Set<Integer> marks) {
        Map<Integer, Integer> grey = new LinkedHashMap<>();
        for (JsonObject s : sessions.values()) {
            int id = s.get("Session_Id").getAsInt();
            for (int b : marks) {
                if (!marks.contains(id) && overlaps(s, sessions.get(b))) {
                    grey.put(id, b);
                    break;
                }
            }
        }
        return grey;
    }

    // ---------------------------------------------------------------- devices and QR scans

    private JsonObject addDevice(String body) {
        JsonObject d;
        try {
            d = new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("The body must be a JSON object.");
        }
        devices.removeIf(x -> str(x, "Device_Id").equals(str(d, "Device_Id")) && str(x, "Reg_No").equals(str(d, "Reg_No")));
        devices.add(d);
        return obj("Success", 1, "Message", "Device registered.");
    }

    private JsonObject deleteDevice(String ev, String regNo) {
        int before = devices.size();
        devices.removeIf(d -> str(d, "Reg_No").equalsIgnoreCase(regNo) && (!d.has("Event_Id") || str(d, "Event_Id").equals(ev)));
        return obj("Success", 1, "Message", (before - devices.size()) + " device(s) removed.");
    }

    private JsonObject qrScan(String ev, String type, String id, String regNo) {
        JsonObject a = attendee(regNo);
        if (a == null || !ev.equals(String.valueOf(eventId))) {
            return fail(a == null ? "Unknown registration number " + regNo : "Unknown event " + ev);
        }
        JsonObject d = null;
        int points = event.get("Contact_Points").getAsInt();
        JsonObject person = "attendee".equalsIgnoreCase(type) ? attendee(id) : null;
        JsonObject speaker = "speaker".equalsIgnoreCase(type) ? speakers.get(id) : null;
        if (person != null) {
            d = obj("icon1", "263a", "data1", str(person, "First_Name") + " " + str(person, "Last_Name"),
                    "data2", str(person, "Designation"), "data3", str(person, "Company"), "tick", "2714",
                    "data4", "Contact saved.", "icon2", "265b", "button1", "View profile",
                    "button1_link", DEEPLINK + eventId + "/a/" + str(person, "Reg_No"), "button2", "My bookmarks",
                    "button2_link", DEEPLINK + eventId + "/S/Bookmarks");
        } else if (speaker != null) {
            d = obj("icon1", "f130", "data1", str(speaker, "Speaker_Name"), "data2", str(speaker, "Speaker_Designation"),
                    "data3", str(speaker, "Speaker_Company"), "tick", "2714", "data4", "Speaker contact saved.",
                    "icon2", "265b", "button1", "View speaker", "button1_link", DEEPLINK + eventId + "/a/" + id,
                    "button2", "Agenda", "button2_link", DEEPLINK + eventId + "/S/Agenda");
        } else {
            for (JsonElement e : data.getAsJsonArray("qr")) {
                JsonObject q = e.getAsJsonObject();
                if (str(q, "Content_Type").equalsIgnoreCase(type) && str(q, "Content_Id").equals(id)) {
                    d = q.getAsJsonObject("data").deepCopy();
                    points = q.get("Points").getAsInt();
                }
            }
        }
        if (d == null) return fail("This QR code is not recognised.");
        String reg = str(a, "Reg_No"), key = type.toLowerCase() + "/" + id;
        boolean repeat = scans.stream().anyMatch(s -> str(s, "Reg_No").equals(reg) && str(s, "Key").equals(key));
        if (repeat) {
            d.addProperty("data4", "You have already scanned this code.");
        } else {
            scanPoints.merge(reg, points, Integer::sum);
            scans.add(obj("Reg_No", reg, "Key", key, "Content_Type", type, "Content_Id", id, "Points", points,
                    "Time", LocalDateTime.now().format(TIME)));
        }
        d.addProperty("data5", repeat || points == 0 ? "" : "+" + points + " pts");
        JsonObject full = new JsonObject();
        for (String k : new String[] {"icon1", "data1", "data2", "data3", "tick", "data4", "data5", "icon2",
            "button1", "button1_link", "button2", "button2_link", "notification"}) {
            full.addProperty(k, or(d, k, ""));
        }
        JsonObject o = obj("Success", 1);
        o.add("data", full);
        return o;
    }

    // ---------------------------------------------------------------- HTML pages

    private Reply infoPage(String name) {
        JsonObject pages = data.getAsJsonObject("pages");
        if (!pages.has(name)) {
            return new Reply(404, "text/html; charset=utf-8", Pages.html("Not found", "<p>Page not found.</p>").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject p = pages.getAsJsonObject(name);
        return page(str(p, "Title"), "<h2>" + Pages.esc(str(p, "Title")) + "</h2>" + str(p, "Body"));
    }

    // ---------------------------------------------------------------- small helpers

    private JsonObject attendee(String regNo) {
        return attendees.values().stream().filter(a -> str(a, "Reg_No").equalsIgnoreCase(regNo.trim())).findFirst().orElse(null);
    }

    private JsonObject byEmail(String email) {
        return attendees.values().stream().filter(a -> str(a, "Email").equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private Integer sessionId(String id) {
        try {
            return sessions.containsKey(Integer.parseInt(id.trim())) ? Integer.parseInt(id.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String date(JsonObject withDay) {
        return LocalDate.now().plusDays(withDay.get("Day").getAsInt()).toString();
    }

    private String message(int id) {
        for (JsonElement m : data.getAsJsonArray("message")) {
            if (m.getAsJsonObject().get("Id").getAsInt() == id) return str(m, "Text2");
        }
        return "";
    }

    private JsonObject mail(JsonObject a, String subject, String text) {
        return obj("To", str(a, "Email"), "Reg_No", str(a, "Reg_No"), "Subject", subject, "Text", text,
                "Time", LocalDateTime.now().format(TIME));
    }

    private static JsonObject fail(String message) {
        return obj("Success", 0, "Message", message);
    }

    private static String arg(List<String> seg, int i) {
        return i < seg.size() ? seg.get(i) : "";
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String or(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** A JSON object from key/value pairs; numbers stay numbers. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(kv[i + 1])));
        }
        return o;
    }

    private static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static List<JsonObject> copies(Collection<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(o.deepCopy()));
        return out;
    }
}
