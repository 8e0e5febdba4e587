// Stand-in for Firebase Realtime Database (not served here): a query on the in-memory database.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * A location, optionally filtered by orderByChild(name).equalTo(value). Without equalTo the
 * children stay in key order.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;
    final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String name) {
        return new Query(database, path, name, equalTo);
    }

    /**
     * Keeps the children whose orderByChild value, as a string, equals value.
     */
    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(this, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    String lastSegment() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    boolean sameFilter(Query other) {
        return Objects.equals(orderBy, other.orderBy) && Objects.equals(equalTo, other.equalTo);
    }

    /**
     * This query's data in the given tree, or null when there is none.
     */
    Object read(Object root) {
        Object data = FirebaseDatabase.get(root, path);
        // An equalTo without orderByChild filters nothing here; the real query then matches
        // priorities.
        if (orderBy == null || equalTo == null) {
            return data;
        }
        List<String> childPath = FirebaseDatabase.split(orderBy);
        TreeMap<String, Object> kept = new TreeMap<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(data).entrySet()) {
            Object value = FirebaseDatabase.get(child.getValue(), childPath);
            // Values compare as strings here, so equalTo("5") also keeps the number 5; the real
            // query matches only the string.
            if (value != null && equalTo.equals(String.valueOf(value))) {
                kept.put(child.getKey(), child.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }
}
