/*
 * Drives the home page inside the main container. Synthetic touch sequences swipe the slide
 * flipper, and the first test reads which position marker drawable is shown. The second test waits
 * for images from the test server to replace the defaults, on the slides and on the three maps of
 * the tab opened by btnA2. Both tests reach pages through startMain(), current() and tab(), which
 * come from AppTest.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import com.eldero.yxxh.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /**
     * Sends down, then a move through the midpoint, then up, all at y 100, so the activity sees
     * one horizontal gesture from fromX to toX; 300 to 100 is a leftward swipe.
     */
    private static void swipe(IndexActivity index, int fromX, int toX) {
        index.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        index.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        index.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Answers the resource id that the picPosition marker's drawable was created from, so the test
     * can compare it with R.drawable ids.
     */
    private static int mark(IndexActivity index) {
        return shadowOf(((ImageView) index.findViewById(R.id.picPosition)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void swipesFlipTheSlidesAndMoveTheMarkWrappingAtTheEnds() {
        IndexActivity index = current(startMain());
        ViewFlipper flipper = index.findViewById(R.id.viewFlipper);
        swipe(index, 300, 100);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(R.drawable.pos2, mark(index));
        // From the second slide, two rightward swipes go to index 0 and then wrap to index 5, so
        // the flipper holds six slides and the marker follows to pos6.
        swipe(index, 100, 300);
        swipe(index, 100, 300);
        assertEquals(5, flipper.getDisplayedChild());
        assertEquals(R.drawable.pos6, mark(index));
    }

    /** The server's images are 320 (slides) and 300 (maps) wide, default_pic 160. */
    @Test
    public void slidesAndMapsShowTheServersImagesOnceLoaded() throws Exception {
        MainActivity main = startMain();
        ImageView slide = ((IndexActivity) current(main)).findViewById(R.id.inc6).findViewById(R.id.picIndex);
        // The wait ends only when the shown drawable is 320 wide, that is, when the server's slide
        // has replaced the 160 wide default_pic.
        waitFor(() -> slide.getDrawable().getIntrinsicWidth() == 320);

        IntroduceActivity introduce = tab(main, R.id.btnA2);
        for (int id : new int[] {R.id.imgMap1, R.id.imgMap2, R.id.imgMap3}) {
            ImageView map = introduce.findViewById(id);
            waitFor(() -> map.getDrawable().getIntrinsicWidth() == 300);
        }
    }
}
