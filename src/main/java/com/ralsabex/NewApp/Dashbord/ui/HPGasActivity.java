package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "99".
 */
public class HPGasActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "99";
    }
}
