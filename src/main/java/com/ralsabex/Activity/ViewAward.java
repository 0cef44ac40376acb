/*
 * Shows a horizontal list of award entries inside a fragment. onCreateView inflates the layout,
 * retitles the host activity's toolbar, hides the activity's iv_experts icon, starts the Mobile
 * Ads SDK and stores false under Ishome in the Login preferences. It then either shows a
 * no-internet error or shows a loader and calls UtilMethods.award with it. The static update
 * method fills the RecyclerView from a String array; because it reaches the list through the
 * static press field, it only works after onCreateView has run.
 */
package com.ralsabex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralsabex.Adapter.AwardAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class ViewAward extends Fragment {

    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static so that the static update method can reach the list without a fragment instance; it
     * holds whichever view the latest onCreateView inflated.
     */
    private static RecyclerView press;
    WebView webview;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.award, container, false);
        press = view.findViewById(R.id.press);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("Awards");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        // The completion callback is empty, so nothing here waits for ad setup to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        editor.putBoolean("Ishome",false).apply();
        if (!(UtilMethods.INSTANCE.isNetworkAvialable(getActivity()))) {
            UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
        } else {

            CustomLoader customLoader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            customLoader.show();
            UtilMethods.INSTANCE.award(getActivity(),customLoader);
        }
        return view;
    }



    public static void update(Activity activity, String[] strings) {




        AwardAdapter  awardAdapter = new AwardAdapter(strings, activity);
        // A new horizontal LinearLayoutManager and a new adapter are set on each call, replacing
        // any list shown before.
        press.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        press.setAdapter(awardAdapter);

    }
}
