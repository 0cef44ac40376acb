/*
 * Runs one screen that serves four modes, chosen by the "flag" intent extra: "0" for a new
 * sign-up, "1" for a profile update prefilled from the stored login, "2" for an expert application
 * and "7" for editing areas of interest. All dropdown data (user types, states, cities,
 * categories, areas of interest) comes from JSON kept in the "Login" SharedPreferences, parsed
 * into LoginTypeResponse with Gson. onCreate binds the views and fills the spinners, and setDate
 * then picks which panel shows for the mode. The public static members (pref, flag, the spinners,
 * selectedAoiIds, City) are shared with the static methods update and setCityAdapter, which work
 * only after onCreate has set pref and flag. onClick sends the gathered values through UtilMethods
 * for registration, profile update, expert sign-up or area-of-interest inserts.
 */
package com.ralsabex.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.AOIAdapter;
import com.ralsabex.Adapter.UAOIAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SignupFr extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so the static setCityAdapter and other classes can reach the spinners; they point at
     * the views of the most recently created instance.
     */
    public static  Spinner usetType, categoryType;
    /**
     * UsertType holds the ID (not the label) of the chosen user type and stays null until a
     * position above the placeholder is picked; CategoryName mirrors the label of the chosen
     * category.
     */
    String UsertType,CategoryName;
    TextView title;
    Button button_next,button_register, button_done;
    TextInputEditText edit_text_email_id, edit_text_password, edit_mobile, edit_text_username, edit_text_fname, edit_text_lname, edit_block;
    /**
     * ID of the selected city, written only by the city spinner listener in setCityAdapter and
     * sent as the city argument on registration.
     */
    public static String City;
    /**
     * Replaced in onClick by the "register" intent extra before sign-up.
     */
    String registertype = "0";
    String referalCode = "";
    TextInputEditText edit_referalCode;
    /**
     * Area-of-interest IDs kept as strings; static so update() can change it, cleared in onCreate
     * because a static list would otherwise carry picks over from an earlier screen.
     */
    public static ArrayList<String> selectedAoiIds = new ArrayList<>();
    /**
     * Backed by the "Login" preferences file; static methods read it, so they fail with a null
     * reference if called before any onCreate.
     */
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Spinner positions worked out in setDate for update mode; STRuserType is offset by one
     * because position 0 of the user-type spinner is a placeholder.
     */
    int STRstate = 0;
    int STRuserType = 0;
    /**
     * STRcity is the stored user's district ID, used by setCityAdapter to preselect a city; flag
     * copies the intent extra so the static update() can read the mode.
     */
    private static String STRcity = "", flag;
    String LoginTypeID;
    LinearLayout ll_form, ll_AOI;
    int count;
    RecyclerView rv_area;
    LinearLayout ll_Expert;
    EditText edit_text_company, edit_text_keySkill,  edit_text_facebook, edit_text_twiter,Biodata, Exeriance;
    /**
     * CategoryID starts as "0", so the isEmpty check in onClick passes even if no category
     * listener has fired yet.
     */
    String CategoryID = "0", DeviceID = "";

    String State;
    public static Spinner spstate;
    public static Spinner city;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register);
        // Asks for READ_PHONE_STATE with request code 1; DeviceID is still sent as an empty string
        // in onClick.
        ActivityCompat.requestPermissions(SignupFr.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        count = 0;
        // Clears area picks left in the static list by a previous instance.
        selectedAoiIds.clear();
        pref = getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();
        // Written with apply(), so the "Ishome" flag is saved asynchronously.
        editor.putBoolean("Ishome", false).apply();
        flag = getIntent().getStringExtra("flag");

        edit_mobile = findViewById(R.id.edit_mobile);
        button_done = findViewById(R.id.button_done);
        edit_text_company = findViewById(R.id.edit_text_company);
        edit_block = findViewById(R.id.edit_block);
        edit_text_keySkill = findViewById(R.id.edit_text_keySkill);
        edit_text_facebook = findViewById(R.id.edit_text_facebook);
        edit_text_twiter = findViewById(R.id.edit_text_twiter);
        edit_referalCode = findViewById(R.id.edit_referalCode);
        Biodata = findViewById(R.id.Biodata);
        title = findViewById(R.id.title);
        edit_text_username = findViewById(R.id.edit_text_username);
        ll_Expert = findViewById(R.id.ll_Expert);
        Exeriance = findViewById(R.id.Exeriance);
        usetType = findViewById(R.id.usetType);
        spstate = findViewById(R.id.state);
        rv_area = findViewById(R.id.rv_area);
        categoryType = findViewById(R.id.categoryType);
        city = findViewById(R.id.city);
        button_register = findViewById(R.id.button_register);
        ll_form = findViewById(R.id.ll_form);
        button_next = findViewById(R.id.button_next);
        ll_AOI = findViewById(R.id.ll_AOI);

        // Default layout: form visible, area and expert panels hidden; setDate may change this
        // afterwards for modes 2 and 7.
        ll_form.setVisibility(View.VISIBLE);
        ll_AOI.setVisibility(View.GONE);
        ll_Expert.setVisibility(View.GONE);

        edit_text_fname = findViewById(R.id.edit_text_fname);
        edit_text_lname = findViewById(R.id.edit_text_lname);
        edit_text_email_id = findViewById(R.id.edit_text_email_id);
        button_register.setOnClickListener(this);
        button_next.setOnClickListener(this);
        button_done.setOnClickListener(this);

        // The spinners are filled before setDate runs, because update mode (flag "1") sets
        // selections on them and rebuilds the state spinner.
        setUsertypeAdapter();
        setStateAdapter();
        setAoiAdapter();

        setCatAdapter();
        setDate();

    }
    /**
     * Switches the panels, title and prefilled values by the flag extra; a flag not in "0", "1",
     * "2" or "7" leaves the defaults from onCreate.
     */
    private void setDate() {
        if (getIntent().getStringExtra("flag").equals("0")) {
            title.setText("Sign Up");
            ll_form.setVisibility(View.VISIBLE);
            ll_AOI.setVisibility(View.GONE);
            ll_Expert.setVisibility(View.GONE);
            try {
                // Prefills from sign-in extras. A missing "email" extra makes the equals check
                // throw, which skips the username and spinner lines below; the catch swallows it.
                edit_text_email_id.setText(getIntent().getStringExtra("email"));
                if (!getIntent().getStringExtra("email").equals("")) {
                    edit_text_fname.setText(getIntent().getStringExtra("name"));
                }
                edit_text_username.setText(getIntent().getStringExtra("USername"));

                spstate.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().getStringExtra("flag").equals("1")) {
            ll_form.setVisibility(View.VISIBLE);
            ll_AOI.setVisibility(View.GONE);
            ll_Expert.setVisibility(View.GONE);
            title.setText("Update Profile");
            try {
                Gson gson = new Gson();
                // Four stored responses are parsed: the logged-in user, the state list, the city
                // list and the user types; an absent entry parses to null and the catch ends the
                // block.
                String json = pref.getString("loginDetail", "");
                Type type = new TypeToken<LoginTypeResponse>() {
                }.getType();
                LoginTypeResponse loginTypeResponse = gson.fromJson(json, type);

                gson = new Gson();
                json = pref.getString("selectstate", "");
                type = new TypeToken<LoginTypeResponse>() {
                }.getType();
                LoginTypeResponse stateList = gson.fromJson(json, type);

                gson = new Gson();
                json = pref.getString("selectcity", "");
                type = new TypeToken<LoginTypeResponse>() {
                }.getType();
                LoginTypeResponse cityList = gson.fromJson(json, type);

                gson = new Gson();
                json = pref.getString("UserType", "");
                type = new TypeToken<LoginTypeResponse>() {
                }.getType();
                LoginTypeResponse UserType = gson.fromJson(json, type);
                // Linear scan for the user's state code; the last match wins and STRstate stays 0
                // if none matches.
                for (int i = 0; i < stateList.getData().size(); i++) {
                    if (stateList.getData().get(i).getStateCode().equals(loginTypeResponse.getData().get(0).getState())) {
                        STRstate = i;
                    }
                }
                // Kept in the static field so setCityAdapter can preselect this district once the
                // city list arrives.
                STRcity = loginTypeResponse.getData().get(0).getDistrict();

                // Adds one for the placeholder row; e.g. a match at index 2 gives spinner position
                // 3.
                for (int i = 0; i < UserType.getData().size(); i++) {
                    if (UserType.getData().get(i).getID().equals(loginTypeResponse.getData().get(0).getUserType())) {
                        STRuserType = i + 1;
                    }
                }

                edit_text_email_id.setText(loginTypeResponse.getData().get(0).getEmailID() + "");
                edit_text_email_id.setEnabled(false);
                edit_text_fname.setText(loginTypeResponse.getData().get(0).getName() + "");
                edit_text_username.setText(loginTypeResponse.getData().get(0).getUserName() + "");

                edit_text_username.setEnabled(false);
                edit_mobile.setText(loginTypeResponse.getData().get(0).getMobileNo() + "");
                edit_text_lname.setText(loginTypeResponse.getData().get(0).getPinCode() + "");
                edit_block.setText(loginTypeResponse.getData().get(0).getTahsil() + "");

                spstate.setSelection(STRstate);
                // Rebuilds the state spinner with STRstate preselected; if the stored state is not
                // numeric, parseInt throws and the lines below (user type selection and locking
                // the fields) are skipped.
                setStateUpsateAdapter(Integer.parseInt(loginTypeResponse.getData().get(0).getState()), loginTypeResponse.getData().get(0).getDistrict());
                usetType.setSelection(STRuserType);

                // In update mode the email, username, user type and mobile cannot be edited.
                usetType.setEnabled(false);
                edit_mobile.setEnabled(false);
                edit_mobile.setTextColor(getResources().getColor(R.color.colorPrimary));

                button_register.setText("Update Profile");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().getStringExtra("flag").equals("2")) {
            // Expert mode shows only the expert panel; its submit is button_done.
            title.setText("Become An Expert");
            try {
                ll_form.setVisibility(View.GONE);
                ll_AOI.setVisibility(View.GONE);
                ll_Expert.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getIntent().getStringExtra("flag").equals("7")) {
            // The "DONE" label is what onClick checks to call getAOIID instead of bulk-inserting
            // areas.
            title.setText("Update Area of Interest");
            button_next.setText("DONE");
            try {
                ll_form.setVisibility(View.GONE);
                ll_AOI.setVisibility(View.VISIBLE);
                ll_Expert.setVisibility(View.GONE);
                updateAoiAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Records a checked or unchecked area ID. In mode "7" each toggle is sent to the server at
     * once ("I" to insert, "D" to delete, with the ID also given as the fourth argument); in other
     * modes only the local list changes. With no network an error is shown, but the list is still
     * updated.
     */
    public static void update(Boolean isChecked, String ID, Activity context) {
        Gson gson = new Gson();
        // The stored login is parsed on every call, even outside mode "7" where it is not used.
        String json = pref.getString("loginDetail", "");
        Type type = new TypeToken<LoginTypeResponse>() {
        }.getType();
        LoginTypeResponse loginTypeResponse = gson.fromJson(json, type);
        if (isChecked) {
            if (flag.equals("7")) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                    UtilMethods.INSTANCE.update_User_AOI(context, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), Integer.parseInt(ID), "I", 0, null);
                } else {
                    UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
                }
            }
            // Adding twice with true stores the ID twice; remove below drops only one matching
            // entry.
            selectedAoiIds.add(ID);
        } else {
            if (flag.equals("7")) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                    UtilMethods.INSTANCE.update_User_AOI(context, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), Integer.parseInt(ID), "D", Integer.parseInt(ID), null);
                } else {
                    UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
                }
            }
            selectedAoiIds.remove(ID);
        }
    }
    /**
     * Shows every stored area of interest in a two-column grid through AOIAdapter; with no stored
     * entry Gson returns null, the getData call throws and the grid is left without an adapter.
     */
    private void setAoiAdapter() {
        try {
            Gson gson = new Gson();
            String json = pref.getString("selec_area_of_intrest", "");
            Type type = new TypeToken<LoginTypeResponse>() {
            }.getType();
            LoginTypeResponse Areaofintrest = gson.fromJson(json, type);
            if (Areaofintrest.getData() != null) {
                AOIAdapter mAdapter = new AOIAdapter(Areaofintrest.getData(), this);
                rv_area.setLayoutManager(new GridLayoutManager(this, 2));
                rv_area.setAdapter(mAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like setAoiAdapter but uses UAOIAdapter and also passes the list stored under "AOIID".
     */
    private void updateAoiAdapter() {
        try {
            Gson gson = new Gson();
            String json = pref.getString("selec_area_of_intrest", "");
            Type type = new TypeToken<LoginTypeResponse>() {
            }.getType();
            LoginTypeResponse Areaofintrest = gson.fromJson(json, type);

            gson = new Gson();
            json = pref.getString("AOIID", "");
            type = new TypeToken<LoginTypeResponse>() {
            }.getType();
            LoginTypeResponse AOIID = gson.fromJson(json, type);

            UAOIAdapter mAdapter = new UAOIAdapter(Areaofintrest.getData(), this, AOIID.getData());
            rv_area.setLayoutManager(new GridLayoutManager(this, 2));
            rv_area.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Builds the city spinner from the "selectcity" preference entry. Names and IDs go into
     * parallel lists, so a spinner position maps straight to a city ID. The preselected row is the
     * one whose ID equals STRcity, or row 0 if none does; e.g. STRcity "" during sign-up selects
     * the first city.
     */
    public static void setCityAdapter(Activity context) {

        try {
            Gson gson;
            String json;
            Type type;
            final List<String> cityIds;

            gson = new Gson();
            json = pref.getString("selectcity", "");
            type = new TypeToken<LoginTypeResponse>() {
            }.getType();
            LoginTypeResponse cityList = gson.fromJson(json, type);
            if (cityList != null) {
                if (cityList.getData().size() > 0) {
                    List<String> list = new ArrayList<>();
                    cityIds = new ArrayList<>();
                    int val = 0;
                    for (int i = 0; i < cityList.getData().size(); i++) {
                        // The last matching city wins if IDs repeat.
                        if (cityList.getData().get(i).getCityId().equals(STRcity)) {
                            val = i;
                        }
                        list.add(cityList.getData().get(i).getCityName());
                        cityIds.add(cityList.getData().get(i).getCityId());
                    }
                    ArrayAdapter<String> adapter;
                    adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, R.id.tv, list);
                    city.setAdapter(adapter);
                    city.setSelection(val);
                    city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int selectedItemPosition, final long selectedId) {
                                // Only the ID is kept; the label is not stored anywhere.
                                City = cityIds.get(selectedItemPosition);

                        }

                        @Override
                        public void onNothingSelected(final AdapterView<?> parent) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the user-type spinner with a "Select User Type" placeholder at position 0, so the ID
     * list is one shorter than the labels.
     */
    private void setUsertypeAdapter() {
        try {
            Gson gson = new Gson();
            String json = pref.getString("UserType", "");
            Type type = new TypeToken<LoginTypeResponse>() {
            }.getType();
            LoginTypeResponse UserType = gson.fromJson(json, type);
            if (UserType != null) {
                if (UserType.getData().size() > 0) {
                    List<String> list = new ArrayList<>();
                    final List<String> UsertypeID=new ArrayList<>();
                    list.add("Select User Type");
                    for (int i = 0; i < UserType.getData().size(); i++) {
                        list.add(UserType.getData().get(i).getUserType());
                        UsertypeID.add(UserType.getData().get(i).getID());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.tv, list);
                    usetType.setAdapter(adapter);
                    usetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int selectedItemPosition, final long selectedId) {
                            // Position 0 is the placeholder; choosing it again leaves the previous
                            // UsertType in place. E.g. position 2 maps to UsertypeID.get(1).
                            if (selectedItemPosition > 0) {
                                UsertType = UsertypeID.get(selectedItemPosition - 1);
                            }
                        }
                        @Override
                        public void onNothingSelected(final AdapterView<?> parent) {
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the state spinner with no placeholder, so positions map directly to stateIds. Each
     * selection stores the state ID in State and, when online, shows a full-screen loader and asks
     * UtilMethods.selectcity for that state's cities.
     */
    private void setStateAdapter() {
        try {
            Gson gson = new Gson();
            String json = pref.getString("selectstate", "");
            Type type = new TypeToken<LoginTypeResponse>() {
            }.getType();
            LoginTypeResponse stateList = gson.fromJson(json, type);
            if (stateList != null) {
                if (stateList.getData().size() > 0) {
                    List<String> list = new ArrayList<>();
                    final List<String> stateIds = new ArrayList<>();
                    for (int i = 0; i < stateList.getData().size(); i++) {
                        list.add(stateList.getData().get(i).getStateName());
                        stateIds.add(stateList.getData().get(i).getSID());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.tv, list);
                    // Android usually reports the initial selection to the listener once the
                    // spinner is laid out, so a city request can go out as soon as the screen
                    // opens.
                    spstate.setAdapter(adapter);
                    spstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int selectedItemPosition, final long selectedId) {
                            {
                                State = stateIds.get(selectedItemPosition);

                                if (UtilMethods.INSTANCE.isNetworkAvialable(SignupFr.this)) {
                                    final CustomLoader loader = new CustomLoader(SignupFr.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                    loader.show();
                                    try {
                                        // Reads the SID from stateList again rather than from
                                        // stateIds; both come from the same list, so the value is
                                        // the same.
                                        UtilMethods.INSTANCE.selectcity(SignupFr.this, stateList.getData().get(selectedItemPosition).getSID(), loader);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    UtilMethods.INSTANCE.Error(SignupFr.this, getString(R.string.NoInternet));
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(final AdapterView<?> parent) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in update mode in place of setStateAdapter: it installs a new adapter and listener,
     * sets STRstate as the selection, and sends State as a string to selectcity. Unlike
     * setStateAdapter it has no try block, so parse errors reach setDate's catch.
     */
    private void setStateUpsateAdapter(int statecode, String district) {
        Gson gson = new Gson();
        String json = pref.getString("selectstate", "");
        Type type = new TypeToken<LoginTypeResponse>() {
        }.getType();
        LoginTypeResponse stateList = gson.fromJson(json, type);
        if (stateList != null) {
            if (stateList.getData().size() > 0) {
                List<String> list = new ArrayList<>();
                final List<String> stateIds = new ArrayList<>();
                for (int i = 0; i < stateList.getData().size(); i++) {
                    list.add(stateList.getData().get(i).getStateName());
                    stateIds.add(stateList.getData().get(i).getSID());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.tv, list);
                spstate.setAdapter(adapter);
                // The selection is set before the listener is attached, so setSelection itself
                // does not call this listener directly.
                spstate.setSelection(STRstate);
                spstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int selectedItemPosition, final long selectedId) {
                        {
                            State = stateIds.get(selectedItemPosition);

                            if (UtilMethods.INSTANCE.isNetworkAvialable(SignupFr.this)) {
                                final CustomLoader loader = new CustomLoader(SignupFr.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                loader.show();
                                try {
                                    UtilMethods.INSTANCE.selectcity(SignupFr.this, State + "", loader);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                UtilMethods.INSTANCE.Error(SignupFr.this, getString(R.string.NoInternet));
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {
                    }
                });
            }
        }
    }


    /**
     * Fills the category spinner with names and parallel IDs; it has no try block, so malformed
     * JSON under "select_category" throws out of onCreate, while a missing entry is skipped by the
     * null check.
     */
    private void setCatAdapter() {
        Gson gson = new Gson();
        String json = pref.getString("select_category", "");
        Type type = new TypeToken<LoginTypeResponse>() {
        }.getType();
        LoginTypeResponse CategoryList = gson.fromJson(json, type);
        if (CategoryList != null) {
            if (CategoryList.getData().size() > 0) {
                final List<String> list = new ArrayList<>();
                final List<String> categoryIds = new ArrayList<>();
                for (int i = 0; i < CategoryList.getData().size(); i++) {
                    list.add(CategoryList.getData().get(i).getCategoryName());
                    categoryIds.add(CategoryList.getData().get(i).getID());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.tv, list);
                categoryType.setAdapter(adapter);
                categoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent, final View itemSelected, final int selectedItemPosition, final long selectedId) {
                        {
                            // Both values come from the same position, so CategoryID and
                            // CategoryName stay paired.
                            CategoryID = categoryIds.get(selectedItemPosition);
                            CategoryName = list.get(selectedItemPosition);

                        }
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {
                    }
                });
            }
        }
    }


    /**
     * Checks the four expert fields and marks every empty one rather than stopping at the first,
     * so all errors show together.
     */
    private boolean validate_s() {
        boolean invalid = false;

        if (Biodata.getText().toString().isEmpty()) {
            Biodata.setError("Please enter BioData");
            invalid = true;
        }
        if (edit_text_company.getText().toString().isEmpty()) {
            edit_text_company.setError("Please Company Name.");
            invalid = true;
        }
        if (Exeriance.getText().toString().isEmpty()) {
            Exeriance.setError("Please enter Experiance.");
            invalid = true;
        }
        if (edit_text_keySkill.getText().toString().isEmpty()) {
            edit_text_keySkill.setError("Please enter KeySkills.");
            invalid = true;
        }

        if (!invalid) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sign-up checks: mobile present and at least 10 characters, email present, and a real user
     * type chosen. An empty mobile fails both mobile checks, and the length message replaces the
     * first one. E.g. "98765" (5 characters) fails; 11 digits pass since only a minimum is
     * checked. Names, username and state are not checked.
     */
    private boolean validate() {
        boolean invalid = false;
        if (edit_mobile.getText().toString().isEmpty()) {
            edit_mobile.setError("Please enter Mobile No.");
            invalid = true;
        }
        if (edit_mobile.getText().toString().length() < 10) {
            edit_mobile.setError("Mobile No. must be 10 degit");
            invalid = true;
        }
        if (edit_text_email_id.getText().toString().isEmpty()) {
            edit_text_email_id.setError("Please enter Email.");
            invalid = true;
        }

        // Position 0 is the placeholder row from setUsertypeAdapter.
        if (usetType.getSelectedItemPosition() == 0) {
            invalid = true;
            UtilMethods.INSTANCE.Error(this, "Please select user Type");
        }

        if (!invalid) {
            return true;
        } else {

            return false;

        }

    }

    /**
     * One handler for register, done and next; each branch compares the view reference.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        if (v == button_register) {
            // Network is checked before either registration path; offline, only the error is
            // shown.
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                DeviceID = "";
                if (getIntent().getStringExtra("flag").equals("0")) {
                    if (validate()) {
                        registertype = "0";
                        try {
                            // getStringExtra returns null when "register" is absent, so
                            // registertype then becomes null rather than keeping "0".
                            registertype = getIntent().getStringExtra("register");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        referalCode = pref.getString("ReferCode", "");
                        Log.e("Signup",referalCode);
                        // Creates a Firebase account for the entered email; on success the new
                        // user's UID is the last argument to User_registration, together with the
                        // form values, the referral code and the stored FCM token.
                        FirebaseAuth.getInstance()
                                .createUserWithEmailAndPassword(edit_text_email_id.getText().toString(), "123456")
                                .addOnCompleteListener(SignupFr.this, new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        Log.e("Message", "createUser:oncomplete:" + task.isSuccessful());
                                        if (task.isSuccessful()) {
                                            // Passes the form panel and the area panel to
                                            // User_registration.
                                            UtilMethods.INSTANCE.User_registration(UsertType, registertype, edit_text_username.getText().toString(), edit_text_fname.getText().toString(),
                                                    edit_mobile.getText().toString().trim(), edit_text_email_id.getText().toString(), State
                                                    , City, "" + edit_block.getText().toString(), edit_text_lname.getText().toString(), "0", DeviceID,
                                                    2, 0, "", "", "", "", 0, referalCode, "", "", pref.getString("FCMTOKEN", ""), SignupFr.this, ll_form, ll_AOI, getIntent().getStringExtra("email"),task.getResult().getUser().getUid());
                                        } else {
                                            try {

                                                // Creating the account failed, so try the existing account instead
                                                FirebaseAuth.getInstance().signInWithEmailAndPassword(edit_text_email_id.getText().toString(), "123456").addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                                        // Same registration call as above, but with the UID
                                                        // of the account that was signed in.
                                                        if (task.isSuccessful()) {
                                                            UtilMethods.INSTANCE.User_registration(UsertType, registertype, edit_text_username.getText().toString(), edit_text_fname.getText().toString(),
                                                                    edit_mobile.getText().toString().trim(), edit_text_email_id.getText().toString(), State
                                                                    , City, "" + edit_block.getText().toString(), edit_text_lname.getText().toString(), "0", DeviceID,
                                                                    2, 0, "", "", "", "", 0, referalCode, "", "", pref.getString("FCMTOKEN", ""), SignupFr.this, ll_form, ll_AOI, getIntent().getStringExtra("email"),task.getResult().getUser().getUid());
                                                        } else {
                                                            // Shows Firebase's own message when both account
                                                            // creation and sign-in fail.
                                                            UtilMethods.INSTANCE.Error(SignupFr.this, task.getException().getMessage());
                                                        }
                                                    }
                                                });

                                                Exception e = task.getException();
                                            } catch (Exception e ) {
                                                e.printStackTrace();
                                                Log.d("exception:", e.getMessage());
                                            }

                                        }
                                    }
                                });
                    }
                } else if (getIntent().getStringExtra("flag").equals("1")) {
                    // Update path: sends the edited form with the stored login type ID and user
                    // ID. validate() is not run here.
                    Gson gson = new Gson();
                    String json = pref.getString("loginDetail", "");
                    Type type = new TypeToken<LoginTypeResponse>() {
                    }.getType();
                    LoginTypeResponse loginTypeResponse = gson.fromJson(json, type);
                    String emailtype = "nouser";
                    UtilMethods.INSTANCE.Coust_registration(UsertType, loginTypeResponse.getData().get(0).getLoginTypeID() + "", edit_text_username.getText().toString(), edit_text_fname.getText().toString(),
                            edit_mobile.getText().toString().trim(), edit_text_email_id.getText().toString(), State
                            , City, "" + edit_block.getText().toString(), edit_text_lname.getText().toString(), loginTypeResponse.getData().get(0).getID(), DeviceID,
                            emailtype, 0, "", "", "", "", 0, "", "", "", pref.getString("FCMTOKEN", ""), SignupFr.this, ll_form, ll_AOI, getIntent().getStringExtra("email"));
                }
            } else {
                UtilMethods.INSTANCE.Error(SignupFr.this, getString(R.string.NoInternet));
            }
        }

        if (v == button_done) {
            if (validate_s()) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    Gson gson = new Gson();
                    String json = pref.getString("loginDetail", "");
                    Type type = new TypeToken<LoginTypeResponse>() {
                    }.getType();
                    LoginTypeResponse loginTypeResponse = gson.fromJson(json, type);
                    // CategoryID is "0" by default and replaced only by a listed ID, so this
                    // branch is normally taken.
                    if (!CategoryID.isEmpty()) {
                        // The chosen category is saved before the request; the expert call reuses
                        // the stored profile for every personal field and adds the expert panel
                        // fields.
                        editor.putString("expert_catID", CategoryID).apply();
                        editor.putString("expert_catName", CategoryName).apply();
                        UtilMethods.INSTANCE.Coust_Expert(loginTypeResponse.getData().get(0).getUserType(), "" + 1,
                                loginTypeResponse.getData().get(0).getUserName() + "", loginTypeResponse.getData().get(0).getName(), loginTypeResponse.getData().get(0).getMobileNo(), loginTypeResponse.getData().get(0).getEmailID(),
                                loginTypeResponse.getData().get(0).getState(), loginTypeResponse.getData().get(0).getDistrict(), "" + loginTypeResponse.getData().get(0).getBlock() + "",
                                loginTypeResponse.getData().get(0).getPinCode(), loginTypeResponse.getData().get(0).getID(), "",
                                "exuser", Integer.parseInt(CategoryID), Biodata.getText().toString(), edit_text_company.getText().toString(), Exeriance.getText().toString(),
                                edit_text_keySkill.getText().toString(), 0, "",  edit_text_facebook.getText().toString(), edit_text_twiter.getText().toString(), pref.getString("FCMTOKEN", ""), SignupFr.this, ll_form, ll_AOI, ""+getIntent().getStringExtra("email"));

                    } else {
                        UtilMethods.INSTANCE.Error(this, "Please select category");
                    }
                } else {
                    UtilMethods.INSTANCE.Error(this, getString(R.string.NoInternet));
                }

            }
        }
        if (v == button_next) {
            // In mode "7" each toggle was already sent by update(), so DONE only calls getAOIID.
            if (button_next.getText().toString().equals("DONE")) {
                UtilMethods.INSTANCE.getAOIID(this, null);
            } else {
                // Sign-up needs at least three areas. One insert is sent per ID, with a running
                // count and the total; e.g. four picks send counts 1 to 4, each with total 4. The
                // loader is created here and handed on without being shown in this method.
                if (selectedAoiIds.size() >= 3) {
                    CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
                    Gson gson = new Gson();
                    String json = pref.getString("loginDetail", "");
                    Type type = new TypeToken<LoginTypeResponse>() {
                    }.getType();
                    LoginTypeResponse loginTypeResponse = gson.fromJson(json, type);
                    int count = 0;
                    for (int i = 0; i < selectedAoiIds.size(); i++) {
                        // Network is checked for each item, so going offline partway shows the
                        // error once per remaining item, and those items are not counted.
                        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                            count = count + 1;
                            UtilMethods.INSTANCE.insert_User_AOI(this, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), Integer.parseInt(selectedAoiIds.get(i)), "I", 0, loader, count, selectedAoiIds.size());
                        } else {
                            UtilMethods.INSTANCE.Error(this, getString(R.string.NoInternet));
                        }

                    }
                } else {
                    UtilMethods.INSTANCE.Error(this, "Please select atleast 3 Area of interest");
                }

            }
        }
    }

}
