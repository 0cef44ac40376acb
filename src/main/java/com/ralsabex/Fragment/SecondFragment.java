/*
 * Shows the fragment_second layout. On creation it sets "Ishome" to false in the "Login"
 * preferences, sets the host activity's title text and hides its experts icon, in the same way the
 * other screens in this package do.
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ralsabex.R;

public class SecondFragment extends Fragment {
    View view;
    ImageView iv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_second, container, false);
        iv = view.findViewById(R.id.iv);
        // The flag is written every time a view is created, so returning to this screen from the
        // back stack sets it to false again.
        SharedPreferences.Editor editor=getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Ishome", false).apply();
        Toolbar  toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");

        return view;
    }
}
