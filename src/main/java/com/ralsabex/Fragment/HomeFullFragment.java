/*
 * Plays one video with like and share actions and a category list below it. onCreateView copies
 * the title, description and date arguments into MainActivity statics. It then requests the video
 * by the VedioID argument and wires the buttons. The fetched JSON comes back through the static
 * setData, which overwrites the title and date and cues the YouTube video. The player and text
 * views are static, so setData works on the latest created view and needs onCreateView to have run
 * first.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.Adapter.DashboardAdapter;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;

public class HomeFullFragment extends Fragment {

    /**
     * Static so setData and the lifecycle callbacks share one player; each onCreateView replaces
     * it with the new view's player.
     */
    private static YouTubePlayerView youtube_player_view;

    RecyclerView rv;

    private static TextView tv_title,tv_date;
    View view;
    ImageView icon;
    TextView liketext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * 0 means shown as not liked and 1 means liked. It is never read from the server, so every new
     * view starts with the "Like" state.
     */
    int flag=0;
    LinearLayout ll1,ll2;

    RelativeLayout rv_l;

    AppBarLayout appbar;

    /**
     * The player is released when the view goes, not on pause or stop, so it still plays when the
     * user comes back to a kept screen. onDestroy calls release again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("stop","asdadas");
        youtube_player_view.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        youtube_player_view.release();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fullfrag, container, false);

        MainActivity.fragment=1;

        getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("Ishome",false).apply();

        ((AppBarLayout)getActivity().findViewById(R.id.appbar)).setVisibility(View.VISIBLE);

        // The video is requested by the fragment argument VedioID, which the like action, title
        // and date read too.
        UtilMethods.INSTANCE.getVedio_by_VideoID(getActivity(),getArguments().getString("VedioID"));

        rv=view.findViewById(R.id.rv);

        rv_l=view.findViewById(R.id.rv_l);

        liketext=view.findViewById(R.id.liketext);

        icon=view.findViewById(R.id.icon);

        youtube_player_view=view.findViewById(R.id.youtube_player_view);

        ll2=view.findViewById(R.id.ll2);

        ll1=view.findViewById(R.id.ll1);

        // Each tap flips the shown state first and then sends the new state: 1 with colorPrimary
        // and "Unlike" when liking, 0 with the dull white and "Like" when unliking.
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flag==0) {

                    flag=1;

                    icon.setColorFilter(ContextCompat.getColor(getActivity(),R.color.colorPrimary),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    liketext.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    liketext.setText("Unlike");

                    final CustomLoader customLoader =new CustomLoader(getActivity(),
                            android.R.style.Theme_Translucent_NoTitleBar);
                    // The VedioID argument must parse as a decimal integer, or parseInt throws.
                    UtilMethods.INSTANCE.Add_Video_Like(getActivity(),Integer.parseInt(getArguments().getString("VedioID")),1,null,rv_l);

                }else {

                    flag=0;

                    icon.setColorFilter(ContextCompat.getColor(getActivity(),R.color.white_dull),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    liketext.setTextColor(getActivity().getResources().getColor(R.color.white_dull));
                    liketext.setText("Like");

                    final CustomLoader customLoader =new CustomLoader(getActivity(),
                            android.R.style.Theme_Translucent_NoTitleBar);
                    UtilMethods.INSTANCE.Add_Video_Like(getActivity(),Integer.parseInt(getArguments().getString("VedioID")),0,null,rv_l);

                }

            }
        });

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Plain-text share through ACTION_SEND with a store link built from the package
                // name. startActivity throws ActivityNotFoundException if no installed app accepts
                // the intent.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out my app at: https://play.google.com/store/apps/details?id=" + "com.ralsabex");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });


        tv_title=view.findViewById(R.id.tv_title);

        // This placeholder comes from the arguments and shows "null" if the argument is absent.
        // setData replaces it with the fetched title.
        tv_title.setText(""+getArguments().getString("Title"));

        // The MainActivity copies get the same "null" text as the views when an argument is
        // missing, and setData later replaces only the shared video URL and ID.
        MainActivity.title=""+getArguments().getString("Title");

        MainActivity.desc=""+getArguments().getString("Desc");

        tv_date=view.findViewById(R.id.tv_date);

        tv_date.setText(""+getArguments().getString("Date"));

        MainActivity.date=""+getArguments().getString("Date");

        SharedPreferences prefs = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("Ishome",false).apply();
        // The categories saved as JSON under "Category" are parsed into LoginDATA items and shown
        // in a vertical list through DashboardAdapter.
        String catrgories= prefs.getString("Category","");

        ArrayList<LoginDATA> categoryList = new Gson().fromJson(catrgories,new TypeToken<ArrayList<LoginDATA>>(){}.getType());

        DashboardAdapter  dashboardAdapter = new DashboardAdapter (categoryList,
                getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(dashboardAdapter);















        return view;

    }

    /**
     * Only the first element of the data list is used, and an empty list makes get(0) throw.
     * Removing the embed prefix and any double quotes leaves the bare video ID, for example
     * ".../embed/abc123" gives "abc123".
     */
    public static void setData(Activity activity, String response){

        LoginTypeResponse loginTypeResponse = new Gson().fromJson(response,new TypeToken<LoginTypeResponse>(){}.getType());

        tv_title.setText(""+loginTypeResponse.getData().get(0).getTitle());

        tv_date.setText(""+loginTypeResponse.getData().get(0).getCreatedOn());

        String url=loginTypeResponse.getData().get(0).getURL();

        String VideoID=url.replace("https://www.youtube.com/embed/","");

        final String result=VideoID.replace("\"","");

        MainActivity.videoUrl=url;

        // MainActivity.VedioID takes the fetched ID, which can differ in form from the string
        // argument used for likes.
        MainActivity.VedioID=loginTypeResponse.getData().get(0).getID();

        // The callback runs once the player is ready. loadVideo starts at 0 seconds and the
        // immediate pause leaves the video cued rather than playing.
        youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(result,0f);
                youTubePlayer.pause();
            }
        });

    }

}
