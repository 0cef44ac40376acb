/*
 * Runs one screen that works as a registration form, an expert-details form, or an
 * area-of-interest picker, and shows one of three panels (ll_form, ll_AOI, ll_Expert) depending on
 * the "flag" intent extra. Lists stored as JSON in the "Login" SharedPreferences are parsed with
 * Gson into LoginTypeResponse and fill the spinners and the RecyclerView. The values picked are
 * kept in fields that onClick passes to UtilMethods.INSTANCE requests. The preferences, flag,
 * spinners and selectedAoiIds are static so that the static update and setCityAdapter can run
 * without an instance, which means onCreate must have run first to set pref and flag.
 */
package com.ralsabex.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.AOIAdapter;
import com.ralsabex.Adapter.UAOIAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.RequestUserPermission;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

public class UpdateAoiFr extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so that update and setCityAdapter can read stored JSON; it stays null until onCreate
     * of some instance assigns it.
     */
    public static SharedPreferences pref;
    EditText edit_text_fname, edit_text_lname, edit_mobile,
            edit_text_email_id,Biodata,Exeriance, edit_text_company,
            edit_text_password, edit_retext_password, edit_block, edit_area,
            edit_pin, edit_address, edit_text_keySkill, edit_text_facebook,
            edit_text_twiter,edit_text_username;
    EditText edit_referalCode;
    /**
     * Static spinners shared with setCityAdapter, which fills city from whatever Activity it is
     * given; validate reads all four by position, with 0 meaning the hint row.
     */
    public static Spinner usetType, state, city,categoryType;
    /**
     * setCityAdapter preselects the row whose city ID equals this value.
     */
    private static String STRcity = "";
    /**
     * City ID chosen in the city spinner; it is sent to User_registration and is only written when
     * a non-hint row is picked.
     */
    public static String City;
    int STRstate = 0;
    int STRuserType = 0;
    Button button_register, button_next, button_done;
    LinearLayout ll_form,ll_Expert, ll_AOI;
    RecyclerView rv_area;
    /**
     * Copy of the intent's "flag" extra; update reads it to decide whether to call the server at
     * once ("7") or only record the choice locally.
     */
    private static String flag;
    SharedPreferences.Editor editor;
    TextView title;
    /**
     * Filled by the spinner listeners; each stays null until its spinner reports a real row, and
     * onClick passes them straight into the requests.
     */
    String UsertType,State,CategoryID,CategoryName,LoginTypeID;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pref must be assigned before the adapter setup calls below, because each of them parses
        // a key from it.
        setContentView(R.layout.fragment_register);
        count = 0;
        pref = getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();
        // Stores Ishome as false each time this screen opens.
        editor.putBoolean("Ishome", false).apply();
        flag = getIntent().getStringExtra("flag");
        edit_mobile = findViewById(R.id.edit_mobile);
        button_done = findViewById(R.id.button_done);
        edit_text_company = findViewById(R.id.edit_text_company);
        edit_block = findViewById(R.id.edit_block);
        edit_text_keySkill = findViewById(R.id.edit_text_keySkill);
        edit_text_facebook = findViewById(R.id.edit_text_facebook);
        edit_text_twiter= findViewById(R.id.edit_text_twiter);
        edit_referalCode = findViewById(R.id.edit_referalCode);
        Biodata= findViewById(R.id.Biodata);
        title = findViewById(R.id.title);
        edit_text_username = findViewById(R.id.edit_text_username);
        ll_Expert = findViewById(R.id.ll_Expert);
        Exeriance= findViewById(R.id.Exeriance);
        usetType = findViewById(R.id.usetType);
        state = findViewById(R.id.state);
        rv_area = findViewById(R.id.rv_area);
        categoryType = findViewById(R.id.categoryType);
        city = findViewById(R.id.city);
        button_register = findViewById(R.id.button_register);
        ll_form = findViewById(R.id.ll_form);
        button_next=findViewById(R.id.button_next);
        ll_AOI= findViewById(R.id.ll_AOI);
        // The form panel is the default; setDate may override this afterwards for flag "7".
        ll_form.setVisibility(View.VISIBLE);
        ll_AOI.setVisibility(View.GONE);
        ll_Expert.setVisibility(View.GONE);

        edit_text_fname = findViewById(R.id.edit_text_fname);
        edit_text_lname = findViewById(R.id.edit_text_lname);
        edit_text_email_id = findViewById(R.id.edit_text_email_id);
        button_register.setOnClickListener(this);
        button_next.setOnClickListener(this);
        button_done.setOnClickListener(this);
        // Each setup reads its own preference key ("UserType", "selectstate",
        // "selec_area_of_intrest", "select_category"), and the spinner setups skip their spinner
        // when the key is missing or its list is empty.
        setUsertypeAdapter();
        setStateAdapter();
        updateAoiAdapter();
        setCatAdapter();
        // Runs last so that its visibility changes win over the defaults set above.
        setDate();
    }
    private void setDate() {
        // The flag extra must be present here, since equals is called on it directly; only "7"
        // changes anything.
        if (getIntent().getStringExtra("flag").equals("7")){
            title.setText("Update Area of Interest");
            // The "DONE" label is the exact text onClick checks before it calls getAOIID, so the
            // two must stay in step.
            button_next.setText("DONE");
            try {
                ll_form.setVisibility(View.GONE);
                ll_AOI.setVisibility(View.VISIBLE);
                ll_Expert.setVisibility(View.GONE);
                // Rebuilds the grid a second time after onCreate already built it, now with the
                // picker panel showing.
                updateAoiAdapter();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Shared by every instance and kept for the life of the process; nothing in this class clears
     * it, so choices from an earlier visit remain.
     */
    public static ArrayList<String> selectedAoiIds = new ArrayList<>();

    /**
     * Adds or removes one area-of-interest ID in the static list selectedAoiIds. Only when flag is "7" does
     * it also call the server at once, with "I" to insert or "D" to delete. It relies on the
     * static pref and flag that onCreate sets, so it needs an instance of this screen to have been
     * created first.
     */
    public static void update(Boolean add, String aoiId, Activity activity) {
        Gson gson = new Gson();
        // Stored login detail; the first entry's getID is used as the user ID for both insert and
        // delete, so the stored JSON must hold at least one entry with a numeric ID.
        LoginTypeResponse loginTypeResponse = gson.fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (add) {
            if (flag.equals("7")) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
                    LoginTypeResponse response = gson.fromJson(pref.getString("AOIID", ""), new TypeToken<LoginTypeResponse>() {
                    }.getType());
                    Boolean alreadyAdded = false;
                    // Scans the stored AOIID list, if one is stored, for the ID. A match anywhere
                    // blocks the insert call, so the server never gets a second "I" for an ID it
                    // already returned.
                    for (int i = 0; response != null && i < response.getData().size(); i++) {
                        if (response.getData().get(i).getAOIID().equals(aoiId)) {
                            alreadyAdded = true;
                        }
                    }
                    if (!alreadyAdded) {
                           // Sends user ID, area ID, "I" and 0, with null as the last argument;
                           // both IDs go through Integer.parseInt, so a non-numeric ID throws
                           // NumberFormatException.
                           UtilMethods.INSTANCE.update_User_AOI_2(activity, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), Integer.parseInt(aoiId), "I", 0, null);
                    }
                } else {
                    UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
                }
            }
                // Runs whatever the flag, network state or duplicate check says, so selectedAoiIds can hold
                // the same ID twice. The remove call below takes out only the first match.
                selectedAoiIds.add(aoiId);
                }
                else {
                    if (flag.equals("7")) {
                        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
                                // Delete passes the area ID a second time as the fourth argument,
                                // where insert passes 0; unlike insert, no stored-list check comes
                                // first.
                                UtilMethods.INSTANCE.update_User_AOI_2(activity, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), Integer.parseInt(aoiId), "D", Integer.parseInt(aoiId),null);
                        } else {
                            UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
                        }
                    }
                    // ArrayList.remove(Object) drops only the first equal entry and leaves the
                    // list unchanged if the ID is absent.
                    selectedAoiIds.remove(aoiId);
                }

    }
    /**
     * Builds the grid from every stored area without marking any as selected; the JSON under
     * "selec_area_of_intrest" must parse to a non-null response, or getData throws.
     */
    private void setAoiAdapter() {
        Gson gson = new Gson();
        LoginTypeResponse response = gson.fromJson(pref.getString("selec_area_of_intrest", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        AOIAdapter aoiAdapter = new AOIAdapter(response.getData(), UpdateAoiFr.this);
        // Two columns; the same layout is used by updateAoiAdapter.
        rv_area.setLayoutManager(new GridLayoutManager(UpdateAoiFr.this, 2));
        rv_area.setAdapter(aoiAdapter);
    }
    /**
     * "selec_area_of_intrest" must hold JSON whose data list is present. With no "AOIID" stored
     * yet, as on registration, no area starts selected.
     */
    private void updateAoiAdapter() {
        Gson gson = new Gson();
        LoginTypeResponse allaois = gson.fromJson(pref.getString("selec_area_of_intrest", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        LoginTypeResponse selectedaois = gson.fromJson(pref.getString("AOIID", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        // When no "AOIID" is stored, an empty list stands in for the selection, so the adapter
        // never receives null for it.
        UAOIAdapter aoiAdapter = new UAOIAdapter(allaois.getData(), UpdateAoiFr.this, selectedaois != null ? selectedaois.getData() : new ArrayList<LoginDATA>());
        rv_area.setLayoutManager(new GridLayoutManager(UpdateAoiFr.this, 2));
        rv_area.setAdapter(aoiAdapter);
    }

    /**
     * Reads the city list saved under "selectcity" and does nothing when it is missing or empty.
     * Row 0 is a hint, so display rows are offset by one from cityIds: display row n maps to
     * cityIds index n-1.
     */
    public static void setCityAdapter(Activity activity) {
        Gson gson = new Gson();
        LoginTypeResponse response = gson.fromJson(pref.getString("selectcity", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (response != null && response.getData().size() > 0) {
            List<String> stringList = new ArrayList<String>();
            final List<String> cityIds = new ArrayList<>();
            stringList.add("Select City");
            int pos=0;
            for (int i = 0; i < response.getData().size(); i++) {
                if (response.getData().get(i).getCityId().equals(STRcity)){
                    // Traced: if the third city (i = 2) matches STRcity, pos becomes 3 because of
                    // the hint row; if several match, the last one wins, and with no match pos
                    // stays 0.
                    pos=i+1;
                }
                stringList.add(response.getData().get(i).getCityName());
                cityIds.add(response.getData().get(i).getCityId());
            }
            // Spinner rows use the simple_spinner_item layout with its tv TextView.
            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.simple_spinner_item, R.id.tv, stringList);
            city.setAdapter(adapter);
            city.setSelection(pos);
            city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // position 0 is the "Select City" hint
                    if (i > 0) {
                        // Row 1 gives cityIds.get(0); choosing the hint again keeps the previous
                        // City.
                        City = cityIds.get(i - 1);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Same hint-row pattern as the other spinners: row i (i > 0) maps to UsertypeID index i-1,
     * with IDs taken from getID of each "UserType" entry.
     */
    private void setUsertypeAdapter() {
        Gson gson = new Gson();
        LoginTypeResponse response = gson.fromJson(pref.getString("UserType", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (response != null && response.getData().size() > 0) {
            List<String> stringList = new ArrayList<String>();
            final List<String> UsertypeID = new ArrayList<>();
            stringList.add("Select User Type");
            for (int i = 0; i < response.getData().size(); i++) {
                stringList.add(response.getData().get(i).getUserType());
                UsertypeID.add(response.getData().get(i).getID());
            }
            ArrayAdapter adapter = new ArrayAdapter(UpdateAoiFr.this, R.layout.simple_spinner_item, R.id.tv, stringList);
            usetType.setAdapter(adapter);
            usetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i > 0) {
                        // For example, picking row 2 stores the ID of the second user type.
                        UsertType= UsertypeID.get(i - 1);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Besides recording the state ID, each real selection starts a city request for that state, so
     * the city spinner depends on this one.
     */
    private void setStateAdapter() {
        Gson gson = new Gson();
        LoginTypeResponse response = gson.fromJson(pref.getString("selectstate", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (response != null && response.getData().size() > 0) {
            List<String> stringList = new ArrayList<String>();
            final List<String> stateIds = new ArrayList<>();
            stringList.add("Select State");
            for (int i = 0; i < response.getData().size(); i++) {
                stringList.add(response.getData().get(i).getStateName());
                stateIds.add(response.getData().get(i).getSID());
            }
            ArrayAdapter adapter = new ArrayAdapter(UpdateAoiFr.this, R.layout.simple_spinner_item, R.id.tv, stringList);
            state.setAdapter(adapter);
            state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // position 0 is the "Select State" hint
                    if (i == 0) {
                        return;
                    }
                    // Shift past the hint row: position 1 maps to stateIds index 0.
                    State=stateIds.get(i - 1);
                    if (UtilMethods.INSTANCE.isNetworkAvialable(UpdateAoiFr.this)) {
                        // A full-screen loader is shown and handed to selectcity; this listener
                        // never dismisses it itself.
                        CustomLoader customLoader = new CustomLoader(UpdateAoiFr.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        customLoader.show();
                        try {
                            // getSID of entry i-1 is the same value just stored in State; an
                            // exception thrown by the request is printed and the listener returns
                            // normally.
                            UtilMethods.INSTANCE.selectcity(UpdateAoiFr.this, response.getData().get(i - 1).getSID(), customLoader);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a network only an error is shown; State is still updated above.
                        UtilMethods.INSTANCE.Error(UpdateAoiFr.this, getString(R.string.NoInternet));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
    }



    /**
     * Unlike setStateAdapter, this list has no hint row, so spinner positions map straight onto
     * stateIds.
     */
    private void setStateUpsateAdapter(int pos, String Statename) {
        Gson gson = new Gson();
        LoginTypeResponse response = gson.fromJson(pref.getString("selectstate", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (response != null && response.getData().size() > 0) {
            List<String> stringList = new ArrayList<String>();
            final List<String> stateIds = new ArrayList<>();
            for (int i = 0; i < response.getData().size(); i++) {
                stringList.add(response.getData().get(i).getStateName());
                stateIds.add(response.getData().get(i).getSID());
            }
            ArrayAdapter adapter = new ArrayAdapter(UpdateAoiFr.this, R.layout.simple_spinner_item, R.id.tv, stringList);
            state.setAdapter(adapter);
            // The preselected index is STRstate minus one, which suits a one-based state number
            // because this list has no hint row.
            state.setSelection(STRstate - 1);
            state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    State = stateIds.get(i);
                    if (UtilMethods.INSTANCE.isNetworkAvialable(UpdateAoiFr.this)) {
                        CustomLoader customLoader = new CustomLoader(UpdateAoiFr.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        customLoader.show();
                        try {
                            // The city request uses pos + 1 as a string, not the SID of the row
                            // picked; for example pos 4 sends "5".
                            UtilMethods.INSTANCE.selectcity(UpdateAoiFr.this, pos + 1 + "", customLoader);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UtilMethods.INSTANCE.Error(UpdateAoiFr.this, getString(R.string.NoInternet));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }
    /**
     * Filled from the stored "ReferCode" right before User_registration and then passed in its
     * referral slot.
     */
    String referalCode = "";

    /**
     * Category list from "select_category"; row i (i > 0) maps to categoryIds index i-1.
     */
    private void setCatAdapter() {
        Gson gson = new Gson();
        LoginTypeResponse response = gson.fromJson(pref.getString("select_category", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (response != null && response.getData().size() > 0) {
            List<String> stringList = new ArrayList<String>();
            final List<String> categoryIds = new ArrayList<>();
            stringList.add("Select Category");
            for (int i = 0; i < response.getData().size(); i++) {
                stringList.add(response.getData().get(i).getCategoryName());
                categoryIds.add(response.getData().get(i).getID());
            }
            ArrayAdapter adapter = new ArrayAdapter(UpdateAoiFr.this, R.layout.simple_spinner_item, R.id.tv, stringList);
            categoryType.setAdapter(adapter);
            categoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // position 0 is the "Select Category" hint
                    if (i > 0) {
                        CategoryID= categoryIds.get(i - 1);
                    }
                    // Read from the display list, so it stays in step with CategoryID for real
                    // rows (row 3 gives the third name and categoryIds.get(2)), while row 0 gives
                    // the hint text "Select Category".
                    CategoryName= stringList.get(i);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }


    /**
     * Checks every expert field without stopping at the first failure, so all empty fields get
     * their error marks at once; returns true only when none failed.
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

        // Position 0 is the hint row, so this also stops the request when no category was ever
        // chosen.
        if (categoryType.getSelectedItemPosition() == 0) {
            UtilMethods.INSTANCE.Error(UpdateAoiFr.this, "Please select Category Type");
            invalid = true;
        }
        // Simply the negation of invalid.
        return invalid == true ? false : true;
    }

    /**
     * Checks the registration form, marking every failing field in one pass; returns true only if
     * all checks pass.
     */
    private boolean validate() {
        boolean invalid = false;
        if (edit_mobile.getText().toString().isEmpty()) {
            edit_mobile.setError("Please enter Mobile No.");
            invalid = true;
        }
        // An empty number also fails this length test, so its message replaces the empty-field
        // one. Only length is checked: "98765" (5 chars) fails, while any 10 or more characters
        // pass, digits or not.
        if (edit_mobile.getText().toString().length() < 10) {
            edit_mobile.setError("Mobile No. must be 10 degit");
            invalid = true;
        }
        if (edit_text_email_id.getText().toString().isEmpty()) {
            edit_text_email_id.setError("Please enter Email.");
            invalid = true;
        }

        // Each spinner still on its hint row triggers its own Error call, so several messages can
        // be raised in a row.
        if (usetType.getSelectedItemPosition() == 0) {
            UtilMethods.INSTANCE.Error(UpdateAoiFr.this, "Please select user Type");
            invalid = true;
        }

        if (state.getSelectedItemPosition() == 0) {
            UtilMethods.INSTANCE.Error(UpdateAoiFr.this, "Please select state");
            invalid = true;
        }
        if (city.getSelectedItemPosition() == 0) {
            UtilMethods.INSTANCE.Error(UpdateAoiFr.this, "Please select city");
            invalid = true;
        }

        return invalid == true ? false : true;
    }


    /**
     * checkSelfPermission on an Activity exists from API 23, which is why the annotation is here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {

        if (view == button_register) {
            if (validate()) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(UpdateAoiFr.this)) {
                    // getDeviceId needs READ_PHONE_STATE, which is why the permission is checked
                    // before any request is built.
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    // Without the permission, a request is started and the tap is dropped, so the
                    // user must tap again once it is granted.
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        new RequestUserPermission(UpdateAoiFr.this).verifyStoragePermissions();
                        return;
                    } else {
                        // Flag "0" registers with the values picked on the form (UsertType, State,
                        // City); flag "1" takes state, district and block from the stored login
                        // detail instead; any other flag sends nothing here.
                        if (getIntent().getStringExtra("flag").equals("0")) {
                            // The referral code comes from preferences rather than the
                            // edit_referalCode field.
                            referalCode=pref.getString("ReferCode", "");
                            Log.e("Signup",referalCode);
                            UtilMethods.INSTANCE.User_registration(UsertType, "1", edit_text_username.getText().toString(), edit_text_fname.getText().toString(), edit_mobile.getText().toString().trim(), edit_text_email_id.getText().toString(), State, City,
                                    edit_block.getText().toString(), edit_text_lname.getText().toString(), "0", telephonyManager.getDeviceId(), 2, 0, "", "", "", "", 0, referalCode, "", "", pref.getString("FCMTOKEN", ""), UpdateAoiFr.this, ll_form, ll_AOI, getIntent().getStringExtra("email"),"");

                        }
                        else if((getIntent().getStringExtra("flag").equals("1"))){
                            Gson gson = new Gson();
                            // The stored login detail must have at least one entry, because its
                            // first entry supplies location and user ID.
                            LoginTypeResponse loginTypeResponse = gson.fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                            }.getType());
                            UtilMethods.INSTANCE.Coust_registration(UsertType, "1",edit_text_username.getText().toString(),//UserName
                                    edit_text_fname.getText().toString(), //name
                                    edit_mobile.getText().toString().trim(), //mobile no
                                    edit_text_email_id.getText().toString(), //email id
                                    loginTypeResponse.getData().get(0).getState(),//state
                                    loginTypeResponse.getData().get(0).getDistrict(),//city
                                    loginTypeResponse.getData().get(0).getBlock() + "",//block
                                    edit_text_lname.getText().toString(), //pincode
                                    loginTypeResponse.getData().get(0).getID(), //userId
                                    telephonyManager.getDeviceId(), //DID
                                    "nouser", //CID
                                    0,  //CatId
                                    "",//BioData
                                    "",//name of company
                                    "",//experiance
                                    "",//key skill
                                    0, //industry id
                                    "",
                                    "",//facebook
                                    "",//twitter
                                    pref.getString("FCMTOKEN", ""),
                                    UpdateAoiFr.this,
                                    ll_form,
                                    ll_AOI,getIntent().getStringExtra("email"));
                        }

                    }
                }
                else {
                    UtilMethods.INSTANCE.Error(UpdateAoiFr.this, getString(R.string.NoInternet));
                }
            }

        }
        // The expert request combines identity fields from the stored login detail with the expert
        // fields typed on this screen.
        if (view == button_done) {
            if (validate_s()) {
               if(UtilMethods.INSTANCE.isNetworkAvialable(UpdateAoiFr.this)) {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        new RequestUserPermission(UpdateAoiFr.this).verifyStoragePermissions();
                        return;
                    } else {
                        Gson gson = new Gson();
                        LoginTypeResponse loginTypeResponse = gson.fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                        }.getType());
                        if(CategoryID.isEmpty()){
                            UtilMethods.INSTANCE.Error(UpdateAoiFr.this,"Please select category");
                            return;
                        }
                        // Category ID and name are saved to preferences before the request is
                        // sent, so they are stored whatever the request's outcome.
                        editor.putString("expert_catID",CategoryID).apply();
                        editor.putString("expert_catName",CategoryName).apply();
                        // CategoryID goes through Integer.parseInt, so category IDs must be
                        // numeric strings.
                        UtilMethods.INSTANCE.Coust_Expert(loginTypeResponse.getData().get(0).getUserType(), "1",loginTypeResponse.getData().get(0).getUserName() + "",//UserName
                                loginTypeResponse.getData().get(0).getName(), //name
                                loginTypeResponse.getData().get(0).getMobileNo(), //mobile no
                                loginTypeResponse.getData().get(0).getEmailID(), //email id
                                loginTypeResponse.getData().get(0).getState(),//state
                                loginTypeResponse.getData().get(0).getDistrict(),//city
                                loginTypeResponse.getData().get(0).getBlock() + "",//block
                                loginTypeResponse.getData().get(0).getPinCode(), //pincode
                                loginTypeResponse.getData().get(0).getID(), //userId
                                telephonyManager.getDeviceId(), //DID
                                "exuser", //CID
                                Integer.parseInt(CategoryID),  //CatId
                                Biodata.getText().toString(),//BioData
                                edit_text_company.getText().toString(),//name of company
                                Exeriance.getText().toString(),//experiance
                                edit_text_keySkill.getText().toString(),//key skill
                                0,//industry id
                                "",
                                edit_text_facebook.getText().toString(),//facebook
                                edit_text_twiter.getText().toString(),//twitter
                                pref.getString("FCMTOKEN", ""),
                                UpdateAoiFr.this,
                                ll_form,
                                ll_AOI,getIntent().getStringExtra("email"));

                    }
                }
               else {
                   UtilMethods.INSTANCE.Error(UpdateAoiFr.this, getString(R.string.NoInternet));
               }
            }

        }

        // Acts only when the button reads "DONE", which setDate sets for flag "7"; otherwise
        // tapping it does nothing in this method.
        if (view == button_next) {
            if (button_next.getText().toString().equals("DONE")){
                // Requests the stored area-of-interest IDs, passing null as the second argument.
                UtilMethods.INSTANCE.getAOIID(UpdateAoiFr.this,null);
            }


        }

    }


}
