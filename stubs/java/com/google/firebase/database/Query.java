/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

import java.util.List;

/** A location plus an optional limitToLast; listeners see only the last N children. */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final int limit; // 0: no limit

    Query(FirebaseDatabase database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    /** Called at once with the current data, then after every write that changes what it sees. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    /** Called once, at once, with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    /** onChildAdded at once for each existing child in order, then events for every later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("limit must be a positive integer");
        return new Query(database, path, limit);
    }
}
