/*
 * Shows a registration screen that asks for a mobile number and starts an OTP request for it.
 * Pressing OK trims the input and refuses it when empty. It then checks network access through
 * UtilMethods, shows a blocking loader, and passes the number and the loader to
 * UtilMethods.Generateotp. The toolbar's back arrow leaves the screen.
 */
package com.ralsabex.Utils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralsabex.R;

public class MobileActivityApi extends AppCompatActivity {
    Button cancelButton, okButton;
    CustomLoader loader;
    EditText edMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_dialog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Register");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Translucent full-screen theme, so the loader covers the form while the request runs.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        edMobile = findViewById(R.id.mobilenumber);
        okButton = findViewById(R.id.okButton);
        cancelButton = findViewById(R.id.cancelButton);
        edMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before the check, so spaces alone count as empty. For
                // example, "  12345 " is sent as "12345".
                if (!edMobile.getText().toString().trim().isEmpty()) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(MobileActivityApi.this)) {
                        loader.show();
                        // Neither a back press nor an outside touch closes the loader, so it stays
                        // up until code dismisses it; the loader itself is handed to Generateotp.
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.Generateotp(MobileActivityApi.this, edMobile.getText().toString().trim(), loader);
                    } else {
                        // Without network, the loader is never shown and no request starts.
                        UtilMethods.INSTANCE.Error(MobileActivityApi.this, getString(R.string.NoInternet));
                    }
                } else {
                    Toast.makeText(MobileActivityApi.this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
