package com.ralsabex.Utils;

/**
 * Reply of Press and award: the gallery items.
 */
public class PressTypeResponse {
    private String StatusCode;
    private String Message;
    private String[] Data;

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public String[] getData() {
        return Data;
    }
}
