/*
 * Tests the cache size and clearing helpers, the URL suffix helper, and the Alipay result parser.
 */
package com.velrovio.www.conmmon;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConmmonUtilsTest {

    @Test
    public void cacheSizeTextAndClearing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With external storage marked mounted, getExternalCacheDir returns a directory, which the
        // size and clear helpers count as well.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("0K", CacheUtils.getTotalCacheSize(app));
        File sub = new File(app.getCacheDir(), "img");
        sub.mkdirs();
        Files.write(new File(sub, "a").toPath(), new byte[1024 * 1024]);
        Files.write(new File(app.getExternalCacheDir(), "b").toPath(), new byte[512 * 1024]);
        // 1 MiB in a nested internal folder plus 512 KiB external gives 1.5MB, so both directories
        // are counted recursively in units of 1024.
        assertEquals("1.5MB", CacheUtils.getTotalCacheSize(app));

        CacheUtils.clearCache(app);
        // clearCache empties both directories but keeps them, so each still exists and lists
        // nothing.
        assertEquals("0K", CacheUtils.getTotalCacheSize(app));
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
    }

    @Test
    public void suffixFromUrlAndAlipayStatus() {
        // The query is dropped before the suffix is taken, and the suffix keeps its dot; a path
        // with no dot gives an empty string.
        assertEquals(".jpg", FileTypeUtil.getSuffixFromUrl("http://host/a/pic.jpg?w=1"));
        assertEquals("", FileTypeUtil.getSuffixFromUrl("http://host/a/pic"));

        AlipayResult result = new AlipayResult(Map.of("resultStatus", "6001", "result", "", "memo", "用户取消"));
        result.parse();
        assertEquals("6001", result.getResultStatus());
    }
}
