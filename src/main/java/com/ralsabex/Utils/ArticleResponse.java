/*
 * Gson fills these fields from the JSON keys of the same names. getData returns null when a reply
 * has no Data, and the liked fragments treat that as an empty list.
 */
package com.ralsabex.Utils;

import java.util.ArrayList;

/**
 * Reply of select_article, Article_Liked_me, Video_Liked_me and select_User_Reward_By_UserID.
 */
public class ArticleResponse {
    private String StatusCode;
    private String Message;
    private ArrayList<ArticleData> Data;

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public ArrayList<ArticleData> getData() {
        return Data;
    }
}
