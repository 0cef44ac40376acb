/*
 * Wraps one service reply: StatusCode and Message as strings, plus a list of LoginDATA records.
 * getData returns the stored list itself, so it is null until set and changes to it show up in
 * this object.
 */
package com.ralsabex.Utils;

import java.util.ArrayList;

public class ExpertResponse {
    private String StatusCode;
    private String Message;
    private ArrayList<LoginDATA> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public ArrayList<LoginDATA> getData() {
        return Data;
    }

    public void setData(ArrayList<LoginDATA> data) {
        Data = data;
    }
}
