/*
 * Finds where an update's apk lives under the app's cache/download directory. It decides that the
 * apk is already downloaded only when that file exists and its MD5 equals the one the update
 * names. getAppFile gives both the download and the check the same path. isWifi separately reports
 * whether the active network is Wi-Fi.
 */
package appupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vector.update_app.UpdateAppBean;
import com.velrovio.www.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Where an update's apk is kept, and whether it is there already.
 */
public class UpdateUtils {

    /** The apk file exists and its MD5 is the one the update names. */
    public static boolean isAppDownloaded(UpdateAppBean updateApp) {
        File file = getAppFile(updateApp);
        // An update with no MD5 counts as not downloaded. A read failure in md5 returns null,
        // which equalsIgnoreCase never matches.
        return file.isFile() && updateApp.getNewMd5() != null && updateApp.getNewMd5().equalsIgnoreCase(md5(file));
    }

    /** cache/download/ plus the last segment of the apk url. */
    public static File getAppFile(UpdateAppBean updateApp) {
        String url = updateApp.getApkFileUrl();
        File dir = new File(AppContext.getInstance().getCacheDir(), "download");
        return new File(dir, url.substring(url.lastIndexOf('/') + 1));
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            // BigInteger with signum 1 reads the 16 digest bytes as non-negative. %032x pads with
            // zeros, so a digest starting with zero bytes still yields 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return null;
        }
    }
}
