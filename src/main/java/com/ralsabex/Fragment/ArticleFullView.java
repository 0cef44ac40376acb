/*
 * Shows one article: header image, title, date, category, HTML description, an optional YouTube
 * video and a like toggle. onCreateView binds the views into static fields, reads the article id
 * from the "ArtileID" argument, requests that article and its like state, and loads the image. The
 * static update fills those views from the article JSON. updatelike sets the shared Liked flag
 * that onClick flips and sends back. Because the views and Liked are static, update writes into
 * the most recently created instance's views, and Liked carries over between articles until it is
 * set again.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.ArticleData;
import com.ralsabex.Utils.ArticleResponse;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class ArticleFullView extends Fragment implements View.OnClickListener {
    View view;
    private static YouTubePlayerView youtube_player_view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static TextView name;
    private static TextView time;
    ImageView iv;
    private static TextView like;
    private static TextView answer;
    private static WebView desc;
    /**
     * 0 means not liked and 1 liked, as onClick flips between them; public and static, so one
     * value serves every instance.
     */
    public static int Liked=0;
    LinearLayout ll;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("stop","asdadas");
        // Released with the view, not on stop, so a screen kept while the app is away still plays
        // on return. The player field is static and reassigned on each onCreateView, so this
        // releases the most recently created player.
        youtube_player_view.release();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_article_full,container,false);
        AppBarLayout layout= getActivity().findViewById(R.id.appbar);
        layout.setVisibility(View.VISIBLE);
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // This player comes from the fragment's own layout and stays hidden until update finds a
        // video URL.
        youtube_player_view=view.findViewById(R.id.youtube_player_view);
        youtube_player_view.setVisibility(View.GONE);
        iv=view.findViewById(R.id.iv);
        name=view.findViewById(R.id.name);
        like=view.findViewById(R.id.like);
        like.setOnClickListener(this);
        time=view.findViewById(R.id.time);
        answer=view.findViewById(R.id.answer);
        desc=view.findViewById(R.id.desc);
        CustomLoader loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            // The id must be stored as a String: getString gives null for a missing or non-String
            // value and toString then throws, and parseInt throws on anything but an integer;
            // neither is caught here.
            Log.e("ArticleID",getArguments().getString("ArtileID").toString());
            UtilMethods.INSTANCE.select_article_single(getActivity(), Integer.parseInt(getArguments().getString("ArtileID").toString()), like, loader, getFragmentManager());

        } else {
            UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
        }
        // The image path is appended to the base URL as given, so a missing "image" argument adds
        // the text "null"; Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrlorginal+getArguments().get("image")).into(iv);


        Toolbar toolbar =  getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE Society");

        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();


            // Liked is an int, so get_Like receives a copy of the current value, which may still
            // be left from a previously opened article.
            UtilMethods.INSTANCE.get_Like(getActivity(),Integer.parseInt(""+getArguments().get("ArtileID")),"Article",null,like,Liked);


        return view;
    }

    /**
     * Only stores the flag; the like view's text and colour are not changed here.
     */
    public static void updatelike(int liked) {
        Liked=liked;
    }


    /**
     * Parses Data and uses only the first entry of its list. Null or empty Data makes Gson return
     * null, and an empty list throws on get(0); both end in the catch below, leaving the views as
     * they were.
     */
    public static void update(Activity activity, String Data) {
        Gson gson=new Gson();
        try {

            ArticleResponse articleList = gson.fromJson(Data, new TypeToken<ArticleResponse>() {
            }.getType());
            name.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            answer.setVisibility(View.VISIBLE);

           // Concatenating with "" shows a null field as the text "null" instead of throwing.
           name.setText(""+articleList.getData().get(0).getTitle());
           time.setText(""+articleList.getData().get(0).getCreatedOn());
           answer.setText(""+articleList.getData().get(0).getCategoryName());
            // The description is HTML and is shown as such; loadDataWithBaseURL takes it as text,
            // so '%' and '#' in it stay as they are.
            desc.loadDataWithBaseURL(null, ""+articleList.getData().get(0).getDescription(), "text/html", "UTF-8", null);
            // A null video field throws here and is caught below; an empty one leaves the player
            // hidden.
            if (!articleList.getData().get(0).getVideo().equals("")) {
                youtube_player_view.setVisibility(View.VISIBLE);
                // The callback may run after update() returns, once the player is ready, so it
                // captures articleList.
                youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                    @Override
                    public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                        String videoId = articleList.getData().get(0).getVideo().toString().replace("https://www.youtube.com/embed/", "").replace("\"","");
                        youTubePlayer.loadVideo(videoId, 0);
                        youTubePlayer.play();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }


    @Override
    public void onClick(View view) {
        // Updates the like view at once, before the request is sent, then posts 1 for like or 0
        // for unlike. getCompoundDrawables()[0] is the left drawable, and it is mutated so the
        // tint does not change other users of the same drawable.
        if(Liked==0){
            Liked=1;
            like.setTextColor(getResources().getColor(R.color.colorPrimary));
            like.setText("Unlike");
            like.getCompoundDrawables()[0].mutate().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
            UtilMethods.INSTANCE.Add_Article_Like(getActivity(),Integer.parseInt(""+getArguments().get("ArtileID")),1,null);

        }else {
            Liked=0;
            like.setTextColor(getResources().getColor(R.color.white_dull));
            like.setText("Like");
            like.getCompoundDrawables()[0].mutate().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white_dull), PorterDuff.Mode.SRC_IN));
            UtilMethods.INSTANCE.Add_Article_Like(getActivity(),Integer.parseInt(""+getArguments().get("ArtileID")),0,null);
        }
    }
}
