/*
 * Reads facts about the installed app: its version name, whether it is debuggable, the build time
 * and the market channel. init must run first, because getVersionName and getChannel use the
 * stored context, which stays null until then. isDevPackage and getBuildTime need no init. Every
 * lookup that fails answers an empty string rather than throwing.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.util.Properties;

public class AppInfoHelper {
    private static Context context;

    public static void init(Context appContext) {
        // The application context is kept rather than the one passed in, so the static field never
        // holds an activity alive.
        context = appContext.getApplicationContext();
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A debuggable build is a development package, not one to release.
     */
    public static boolean isDevPackage(Application app) {
        return (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The time the build ran, which the build writes into build.properties.
     */
    public static String getBuildTime() {
        Properties properties = new Properties();
        try (InputStream in = AppInfoHelper.class.getResourceAsStream("/build.properties")) {
            // A missing resource, or any read error, leaves the properties empty.
            if (in != null) properties.load(in);
        } catch (Exception ignored) {
        }
        return properties.getProperty("build.time", "");
    }

    /**
     * The market channel, the manifest's CHANNEL meta-data.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Gives an empty string when the manifest has no meta-data bundle or no CHANNEL key.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
