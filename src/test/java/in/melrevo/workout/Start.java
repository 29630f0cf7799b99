package in.melrevo.workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: launches MainActivity and prints what the first
 * screen shows, the home list's titles, once they have arrived. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getSupportActionBar().getTitle());
        for (String title : TestSupport.shownTitles(activity.findViewById(R.id.cat))) {
            System.out.println("  " + title);
        }
    }
}
