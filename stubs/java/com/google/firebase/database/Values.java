/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Tree helpers. A stored node is null (absent), a leaf (String, Long, Double or Boolean) or a
 * non-empty TreeMap of child nodes ordered by {@link #KEY_ORDER}. Stored maps are never changed
 * once in the tree: a write copies the maps along its path, so snapshots can share them.
 */
final class Values {
    private Values() {
    }

    /** Keys that are 32-bit integers come first, in numeric order; then other keys as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null; // no "+1", "01" or "-0"
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<String, Object>(KEY_ORDER);
    }

    /** Splits "a/b/c" into its segments, ignoring empty ones, and checks each one. */
    static List<String> splitPath(String path) {
        if (path == null) throw new NullPointerException("path is null");
        List<String> out = new ArrayList<String>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) out.add(checkKey(part));
        }
        return out;
    }

    static String checkKey(String key) {
        if (key.isEmpty()) throw new IllegalArgumentException("Empty key");
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '/' || c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                throw new IllegalArgumentException("Invalid key \"" + key + "\": it must not contain / . # $ [ ] or control characters");
            }
        }
        return key;
    }

    /** The stored form of a value written by setValue or updateChildren; null means "remove". */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(node, checkKey(String.valueOf(e.getKey())), normalize(e.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> node = newNode();
            int index = 0;
            for (Object item : (Collection<?>) value) {
                put(node, String.valueOf(index++), normalize(item));
            }
            return node.isEmpty() ? null : node;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Arrays cannot be stored; use a List instead");
        }
        return bean(value);
    }

    private static void put(TreeMap<String, Object> node, String key, Object child) {
        if (child == null) node.remove(key);
        else node.put(key, child);
    }

    /** Whole numbers become Long (also whole doubles, as read back from the server); others Double. */
    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float || n instanceof java.math.BigDecimal) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) <= 9007199254740992.0) {
                return (long) d;
            }
            return d;
        }
        return n.longValue();
    }

    /**
     * A POJO becomes a map of its bean properties, read through its public no-argument getters:
     * getX() for any type, isX() for boolean/Boolean; the property name is the rest of the method
     * name with its first letter lower-cased. Methods of Object (getClass) and default methods of
     * interfaces (such as Parcelable.getStability) are skipped, and so are null property values.
     */
    private static Object bean(Object pojo) {
        Method[] methods = pojo.getClass().getMethods();
        Arrays.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.getName().compareTo(b.getName());
            }
        });
        TreeMap<String, Object> node = newNode();
        boolean anyProperty = false;
        for (Method m : methods) {
            String property = propertyName(m);
            if (property == null || node.containsKey(property)) continue;
            anyProperty = true;
            Object raw;
            try {
                m.setAccessible(true); // the class itself may be non-public
                raw = m.invoke(pojo);
            } catch (Exception e) {
                throw new IllegalArgumentException("Could not read property " + property + " of " + pojo.getClass().getName(), e);
            }
            put(node, checkKey(property), normalize(raw));
        }
        if (!anyProperty) {
            throw new IllegalArgumentException("Cannot store " + pojo.getClass().getName() + ": it has no public getters");
        }
        return node.isEmpty() ? null : node;
    }

    private static String propertyName(Method m) {
        if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                || m.isBridge() || m.isSynthetic() || m.getDeclaringClass() == Object.class
                || m.getDeclaringClass().isInterface()) {
            return null;
        }
        String name = m.getName();
        Class<?> type = m.getReturnType();
        String rest;
        if (name.startsWith("get") && name.length() > 3 && type != void.class) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    /** The node at path, or null. */
    static Object nodeAt(Object root, List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof TreeMap)) return null;
            node = ((TreeMap<?, ?>) node).get(key);
        }
        return node;
    }

    /** A new tree with value (already normalized; null removes) at path; emptied parents vanish. */
    @SuppressWarnings("unchecked")
    static Object setAt(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> copy = node instanceof TreeMap
                ? new TreeMap<String, Object>((TreeMap<String, Object>) node) : newNode();
        String key = path.get(depth);
        put(copy, key, setAt(copy.get(key), path, depth + 1, value));
        return copy.isEmpty() ? null : copy;
    }

    /** The last {@code limit} children of an inner node (limit 0: all); a leaf is returned as is. */
    @SuppressWarnings("unchecked")
    static Object limitToLast(Object node, int limit) {
        if (limit <= 0 || !(node instanceof TreeMap)) return node;
        TreeMap<String, Object> map = (TreeMap<String, Object>) node;
        if (map.size() <= limit) return map;
        TreeMap<String, Object> out = newNode();
        for (Map.Entry<String, Object> e : map.descendingMap().entrySet()) {
            if (out.size() == limit) break;
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** Children of a node in key order; none for a leaf or null. */
    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : newNode();
    }

    /** What DataSnapshot.getValue hands out: leaves as they are, inner nodes as fresh HashMaps. */
    static Object toPlain(Object node) {
        if (!(node instanceof TreeMap)) return node;
        HashMap<String, Object> out = new HashMap<String, Object>();
        for (Map.Entry<String, Object> e : children(node).entrySet()) {
            out.put(e.getKey(), toPlain(e.getValue()));
        }
        return out;
    }
}
