/*
 * Shows the signed-in user's own questions in a list under an embedded web page. onCreateView
 * writes Ishome=false to the "Login" preferences, sets the all-posts link to open
 * CommunityFragment, resets the shared question list and starts the request through
 * UtilMethods.select_Question_by_userId. The response is handed to the static setQuesAdapter,
 * which parses it with Gson, appends its entries and rebuilds the list's adapter. Because the
 * list, RecyclerView and preferences are static fields, setQuesAdapter relies on onCreateView
 * having assigned them first.
 */
package com.ralsabex.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.MyQuesAdapterFull;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.text.ParseException;
import java.util.ArrayList;

public class My_AllQuestion extends Fragment implements View.OnClickListener {

    public static RecyclerView Rv_question;
    private static int index = 0, CatID = 0;
    private static int fetchnext = 20;
    public static LoginTypeResponse QuestionList;
    public static ArrayList<LoginDATA> QuestionFullList;
    public static MyQuesAdapterFull questionAdapter;
    TextView allpost;
    public static SharedPreferences pref;
    android.content.SharedPreferences.Editor editor;
    WebView webViewQ;
    public static String reponse;

    @SuppressLint("MissingInflatedId")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_all_question, container, false);


        pref = getActivity().getSharedPreferences("Login",Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        webViewQ = view.findViewById(R.id.WebViewQ);
        Rv_question = view.findViewById(R.id.Rv_question);
        allpost = view.findViewById(R.id.allpost);


        allpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces the content of fragment_container and records the step on the back
                // stack under "My_AllQuestion", so Back returns to this screen.
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommunityFragment())
                        .addToBackStack("My_AllQuestion").commit();
            }
        });
        // A new empty list on every view creation means setQuesAdapter appends only the entries of
        // the request started below, not entries from an earlier visit.
        QuestionFullList = new ArrayList<>();

        hitApi(getActivity());
        webViewQ.loadUrl("https://digitalservices.example/news");
        webViewQ.getSettings().setDomStorageEnabled(true);
        webViewQ.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // being handed to another app.
        webViewQ.setWebViewClient(new WebViewClient());
        webViewQ.setWebChromeClient(new WebChromeClient());

        return view;
    }

    /**
     * When offline, only the NoInternet error is shown and no request is made, so setQuesAdapter
     * is not reached and the list stays empty.
     */
    private static void hitApi(Activity activity) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
            CustomLoader customLoader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
            UtilMethods.INSTANCE.select_Question_by_userId(activity, customLoader);
        } else {
            UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
        }
    }

    /**
     * Each call appends to QuestionFullList and then builds a new adapter and layout manager over
     * the whole list; for example, two responses of 3 entries each leave 6 rows. If Gson yields
     * null, which it does for an empty string, nothing is changed.
     */
    public static void setQuesAdapter(Activity activity, String response) throws ParseException {

        reponse = response;
        QuestionList = new Gson().fromJson(response, new TypeToken<LoginTypeResponse>() {
        }.getType());

        if (QuestionList != null) {
            for (int i = 0; i < QuestionList.getData().size(); i++) {
                QuestionFullList.add(QuestionList.getData().get(i));
            }

            // The list is hidden only when no call so far has added any entry.
            if (QuestionFullList.size() > 0) {
                Rv_question.setVisibility(View.VISIBLE);
                questionAdapter = new MyQuesAdapterFull(QuestionFullList, activity);
                Rv_question.setLayoutManager(new LinearLayoutManager(activity));
                Rv_question.setAdapter(questionAdapter);

            } else {
                Rv_question.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
