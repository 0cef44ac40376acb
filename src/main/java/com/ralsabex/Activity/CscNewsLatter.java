/*
 * Shows a list of titled links read from preferences, each opening its link in an ACTION_VIEW
 * intent when tapped. Four fixed text views open fixed web pages the same way. The toolbar's back
 * arrow calls onBackPressed.
 */
package com.ralsabex.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;

import java.util.ArrayList;

public class CscNewsLatter extends AppCompatActivity implements View.OnClickListener {
    TextView tvvlisocity,tvvlinews,tvcscnews,tvcscnewsletter;
    ArrayList<String> listItem = new ArrayList<>();
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csc_news_latter);
        tvvlisocity= findViewById(R.id.tvvlisocity);
        tvvlinews= findViewById(R.id.tvvlinews);
        tvcscnews= findViewById(R.id.tvcsenews);
        tvcscnewsletter= findViewById(R.id.tvcsenewsletter);
        tvcscnewsletter.setOnClickListener(this);
        tvvlinews.setOnClickListener(this);
        tvcscnews.setOnClickListener(this);
        tvvlisocity.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setTitle("News Letter");
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Stored links are comma-separated "title_url" pairs
        SharedPreferences prefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // An entry "Notice_X" gives title "Notice" and link "X"; the link runs to the end of the
        // entry, underscores and all. An empty preference splits to one empty entry, which has no
        // s[1].
        final String[] entries = prefs.getString(ApplicationConstant.INSTANCE.updateUrllink,"").split(",");
        // links and Titles are parallel lists: index i of Titles names the page at index i of
        // links.
        final ArrayList<String> links=new ArrayList<>();
        final ArrayList<String> Titles=new ArrayList<>();

        // Each entry has its own try, so an entry without an underscore is skipped and the
        // entries after it are still read.
        for (int i = 0; i < entries.length; i++) {
            try {
                String s[]=entries[i].split("_", 2);
                // The link is added first, so an entry that throws here adds nothing to either
                // list and the two stay aligned.
                links.add(s[1]);
                // Quote characters are stripped from the shown title.
                Titles.add(s[0].replace("\"",""));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        listView = findViewById(R.id.listView);
        // Each title is bound to the R.id.tv text view in the simple_list_item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(CscNewsLatter.this,R.layout.simple_list_item,R.id.tv,Titles);
        listView.setAdapter(arrayAdapter);
        listView.setDivider(null);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                try{
                        // The list position indexes links directly because the two lists are
                        // filled together.
                        String value = links.get(position);
                        Log.e("value",""+value.replace("\"",""));
                        // Quotes are also stripped from the link; if no app can handle the intent,
                        // the exception is caught and the tap does nothing.
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ value.replace("\"","")));
                        startActivity(webIntent);

                }catch (Exception E){
                    E.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One try covers all four branches, so a view intent that no app can handle is only
        // logged.
        try{
            if (v==tvvlisocity){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://society-portal.example/latest-news/")));
            }
            if (v==tvvlinews){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-portal.example/")));
            }
            if (v==tvcscnews){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cmshg.in/")));
            }
            if (v==tvcscnewsletter){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cscdigitalseva.org/news")));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
