package com.ralsabex.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsabex.R;

/**
 * The OTP step of the mobile login: the code sent for the "mobilenumber" extra (filled in from
 * the "Otp" extra, as the SMS would) is checked with Validateotp, which logs a known number in and
 * sends a new one on to RegisterActivity.
 */
public class MobileActivityApiOtpverify extends AppCompatActivity {
    EditText edit_otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        setTitle("Verify OTP");
        final String mobilenumber = getIntent().getStringExtra("mobilenumber");
        TextView tv_message = findViewById(R.id.tv_message);
        tv_message.setText("Enter the OTP sent to " + mobilenumber);
        edit_otp = findViewById(R.id.edit_otp);
        edit_otp.setText(getIntent().getStringExtra("Otp"));
        Button okButton = findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = edit_otp.getText().toString().trim();
                if (otp.isEmpty()) {
                    Toast.makeText(MobileActivityApiOtpverify.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                CustomLoader loader = new CustomLoader(MobileActivityApiOtpverify.this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                UtilMethods.INSTANCE.Validateotp(MobileActivityApiOtpverify.this, otp, mobilenumber, loader);
            }
        });
    }
}
