/*
 * Shows the user's reward points, an auto-advancing banner pager with dot indicators, and a set of
 * cards that each open a way to earn or spend points. onCreateView inflates the layout, sets
 * "Ishome" to false in the "Login" preferences, adjusts the host activity's title bar, routes
 * every card to the one onClick dispatcher, passes the points view to a UtilMethods lookup, and
 * then builds the banner. The points TextView is static, so the static update method can write a
 * total into it without an instance. onClick later parses that same text to gate redemption and
 * stores it under "earnedPoints" for the redemption screens. The banner's repeating runnable lives
 * on the handler field and is cleared in onDestroyView.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralsabex.Activity.Rate;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.Adapter.CustomPagerAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.UtilMethods;

public class RewardFragment extends Fragment implements View.OnClickListener {
    TextView redeem;
    SharedPreferences.Editor editor;
    CardView install, cd_like, cd_share, cd_share2, cd_quiz, cd_post, cd_rate, cd_reward, earnmore, experts, cd_upvote, cd_history;
     Handler handler;
    public static ImageView level1, level2, level3;
    /**
     * Static, so it holds whichever view the latest onCreateView found. Both update and onClick
     * read or write this one field.
     */
    private static  TextView points;

    View view ;
    ViewPager mViewPager;
    CustomPagerAdapter mCustomPagerAdapter;
    Integer mDotsCount;
    /**
     * One dot per banner page, indexed by page position, so onPageScrolled can recolor them by
     * index.
     */
    TextView[] mDotsText;
    LinearLayout dotsLayout;
    CountDownTimer mCountDownTimer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
view=inflater.inflate(R.layout.fragment_reward, container, false);
        // The editor is kept in a field because onClick reuses it to store "earnedPoints".
        editor = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Ishome", false).apply();
        Toolbar  toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView iv_experts = getActivity().findViewById(R.id.iv_experts);
        iv_experts.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");
        points = view.findViewById(R.id.points);
        mViewPager = view.findViewById(R.id.pager);

        dotsLayout=view.findViewById(R.id.image_count);

        redeem = view.findViewById(R.id.redeem);
        cd_quiz = view.findViewById(R.id.cd_quiz);

        cd_share = view.findViewById(R.id.cd_share);
        cd_share2 = view.findViewById(R.id.cd_share2);
        cd_reward = view.findViewById(R.id.cd_reward);
        cd_post = view.findViewById(R.id.cd_post);
        cd_like = view.findViewById(R.id.cd_like);
        cd_upvote = view.findViewById(R.id.cd_upvote);
        cd_rate = view.findViewById(R.id.cd_rate);
        cd_history = view.findViewById(R.id.cd_history);
        cd_quiz.setOnClickListener(this);
        cd_share.setOnClickListener(this);
        cd_share2.setOnClickListener(this);
        cd_reward.setOnClickListener(this);
        cd_post.setOnClickListener(this);
        cd_like.setOnClickListener(this);
        cd_upvote.setOnClickListener(this);
        cd_rate.setOnClickListener(this);
        cd_history.setOnClickListener(this);

        redeem.setOnClickListener(this);
// Gets the null argument and the points view. Until the total arrives, the text is whatever the
// layout defines, and onClick parses that text.
UtilMethods.INSTANCE.select_User_Reward_By_UserID(getActivity(),null,points);
        getBanner();

