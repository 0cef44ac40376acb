package com.ralsabex.NewApp.Dashbord.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.NewApp.Dashbord.dto.HomeAdapter;
import com.ralsabex.R;

/**
 * The digital-services list of the bottom navigation: every entry of the bundled data file, one
 * row each, through HomeAdapter, which opens the entry's screen on a tap.
 */
public class HomeFragmentDigiApp extends Fragment {
    View view;
    RecyclerView rv;

    public HomeFragmentDigiApp() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_digi_app, container, false);
        getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("Ishome", false).apply();
        ((TextView) getActivity().findViewById(R.id.tv_app_title)).setText("Digital services");
        rv = view.findViewById(R.id.rv_digi_services);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new HomeAdapter(DigitalServices.load(getActivity())));
        return view;
    }
}
