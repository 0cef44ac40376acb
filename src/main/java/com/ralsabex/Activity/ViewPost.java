/*
 * Shows one expert post with its comments and lets the user like, comment on, share or report it.
 * onCreate binds the views, routes their clicks to this activity's onClick, and reads the PostID
 * intent extra as an integer for both hitApi and QuesID. hitApi asks UtilMethods for the post's
 * comments and like/comment data. The static setDate and setAnsAdapter methods then fill the
 * screen from JSON strings, and setDate also saves the post's fields in static strings that
 * onClick later forwards. Both static methods rely on the static view fields set in onCreate.
 */
package com.ralsabex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.PostCommentAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.ExpertResponse;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.PostCommentResponse;
import com.ralsabex.Utils.UtilMethods;

public class ViewPost extends AppCompatActivity implements View.OnClickListener {

    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    DatabaseHandler db;
    private static TextView tv_catname,  tv_expertPost,tv_view,tv_answer,comment,report,like,shareexpert;
    public static RecyclerView rv_answer;
    private static int QuesID;
    /**
     * Copies of the loaded post's fields, set by setDate and sent as extras when the comment
     * button is tapped; they stay null until setDate succeeds.
     */
    private static   String commenat,PostID,UserID,likeCount,CommentCount,CategoryName;
    /**
     * Like toggle state: 0 means not liked in this activity, 1 means liked. It starts at 0 on
     * every new activity, because setDate never sets it.
     */
    int flag = 0;
    private static LinearLayout ll;
    public static ImageView image_post;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_post);
        db = new DatabaseHandler(this);
        pref = getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();
        tv_catname = findViewById(R.id.tv_catname);
        tv_expertPost = findViewById(R.id.tv_expertPost);
        tv_view = findViewById(R.id.tv_view);
        tv_answer = findViewById(R.id.tv_answer);
        image_post =  findViewById(R.id.image_post);
        ll = findViewById(R.id.ll);
        comment = findViewById(R.id.comment);
        report = findViewById(R.id.reprt);
        rv_answer = findViewById(R.id.rv_answer);
        shareexpert = findViewById(R.id.shareexpert);
        like = findViewById(R.id.like);
        comment.setOnClickListener(this);
        like.setOnClickListener(this);
        shareexpert.setOnClickListener(this);
        report.setOnClickListener(this);


        // Integer.parseInt throws NumberFormatException if the PostID extra is missing or not
        // numeric, so the launching screen must pass a digit string such as "42".
        hitApi(Integer.parseInt(getIntent().getStringExtra("PostID")));

        QuesID = Integer.parseInt(getIntent().getStringExtra("PostID"));
    }

    public static void setDate(Activity activity, String success) {
        try {
            ExpertResponse postResponse = new Gson().fromJson(success, new TypeToken<ExpertResponse>() {
            }.getType());
            // Status "1" shows the post container ll; any other status hides it and leaves the
            // cached fields unchanged.
            if (postResponse.getStatusCode().equals("1")) {
                ll.setVisibility(View.VISIBLE);
                // An image is shown only when imgurl is present and is not the literal text
                // imgurl. A relative path loses its "../" before being joined to the staging base
                // URL, so "../uploads/a.jpg" becomes base + "uploads/a.jpg".
                if (postResponse.getData().get(0).getImgurl() != null && !(postResponse.getData().get(0).getImgurl().equals("imgurl"))) {
                    image_post.setVisibility(View.VISIBLE);


                    Glide.with(activity)
                            .load(ApplicationConstant.INSTANCE.baseUrl_staging + postResponse.getData().get(0).getImgurl().replace("../", "")).into(image_post);

                } else {
                    image_post.setVisibility(View.GONE);
                }

                tv_catname.setText("" + postResponse.getData().get(0).getName());
                tv_expertPost.setText("" + postResponse.getData().get(0).getPost());
                // Concatenating with "" turns a null field into the text "null" rather than
                // leaving it null.
                commenat = ""+ postResponse.getData().get(0).getPost();
                PostID = ""+ postResponse.getData().get(0).getID();
                UserID = ""+ postResponse.getData().get(0).getUserID();
                likeCount = ""+ postResponse.getData().get(0).getLikeCount();
                CommentCount = ""+ postResponse.getData().get(0).getCommentCount();
                CategoryName = ""+ postResponse.getData().get(0).getCategoryName();


            } else {
                ll.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            // Any parse or view failure is only printed; the screen keeps whatever it showed
            // before.
            e.printStackTrace();

        }

    }

    private void hitApi(int quesID) {
        if (!(UtilMethods.INSTANCE.isNetworkAvialable(this))) {
            UtilMethods.INSTANCE.Error(this, getString(R.string.NoInternet));
        } else {
            CustomLoader customLoader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar
            );
            LoginTypeResponse loginTypeResponse = new Gson().fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
            }.getType());
            // The post's comments and its like/comment data are requested separately, with the
            // same id and the same loader instance.
            UtilMethods.INSTANCE.select_expertpost_comment_by_expertpostid(this, quesID, customLoader);
            UtilMethods.INSTANCE.select_like_comments_by_PostID(this, quesID, customLoader);

        }
    }

    public static void setAnsAdapter(Activity activity, String success) {
        try{
            PostCommentResponse Postcommentlist = new Gson().fromJson(success, new TypeToken<PostCommentResponse>() {
            }.getType());



            if (Postcommentlist!=null) {
                // With an empty list the RecyclerView is left as it was, neither shown nor hidden
                // here.
                if (Postcommentlist.getData().size()>0){
                    rv_answer.setVisibility(View.VISIBLE);
                    // The adapter also receives QuesID, which onCreate sets from the same PostID
                    // extra.
                    PostCommentAdapter mAdapter = new PostCommentAdapter(Postcommentlist.getData(), activity, QuesID);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                    rv_answer.setLayoutManager(mLayoutManager);
                    rv_answer.setAdapter(mAdapter);

                }



            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Opens the comment screen with the fields cached by setDate, then finishes this activity
        // so it leaves the back stack.
        if (view == comment) {
            Intent in = new Intent(ViewPost.this, AddCommentToPost.class);
            in.putExtra("comment", commenat);
            in.putExtra("PostID", PostID);
            in.putExtra("UserID", UserID);
            in.putExtra("likeCount", likeCount);
            in.putExtra("CommentCount", CommentCount);
            in.putExtra("CategoryName", CategoryName);
            startActivity(in);
            finish();
        }
        if (view == like) {
            // First tap: flag goes from 0 to 1, the top drawable (index 1 of getCompoundDrawables)
            // and the text turn colorPrimary, the label becomes Unlike and 1 is sent. The next tap
            // reverses this and sends 0. mutate keeps the tint from reaching other users of the
            // same drawable.
            if (flag == 0) {
                flag = 1;
                like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                like.setTextColor(getResources().getColor(R.color.colorPrimary));
                like.setText("Unlike");
                UtilMethods.INSTANCE.insert_expertpost_like(this, Integer.parseInt(getIntent().getStringExtra("PostID")), 1, null);
            } else {
                flag = 0;
                like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(this, R.color.white_dull), PorterDuff.Mode.SRC_IN);
                like.setTextColor(getResources().getColor(R.color.white_dull));
                like.setText("Like");
                UtilMethods.INSTANCE.insert_expertpost_like(this, Integer.parseInt(getIntent().getStringExtra("PostID")), 0, null);
            }
        }
        if (view == shareexpert) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share intent is bound to one fixed package; if that app is not installed,
            // startActivity throws ActivityNotFoundException.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        if (view == report) {
            // Reports by the numeric PostID extra, not by the ID cached by setDate.
            UtilMethods.INSTANCE.selectReport(this, Integer.parseInt(getIntent().getStringExtra("PostID")), "P");
        }

    }
}
