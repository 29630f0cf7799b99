/*
 * Tests saving a post as a favourite from start to finish. The heart button on a loaded Individual
 * writes the row and one image file, and a second tap is refused. The Favourites menu then lists
 * the row, and a tap opens IndiFav on it. A second test checks the empty state.
 */
package in.melrevo.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

public class FavouriteTest extends TestSupport {

    static MainActivity favourites() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.favourites);
        // The fragment transaction is committed asynchronously, so the helper waits until its list
        // is in the view tree.
        until(() -> main.findViewById(R.id.simple_recycler_view) != null);
        return main;
    }

    @Test
    public void savedPostIsListedOnceAndOpensInIndiFav() throws Exception {
        Individual post = WorkoutTest.loadedPost();
        post.findViewById(R.id.heart).performClick();
        // A collection while the image loads must not lose the save.
        for (int i = 0; i < 5; i++) {
            System.gc();
            Thread.sleep(100);
        }
        // Saving finishes asynchronously, so the test waits for the toast instead of asserting at
        // once.
        until(() -> "Saved In Favourite".equals(ShadowToast.getTextOfLatestToast()));
        String[] images = new File(post.getFilesDir(), "WorkOut").list();
        // Exactly one image file under files/WorkOut shows the post was stored once.
        assertEquals(1, images.length);
        post.findViewById(R.id.heart).performClick();
        // A second heart tap on the same post is reported as already saved.
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());

        MainActivity main = favourites();
        RecyclerView list = main.findViewById(R.id.simple_recycler_view);
        // Push Ups' description is shorter than the 100 characters a row shows.
        assertEquals(Collections.singletonList("Push Ups"), shownTitles(list));
        assertEquals(View.GONE, main.findViewById(R.id.nocontent).getVisibility());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent from the row's click is replayed into a new IndiFav, which reads the row by
        // its local id.
        IndiFav fav = Robolectric.buildActivity(IndiFav.class, intent).setup().get();
        assertEquals("Push Ups", ((TextView) fav.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((TextView) fav.findViewById(R.id.text)).getText().toString().startsWith("Start in a plank"));
    }

    @Test
    public void noFavouritesShowNoContent() throws Exception {
        MainActivity main = favourites();
        assertEquals(View.VISIBLE, main.findViewById(R.id.nocontent).getVisibility());
    }
}
