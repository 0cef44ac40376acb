/*
 * Builds a personal invite link and lets the user send it to another app as plain text. The user's
 * invite code comes from the "loginDetail" JSON in the "Login" preferences. It is placed into an
 * invite URL, which is wrapped in a Firebase Dynamic Link that opens this app on Android. The
 * finished link is computed once when the view is created and captured by the share button's
 * listener.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginTypeResponse;

public class ShareFragment extends Fragment {

    View view ;
    Button button_share;
    EditText refercode;
    SharedPreferences pref;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

view=inflater.inflate(R.layout.activity_share,container,false);

        final SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        pref.edit().putBoolean("Ishome", false).apply();
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("Share VLE Society");
        // Starts the Mobile Ads SDK with a callback that does nothing when initialization
        // completes.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Gson returns null for the empty default, so a missing login detail makes the next call
        // throw. The catch below then only prints the stack trace, and the share button is left
        // without a listener.
        try {   Gson gson = new Gson();
            LoginTypeResponse Logindata= gson.fromJson(pref.getString("loginDetail",""), new TypeToken<LoginTypeResponse>() {}.getType());

            // Only the first entry in the login data supplies the invite code.
            final String shareUrl = "http://invite-site.example/" + "/" + "referCode=" + Logindata.getData().get(0).getInviteCode();

            // buildDynamicLink assembles the long link on the device from these parameters,
            // without a network request. An empty AndroidParameters builder targets this app's own
            // package.
            final Uri shareLink = Uri.parse(FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(shareUrl))
                    .setDomainUriPrefix("https://share-link.example")

                    // Open links with this app on Android
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                    .buildDynamicLink()
                    .getUri().toString());

            button_share = view.findViewById(R.id.button_share);
            // The send intent is started directly, with no chooser, so the system decides how to
            // present the apps that can receive text/plain.
            button_share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT,shareLink.toString());
                    intent.setType("text/plain");
                    getActivity().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;


    }
}
