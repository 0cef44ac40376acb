package com.ralsabex.Utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's constants. The web service's address is a setting that ships with the app
 * (ralsabex-server.properties: server.host and server.port), which points at this machine.
 */
public enum ApplicationConstant {
    INSTANCE;

    /** Root of the web service and its image folders, no trailing slash. */
    public String baseUrl = serverRoot();
    /** The same root, ending with a slash, for paths given as "../uploads/a.jpg". */
    public String baseUrl_staging = baseUrl + "/";
    /** The same root, no trailing slash, for paths given as "../img/a.jpg". */
    public String baseUrlorginal = baseUrl;
    /** SharedPreferences file name. */
    public String prefNamePref = "ralsabexPref";
    /** Key of the cached state list (JSON). */
    public String state = "state";
    /** Key of the newsletter links, comma-separated "title_url" pairs. */
    public String updateUrllink = "updateUrllink";

    private static String serverRoot() {
        Properties settings = new Properties();
        try (InputStream in = ApplicationConstant.class.getResourceAsStream("/ralsabex-server.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String port = System.getProperty("ralsabex.server.port", settings.getProperty("server.port", "8089"));
        return "http://" + settings.getProperty("server.host", "127.0.0.1") + ":" + port;
    }
}
