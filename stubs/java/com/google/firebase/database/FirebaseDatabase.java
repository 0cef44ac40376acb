/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The one database of this process. Everything runs synchronously on the calling thread, under
 * this object's lock. Events are queued and delivered in order before the outermost call
 * (setValue, updateChildren, add...Listener) returns; an event raised while a listener is running
 * (because it wrote or registered) is delivered right after that listener returns.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root; // see Values
    private final List<ValueRegistration> valueListeners = new ArrayList<ValueRegistration>();
    private final List<ChildRegistration> childListeners = new ArrayList<ChildRegistration>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<Runnable>();
    private boolean delivering;

    private final SecureRandom random = new SecureRandom();
    private long lastPushTime = -1;
    private final int[] lastPushSuffix = new int[12];

    /**
     * The tree starts as stubs/realtime-database/start-data.json, which the build puts on the class
     * path: what the team's own app keeps on the real service, such as the team's users.
     */
    private FirebaseDatabase() {
        InputStream in = FirebaseDatabase.class.getResourceAsStream("/stubs/realtime-database/start-data.json");
        if (in == null) throw new IllegalStateException("No start data for the realtime database on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            root = Values.normalize(new Gson().fromJson(reader, Map.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> e : writes.entrySet()) {
            root = Values.setAt(root, e.getKey(), 0, e.getValue());
        }
        // Child events before value events, each kind in the order the listeners were added.
        for (ChildRegistration r : new ArrayList<ChildRegistration>(childListeners)) r.refresh();
        for (ValueRegistration r : new ArrayList<ValueRegistration>(valueListeners)) r.refresh();
        deliver();
    }

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        ValueRegistration r = new ValueRegistration(query, listener);
        r.fire(view(query));
        if (!once) valueListeners.add(r);
        deliver();
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        ChildRegistration r = new ChildRegistration(query, listener);
        r.refresh(); // every existing child is new to it
        childListeners.add(r);
        deliver();
    }

    /**
     * 20 characters from an alphabet in ASCII order: 8 for the time in milliseconds, 12 random.
     * Within one millisecond the random part is incremented instead, so keys keep their order.
     */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastPushSuffix.length - 1;
            while (i >= 0 && lastPushSuffix[i] == 63) lastPushSuffix[i--] = 0;
            if (i >= 0) lastPushSuffix[i]++;
        } else {
            for (int i = 0; i < lastPushSuffix.length; i++) lastPushSuffix[i] = random.nextInt(64);
            lastPushTime = now;
        }
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushSuffix[i]);
        return new String(key);
    }

    private Object view(Query query) {
        return Values.limitToLast(Values.nodeAt(root, query.path), query.limit);
    }

    private void deliver() {
        if (delivering) return; // the outer deliver() loop will get to it
        delivering = true;
        try {
            Runnable event;
            while ((event = pending.poll()) != null) event.run();
        } finally {
            delivering = false;
        }
    }

    private final class ValueRegistration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        ValueRegistration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        void refresh() {
            Object now = view(query);
            if (!equal(last, now)) fire(now);
        }

        void fire(final Object now) {
            last = now;
            pending.add(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(new DataSnapshot(now));
                }
            });
        }
    }

    private final class ChildRegistration {
        final Query query;
        final ChildEventListener listener;
        Object last;

        ChildRegistration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Removed children first, then added ones, then changed ones, each in key order. */
        void refresh() {
            Object now = view(query);
            if (equal(last, now)) return;
            final TreeMap<String, Object> before = Values.children(last);
            final TreeMap<String, Object> after = Values.children(now);
            last = now;
            for (final Map.Entry<String, Object> e : before.entrySet()) {
                if (!after.containsKey(e.getKey())) {
                    pending.add(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildRemoved(new DataSnapshot(e.getValue()));
                        }
                    });
                }
            }
            for (int pass = 0; pass < 2; pass++) {
                final boolean adding = pass == 0;
                for (final Map.Entry<String, Object> e : after.entrySet()) {
                    Object old = before.get(e.getKey());
                    if (adding ? old != null : old == null || equal(old, e.getValue())) continue;
                    final String previous = after.lowerKey(e.getKey());
                    pending.add(new Runnable() {
                        @Override
                        public void run() {
                            if (adding) listener.onChildAdded(new DataSnapshot(e.getValue()), previous);
                            else listener.onChildChanged(new DataSnapshot(e.getValue()), previous);
                        }
                    });
                }
            }
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
