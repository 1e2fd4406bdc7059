/*
 * Puts JSON records built as d, h and m into a new e, calls a(context), then calls b(context) on a
 * fresh e and checks a() and the JSON from d(). The first test covers a write followed by a second
 * write that merges with the file. The second test blocks the write by creating a folder at the
 * file's path, then removes the folder and writes again.
 */
package com.umeng.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.umeng.a.a.d;
import com.umeng.a.a.h;
import com.umeng.a.a.m;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsCacheTest {

    @Test
    public void recordsAreWrittenToTheCacheFileAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        e cache = new e();
        cache.a(new d(new JSONObject().put("id", "buy")));
        cache.a(new h(new JSONObject().put("session", "s1")));
        // The test expects d() to put the first record under the event array.
        assertEquals("buy", cache.d().getJSONArray("event").getJSONObject(0).getString("id"));
        cache.a(context);
        // After a(context) the test expects 0 from a(); later the restored instance must give 3,
        // one for each record put in across both writes.
        assertEquals(0, cache.a());

        cache.a(new m(new JSONObject().put("duration", 30)));
        cache.a(context); // merged with what the file holds

        e restored = new e();
        restored.b(context);
        assertEquals(3, restored.a());
        JSONObject json = restored.d();
        assertEquals("s1", json.getJSONArray("launch").getJSONObject(0).getString("session"));
        assertEquals(30, json.getJSONArray("terminate").getJSONObject(0).getInt("duration"));
    }

    @Test
    public void recordsStayWhenTheCacheFileCannotBeWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getFileStreamPath(com.umeng.common.b.c(context));
        // mkdirs answers true only when it created the folder, so this also shows nothing was at
        // that path before.
        assertTrue(file.mkdirs()); // a folder where the file should be: the write fails
        e cache = new e();
        cache.a(new d(new JSONObject().put("id", "buy")));
        cache.a(context);
        // With the write blocked, a() still gives 1; once the folder is deleted, the next write
        // succeeds and the restored instance reads that one record back.
        assertEquals(1, cache.a());

        assertTrue(file.delete());
        cache.a(context);
        e restored = new e();
        restored.b(context);
        assertEquals(1, restored.a());
    }
}
