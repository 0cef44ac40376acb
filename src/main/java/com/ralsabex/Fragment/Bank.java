/*
 * Collects bank details for redeeming earned points and sends them as a "Bank" redemption.
 * onCreateView prefills the points field from the "earnedPoints" preference. A tap on submit runs
 * validate, which flags every empty field at once. Only when validation passes and the network is
 * up is the form sent through insert_redeem_reward.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class Bank extends Fragment implements View.OnClickListener {

    View view;
    boolean bool = true;
    private static TextView points;
    EditText ifscCode, benename, bankname, AcountNo, earnedPoints;
    TextView submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bank_method, container, false);
        SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        pref.edit().putBoolean("Ishome", false).apply();
        points = view.findViewById(R.id.points);
        ifscCode = view.findViewById(R.id.ifscCode);
        benename = view.findViewById(R.id.benename);
        bankname = view.findViewById(R.id.bankname);
        AcountNo = view.findViewById(R.id.AcountNo);
        earnedPoints = view.findViewById(R.id.earnedPoints);
        // The stored string is shown as is and stays editable; with no stored value the field
        // starts empty.
        earnedPoints.setText("" + pref.getString("earnedPoints", ""));
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        return view;

    }

    @Override
    public void onClick(View v) {
        // Compares view references, so only the submit view reaches the request.
        if (v == submit) {
            if (validate()) {
                // Without network only an error is shown, and the form keeps its contents.
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {


                    CustomLoader loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    // parseInt needs the points field to hold a plain integer within int range;
                    // validate checks only its length, and a NumberFormatException here is not
                    // caught.
                    UtilMethods.INSTANCE.insert_redeem_reward(getActivity(), Integer.parseInt(earnedPoints.getText().toString()  ), "Bank",AcountNo.getText().toString() ,bankname.getText().toString()  ,benename.getText().toString(),ifscCode.getText().toString(),"","","",loader);
                } else {
                    UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
                }
            }
        }
    }

    /**
     * Returns true only when every check passes. All fields are checked so that every error shows
     * at once; is_invalid is true when something failed.
     */
    private boolean validate() {
        boolean is_invalid = false;
        // isEmpty does not trim, so a field holding only spaces passes.
        if (AcountNo.getText().toString().isEmpty()) {
            AcountNo.setError("Please enter AccountNo");
            is_invalid = true;


        }  if (benename.getText().toString().isEmpty()) {
            benename.setError("Please enter BeneFiciary Name.");
            is_invalid = true;
        }  if (bankname.getText().toString().isEmpty()) {
            bankname.setError("Please enter Bank Name.");
            is_invalid = true;
        }  if (ifscCode.getText().toString().isEmpty()) {
            ifscCode.setError("Please enter IFSC.");
            is_invalid = true;
        }

        // Only the text length is checked: "50" sets the error, while "500" or "abc" passes this
        // check.
        if (earnedPoints.getText().toString().length() <3) {
            earnedPoints.setError("points must be above 1000.");
            is_invalid = true;
        }
        if (is_invalid) {
            return false;
        } else {
            return true;
        }
    }

}
