package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "97".
 */
public class IndaneGasActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "97";
    }
}
