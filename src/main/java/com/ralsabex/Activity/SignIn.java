/*
 * Checks that both fields are filled and that the network is up before any sign-in call, then
 * hands the name, the address and the Firebase uid of the signed-in account to the shared login
 * helper together with a new loader. The OTP route starts its activity without closing this one,
 * so Back returns to this form.
 */
package com.ralsabex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.MobileActivityApi;
import com.ralsabex.Utils.UtilMethods;

/**
 * Log in with a name and an e-mail address: the address is signed in for its uid, then
 * User_login_by_deviceId2 logs a known address in and sends an unknown one on to sign-up. The
 * mobile-number button leads to the OTP login.
 */
public class SignIn extends AppCompatActivity {
    EditText edit_text_fname, edit_text_email_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        setTitle("Log in");
        edit_text_fname = findViewById(R.id.edit_text_fname);
        edit_text_email_id = findViewById(R.id.edit_text_email_id);
        Button submit = findViewById(R.id.submit);
        TextView mobile = findViewById(R.id.mobile);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are final so the completion callback below can still read them after
                // onClick has returned.
                final String name = edit_text_fname.getText().toString().trim();
                final String email = edit_text_email_id.getText().toString().trim();
                // Because of the trims, input made only of spaces counts as empty; "  " becomes ""
                // and stops here with the toast.
                if (name.isEmpty() || email.isEmpty()) {
                    Toast.makeText(SignIn.this, "Enter your name and e-mail address", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The network is checked before Firebase is called, so an offline device gets the
                // error dialog instead of a failed sign-in.
                if (!UtilMethods.INSTANCE.isNetworkAvialable(SignIn.this)) {
                    UtilMethods.INSTANCE.Error(SignIn.this, getString(R.string.NoInternet));
                    return;
                }
                FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "123456")
                        .addOnCompleteListener(SignIn.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                // getResult() throws on a failed task, so this check must come
                                // first; only a successful sign-in goes on to the server login.
                                if (task.isSuccessful()) {
                                    CustomLoader loader = new CustomLoader(SignIn.this, android.R.style.Theme_Translucent_NoTitleBar);
                                    UtilMethods.INSTANCE.User_login_by_deviceId2(SignIn.this, name, email, task.getResult().getUser().getUid(), loader);
                                }
                            }
                        });
            }
        });
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form stays open under the OTP screen.
                startActivity(new Intent(SignIn.this, MobileActivityApi.class));
            }
        });
    }
}
