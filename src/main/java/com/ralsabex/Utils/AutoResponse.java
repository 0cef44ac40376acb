package com.ralsabex.Utils;

import java.util.ArrayList;

/**
 * Reply of AutoSuggetion (the matching questions in Data, each text in Result) and of insert_redeem_reward.
 */
public class AutoResponse {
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
