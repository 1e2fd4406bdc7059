/*
 * Calls the API helpers against the test server. It checks ProductApi's parsed product list,
 * VersionApi's update record, and how version.lowest turns on forced upgrade. It also checks the
 * empty results when the server is down or the answer is unreadable. The last test checks
 * ImageLoader's background first load, followed by an immediate answer for the same URL.
 */
package com.eldero.yxxh.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import com.eldero.data.HttpRequest;
import com.eldero.util.ImageLoader;
import com.eldero.yxxh.activity.AppTest;
import com.eldero.yxxh.model.ImageItem;
import com.eldero.yxxh.model.ProductItem;
import com.eldero.yxxh.model.UpdateInfo;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest extends AppTest {

    @Test
    public void productsAreParsedFromTheServersAnswer() {
        ArrayList products = ProductApi.fetchProducts();
        assertEquals(4, products.size());
        ProductItem first = (ProductItem) products.get(0);
        assertEquals("A01", first.getProductId());
        assertEquals("贵宾席", first.getProductName());
        assertEquals(580, first.getParPrice());
        assertEquals(480, first.getSalePrice());
    }

    @Test
    public void theUpdateRecordFollowsTheAskingVersion() {
        // The asking version is 1; once version.lowest is raised to 2, the same call marks the
        // update as forced.
        UpdateInfo info = VersionApi.fetchLatest("", 1);
        assertEquals("1", info.getVersion());
        assertEquals("http://store.example/app/yxxh.apk", info.getDownloadUrl());
        assertFalse(info.isForceUpgrade());
        server.data.setProperty("version.lowest", "2");
        assertTrue(VersionApi.fetchLatest("", 1).isForceUpgrade());
    }

    @Test
    public void anEmptyOrUnreadableAnswerGivesAnEmptyListAndNoModel() {
        server.stop();
        // With the server stopped, products come back as an empty list and the version record as
        // null, not as an exception.
        assertTrue(ProductApi.fetchProducts().isEmpty());
        assertNull(VersionApi.fetchLatest("", 1));
        // Text not in the expected form yields an empty image list, and ProductItem.create answers
        // null.
        assertTrue(new ImageItem().createList("<html>").isEmpty());
        assertNull(new ProductItem().create(new HttpRequest("")));
    }

    @Test
    public void imageLoaderHandsTheImageOnThenReturnsItAtOnce() throws Exception {
        File folder = Files.createTempDirectory("images").toFile();
        // The query part also becomes part of the saved file's name, as the check below shows.
        String url = "http://store.example/res/yxxh/map2.jpg?" + folder.getName(); // not loaded before
        AtomicReference<Drawable> loaded = new AtomicReference<>();
        // The first call answers null and hands the drawable to the callback later; the second
        // call, with a null callback, answers the same Drawable object at once.
        assertNull(ImageLoader.getInstance().loadDrawable(folder.getPath(), url, (d, u) -> loaded.set(d)));
        waitFor(() -> loaded.get() != null);
        assertEquals(300, loaded.get().getIntrinsicWidth());
        assertTrue(new File(folder, "map2.jpg?" + folder.getName()).isFile());
        assertSame(loaded.get(), ImageLoader.getInstance().loadDrawable(folder.getPath(), url, null));
    }
}
