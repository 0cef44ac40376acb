package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "2".
 */
public class AadhaarServiceActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "2";
    }
}
