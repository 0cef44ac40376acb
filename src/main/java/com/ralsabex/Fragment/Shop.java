/*
 * Sets the host activity's title bar for the shop tab, clears the Ishome flag as the
 * digital-services tab does, and loads a page bundled in the app's assets.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsabex.R;

/**
 * The shop tab: the bundled shop page under its own title, like the app's other pages.
 */
public class Shop extends Fragment {
    WebView webview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview, container, false);
        webview = view.findViewById(R.id.webview);
        // The title and the experts icon are looked up in the host activity, so its layout must
        // contain both views.
        TextView tv_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        tv_title.setText("Shop");
        // INVISIBLE hides the icon but keeps its space, so the title does not shift.
        iv_experts.setVisibility(View.INVISIBLE);
        getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("Ishome", false).apply();
        webview.loadUrl("file:///android_asset/shop.html");
        return view;
    }
}
