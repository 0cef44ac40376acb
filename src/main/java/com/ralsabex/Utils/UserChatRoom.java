/*
 * Describes one chat room between a sender and a receiver: their ids, user types, names and
 * profile picture URLs, the last message and its time stamp, a read count for each side, whether
 * each side is in the room, and block status. Gson maps it through its @SerializedName keys, and
 * Firebase Realtime Database maps it while ignoring unknown properties. It also declares
 * Parcelable for passing through Android components. The two counts are Integers defaulting to 0,
 * and every other field is a String defaulting to empty, including flags such as isBlocked.
 */
package com.ralsabex.Utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserChatRoom implements Parcelable {
    /**
     * The JSON keys keep their exact spelling and case, such as "recieverUserID" and
     * "SenderUserType"; stored data must use the same keys, so changing the spelling in an
     * annotation changes the stored format.
     */
    @Expose
    @SerializedName("recieverUserID")
    private String recieverUserID = "";
    @Expose
    @SerializedName("SenderUserType")
    private String SenderUserType = "";
    @Expose
    @SerializedName("ReciverUserType")
    private String ReciverUserType = "";
    @Expose
    @SerializedName("senderUserID")
    private String senderUserID = "";
    @Expose
    @SerializedName("roomAdmin")
    private String roomAdmin = "";
    /**
     * A boxed Integer, so a mapper or setter can store null, and unboxing that value into an int
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("senderReadCount")
    private Integer senderReadCount = 0;
    @Expose
    @SerializedName("lastMessage")
    private String lastMessage = "";
    @Expose
    @SerializedName("timeStamp")
    private String timeStamp = "";
    @Expose
    @SerializedName("toReadCount")
    private Integer toReadCount = 0;
    @Expose
    @SerializedName("senderisInChatRoom")
    private String senderisInChatRoom = "";
    @Expose
    @SerializedName("recieverisInChatRoom")
    private String recieverisInChatRoom = "";
    @Expose
    @SerializedName("toID")
    private String toID = "";

    /**
     * Held as a String rather than a boolean; this class does not check what text callers store
     * here.
     */
    @Expose
    @SerializedName("isBlocked")
    private String isBlocked = "";

    @Expose
    @SerializedName("BlockedBy")
    private String BlockedBy = "";


    @Expose
    @SerializedName("senderFirstName")
    private String senderFirstName = "";

    @Expose
    @SerializedName("SenderlastName")
    private String SenderlastName = "";

    @Expose
    @SerializedName("recieverFirstName")
    private String recieverFirstName = "";


    @Expose
    @SerializedName("RecieverlastName")
    private String RecieverlastName = "";

    @Expose
    @SerializedName("RecieverProfilePicUrl")
    private String RecieverProfilePicUrl = "";
    @Expose
    @SerializedName("senderProfilePicUrl")
    private String senderProfilePicUrl = "";


    /**
     * Parameter order differs from field order: the two user types come last, after the profile
     * picture URLs, and the sender URL comes before the receiver URL. With eighteen String
     * parameters, a swapped pair still compiles.
     */
    public UserChatRoom(String recieverUserID, String senderUserID, String roomAdmin, Integer senderReadCount, String lastMessage, String timeStamp, Integer toReadCount, String senderisInChatRoom, String recieverisInChatRoom, String toID, String isBlocked, String blockedBy, String senderFirstName, String senderlastName, String recieverFirstName, String recieverlastName, String senderProfilePicUrl, String recieverProfilePicUrl, String senderUserType, String reciverUserType) {
        this.recieverUserID = recieverUserID;
        this.senderUserID = senderUserID;
        this.roomAdmin = roomAdmin;
        this.senderReadCount = senderReadCount;
        this.lastMessage = lastMessage;
        this.timeStamp = timeStamp;
        this.toReadCount = toReadCount;
        this.senderisInChatRoom = senderisInChatRoom;
        this.recieverisInChatRoom = recieverisInChatRoom;
        this.toID = toID;
        this.isBlocked = isBlocked;
        // Fields whose names start with a capital letter are assigned without this. because the
        // lower-case parameter is a different name; lowering the field's first letter would make
        // this line assign the parameter to itself and leave the field at its default.
        BlockedBy = blockedBy;
        this.senderFirstName = senderFirstName;
        SenderlastName = senderlastName;
        this.recieverFirstName = recieverFirstName;
        RecieverlastName = recieverlastName;
        this.senderProfilePicUrl = senderProfilePicUrl;
        RecieverProfilePicUrl = recieverProfilePicUrl;
        SenderUserType = senderUserType;
        ReciverUserType = reciverUserType;

    }

    /**
     * Creating UserChatRoom Empty Constructor
     */
    public UserChatRoom() {

    }


    protected UserChatRoom(Parcel in) {
    }

    /**
     * Android rebuilds instances from a parcel through this field, which must be public, static
     * and named CREATOR; each instance is built by the Parcel constructor.
     */
    public static final Creator<UserChatRoom> CREATOR = new Creator<UserChatRoom>() {
        @Override
        public UserChatRoom createFromParcel(Parcel in) {
            return new UserChatRoom(in);
        }

        @Override
        public UserChatRoom[] newArray(int size) {
            return new UserChatRoom[size];
        }
    };

    public String getSenderisInChatRoom() {
        return senderisInChatRoom;
    }

    public void setSenderisInChatRoom(String senderisInChatRoom) {
        this.senderisInChatRoom = senderisInChatRoom;
    }

    public String getRecieverisInChatRoom() {
        return recieverisInChatRoom;
    }

    public void setRecieverisInChatRoom(String recieverisInChatRoom) {
        this.recieverisInChatRoom = recieverisInChatRoom;
    }

    public String getSenderUserType() {
        return SenderUserType;
    }

    /**
     * Here too the field starts with a capital letter and the parameter does not, which is why no
     * this. is needed.
     */
    public void setSenderUserType(String senderUserType) {
        SenderUserType = senderUserType;
    }

    public String getReciverUserType() {
        return ReciverUserType;
    }

    public void setReciverUserType(String reciverUserType) {
        ReciverUserType = reciverUserType;
    }

    public String getRecieverUserID() {
        return recieverUserID;
    }

    public void setRecieverUserID(String recieverUserID) {
        this.recieverUserID = recieverUserID;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getRoomAdmin() {
        return roomAdmin;
    }

    public void setRoomAdmin(String roomAdmin) {
        this.roomAdmin = roomAdmin;
    }

    /**
     * Returns 0 by default, but can return null after a setter or mapper stores null.
     */
    public Integer getSenderReadCount() {
        return senderReadCount;
    }

    public void setSenderReadCount(Integer senderReadCount) {
        this.senderReadCount = senderReadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Can return null in the same way as the sender count.
     */
    public Integer getToReadCount() {
        return toReadCount;
    }

    public void setToReadCount(Integer toReadCount) {
        this.toReadCount = toReadCount;
    }

    public String getToID() {
        return toID;
    }

    public void setToID(String toID) {
        this.toID = toID;
    }

    public String getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(String isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getBlockedBy() {
        return BlockedBy;
    }

    public void setBlockedBy(String blockedBy) {
        BlockedBy = blockedBy;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public String getSenderlastName() {
        return SenderlastName;
    }

    public void setSenderlastName(String senderlastName) {
        SenderlastName = senderlastName;
    }

    public String getRecieverFirstName() {
        return recieverFirstName;
    }

    public void setRecieverFirstName(String recieverFirstName) {
        this.recieverFirstName = recieverFirstName;
    }

    public String getRecieverlastName() {
        return RecieverlastName;
    }

    public void setRecieverlastName(String recieverlastName) {
        RecieverlastName = recieverlastName;
    }

    public String getSenderProfilePicUrl() {
        return senderProfilePicUrl;
    }

    public void setSenderProfilePicUrl(String senderProfilePicUrl) {
        this.senderProfilePicUrl = senderProfilePicUrl;
    }

    public String getRecieverProfilePicUrl() {
        return RecieverProfilePicUrl;
    }

    public void setRecieverProfilePicUrl(String recieverProfilePicUrl) {
        RecieverProfilePicUrl = recieverProfilePicUrl;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
    }
}
