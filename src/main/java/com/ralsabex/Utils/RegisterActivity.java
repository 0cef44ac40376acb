/*
 * Collects a new user's name, email, state and city for registration, with the mobile number taken
 * from the launching intent. State names come from a JSON list saved in shared preferences and
 * fill the state spinner. Picking a state requests that state's cities, and the reply comes back
 * as a bus message that onFragmentActivityMessage hands to dataParse to build the city spinner.
 * The chosen state code and city id live in starteid and cityid, which start as placeholder
 * strings that the Next button treats as "not selected". The activity subscribes to the bus in
 * onStart and unsubscribes in onStop.
 */
package com.ralsabex.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ralsabex.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    EditText FullName, Emailid, MobileNo;
    Spinner spin_city, spin_state;
    Button Next;
    /**
     * starteid and cityid start as their own field names, used as sentinels meaning nothing
     * chosen; onClick compares against these exact strings ignoring case, so a real code equal to
     * one of them would also count as unselected.
     */
    String mobilenumber = "", starteid = "starteid", cityid = "cityid";
    LoginTypeResponse statesResponse = new LoginTypeResponse();
    /**
     * Each name list is offset by one from its data list: index 0 holds the "Select ..." prompt,
     * so stateNames[i + 1] names statesspinner[i], and the same holds for cityNames and
     * citiesspinner.
     */
    ArrayList<LoginDATA> statesspinner = new ArrayList<>();
    ArrayList<LoginDATA> citiesspinner = new ArrayList<>();
    ArrayList<String> stateNames = new ArrayList<String>();
    ArrayList<String> cityNames = new ArrayList<String>();

    LinearLayout city;

    /**
     * Used only while a registration request is sent from onClick; HitApi builds its own separate
     * loader for the city request.
     */
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        city = findViewById(R.id.city);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        FullName = findViewById(R.id.FullName);
        Emailid = findViewById(R.id.Emailid);
        MobileNo = findViewById(R.id.MobileNo);
        spin_city = findViewById(R.id.spin_city);
        spin_state = findViewById(R.id.spin_state);
        Next = findViewById(R.id.Next);
        Next.setOnClickListener(this);
        // getStringExtra yields null when the launcher passed no "mobilenumber" extra, and the
        // string concatenation below then puts the text "null" into the field.
        mobilenumber = getIntent().getStringExtra("mobilenumber");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Basic");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        MobileNo.setText("" + mobilenumber);
        // Runs once per creation, so the "Select State" prompt is added to stateNames exactly
        // once.
        dataParsesCityList();

    }

    public void dataParsesCityList() {
        SharedPreferences sharedpreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String res = sharedpreferences.getString(ApplicationConstant.INSTANCE.state, null);
        stateNames.add("Select State");

        // res is null when no state list has been saved; Gson returns null for a null input, and
        // the null check on the next line handles that.
        statesResponse = new Gson().fromJson(res, LoginTypeResponse.class);
        statesspinner = statesResponse != null ? statesResponse.getData() : null;
        // If no states are stored or the data list is empty, no listener or adapter is set and the
        // state spinner stays blank.
        if (statesspinner != null && statesspinner.size() > 0) {
            if (statesspinner != null && statesspinner.size() > 0) {
                for (int i = 0; i < statesspinner.size(); i++) {
                    stateNames.add(statesspinner.get(i).getStateName());
                }

            }
            spin_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Index 0 is the prompt; choosing it resets only starteid to its sentinel,
                    // leaving cityid and the city spinner as they were.
                    if (parentView.getItemAtPosition(position).toString().equals("Select State")) {
                        starteid = "starteid";
                    } else {
                        try {

                            // Subtract one to skip the prompt: spinner position 3 shows
                            // stateNames[3], which is the third state, statesspinner[2].
                            starteid = statesspinner.get(position - 1).getStateCode();
                            // HitApi returns nothing; in this class the city list reaches
                            // dataParse only through a bus message tagged "selectcity".
                            HitApi(statesspinner.get(position - 1).getStateCode());
                            // The city row becomes visible only after a real state is picked; an
                            // exception in either line above skips this step.
                            city.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            System.out.println(" " + e.getMessage().toString());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
            // Setting the adapter selects position 0, the prompt, so the first selection callback
            // leaves starteid at its sentinel.
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, stateNames);
            spin_state.setAdapter(adapter);
        }
    }

    public void HitApi(String starteid) {
        Log.e("starteid", "starteid :  " + starteid);
        // Without a network connection, only an error is shown, and the city spinner keeps any
        // cities loaded for an earlier state.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            try {
                UtilMethods.INSTANCE.selectcity(this, "" + starteid, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UtilMethods.INSTANCE.Error(this, getString(R.string.NoInternet));
        }
    }

    /**
     * @param message city list loaded for the selected state
     */
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        // Only messages tagged "selectcity", in any case, are handled; getFrom carries the
        // city-list JSON that dataParse parses.
        if (message.getMessage().equalsIgnoreCase("selectcity")) {
            dataParse(message.getFrom());
        }
    }


    /**
     * Rebuilds the city spinner from a city-list reply, kept in citiesspinner so that the state
     * spinner always reads the states.
     */
    public void dataParse(String jsonString) {
        // drop the cities of a previously selected state
        cityNames.clear();
        // The prompt is added again at index 0 after clearing, so positions keep their offset of
        // one from citiesspinner.
        cityNames.add("Select city");

        citiesspinner = new Gson().fromJson(jsonString, LoginTypeResponse.class).getData();
        // With no cities, the spinner's adapter and listener are not replaced.
        if (citiesspinner != null && citiesspinner.size() > 0) {
            if (citiesspinner != null && citiesspinner.size() > 0) {
                for (int i = 0; i < citiesspinner.size(); i++) {
                    cityNames.add(citiesspinner.get(i).getCityName());
                }

            }
            spin_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                    try {
                        // The prompt resets cityid to its sentinel; any other position maps to
                        // citiesspinner[position - 1], so position 1 is the first city.
                        if (parentView.getItemAtPosition(position).toString().equals("Select city")) {
                            cityid = "cityid";
                        } else {
                            cityid = citiesspinner.get(position - 1).getCityId();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, cityNames);
            spin_city.setAdapter(adapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v == Next) {
            // The checks run in this order and stop at the first failure, so only one toast
            // appears, and the city is checked before the state.
            if (!UtilMethods.INSTANCE.isValidEmail(Emailid.getText().toString())) {
                Toast.makeText(this, "Please Enter Valid Email Id", Toast.LENGTH_SHORT).show();

            } else if (FullName.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter User Name", Toast.LENGTH_SHORT).show();
            } else if (MobileNo.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Number", Toast.LENGTH_SHORT).show();
            } else if (cityid.equalsIgnoreCase("cityid")) {
                Toast.makeText(this, "Please Select City", Toast.LENGTH_SHORT).show();
            } else if (starteid.equalsIgnoreCase("starteid")) {
                Toast.makeText(this, "Please Select State", Toast.LENGTH_SHORT).show();
            } else {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    // The loader cannot be dismissed by back or outside touches while shown, and
                    // it is passed into the registration call.
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // The emptiness checks above use untrimmed text, so a name of only spaces
                    // passes them and is sent here as an empty string; the mobile number is passed
                    // as both the second and the last text argument.
                    UtilMethods.INSTANCE.OtpUserregistration(this, "" + FullName.getText().toString().trim(), "" + MobileNo.getText().toString().trim(),
                            "" + Emailid.getText().toString().trim(), "" + starteid, "" + cityid, "" + MobileNo.getText().toString().trim(), loader);
                } else {
                    UtilMethods.INSTANCE.Error(this, getString(R.string.NoInternet));
                }
            }

        }
    }
}
