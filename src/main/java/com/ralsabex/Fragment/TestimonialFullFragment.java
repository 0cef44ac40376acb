package com.ralsabex.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.R;

/**
 * Plays one testimonial video and shows its title and date, all read from the fragment arguments
 * "Url", "Title" and "Date".
 */
public class TestimonialFullFragment extends Fragment {

    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView tv_title,tv_date;
    YouTubePlayerView youtube_player_view;
    AppBarLayout appbar;

    // Released when the view goes, not on pause or stop, so the video still plays when the user
    // comes back to a kept screen.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.testfullfrag, container, false);

        getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("Ishome", false).apply();
        AppBarLayout appbar = getActivity().findViewById(R.id.appbar);
        appbar.setVisibility(View.VISIBLE);

        youtube_player_view = view.findViewById(R.id.youtube_player_view);
        String data = getArguments().getString("Url");

        final String VideoID = data.replace("https://www.youtube.com/embed/","").replace("\"","");

        youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                // Loads from 0 seconds and pauses at once, so the video is cued but waits for the
                // user to start it.
                youTubePlayer.loadVideo(VideoID, 0);
                youTubePlayer.pause();
            }
        });

        tv_title=view.findViewById(R.id.tv_title);
        tv_date=view.findViewById(R.id.tv_date);

        // Concatenating with "" turns a missing argument into the text "null" rather than passing
        // null to setText.
        tv_title.setText(""+getArguments().getString("Title"));
        tv_date.setText(""+getArguments().getString("Date"));

        getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("Ishome", false).apply();

        return  view;
    }

}
