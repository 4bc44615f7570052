/*
 * Stand-in for Firebase Realtime Database: a path in the tree, to read, write and listen to.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A new child under a key that sorts after the existing ones. */
    public DatabaseReference push() {
        // Keys are a dash, 13 millisecond digits and six UUID characters, so pushes in the same
        // millisecond sort at random, unlike Firebase push IDs.
        return child(String.format("-%013d%s", System.currentTimeMillis(), UUID.randomUUID().toString().substring(0, 6)));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores the value (an object is stored as its fields). */
    public void setValue(Object value) {
        database.set(path, plain(value));
    }

    static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Type map = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), map);
    }
}
