// Stand-in for Firebase Realtime Database (not served here): a fixed copy of data read from the in-memory database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds a part of the tree as it was when the snapshot was taken. The tree is never changed in
 * place, so the snapshot does not change either.
 */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The children in key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // Keys sort as plain strings here, so "10" comes before "2"; the real database puts keys
        // that parse as integers first, in numeric order.
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return children;
    }

    /**
     * Maps the data onto the class (beans by their properties, unknown names ignored), or null
     * when there is no data here.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType.isInstance(value) && (value instanceof Map || value instanceof List)) {
            // A map or list is handed out as a copy, so the caller cannot change the stored tree.
            return valueType.cast(FirebaseDatabase.MAPPER.convertValue(value, Object.class));
        }
        return FirebaseDatabase.MAPPER.convertValue(value, valueType);
    }
}
