/*
 * Fragment that shows a bundled HTML page inside a host activity that owns a title view and an
 * experts icon. onCreateView retitles the host, hides the experts icon, starts the Mobile Ads SDK,
 * clears the "Ishome" flag in the "Login" preferences and loads the asset page into the WebView.
 */
package com.ralsabex.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public class ViewWeb extends Fragment {
    WebView webview;
    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview, container, false);
        webview = view.findViewById(R.id.webview);


        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // These lookups search the host activity, not this fragment's layout, so the host must
        // contain both IDs or the setVisibility and setText calls throw NullPointerException.
        TextView tv_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_title.setText("About VLE Society");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);

        editor = pref.edit();
        // The completion callback is empty, so nothing waits for the SDK to finish starting.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // apply writes in the background, and the flag stays false while this page is shown.
        editor.putBoolean("Ishome", false).apply();
        webview.loadUrl("file:///android_asset/vle.html");

        return view;
    }
}
