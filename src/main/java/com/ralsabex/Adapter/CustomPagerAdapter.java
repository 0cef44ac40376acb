/*
 * Feeds a ViewPager with one image page for each name in the given array. It loads the matching
 * drawable with Glide and sets a tap action chosen by the name. instantiateItem inflates the page,
 * adds it to the container and returns it as the page key. isViewFromObject compares against that
 * key, and destroyItem removes it. The tap actions replace fragment_container through the given
 * FragmentManager, start ViewQuiz, or open MainActivity's drawer.
 */
package com.ralsabex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.Fragment.Benefits;
import com.ralsabex.Fragment.ShareFragment;
import com.ralsabex.MainActivity;
import com.ralsabex.R;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Holds one page per name, in array order.
     */
    private String[] ImageList;
    FragmentManager fragmentManager;
    public CustomPagerAdapter(String[] sampleImages, Context context, FragmentManager fragmentManager) {
        ImageList = sampleImages;
        mContext = context;
        this.fragmentManager = fragmentManager;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // For example, {"expert_bac", "reward_banner"} gives two pages.
        return ImageList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned is the page view itself, so an identity check is enough. The cast needs
        // the pager_item root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imgview = itemView.findViewById(R.id.imageView);
        // Image names are drawable resource names
        Glide.with(mContext).load(mContext.getResources().getIdentifier(ImageList[position], "drawable", mContext.getPackageName())).into(imgview);
        // The pager does not add the page itself, so it has to be added to the container here.
        container.addView(itemView);
        // The checks are exact, case-sensitive matches. A name that matches none of them gets no
        // tap action.
        if(ImageList[position].equals("expert_bac")){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Because of the back-stack entry, Back returns to the screen with the pager.
                    fragmentManager.beginTransaction().replace(R.id.fragment_container,new Benefits()).addToBackStack("dfdfsd").commit();
                }
            });
        }
        if(ImageList[position].equals("shirt_banner")){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragmentManager.beginTransaction().replace(R.id.fragment_container,new ShareFragment()).addToBackStack("dfdfsd").commit();
                }
            });
        }
        if(ImageList[position].equals("community_banner")){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This starts ViewQuiz with the pager's context. The "reward_banner" page
                    // below does the same.
                    mContext.startActivity(new Intent(mContext, ViewQuiz.class));
                }
            });
        }
        if(ImageList[position].equals("rewardsection")){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This calls MainActivity's static method, so it does not go through this
                    // adapter's context.
                    MainActivity.openDrawer();
                }
            });
        }
        if(ImageList[position].equals("reward_banner")){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ViewQuiz.class));
                }
            });
        }
        if(ImageList[position].equals("videobanner")){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }


        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the view that instantiateItem added, with the same LinearLayout cast as
        // isViewFromObject.
        container.removeView((LinearLayout) object);
    }
}
