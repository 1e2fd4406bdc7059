/*
 * Covers the photos tab. Once loaded, photos appear as thumbnail rows in layPhotos, and a click
 * opens PhotoPreviewActivity, whose popup counter steps forward and back around the set and wraps
 * at both ends. The second test stops the server and disconnects, then expects the poor network
 * toast with the loading view still visible.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eldero.ui.BorderImageView;
import com.eldero.yxxh.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest extends AppTest {

    @Test
    public void thePhotosShowAsThumbnailsAndThePreviewStepsRoundThem() throws Exception {
        MainActivity main = startMain();
        PhotosActivity photos = tab(main, R.id.btnA3);
        LinearLayout grid = photos.findViewById(R.id.layPhotos);
        // Two rows appear, and the counter below shows five photos in all; the first row holds at
        // least three.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(View.GONE, photos.findViewById(R.id.incLoading).getVisibility());
        View third = ((LinearLayout) grid.getChildAt(0)).getChildAt(2);
        assertTrue(third instanceof BorderImageView);

        third.performClick();
        PhotoPreviewActivity preview = current(main);
        assertTrue(preview.popupWindow.isShowing());
        View popup = preview.popupWindow.getContentView();
        TextView counter = popup.findViewById(R.id.tvCounter);
        assertEquals("3/5张", counter.getText().toString());
        // From 3 of 5, three Next clicks go to 4, then 5, then wrap to 1; Prev from 1 wraps to 5.
        for (int i = 0; i < 3; i++) {
            popup.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("1/5张", counter.getText().toString());
        popup.findViewById(R.id.btnPrev).performClick();
        assertEquals("5/5张", counter.getText().toString());

        // Closing returns to the very same PhotosActivity instance and hides the popup.
        popup.findViewById(R.id.btnClose).performClick();
        assertSame(photos, current(main));
        assertFalse(preview.popupWindow.isShowing());
    }

    @Test
    public void withNoPhotosAndNoNetworkTheToastShowsAndLoadingStays() throws Exception {
        server.stop();
        disconnect();
        // With no network the splash stops at its alert, as StartTest shows, so the page is built
        // on its own rather than through startMain.
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(photos.getString(R.string.alert_message_poor_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.incLoading).getVisibility());
    }
}
