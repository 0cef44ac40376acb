package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "0".
 */
public class AadhaarEnrolmentActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "0";
    }
}
