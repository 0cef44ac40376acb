/*
 * Shows the videos of one category in a two-column grid. onCreateView titles the host toolbar from
 * the "CatName" argument and starts a request for the "CatID" category when the network is up. The
 * static update parses the response JSON and binds a catAdapter to the static rv, so it fills only
 * the list of the most recently created view.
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
import com.ralsabex.Adapter.catAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

/**
 * Extends the platform android.app.Fragment, unlike the other screens here, so it must be added
 * through the activity's platform fragment manager.
 */
public class CatDetailFragment extends Fragment {
    View view;
    String CatID;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    public static RecyclerView rv;
    /**
     * Callers must run on API level 21 or above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        view= inflater.inflate(R.layout.fragment_catdetail,container,false);
        AppBarLayout layout= getActivity().findViewById(R.id.appbar);
        Toolbar toolbar =  getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);

        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText(""+getArguments().getString("CatName"));
        // With no CatID argument this becomes the text "null", which is then sent as the category
        // id.
        CatID=""+getArguments().getString("CatID");
        layout.setVisibility(View.VISIBLE);
        rv=view.findViewById(R.id.rv);
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        if(UtilMethods.INSTANCE.isNetworkAvialable(getActivity())){
            CustomLoader loader=new CustomLoader(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            UtilMethods.INSTANCE.getVedioByCatIDAll(getActivity(), CatID,100,loader);
        }else {
            UtilMethods.INSTANCE.Error(getActivity(),getString(R.string.NoInternet));
        }

        return view;
    }

    /**
     * Has no try block, so null or empty data makes Gson return null and getData throws back to
     * the caller; a call before rv is set also throws.
     */
    public static void update(Activity activity, String data) {
        Gson gson=new Gson();
        LoginTypeResponse videoList=gson.fromJson(data, new TypeToken<LoginTypeResponse>() {
        }.getType());
        catAdapter adapter=new catAdapter(videoList.getData(),activity);
        rv.setLayoutManager(new GridLayoutManager(activity,2));
        rv.setAdapter(adapter);

    }
}
