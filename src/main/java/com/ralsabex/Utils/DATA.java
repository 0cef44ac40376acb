/*
 * Holds one comment as Gson reads it from the JSON keys of the same names; every value, CreatedOn
 * included, stays the text the server sent.
 */
package com.ralsabex.Utils;

/**
 * One comment of an expert post.
 */
public class DATA {
    private String ID;
    private String Name;
    private String Comment;
    private String CreatedOn;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getComment() {
        return Comment;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }
}
