/*
 * Builds the community home screen: an auto-advancing banner pager, a row of category radio
 * buttons, a horizontal expert list, a featured question card and a paged question list fed by
 * network calls through UtilMethods. onCreateView binds views into static fields through Getid,
 * then starts the question fetch and the expert fetch and builds the category buttons. The static
 * methods update and setQuesAdapter take JSON result strings and write into those same static
 * views and the shared QuestionFullList. Paging state lives in the static CatID, index and
 * fetchnext, which hitApi reads on every request, so callers change them before calling it. The
 * activity's edit, ll_option, post and ques controls are shown and wired here and hidden again in
 * onStop.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Activity.AddQuestion;
import com.ralsabex.Activity.ExpertAll;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.Adapter.ComExpertAdapter;
import com.ralsabex.Adapter.CustomPagerAdapter;
import com.ralsabex.Adapter.OnBottomReachedListener;
import com.ralsabex.Adapter.QuesAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.ExpertResponse;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.text.ParseException;
import java.util.ArrayList;

public class CommunityFragment extends Fragment implements View.OnClickListener {
    /**
     * Static so the static result handlers can reach these widgets without a fragment instance;
     * each onCreateView rebinds them through Getid.
     */
    public static TextView follow, share, like, comment, answer, repo;
    private static ImageView report,report_post;
    public static ImageView image_post, image_question;
    public static RecyclerView Rv_postdata;
    public static TextView textView1;
    CountDownTimer mCountDownTimer;
    public static QuesAdapter questionAdapter;
    LinearLayout dotsLayout;
    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    /**
     * One dot TextView per banner page, sized from the adapter count in getBanner and recoloured
     * in onPageScrolled.
     */
    Integer mDotsCount;
    TextView[] mDotsText;

    /**
     * Replaced by every postDelayedScrollNext call, so it always refers to the handler holding the
     * latest pending advance.
     */
    Handler handler;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    public static TextView vcomm, allquestion;
    public static TextView fullview;
    public static TextView viewPostAll, shareexpert;
    LinearLayout ll_expert;
    public static RecyclerView rv_expert;
    public static RecyclerView Rv_question;
    public static TextView ExpertPostDateTieme;
    public static RadioGroup category;
    EditText editText2;
    /**
     * Category filter sent with each question request; set from the clicked button's tag, and,
     * being static and not reset in onCreateView, it carries over to a rebuilt screen.
     */
    private static int CatID;
    /**
     * index is the offset of the next page and fetchnext its size, so with fetchnext 20 the
     * requests start at 0, 20, 40.
     */
    private static int position, index, fetchnext = 20;
    private static int flag;
    public static TextView tv_question, tv_ans, tv_catname, tv_tehsil, tv_view, tv_expertName, tv_expertPost;
    /**
     * Last parsed page; the report click handler reads its first item again at click time.
     */
    private static LoginTypeResponse QuestionList;
    /**
     * Accumulates every loaded page in order and backs questionAdapter; cleared on a category
     * change and replaced by a new list in each onCreateView.
     */
    public static ArrayList<LoginDATA> QuestionFullList;
    public static ImageView iv_experts, benefita;
    /**
     * The "Login" preferences file, holding the login JSON under loginDetail and the category JSON
     * under select_category.
     */
    public static SharedPreferences pref;
    public static TextView adfeed, post, ques, mypost;
    SharedPreferences.Editor editor;
    NestedScrollView scrollView;
    LinearLayout ll_option, edit;
    WebView WebVw;
    // Rebuilds the chips when the category cache lands after this view was built.
    SharedPreferences.OnSharedPreferenceChangeListener categoryListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only a select_category change triggers a rebuild, and only while the group is still
            // empty, so buttons are never added twice.
            if ("select_category".equals(key) && category.getChildCount() == 0) setCategoryButtons();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // The catch keeps onStop from failing if any of these fields was never bound; the listener
        // is removed here because onCreateView registers it again on the next build.
        try {
            edit.setVisibility(View.GONE);
            ll_option.setVisibility(View.GONE);
            pref.unregisterOnSharedPreferenceChangeListener(categoryListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Shows the activity's edit button again when the screen comes back, e.g. from AddQuestion.
    @Override
    public void onStart() {
        super.onStart();
        edit.setVisibility(View.VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_community, container, false);
        // Restarts paging at the first page; CatID and fetchnext keep their static values from the
        // previous instance.
        index = 0;
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        edit = getActivity().findViewById(R.id.edit);
        WebVw = view.findViewById(R.id.WebVw);
        ll_option = getActivity().findViewById(R.id.ll_option);
        post = getActivity().findViewById(R.id.post);
        ques = getActivity().findViewById(R.id.ques);

        edit.setVisibility(View.VISIBLE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE becomes VISIBLE; any other state, VISIBLE or INVISIBLE, becomes GONE.
                if (ll_option.getVisibility() == View.GONE)
                    ll_option.setVisibility(View.VISIBLE);
                else ll_option.setVisibility(View.GONE);
            }
        });
        ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddQuestion.class);
                startActivity(intent);
            }
        });
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences loginPreferences = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                // Parses the cached login JSON and takes the first entry of its data list as the
                // current user.
                LoginTypeResponse data = gson.fromJson(loginPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                }.getType());
                // Only a case-insensitive "true" opens the expert post screen; a null flag or any
                // other value sends the user to the Benefits fragment instead.
                if (data.getData().get(0).getIsExpert() != null) {
                    if (data.getData().get(0).getIsExpert().equalsIgnoreCase("true")) {
                        Intent intent = new Intent(getActivity(), ExpertPosr.class);
                        startActivity(intent);
                    } else
                        getFragmentManager().beginTransaction().replace(R.id.fragment_container, new Benefits()).addToBackStack("Benefits").commit();
                } else {
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container, new Benefits()).addToBackStack("Benefits").commit();
                }
            }
        });
        mypost = view.findViewById(R.id.mypost);
        mypost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The replaced fragment goes on the back stack, so back returns here; vcomm and
                // allquestion are the static widgets from the current binding.
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, new My_AllQuestion()).addToBackStack("My_AllPOst").commit();
                vcomm.setBackgroundColor(getResources().getColor(R.color.black));
                allquestion.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });

        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        iv_experts = getActivity().findViewById(R.id.iv_experts);

        // Hidden here and again in Getid, though Getid still gives it a click listener that opens
        // ExpertAll.
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");


        // Must run before setCategoryButtons, which adds buttons to category, and before any static
        // callback writes into the views bound here.
        Getid(view);


        QuestionFullList = new ArrayList<>();
        // setQuesAdapter appends to this list and notifies this adapter, so both must exist before
        // the first reply arrives.
        questionAdapter = new QuesAdapter(QuestionFullList, getActivity());
        Rv_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        Rv_question.setAdapter(questionAdapter);
        questionAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page is asked for only when the last one came back full.
                if (QuestionFullList.size() == index + fetchnext) {
                    // With index 0 and a full first page of 20 rows, 20 == 0 + 20 and index moves
                    // to 20; had that page returned 13 rows, the size would stay below the target
                    // and no further request is made.
                    index = index + fetchnext;
                    hitApi(getActivity());
                }
            }
        });
        // Both depend on views bound by Getid: getBanner on mViewPager, pop on textView1,
        // benefita, fullview and viewPostAll.
        getBanner();
        pop();

        WebVw.loadUrl("https://news.example/");
        WebVw.getSettings().setDomStorageEnabled(true);
        WebVw.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, and the WebChromeClient
        // lets the page use browser hooks such as dialogs and progress.
        WebVw.setWebViewClient(new WebViewClient());
        WebVw.setWebChromeClient(new WebChromeClient());

        // First page for the current CatID at offset 0; the expert request passes id 0 and no
        // loader.
        hitApi(getActivity());
        UtilMethods.INSTANCE.select_all_expert_BY_ID_com(getActivity(), 0, null);
        // Built from whatever category JSON is cached now; registering the listener afterwards
        // covers JSON that arrives later.
        setCategoryButtons();
        pref.registerOnSharedPreferenceChangeListener(categoryListener);


        return view;
    }

    private void getBanner() {
        String[] mResources = new String[]{"expert_bac", "community_banner"};
        mCustomPagerAdapter = new CustomPagerAdapter(mResources, getActivity(), getFragmentManager());

        mViewPager.setAdapter(mCustomPagerAdapter);

        // Taken from the adapter rather than the string array, so the dot array matches the pages
        // the pager actually shows.
        mDotsCount = mViewPager.getAdapter().getCount();
        mDotsText = new TextView[mDotsCount];

        for (int i = 0; i < mDotsCount; i++) {
            mDotsText[i] = new TextView(getActivity());
            mDotsText[i].setText(".");
            mDotsText[i].setTextSize(40);
            mDotsText[i].setTypeface(null, Typeface.BOLD);
            mDotsText[i].setTextColor(getResources().getColor(R.color.cardview_shadow_start_color));
        }

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the pager still handles swipes
                // itself.
                return false;
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Resets every dot, then marks the page at position black; during a drag position
                // is the leftmost visible page, so swiping from page 0 to 1 keeps dot 0 marked
                // until the scroll settles.
                for (int i = 0; i < mDotsCount; i++) {
                    mDotsText[i].setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_focused));
                }
                mDotsText[position].setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        postDelayedScrollNext();


    }

    // Ends the banner's auto-advance with the view; a new view starts its own.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    // Advances the banner pager every 5 seconds, wrapping back to the first page, until
    // onDestroyView removes the pending run.
    private void postDelayedScrollNext() {
        // A new Handler on the calling thread's looper, the main thread here; storing it in the
        // field lets onDestroyView cancel the run now pending.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With two pages, item 1 equals count - 1 and jumps to 0, item 0 moves to 1, and
                // either branch re-posts itself for another 5000 ms.
                if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(0);
                    postDelayedScrollNext();
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    postDelayedScrollNext();
                }
            }
        }, 5000);
    }

    /**
     * One fetch path shared by the initial load, the category buttons and the bottom-reached
     * listener; without a network it only shows the NoInternet error and changes no paging state.
     */
    private static void hitApi(Activity activity) {

        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
            // A new translucent loader per request is handed to select_Question along with the
            // current filter, offset and size.
            CustomLoader loader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
            UtilMethods.INSTANCE.select_Question(activity, CatID, index, fetchnext, loader);
        } else {
            UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
        }
    }

    /**
     * Parses an expert-list JSON string and shows its data in rv_expert as a horizontal list,
     * building a new adapter and layout manager on every call, so rv_expert must already be bound.
     */
    public static void update(Activity activity, String result) {
        ExpertResponse expertList = new Gson().fromJson(result, new TypeToken<ExpertResponse>() {
        }.getType());
        ComExpertAdapter adapter = new ComExpertAdapter(expertList.getData(), activity);
        rv_expert.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_expert.setAdapter(adapter);
    }

    /**
     * Binds the layout widgets into the static fields the result handlers write to; iv_experts
     * comes from the activity layout rather than this fragment's view.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void Getid(View view) {
        category = view.findViewById(R.id.category);
        scrollView = view.findViewById(R.id.scrollView);

        Rv_question = view.findViewById(R.id.Rv_question);

        iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_question = view.findViewById(R.id.tv_question);
        image_question = view.findViewById(R.id.image_question);
        image_post = view.findViewById(R.id.image_post);
        tv_ans = view.findViewById(R.id.tv_ans);
        tv_catname = view.findViewById(R.id.tv_catname);
        tv_tehsil = view.findViewById(R.id.tv_tehsil);
        vcomm = view.findViewById(R.id.vcomm);
        allquestion = view.findViewById(R.id.allquestion);
        tv_view = view.findViewById(R.id.tv_view);
        follow = view.findViewById(R.id.follow);
        share = view.findViewById(R.id.share);
        answer = view.findViewById(R.id.answer);
        like = view.findViewById(R.id.like);
        repo = view.findViewById(R.id.reprt);
        report = view.findViewById(R.id.report);
        textView1 = view.findViewById(R.id.textView1);
        benefita = view.findViewById(R.id.benefita);
        fullview = view.findViewById(R.id.fullview);
        viewPostAll = view.findViewById(R.id.viewPostAll);
        mViewPager = view.findViewById(R.id.pager);
        comment = view.findViewById(R.id.comment);
        shareexpert = view.findViewById(R.id.shareexpert);
        tv_expertName = view.findViewById(R.id.tv_expertName);
        ExpertPostDateTieme = view.findViewById(R.id.ExpertPostDateTieme);
        tv_expertPost = view.findViewById(R.id.tv_expertPost);
        rv_expert = view.findViewById(R.id.rv_expert);


        iv_experts.setOnClickListener(this);
        vcomm.setOnClickListener(this);
        // This listener replaces the one set on the line above, so vcomm clicks open ViewAllPOst
        // here and never reach onClick.
        vcomm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new ViewAllPOst()).addToBackStack("dfdfsd").commit();
                mypost.setBackgroundColor(getResources().getColor(R.color.black));
                allquestion.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * Routes four widgets' clicks to onClick; they must already be bound by Getid.
     */
    private void pop() {
        textView1.setOnClickListener(this);
        benefita.setOnClickListener(this);
        fullview.setOnClickListener(this);
        viewPostAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Matches by identity against the static fields, so it relies on them pointing at this
        // view's widgets; each fragment swap is added to the back stack so back returns here.
        if (view == textView1) {
            startActivity(new Intent(getActivity(), AddQuestion.class));
        } else if (view == iv_experts) {
            startActivity(new Intent(getActivity(), ExpertAll.class));
        } else if (view == benefita) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new Benefits()).addToBackStack("dfdfsd").commit();
        } else if (view == fullview) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ViewAllQuestion()).addToBackStack("dfdfsd").commit();
        } else if (view == viewPostAll) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ViewAllPOst()).addToBackStack("dfdfsd").commit();
        }
    }

    /**
     * Adds one RadioButton per cached category, keeping the category ID in its tag; a missing or
     * empty select_category string makes Gson return null and the method returns early.
     */
    private void setCategoryButtons() {
        final Gson gson = new Gson();
        LoginTypeResponse data = gson.fromJson(pref.getString("select_category", ""), new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (data == null)
            return;
        else if (data.getData().size() > 0) {
            for (int i = 0; i < data.getData().size(); i++) {
                final RadioButton radioButton = new RadioButton(getActivity());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Margins are raw pixels, 28 left and right and 15 top and bottom.
                params.setMargins(28, 15, 28, 15);
                radioButton.setLayoutParams(params);

                radioButton.setText(data.getData().get(i).getCategoryName());
                radioButton.setTag(data.getData().get(i).getID());
                radioButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.radiobuttonstate));
                // Removing the radio circle leaves the text, coloured from the radiobuttonstate
                // list, plus the image set above it as the visible button.
                radioButton.setButtonDrawable(null);


                // The image path is trimmed and every ".." removed before the base URL is
                // prepended, so "../img/a.png" becomes "/img/a.png"; the logo shows until the
                // circle-cropped image loads.
                Glide.with(this)
                        .load(ApplicationConstant.INSTANCE.baseUrlorginal + data.getData().get(i).getCategoryImage().trim().replace("..", ""))
                        .apply(RequestOptions.circleCropTransform())
                        .apply(new RequestOptions().placeholder(R.drawable.logo))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(
                                    @NonNull Drawable resource,
                                    @Nullable Transition<? super Drawable> transition) {
                                // The cast expects Glide to deliver a BitmapDrawable; the bitmap
                                // is scaled to 90 by 90 pixels and placed above the text.
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 90, 90, true));
                                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawable, null, null);
                            }
                        });


                category.addView(radioButton);


                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts over for the chosen category: clears the accumulated rows, sets
                        // CatID from the tag, resets paging to offset 0 with size 20, then
                        // fetches; the cleared rows stay on screen until setQuesAdapter notifies
                        // the adapter.
                        QuestionFullList.clear();
                        // Concatenating with "" turns the tag into a string so parseInt accepts it
                        // whatever type getID returned.
                        CatID = Integer.parseInt("" + radioButton.getTag());
                        index = 0;
                        fetchnext = 20;

                        hitApi(getActivity());

                    }
                });
            }
        }
    }

    /**
     * Parses one page of questions; its first item fills the featured card and its buttons, then
     * every item is appended to QuestionFullList and the adapter refreshed, while a null parse
     * hides the list.
     */
    public static void setQuesAdapter(final Activity activity, String result) throws ParseException {
        QuestionList = new Gson().fromJson(result, new TypeToken<LoginTypeResponse>() {
        }.getType());

        if (QuestionList != null) {
            if (QuestionList.getData().size() > 0) {
                tv_question.setText(QuestionList.getData().get(0).getQuestion().trim());
                tv_view.setText(QuestionList.getData().get(0).getViewCount().trim() + " Views");
                tv_ans.setText(QuestionList.getData().get(0).getAnswercount().trim() + " Answers");
                tv_catname.setText(QuestionList.getData().get(0).getName().trim());

                // Admin questions show the small logo and leave tv_tehsil untouched; others show
                // the user icon and "City,Tahsil".
                if (!QuestionList.getData().get(0).getName().trim().equalsIgnoreCase("admin")) {
                    tv_tehsil.setText(QuestionList.getData().get(0).getCityName().trim() + "," + QuestionList.getData().get(0).getTahsil().trim());
                    tv_catname.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_user), null, null, null);
                } else {
                    tv_catname.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.logosm), null, null, null);
                }
                // The literal "imgurl" is treated like null and hides the image; otherwise every
                // "../" is stripped and the rest appended to the staging base URL.
                if (QuestionList.getData().get(0).getImgurl() != null && !QuestionList.getData().get(0).getImgurl().equals("imgurl")) {
                    image_question.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(ApplicationConstant.INSTANCE.baseUrl_staging + QuestionList.getData().get(0).getImgurl().replace("../", "")).into(image_question);
                } else
                    image_question.setVisibility(View.GONE);

                // Captured as final locals so the click listeners below keep this page's values.
                final String catname = QuestionList.getData().get(0).getCategoryName().trim();
                final String question = QuestionList.getData().get(0).getQuestion().trim();
                final String questionID = QuestionList.getData().get(0).getID().trim();
                final String QuserID = QuestionList.getData().get(0).getUserID().trim();
                final String AnsCount = QuestionList.getData().get(0).getAnswercount().trim();
                // Not trimmed and may be null; the answer click then sends "0" instead.
                final String view = QuestionList.getData().get(0).getViewCount();

                report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UtilMethods.INSTANCE.selectReport(activity, Integer.parseInt(QuestionList.getData().get(0).getID()), "Q");
                    }
                });

                answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(activity, ViewQuestion.class);
                        i.putExtra("catname", catname);
                        i.putExtra("question", question);
                        i.putExtra("questionID", questionID);
                        i.putExtra("QuserID", QuserID);
                        i.putExtra("AnsCount", AnsCount);
                        if (view != null)
                            i.putExtra("view", view);
                        else i.putExtra("view", "0");
                        activity.startActivity(i);
                    }
                });

                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button text holds the state: anything but "UnFollow" subscribes to a
                        // topic such as "12_Question_follower_7" for question 12 and user 7, and
                        // the text and topic change even offline, where only the server call is
                        // skipped.
                        if (!follow.getText().equals("UnFollow")) {
                            follow.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                            follow.setText("UnFollow");
                            FirebaseMessaging.getInstance().subscribeToTopic(questionID + "_Question_follower_" + QuserID);
                            if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
                                CustomLoader loader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
                                // The last argument is 1 for following here and 0 in the unfollow
                                // branch below.
                                UtilMethods.INSTANCE.insert_question_follower(activity, Integer.parseInt(questionID), Integer.parseInt(QuserID), 1, loader);
                            } else {
                                UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
                            }

                        } else {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(questionID + "_Question_follower_" + QuserID);
                            follow.setTextColor(activity.getResources().getColor(R.color.white_dull));
                            follow.setText("Follow");
                            if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
                                CustomLoader loader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
                                UtilMethods.INSTANCE.insert_question_follower(activity, Integer.parseInt(questionID), Integer.parseInt(QuserID), 0, loader);
                            } else {
                                UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
                            }
                        }
                    }
                });

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a fixed plain-text message restricted to one package by setPackage
                        // and starts it directly.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
                        sendIntent.setType("text/plain");
                        activity.startActivity(sendIntent);
                    }
                });
            }

            // Runs for every non-null page, empty or not, appending in order so list positions
            // line up with the offsets in index.
            Rv_question.setVisibility(View.VISIBLE);
            for (int i = 0; i < QuestionList.getData().size(); i++) {
                QuestionFullList.add(QuestionList.getData().get(i));
            }

            if (QuestionFullList != null) {
                // An empty total hides the list; otherwise the adapter rebinds everything,
                // including any rows cleared by a category change.
                if (QuestionFullList.size() > 0) {
                    Rv_question.setVisibility(View.VISIBLE);
                    questionAdapter.notifyDataSetChanged();
                } else {
                    Rv_question.setVisibility(View.GONE);
                }
            }
        } else {
            Rv_question.setVisibility(View.GONE);
        }
    }

}
