// Lenient reader of a request body for the stand-in backend (see BackendServer):
// absent or null fields read as "not given", numbers may arrive as 1, 1.0 or "1".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class Req {
    private final JsonObject body;

    private Req(JsonObject body) { this.body = body; }

    static Req read(HttpExchange ex) {
        try (InputStream in = ex.getRequestBody()) {
            return new Req(BackendServer.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonPrimitive primitive(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsJsonPrimitive() : null;
    }

    String string(String key) {
        JsonPrimitive p = primitive(key);
        return p == null ? null : text(p);
    }

    Integer integer(String key) {
        JsonPrimitive p = primitive(key);
        return p == null ? null : number(p);
    }

    boolean bool(String key, boolean fallback) {
        JsonPrimitive p = primitive(key);
        if (p == null) return fallback;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        String s = p.getAsString().trim();
        return s.isEmpty() ? fallback : Boolean.parseBoolean(s);
    }

    /** A list of ints; absent, null or unreadable items are skipped, a lone number is a list of one. */
    List<Integer> ints(String key) {
        List<Integer> out = new ArrayList<>();
        for (JsonPrimitive p : items(key)) {
            Integer n = number(p);
            if (n != null) out.add(n);
        }
        return out;
    }

    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        for (JsonPrimitive p : items(key)) {
            String s = text(p).trim();
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    /** A date like 2026-11-02T23:00:00.000000 (or a bare 2026-11-02); blank means not given. */
    LocalDateTime date(String key) {
        String s = string(key);
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        if (s.endsWith("Z")) s = s.substring(0, s.length() - 1);
        try {
            return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Fail(400, key + " is not a valid date: " + s);
        }
    }

    /** The value under key read by Gson as type; null when absent. */
    <T> T read(String key, java.lang.reflect.Type type) {
        return new com.google.gson.Gson().fromJson(body.get(key), type);
    }

    private List<JsonPrimitive> items(String key) {
        List<JsonPrimitive> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return out;
        JsonArray array = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonPrimitive()) array.add(e);
        for (JsonElement item : array) if (item.isJsonPrimitive()) out.add(item.getAsJsonPrimitive());
        return out;
    }

    /** 1, 1.0 and "1" all read as 1; anything else as null. */
    private static Integer number(JsonPrimitive p) {
        if (p.isBoolean()) return null;
        try {
            BigDecimal d = new BigDecimal(p.getAsString().trim());
            return d.stripTrailingZeros().scale() <= 0 ? d.intValueExact() : null;
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    /** Numbers print without a fraction when whole (1.0 -> "1"), so statusList [1.0] matches "1". */
    private static String text(JsonPrimitive p) {
        if (p.isNumber()) {
            Integer n = number(p);
            return n != null ? String.valueOf(n) : p.getAsString();
        }
        return p.getAsString();
    }
}
