/*
 * Lets the user add a comment to a post whose details arrive as string extras on the launching
 * Intent. onCreate binds the views, and setDate shows the comment and like counts. onClick checks
 * that a comment was typed, builds commentInfo from the extras and passes it, with the post ID,
 * user ID and text, to UtilMethods.insert_comment. The close button finishes the screen and the
 * share button sends a plain-text message.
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

import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.UtilMethods;

public class AddCommentToPost extends AppCompatActivity implements View.OnClickListener {

     TextView tvadd, tv_Comments,tv_question,tv_view,share,tv_ans,tv_follow,tv_catname;
    EditText ed_answer;
     DatabaseHandler db;
     /**
      * Static and shared across instances; reassigned to the "Login" preferences on each onCreate.
      */
     public static SharedPreferences pref;
     SharedPreferences.Editor editor;
     ImageView ivclose;
     String commentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);

        db = new DatabaseHandler(this);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();

        tv_catname=findViewById(R.id.tv_catname);
        tv_question = findViewById(R.id.tv_question);
        ed_answer=findViewById(R.id.ed_answer);
        tvadd = findViewById(R.id.tvadd);
        tv_Comments=findViewById(R.id.tv_Comments);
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
        // Counts are shown as passed in; a missing extra prints as "null" because of string
        // concatenation.
        tv_Comments.setText(getIntent().getStringExtra("CommentCount")+" Comments");
        tv_view.setText(getIntent().getStringExtra("likeCount")+" Likes");


    }

    @Override
    public void onClick(View view) {

        if(view==tvadd){
            // Blank input stops here with a field error, so no request or loader is created.
            if(ed_answer.getText().toString().isEmpty()){
                ed_answer.setError("please write comment");
                return;
            }else{
                if(UtilMethods.INSTANCE.isNetworkAvialable(AddCommentToPost.this)) {

                    CustomLoader loader=new CustomLoader(AddCommentToPost.this,android.R.style.Theme_Translucent_NoTitleBar);
                    // Built at click time from six extras joined by underscores, e.g. PostID 12,
                    // UserID 5, comment Hi, counts 4 and 9 and category News give
                    // "12_5_Hi_4_9_News".
                    commentInfo=getIntent().getStringExtra("PostID")+"_"
                            +getIntent().getStringExtra("UserID")+"_"
                            +getIntent().getStringExtra("comment")+"_"
                            +getIntent().getStringExtra("CommentCount")+"_"
                            +getIntent().getStringExtra("likeCount")+"_"
                            +getIntent().getStringExtra("CategoryName");

                    // PostID must parse as an integer, while UserID is passed through as a string.
                    UtilMethods.INSTANCE.insert_comment(AddCommentToPost.this,Integer.parseInt(getIntent().getStringExtra("PostID")),getIntent().getStringExtra("UserID"),ed_answer.getText().toString(),commentInfo,loader);
                } else {
                    UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));
                }
            }
        }
        if(view==ivclose){
            finish();
        }

        // Sends a fixed text through ACTION_SEND, letting the system pick the target app.
        if(view==share){
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
    }
}
