package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This is its in-memory data: the tables of seed.json (workers, customers, orders, ...) as
 * JSON objects, plus what the running server keeps (tokens, sent SMS codes, uploaded files).
 * Tests read and change it through {@link StewardServer#data()}.
 */
public class StewardData {
    /** The tables, by name: db.getAsJsonArray("orders") etc. */
    public final JsonObject db;
    /** accessToken → worker id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone → the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by key. */
    public final Map<String, byte[]> files = new HashMap<>();
    final Set<String> qiniuTokens = new HashSet<>();

    StewardData(JsonObject db) {
        this.db = db;
    }

    /** Reads "/seed.json" from the class path, or stubs/server/seed.json from the working directory. */
    static StewardData load() throws IOException {
        InputStream in = StewardData.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        try {
            return new StewardData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    public JsonArray list(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject first(String table, String field, String value) {
        for (JsonElement e : list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public JsonObject byId(String table, int id) {
        return first(table, "id", String.valueOf(id));
    }

    /** Adds a row with the next free id and returns it. */
    public JsonObject add(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : list(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        row.addProperty("id", max + 1);
        list(table).add(row);
        return row;
    }

    /** The SMS code last sent to phone (null if none). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    static String md5Hex(String s) {
        return md5Hex(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Hex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
