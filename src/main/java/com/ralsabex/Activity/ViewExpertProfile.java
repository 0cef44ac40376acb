/*
 * Shows one expert's profile from a JSON string passed in the launching intent's response extra.
 * onCreate binds the views into static fields and then calls the static update. update parses the
 * JSON with Gson into an ExpertResponse and fills each label from the first data entry under a
 * fixed heading. It also gives the two icons click handlers that open link URLs from the same
 * entry.
 */
package com.ralsabex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.ExpertResponse;
import com.ralsabex.Utils.LoginDATA;

public class ViewExpertProfile extends AppCompatActivity {
    String ExpertID = "";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static so update can reach them; they point at the views of the most recent onCreate, so
     * update must run only after that.
     */
    public static TextView name, mobile, email, bio, institute,year,keySkill;
    public static ImageView ic_facebook,ic_twitter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_expert_profile);
        pref = getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        bio = findViewById(R.id.bio);
        institute = findViewById(R.id.institute);
        year = findViewById(R.id.year);
        keySkill = findViewById(R.id.keySkill);
        ic_twitter = findViewById(R.id.ic_twitter);
        ic_facebook = findViewById(R.id.ic_facebook);


        update(ViewExpertProfile.this, getIntent().getStringExtra("response"));
    }

    /**
     * Only element 0 of getData is read; an empty list or a missing response makes the call throw,
     * and nothing here catches it.
     */
    public static void update(Activity activity, String response) {
        ExpertResponse expertResponse = new Gson().fromJson(response, new TypeToken<ExpertResponse>() {
        }.getType());
        name.setText(expertResponse.getData().get(0).getName() + "\n"+expertResponse.getData().get(0).getCategoryName());
        // Mobile number and email are never taken from the response; fixed masked placeholders are
        // shown instead.
        mobile.setText("Mobile No.\n XXXXXXXXXX");
        email.setText("Email Address\n XXXXXXXXXXXX");
        bio.setText("Bio\n"+expertResponse.getData().get(0).getBioData());
        institute.setText("Institute/Company\n"+ expertResponse.getData().get(0).getCompany());
        year.setText("Year Of Experiance\n"+ expertResponse.getData().get(0).getExperince());
        keySkill.setText("Key Skills\n"+ expertResponse.getData().get(0).getSkills());
        ic_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read only when the icon is tapped, then opened with ACTION_VIEW so
                // the system picks an app that handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(expertResponse.getData().get(0).getFacebookUrl()));
                activity.startActivity(intent);
            }
        });
        ic_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(expertResponse.getData().get(0).getTwitterUrl()));
                activity.startActivity(intent);
            }
        });

    }



}
