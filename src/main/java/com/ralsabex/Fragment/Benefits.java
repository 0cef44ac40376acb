/*
 * Shows the benefits screen under the host activity's app bar with a fixed title, and opens the
 * AddQuestion activity when the ask-now button is tapped.
 */
package com.ralsabex.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralsabex.Activity.AddQuestion;
import com.ralsabex.R;

public class Benefits extends Fragment implements View.OnClickListener {
    View view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    RecyclerView rv;
    Button asknow;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.benefits,container,false);
        AppBarLayout layout= getActivity().findViewById(R.id.appbar);
        asknow=view.findViewById(R.id.asknow);
        asknow.setOnClickListener(this);
        layout.setVisibility(View.VISIBLE);
        rv=view.findViewById(R.id.rv);
        Toolbar toolbar =  getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);

        // The experts icon stays invisible, keeping its space in the toolbar.
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE Society");

        // A view keeps one click listener, so this replaces the fragment registered above and the
        // fragment's onClick never receives ask-now taps.
        asknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent started from the fragment; the new activity opens on top of
                // the host.
                Intent i=new Intent(getActivity(), AddQuestion.class);
                startActivity(i);
            }
        });
        return view;
    }

    /**
     * Reached by no view, since the only registration is replaced.
     */
    @Override
    public void onClick(View v) {
    }
}
