/*
 * Tests device and file helpers against Robolectric's shadows. It covers MAC address lookup with
 * its fallback, version name, connectivity, screen width, the choice of cache path, file type
 * detection, Base64 encoding and byte reading.
 */
package com.velrovio.www.conmmon.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void macUidVersionNetworkAndScreen() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // With a real address set on the Wi-Fi connection info, getMacAddress returns it
        // unchanged.
        assertEquals("0a:1b:2c:3d:4e:5f", CommonUtils.getMacAddress(app));
        // Where Android hides the address, the wlan0 interface's one (or the placeholder) is the uid.
        shadowOf(info).setMacAddress("02:00:00:00:00:00");
        assertEquals(CommonUtils.getWlanMacAddress(), CommonUtils.getMacAddress(app));
        // Only the format is checked, because the wlan0 address depends on the machine that runs
        // the test.
        assertTrue(CommonUtils.getWlanMacAddress().matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));

        assertEquals("1.0.0", CommonUtils.getVersionName(app));
        // Robolectric starts with an active network; setting it to null makes isNetworkConnected
        // return false.
        assertTrue(CommonUtils.isNetworkConnected(app));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(CommonUtils.isNetworkConnected(app));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, CommonUtils.getScreenWidth(app));
    }

    @Test
    public void filesNamesTypesAndContent() throws Exception {
        assertEquals("pic", CommonUtils.fileBaseName("http://host/a/pic.jpg?w=1"));
        // Before the storage state is set, the internal cache directory is used; once external
        // storage is mounted, the external cache directory is used.
        assertEquals(app.getCacheDir().getPath(), CommonUtils.getCachePath(app));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = app.getExternalCacheDir();
        assertEquals(dir.getPath(), CommonUtils.getCachePath(app));

        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        File image = new File(dir, "upload.tmp");
        Files.write(image.toPath(), png);
        // The file name ends in .tmp, so the png result must come from the file's content, not its
        // name.
        assertEquals("png", CommonUtils.getMIMEType(image));
        assertEquals(Base64.getEncoder().encodeToString(png), CommonUtils.base64FromFile(image));
        assertArrayEquals(png, CommonUtils.getBytes(image.getPath()));
        // An empty path gives null rather than throwing.
        assertNull(CommonUtils.getBytes(""));

        File unknown = new File(dir, "photo.JPG");
        Files.write(unknown.toPath(), new byte[]{1, 2, 3});
        // These three bytes match no known header, so the type falls back to the name's extension,
        // lower-cased.
        assertEquals("jpg", CommonUtils.getMIMEType(unknown));
    }
}
