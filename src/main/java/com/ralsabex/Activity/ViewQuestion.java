/*
 * Shows one question with its answers and lets the user answer, follow, share or report it.
 * onCreate reads the "questionID" extra, requests the answer list and the question details through
 * UtilMethods, and records a view. The static setDate and setAnsAdapter then fill the screen from
 * a JSON body, so they depend on the static view fields that onCreate assigns. The launching
 * intent's extras are the shared state: onClick forwards them to the answer screen, builds follow
 * topics from them and sends them with posted answers, and setDate adds "QuserID" to that same
 * intent.
 */
package com.ralsabex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.AnswerAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

public class ViewQuestion extends AppCompatActivity implements View.OnClickListener {

    /**
     * The views and the question ID are static so the static fill methods can reach them; each new
     * instance of this screen overwrites them, so the fill methods write to whichever instance ran
     * onCreate last.
     */
    public static RecyclerView rv_answer;
    private static TextView tv_catname, tv_view, tv_answer, tv_ans,
            tv_question, tv_follow;
    private static int QuesID;
    private static ImageView image_question, report;
    private static TextView share, tv_tehsil;
    EditText et_send;
    private static ImageView send;
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_question);
        db = new DatabaseHandler(ViewQuestion.this);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        tv_catname = findViewById(R.id.tv_catname);
        et_send = findViewById(R.id.et_send);
        tv_question = findViewById(R.id.tv_question);
        send = findViewById(R.id.send);
        image_question = findViewById(R.id.image_question);
        report = findViewById(R.id.report);
        tv_view = findViewById(R.id.tv_view);
        tv_answer = findViewById(R.id.tv_answer);
        tv_ans = findViewById(R.id.answer);
        rv_answer = findViewById(R.id.rv_answer);
        share = findViewById(R.id.share);
        tv_follow = findViewById(R.id.follow);
        tv_tehsil = findViewById(R.id.tv_tehsil);
        tv_ans.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        share.setOnClickListener(this);
        send.setOnClickListener(this);

        // Both this line and the next parse "questionID" as an int; a missing extra gives null,
        // and parseInt then throws NumberFormatException.
        hitApi(Integer.parseInt(getIntent().getStringExtra("questionID")));
        // Kept in a static field so the report listener, setAnsAdapter and the answer adapter all
        // read the same ID later.
        QuesID = Integer.parseInt(getIntent().getStringExtra("questionID"));
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads QuesID when tapped, not when the listener is created, and passes it with
                // the literal "Q".
                UtilMethods.INSTANCE.selectReport(ViewQuestion.this, QuesID, "Q");

            }
        });
        // Loads the question details through the static overload, which takes the Activity
        // explicitly; the instance overload called above loaded the answers.
        hitApi(this, QuesID);
        // Records that the question was viewed, using the same parsed ID.
        UtilMethods.INSTANCE.Add_question_view(ViewQuestion.this, Integer.parseInt(getIntent().getStringExtra("questionID")), null);
    }

    /**
     * Checks connectivity first; with a connection it passes a new translucent loader to the
     * details request, otherwise it shows the NoInternet string as an error and sends nothing.
     */
    private static void hitApi(Activity context, int QuesID) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
            CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
            CustomLoader loader1 = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
            Gson gson = new Gson();
            LoginTypeResponse loginTypeResponse = gson.fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            UtilMethods.INSTANCE.select_Question_by_QueID(context, QuesID, loader);

        } else {
            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
        }
    }

    /**
     * Parses the body with Gson and reads only the first entry of its data list. Every step sits
     * in one try block, so a null response, an empty list or a null field stops the filling at
     * that point; views set before it keep their new text and the rest keep their old text.
     */
    public static void setDate(Activity activity, String body) {
        try {
            Gson gson = new Gson();
            LoginTypeResponse loginTypeResponse = gson.fromJson(body, new TypeToken<LoginTypeResponse>() {
            }.getType());
            // The "" + prefix turns a null name or question into the text "null" instead of
            // throwing.
            tv_catname.setText("" + loginTypeResponse.getData().get(0).getName());
            tv_question.setText("" + loginTypeResponse.getData().get(0).getQuestion());
            // A view count of 12 shows "12 Views"; the answer label is "Answer" whatever the
            // count, so 3 shows "3 Answer".
            tv_view.setText("" + loginTypeResponse.getData().get(0).getViewCount() + " Views");
            tv_answer.setText("" + loginTypeResponse.getData().get(0).getAnswercount() + " Answer");
            // Routes that pass questionID only (notifications, expert tabs) get the asker from here.
            activity.getIntent().putExtra("QuserID", loginTypeResponse.getData().get(0).getUserID());


            // The image view is shown only for a non-null URL that is not the literal text
            // "imgurl"; otherwise it is hidden.
            if (loginTypeResponse.getData().get(0).getImgurl() != null) {
                if (!loginTypeResponse.getData().get(0).getImgurl().equals("imgurl")) {
                    image_question.setVisibility(View.VISIBLE);
                    // Every "../" is removed before the path is appended to the staging base URL,
                    // so "../uploads/q.jpg" loads the base URL followed by "uploads/q.jpg".
                    Glide.with(activity).load(ApplicationConstant.INSTANCE.baseUrl_staging
                            + loginTypeResponse.getData().get(0).getImgurl().replace("../", "")).into(image_question);
                } else {
                    image_question.setVisibility(View.GONE);
                }

            } else {
                image_question.setVisibility(View.GONE);
            }

            // When the trimmed name equals "admin" in any letter case, the tehsil label keeps its
            // previous text. Otherwise it shows the trimmed city and tahsil joined by a comma, so
            // " Alpha " and "Beta" give "Alpha,Beta".
            if (loginTypeResponse.getData().get(0).getName().trim().equalsIgnoreCase("admin")) {

            } else {
                tv_tehsil.setText(loginTypeResponse.getData().get(0).getCityName().trim() + "," + loginTypeResponse.getData().get(0).getTahsil().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same connectivity check as the static overload but requests the question's answer
     * list instead of its details.
     */
    private void hitApi(int QuesID) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            CustomLoader loader = new CustomLoader(ViewQuestion.this, android.R.style.Theme_Translucent_NoTitleBar);
            Gson gson = new Gson();
            LoginTypeResponse loginTypeResponse = gson.fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            UtilMethods.INSTANCE.select_Question_Answer_by_que_ID(ViewQuestion.this, QuesID, loader);

        } else {
            UtilMethods.INSTANCE.Error(ViewQuestion.this, getString(R.string.NoInternet));
        }

    }

    /**
     * Fills the answer list from a JSON body. A null parse result leaves the list untouched, and
     * an empty data list leaves its visibility as the layout set it. Otherwise a new adapter
     * receives the entries, the activity and the static QuesID, and it replaces any earlier
     * adapter.
     */
    public static void setAnsAdapter(Activity activity, String body) {

        Gson gson = new Gson();
        LoginTypeResponse loginTypeResponse = gson.fromJson(body, new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (loginTypeResponse != null) {
            if (loginTypeResponse.getData().size() > 0) {
                rv_answer.setVisibility(View.VISIBLE);
                AnswerAdapter listAdapter = new AnswerAdapter(loginTypeResponse.getData(), activity, QuesID);
                rv_answer.setLayoutManager(new LinearLayoutManager(activity));
                rv_answer.setAdapter(listAdapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the answer screen with this screen's extras and then finishes, so Back from there
        // does not return here. "catname", "question", "view" and "AnsCount" go through "" + and
        // become "null" when missing, while "QuserID" and "questionID" pass through unchanged;
        // "AnsCount" is sent under the key "answer_no".
        if (v == tv_ans) {
            Intent intent = new Intent(ViewQuestion.this, AddAnswerQuestion.class);
            intent.putExtra("catname", "" + getIntent().getStringExtra("catname"));
            intent.putExtra("question", "" + getIntent().getStringExtra("question"));
            intent.putExtra("QuserID", getIntent().getStringExtra("QuserID"));
            intent.putExtra("questionID", getIntent().getStringExtra("questionID"));
            intent.putExtra("view", "" + getIntent().getStringExtra("view"));
            intent.putExtra("answer_no", "" + getIntent().getStringExtra("AnsCount"));
            startActivity(intent);
            finish();
        }

        // The label text is the only follow state, and any text other than "UnFollow" means not
        // followed yet. The label and the topic subscription change even when the network check
        // fails; in that case only the server call is skipped.
        if (v == tv_follow) {

            if (!tv_follow.getText().equals("UnFollow")) {
                tv_follow.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_follow.setText("UnFollow");

                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    CustomLoader loader = new CustomLoader(ViewQuestion.this, android.R.style.Theme_Translucent_NoTitleBar);
                    // The flag 1 follows and 0 (below) unfollows. Both IDs are parsed from extras,
                    // so a missing or non-numeric "QuserID" throws here.
                    UtilMethods.INSTANCE.insert_question_follower(this, Integer.parseInt(getIntent().getStringExtra("questionID")), Integer.parseInt(getIntent().getStringExtra("QuserID")), 1, loader);
                } else {
                    UtilMethods.INSTANCE.Error(ViewQuestion.this, getString(R.string.NoInternet));
                }
                // The topic name is the question ID, then "_Question_follower_", then the asker
                // ID, so 42 and 7 give "42_Question_follower_7". The unsubscribe below builds the
                // same name, so the two must change together.
                FirebaseMessaging.getInstance().subscribeToTopic(getIntent().getStringExtra("questionID") + "_Question_follower_" + getIntent().getStringExtra("QuserID"));
            } else {

                FirebaseMessaging.getInstance().unsubscribeFromTopic(getIntent().getStringExtra("questionID") + "_Question_follower_" + getIntent().getStringExtra("QuserID"));
                tv_follow.setTextColor(getResources().getColor(R.color.white_dull));
                tv_follow.setText("Follow");

                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    CustomLoader loader = new CustomLoader(ViewQuestion.this, android.R.style.Theme_Translucent_NoTitleBar);
                    UtilMethods.INSTANCE.insert_question_follower(this, Integer.parseInt(getIntent().getStringExtra("questionID")), Integer.parseInt(getIntent().getStringExtra("QuserID")), 0, loader);
                } else {
                    UtilMethods.INSTANCE.Error(ViewQuestion.this, getString(R.string.NoInternet));
                }

            }
        }

        // Shares a fixed plain-text message through ACTION_SEND, started directly without a
        // chooser.
        if (v == share) {
            Intent sendIntent = new Intent();
            String msg = "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex";
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        }

        if (v == send) {
            // Only an empty field is refused; text made only of spaces passes and is sent.
            if (et_send.getText().toString().isEmpty()) {
                et_send.setError("please write answer");
                return;
            }


            if (UtilMethods.INSTANCE.isNetworkAvialable(ViewQuestion.this)) {
                // Joins five extras with "_" in the order shown in the comment below; a missing
                // extra appears as "null", as in "Crops_Which seed?_10_2_null".
                String given_question = getIntent().getStringExtra("catname") + "_" + getIntent().getStringExtra("question") + "_" + getIntent().getStringExtra("view") + "_" + getIntent().getStringExtra("AnsCount") + "_" + getIntent().getStringExtra("QuserID");
//           "catname of question_ Question_view_answercount_userid of question"
                SharedPreferences pref = getSharedPreferences("Login", Context.MODE_PRIVATE);

                CustomLoader loader = new CustomLoader(ViewQuestion.this, android.R.style.Theme_Translucent_NoTitleBar);
                Gson gson = new Gson();
                LoginTypeResponse loginTypeResponse = gson.fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                }.getType());

                // Needs "loginDetail" to hold a login response with at least one entry, whose ID
                // is parsed as the answering user's ID; the last three arguments are passed empty
                // or null.
                UtilMethods.INSTANCE.insert_answer(ViewQuestion.this, Integer.parseInt(getIntent().getStringExtra("questionID")), Integer.parseInt(getIntent().getStringExtra("QuserID")), Integer.parseInt(loginTypeResponse.getData().get(0).getID()),
                        et_send.getText().toString(), given_question,
                        "", null, loader);
            } else {
                UtilMethods.INSTANCE.Error(ViewQuestion.this, getString(R.string.NoInternet));
            }
        }
    }

}
