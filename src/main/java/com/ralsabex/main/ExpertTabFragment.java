/*
 * Shows one list of an expert's profile from JSON stored earlier in the "Login" preferences. The
 * tab index picks both the preference key and the adapter, so the PREF_KEYS order must match the
 * ANSWERS, POSTS, QUESTIONS tab order. The data is read once, when the view is built.
 */
package com.ralsabex.main;

import android.content.Context;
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
import com.ralsabex.Adapter.ExpertAnswerAdapter;
import com.ralsabex.Adapter.ExpertPosrAdapter;
import com.ralsabex.Adapter.ExpertQuesAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.ExpertResponse;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

/**
 * One tab of an expert's profile: the answers (ExpertAnswer), posts (expertpost) or questions
 * (select_expertquestion) that UtilMethods stored in the "Login" preferences.
 */
public class ExpertTabFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String[] PREF_KEYS = {"ExpertAnswer", "expertpost", "select_expertquestion"};

    /**
     * Arguments are kept when the fragment is recreated, so the index has to come through here. It
     * must be 0, 1 or 2 to fit PREF_KEYS.
     */
    public static ExpertTabFragment newInstance(int index) {
        ExpertTabFragment fragment = new ExpertTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_tab, container, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tv_norecord = view.findViewById(R.id.tv_norecord);
        int index = getArguments().getInt(ARG_SECTION_NUMBER);
        // A missing key gives "", for which Gson returns null; that case becomes an empty list
        // below.
        String json = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).getString(PREF_KEYS[index], "");
        ExpertResponse response = new Gson().fromJson(json, ExpertResponse.class);
        ArrayList<LoginDATA> data = response == null || response.getData() == null ? new ArrayList<LoginDATA>() : response.getData();
        // The no-record note shows for an empty or missing list, and the list is still set up with
        // an empty adapter.
        tv_norecord.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (index == 0) {
            rv.setAdapter(new ExpertAnswerAdapter(getActivity(), data));
        } else if (index == 1) {
            rv.setAdapter(new ExpertPosrAdapter(getActivity(), data));
        } else {
            rv.setAdapter(new ExpertQuesAdapter(getActivity(), data));
        }
        return view;
    }
}
