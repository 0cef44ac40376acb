/*
 * Home screen. It shows the app bar with a fixed title, sets "Ishome" to true in the "Login"
 * preferences, and loads a news page in a WebView with JavaScript and DOM storage on. It also
 * drives a suggestion search box. afterTextChanged records the text at the start of each burst of
 * edits in changeText and posts a check for every edit two seconds later. Only the check whose
 * snapshot equals changeText sends AutoSuggetion, using the live text at that moment. Deleting
 * characters clears the suggestion list at once.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    View view;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    static RecyclerView getvideodetai;

    /**
     * Public and static, so the suggestion list is reachable without an instance; each
     * onCreateView replaces it.
     */
    public static ListView listView;
    EditText etyourquestion;

    /**
     * 0 means no burst is open; 1 means changeText holds the first text of the current burst and
     * its check is still pending.
     */
    int flag=0;

    String changeText;

    String lowercaseText="";

    CountDownTimer mCountDownTimer;

    WebView webV;

    RecyclerView rv;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_first, container, false);
        final AppBarLayout appbar=getActivity().findViewById(R.id.appbar);

        webV=view.findViewById(R.id.webV);

        appbar.setVisibility(View.VISIBLE);

        etyourquestion =view.findViewById(R.id.etyourquestion);
        listView =view.findViewById(R.id.listView);

        etyourquestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.e("CharSequence",""+start+" "+before+" "+count);

                // before > count means characters were removed, for example one deletion gives
                // before=1 and count=0. getAdapter returns null when no adapter is set, so
                // getCount would throw there, and the catch absorbs that.
                if (before > count) {

                    try {
                        if (listView.getAdapter().getCount()>0){
                            listView.setAdapter(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {



            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Only the first edit after a reset is recorded. Typing "a", "ab", "abc" quickly
                // leaves changeText as "a" while three checks are posted with the snapshots "a",
                // "ab" and "abc".
                if (flag==0){

                    changeText = s.toString();
                    flag=1;
                }

                final String snapshot = s.toString();

                // Only query suggestions once the text has stopped changing for 2 seconds
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // In that example, the check posted for "a" matches after two seconds and
                        // requests with the live text "abc". The checks for "ab" and "abc" then
                        // fail, since changeText is still "a".
                        if (changeText.equals(snapshot)){

                            // Reopens the burst so the next edit records a new changeText.
                            flag=0;

                            // s is the live Editable, so its length and text are read when the
                            // callback runs, not when it was posted. Fewer than 3 characters, or a
                            // screen left in the meantime, sends no request.
                            if (s.length()>=3 && isAdded()){

                                // lowercaseText keeps the lowercased text, but the request below
                                // sends the text unchanged.
                                lowercaseText=s.toString().toLowerCase();

                                // A translucent loader is created for each request and handed to
                                // AutoSuggetion with the activity's fragment manager.
                                final CustomLoader customLoader =new CustomLoader(getActivity(),
                                        android.R.style.Theme_Translucent_NoTitleBar);

                                UtilMethods.INSTANCE.AutoSuggetion(getActivity(),s.toString(),
                                        customLoader,getActivity().getSupportFragmentManager());


                            }
                        }


                    }
                },2000);


            }
        });

        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        final TextView tv_app_title=getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);

        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");

        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome",true).apply();
        // The stored "Category" JSON is parsed into a list of LoginDATA, the same form
        // HomeFullFragment gives to its DashboardAdapter.
        String catrgories= pref.getString("Category","");

        ArrayList<LoginDATA> categoryList = new Gson().fromJson(catrgories,new TypeToken<ArrayList<LoginDATA>>(){}.getType());


        webV.loadUrl("https://news.example/latest-news/");
        webV.getSettings().setDomStorageEnabled(true);
        webV.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser. The WebChromeClient handles page UI such as JavaScript dialogs and
        // progress.
        webV.setWebViewClient(new WebViewClient());
        webV.setWebChromeClient(new WebChromeClient());


        return view;

    }

    /**
     * The title and hidden icon are set again here because other screens change the shared
     * activity toolbar, and this restores them whenever the home screen becomes active.
     */
    @Override
    public void onResume() {
        super.onResume();
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        final TextView tv_app_title=getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);

        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");

    }
}
