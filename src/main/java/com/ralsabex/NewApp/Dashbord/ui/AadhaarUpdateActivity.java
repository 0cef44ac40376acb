package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "1".
 */
public class AadhaarUpdateActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "1";
    }
}
