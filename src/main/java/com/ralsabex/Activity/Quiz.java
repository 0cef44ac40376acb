/*
 * An Android activity that runs one quiz: it requests the quiz's questions and shows them one at a
 * time as four radio-button choices. It adds up the points for each correct answer and then shows
 * a score panel picked by percentage. It uploads the earned points and can share a screenshot of
 * the result. Quiz state and the question views are held in static fields, so the static update
 * and CreateView methods can drive the screen. update must run before the first "next" click,
 * because onClick reads userListData.
 */
package com.ralsabex.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.Mode;
import com.ralsabex.Utils.QDATA;
import com.ralsabex.Utils.RequestUserPermission;
import com.ralsabex.Utils.UtilMethods;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class Quiz extends AppCompatActivity implements View.OnClickListener {

  /**
   * ListPosition is the index of the next question to show, one past the question on screen.
   * points is the value of the question on screen, and totalpouints is the running earned score.
   * These fields are static, so they outlive an activity instance, which is why onCreate resets
   * them.
   */
  public static int ListPosition=0, points=0, totalpouints=0;
  /**
   * Sum of every question's points, built in update and used as the denominator of the percentage.
   */
  private static int total=0;
  public static ArrayList<QDATA> userListData;
  public static LinearLayout ll, ll2;
  public  static TextView question, title, next, textinput_error,share;
  /**
   * Holds the correct answer's text rather than an index, compared case-insensitively with the
   * label of the checked button.
   */
  public static String CorrecAnswer = "";
  public static RadioButton a1, a2, a3, a4;
  public static RadioGroup radio_group;
  ImageView addimage ,iv,iv2;

  TextView tv_points, message,share2,again,shares,message2,points1;
  public static RelativeLayout rl;
  int position = 0;
  RelativeLayout rlScore,rl2;
  Toolbar toolbar;
  LinearLayout llvisible;
  TextView nextquiz;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.quiz);


    setSupportActionBar(findViewById(R.id.toolbar));


    // Storage permission is requested because saveBitmap writes the screenshot to external
    // storage.
    new RequestUserPermission(this).verifyStoragePermissions();
   addimage=findViewById(R.id.addimage);
    llvisible=findViewById(R.id.llvisible);
    toolbar=findViewById(R.id.toolbar);
    again=findViewById(R.id.again) ;
    nextquiz=findViewById(R.id.nextquiz);
    share2=findViewById(R.id.share2);
    share=findViewById(R.id.share);
    shares=findViewById(R.id.shares);
    // rlScore and the static rl are bound to the same view id, so the panel that update hides is
    // the one the lower score bands show again.
    rlScore=findViewById(R.id.rl);
    rl2=findViewById(R.id.rl2);
    message=findViewById(R.id.message);
    message2=findViewById(R.id.message2);
    AdRequest adRequest = new AdRequest.Builder().build();
    AdRequest adRequest2 = new AdRequest.Builder().build();

    question = findViewById(R.id.question);
    title = findViewById(R.id.title);
    ll = findViewById(R.id.ll);
    ll2 = findViewById(R.id.ll2);
    iv=findViewById(R.id.iv);
    iv2=findViewById(R.id.iv2);
    String image = ApplicationConstant.INSTANCE.baseUrl + "/" + getIntent().getStringExtra("QuizImage");

     tv_points = findViewById(R.id.points);
     points1 = findViewById(R.id.points1);
    share.setOnClickListener(this);
    shares.setOnClickListener(this);
    share2.setOnClickListener(this);
    again.setOnClickListener(this);
    nextquiz.setOnClickListener(this);
    radio_group = findViewById(R.id.radio_group);
    rl = findViewById(R.id.rl);
    title.setText(getIntent().getStringExtra("Quizname"));

    next = findViewById(R.id.next);
    textinput_error = findViewById(R.id.textinput_error);

    a1 = findViewById(R.id.a1);
    a2 = findViewById(R.id.a2);
    a3 = findViewById(R.id.a3);
    a4 = findViewById(R.id.a4);

    if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
      // Statics persist across launches, so the position and scores are cleared before a new set
      // of questions is requested.
      ListPosition = 0;
      totalpouints = 0;
      total = 0;
      CustomLoader customLoader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

      // The quiz id comes from the launching intent; the question layout and loader are handed
      // over for the request.
      UtilMethods.INSTANCE.select_quiz_que_ans(this, getIntent().getStringExtra("QuizID"), ll, customLoader);

    } else {
      UtilMethods.INSTANCE.Error( this, getString(R.string.NoInternet));
    }


    next.setOnClickListener(this);

  }

  /**
   * Parses the JSON response into Mode and stores its question list. A non-empty list shows the
   * question layout, sums the points into total and displays the question at ListPosition, which
   * is 0 after onCreate's reset. An empty list just hides the question layout.
   */
  public static void update(String response) {
    Type listType = new TypeToken<Mode>() {
    }.getType();
    Mode quiz = new Gson().fromJson(response, listType);
    userListData = quiz.getData();

    if (userListData.size() > 0) {
      ll.setVisibility(View.VISIBLE);
      rl.setVisibility(View.GONE);
      // Each question's points are strings; for example, 5, 5 and 10 give a total of 20. A
      // non-numeric value makes parseInt throw NumberFormatException.
      for (QDATA qdata : userListData) { total = total + Integer.parseInt(qdata.getPoints()); }
      CreateView(ListPosition);

    } else {
      ll.setVisibility(View.GONE);

    }

  }

  /**
   * Clears the previous selection, fills the question and four answers from the given index, and
   * records that question's points and correct answer for the next click.
   */
  private static void CreateView(int position) {
    points = 0;
    a1.setChecked(false);
    a2.setChecked(false);
    a3.setChecked(false);
    a4.setChecked(false);

    radio_group.clearCheck();
    CorrecAnswer = "";

    question.setText(userListData.get(position).getQuestion());
    a1.setText(userListData.get(position).getAnswer1());
    a2.setText(userListData.get(position).getAnswer2());
    a3.setText(userListData.get(position).getAnswer3());
    a4.setText(userListData.get(position).getAnswer4());

    points = Integer.parseInt(userListData.get(position).getPoints());
    CorrecAnswer = userListData.get(position).getCorrectAnswer();
    // Advances to one past the shown index, so after showing question 0, ListPosition is 1.
    ListPosition = position + 1;
  }

  @Override
  public void onClick(View view) {

    if (view == next) {
      // With three questions: clicks at ListPosition 1 and 2 score questions 0 and 1 and show the
      // next one, and at ListPosition 3 the else branch scores the last question and ends the
      // quiz.
      if (ListPosition <= (userListData.size() - 1)) {
        String Selectedanser = "";
        if (a1.isChecked()) {
          Selectedanser = a1.getText().toString();
        } else if (a2.isChecked()) {
          Selectedanser = a2.getText().toString();
        } else if (a3.isChecked()) {
          Selectedanser = a3.getText().toString();
        }
        else if (a4.isChecked()) {
          Selectedanser = a4.getText().toString();
        }
        // An empty selection blocks advancing and keeps the current question on screen.
        if (Selectedanser.equalsIgnoreCase("")) {
          textinput_error.setText("Please select answer");


        } else {
          textinput_error.setText("");
          if (CorrecAnswer.equalsIgnoreCase(Selectedanser)) {
            totalpouints = totalpouints + points;
          }


          CreateView(ListPosition);
        }
      }
        /*All questions are complted*/
        else {
          // The last question is scored here without the selection check used for earlier
          // questions.
          if (userListData.size() >= 1) {
            textinput_error.setText("");
          /*Manage onlly last question to selecte*/
            String Selectedanser = "";
            if (a1.isChecked()) {
              Selectedanser = a1.getText().toString();
            } else if (a2.isChecked()) {
              Selectedanser = a2.getText().toString();
            } else if (a3.isChecked()) {
              Selectedanser = a3.getText().toString();
            } else if (a4.isChecked()) {
              Selectedanser = a4.getText().toString();
            }
            if (CorrecAnswer.equalsIgnoreCase(Selectedanser)) {
              totalpouints = totalpouints + points;
            }
          }

          ll.setVisibility(View.GONE);
          ll2.setVisibility(View.VISIBLE);
          // Integer arithmetic: 7 earned out of 12 gives 700 / 12 = 58, which falls in the middle
          // band.
          int percentage = (totalpouints * 100 / total);
          /*score uploading*/
          SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
          String loginDetail = sharedPreferences.getString("loginDetail", "");
          Type listType = new TypeToken<LoginTypeResponse>() {
          }.getType();
          // The user's name for the result text comes from the first entry of the stored login
          // response.
          LoginTypeResponse loginTypeResponse = new Gson().fromJson(loginDetail, listType);
          // The bands cover every integer percentage: 30 or less is sad, 31 to 60 is satisfactory,
          // and 61 or more shows the certificate panel with the quiz name.
          if(percentage<=30)
          {
            rlScore.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            llvisible.setVisibility(View.GONE);
            Glide.with(this).load(getResources().getIdentifier("sad", "drawable", getPackageName())).into(iv);

            tv_points.setText(" Your total Points is\n " + totalpouints + "/" + total);
            message.setText(loginTypeResponse.getData().get(0).getName() + "\n" + "Sorry better luck next time !");
          }
          else if(percentage<=60 && percentage>=31)
          {
            rlScore.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            llvisible.setVisibility(View.GONE);

            Glide.with(this).load(getResources().getIdentifier("smilelow", "drawable", getPackageName())).into(iv);
            message.setText(loginTypeResponse.getData().get(0).getName() + "\n" + "Satisfactory try again !");
            tv_points.setText(" Your total Points is" + "\n" + totalpouints + "/" + total);

          }
          else if(percentage >=61) {
            rlScore.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            llvisible.setVisibility(View.VISIBLE);
            addimage.setVisibility(View.VISIBLE);
            Glide.with(this).load(getResources().getIdentifier("certificate", "drawable", getPackageName())).into(iv2);
            message2.setText(loginTypeResponse.getData().get(0).getName());
            points1.setText(getIntent().getStringExtra("Quizname"));
          }
          // The earned points are uploaded whichever band was shown.
          UtilMethods.INSTANCE.insert_quiz_point(this, getIntent().getStringExtra("QuizID"), totalpouints,null);

      }
    }
    // The first tap on share only swaps it for the shares button; taking the screenshot happens on
    // shares or share2.
    if (view == share) {
      shares.setVisibility(View.VISIBLE);
      share.setVisibility(View.GONE);

    }
    if (view == shares||view==share2) {

      // Hiding share before capturing keeps it out of the screenshot.
      share.setVisibility(View.GONE);

      // saveBitmap sets imagePath, which shareIt reads, so the two calls must stay in this order.
      saveBitmap(takeScreenshot());
      shareIt();
    }
    // Both buttons return to ViewQuiz and close this quiz.
    if (view == nextquiz||view == again) {
      startActivity(new Intent(this, ViewQuiz.class));
      finish();
    }
  }

  /**
   * Enables the drawing cache on the window's root view and returns the cached bitmap of
   * everything currently drawn.
   */
  public Bitmap takeScreenshot() {
    View rootView = findViewById(android.R.id.content).getRootView();
    rootView.setDrawingCacheEnabled(true);
    return rootView.getDrawingCache();
  }

  File imagePath;

  /**
   * Writes the bitmap as a JPEG at quality 100 to a fixed file name, overwriting the previous
   * screenshot. Write failures are only logged, and imagePath is still set.
   */
  public void saveBitmap(Bitmap bitmap) {

    imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.jpg");

    FileOutputStream fos;
    try {
      fos = new FileOutputStream(imagePath);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      Log.e("GREC", e.getMessage(), e);
    } catch (IOException e) {
      Log.e("GREC", e.getMessage(), e);
    }
  }

  /**
   * The FileProvider authority is the package name plus ".provider", which must match the provider
   * declared for the app. The resulting content URI lets the receiving app read the screenshot.
   */
  private  void shareIt() {
    Uri uri =
      FileProvider
        .getUriForFile(this,
          getApplicationContext().getPackageName() + ".provider",
          imagePath);
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My  VLE Quiz score");
    shareIntent.putExtra(Intent.EXTRA_TEXT, "In VLE Quiz, " + "My highest score with screen shot," +
      "Hey check out app at:" + " https://play.google.com/store/apps/details?id=com.ralsabex");

    // The screenshot travels as the stream extra, and the chooser lets the user pick the target
    // app.
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    startActivity(Intent.createChooser(shareIntent, "Share via"));
  }
}
