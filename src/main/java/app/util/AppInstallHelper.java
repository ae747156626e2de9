package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppInstallHelper {
    /**
     * Whether the package is installed, asking the given package manager or the context's.
     */
    public static boolean isInstalled(Context context, PackageManager packageManager, String packageName) {
        PackageManager pm = packageManager != null ? packageManager : context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page at the URL.
     */
    public static void openStore(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
