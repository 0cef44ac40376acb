/*
 * Shows a fixed web page in a WebView above a list of experts. onCreate asks UtilMethods for the
 * experts, and the static update method is later given the JSON response to build the list. update
 * reaches the list through the static rv_expert, so it needs onCreate to have run first.
 */
package com.ralsabex.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.ExpertAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.ExpertResponse;
import com.ralsabex.Utils.UtilMethods;

public class ExpertAll extends AppCompatActivity implements View.OnClickListener {
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    DatabaseHandler db;
    public static RecyclerView rv_expert;
    String CategoryID;
    WebView webVI;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_expert);
        db = new DatabaseHandler(this);
        // Same "Login" preferences file that other screens use.
        pref = this.getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        rv_expert=findViewById(R.id.rv_expert);
        webVI=findViewById(R.id.webVi);
        webVI.loadUrl("https://news-portal.example/");
        webVI.getSettings().setDomStorageEnabled(true);
        webVI.getSettings().setJavaScriptEnabled(true);
        webVI.setWebViewClient(new WebViewClient());
        webVI.setWebChromeClient(new WebChromeClient());
        // Sets the shared Ishome flag to false each time this screen opens.
        editor.putBoolean("Ishome", false).apply();
        if (UtilMethods.INSTANCE.isNetworkAvialable(ExpertAll.this)) {
            final CustomLoader loading = new CustomLoader(ExpertAll.this, android.R.style.Theme_Black_NoTitleBar);
            // Requests the experts with 0 as the ID; the loader is created here but only passed
            // on, not shown.
            UtilMethods.INSTANCE.select_all_expert_BY_ID(this,0, loading);
        } else {
            UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Parses the response into ExpertResponse and gives its data list to a new ExpertAdapter.
     */
    public static void update(Activity activity,String response) {


        ExpertResponse expertResponse = new Gson().fromJson(response, new TypeToken<ExpertResponse>() {
        }.getType());

        ExpertAdapter expertAdapter = new ExpertAdapter(expertResponse.getData(), activity);
        // Each call replaces both the layout manager and the adapter, so the list always shows the
        // latest response.
        rv_expert.setLayoutManager(new LinearLayoutManager(activity));
        rv_expert.setAdapter(expertAdapter);
    }
}
