/*
 * Shows a list of quizzes from JSON cached in the "Login" preferences under "Select_Quiz_master";
 * nothing is fetched here. onCreateView reads the cached string, and setAnsAdapter parses it into
 * a LoginTypeResponse and binds its rows to a QuizListAdapter.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.QuizListAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginTypeResponse;

public class ViewQuizFragment extends Fragment {
    View view;
    ImageView ivclose;
    RecyclerView rv_Quiz;
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.quiz_list_fragment, container, false);
        SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        rv_Quiz = view.findViewById(R.id.rv_Quiz);
        ivclose = view.findViewById(R.id.ivclose);
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setAnsAdapter(pref.getString("Select_Quiz_master", ""));
        return view;
    }

    public void setAnsAdapter(String response) {
        // A missing key gives the empty default, which Gson parses to null; the RecyclerView is
        // then left as the layout set it, with no adapter.
        LoginTypeResponse quizList = new Gson().fromJson(response, new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (quizList != null && quizList.getData().size() > 0) {
            rv_Quiz.setVisibility(View.VISIBLE);

            QuizListAdapter adapter = new QuizListAdapter(quizList.getData(), getActivity());
            // Each call sets a new layout manager and adapter, replacing any earlier ones.
            rv_Quiz.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Quiz.setAdapter(adapter);
        }
    }
}
