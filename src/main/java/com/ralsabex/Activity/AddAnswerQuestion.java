/*
 * Shows a question passed in through the launching Intent's string extras and lets the signed-in
 * user post an answer to it. onCreate binds the views and calls setDate, which fills the header
 * and builds answerInfo. onClick then checks the typed answer, reads the user from the
 * "loginDetail" JSON in the "Login" preferences and hands everything to UtilMethods.insert_answer.
 * setDate must run before any click, since the submit path sends answerInfo exactly as it was
 * built there.
 */
package com.ralsabex.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

public class AddAnswerQuestion extends AppCompatActivity implements View.OnClickListener {

     TextView tvadd, tv_answer,tv_question,tv_view,share,tv_ans,tv_follow,tv_catname,answer_no;
    EditText ed_answer;
     DatabaseHandler db;
     /**
      * Static, so every instance shares it; each onCreate reassigns it to the "Login" preferences
      * file.
      */
     public static SharedPreferences pref;
     SharedPreferences.Editor editor;
     ImageView ivclose,viewImage;
     /**
      * Underscore-joined summary of the question, built in setDate and sent along with the answer.
      */
     String answerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question_answer);

        db = new DatabaseHandler(this);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();

        tv_catname=findViewById(R.id.tv_catname);
        answer_no=findViewById(R.id.answer_no);
        viewImage=findViewById(R.id.viewImage);
        tv_question = findViewById(R.id.tv_question);
        ed_answer=findViewById(R.id.ed_answer);
        tvadd = findViewById(R.id.tvadd);
        ivclose=findViewById(R.id.ivclose);
        tv_view=findViewById(R.id.tv_view);
        tv_ans=findViewById(R.id.tv_ans);
        share=findViewById(R.id.share);
        tv_follow=findViewById(R.id.tv_follow);

        setDate();
        tvadd.setOnClickListener(this);
        ivclose.setOnClickListener(this);
        share.setOnClickListener(this);



    }

    private void setDate() {

        tv_catname.setText(""+getIntent().getStringExtra("catname"));
        tv_question.setText(""+getIntent().getStringExtra("question"));
        tv_view.setText(getIntent().getStringExtra("view")+" Views");
        answer_no.setText(getIntent().getStringExtra("answer_no")+" answers");

        // Joins catname, question, view, answer_no and QuserID with underscores, e.g. Math, What
        // is 2+2?, 10, 3 and 7 give "Math_What is 2+2?_10_3_7".
        answerInfo=getIntent().getStringExtra("catname")+"_"
                +getIntent().getStringExtra("question")+"_"
                +getIntent().getStringExtra("view")+"_"
                +getIntent().getStringExtra("answer_no")+"_"
                +getIntent().getStringExtra("QuserID");
    }

    @Override
    public void onClick(View view) {

        if(view==tvadd){
            // An empty answer only flags the field and returns before any network check or
            // request.
            if(ed_answer.getText().toString().isEmpty()){
                ed_answer.setError("please write answer");
                return;
            }else{
                if(UtilMethods.INSTANCE.isNetworkAvialable(AddAnswerQuestion.this)) {

                    CustomLoader loader=new CustomLoader(AddAnswerQuestion.this,android.R.style.Theme_Translucent_NoTitleBar);
                    Gson gson = new Gson();
                    // The user ID comes from the first entry of the stored login response, so a
                    // saved login with at least one data entry is required; Gson yields null for
                    // the empty default.
                    final LoginTypeResponse response = gson.fromJson(pref.getString("loginDetail", ""),
                            new TypeToken<LoginTypeResponse>() {
                            }.getType());
                    // questionID, QuserID and the stored user ID must be decimal integers, because
                    // Integer.parseInt throws on anything else before the request starts.
                    UtilMethods.INSTANCE.insert_answer(AddAnswerQuestion.this,Integer.parseInt(getIntent().getStringExtra("questionID")),Integer.parseInt(getIntent().getStringExtra("QuserID")),Integer.parseInt(response.getData().get(0).getID()),ed_answer.getText().toString(),answerInfo,"",null,loader);
                } else {
                    UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));
                }
            }
        }
        if(view==ivclose){
            finish();
        }

        if(view==share){
            // Offers a fixed plain-text message to any app that handles ACTION_SEND.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
    }
}
