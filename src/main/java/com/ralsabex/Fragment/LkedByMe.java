/*
 * Shows the "Liked By Me" screen. It sets the shared toolbar title, hides iv_experts, marks the
 * screen as not home and starts Google Mobile Ads. It then places a ViewPager fed by
 * LikedByMePagerAdapter under a TabLayout. The tabs, pager and adapter are public statics, so they
 * point at the latest created view, and the static Update has an empty body.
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralsabex.Adapter.LikedByMePagerAdapter;
import com.ralsabex.R;

public class LkedByMe extends Fragment {

    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static LikedByMePagerAdapter myPagerAdapter;

    View view;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_liked_by_me, container, false);
        getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("Ishome",false).apply();

        final AppBarLayout appbar=getActivity().findViewById(R.id.appbar);
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        final TextView tv_app_title=getActivity().findViewById(R.id.tv_app_title);
        final ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);

        iv_experts.setVisibility(View.INVISIBLE);

        tv_app_title.setText("Liked By Me");

        appbar.setVisibility(View.VISIBLE);

        /** Google Ads Init */
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        viewPager = view.findViewById(R.id.pager);
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // torn down with it.
        myPagerAdapter = new LikedByMePagerAdapter(
                getChildFragmentManager(),
                getActivity());

        tabLayout = view.findViewById(R.id.tablayout);
        // Linking the tabs before setting the adapter still works, because the TabLayout listens
        // for adapter changes on the pager and builds its tabs when setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(myPagerAdapter);


        return view;

    }

    public static void Update(Activity activity){
    }
}
