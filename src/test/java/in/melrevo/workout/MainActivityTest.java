/*
 * Checks that MainActivity's first screen fills the home list and that tapping a row starts
 * Individual with the right extras.
 */
package in.melrevo.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainActivityTest extends TestSupport {

    @Test
    public void homeListFillsFromTheStandInAndATapOpensThePost() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cat);
        // Plank has no featured image.
        assertEquals(Arrays.asList("Push Ups", "Squats & Lunges", "Plank"), shownTitles(list));

        // Row 1 is the second post; its extras carry the post id as a string, the HTML-decoded
        // title, and DataAdapter's home list name as sub.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Individual.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("id"));
        assertEquals("Squats & Lunges", intent.getStringExtra("name"));
        assertEquals("Home Workout", intent.getStringExtra("sub"));
    }
}
