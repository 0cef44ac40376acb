/*
 * Lets the user pick interests by tapping text views. Each pick is highlighted, and the continue
 * button appears once at least three of the first seven views are picked. onCreate binds twelve
 * text views and the button and sends all their clicks to the single onClick. onClick flips the
 * tapped view's tint and its counter, adds up the picks and sets the button's visibility. Tapping
 * the button opens MainActivity and closes this screen. The picks live only in this instance's
 * counters; the intent carries no extras, so they are not saved or passed on.
 */
package com.ralsabex.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.ralsabex.MainActivity;
import com.ralsabex.R;

public class YourInterest extends AppCompatActivity implements View.OnClickListener {

    /**
     * Looked up once in onCreate; onClick compares the clicked view against these references to
     * find which one was tapped.
     */
    TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7
            ,textView8,textView9,textView10,textView11,textView12;
    Button button;
/**
 * One counter for each of textView1 to textView7. On API 21 and above each one alternates between
 * 0 (not picked) and 1 (picked), so their sum is the number of picks.
 */
int tapCount1=0;
    int tapCount2=0;
    int tapCount3=0;
    int tapCount4=0;
    int tapCount5=0;
    int tapCount6=0;
    int tapCount7=0;
    /**
     * setContentView must run before the findViewById calls, because they search the layout it
     * inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_interest);

        textView1=findViewById(R.id.tv1);
        textView2=findViewById(R.id.tv2);
        textView3=findViewById(R.id.tv3);
        textView4=findViewById(R.id.tv4);
        textView5=findViewById(R.id.tv5);
        textView6=findViewById(R.id.tv6);
        textView7=findViewById(R.id.tv7);
        textView8=findViewById(R.id.tv8);
        textView9=findViewById(R.id.tv9);
        textView10=findViewById(R.id.tv10);
        textView11=findViewById(R.id.tv11);
        textView12=findViewById(R.id.tv12);

        // The button starts with whatever visibility the layout gives it; onClick changes that
        // only after the first interest tap.
        button = findViewById(R.id.btnbottom);

        // This activity is the one listener for every view, so a single onClick branches on the
        // view that was clicked.
        button.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        textView4.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView6.setOnClickListener(this);
        textView7.setOnClickListener(this);
        textView8.setOnClickListener(this);
        textView9.setOnClickListener(this);
        textView10.setOnClickListener(this);
        textView11.setOnClickListener(this);
        textView12.setOnClickListener(this);

    }

    /**
     * Needs API 21 because setBackgroundTintList exists only from that level. Each branch matches
     * the clicked view by reference, and at most one branch runs per click.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        // finish() removes this screen from the back stack, so pressing Back in MainActivity does
        // not return to the interest picker.
        if(v==button){
            Intent intent = new Intent(YourInterest.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        if(v==textView1) {
            // An even counter means not picked, so the view takes the accent tint and the counter
            // rises to 1. Otherwise the view turns white and the counter drops back to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount1%2==0) {
                textView1.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount1++;
            }
            else {
                textView1.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount1--;
            }
            // Worked example: picking textView1, textView2 and textView3 gives 1+1+1 = 3, so the
            // button shows; unpicking textView2 brings the sum to 2 and hides it again.
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
        // Same toggle as textView1, using this view's own counter, followed by the same threshold
        // check on the sum.
        if(v==textView2){

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount2%2==0){
                textView2.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount2++;
            }
            else {
                textView2.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount2--;
            }
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
        // Toggles tapCount3 between 0 and 1 and then checks the total again, as for the views
        // above.
        if(v==textView3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount3%2==0) {
                textView3.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount3++;
            }
            else {
                textView3.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount3--;
            }
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
        if(v==textView4){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount4%2==0) {
                textView4.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount4++;
            }
            else {
                textView4.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount4--;
            }
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
        // Same pattern again; GONE, rather than INVISIBLE, also frees the button's space in the
        // layout while there are fewer than three picks.
        if(v==textView5){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount5%2==0) {
                textView5.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount5++;
            }
            else {
                textView5.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount5--;
            }
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
        if(v==textView6){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount6%2==0) {
                textView6.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount6++;
            }
            else {
                textView6.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount6--;
            }
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
        // The last handled view; tapCount7 is the seventh term of every threshold sum above.
        if(v==textView7){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tapCount7%2==0) {
                textView7.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
                tapCount7++;
            }
            else {
                textView7.setBackgroundTintList(getResources().getColorStateList(R.color.colorwhite));
                tapCount7--;
            }
            if(tapCount1+tapCount2+tapCount3+tapCount4+tapCount5+tapCount6+tapCount7>=3)
                button.setVisibility(View.VISIBLE);
            else
                button.setVisibility(View.GONE);
        }
    }

    /**
     * Only defers to the superclass; nothing is refreshed when the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
