package com.ralsabex.NewApp.Dashbord.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsabex.NewApp.Dashbord.dto.MyHomeData;
import com.ralsabex.R;

/**
 * A dedicated service screen: the data file's entry with the subclass's leadid, its description
 * as the title and its detail as the text. HomeAdapter opens the subclasses with no extras.
 */
public abstract class ServiceActivity extends AppCompatActivity {
    TextView tv_detail;

    /** The leadid of this screen's entry in the data file. */
    protected abstract String getLeadid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        tv_detail = findViewById(R.id.tv_detail);

        MyHomeData service = DigitalServices.find(this, getLeadid());
        if (service != null) {
            setTitle(service.getDescription());
            tv_detail.setText(service.getDetail());
        }
    }
}
