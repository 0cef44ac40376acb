/*
 * Shows the terms of service in a fragment, loading a page bundled in the app's assets into a
 * WebView. The steps match the privacy page: inflate the WebView layout, hide the activity's
 * experts image, retitle the activity, store false under "Ishome" in the "Login" preferences,
 * start Mobile Ads and load the page. The host activity must provide the tv_app_title and
 * iv_experts views, which are used without a null check.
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralsabex.R;

public class ViewWebtermsandcondition extends Fragment {

    /**
     * The toolbar, title and image are looked up in the host activity; only webview belongs to
     * this fragment's layout.
     */
    View view;Toolbar toolbar;
    WebView webview;
    TextView txtapptitle;ImageView imgexpert;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.webview,container,false);
        webview = view.findViewById(R.id.webview);
        toolbar = getActivity().findViewById(R.id.toolbar);
        txtapptitle=getActivity().findViewById(R.id.tv_app_title);
        imgexpert=getActivity().findViewById(R.id.iv_experts);
        imgexpert.setVisibility(View.INVISIBLE);
        txtapptitle.setText("Terms of Services");

        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();

        // Stored asynchronously through apply(), so this call does not block on the disk write.
        editor.putBoolean("Ishome",false).apply();
        // The empty completion callback means ad initialization runs in the background while this
        // fragment keeps going.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        webview.loadUrl("file:///android_asset/TermsofService.htm");

        webview.setWebViewClient(new WebViewClient()); // without that redirecting url happen in another mobile Browser
        // Enables zoom in the WebView settings; the WebChromeClient below handles page UI
        // callbacks with default behaviour.
        webview.getSettings().setSupportZoom(true);
        webview.setWebChromeClient(new WebChromeClient());
        return view;
    }
}
