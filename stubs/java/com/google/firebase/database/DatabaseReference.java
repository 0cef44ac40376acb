/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the tree. Writes apply at once; the returned tasks are already successful. */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, 0);
    }

    /** "a/b" goes two levels down; empty segments are ignored. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<String>(path);
        childPath.addAll(Values.splitPath(pathString));
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /** A child with a new unique key that sorts after every key pushed before it; nothing is written. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Replaces the data here (null removes it); see Values.normalize for what is stored. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<List<String>, Object>();
        writes.put(path, Values.normalize(value));
        database.write(writes);
        return Tasks.forResult(null);
    }

    /** Sets each entry's value at this location plus its key, which may be a path "a/b/c"; one event round. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<List<String>, Object>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> childPath = new ArrayList<String>(path);
            childPath.addAll(Values.splitPath(e.getKey()));
            writes.put(childPath, Values.normalize(e.getValue()));
        }
        database.write(writes);
        return Tasks.forResult(null);
    }
}
