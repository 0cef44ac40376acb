package com.ralsabex.NewApp.Dashbord.ui;

/**
 * The service screen of leadid "82".
 */
public class PostalBankingActivity extends ServiceActivity {
    @Override
    protected String getLeadid() {
        return "82";
    }
}
