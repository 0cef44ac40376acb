package com.ralsabex.NewApp.Dashbord.dto;

/**
 * One digital service, as an entry of the bundled assets/digital_services.json. The leadid picks
 * the screen HomeAdapter opens, the description is the row text and the title of that screen, and
 * the detail is the text that screen shows.
 */
public class MyHomeData {
    private String leadid;
    private String description;
    private String detail;

    public MyHomeData() {
    }

    public MyHomeData(String leadid, String description, String detail) {
        this.leadid = leadid;
        this.description = description;
        this.detail = detail;
    }

    public String getLeadid() {
        return leadid;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }
}
