/*
 * Redemption form that shows the user's earned points and collects a payment ID entered twice.
 * onClick runs validate first, then checks the network, and only then sends the points and ID
 * through UtilMethods.insert_redeem_reward with a fixed method label. Points is static and is
 * filled from the "earnedPoints" preference in onCreateView before any click can read it.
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

import com.ralsabex.Adapter.CustomPagerAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class PaytmUpi extends Fragment implements View.OnClickListener {
    CustomPagerAdapter mCustomPagerAdapter;
    TextView submit;
    View view;
    private static TextView Points;

    EditText confirm, paytmUPI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.paytm_upi_method, container, false);

        SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();

        Points = view.findViewById(R.id.Points);

        // With no stored value the field is blank; validate rejects that because its length is
        // under four, and the short-circuit keeps parseInt from seeing the blank text.
        Points.setText(""+pref.getString("earnedPoints", ""));
        confirm = view.findViewById(R.id.confirm);
        paytmUPI = view.findViewById(R.id.paytmUPI);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the submit view is registered with this listener, so other clicks do nothing.
        if (view==submit)

        {
            boolean status=validate();
            if (status) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    CustomLoader customLoader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

                    // The displayed points are sent as the amount, so they must be plain digits
                    // for parseInt.
                    UtilMethods.INSTANCE.insert_redeem_reward(getActivity(), Integer.parseInt(Points.getText().toString()), "Paytm",
                            "", "", "", "",
                            paytmUPI.getText().toString(), "", "",
                            customLoader);

                } else {
                    UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));

                }
            }
            }
        }

    /**
     * Every check runs without returning early, so all failing fields show their errors at once.
     * If both inputs are empty, each gets its own error and the equality test passes because ""
     * equals "". A mismatch or low-points error is set on confirm last and replaces any earlier
     * message there.
     */
    private boolean validate() {
        boolean isvalid=true;
        if (paytmUPI.getText().toString().isEmpty())
        {
            paytmUPI.setError("Please enter paytm/UPI No");
            isvalid=false;
        }
        if (confirm.getText().toString().isEmpty())
        {
            confirm.setError("Please enterpaytm/UPI No again.");
            isvalid=false;
        }
        if (!paytmUPI.getText().toString().equals(confirm.getText().toString()))
        {
            confirm.setError("No did not match.");
            isvalid=false;
        }
        // Fewer than four digits is below 1000; "1000" itself fails and "1001" passes.
        if (Points.getText().toString().length()<4 || Integer.parseInt(Points.getText().toString())<=1000)
        {
            confirm.setError("points must be above 1000.");
            isvalid=false;
        }

        return isvalid;
    }


}
