/*
 * Shows the community post screen: a paged list of questions, a horizontal strip of experts, a
 * horizontal strip of articles from stored JSON, and an embedded web page. It also wires activity
 * toolbar controls to other screens. Most state is static, so the static methods setQuesAdapter
 * and update(Activity, String) can fill the views with only an Activity and a response string.
 * These methods need onCreateView to have run first, since it sets the static views, list and
 * adapter they touch. onCreateView resets paging, starts the post and expert requests and fills
 * the article strip, and each bottom-reached event requests the next page of 20.
 */
package com.ralsabex.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Activity.AddQuestion;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.ViewCSCDigitalsawa;
import com.ralsabex.Adapter.ArticleAdapter;
import com.ralsabex.Adapter.ComExpertAdapter;
import com.ralsabex.Adapter.OnBottomReachedListener;
import com.ralsabex.Adapter.PostDataAdapterFull;
import com.ralsabex.R;
import com.ralsabex.Utils.ArticleResponse;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.ExpertResponse;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;

public class ViewAllPOst extends Fragment implements View.OnClickListener {

    /**
     * Static, so a new instance of this fragment shares and overwrites the previous one's paging
     * state and views.
     */
    public static String reponse;
    /**
     * Offset of the next page of posts; fetchnext is the page size sent with it.
     */
    private static int index = 0;
    private static int CatID;
    private static int fetchnext = 20;
    ImageView expert;
    public static RecyclerView rv, Rv_question, rv_expert;
    public static ArrayList<LoginDATA> PostFullList;
    public static LoginTypeResponse PostList;
    public static PostDataAdapterFull postAdapter;
    public static SharedPreferences pref;
    LinearLayout edit;
    WebView webExpert;
    SharedPreferences.Editor editor;
    ImageView livechat, iv_csc;
    LinearLayout ll_option;
    TextView post;
    TextView allquestion, vcomm, mypost;
    TextView ques;


