// Stand-in for Firebase Realtime Database (not served here): an in-memory database, connects nowhere.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One named database. The data is a tree of TreeMaps whose leaves are String, Number, Boolean or
 * List values. The tree is never changed in place: a write copies the maps along its path, so a
 * snapshot can keep a reference to the old tree and stay unchanged.
 */
public class FirebaseDatabase {

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return getInstance("[DEFAULT]");
    }

    /**
     * The url only names the instance: the same url always gives the same database.
     */
    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url, name -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    /**
     * Applies every write (absolute path to value, null deletes) at once, then queues one
     * delivery for each live listener whose data changed.
     */
    void write(Map<List<String>, Object> writes) {
        Map<List<String>, Object> normalized = new LinkedHashMap<>();
        for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
            normalized.put(write.getKey(), normalize(write.getValue()));
        }
        synchronized (this) {
            Object before = root;
            for (Map.Entry<List<String>, Object> write : normalized.entrySet()) {
                root = put(root, write.getKey(), 0, write.getValue());
            }
            for (Registration registration : registrations) {
                Object data = registration.query.read(root);
                if (!registration.once && !Objects.equals(registration.query.read(before), data)) {
                    deliver(registration, data);
                }
            }
        }
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        registrations.add(registration);
        deliver(registration, query.read(root));
    }

    /**
     * Removes the listener from the query's location; a query without a filter also removes it
     * from the filtered queries there.
     */
    synchronized void removeListener(Query query, ValueEventListener listener) {
        registrations.removeIf(registration -> {
            boolean match = registration.listener == listener
                    && registration.query.path.equals(query.path)
                    && (query.equalTo == null || registration.query.sameFilter(query));
            if (match) {
                registration.active = false;
            }
            return match;
        });
    }

    private void deliver(Registration registration, Object data) {
        DataSnapshot snapshot = new DataSnapshot(registration.query.lastSegment(), data);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registration.active) {
                    return;
                }
                if (registration.once) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    // Tree helpers, shared with Query and DataSnapshot.

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            // Keys are not checked here; the real database throws a DatabaseException for keys
            // holding ".", "#", "$", "[" or "]".
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /**
     * The children of a node in key order; a list's children are keyed by index, in index order.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        if (node instanceof Map) {
            return (Map<String, Object>) node;
        }
        Map<String, Object> children = new LinkedHashMap<>();
        if (node instanceof List) {
            List<Object> list = (List<Object>) node;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    children.put(String.valueOf(i), list.get(i));
                }
            }
        }
        return children;
    }

    static Object get(Object node, List<String> path) {
        for (String segment : path) {
            node = children(node).get(segment);
        }
        return node;
    }

    /**
     * Returns a copy of node with value put at path; maps left empty become null.
     */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        // A write below a list turns it into a map keyed "0", "1" and so on here; the real
        // database can read such integer-keyed children back as a list.
        copy.putAll(children(node));
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Turns a written value into tree form: beans become maps of their properties, nulls and
     * empty maps are dropped.
     */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        // Numbers keep their own class here, so an Integer reads back as an Integer; the real
        // database gives integers back as Long and other numbers as Double.
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<Object>) value) {
                list.add(normalize(item));
            }
            return list.stream().allMatch(Objects::isNull) ? null : list;
        }
        return normalize(MAPPER.convertValue(value, Map.class));
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
