/*
 * Runs the app's main screen: a side drawer menu, a bottom navigation bar, a pop-up row of
 * shortcuts, and a fragment_container where screens are swapped in, plus a floating video player
 * that back can bring up. Most screens go through the support fragment manager. The video screens
 * (HomeFullFragment, CatDetailFragmentnews) go through the platform fragment manager into the same
 * container. A back-stack listener and onBackPressed keep the two managers in step by checking
 * which fragment's view is drawn last and by comparing against coveredPlatformEntries. The public
 * static fields (fragment, videoUrl, VedioID, title, desc, date, firstlaunch, drawer) hold state
 * that code outside the class can set; the floating player reads it on back. onCreate also starts
 * a forced-update check and a rate prompt, and reads the "Login" preferences.
 */
package com.ralsabex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.Activity.CscNewsLatter;
import com.ralsabex.Activity.ExpertAll;
import com.ralsabex.Activity.ExpertPosr;
import com.ralsabex.Activity.MyProfile;
import com.ralsabex.Activity.Rate;
import com.ralsabex.Activity.SignIn;
import com.ralsabex.Activity.ViewAward;
import com.ralsabex.Activity.ViewPress;
import com.ralsabex.Activity.ViewWeb;
import com.ralsabex.Activity.ViewWebcsc;
import com.ralsabex.Activity.ViewWebnews;
import com.ralsabex.Activity.ViewWebnewsletter;
import com.ralsabex.Activity.ViewWebprivacy;
import com.ralsabex.Activity.ViewWebtermsandcondition;
import com.ralsabex.Chat.ChatRoomfr;
import com.ralsabex.Fragment.ArticleFullView;
import com.ralsabex.Fragment.ArticleWeb;
import com.ralsabex.Fragment.CatDetailFragmentnews;
import com.ralsabex.Fragment.CommunityFragment;
import com.ralsabex.Fragment.HomeFragment;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.Fragment.LkedByMe;
import com.ralsabex.Fragment.My_AllQuestion;
import com.ralsabex.Fragment.Notificationfr;
import com.ralsabex.Fragment.RequestVideoOnDemand;
import com.ralsabex.Fragment.RewardFragment;
import com.ralsabex.Fragment.SecondFragment;
import com.ralsabex.Fragment.ShareFragment;
import com.ralsabex.Fragment.Shop;
import com.ralsabex.Fragment.TestimonialFragment;
import com.ralsabex.Fragment.VideoFragment;
import com.ralsabex.NewApp.Dashbord.ui.HomeFragmentDigiApp;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.ForceUpdateChecker;
import com.ralsabex.Utils.RateThisApp;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Takes drawer menu picks through onNavigationItemSelected and the update check's result through
 * onUpdateNeeded; the bottom bar uses the separate navlistner field.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * One minute in milliseconds; the rate prompt's cancel callback raises it to 1000*60*60*48 =
     * 172,800,000 (48 hours, which still fits in an int) and stores it under "curt".
     */
    private static long curt = 1000 * 60;
    CountDownTimer mCountDownTimer;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static so the static openDrawer can reach it; it holds the drawer found by the most recent
     * onCreate.
     */
    public static DrawerLayout drawer;

    boolean isCompleted = false;
    RewardedVideoAd mRewardedVideoAd;
    RelativeLayout rv_vedio;
    YouTubePlayerView youtube_player_view;
    TextView cancel;
    public static String videoUrl = "", VedioID = "";
    public static String title = "", desc = "", date = "";
    LinearLayout ll_button;
    LinearLayout tv_quiz, tv_shop, tv_article;
    CircleImageView quick_search;
    /**
     * When nonzero, back shows the floating player; onCreate and the player's cancel button set it
     * back to 0.
     */
    public static int fragment;
    /**
     * When 1 at onCreate, the shortcut row is shown once and the flag is reset to 0, so a later
     * onCreate hides the row.
     */
    public static int firstlaunch;
    CustomLoader customLoader;
    ImageView livechat;
    ImageView iv_experts;
    /** Size of the platform back stack when a support screen last closed a video screen; back pops no entry below it. */
    int coveredPlatformEntries;

    /**
     * The floating player is released here only; back and its close button pause it. Any
     * exception is only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            youtube_player_view.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a colon-separated hex fingerprint, turns each pair into one byte, and logs the Base64
     * form; "AB:01" gives bytes 0xAB and 0x01 and logs "qwE=". A pair that is not hex, or an empty
     * input (decode of "0x"), throws NumberFormatException, and values above 0xFF wrap through
     * byteValue.
     */
    public void hashFromSHA1(String sha1) {
        String[] arr = sha1.split(":");
        byte[] byteArr = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            byteArr[i] = Integer.decode("0x" + arr[i]).byteValue();
        }
        Log.e("hash : ", Base64.encodeToString(byteArr, Base64.NO_WRAP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Every preference in this class lives in the private "Login" file: FirebaseUID,
        // rateclicled, curt, Ishome, loginDetail and isEpert; the editor is kept for the callbacks
        // that write later.
        pref = getSharedPreferences("Login", MODE_PRIVATE);
        editor = pref.edit();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Reset so a fresh instance does not show the floating player on back until fragment is
        // set again.
        fragment = 0;
        // Results arrive at onUpdateNeeded, which shows the update dialog only for a non-empty
        // address.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        livechat = findViewById(R.id.livechat);
        iv_experts = findViewById(R.id.iv_experts);
        livechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ChatRoomfr.class);
                // The room id joins the fixed sender id and the stored FirebaseUID with an
                // underscore; when no UID is stored the id ends in "_".
                intent.putExtra("Room", "By2QC3628GOz5qjte6QegfmZHzj1_" + pref.getString("FirebaseUID", ""));
                intent.putExtra("Name", "Acme Support Team");
                intent.putExtra("ProfilePic", "96.jpg");
                intent.putExtra("SenderID", "By2QC3628GOz5qjte6QegfmZHzj1");
                intent.putExtra("UserType", "Acme Team");
                intent.putExtra("ChatRoomAdmin", "Sender");
                intent.putExtra("fragment", "2");
                startActivity(intent);
            }
        });
        iv_experts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ExpertAll.class);
                startActivity(intent);
            }
        });


        RateThisApp.init(new RateThisApp.Config(3, 1));
        RateThisApp.onCreate(this);
        // The three callbacks record the user's answer: yes stores rateclicled, no only shows a
        // toast, and cancel stores a longer delay.
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                editor.putBoolean("rateclicled", true).apply();

            }

            @Override
            public void onNoClicked() {
                Toast.makeText(MainActivity.this, "No event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelClicked() {
                // Written to the static field as well as the preferences, so the new value also
                // lasts for the rest of the process.
                curt = 1000 * 60 * 60 * 48;
                editor.putLong("curt", curt).apply();
            }
        });

        BottomNavigationView b_navigation = findViewById(R.id.bottom_navigation);
        b_navigation.setOnNavigationItemSelectedListener(navlistner);
        // Show the small label and hide the large label of the question item in the bottom navigation
        TextView large = b_navigation.findViewById(R.id.nav_question).findViewById(R.id.largeLabel);
        TextView small = b_navigation.findViewById(R.id.nav_question).findViewById(R.id.smallLabel);
        small.setVisibility(View.VISIBLE);
        large.setVisibility(View.GONE);

        // Views for the shortcut row and the floating player are found before the listeners and
        // onBackPressed use them.
        quick_search = findViewById(R.id.quick_search);
        rv_vedio = findViewById(R.id.rv_vedio);
        youtube_player_view = findViewById(R.id.youtube_player_view);
        cancel = findViewById(R.id.cancel);

        tv_quiz = findViewById(R.id.tv_quiz);
        tv_shop = findViewById(R.id.tv_shop);
        ll_button = findViewById(R.id.ll_button);
        // Tapping the row's own area hides it.
        ll_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button.setVisibility(View.GONE);
            }
        });

        // The row starts hidden unless another screen set firstlaunch to 1 before this activity
        // was created.
        if (firstlaunch == 1) {
            ll_button.setVisibility(View.VISIBLE);
            firstlaunch = 0;
        } else {
            ll_button.setVisibility(View.GONE);
        }

        // The search button flips the shortcut row between shown and hidden.
        quick_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_button.getVisibility() == View.VISIBLE) {
                    ll_button.setVisibility(View.GONE);
                } else {
                    ll_button.setVisibility(View.VISIBLE);

                }

            }
        });
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();

                // Shop gets an empty argument bundle and goes on the support back stack, so back
                // returns to the screen it replaced.
                Shop shop = new Shop();
                shop.setArguments(bundle);

                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, shop).addToBackStack("article").commit();

                // After opening the screen, the row's visibility is flipped the same way the
                // search button flips it.
                if (ll_button.getVisibility() == View.VISIBLE) {
                    ll_button.setVisibility(View.GONE);
                } else {
                    ll_button.setVisibility(View.VISIBLE);

                }
            }
        });
        tv_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward screen goes on the support back stack under the name "HomeFragment".
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new RewardFragment()).addToBackStack("HomeFragment").commit();
                if (ll_button.getVisibility() == View.VISIBLE) {
                    ll_button.setVisibility(View.GONE);
                } else {
                    ll_button.setVisibility(View.VISIBLE);

                }
            }
        });

        // Committed before the intent-driven fragments below. Those replace it, and back then
        // returns to the community screen. Kept off the back stack, so back on it leaves the app.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommunityFragment()).commit();
        // A support screen drawn over a video screen (platform fragment manager) closes that video
        // screen, so the platform entries under it are never popped back over later screens.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Looks for a platform-manager fragment still in the container. If its view is no
                // longer the last child, a support transaction has drawn over it. For example, a
                // video opened from the intent leaves one platform entry; opening Shop fires this
                // listener, removes the video fragment and sets coveredPlatformEntries to 1, so a
                // later back press does not pop that entry. Only support transactions that change
                // the back stack fire this listener.
                android.app.Fragment shown = getFragmentManager().findFragmentById(R.id.fragment_container);
                if (shown != null && shown.getView() != null && !drawnLast(shown.getView())) {
                    getFragmentManager().beginTransaction().remove(shown).commit();
                    coveredPlatformEntries = getFragmentManager().getBackStackEntryCount();
                }
            }
        });
        setSupportActionBar(toolbar);
        // No up arrow is shown, since the drawer toggle below supplies the navigation icon, and
        // the logo is set as the bar icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.logosm));
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        final TextView Profile = headerView.findViewById(R.id.Profile);
        ImageView notification = headerView.findViewById(R.id.notification);
        ImageView edit = headerView.findViewById(R.id.edit);
        navigationView.getMenu().findItem(R.id.nav_expert);

        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notification screen replaces the current one without a back-stack entry, and
                // the drawer is closed.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Notificationfr()).commit();
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);


            }
        });
        // Both extras are checked on their own, so an intent with both an article id and a video
        // id opens the article and then draws the video on top.
        if (getIntent() != null) {
            try {
                if (getIntent().getStringExtra("ArtileID") != null) {
                    Fragment fragment = new ArticleFullView();
                    Bundle bundle = new Bundle();
                    bundle.putString("ArtileID", getIntent().getStringExtra("ArtileID"));
                    fragment.setArguments(bundle);
                    // On the support back stack above the community screen, so back returns to the
                    // community screen.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("article").commit();

                }
                if (getIntent().getStringExtra("VedioID") != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("VedioID", getIntent().getStringExtra("VedioID"));
                    final HomeFullFragment fragment = new HomeFullFragment();
                    fragment.setArguments(bundle);
                    // HomeFullFragment goes through the platform fragment manager, not the support
                    // one used elsewhere. Its back-stack entry is kept in that manager. Posted so
                    // that it is drawn over the community screen once that is in place.
                    findViewById(R.id.fragment_container).post(new Runnable() {
                        @Override
                        public void run() {
                            // Named "article" in the platform manager's back stack; onBackPressed
                            // pops it while it is drawn last.
                            getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("article").commit();
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Links the toolbar's menu icon to the drawer; syncState sets the icon to match whether
        // the drawer is open, and the icon is tinted with the primary color.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        int color = getResources().getColor(R.color.colorPrimary);

        toggle.getDrawerArrowDrawable().setColor(color);
        // Drawer menu picks go to onNavigationItemSelected, which closes the drawer after each
        // one.
        navigationView.setNavigationItemSelectedListener(this);
        // The header's edit icon opens the profile screen as a separate activity.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyProfile.class));

            }
        });


    }


    /** Stops the hidden floating player's video; the player is kept for the next one and released at destroy. */
    private void pauseFloatingPlayer() {
        // getYouTubePlayerWhenReady runs the callback once the player is ready, so a pause asked
        // for early still reaches the player.
        youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                youTubePlayer.pause();
            }
        });
    }

    /** Whether the view is the one drawn last in fragment_container. */
    private boolean drawnLast(View view) {
        // Children are drawn in index order, so the last index is the one on top. A view not in
        // the container returns -1, which matches only when the container has no children.
        ViewGroup container = findViewById(R.id.fragment_container);
        return container.indexOfChild(view) == container.getChildCount() - 1;
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer and does nothing else.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With Ishome set, back only offers the exit dialog; otherwise it sets up the floating
            // player and then navigates.
            if (!pref.getBoolean("Ishome", false)) {

                if (fragment != 0) {
                    // The player is shown and the current videoUrl's id is loaded from 0 seconds
                    // and played each time back runs while fragment is nonzero.
                    rv_vedio.setVisibility(View.VISIBLE);
                    youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                        @Override
                        public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                            youTubePlayer.loadVideo(videoUrl.replace("https://www.youtube.com/embed/", "").replace("\"", ""), 0f);
                            youTubePlayer.play();
                        }
                    });
                    // Cancel hides and pauses the player and clears fragment, so the next back
                    // press leaves the player hidden.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rv_vedio.setVisibility(View.GONE);
                            pauseFloatingPlayer();
                            fragment = 0;
                        }
                    });
                    // Tapping the player opens the full video screen in the platform manager with
                    // the shared title, id, description and date, under its own back-stack entry.
                    rv_vedio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Url", videoUrl);
                            bundle.putString("Title", title);
                            bundle.putString("VedioID", VedioID);
                            bundle.putString("Desc", desc);
                            bundle.putString("Date", date);

                            HomeFullFragment vediofull = new HomeFullFragment();
                            vediofull.setArguments(bundle);
                            getFragmentManager().beginTransaction().replace(R.id.fragment_container, vediofull).addToBackStack("dfsdf").commit();
                        }
                    });
                } else {
                    // With no video pending, the player is hidden and paused rather than released,
                    // so it can be reused.
                    rv_vedio.setVisibility(View.GONE);
                    pauseFloatingPlayer();
                }


                // Runs after the floating-player setup in both branches, so showing the player
                // never takes the place of normal back navigation. Back leaves the screen that the
                // last step opened: when the one drawn last is a platform fragment manager's screen
                // (the video screens), that manager's back stack is popped, and the screen is
                // removed if it was opened without an entry (a category's video). Entries left
                // from a video screen that a support screen closed are not popped.
                android.app.Fragment shown = getFragmentManager().findFragmentById(R.id.fragment_container);
                if (shown != null && shown.getView() != null && drawnLast(shown.getView())) {
                    // Example: with two platform entries and coveredPlatformEntries 1, one entry
                    // is popped, which reverses the video's replace so shown is no longer added. A
                    // category video opened without an entry leaves count 0 and covered 0, so
                    // nothing is popped and the remove below takes it away.
                    if (getFragmentManager().getBackStackEntryCount() > coveredPlatformEntries) getFragmentManager().popBackStackImmediate();
                    if (shown.isAdded()) getFragmentManager().beginTransaction().remove(shown).commit();
                } else {
                    // The support manager pops its own back stack, or the activity finishes when
                    // that stack is empty.
                    super.onBackPressed();
                }
            } else {
                // The dialog can be dismissed by touching outside it or by Cancel; only "yes"
                // finishes the activity.
                new AlertDialog.Builder(this)
                        .setTitle("Want to exit ?")

                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .show();
            }
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Checked on its own before the else-if chain; no later branch matches this id, so only
        // the home screen opens before the drawer closes.
        if (id == R.id.nav_home) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).addToBackStack("HomeFragment").commit();
        }

        if (id == R.id.nav_expert) {

            // Opens as a separate activity, so the fragment container keeps its current screen.
            startActivity(new Intent(MainActivity.this, ExpertPosr.class));
        } else if (id == R.id.nav_youtube) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new VideoFragment()).addToBackStack("VideoFragment").commit();

        } else if (id == R.id.nav_my_Question) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new My_AllQuestion()).addToBackStack("My_AllQuestion").commit();
        } else if (id == R.id.nav_premium) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new SecondFragment()).addToBackStack("SecondFragment").commit();
        } else if (id == R.id.nav_article) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new ArticleWeb()).addToBackStack("Article").commit();
        } else if (id == R.id.nav_share) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShareFragment()).addToBackStack("ShareFragment").commit();

        } else if (id == R.id.nav_doctor) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewWebcsc()).addToBackStack("ViewWebcsc").commit();
        } else if (id == R.id.nav_privacy) {

            // Privacy, terms and Shop reuse the entry name "ViewWebcsc"; the name only labels the
            // back-stack entry.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewWebprivacy()).addToBackStack("ViewWebcsc").commit();
        }else if (id == R.id.nav_term_of_service) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewWebtermsandcondition()).addToBackStack("ViewWebcsc").commit();
        } else if (id == R.id.nav_about_bada_business) {


            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewWeb()).addToBackStack("ViewWeb").commit();
        } else if (id == R.id.nav_testimonials) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TestimonialFragment()).addToBackStack("TestimonialFragment").commit();
        } else if (id == R.id.nav_press) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewPress()).addToBackStack("ViewPress").commit();
        } else if (id == R.id.nav_award) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewAward()).addToBackStack("ViewAward").commit();
        } else if (id == R.id.nav_liked) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new LkedByMe()).addToBackStack("LkedByMe").commit();
        } else if (id == R.id.nav_request) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new RequestVideoOnDemand()).addToBackStack("RequestVideoOnDemand").commit();
        } else if (id == R.id.nav_news) {
            // CatID 0 asks the service for the videos of every category.
            Bundle bundle = new Bundle();
            bundle.putString("CatName", "" + menuItem.getTitle());
            bundle.putString("CatID", "0");
            CatDetailFragmentnews news = new CatDetailFragmentnews();
            news.setArguments(bundle);
            // Goes through the platform manager like the other video screens, so onBackPressed
            // pops its entry while it is drawn last.
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, news).addToBackStack("CatDetailFragmentnews").commit();
        } else if (id == R.id.nav_latest_news) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewWebnews()).addToBackStack("ViewWebnews").commit();
        } else if (id == R.id.nav_newsletter) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ViewWebnewsletter()).addToBackStack("ViewWebnewsletter").commit();
        } else if (id == R.id.nav_csc_news) {
            startActivity(new Intent(MainActivity.this, CscNewsLatter.class));
        } else if (id == R.id.navrateus) {
            startActivity(new Intent(MainActivity.this, Rate.class));

        } else if (id == R.id.digitalIndiaOnlineSeva) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new VideoFragment()).addToBackStack("VideoFragment").commit();


        } else if (id == R.id.navrateus) {
            startActivity(new Intent(MainActivity.this, Rate.class));
        } else if (id == R.id.shopee) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Shop()).addToBackStack("ViewWebcsc").commit();
        } else if (id == R.id.nav_privacy) {
            Toast.makeText(MainActivity.this, "Your Details Are Secured", Toast.LENGTH_LONG).show();

        } else if (id == R.id.nav_logout) {

            // Logging out empties the stored login details and expert flag, signs out of Facebook,
            // and finishes this activity so back cannot return to it.
            editor.putString("loginDetail", "").apply();
            editor.putString("isEpert", "").apply();
            LoginManager.getInstance().logOut();
            startActivity(new Intent(MainActivity.this, SignIn.class));
            finish();

        } else if (id == R.id.nav_feedback) {
            // Builds an email with a fixed address, subject and text, and always shows the app
            // chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Acme App");
            intent.putExtra(Intent.EXTRA_TEXT, "Mind Blowing App...");
            startActivity(Intent.createChooser(intent, "Send mail using..."));
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        // Returning true marks the picked item as selected in the drawer.
        return true;
    }

    /**
     * Maps the bottom bar's four ids to community, articles, shop and the dashboard home; each
     * pick replaces the container and adds a support back-stack entry named "ghv".
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navlistner =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                    Fragment selectedFragement = null;
                    switch (menuItem.getItemId()) {
                        case R.id.nav_community:
                            selectedFragement = new CommunityFragment();
                            break;
                        case R.id.nav_premium:
                            selectedFragement = new ArticleWeb();
                            break;
                        case R.id.nav_shop:
                            selectedFragement = new Shop();
                            break;
                        case R.id.nav_question:
                            selectedFragement = new HomeFragmentDigiApp();
                            break;
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragement).addToBackStack("ghv").commit();
                    return true;
                }
            };

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        Log.e("updateUrl", "" + updateUrl);
        if (!updateUrl.equals("")) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("New version available").setCancelable(false)
                    .setMessage("Please, update our app to new version to continue for better experiance.")
                    .setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    redirectStore(updateUrl);

                                }
                            }).create();
            dialog.show();
        }
    }

    private void redirectStore(String updateUrl) {
        // NEW_TASK starts the store page or browser in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Uses the drawer from the latest onCreate; calling it before any MainActivity has been
     * created throws NullPointerException because drawer is still null.
     */
    public static void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }


}
