/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An unchangeable copy of the data at one location, as it was when the event was raised. */
public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    /** The children in key order (integer keys first, numerically; then the rest as strings). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<DataSnapshot>();
        for (Map.Entry<String, Object> e : Values.children(node).entrySet()) {
            out.add(new DataSnapshot(e.getValue()));
        }
        return out;
    }

    public long getChildrenCount() {
        return Values.children(node).size();
    }

    /**
     * null if nothing is here; a String, Long, Double or Boolean for a leaf; otherwise a new
     * HashMap&lt;String, Object&gt; (with nested HashMaps), which the caller may change freely.
     */
    public Object getValue() {
        return Values.toPlain(node);
    }
}
