/*
 * Fragment that shows a remote news page in a WebView while hiding three controls of the host
 * activity: the experts icon, a live chat icon and a CSC icon. The last two are kept in fields so
 * onStop can hide them again when the fragment stops. It also clears "Ishome" in the "Login"
 * preferences and gives the CSC icon a handler that swaps in ViewCSCDigitalsawa.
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

public class ViewWebnews extends Fragment {
    WebView webview;
    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ImageView livechat, iv_csc;

    /**
     * If onStop runs before onCreateView has assigned the icons, the fields are null; the catch
     * absorbs the resulting exception and only prints it.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            iv_csc.setVisibility(View.GONE);
            livechat.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview_news, container, false);
        webview = view.findViewById(R.id.webview);


        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_title.setText("Latest news");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);

        editor = pref.edit();
        // Both icons belong to the host activity, so the visibility set here stays in effect after
        // this fragment is replaced.
        livechat = getActivity().findViewById(R.id.livechat);
        iv_csc = getActivity().findViewById(R.id.iv_csc);
        iv_csc.setVisibility(View.GONE);
        livechat.setVisibility(View.GONE);
        iv_csc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the host's fragment_container and pushes the change onto the back
                // stack, so Back returns to this news page.
                getFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        new ViewCSCDigitalsawa()).addToBackStack("dfdfsd").commit();

            }
        });
        editor.putBoolean("Ishome", false).apply();
        webview.loadUrl("https://portal.example/latest-news/");

        // Scripts and DOM storage are enabled for the page, and the plain WebViewClient set below
        // keeps link taps inside this WebView.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        //for webview and webchromeclient settings
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        return view;
    }
}
