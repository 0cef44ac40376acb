/*
 * Works like the liked-article tab, but for videos. onCreateView keeps its list and note in the
 * static fields and starts Video_Liked_me, and the reply JSON later given to setQuesAdapter is
 * parsed into ArticleData rows for VideoLikedAdapter. A second instance overwrites the static
 * fields, so a reply fills only the most recently created view.
 */
package com.ralsabex.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsabex.Adapter.VideoLikedAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.ArticleData;
import com.ralsabex.Utils.ArticleResponse;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;

/**
 * The liked-by-me tab of the user's liked videos (Video_Liked_me), shown with VideoLikedAdapter.
 * The list and its empty note are static so that the reply of the request can reach them.
 */
public class LikedVedioFragment extends Fragment {
    static RecyclerView rv;
    static TextView tv_norecord;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_tab, container, false);
        rv = view.findViewById(R.id.rv);
        tv_norecord = view.findViewById(R.id.tv_norecord);
        // The note is kept hidden until a reply shows whether the list is empty.
        tv_norecord.setVisibility(View.GONE);
        CustomLoader loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        UtilMethods.INSTANCE.Video_Liked_me(getActivity(), loader);
        return view;
    }

    public static void setQuesAdapter(Activity activity, String json) {
        ArticleResponse response = new Gson().fromJson(json, ArticleResponse.class);
        // An empty string parses to null, and a reply may lack Data; both become an empty list
        // that shows the note.
        ArrayList<ArticleData> data = response == null || response.getData() == null ? new ArrayList<ArticleData>() : response.getData();
        tv_norecord.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // Each call installs a new layout manager and adapter, replacing any earlier contents of
        // the list.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new VideoLikedAdapter(data, activity));
    }
}
