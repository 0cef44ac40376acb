/*
 * Lists quizzes from a JSON body stored in the "Login" preferences under "Select_Quiz_master".
 * onCreate reads it once and passes it to setAnsAdapter. Nothing here fetches it, so the list
 * shows whatever was stored before this screen opened. The close icon acts like the Back button.
 */
package com.ralsabex.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.QuizListAdapter;
import com.ralsabex.Fragment.ArticleWeb;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.NewApp.Dashbord.ui.HomeFragmentDigiApp;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginTypeResponse;

public class ViewQuiz extends AppCompatActivity {
    /**
     * Static and public, so the "Login" preferences stay reachable through the class once onCreate
     * has run.
     */
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    RecyclerView rv_Quiz;
    ImageView ivclose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        setContentView(R.layout.quiz_list);
        rv_Quiz = findViewById(R.id.rv_Quiz);
        ivclose = findViewById(R.id.ivclose);
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no stored value, the empty default parses to null in Gson and no list is shown.
        setAnsAdapter(pref.getString("Select_Quiz_master", ""));
    }

    /**
     * Parses the body into a response and, when its data list has entries, shows them through a
     * new QuizListAdapter in a vertical layout; a null result or an empty list leaves the list
     * view as the layout set it.
     */
    public void setAnsAdapter(String body) {

        Gson gson = new Gson();
        LoginTypeResponse loginTypeResponse = gson.fromJson(body, new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (loginTypeResponse != null) {
            if (loginTypeResponse.getData().size() > 0) {
                rv_Quiz.setVisibility(View.VISIBLE);
                QuizListAdapter listAdapter = new QuizListAdapter(loginTypeResponse.getData(), this);
                rv_Quiz.setLayoutManager(new LinearLayoutManager(this));
                rv_Quiz.setAdapter(listAdapter);
            }

            BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
                Fragment selectedFragment;
                switch (item.getItemId()) {
                    case R.id.nav_question:
                        selectedFragment = new HomeFragmentDigiApp();
                        break;
                    case R.id.nav_community:
                        selectedFragment = new CommunityFragment();

                        break;
                    case R.id.nav_premium:
                        selectedFragment = new ArticleWeb();

                        break;
                    default:
                        selectedFragment = null;
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        selectedFragment).addToBackStack("ghv").commit();
                return true;
            };
        }
    }
}
