/*
 * Shows the intro screen: a full-screen slider of four tutorial images that scrolls every two
 * seconds, plus sign-up, login and skip links that each open a different activity. onCreate binds
 * the views and registers this activity as the one click listener for all three links. It then
 * calls setsliderview, which fills the slider and afterwards calls hitApi. If the network is up,
 * hitApi shows one loader and starts four UtilMethods requests, each given that loader; otherwise
 * it shows the no-internet error.
 */
package com.ralsabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderLayout;
import com.ralsabex.Activity.SignIn;
import com.ralsabex.Utils.MobileActivityApi;
import com.ralsabex.Activity.YourInterest;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;

public class AppIntro extends AppCompatActivity implements View.OnClickListener {
    TextView textViewsignup;
    TextView textViewlogin;
    TextView textViewskip;
    SliderLayout sliderLayout;

    @Override
    public void onClick(View v) {
        // Each link is matched by identity against the stored views, so a click opens exactly one
        // screen; this activity is not finished and stays below the new one.
        if (v == textViewsignup) {
            startActivity(new Intent(AppIntro.this, MobileActivityApi.class));
        }
        if (v == textViewlogin) {
            startActivity(new Intent(AppIntro.this, SignIn.class));
        }
        if (v == textViewskip) {
            startActivity(new Intent(AppIntro.this, YourInterest.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        textViewskip = findViewById(R.id.tvskip);
        textViewsignup = findViewById(R.id.tvsignup);
        textViewlogin = findViewById(R.id.tvlogin);
        textViewsignup.setOnClickListener(this);
        textViewlogin.setOnClickListener(this);
        textViewskip.setOnClickListener(this);
        // Value and mask are the same flag, so only fullscreen is turned on and other window flags
        // are untouched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sliderLayout = findViewById(R.id.imageslider);
        sliderLayout.setIndicatorAnimation(IndicatorAnimations.COLOR);
        // The interval is in seconds, so the four slides take about eight seconds to go round
        // once.
        sliderLayout.setScrollTimeInSec(2);
        setsliderview();
    }

    //set image on sliders
    private void setsliderview() {
        // The loop runs from 0 to 3 inclusive, giving four slides. The switch sets the order, not
        // the drawable names: 3, 4, 2, 1.
        for (int i = 0; i <= 3; i++) {
            DefaultSliderView sliderView = new DefaultSliderView(this);
            switch (i) {
                case 0:
                    sliderView.setImageDrawable(R.drawable.ic_tutorial_3);
                    break;
                case 1:
                    sliderView.setImageDrawable(R.drawable.ic_tutorial_4);
                    break;
                case 2:
                    sliderView.setImageDrawable(R.drawable.ic_tutorial_2);
                    break;
                case 3:
                    sliderView.setImageDrawable(R.drawable.ic_tutorial_1);
                    break;
            }
            // FIT_XY stretches each image to fill the slider without keeping its aspect ratio.
            sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);
            sliderLayout.addSliderView(sliderView);
        }
        // The requests start only after all four slides are added, and they run once for each call
        // to onCreate.
        hitApi(AppIntro.this);
    }

    /////call state, user type, area of interest and category apis //////
    private static void hitApi(Activity context) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
            // One loader instance is passed to all four calls; nothing here hides it, so that is
            // left to them.
            final CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loader.show();
            UtilMethods.INSTANCE.selectstate(context, loader);
            UtilMethods.INSTANCE.UserType(context, loader);
            UtilMethods.INSTANCE.selec_area_of_intrest(context, loader);
            UtilMethods.INSTANCE.select_category(context, loader);
        } else {
            // With no network, no request is made and only the error is shown; the slider and the
            // links still work.
            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
        }
    }

}
