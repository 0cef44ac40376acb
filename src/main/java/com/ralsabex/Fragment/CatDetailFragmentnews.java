/*
 * Shows the news list for one category. onCreateView sets the shared toolbar title from the
 * CatName argument and marks the screen as not home in the "Login" preferences. When a network is
 * available, it calls getVedioByCatIDAllnews with the CatID argument, 100 and a full-screen
 * loader. The static updatenews turns a JSON response into a one-column list on the static rv, so
 * it needs onCreateView to have set rv first.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.catAdapternews;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

public class CatDetailFragmentnews extends Fragment {

    View view;
    String CatID;
    /**
     * Static so the static updatenews can reach the list; each new onCreateView points it at the
     * newest view.
     */
    public static RecyclerView rv;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_catdetail, container, false);
        final AppBarLayout appbar=getActivity().findViewById(R.id.appbar);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        final TextView tv_app_title=getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts=getActivity().findViewById(R.id.iv_experts);

        iv_experts.setVisibility(View.INVISIBLE);
        // Concatenating with "" turns a missing argument into the text "null" instead of throwing;
        // CatID below gets the same treatment and is sent as that string.
        tv_app_title.setText(""+getArguments().getString("CatName"));
        CatID=""+getArguments().getString("CatID");

        appbar.setVisibility(View.VISIBLE);


        rv=view.findViewById(R.id.rv);

        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        // HomeFragment writes true here and every other screen writes false, so the flag tells
        // whether the home screen is the current one.
        editor.putBoolean("Ishome",false).apply();

        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())){
            final CustomLoader customLoader =new CustomLoader(getActivity(),
                    android.R.style.Theme_Black_NoTitleBar);
            UtilMethods.INSTANCE.getVedioByCatIDAllnews(getActivity(),CatID,100,
                    customLoader);
        }else {
            // Offline, only the error is shown, no request is made and the list stays empty.
            UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
        }

        return view;

    }

    public static void updatenews(Activity activity, String response){

        // Gson parses the whole response as a LoginTypeResponse; only its data list is used, and
        // it replaces any adapter set earlier.
        LoginTypeResponse newsList = new Gson().fromJson(response,new TypeToken<LoginTypeResponse>(){}.getType());
        catAdapternews   categoryAdapter=new catAdapternews(
                newsList.getData(),
                activity
        );
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        rv.setLayoutManager(new GridLayoutManager(activity,1));
        rv.setAdapter(categoryAdapter);

    }

}