return view;    }
    /**
     * Writes the total into the shared static points view, showing "0" when total is null. It
     * works only after onCreateView has assigned points.
     */
    public static void update(Activity activity, String total)
    {  if(total!=null) { points.setText(total);}
    else{ points.setText("0");}

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Ends the banner's auto-advance with the view; a new view starts its own.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    private void getBanner() {
        // These three keys go to CustomPagerAdapter. The number of pages and dots comes from the
        // adapter's getCount, not from this array directly.
        String[] bn = new String[]{ "rewardsection", "reward_banner","shirt_banner"};

        mCustomPagerAdapter = new CustomPagerAdapter(bn, getActivity(), getFragmentManager());
        mViewPager.setAdapter(mCustomPagerAdapter);

        // The dot array is sized from the adapter, so the dots stay in step with the pages even if
        // the adapter's count changes.
        mDotsCount = mViewPager.getAdapter().getCount();
        mDotsText = new TextView[mDotsCount];
        int i = 0;
        while (i < mDotsCount) {

            mDotsText[i] = new TextView(getActivity());
            mDotsText[i].setText(".");
            mDotsText[i].setTextSize(40);
            mDotsText[i].setTypeface(null, Typeface.BOLD);
            mDotsText[i].setTextColor(getResources().getColor(R.color.cardview_shadow_start_color));

            dotsLayout.addView(mDotsText[i]);
            i++;
        }

        // Returning false leaves every touch to the pager's own handling, so manual swiping still
        // works alongside the timed advance.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Every dot is first reset to the neutral color, then the dot at position is set
                // to black. During a drag, position is the page at the left edge of the view. So
                // when swiping from page 0 to page 1, dot 0 stays dark until page 1 is fully in
                // place.
                int i = 0;
                while (i < mDotsCount){
                    mDotsText[i].setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_dark_focused));
                    i++ ;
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

        // Starts the timed advance once the adapter and dots are ready, so the first tick already
        // has a page count to wrap against.
        postDelayedScrollNext();

    }



    // Advances the banner every 5 seconds, wrapping back to the first page.
    private void postDelayedScrollNext() {
        // The runnable reposts itself on every run until onDestroyView removes it. With 3 pages it
        // shows 0, 1, 2, 0 and so on, one step per 5000 ms.
        handler = new Handler();
        // Each run makes a new Handler and stores it in the field. The field therefore always
        // holds the handler with the pending runnable, which is the one onDestroyView clears.
        handler.postDelayed(new Runnable() {
            public void run() {
                // The last index is count minus 1. With 3 pages, the tick at item 2 jumps back to
                // 0, and any other item moves forward by one.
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

    @Override
    public void onClick(View v) {
        // The redeem text and the reward card share one path. It opens the payment dialog, then
        // saves the total.
        if(v==redeem || v==cd_reward) {
            // The points text is parsed as an int and must be at least 2000. For example, "2500"
            // opens the dialog and "1500" shows the error. Text that is not a whole number throws
            // NumberFormatException.
            if (Integer.parseInt(points.getText().toString()) >= 2000) {
                // The payment_method dialog holds one row per payout option. Each row checks the
                // same 2000 limit again, then replaces fragment_container and dismisses the
                // dialog.
                View paymentView = getLayoutInflater().inflate(R.layout.payment_method, null);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                TextView shopping = paymentView.findViewById(R.id.shopping);
                LinearLayout paytm = paymentView.findViewById(R.id.paytm);
                ImageView newoffer= paymentView.findViewById(R.id.newoffer);
                // Touching the offer image inflates a second dialog from offer_new on top of the
                // payment dialog. Returning false lets the touch continue to the image.
                newoffer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        View mView = getLayoutInflater().inflate(R.layout.offer_new, null);
                        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();


                        alertDialog.setView(mView);
                        alertDialog.show();
                        return false;
                    }
                });
                LinearLayout upi = paymentView.findViewById(R.id.upi);
                LinearLayout bank = paymentView.findViewById(R.id.bank);
                TextView cancel = paymentView.findViewById(R.id.cancel);
                // The transaction is added to the back stack under "ssd", so pressing back returns
                // to this reward screen.
                bank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(points.getText().toString()) >= 2000) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Bank()).addToBackStack("ssd").commit();
                            alertDialog.dismiss();

                        } else {
                            UtilMethods.INSTANCE.Error(getActivity(), "You must have more than or equal to 10,000 points to redeem");
                        }
                    }
                });
                // This row and the UPI row below both open the same PaytmUpi fragment.
                paytm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(points.getText().toString()) >= 2000) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new PaytmUpi()).addToBackStack("ssd").commit();
                            alertDialog.dismiss();

                        } else {
                            UtilMethods.INSTANCE.Error(getActivity(), "You must have more than or equal to 10,000 points to redeem");
                        }
                    }
                });
                upi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(points.getText().toString()) >= 2000) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new PaytmUpi()).addToBackStack("ssd").commit();
                            alertDialog.dismiss();

                        } else {
                            UtilMethods.INSTANCE.Error(getActivity(), "You must have more than or equal to 10,000 points to redeem");
                        }
                    }
                });
                // ShoppingUpi shows the total saved under "earnedPoints", which is written below
                // before this row can be tapped.
                shopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(points.getText().toString()) >= 2000) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShoppingUpi()).addToBackStack("ssd").commit();
                            alertDialog.dismiss();

                        } else {
                            UtilMethods.INSTANCE.Error(getActivity(), "You must have more than or equal to 2000 points to redeem");
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.setView(paymentView);
                alertDialog.show();
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), "You must have more than or equal to 10,000 points to redeem");
            }
            // This runs on both branches and right after the dialog is shown, so "earnedPoints"
            // already holds the current text before the user can pick an option.
            editor.putString("earnedPoints", points.getText().toString()).apply();
        }else  if(v==cd_quiz) {
            startActivity(new Intent(getActivity(), ViewQuiz.class));
        }
        else  if(v==cd_post) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommunityFragment()).addToBackStack("ssd").commit();
        }
        else  if(v==cd_like) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommunityFragment()).addToBackStack("ssd").commit();
        }
        else  if(v==cd_upvote) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommunityFragment()).addToBackStack("ssd").commit();
        }
        else if(v==cd_share || v==cd_share2) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShareFragment()).addToBackStack("ssd").commit();
        }
        else if(v==cd_rate) {
            startActivity(new Intent(getActivity(), Rate.class));
        }
        else if(v==cd_history) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewAllTransaction()).addToBackStack("ssd").commit();
        }
    }

}
