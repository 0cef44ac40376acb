/*
 * Lists articles in a RecyclerView built from JSON cached under the "Article" key of the "Login"
 * preferences file. onCreateView shows the host activity's app bar and hides its player view. When
 * the network is up it starts a fresh article request, and then it binds whatever is already
 * cached. The static update rereads the same key and replaces the adapter. It uses the static pref
 * and rv that onCreateView assigns, so it works only after onCreateView has run, and it fills the
 * list of the most recently created view.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.Adapter.ArticleAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.ArticleResponse;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class Article extends Fragment implements View.OnClickListener {
    View view;
    /**
     * Static, so update can read the preferences without an instance; reassigned on every
     * onCreateView.
     */
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    /**
     * Static and overwritten by each onCreateView, so update fills only the latest list view.
     */
    private static RecyclerView rv;
    private static YouTubePlayerView youtube_player_view;
    CountDownTimer mCountDownTimer;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_article,container,false);
        AppBarLayout layout= getActivity().findViewById(R.id.appbar);
        layout.setVisibility(View.VISIBLE);
        rv=view.findViewById(R.id.rv);
        Toolbar toolbar =  getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        // The player belongs to the host activity's layout, not this fragment's, and is hidden
        // while the list is shown.
        youtube_player_view=getActivity().findViewById(R.id.youtube_player_view);
        youtube_player_view.setVisibility(View.GONE);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE Society");

        // A failure while starting the request is printed and swallowed, so the cached list below
        // is still bound.
        try {
            CustomLoader loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                UtilMethods.INSTANCE.select_article(getActivity(), 0, loader, getFragmentManager());

            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ishome is set false on this screen; apply writes it in the background.
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        Gson gson=new Gson();
        try {
            // With no cached "Article" entry getString gives "", Gson returns null for empty
            // input, and getData throws a NullPointerException that the catch below swallows,
            // leaving the list without an adapter.
            ArticleResponse articleList = gson.fromJson(pref.getString("Article", ""), new TypeToken<ArticleResponse>() {
            }.getType());

            ArticleAdapter articleAdapter=new ArticleAdapter(articleList.getData(),getActivity(),getActivity().getSupportFragmentManager());
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(articleAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }

        return view;
    }

    public static void update(Activity activity, FragmentManager supportFragmentManager) {
        Gson gson=new Gson();
        try {
            ArticleResponse articleList = gson.fromJson(pref.getString("Article", ""), new TypeToken<ArticleResponse>() {
            }.getType());

            ArticleAdapter articleAdapter=new ArticleAdapter(articleList.getData(),activity,supportFragmentManager);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(articleAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }
    }


    /**
     * No view here is given this listener, so the method is never reached through this class.
     */
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onStop() {
        super.onStop();

    }


}
