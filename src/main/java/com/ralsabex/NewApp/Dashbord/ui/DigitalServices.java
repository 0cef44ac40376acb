package com.ralsabex.NewApp.Dashbord.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.ralsabex.NewApp.Dashbord.dto.MyHomeData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the digital services from the data file that ships with the app,
 * assets/digital_services.json: a JSON array of {"leadid", "description", "detail"} objects.
 */
public class DigitalServices {

    public static final String FILE = "digital_services.json";

    private DigitalServices() {
    }

    /**
     * All entries of the data file, in file order. The file is part of the app, so failing to
     * read it is a packaging error and throws.
     */
    public static MyHomeData[] load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8")) {
            MyHomeData[] services = new Gson().fromJson(reader, MyHomeData[].class);
            return services != null ? services : new MyHomeData[0];
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + FILE, e);
        }
    }

    /**
     * The entry with this leadid, or null when the leadid is null or the file has no such entry.
     */
    public static MyHomeData find(Context context, String leadid) {
        if (leadid == null) {
            return null;
        }
        for (MyHomeData service : load(context)) {
            if (leadid.equals(service.getLeadid())) {
                return service;
            }
        }
        return null;
    }

    /**
     * The leadid whose row HomeAdapter sends to DetailsActivity with this "position" extra: the
     * inverse of its offsets (leadid 3-80 sends leadid-3, 83-96 sends leadid-5, 100-386 sends
     * leadid-8). Null for a missing, non-numeric or out-of-range position.
     */
    public static String leadidForPosition(String position) {
        int p;
        try {
            p = Integer.parseInt(position);
        } catch (NumberFormatException e) {
            return null;
        }
        if (p < 0 || p > 378) {
            return null;
        }
        if (p <= 77) {
            return String.valueOf(p + 3);
        }
        if (p <= 91) {
            return String.valueOf(p + 5);
        }
        return String.valueOf(p + 8);
    }
}
