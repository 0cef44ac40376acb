// Stands in for the database behind the app's web service: tables as lists of rows (text maps),
// loaded from data/start-data.json and kept in memory. Not thread-safe: Service locks around it.
package stubs.webservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();

    /** Drops every table and reads the start data again. A top-level array of plain texts becomes rows {ID, Value}. */
    void load(File file) throws IOException {
        tables.clear();
        JsonObject root;
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            if (table.getKey().startsWith("_") || !table.getValue().isJsonArray()) continue;
            List<Map<String, String>> rows = t(table.getKey());
            for (JsonElement e : table.getValue().getAsJsonArray()) {
                Map<String, String> row = new LinkedHashMap<>();
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                        if (!f.getValue().isJsonNull()) row.put(f.getKey(), f.getValue().getAsString());
                } else {
                    row.put("ID", String.valueOf(rows.size() + 1));
                    row.put("Value", e.getAsString());
                }
                rows.add(row);
            }
        }
    }

    List<Map<String, String>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds a row under the next free ID (one more than the highest in the table) and returns it. */
    Map<String, String> add(String table, Map<String, String> values) {
        int max = 0;
        for (Map<String, String> r : t(table)) max = Math.max(max, Service.toInt(r.get("ID"), 0));
        Map<String, String> row = new LinkedHashMap<>();
        row.put("ID", String.valueOf(max + 1));
        row.putAll(values);
        if (!row.containsKey("CreatedOn")) row.put("CreatedOn", Service.now());
        t(table).add(row);
        return row;
    }

    /** Rows whose fields equal the given key/value pairs (text compare). */
    List<Map<String, String>> find(String table, String... kv) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : t(table)) if (matches(r, kv)) out.add(r);
        return out;
    }

    Map<String, String> first(String table, String... kv) {
        for (Map<String, String> r : t(table)) if (matches(r, kv)) return r;
        return null;
    }

    Map<String, String> get(String table, String id) {
        return id == null ? null : first(table, "ID", id);
    }

    int count(String table, String... kv) {
        int n = 0;
        for (Map<String, String> r : t(table)) if (matches(r, kv)) n++;
        return n;
    }

    int remove(String table, String... kv) {
        int before = t(table).size();
        t(table).removeIf(r -> matches(r, kv));
        return before - t(table).size();
    }

    private static boolean matches(Map<String, String> r, String... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) if (!kv[i + 1].equals(r.get(kv[i]))) return false;
        return true;
    }
}
