/*
 * Holds one question as Gson reads it. CorrectAnswer and Points stay the text as sent, so checking
 * an answer or adding up points means comparing or parsing these strings.
 */
package com.ralsabex.Utils;

/**
 * One quiz question, its four answers, the correct one and its points.
 */
public class QDATA {
    private String Question;
    private String Answer1;
    private String Answer2;
    private String Answer3;
    private String Answer4;
    private String CorrectAnswer;
    private String Points;

    public String getQuestion() {
        return Question;
    }

    public String getAnswer1() {
        return Answer1;
    }

    public String getAnswer2() {
        return Answer2;
    }

    public String getAnswer3() {
        return Answer3;
    }

    public String getAnswer4() {
        return Answer4;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getPoints() {
        return Points;
    }
}
