/*
 * Starts the app: it preloads lookup data, records a referral code from an incoming Firebase
 * dynamic link, and routes the user to the first screen. When online, onCreate shows one loader
 * and fires four UtilMethods requests that all share it. The dynamic-link lookup runs
 * asynchronously and, when it finds link data, saves any referCode value in the "Login"
 * preferences before opening MainActivity. The synchronous routing below sends a launch with a
 * Message extra to showNotificationInADialog, a user with no saved loginDetail to AppIntro, and a
 * signed-in user to three further UtilMethods requests.
 */
package com.ralsabex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.ralsabex.PaymentGateway.WebViewActivity;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.RateThisApp;
import com.ralsabex.Utils.UtilMethods;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        if(UtilMethods.INSTANCE.isNetworkAvialable(SplashScreen.this)) {
            try {
                // A single full-screen loader is shown and handed to every preload call, so all
                // four requests report through the same dialog.
                CustomLoader loader=new CustomLoader(SplashScreen.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                loader.show();
                UtilMethods.INSTANCE.selectstate(SplashScreen.this,loader);
                UtilMethods.INSTANCE.UserType(SplashScreen.this,loader);
                UtilMethods.INSTANCE.selec_area_of_intrest(SplashScreen.this,loader);
                UtilMethods.INSTANCE.select_category(SplashScreen.this,loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));

        }
        RateThisApp.Config config = new RateThisApp.Config(3, 5);
        RateThisApp.init(config);

        SharedPreferences pref;
        final SharedPreferences.Editor editor;
        pref=getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor=pref.edit();


        // Firebase is initialised explicitly before FirebaseDynamicLinks.getInstance is used on
        // the next line.
        FirebaseApp.initializeApp(this);
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            // Everything after the first "referCode=" becomes the code, e.g. a
                            // link ending "?referCode=AB12&x=1" stores "AB12&x=1"; a link with a
                            // second "referCode=" keeps only the text between the two.
                            String[] linkParts=deepLink.toString().split("referCode=");
                            // a link without a refer code opens the app all the same
                            if (linkParts.length > 1) {
                                Log.e("asdasd",linkParts[1]);
                                editor.putString("ReferCode",linkParts[1]).apply();
                            }
                            // Opens MainActivity whenever link data is present, with or without a
                            // code, and finishes the splash; a null result leaves the routing
                            // below in charge.
                            Intent intent=new Intent(SplashScreen.this,MainActivity.class);
                            startActivity(intent);
                            finish();


                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed lookup is only logged, so navigation depends entirely on the
                        // extras check that follows.
                        Log.w("sds", "getDynamicLink:onFailure", e);
                    }
                });

        Intent intent=getIntent();
        Bundle extras = intent.getExtras();

        // now we get a bundle
        if(extras != null)
        {
            for (String key : extras.keySet())
            {
                Log.d("cxvc","Extras received at onCreate:  Key: " + key + " Value: " + extras.get(key));
            }
            // Only a non-empty Message selects the notification path; Title and Url may be null
            // and are passed on as they are.
            String title = extras.getString("Title");
            String url = extras.getString("Url");
            String message = extras.getString("Message");


            if (message != null && message.length() > 0) {
                //A notification payload opens its linked page or the main screen.
                getIntent().removeExtra("body");
                showNotificationInADialog(title,message,url);
            } else {
                // An absent or empty saved loginDetail means nobody is signed in, so the intro
                // flow replaces this screen.
                if(pref.getString("loginDetail","").equals("")){
                    startActivity(new Intent(SplashScreen.this,AppIntro.class));
                    finish();
                }else {

                    if(UtilMethods.INSTANCE.isNetworkAvialable(SplashScreen.this)) {

                        // This loader is created without calling show, unlike the startup one, and
                        // is passed to the three requests for a signed-in user.
                        CustomLoader loader=new CustomLoader(SplashScreen.this,android.R.style.Theme_Translucent_NoTitleBar);

                        UtilMethods.INSTANCE.getAOIID(SplashScreen.this,loader);
                        UtilMethods.INSTANCE.select_category(SplashScreen.this,loader);
                        UtilMethods.INSTANCE.Select_Quiz_master(SplashScreen.this,loader);
                    } else {
                        UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));

                    }
                }

            }
        }else {

            // Same routing as the no-message branch above: a launch without extras goes to
            // AppIntro or to the signed-in requests.
            if(pref.getString("loginDetail","").equals("")){
                startActivity(new Intent(SplashScreen.this,AppIntro.class));
                finish();
            }else {

                if(UtilMethods.INSTANCE.isNetworkAvialable(SplashScreen.this)) {

                    CustomLoader loader=new CustomLoader(SplashScreen.this,android.R.style.Theme_Translucent_NoTitleBar);

                    UtilMethods.INSTANCE.getAOIID(SplashScreen.this,loader);
                    UtilMethods.INSTANCE.select_category(SplashScreen.this,loader);
                    UtilMethods.INSTANCE.Select_Quiz_master(SplashScreen.this,loader);
                } else {
                    UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));

                }
            }
        }
    }

    /**
     * Despite its name, no dialog is shown: a non-null url opens WebViewActivity with the title as
     * "name" and the url, otherwise MainActivity opens; both use FLAG_ACTIVITY_CLEAR_TOP, and the
     * splash then finishes.
     */
    private void showNotificationInADialog(String title, String message, String url) {
        try {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            if(url!=null){
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("name",title);
                intent.putExtra("url",url);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }else{
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
