/*
 * Shows a fixed news web page in a WebView alongside an article list built from the cached
 * "Article" JSON in the "Login" preferences, using ArticleAdapterS as the list adapter.
 * onCreateView shows the host app bar and hides the activity's player. It starts an article
 * request when the network is up and binds the cached list straight away. The static update
 * rebinds the list from the same key. It depends on the static pref and rv set by onCreateView,
 * which are separate from Article's although both read the same key.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.Adapter.ArticleAdapterS;
import com.ralsabex.R;
import com.ralsabex.Utils.ArticleResponse;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class ArticleWeb extends Fragment implements View.OnClickListener {
    View view;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    private static RecyclerView rv;
    private static YouTubePlayerView youtube_player_view;
    CountDownTimer mCountDownTimer;
    WebView webarticle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as Article, so that layout must contain both the rv list and the
        // WebArtcile web view.
        view= inflater.inflate(R.layout.fragment_article,container,false);
        AppBarLayout layout= getActivity().findViewById(R.id.appbar);
        layout.setVisibility(View.VISIBLE);
        rv=view.findViewById(R.id.rv);
        Toolbar toolbar =  getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        youtube_player_view=getActivity().findViewById(R.id.youtube_player_view);
        youtube_player_view.setVisibility(View.GONE);
        webarticle=view.findViewById(R.id.WebArtcile);
        webarticle.loadUrl("https://newsportal.example/news");
        webarticle.getSettings().setDomStorageEnabled(true);
        webarticle.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app; the WebChromeClient lets the page use dialogs and progress callbacks.
        webarticle.setWebViewClient(new WebViewClient());
        webarticle.setWebChromeClient(new WebChromeClient());
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE Society");

        try {
            // Errors while starting the request are printed and swallowed so the cached list is
            // still bound below.
            CustomLoader loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                UtilMethods.INSTANCE.select_article(getActivity(), 0, loader, getFragmentManager());

            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        Gson gson=new Gson();
        try {
            // With no cached entry getString gives "", Gson returns null and getData throws; the
            // catch leaves the list without an adapter.
            ArticleResponse articleList = gson.fromJson(pref.getString("Article", ""), new TypeToken<ArticleResponse>() {
            }.getType());

            ArticleAdapterS articleAdapter=new ArticleAdapterS(articleList.getData(),getActivity(),getActivity().getSupportFragmentManager());
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(articleAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }

        return view;
    }

    /**
     * Rebuilds the adapter from the cached JSON; before any onCreateView pref is still null, and
     * the resulting exception is caught and printed.
     */
    public static void update(Activity activity, FragmentManager supportFragmentManager) {
        Gson gson=new Gson();
        try {
            ArticleResponse articleList = gson.fromJson(pref.getString("Article", ""), new TypeToken<ArticleResponse>() {
            }.getType());

            ArticleAdapterS articleAdapter=new ArticleAdapterS(articleList.getData(),activity,supportFragmentManager);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(articleAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }
    }


    /**
     * Never registered on a view, so it does nothing here.
     */
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onStop() {
        super.onStop();

    }


}
