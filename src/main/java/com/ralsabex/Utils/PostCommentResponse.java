/*
 * Gson fills the status, the message and the list of DATA comments from the JSON keys of the same
 * names; getData is null when Data is missing.
 */
package com.ralsabex.Utils;

import java.util.ArrayList;

/**
 * Reply of select_expertpost_comment_by_expertpostid: the comments of a post.
 */
public class PostCommentResponse {
    private String StatusCode;
    private String Message;
    private ArrayList<DATA> Data;

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public ArrayList<DATA> getData() {
        return Data;
    }
}
