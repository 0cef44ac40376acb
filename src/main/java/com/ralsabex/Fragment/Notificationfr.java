/*
 * Lists the notifications stored on the device for the logged-in user. onCreateView reads the
 * "loginDetail" JSON from the "Login" preferences, parses it with Gson and uses the ID of its
 * first data entry to query DatabaseHandler.getAllNotfication. It also makes the host activity's
 * app bar visible, sets its title to "Notifications" and hides its experts icon. The stored login
 * detail must parse to a response with at least one data entry, since that entry supplies the user
 * ID.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.NotiAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.NotificationResponse;

import java.util.List;

public class Notificationfr extends Fragment implements View.OnClickListener {

    RecyclerView rv;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    AdView adView;
    View view;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_article, container,false);


        // The app bar, title text and experts icon belong to the host activity's layout, so they
        // are looked up through getActivity() rather than in this fragment's view.
        AppBarLayout appBarLayout=getActivity().findViewById(R.id.appbar);

        DatabaseHandler dbc = new DatabaseHandler(getActivity());
        Gson gson = new Gson();
        SharedPreferences pref=getActivity().getSharedPreferences("Login",Context.MODE_PRIVATE);
        pref.edit().putBoolean("Ishome", false).apply();
        String detail=pref.getString("loginDetail","");
       LoginTypeResponse loginTypeResponse=gson.fromJson(detail, new TypeToken<LoginTypeResponse>() {}.getType());
        List<NotificationResponse> list=dbc.getAllNotfication(loginTypeResponse.getData().get(0).getID());
        appBarLayout.setVisibility(View.VISIBLE);

        rv = view.findViewById(R.id.rv);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);

        TextView app_name = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_exp = getActivity().findViewById(R.id.iv_experts);
        iv_exp.setVisibility(View.INVISIBLE);

        app_name.setText("Notifications");
        // An adapter is attached only when at least one notification exists; otherwise the
        // RecyclerView gets no adapter and shows nothing.
        if ( list!= null&&list.size()>0)
        {
            NotiAdapter notiAdapter = new NotiAdapter(list, getActivity(), getActivity().getSupportFragmentManager());
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(notiAdapter);
        }

        return view;

    }

    @Override
    public void onClick(View view) {

    }
}
