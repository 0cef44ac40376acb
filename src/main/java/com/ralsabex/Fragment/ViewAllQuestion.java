/*
 * Shows a screen of questions: a banner ViewPager that moves on by itself every 5 seconds with a
 * row of dot indicators, a RadioGroup of category buttons built from a category list cached as
 * JSON in the "Login" preferences, and a RecyclerView of questions fetched in pages. Clicking a
 * category stores its ID in CatID, empties QuestionFullList, sets index to 0 and calls hitApi,
 * which passes CatID, index and fetchnext to UtilMethods.select_Question2. Parsed pages are
 * appended through the static setQuesAdapter, which reaches the list, adapter and RecyclerView
 * through static fields that onCreateView assigns. When the adapter reports the bottom and the
 * last page was full, index moves on a page and hitApi runs again; no question request is made
 * until a category is clicked.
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
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Activity.AddQuestion;
import com.ralsabex.Adapter.CustomPagerAdapter;
import com.ralsabex.Adapter.OnBottomReachedListener;
import com.ralsabex.Adapter.QuesAdapterFull;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.text.ParseException;
import java.util.ArrayList;

public class ViewAllQuestion extends Fragment implements View.OnClickListener {
    /**
     * Static so that setQuesAdapter, a static method, can reach them; each onCreateView assigns
     * fresh views and a fresh adapter to them.
     */
    public static RadioGroup category;
    public static RecyclerView Rv_question;
    public static QuesAdapterFull questionAdapter;
    /**
     * Page size and offset passed to select_Question2. index advances by a page when the list's
     * end is reached and returns to 0 on a category click.
     */
    private static int fetchnext = 20;
    private static int index = 0;
    /**
     * Category sent with each request; it is set from the clicked button's tag and stays 0 until
     * the first click.
     */
    private static int CatID = 0;

    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    Handler handler;
    public static LoginTypeResponse QuestionList;
    public static TextView textView1;
    LinearLayout dotsLayout;
    /**
     * One "." TextView per banner page; mDotsCount comes from the pager adapter's count.
     */
    Integer mDotsCount;
    TextView[] mDotsText;
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Raw text of the last response given to setQuesAdapter; QuestionList holds the same response
     * parsed.
     */
    public static String reponse;
    public static ArrayList<LoginDATA> QuestionFullList;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_all_question, container, false);
        mViewPager = view.findViewById(R.id.pager);
        dotsLayout = view.findViewById(R.id.image_count);
        category = view.findViewById(R.id.category);
        Rv_question = view.findViewById(R.id.Rv_question);
        textView1 = view.findViewById(R.id.textView1);
        textView1.setOnClickListener(this);
        this.getBanner();
        // The preferences must be loaded before setCategoryButtons, which reads the cached
        // category JSON from them.
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        setCategoryButtons();
        // Stores Ishome as false in the same "Login" file; apply writes it in the background.
        editor.putBoolean("Ishome", false).apply();


        // Rows returned by setQuesAdapter are appended here; a category click empties it.
        QuestionFullList = new ArrayList<>();
        // The adapter is given this same list object, so rows added later by setQuesAdapter show
        // once notifyDataSetChanged is called.
        questionAdapter = new QuesAdapterFull(QuestionFullList, getActivity());
        Rv_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        Rv_question.setAdapter(questionAdapter);
        questionAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page is asked for only when the last one came back full.
                if (QuestionFullList.size() == index + fetchnext) {
                    // With index 0 and 20 rows held, index becomes 20 and rows from offset 20 are
                    // requested; a page that brought 15 rows leaves 15 held, which is not 20, so
                    // nothing more is fetched.
                    index = index + fetchnext;
                    hitApi(getActivity());
                }
            }
        });

        return view;
    }

    /**
     * Reads CatID, index and fetchnext as they stand, so callers set them first; without a network
     * it shows the NoInternet message and requests nothing. A new CustomLoader is created for
     * every request.
     */
    private static void hitApi(Activity activity) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
            CustomLoader mloader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
            UtilMethods.INSTANCE.select_Question2(activity, CatID, index, fetchnext, mloader);
        } else {
            UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == textView1) {
            Intent intent = new Intent(getActivity(), AddQuestion.class);
            startActivity(intent);
        }
    }

    /**
     * Parses a response page and appends every row to QuestionFullList. An empty or "null" response
     * parses to null, and getData() then throws. Expects onCreateView to have created QuestionFullList
     * and expects Rv_question and questionAdapter to be assigned.
     */
    public static void setQuesAdapter(final Activity activity, String API_Response) throws ParseException {
        reponse = API_Response;
        QuestionList = new Gson().fromJson(reponse, new TypeToken<LoginTypeResponse>() {
        }.getType());
        // Rows are appended in the order the page lists them; an empty data list adds nothing but
        // still reaches the visibility check below.
        for (int i = 0; i < QuestionList.getData().size(); i++) {
            QuestionFullList.add(QuestionList.getData().get(i));
        }

        if (QuestionFullList != null) {
            // If the first page of a category returns no rows the list is hidden; an empty later
            // page leaves it visible because earlier rows remain.
            if (QuestionFullList.size() > 0) {
                Rv_question.setVisibility(View.VISIBLE);
                questionAdapter.notifyDataSetChanged();
            } else {
                Rv_question.setVisibility(View.GONE);
            }
        }
    }


    private void getBanner() {
        // These names are handed to CustomPagerAdapter, and the number of pages it reports sets
        // how many dots are drawn.
        String[] banners = new String[]{"expert_bac", "community_banner", "shirt_banner"};
        mCustomPagerAdapter = new CustomPagerAdapter(banners, getActivity(), getFragmentManager());
        mViewPager.setAdapter(mCustomPagerAdapter);
        mDotsCount = mViewPager.getAdapter().getCount();
        mDotsText = new TextView[mDotsCount];
        for (int i = 0; i < mDotsCount; i++) {
            mDotsText[i] = new TextView(getActivity());
            mDotsText[i].setText(".");
            mDotsText[i].setTextSize(40);
            mDotsText[i].setTypeface(null, Typeface.BOLD);
            mDotsText[i].setTextColor(getResources().getColor(R.color.cardview_shadow_start_color));
            dotsLayout.addView(mDotsText[i]);
        }
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the ViewPager, so manual swiping still
                // works.
                return false;
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // On every scroll step all dots get the inactive color and then the dot at
                // position turns black; during a drag position is the leftmost visible page, so
                // the highlight moves only once the next page fully arrives.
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

        // Starts the auto-advance chain, which onDestroyView stops.
        postDelayedScrollNext();
    }

    /**
     * Each run posts the next one, so the chain continues until onDestroyView removes it. The
     * handler field holds only the newest Handler, which posted the pending run.
     */
    private void postDelayedScrollNext() {
        // Advance the banner every 5 seconds, wrapping back to the first page
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With three pages the items go 0, 1, 2 and then back to 0, one step every 5
                // seconds; both branches post the next run.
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

    // Ends the banner's auto-advance with the view; a new view starts its own.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message on that handler, so the runnable
        // that would move the pager after its view is gone never runs.
        handler.removeCallbacksAndMessages(null);
    }

    private void setCategoryButtons() {
        // An absent key yields the empty default, which Gson parses to null, so no buttons are
        // created.
        String API_Response = pref.getString("select_category", "");
        final LoginTypeResponse categoryList = new Gson().fromJson(API_Response, new TypeToken<LoginTypeResponse>() {
        }.getType());
        if (categoryList != null && categoryList.getData().size() > 0) {
            for (int i = 0; i < categoryList.getData().size(); i++) {
                final RadioButton radioButton = new RadioButton(getActivity()); // dynamically creating RadioButton and adding to RadioGroup.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(6, 6, 6, 6);
                radioButton.setLayoutParams(params);
                radioButton.setText(categoryList.getData().get(i).getCategoryName());
                // The tag holds the category ID that the click handler later parses back as an
                // int, so it must be numeric text.
                radioButton.setTag(categoryList.getData().get(i).getID());
                radioButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.radiobuttonstate));
                // Removing the radio circle leaves the text and the downloaded image, which is
                // placed above the text once loaded.
                radioButton.setButtonDrawable(null);
                // Loads the image named by the category from the server's CategoryImage path,
                // cropped to a circle, with the app logo shown until it arrives.
                Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrl + "/CategoryImage/" + categoryList.getData().get(i).getCategoryImage().trim())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.placeholderOf(R.drawable.logo))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The cast expects Glide to hand back a BitmapDrawable; the bitmap
                                // is then scaled to 70 by 70 pixels so every category icon has the
                                // same size.
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, 70, 70, true);
                                Drawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapResized);
                                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawable, null, null);
                            }
                        });

                category.addView(radioButton);
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatID = Integer.parseInt("" + radioButton.getTag());
                        hitApi(getActivity());
                    }
                });
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatID = Integer.parseInt("" + radioButton.getTag());
                        // Clearing the list and setting index to 0 make the next response start a
                        // fresh list and keep the bottom check (size equal to index plus
                        // fetchnext) aligned with the new category's pages.
                        QuestionFullList.clear();
                        index = 0;
                        hitApi(getActivity());
                    }
                });
            }
        }
    }

}
