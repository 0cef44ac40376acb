/*
 * Displays a fixed external website in a WebView fragment. onCreateView inflates the WebView
 * layout, retitles the host activity's toolbar, hides the iv_experts icon and stores false under
 * Ishome in the Login preferences. It then starts loading the page and enables DOM storage and
 * JavaScript for it.
 */
package com.ralsabex.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ralsabex.R;

public class ViewCSCDigitalsawa extends Fragment {

    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    WebView webview;

    @Nullable
    @Override


    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview_news, container, false);
        webview = view.findViewById(R.id.webview);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("CSC Digital Seva");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome",false).apply();

        webview.loadUrl("https://cscdigitalseva.org/");
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        webview.setWebViewClient(new WebViewClient());
        // A WebChromeClient lets the page use browser UI features such as JavaScript dialogs,
        // which the WebView otherwise does not show.
        webview.setWebChromeClient(new WebChromeClient());

        return view;
    }
}
