/*
 * Shows the signed-in user's profile from the JSON saved under "loginDetail" in the "Login"
 * preferences, parsed with Gson into LoginTypeResponse. Only the first entry of its data list is
 * used. Edit profile opens SignupFr with flag "1" and closes this screen. Edit areas of interest
 * opens UpdateAoiFr with flag "7" and leaves this screen underneath. update() reads the
 * preferences again on each call, so calling it again refreshes every field.
 */
package com.ralsabex.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginTypeResponse;

public class MyProfile extends AppCompatActivity {
    /**
     * Static, so these hold the views of the most recently created instance and are shared across
     * instances.
     */
    public static TextView name, mobile, email, bio, institute, year, keySkill;
    Button edit_profile, edit_aoi;
    public static ImageView ic_twitter, ic_facebook;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String ExpertID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view__profile);

        pref = getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();

        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        edit_profile = findViewById(R.id.edit_profile);
        edit_aoi = findViewById(R.id.edit_aoi);
        bio = findViewById(R.id.bio);
        institute = findViewById(R.id.institute);
        year = findViewById(R.id.year);
        keySkill = findViewById(R.id.keySkill);


        ic_twitter = findViewById(R.id.ic_twitter);
        ic_facebook = findViewById(R.id.ic_facebook);

        edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfile.this, SignupFr.class);
                intent.putExtra("flag", "1");
                intent.putExtra("email", "");
                startActivity(intent);
                // Closes this screen, so pressing Back from SignupFr does not come back here.
                finish();
            }
        });

        edit_aoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfile.this, UpdateAoiFr.class);
                intent.putExtra("flag", "7");
                intent.putExtra("email", "");
                startActivity(intent);
            }
        });
        // Runs after all the views are bound, because update() writes into every text field.
        update();
    }

    public void update()
    {
        SharedPreferences prefs = getSharedPreferences("Login", MODE_PRIVATE);
        // If "loginDetail" is missing, Gson parses the empty default to null and the next line
        // fails, so this screen needs a saved login with at least one data entry.
        LoginTypeResponse loginTypeResponse = new Gson().fromJson(prefs.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());

        // The category is added on a second line only when it is present, giving for example
        // "Name\nCategory"; otherwise only the name is shown.
        if (loginTypeResponse.getData().get(0).getCategoryName() != null)
        {
            name.setText(loginTypeResponse.getData().get(0).getName() + "\n" + loginTypeResponse.getData().get(0).getCategoryName());
        }
        else
        {
            name.setText(loginTypeResponse.getData().get(0).getName());
        }

        // Each field puts its label on one line and the value on the next; a missing value shows
        // as the text "null".
        mobile.setText("Mobile No.\n" + loginTypeResponse.getData().get(0).getMobileNo());
        email.setText("Email Address\n" + loginTypeResponse.getData().get(0).getEmailID());

        bio.setText("Bio\n" + loginTypeResponse.getData().get(0).getBioData());
        institute.setText("Institute/Company\n" + loginTypeResponse.getData().get(0).getCompany());
        year.setText("Year Of Experiance\n" + loginTypeResponse.getData().get(0).getExperince());
        keySkill.setText("Key Skills\n" + loginTypeResponse.getData().get(0).getSkills());

    }

}
