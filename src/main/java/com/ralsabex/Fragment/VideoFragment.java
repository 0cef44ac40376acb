/*
 * Shows one video screen: a vertical list of video categories read from the stored
 * "select_category" JSON, plus a banner pager with dot indicators that advances every 5000 ms.
 * onCreateView sets the shared app bar title, fills the list, looks up the pager and dot
 * container, then calls getBanner, which builds the dots and starts the self-reposting advance
 * loop in postDelayedScrollNext. onDestroyView clears that loop's pending step, and onResume
 * re-applies the title and hidden expert icon.
 */
package com.ralsabex.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.CustomPagerAdapter;
import com.ralsabex.Adapter.VideoAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginTypeResponse;

import java.lang.reflect.Type;

public class VideoFragment extends Fragment {

    View view;
    RecyclerView rv;
    ViewPager mViewPager;
    LinearLayout dotsLayout;
    CustomPagerAdapter mCustomPagerAdapter;

    /**
     * One dot TextView per banner page, indexed by page position, so a position from the pager
     * picks its dot directly.
     */
    Integer mDotsCount;
    TextView[] mDotsText;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * Replaced on every scheduled step, so it always holds the single pending advance that
     * onDestroyView clears.
     */
    Handler handler;

    /**
     * Needs mViewPager and dotsLayout already looked up. Builds one dot per adapter page and then
     * starts the auto-advance loop.
     */
    private void getBanner() {
        String type_array[] = {"videobanner"};

        // The page count is not fixed here; it comes from the adapter built for this one banner
        // type, and the dots follow it.
        mCustomPagerAdapter = new CustomPagerAdapter(type_array,getActivity(),getFragmentManager());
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
        // Returning false leaves the touch unconsumed, so the pager still handles swipes.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every dot is reset on each scroll callback and only the one at position is
                // blackened. Mid-swipe from page 1 to page 2, position is still 1, so dot 1 stays
                // black until the scroll reaches page 2.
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

    private void postDelayedScrollNext(){
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps from the last page to the first. With 3 pages the items go 0, 1, 2, 0, 1,
                // one step every 5000 ms.
                if(mViewPager.getCurrentItem()==mViewPager.getAdapter().getCount()-1){
                    mViewPager.setCurrentItem(0);
                    // Each run schedules the next one, so the loop only ends when the handler's
                    // callbacks are removed.
                    postDelayedScrollNext();
                }
                else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    postDelayedScrollNext();
                }
            }
        };

        handler = new Handler();
        handler.postDelayed(Update,5000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_vedio, container, false);
        LoginTypeResponse categoryList = null;

        AppBarLayout appbar = getActivity().findViewById(R.id.appbar);
        appbar.setVisibility(View.VISIBLE);

        rv = view.findViewById(R.id.rv);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        // Puts a recreated view back at the top rather than at a previous scroll offset.
        scrollView.requestFocus(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);

        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView expert = getActivity().findViewById(R.id.iv_experts);
        // These views belong to the activity and are shared with other screens, which is why
        // onResume sets them again.
        expert.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        Gson gson = new Gson();
        String json = pref.getString("select_category", "");
        Type type = new TypeToken<LoginTypeResponse>() {
        }.getType();
        categoryList = gson.fromJson(json, type);

        // A null categoryList or a failing adapter setup is caught here, so the banner below is
        // still built.
        try {
            VideoAdapter adapter = new VideoAdapter(categoryList.getData(), getActivity());
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both must be looked up before getBanner, which uses them right away.
        mViewPager =  view.findViewById(R.id.pager);
        dotsLayout =  view.findViewById(R.id.image_count);

        getBanner();

        return view;
    }

    // Ends the banner's auto-advance with the view; a new view starts its own.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView tv_app_title = getActivity().findViewById(R.id.tv_app_title);
        ImageView expert = getActivity().findViewById(R.id.iv_experts);
        expert.setVisibility(View.INVISIBLE);
        tv_app_title.setText("VLE SOCIETY");
    }
}
