package com.ralsabex.Utils;

import java.util.ArrayList;

/**
 * Reply of insert_otp: Data[0].Otp is the code made for the number.
 */
public class SecureLoginResponse {
    private String StatusCode;
    private String Message;
    private ArrayList<LoginDATA> Data;

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public ArrayList<LoginDATA> getData() {
        return Data;
    }
}
