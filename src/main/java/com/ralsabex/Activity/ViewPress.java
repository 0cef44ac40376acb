/*
 * Shows a two-column grid of press media items inside a fragment. onCreateView inflates the press
 * layout, retitles the host activity's toolbar, hides its iv_experts icon and stores false under
 * Ishome in the Login preferences. It then shows either a no-internet error or a full-screen
 * loader, and in the second case calls UtilMethods.Press with that loader. The static update
 * method builds a PressAdapter from the String array and attaches it with a GridLayoutManager of
 * span 2.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Adapter.PressAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class ViewPress extends Fragment {

    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static so update can reach it; update works only after onCreateView has assigned it, and
     * each new onCreateView replaces it.
     */
    private static RecyclerView press;
    WebView webview;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.press, container, false);
        press = view.findViewById(R.id.press);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("Press Media Gallery");
        iv_experts.setVisibility(View.INVISIBLE);
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome",false).apply();
        if (!(UtilMethods.INSTANCE.isNetworkAvialable(getActivity()))) {
            UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
        } else {

            CustomLoader customLoader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            customLoader.show();
            UtilMethods.INSTANCE.Press(getActivity(),customLoader);
        }
        return view;
    }



    public static void update(Activity activity, String[] strings) {




        PressAdapter  pressAdapter = new PressAdapter(strings, activity);
        // Span 2 places items side by side in pairs, so an array of five strings fills three rows.
        press.setLayoutManager(new GridLayoutManager(activity, 2));
        press.setAdapter(pressAdapter);

    }
}
