// Stand-in for the app's REST backend, which can't be had here. It serves the same
// POST /api/<name> JSON protocol from state held in memory, loaded fresh from
// stubs/server/seed.json at every start (on the class path as /server/seed.json).
// It is used by the tests and to start the app against 127.0.0.1. Not a mock: every
// reply is computed from that state and the request; changes live until stop().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import server.Seed.Stage;
import server.Seed.Submission;
import server.Seed.User;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final Set<Integer> SETTABLE = Set.of(2, 3, 4, 5, 6);   // statusType values
    private static final Set<Integer> CHANGEABLE = Set.of(1, 5, 6);       // statuses that may change

    private final HttpServer http;
    private final Seed db = Seed.load();
    private final Map<String, Integer> tokens = new HashMap<>();            // token -> user id
    private final Map<String, BiFunction<User, Req, Reply>> routes = new HashMap<>();
    private int fileIds = 100;                                              // past the seed's

    /** A computed answer: HTTP code plus the body's status, message and response. */
    record Reply(int http, int status, String message, Object response) {
        static Reply ok(String message, Object response) { return new Reply(200, 200, message, response); }
    }

    /** A business refusal (sent as HTTP 200 with this status in the body). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private BackendServer(int port) throws IOException {
        routes.put("login", (u, q) -> login(q));
        routes.put("brands", (u, q) -> Reply.ok("Brands loaded", db.brands));
        routes.put("approvallist", this::approvalList);
        routes.put("submissionStatusCount", this::statusCount);
        routes.put("filters", this::filters);
        routes.put("submissionDetail", this::detail);
        routes.put("submitApprovalStatus", this::submitForApproval);
        routes.put("submissionApprovalStatus", this::changeStatus);
        routes.put("setSubmissionReminderStatus", this::setReminder);
        routes.put("setSubmissionReminderLicenseeStatus", this::emailLicensee);
        routes.put("submissionTypes", (u, q) -> Reply.ok("Types loaded", map("data", db.submissionTypes)));
        routes.put("submissionTypeFields", this::typeFields);
        routes.put("contractTypes", (u, q) -> { Seed.Brand b = brand(q); return Reply.ok("Contracts", b.isShowDeal ? b.contracts : List.of()); });
        routes.put("institutesTypes", (u, q) -> { Seed.Brand b = brand(q); return Reply.ok("Institutes", b.isInstituteEnable ? b.institutes : List.of()); });
        routes.put("savedSubmissions", this::savedSubmissions);
        routes.put("submission", (u, q) -> Reply.ok("Submission loaded", submission(u, q)));
        routes.put("saveSubmission", this::saveSubmission);
        routes.put("deleteAttachment", this::deleteAttachment);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Loads the seed fresh, binds 127.0.0.1:port and starts serving. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the backend on port " + port, e);
        }
    }

    /** Stops at once; the port can be bound again right away. */
    public void stop() {
        http.stop(0);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (Fail f) {
            reply = new Reply(200, f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            reply = new Reply(500, 500, "Server error: " + e, null);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", reply.status());
        body.put("message", reply.message());
        body.put("response", reply.response());
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.http(), bytes.length);
            out.write(bytes);
        } catch (IOException ignored) {
            // the client went away; nothing to do
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        String name = path.startsWith("/api/") ? path.substring(5).replaceAll("/+$", "") : "";
        BiFunction<User, Req, Reply> handler = routes.get(name);
        if (handler == null) return new Reply(404, 404, "Unknown endpoint " + path, null);
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod()))
            return new Reply(405, 405, "Use POST for " + path, null);
        User user = null;
        if (!name.equals("login")) {
            user = db.user(tokens.get(token(ex.getRequestHeaders().getFirst("Authorization"))));
            if (user == null) return new Reply(401, 401, "Unauthorized: please sign in again", null);
        }
        return handler.apply(user, Req.read(ex));
    }

    private static String token(String header) {
        if (header == null) return "";
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    // ---- calls ----

    private Reply login(Req q) {
        String email = q.string("email"), password = q.string("password");
        for (User u : db.users) {
            if (email != null && u.email.equalsIgnoreCase(email.trim()) && u.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u.id);
                return Reply.ok("Signed in as " + u.name, map("token", token, "user", userJson(u)));
            }
        }
        throw new Fail(401, "Invalid email or password");
    }

    private Reply approvalList(User user, Req q) {
        Integer brandId = optionalBrand(q);
        List<Integer> refs = q.ints("reference"), creators = q.ints("createdUserId"),
                companies = q.ints("companies"), stages = q.ints("stages"),
                stageStatus = q.ints("stageStatus"), sections = q.ints("sections");
        List<String> statuses = q.strings("statusList");
        String keyword = q.string("searchKeyword");
        String needle = keyword == null ? "" : keyword.trim().toLowerCase();
        boolean archive = q.bool("isArchive", false);
        LocalDateTime from = q.date("fromDate"), to = q.date("toDate");
        LocalDateTime toExclusive = to == null ? null : to.plusDays(1);

        Comparator<Submission> order = Comparator.comparing(Submission::created)
                .thenComparingInt(s -> s.submissionId);
        if (q.bool("isSortDesc", true)) order = order.reversed();

        Integer pageArg = q.integer("currentPage"), sizeArg = q.integer("pageSize");
        int page = pageArg == null || pageArg < 1 ? 1 : pageArg;
        int size = sizeArg == null || sizeArg < 1 ? DEFAULT_PAGE_SIZE : sizeArg;

        List<Object> rows = db.submissions.stream()
                .filter(s -> Seed.visible(user, s))
                .filter(s -> brandId == null || s.brandId == brandId)
                .filter(s -> refs.isEmpty() || refs.contains(s.reference))
                .filter(s -> needle.isEmpty() || s.submissionName.toLowerCase().contains(needle))
                .filter(s -> creators.isEmpty() || creators.contains(s.createdUserId))
                .filter(s -> companies.isEmpty() || companies.contains(s.companyId))
                .filter(s -> statuses.isEmpty() || statuses.contains(String.valueOf(s.status)))
                .filter(s -> stageStatus.isEmpty() || stageStatus.contains(s.stageId))
                .filter(s -> stages.isEmpty() || stages.contains(s.stageId))
                .filter(s -> sections.isEmpty() || sections.contains(s.sectionId))
                .filter(s -> s.isArchive == archive)
                .filter(s -> from == null || !s.created().isBefore(from))
                .filter(s -> toExclusive == null || s.created().isBefore(toExclusive))
                .sorted(order)
                .skip((long) (page - 1) * size)
                .limit(size)
                .map(this::row)
                .collect(Collectors.toList());
        return Reply.ok(rows.isEmpty() ? "No submissions found" : rows.size() + " submissions found",
                map("data", rows));
    }

    private Map<String, Object> row(Submission s) {
        return map("submissionId", s.submissionId, "submissionName", s.submissionName,
                "reference", s.reference, "status", String.valueOf(s.status),
                "statusName", Seed.statusName(s.status), "stageId", s.stageId,
                "stageName", stageName(s), "sectionId", s.sectionId, "companyId", s.companyId,
                "companyName", db.companyName(s.companyId), "createdUserId", s.createdUserId,
                "createdBy", creatorName(s), "createdDate", s.createdDate);
    }

    private Reply statusCount(User user, Req q) {
        Integer brandId = optionalBrand(q);
        int[] byStatus = new int[Seed.STATUS_NAMES.length];
        int total = 0;
        for (Submission s : db.submissions) {
            if (s.isArchive || !Seed.visible(user, s) || (brandId != null && s.brandId != brandId)) continue;
            total++;
            if (s.status >= 0 && s.status < byStatus.length) byStatus[s.status]++;
        }
        return Reply.ok("Counts loaded", map("total", total, "awaitingApproval", byStatus[1],
                "approved", byStatus[2], "rejected", byStatus[3], "cancelled", byStatus[4],
                "onHold", byStatus[5], "awaiting", byStatus[6]));
    }

    private Reply filters(User user, Req q) {
        Integer brandId = optionalBrand(q);
        boolean licensee = user.role == 3 || user.role == 4;
        List<Object> users = new ArrayList<>(), companies = new ArrayList<>(),
                statuses = new ArrayList<>(), stages = new ArrayList<>();
        for (User u : db.users) {
            if (u.role != 3 && u.role != 4) continue;
            Map<String, Object> j = userJson(u);
            j.put("selected", false);
            users.add(j);
        }
        for (Seed.Company c : db.companies) {
            if (licensee && (user.companyId == null || c.id != user.companyId)) continue;
            companies.add(map("id", c.id, "name", c.name, "selected", false));
        }
        for (int i = 0; i < Seed.STATUS_NAMES.length; i++)
            statuses.add(map("id", String.valueOf(i), "name", Seed.STATUS_NAMES[i], "selected", false));
        for (Stage st : db.stages) {
            List<Object> sections = new ArrayList<>();
            for (Seed.Section sec : st.sections)
                sections.add(map("id", sec.id, "name", sec.name, "selected", false));
            stages.add(map("stageId", st.stageId, "stageName", st.stageName, "selected", false,
                    "sections", sections));
        }
        return Reply.ok("Filters loaded", map("data", map("users", users, "company", companies,
                "status", statuses, "stages", stages)));
    }

    private Reply detail(User user, Req q) {
        Submission s = submission(user, q);
        List<Object> adhoc = new ArrayList<>();
        for (Integer id : s.assignedAdhocUsers) {
            User u = db.user(id);
            if (u != null) adhoc.add(userJson(u));
        }
        return Reply.ok("Submission loaded", map("notificationCount", user.notificationCount,
                "submissionId", s.submissionId, "brandId", s.brandId, "submissionName", s.submissionName,
                "reference", s.reference, "status", s.status, "statusName", Seed.statusName(s.status),
                "stageName", stageName(s), "companyName", db.companyName(s.companyId),
                "createdBy", creatorName(s), "createdDate", s.createdDate,
                "reminderDate", s.reminderDate == null ? "" : s.reminderDate,
                "emailCount", s.emailCount, "assignedAdhocUsers", adhoc));
    }

    private Reply submitForApproval(User user, Req q) {
        Submission s = submission(user, q);
        if (s.status != 0) throw new Fail(400, "Only a draft can be submitted for approval");
        s.status = 1;
        return Reply.ok("Submission sent for approval", null);
    }

    private Reply changeStatus(User user, Req q) {
        Submission s = submission(user, q);
        Integer target = q.integer("statusType");
        if (target == null) throw new Fail(400, "Pick the new status");
        if (target < 0 || target >= Seed.STATUS_NAMES.length)
            throw new Fail(400, "Unknown status " + target);
        String current = Seed.statusName(s.status), wanted = Seed.statusName(target);
        if (!CHANGEABLE.contains(s.status))
            throw new Fail(400, article(current) + " " + current + " submission can't change to " + wanted);
        if (!SETTABLE.contains(target))
            throw new Fail(400, "A submission can't be set back to " + wanted);
        if (target == s.status) throw new Fail(400, "The submission is already " + current);
        s.status = target;
        return Reply.ok("Status changed to " + wanted, null);
    }

    private Reply setReminder(User user, Req q) {
        Submission s = submission(user, q);
        String date = q.string("reminderDate");
        if (date == null || date.isBlank()) throw new Fail(400, "Pick a reminder date");
        s.reminderDate = date.trim();
        return Reply.ok("Reminder set", null);
    }

    private Reply emailLicensee(User user, Req q) {
        Submission s = submission(user, q);
        if (s.status == 0) throw new Fail(400, "A draft can't be emailed to the licensee");
        s.emailCount++;
        return Reply.ok("Email sent to the licensee", null);
    }

    private Reply typeFields(User user, Req q) {
        Integer id = q.integer("submissionTypeId");
        for (Seed.Type t : db.submissionTypes)
            if (id != null && t.submissionTypeId == id) return Reply.ok("Fields loaded", t.fields);
        throw new Fail(404, "Submission type not found");
    }

    private Reply savedSubmissions(User user, Req q) {
        int brandId = brand(q).brandId;
        return Reply.ok("Submissions loaded", db.submissions.stream()
                .filter(s -> s.brandId == brandId && !s.isArchive && Seed.visible(user, s)).collect(Collectors.toList()));
    }

    /** Creates (no SubmissionId) or updates a draft; IsSubmitted sends it for approval. */
    private Reply saveSubmission(User user, Req q) {
        String name = q.string("SubmissionName");
        if (name == null || name.isBlank()) throw new Fail(400, "Enter the submission name");
        Integer id = q.integer("SubmissionId");
        Submission s = id == null ? new Submission() : submission(user, id);
        if (id == null) {
            if (user.companyId == null) throw new Fail(403, "Only a licensee can create a submission");
            Integer brandId = q.integer("BrandId");
            if (brandId == null || db.brand(brandId) == null) throw new Fail(404, "Brand not found");
            s.brandId = brandId;
            s.submissionId = db.submissions.size() + 1;   // none is ever removed
            s.reference = 3000 + s.submissionId;
            s.companyId = user.companyId;
            s.createdUserId = user.id;
            s.createdDate = String.format("%tFT%<tT.000000", LocalDateTime.now());
            db.submissions.add(s);
        } else if (s.status != 0) {
            throw new Fail(400, "Only a draft can be edited");
        }
        s.submissionName = name.trim();
        s.submissionTypeId = q.integer("submissionTypeId");
        s.dealOrderNumber = q.string("DealOrderNumber");
        s.instituteId = q.integer("InstituteId");
        s.parentId = q.integer("ParentId");
        List<Seed.Value> values = q.read("Data", TypeToken.getParameterized(List.class, Seed.Value.class).getType());
        s.values = values == null ? new ArrayList<>() : values;
        s.status = q.bool("IsSubmitted", false) ? 1 : 0;
        if (q.string("ActualFileName") != null) {   // a picked file: its metadata only
            Seed.Attachment a = new Seed.Attachment();
            a.attachmentId = ++fileIds;
            a.actualFileName = q.string("ActualFileName");
            a.fileDescription = q.string("FileDescription");
            s.files.add(a);
        }
        return Reply.ok(s.status == 1 ? "Submission sent for approval" : "Draft saved", s.submissionId);
    }

    private Reply deleteAttachment(User user, Req q) {
        Integer id = q.integer("attachmentId");
        if (id == null || db.submissions.stream()
                .noneMatch(s -> Seed.visible(user, s) && s.files.removeIf(a -> a.attachmentId == id)))
            throw new Fail(404, "File not found");
        return Reply.ok("File deleted", null);
    }

    // ---- helpers ----

    /** The submission named by submissionId, if it exists and the user may see it. */
    private Submission submission(User user, Req q) {
        return submission(user, q.integer("submissionId"));
    }

    private Submission submission(User user, Integer id) {
        Submission s = id == null ? null : db.submission(id);
        if (s == null || !Seed.visible(user, s)) throw new Fail(404, "Submission not found");
        return s;
    }

    private Seed.Brand brand(Req q) {
        Integer id = q.integer("brandId");
        Seed.Brand b = id == null ? null : db.brand(id);
        if (b == null) throw new Fail(404, "Brand not found");
        return b;
    }

    /** The brandId given, if any, once it names a brand. */
    private Integer optionalBrand(Req q) {
        return q.integer("brandId") == null ? null : brand(q).brandId;
    }

    private String creatorName(Submission s) {
        User creator = db.user(s.createdUserId);
        return creator == null ? "" : creator.name;
    }

    private String stageName(Submission s) {
        Stage st = db.stage(s.stageId);
        return st == null ? "" : st.stageName;
    }

    private Map<String, Object> userJson(User u) {
        return map("id", u.id, "name", u.name, "email", u.email, "role", u.role,
                "companyname", db.companyName(u.companyId));
    }

    private static String article(String word) {
        return "AEIOU".indexOf(Character.toUpperCase(word.charAt(0))) >= 0 ? "An" : "A";
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Parses the request body; an empty body counts as {}. */
    static JsonObject parse(String text) {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonNull()) return new JsonObject();
        } catch (JsonParseException ignored) {
            // reported below
        }
        throw new Fail(400, "The request body is not a JSON object");
    }
}
