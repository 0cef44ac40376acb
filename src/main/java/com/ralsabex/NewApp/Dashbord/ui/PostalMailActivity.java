package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "81".
 */
public class PostalMailActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "81";
    }
}
