/*
 * Shows one expert's page using the name, follower count and id saved in the "Login" preferences,
 * with a tabbed pager from SectionsPagerAdapter below. The follow button uses its own label as the
 * follow state. Each tap flips the label, calls insert_follower with 1 or 0 and subscribes to or
 * unsubscribes from the expert's messaging topic. View profile fetches the full expert record by
 * id through UtilMethods while a loader is shown.
 */
package com.ralsabex.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.UtilMethods;
import com.ralsabex.main.SectionsPagerAdapter;

public class ExpertProfile  extends AppCompatActivity
{


   TextView tv_ExpertName,tv_follow,tv_followcount,tv_viewprofile;
   SharedPreferences.Editor editor;
   SharedPreferences pref;
   /**
    * Must hold a decimal integer, because every button passes it through Integer.parseInt, which
    * throws on "" or on any non-numeric text.
    */
   String ExpertID="";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_expert_profile);
      pref =getSharedPreferences("Login", MODE_PRIVATE);
      editor = pref.edit();
      ExpertID = pref.getString("expertID", "");
      tv_viewprofile=findViewById(R.id.tv_viewprofile);
      tv_followcount=findViewById(R.id.tv_followcount);
      tv_ExpertName= findViewById(R.id.tv_ExpertName);
      tv_ExpertName.setText(pref.getString("expert", ""));
      tv_followcount.setText(pref.getString("followerCount", "")+" Follower");
      tv_follow=findViewById(R.id.tv_follow);
      ViewPager viewPager = findViewById(R.id.pager);
      SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager(), this);
      viewPager.setAdapter(adapter);
      TabLayout tabs = findViewById(R.id.tablayout);
      tabs.setupWithViewPager(viewPager);
      tv_follow.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            // A label of "Follow" means the next tap follows; any other text means the tap
            // unfollows.
            if (tv_follow.getText().equals("Follow")) {
               tv_follow.setText("Unfollow");
               tv_follow.setTextColor(getResources().getColor(R.color.colorPrimary));
               // Shows the stored count without adding one.
               tv_followcount.setText("You, " + pref.getString("followerCount", "") +" Followers");
               // The third argument is 1 to follow and 0 to unfollow; the last argument is passed
               // as null.
               UtilMethods.INSTANCE.insert_follower(ExpertProfile.this, Integer.parseInt(ExpertID), 1, null);
               // The topic is the id plus a fixed suffix, so expert id "42" gives
               // "42_Expert_follower". Pushes sent to it reach this device only while it is
               // subscribed.
               FirebaseMessaging.getInstance().subscribeToTopic(ExpertID+"_Expert_follower");
            } else {
               tv_follow.setText("Follow");
               tv_follow.setTextColor(getResources().getColor(R.color.colorwhite));
               // Unfollowing restores the plain stored count, with no "You," prefix.
               tv_followcount.setText(pref.getString("followerCount", "")+" Followers");
               UtilMethods.INSTANCE.insert_follower(ExpertProfile.this, Integer.parseInt(ExpertID), 0,null);
               FirebaseMessaging.getInstance().unsubscribeFromTopic(ExpertID+"_Expert_follower");
            }
         }
      });


      tv_viewprofile.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v){

            CustomLoader customLoader = new CustomLoader(ExpertProfile.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            UtilMethods.INSTANCE.select_all_expert_BY_ID(ExpertProfile.this,Integer.parseInt(ExpertID),customLoader);
         }
      });

   }
}
