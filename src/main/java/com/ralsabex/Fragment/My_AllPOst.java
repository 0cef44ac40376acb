/*
 * Lists posts in pages of 20. onCreateView resets the offset, builds an empty list and adapter,
 * and requests the first page through select_expertpost2. Each time the adapter reports that the
 * bottom was reached, the offset grows by 20 and the next page is requested. Replies arrive
 * through the static setQuesAdapter, which appends the parsed items to the shared list and
 * refreshes the adapter. Because that state is static, replies always land in the list built by
 * the latest onCreateView.
 */
package com.ralsabex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.OnBottomReachedListener;
import com.ralsabex.Adapter.PostDataAdapterFull;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.text.ParseException;
import java.util.ArrayList;

public class My_AllPOst extends Fragment implements View.OnClickListener {

    public static RecyclerView Rv_question;
    public static LoginTypeResponse PostList;
    public static ArrayList<LoginDATA> PostFullList;
    public static PostDataAdapterFull postAdapter;
    public static SharedPreferences pref;
    /**
     * Paging state is static, so it is shared by every instance; onCreateView sets the offset
     * back to the first page. index is the offset and fetchnext is the page size.
     */
    private static int index=0;
    private static int fetchnext=20;
    private static int CatID=0;

    SharedPreferences.Editor editor;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.view_all_question, container, false);
        index=0;

        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome",false).apply();

        Rv_question = view.findViewById(R.id.Rv_question);
        // A fresh list on each view drops earlier pages, matching the offset reset above.
        PostFullList=new ArrayList<>();
        postAdapter = new PostDataAdapterFull(
                getActivity(),
                PostFullList
        );
        Rv_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        Rv_question.setAdapter(postAdapter);

        postAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                Log.e("onBottomReached",""+position);
                // The first page starts at offset 0; the first bottom hit moves it to 20 and the
                // next to 40, and each request asks for 20 items.
                index=index+20;
                fetchnext=20;
                hitApi(getActivity());
            }
        });

        hitApi(getActivity());

        return view;
    }

    /**
     * Shared by the first load and every bottom hit. Offline it shows the error and sends nothing,
     * but a bottom hit has already advanced index by then.
     */
    private static void hitApi(Activity activity) {

        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)){
            final CustomLoader customLoader =new CustomLoader(activity,
                    android.R.style.Theme_Translucent_NoTitleBar);
            UtilMethods.INSTANCE.select_expertpost2(
                    activity,
                    index,
                    fetchnext,
                    customLoader);
        }else {
            UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
        }


    }

    public static String reponse;

    /**
     * Items are appended, not replaced, so pages build up in the order the replies arrive. reponse
     * keeps only the last raw JSON.
     */
    public static void setQuesAdapter(Activity activity, String response) throws ParseException {

        reponse=response;

        PostList = new Gson().fromJson(response,new TypeToken<LoginTypeResponse>(){}.getType());

        for (int i=0; i<PostList.getData().size(); i++){
            PostFullList.add(PostList.getData().get(i));
        }

        if (PostFullList!=null){

            // If the list is still empty after a reply, the RecyclerView is hidden. Once any page
            // has added items, an empty later page keeps the list visible.
            if (PostFullList.size()>0){

                Rv_question.setVisibility(View.VISIBLE);
                postAdapter.notifyDataSetChanged();

            }else {

                Rv_question.setVisibility(View.GONE);

            }

        }


    }



    @Override
    public void onClick(View v) {

    }
}
