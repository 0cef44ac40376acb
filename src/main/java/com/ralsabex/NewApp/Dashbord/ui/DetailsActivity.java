package com.ralsabex.NewApp.Dashbord.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsabex.NewApp.Dashbord.dto.MyHomeData;
import com.ralsabex.R;

/**
 * A service's detail, opened by HomeAdapter with the String extras "position" and "Description".
 * The title is the Description; the text is the detail of the data file's entry whose leadid
 * HomeAdapter maps to that position.
 */
public class DetailsActivity extends AppCompatActivity {
    TextView tv_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        tv_detail = findViewById(R.id.tv_detail);

        String description = getIntent().getStringExtra("Description");
        String position = getIntent().getStringExtra("position");
        if (description != null) {
            setTitle(description);
        }
        MyHomeData service = DigitalServices.find(this, DigitalServices.leadidForPosition(position));
        if (service != null) {
            tv_detail.setText(service.getDetail());
        }
    }
}
