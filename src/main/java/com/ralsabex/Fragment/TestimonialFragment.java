/*
 * Lists video testimonials. onCreate reads the section index from the arguments into a
 * PageViewModel. onCreateView sets up the host title bar, shows a full-screen loader and requests
 * the testimonials through UtilMethods. The static setQuesAdapter parses the testimonial JSON,
 * passes the first entry to update for the header (date, title and video), and fills a horizontal
 * RecyclerView with all entries. The views are static fields, so these static methods reach
 * whichever view the latest onCreateView created and need that call to have run first.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.Adapter.TestimonialAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;
import com.ralsabex.main.PageViewModel;

public class TestimonialFragment extends Fragment {
 public static RecyclerView  Rv_question;
    private static  TextView tv_date,  tv_title ;
    public static SharedPreferences pref;
    private static final String ARG_SECTION_NUMBER = "section_number";

    SharedPreferences.Editor editor;

    private PageViewModel pageViewModel;
    private static  YouTubePlayerView youtube_player_view;
    /**
     * The index is stored in the arguments Bundle so that it survives fragment re-creation, where
     * onCreate reads it back.
     */
    public static TestimonialFragment newInstance(int index) {
       TestimonialFragment fragment = new TestimonialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so each instance keeps its own index.
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Without arguments, for example when the fragment is built directly rather than through
        // newInstance, the index defaults to 1.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_testimonial, container, false);
        Toolbar  toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("Testimonial");
        Rv_question= root.findViewById(R.id.Rv_question);
        SharedPreferences.Editor editor= getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Ishome", false).apply();
        // The loader is shown before the request and passed along with it. Nothing in this class
        // dismisses it.
        CustomLoader progressDialog = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        progressDialog.show();
        UtilMethods.INSTANCE.select_Testimonial(getActivity(), progressDialog);
        editor.putBoolean("Ishome", false).apply();
        // The app bar is made visible here in case another screen hid it.
        AppBarLayout appBarLayout = getActivity().findViewById(R.id.appbar);
        appBarLayout.setVisibility(View.VISIBLE);
        youtube_player_view = root.findViewById(R.id.youtube_player_view);
        tv_title = root.findViewById(R.id.tv_title);
        tv_date = root.findViewById(R.id.tv_date);
        SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        pref.edit().putBoolean("Ishome", false).apply();
        return root;
    }

    /**
     * Sets the date and title and cues the video. videoUrl may be a full embed URL or a bare id.
     */
    public static void update( String date, String title, String videoUrl)
    {
        tv_date.setText(""+date);
        tv_title.setText(""+title);
        // Removes the embed prefix and any double quotes. An id that is already bare passes
        // through unchanged, which is why setQuesAdapter can strip it first.
        final String VideoID = videoUrl.replace("https://www.youtube.com/embed/","").replace("\"","");
        // The callback runs once the player is ready. Loading at second 0 and pausing at once
        // leaves the video ready to play without playing it.
        youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(YouTubePlayer youtubePlayer) {
                youtubePlayer.loadVideo(VideoID, 0);
                youtubePlayer.pause();
            }
        });
    }


    /**
     * Parses the JSON into LoginTypeResponse, whose data list holds the testimonials. Null or
     * empty input makes fromJson return null, and then nothing changes. An empty list hides the
     * RecyclerView and keeps the previous header.
     */
    public static void setQuesAdapter(String testmonial, Activity activity) {

        Gson gson = new Gson();
        LoginTypeResponse testimonialList = gson.fromJson(testmonial, new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (testimonialList != null) {

            if (testimonialList.getData().size() > 0) {

                Rv_question.setVisibility(View.VISIBLE);
                // Only the first testimonial fills the header. Its id is stripped here and again
                // in update, which changes nothing the second time.
                String id = testimonialList.getData().get(0).getVideoUrl().replace("https://www.youtube.com/embed/","").replace("\"","");
                update(testimonialList.getData().get(0).getCreatedOn(),testimonialList.getData().get(0).getTitle(),id);
                TestimonialAdapter testimonialAdapter = new TestimonialAdapter(testimonialList.getData(),activity);
                // The layout manager is horizontal, so the list scrolls sideways under the header.
                Rv_question.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

                Rv_question.setAdapter(testimonialAdapter);

            } else {
                Rv_question.setVisibility(View.GONE);
            }
        }

    }
}
