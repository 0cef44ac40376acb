/*
 * Holds one user's identity and profile strings as a plain model. Gson maps it through its
 * @SerializedName keys, Firebase Realtime Database maps it while ignoring unknown properties, and
 * Android can pass it between components as a Parcelable. Every field starts as an empty string
 * rather than null, though a mapper, setter or parcel read can still store null.
 */
package com.ralsabex.Utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class User implements Parcelable {
    @Expose
    @SerializedName("firebaseTokens")
    private String firebaseTokens = "";
    @Expose
    @SerializedName("emailID")
    private String emailID = "";
    @Expose
    @SerializedName("profilePicUrl")
    private String profilePicUrl = "";
    @Expose
    @SerializedName("uid")
    private String uid = "";
    @Expose
    @SerializedName("userType")
    private String userType = "";
    @Expose
    @SerializedName("serverUserID")
    private String serverUserID = "";
    @Expose
    @SerializedName("userDeviceType")
    private String userDeviceType = "";
    @Expose
    @SerializedName("firstName")
    private String firstName = "";
    @Expose
    @SerializedName("lastName")
    private String lastName = "";


    /**
     * Firebase Realtime Database needs a public no-argument constructor to build objects from
     * snapshots.
     */
    public User() {
    }

    /**
     * Arguments follow field declaration order, which differs from the parcel order; since all
     * nine are Strings, a swapped pair compiles without warning.
     */
    public User(String firebaseTokens, String emailID, String profilePicUrl, String uid, String userType,
                String serverUserID, String userDeviceType,
                String firstName, String lastName) {
        this.firebaseTokens = firebaseTokens;
        this.emailID = emailID;
        this.profilePicUrl = profilePicUrl;
        this.uid = uid;
        this.userType = userType;
        this.serverUserID = serverUserID;
        this.userDeviceType = userDeviceType;
        this.firstName = firstName;
        this.lastName = lastName;
    }


    // reads in the same order as writeToParcel writes
    protected User(Parcel in) {
        firebaseTokens = in.readString();
        profilePicUrl = in.readString();
        emailID = in.readString();
        serverUserID = in.readString();
        userDeviceType = in.readString();
        uid = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        userType = in.readString();
    }

    /**
     * Android rebuilds instances from a parcel through this field, which must be public, static
     * and named CREATOR; newArray only sizes an empty array.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFirebaseTokens() {
        return firebaseTokens;
    }

    public void setFirebaseTokens(String firebaseTokens) {
        this.firebaseTokens = firebaseTokens;
    }


    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getServerUserID() {
        return serverUserID;
    }

    public void setServerUserID(String serverUserID) {
        this.serverUserID = serverUserID;
    }

    public String getUserDeviceType() {
        return userDeviceType;
    }

    public void setUserDeviceType(String userDeviceType) {
        this.userDeviceType = userDeviceType;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel format, and the Parcel constructor must read in the same order:
        // writing profilePicUrl before firebaseTokens here without changing the reader would place
        // each value in the other field on the receiving side.
        parcel.writeString(firebaseTokens);
        parcel.writeString(profilePicUrl);
        parcel.writeString(emailID);
        parcel.writeString(serverUserID);
        parcel.writeString(userDeviceType);
        parcel.writeString(uid);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(userType);
    }
}
