package com.ralsabex.Utils;

/**
 * One received notification as DatabaseHandler stores it: its title, its text and the time it
 * came, in milliseconds as a decimal string.
 */
public class NotificationResponse {
    private String title;
    private String desc;
    private String date;

    public NotificationResponse(String title, String desc, String date) {
        this.title = title;
        this.desc = desc;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }
}
