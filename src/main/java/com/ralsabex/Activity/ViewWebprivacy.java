/*
 * Shows the privacy policy web page inside a fragment that borrows views from its host activity.
 * onCreateView inflates a layout holding a WebView, hides the activity's experts image, and sets
 * the activity's title text. It then records false under "Ishome" in the "Login" preferences,
 * starts Mobile Ads initialization and loads the remote page. The host activity must hold views
 * with the ids tv_app_title and iv_experts, because they are looked up there and used with no null
 * check.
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

//Show Privacy Policy
public class ViewWebprivacy extends Fragment {

    /**
     * Filled in onCreateView; the toolbar, title and image come from the host activity, not from
     * this fragment's own layout.
     */
    WebView webview;
    View view;Toolbar toolbar;
    TextView txtapptitle;ImageView imgexpert;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment's view must be; the fragment
        // manager attaches it.
        view = inflater.inflate(R.layout.webview,container,false);
        webview = view.findViewById(R.id.webview);
        toolbar = getActivity().findViewById(R.id.toolbar);
        txtapptitle=getActivity().findViewById(R.id.tv_app_title);
        imgexpert=getActivity().findViewById(R.id.iv_experts);
        imgexpert.setVisibility(View.INVISIBLE);
        txtapptitle.setText("Privacy Policy");

        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();

        // apply() changes the in-memory preferences at once and writes them to disk later, without
        // blocking this call.
        editor.putBoolean("Ishome",false).apply();

        // The completion listener ignores the status, so nothing here waits for the ad SDK to
        // finish starting.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        webview.loadUrl("https://www.app-site.example/privacy-policy/");

        webview.setWebViewClient(new WebViewClient()); // without that redirecting url happen in another mobile Browser
        // Zoom support is switched on in the settings; the WebChromeClient gives default handling
        // of page UI callbacks such as progress and titles.
        webview.getSettings().setSupportZoom(true);
        webview.setWebChromeClient(new WebChromeClient());
        return view;
    }
}
