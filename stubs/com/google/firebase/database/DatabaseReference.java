// Stand-in for Firebase Realtime Database (not served here): a location in the in-memory database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DatabaseReference extends Query {

    private static long lastPushId;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, Collections.unmodifiableList(path), null, null);
    }

    /**
     * The path may hold several segments separated by "/".
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(database, append(path));
    }

    /**
     * A child with a new unique key, such as "-0001712345678901000": "-" and 19 digits (the time
     * in microseconds, raised when needed), so each key sorts after every earlier one.
     */
    public DatabaseReference push() {
        long id;
        synchronized (DatabaseReference.class) {
            lastPushId = Math.max(System.currentTimeMillis() * 1000, lastPushId + 1);
            id = lastPushId;
        }
        // Real push keys are 20 characters of time and random text, not digits.
        return child(String.format(Locale.ROOT, "-%019d", id));
    }

    /**
     * The last segment of the path, or null for the root.
     */
    public String getKey() {
        return lastSegment();
    }

    /**
     * Writes the value here (null deletes) and returns a task that has already succeeded.
     */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        database.write(writes);
        return Tasks.forResult(null);
    }

    /**
     * Writes every path of the map (relative to this location, null deletes) in one update.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        // Overlapping paths such as "a" and "a/b" are applied in map order here; the real
        // updateChildren rejects them with a DatabaseException.
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(append(entry.getKey()), entry.getValue());
        }
        database.write(writes);
        return Tasks.forResult(null);
    }

    private List<String> append(String relativePath) {
        List<String> full = new ArrayList<>(path);
        full.addAll(FirebaseDatabase.split(relativePath));
        return full;
    }
}
