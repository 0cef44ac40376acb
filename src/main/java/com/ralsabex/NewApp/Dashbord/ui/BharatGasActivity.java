package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "98".
 */
public class BharatGasActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "98";
    }
}
