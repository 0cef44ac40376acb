package com.ralsabex.Utils;

/**
 * Reply of User_registration. StatusCode is text ("1" for success).
 */
public class RegResponse {
    private String StatusCode;
    private String Message;

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }
}
