/*
 * Shows the user's reward redemption history as a list fetched 20 rows at a time. onCreateView
 * shares one list object with TrsnDataAdapterFull, resets index to 0 and requests the first page
 * through hitApi, which calls UtilMethods.select_reward_redeem_history_by_user_id with index and
 * fetchnext. Responses are appended through the static setQuesAdapter, and reaching the list's
 * bottom after a full page requests the next one.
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
import com.ralsabex.Adapter.TrsnDataAdapterFull;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.text.ParseException;
import java.util.ArrayList;

public class ViewAllTransaction extends Fragment implements View.OnClickListener {
    public static RecyclerView Rv_question;
    public static TrsnDataAdapterFull transactionAdapter;
    /**
     * Page size for each request; the bottom listener sets it to 20 again before each further
     * page.
     */
    private static int fetchnext = 20;
    /** Offset of the last page requested; onCreateView starts it again at 0. */
    private static int index = 0;
    private static int CatID = 0;
    public static LoginTypeResponse TransactionList;
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;
    public static String reponse;
    public static ArrayList<LoginDATA> TransactionFullList;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_all, container, false);
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        Rv_question = view.findViewById(R.id.Rv_question);


        // Same list object the adapter draws from; setQuesAdapter appends to it.
        TransactionFullList = new ArrayList<>();


        transactionAdapter = new TrsnDataAdapterFull(getActivity(), TransactionFullList);
        Rv_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        Rv_question.setAdapter(transactionAdapter);
        transactionAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                Log.e("onBottomReached", String.valueOf(position));
                // Offsets run 0, 20, 40. The next page is asked for only when the last one came
                // back full.
                if (TransactionFullList.size() >= index + 20) {
                    // With index 0 and 20 rows held, index becomes 20 and rows from offset 20 are
                    // asked for; a first page of 12 rows fails the check and stops further
                    // requests.
                    index = index + 20;
                    fetchnext = 20;
                    hitApi(getActivity());
                }
            }
        });

        // index is static and keeps its value from an earlier view, so it is reset before the
        // first request.
        index = 0;
        hitApi(getActivity());


        return view;
    }

    private static void hitApi(Activity activity) {
        // Without a network it shows the NoInternet message and sends no request.
        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
            CustomLoader mloader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
            UtilMethods.INSTANCE.select_reward_redeem_history_by_user_id(activity, index, fetchnext, mloader);
        } else {
            UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.NoInternet));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Parses a response page and appends its rows to TransactionFullList; an empty or "null"
     * response parses to null, and getData() then throws.
     */
    public static void setQuesAdapter(Activity activity, String API_Response) throws ParseException {
        reponse = API_Response;
        TransactionList = new Gson().fromJson(reponse, new TypeToken<LoginTypeResponse>() {
        }.getType());
        for (int i = 0; i < TransactionList.getData().size(); i++) {
            TransactionFullList.add(TransactionList.getData().get(i));
        }

        if (TransactionFullList != null) {
            if (TransactionFullList.size() > 0) {
                Rv_question.setVisibility(View.VISIBLE);
                transactionAdapter.notifyDataSetChanged();
            } else {
                // The message appears only when nothing is held, which means the first page came
                // back empty; an empty later page keeps the earlier rows on screen.
                UtilMethods.INSTANCE.Error(activity, "No record Found");
                Rv_question.setVisibility(View.GONE);
            }
        }
    }
}
