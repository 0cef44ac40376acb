/*
 * Fragment that shows the remote "CSC News Letter" page in a WebView. Before loading, it retitles
 * the host activity, hides the host's experts icon and clears the "Ishome" flag in the "Login"
 * preferences.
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

public class ViewWebnewsletter extends Fragment {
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
        // Looked up in the host activity; if these IDs are missing there, the next calls throw
        // NullPointerException.
        TextView tv_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_title.setText("CSC News Letter");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);

        editor = pref.edit();
        // apply saves in the background, and the flag stays false while this page is shown.
        editor.putBoolean("Ishome", false).apply();
        webview.loadUrl("https://www.portal.example/csc-newsletter/");

        // DOM storage and JavaScript are enabled so the page's scripts can run.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        //for webview and webchromeclient settings
        webview.setWebViewClient(new WebViewClient());
        // With the WebViewClient set on the line above, links open inside this WebView; the
        // WebChromeClient handles JavaScript dialogs and page progress.
        webview.setWebChromeClient(new WebChromeClient());
        return view;
    }

}