    /**
     * Requests the expert list when the network is up and shows the no-internet error otherwise.
     */
    private static void hitApiExpert(Activity mContext) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
            CustomLoader mCustomLoader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            UtilMethods.INSTANCE.select_all_expert_BY_ID_com(mContext, 0, mCustomLoader);
        } else {
            UtilMethods.INSTANCE.Error(mContext, mContext.getString(R.string.NoInternet));
        }
    }


    /**
     * Parses an expert response and shows its entries in rv_expert as a horizontal list; a new
     * adapter replaces any earlier one.
     */
    public static void update(Activity mContext, String response) {
        Gson gson = new Gson();
        ExpertResponse expertList = gson.fromJson(response, new TypeToken<ExpertResponse>() {
        }.getType());
        ComExpertAdapter adapter = new ComExpertAdapter(expertList.getData(), mContext);
        rv_expert.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_expert.setAdapter(adapter);
    }

    private static void hitApi(Activity mContext) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
            CustomLoader mCustomLoader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            // Sends the current offset and page size, for example offset 40 and size 20 on the
            // third page.
            UtilMethods.INSTANCE.select_expertpost2(mContext, index, fetchnext, mCustomLoader);
        } else {
            UtilMethods.INSTANCE.Error(mContext, mContext.getString(R.string.NoInternet));
        }
    }


    @SuppressLint("MissingInflatedId")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_all_post, container, false);
        // Restarts paging for every new view, because the static values outlive earlier instances.
        index = 0;
        fetchnext = 20;
        pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("Ishome", false).apply();
        Rv_question = view.findViewById(R.id.Rv_question);
        rv = view.findViewById(R.id.rv);
        rv_expert = view.findViewById(R.id.rv_expert);
        allquestion = view.findViewById(R.id.allquestion);
        // The anonymous listeners set further down replace this one, since a view keeps only its
        // last click listener.
        allquestion.setOnClickListener(this);

        // Toolbar controls owned by the activity; this screen shows some of them and onStop hides
        // them again.
        edit = getActivity().findViewById(R.id.edit);
        livechat = getActivity().findViewById(R.id.livechat);
        iv_csc = getActivity().findViewById(R.id.iv_csc);
        ll_option = getActivity().findViewById(R.id.ll_option);
        post = getActivity().findViewById(R.id.post);

        vcomm = view.findViewById(R.id.vcomm);
        mypost = view.findViewById(R.id.mypost);
        vcomm.setOnClickListener(this);
        mypost.setOnClickListener(this);


        ques = getActivity().findViewById(R.id.ques);
        edit.setVisibility(View.VISIBLE);
        iv_csc.setVisibility(View.VISIBLE);
        livechat.setVisibility(View.GONE);


        webExpert = view.findViewById(R.id.webExpert);
        webExpert.loadUrl("https://portal.example/");
        // Enable Javascript
        WebSettings webSettings = webExpert.getSettings();

        webExpert.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Force links and redirects to open in the WebView instead of in a browser
        webExpert.setWebViewClient(new WebViewClient());
        webExpert.setWebChromeClient(new WebChromeClient());


        // Toggles the option panel between shown and gone on each tap.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_option.getVisibility() == View.GONE) {
                    ll_option.setVisibility(View.VISIBLE);
                } else {
                    ll_option.setVisibility(View.GONE);
                }
            }
        });

        iv_csc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewCSCDigitalsawa()).addToBackStack("dfdfsd").commit();
            }
        });

        ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), AddQuestion.class);
                startActivity(i);

            }
        });

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored login JSON and looks at the first entry's expert flag. A value
                // of "true" in any letter case opens the expert posting screen; any other value,
                // or no value, opens Benefits.
                LoginTypeResponse LoginData = null;
                SharedPreferences pref = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String json = pref.getString("loginDetail", "");
                Type type = new TypeToken<LoginTypeResponse>() {
                }.getType();
                LoginData = gson.fromJson(json, type);
                if (LoginData.getData().get(0).getIsExpert() != null) {
                    if (LoginData.getData().get(0).getIsExpert().equalsIgnoreCase("true")) {
                        Intent i = new Intent(getActivity(), ExpertPosr.class);
                        startActivity(i);
                    } else {
                        getFragmentManager().beginTransaction().replace(R.id.fragment_container, new Benefits()).addToBackStack("Benefits").commit();
                    }
                } else {
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container, new Benefits()).addToBackStack("Benefits").commit();
                }
            }
        });

        vcomm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fresh instance of this screen, whose onCreateView resets the shared
                // static paging and list.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewAllPOst()).addToBackStack("dfdfsd").commit();

            }
        });

        mypost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, new My_AllPOst()).addToBackStack("My_AllPOst").commit();
            }
        });

        allquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommunityFragment()).addToBackStack("dfdfsd").commit();
            }
        });

        // A new list and adapter for each view; setQuesAdapter appends each page into this same
        // list.
        PostFullList = new ArrayList<>();
        postAdapter = new PostDataAdapterFull(getActivity(), PostFullList);
        Rv_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        Rv_question.setAdapter(postAdapter);
        postAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each bottom-reached event moves the offset one page on: 0, then 20, then 40.
                index = index + 20;
                hitApi(getActivity());
            }
        });
        // Starts the first page of posts and the expert list, then fills the article strip from
        // stored data.
        hitApi(getActivity());
        hitApiExpert(getActivity());
        update(getActivity(), getFragmentManager());

        return view;
    }


    /**
     * Receives clicks only until the listeners below replace it, so it does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // A lookup that found no view would throw here; the catch keeps onStop from failing.
        try {
            edit.setVisibility(View.GONE);
            iv_csc.setVisibility(View.GONE);
            livechat.setVisibility(View.GONE);
            ll_option.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the raw response and appends every parsed entry to PostFullList without removing
     * duplicates. The list is shown and refreshed when the accumulated list is non-empty and
     * hidden only when it is empty.
     */
    public static void setQuesAdapter(final Activity mContext, String response) throws ParseException {
        reponse = response;
        Gson gson = new Gson();
        PostList = gson.fromJson(response, new TypeToken<LoginTypeResponse>() {
        }.getType());
        // Appends this page to the accumulated list; PostFullList must already exist, as created
        // in onCreateView.
        for (int i = 0; i < PostList.getData().size(); i++) {
            PostFullList.add(PostList.getData().get(i));
        }
        if (PostFullList != null) {
            if (PostFullList.size() > 0) {
                Rv_question.setVisibility(View.VISIBLE);
                postAdapter.notifyDataSetChanged();
            } else {
                Rv_question.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the horizontal article strip from the stored "Article" JSON. The fragment manager is
     * handed to the adapter so it can open fragments. If the stored value is missing or does not
     * parse into a list, the exception is caught and the strip is left unchanged.
     */
    public static void update(final Activity mContext, FragmentManager fragmentManager) {
        Gson gson = new Gson();
        try {
            ArticleResponse articleList = gson.fromJson(pref.getString("Article", ""), new TypeToken<ArticleResponse>() {
            }.getType());
            ArticleAdapter adapter = new ArticleAdapter(articleList.getData(), mContext, fragmentManager);
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
