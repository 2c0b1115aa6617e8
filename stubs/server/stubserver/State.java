package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: its state, as named tables of JSON rows. Each table starts as a copy of
 * the catalogue's entry of that name (goods, accounts, ...) or empty (cart, orders, ...), so requests
 * change the copy and never the catalogue.
 */
class State {
    private final Map<String, JsonArray> tables = new HashMap<>();
    private int nextId = 1000;

    State(JsonObject catalogue) {
        for (Map.Entry<String, JsonElement> e : catalogue.entrySet()) {
            if (e.getValue().isJsonArray()) {
                tables.put(e.getKey(), e.getValue().deepCopy().getAsJsonArray());
            }
        }
    }

    JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first row of table whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A fresh id for a new row. */
    String nextId() {
        return String.valueOf(nextId++);
    }

    /** The account with this id and password, or null. */
    JsonObject account(String uid, String password) {
        JsonObject account = uid == null ? null : find("accounts", "id", uid);
        return account != null && account.get("password").getAsString().equals(password) ? account : null;
    }
}
