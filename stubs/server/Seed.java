// The in-memory state of the stand-in backend (see BackendServer): plain classes
// filled by Gson from stubs/server/seed.json, loaded fresh for every server start.
package server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Seed {
    static final String[] STATUS_NAMES =
            {"Draft", "Awaiting approval", "Approved", "Rejected", "Cancelled", "On hold", "Awaiting"};

    static final class Company { int id; String name; }

    static final class User {
        int id; String name; String email; String password; int role;
        Integer companyId; int notificationCount;
    }

    static final class Brand {
        int brandId; String name; String image = "";
        boolean isShowDeal; boolean isInstituteEnable;
        List<Contract> contracts = new ArrayList<>(); List<Institute> institutes = new ArrayList<>();
    }

    static final class Contract { String dealOrderNumber; String dealSubject; }

    static final class Institute { int instituteId; String name; }

    /** fieldType: "text", "date" or "options". */
    static final class Type { int submissionTypeId; String title; List<Field> fields = new ArrayList<>(); }

    static final class Field { int submissionFieldId; String title; String fieldType; List<Map<String, String>> options; }

    static final class Value { int submissionFieldId; String value; }

    static final class Attachment { int attachmentId; String actualFileName; String fileDescription; }

    static final class Section { int id; String name; }

    static final class Stage { int stageId; String stageName; List<Section> sections = new ArrayList<>(); }

    static final class Submission {
        int submissionId; int brandId; String submissionName; int reference; int status;
        int stageId; int sectionId; int companyId; int createdUserId;
        String createdDate; boolean isArchive; String reminderDate = ""; int emailCount;
        List<Integer> assignedAdhocUsers = new ArrayList<>();
        Integer submissionTypeId; String dealOrderNumber; Integer instituteId; Integer parentId;
        List<Value> values = new ArrayList<>(); List<Attachment> files = new ArrayList<>();

        LocalDateTime created() { return LocalDateTime.parse(createdDate); }
    }

    List<Company> companies = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Stage> stages = new ArrayList<>();
    List<Submission> submissions = new ArrayList<>();
    List<Type> submissionTypes = new ArrayList<>();

    static Seed load() {
        InputStream in = BackendServer.class.getResourceAsStream("/server/seed.json");
        if (in == null) throw new IllegalStateException("/server/seed.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read the seed", e);
        }
    }

    static String statusName(int code) {
        return code >= 0 && code < STATUS_NAMES.length ? STATUS_NAMES[code] : "Unknown";
    }

    User user(Integer id) {
        for (User u : users) if (id != null && u.id == id) return u;
        return null;
    }

    Company company(Integer id) {
        for (Company c : companies) if (id != null && c.id == id) return c;
        return null;
    }

    Brand brand(int id) {
        for (Brand b : brands) if (b.brandId == id) return b;
        return null;
    }

    Stage stage(int id) {
        for (Stage s : stages) if (s.stageId == id) return s;
        return null;
    }

    Submission submission(int id) {
        for (Submission s : submissions) if (s.submissionId == id) return s;
        return null;
    }

    String companyName(Integer id) {
        Company c = company(id);
        return c == null ? "" : c.name;
    }

    /** Roles 3 and 4 (licensees) only see their own company's submissions. */
    static boolean visible(User u, Submission s) {
        return !(u.role == 3 || u.role == 4) || (u.companyId != null && u.companyId == s.companyId);
    }
}
