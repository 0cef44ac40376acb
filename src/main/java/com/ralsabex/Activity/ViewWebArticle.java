/*
 * Fragment that shows a remote website in a WebView inside a host activity. Before loading, it
 * retitles the host to "Article", hides the host's experts icon and clears the "Ishome" flag in
 * the "Login" preferences.
 */
package com.ralsabex.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ralsabex.R;

public class ViewWebArticle extends Fragment {
    WebView webview;
    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview_news, container, false);
        webview = view.findViewById(R.id.webview);


        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Looked up in the host activity; both IDs must exist there, or the calls below throw
        // NullPointerException.
        TextView tv_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_title.setText("Article");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);

        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        webview.loadUrl("https://cscdigitalseva.org/");

        // DOM storage and JavaScript are turned on so the site's scripts and local storage work.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        //for webview and webchromeclient settings
        webview.setWebViewClient(new WebViewClient());
        // The plain WebViewClient set just above keeps link navigation inside this WebView instead
        // of handing it to a browser app; the WebChromeClient lets the page's JavaScript dialogs
        // and progress events be handled.
        webview.setWebChromeClient(new WebChromeClient());
        return view;
    }

}
