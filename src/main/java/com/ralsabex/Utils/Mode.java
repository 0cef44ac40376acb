/*
 * Wraps the quiz reply. Gson fills StatusCode, Message, ErrorMessage and Data from the JSON keys
 * of the same names; Data holds the QDATA questions and is null when the reply has none.
 */
package com.ralsabex.Utils;

import java.util.ArrayList;

/**
 * Reply of select_quiz_que_ans and insert_quiz_point.
 */
public class Mode {
    private String StatusCode;
    private String Message;
    private String ErrorMessage;
    private ArrayList<QDATA> Data;

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public ArrayList<QDATA> getData() {
        return Data;
    }
}
