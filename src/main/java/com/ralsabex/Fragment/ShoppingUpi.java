/*
 * Runs the merchandise redemption form. It shows the total that the reward screen saved under
 * "earnedPoints" and offers four items in a spinner. On submit, after a network check, it sends
 * the total, the type "Shopping" and the chosen item name to insert_redeem_reward. validate must
 * pass before anything is sent: the total needs at least four digits and must be above 1000.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralsabex.Adapter.CustomPagerAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

public class ShoppingUpi extends Fragment implements View.OnClickListener {
    View view ;
    TextView submit;
    /**
     * Static, so it refers to the view from the most recent onCreateView.
     */
    private static TextView Points;
    Spinner paytmUPI;
    CustomPagerAdapter mCustomPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.shopping_method, container, false);
        final SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        pref.edit().putBoolean("Ishome", false).apply();
        Points= view.findViewById(R.id.Points);
        // If the key is missing, the text is empty. validate rejects it on length alone, because
        // the short-circuit skips parseInt for "", which avoids a parse of empty text.
        Points.setText(""+pref.getString("earnedPoints", ""));
        // The selected label's own text is what gets sent, so renaming an entry changes the value
        // sent to the server.
        List<String> categories = new ArrayList<String>();
        categories.add("VLE T shirt");
        categories.add("Cap");
        categories.add("Id card");
        categories.add("Mug");


        paytmUPI = view.findViewById(R.id.paytmUPI);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paytmUPI.setAdapter(dataAdapter);
        submit= view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if(v==submit) {
            if (validate()) {
                // The loader is created but not shown here. It is passed on to
                // insert_redeem_reward.
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    CustomLoader progressDialog = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    // The total is sent as an int. Text that is not a whole number throws
                    // NumberFormatException.
                    UtilMethods.INSTANCE.insert_redeem_reward(getActivity(), Integer.parseInt(Points.getText().toString()), "Shopping", "", "", "", "", "", "", paytmUPI.getSelectedItem().toString(), progressDialog);
                } else {
                    UtilMethods.INSTANCE.Error(getActivity(), getString(R.string.NoInternet));
                }
            }
        }

    }

    private boolean validate() {
        boolean flag=false;
        // Fewer than four digits is below 1000; "1000" itself fails and "1001" passes.
        if (Points.getText().toString().length() < 4 || Integer.parseInt(Points.getText().toString()) <= 1000){
            // setError marks the field with an error message. The method then returns false, so
            // onClick sends nothing.
            Points.setError("points must be above 1000.");
            flag=true;
        }
        return !flag;
    }

}
