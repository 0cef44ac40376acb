/*
 * Form for asking for an article or a video on a topic. Two toggle buttons set RequestType and
 * swap their colours; the request button runs validate, checks the network and sends every field
 * as one joined string through UtilMethods.insert_user_feedback. onCreateView also writes
 * Ishome=false to the "Login" preferences, sets the host activity's title and hides its experts
 * icon.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class RequestVideoOnDemand extends Fragment {

    Button article, video, request;
    EditText title, description, link, whatsup, mobile;
    /**
     * Empty until a type button is tapped; validate rejects an empty value, so a request can only
     * be sent after one of the two buttons is chosen.
     */
    String RequestType = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_on_demand, container, false);
        SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        TextView app_name = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_exp = getActivity().findViewById(R.id.iv_experts);
        iv_exp.setVisibility(View.INVISIBLE);

        app_name.setText("REQUEST QUERY");

        title = v.findViewById(R.id.title);
        description = v.findViewById(R.id.description);
        video = v.findViewById(R.id.video);
        link = v.findViewById(R.id.link);
        whatsup = v.findViewById(R.id.whatsup);
        mobile = v.findViewById(R.id.mobile);
        article = v.findViewById(R.id.article);
        request = v.findViewById(R.id.request);


        // Tapping a type highlights it and resets the other button to the plain colours, so only
        // the last tap counts.
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                article.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                article.setTextColor(getResources().getColor(R.color.back_gd));
                video.setBackgroundColor(getResources().getColor(R.color.black_gr));
                video.setTextColor(getResources().getColor(R.color.white));
                RequestType = "Article";

            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                video.setTextColor(getResources().getColor(R.color.back_gd));
                article.setBackgroundColor(getResources().getColor(R.color.black_gr));
                article.setTextColor(getResources().getColor(R.color.white));
                RequestType = "Video";

            }
        });

        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean status=validate();
                if (status) {
                    // When offline, only the NoInternet error is shown and the form keeps its
                    // contents.
                    if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                        CustomLoader customLoader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                        // Link, WhatsApp and mobile are optional; each empty one becomes an empty
                        // string, leaving two underscores next to each other. For example, title
                        // "Intro", no link, description "Basics", Video, no WhatsApp and mobile
                        // "123" give "Intro__Basics_Video__123".
                        String Link,Whatsup,Mobile;
                        if(link.getText().toString().isEmpty())
                        {
                            Link="";
                        }
                        else
                        {
                            Link=link.getText().toString();
                        }
                        if(mobile.getText().toString().isEmpty())
                        {
                            Mobile="";
                        }
                        else
                        {
                            Mobile=mobile.getText().toString();
                        }
                        if(whatsup.getText().toString().isEmpty())
                        {
                            Whatsup="";
                        }
                        else
                        {
                            Whatsup=whatsup.getText().toString();
                        }

                        // All request fields are sent as one underscore-joined feedback string
                        UtilMethods.INSTANCE.insert_user_feedback(getActivity(), title.getText().toString() + "_" + Link + "_" + description.getText().toString() + "_" + RequestType + "_" + Whatsup+ "_" + Mobile, customLoader);
                    } else {
                        UtilMethods.INSTANCE.Error(getActivity(), getActivity().getString(R.string.NoInternet));
                    }

                }
            }
        });


        return v;
    }
    /**
     * Only title, description and request type are required; each failing check shows its own
     * error and all of them are reported in one pass. A missing type has no field to mark, so it
     * is reported through UtilMethods.Error instead.
     */
    private boolean validate() {
        boolean isvalid = true;
        if (title.getText().toString().isEmpty()) {
            title.setError("Field is empty");
            isvalid = false;
        }
        if (description.getText().toString().isEmpty()) {
            description.setError("Field is empty");
            isvalid = false;
        }

        if (RequestType.isEmpty()) {
            UtilMethods.INSTANCE.Error(getActivity(),"Please click at least one request type");
            isvalid = false;
        }
        return isvalid;
    }
}
