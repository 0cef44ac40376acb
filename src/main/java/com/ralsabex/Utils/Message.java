/*
 * Carries one chat message between a sender and a receiver user id. The database maps each getter
 * and setter pair to a stored key named after the property with a lower-case first letter, so
 * renaming a property, misspelt recieverUserID included, changes the key it reads and writes.
 */
package com.ralsabex.Utils;

/**
 * A chat message as it is stored under Message/<room> in the realtime database, which reads and
 * writes it through these getters and setters.
 */
public class Message {
    private String senderUserID;
    private String recieverUserID;
    private String type;
    private String message;
    /**
     * The read and showing flags and the time stamp are strings, not booleans or numbers, so every
     * writer and reader must use the same text form for them.
     */
    private String isRead;
    private String timeStamp;
    private String isShowing;

    /**
     * The database's mapper creates an instance through this public no-argument constructor before
     * it calls the setters, so messages cannot be read back without it.
     */
    public Message() {
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getRecieverUserID() {
        return recieverUserID;
    }

    public void setRecieverUserID(String recieverUserID) {
        this.recieverUserID = recieverUserID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getIsShowing() {
        return isShowing;
    }

    public void setIsShowing(String isShowing) {
        this.isShowing = isShowing;
    }
}
