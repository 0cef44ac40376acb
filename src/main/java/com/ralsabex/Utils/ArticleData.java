/*
 * Holds one row of a web-service reply, which Gson fills by matching each JSON key to the field of
 * the same name, capitals included. Any key a reply leaves out stays null, and each getter returns
 * its field as given.
 */
package com.ralsabex.Utils;

/**
 * An article, a liked video or a reward row.
 */
public class ArticleData {
    /**
     * Every field is a String, so values that look numeric, such as ID or VideoID, arrive and are
     * returned as text.
     */
    private String ID;
    private String Title;
    private String Description;
    private String Image;
    private String CategoryName;
    private String CreatedOn;
    private String Video;
    private String URL;
    private String VideoID;
    private String UserReward;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getVideo() {
        return Video;
    }

    public String getURL() {
        return URL;
    }

    public String getVideoID() {
        return VideoID;
    }

    public String getUserReward() {
        return UserReward;
    }
}
