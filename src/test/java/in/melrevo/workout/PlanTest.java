/*
 * Covers plans in two flows. The first creates a plan from the My Plan fab and deletes it with a
 * swipe. The second adds a loaded post to a plan's Tuesday and follows it through the plan list,
 * the day's list and the entry screen. Helpers open My Plan and wait for its fab, read a view's
 * text, and fill the add-to-plan dialog; swipes go straight to each screen's
 * simpleItemTouchCallback rather than through a gesture.
 */
package in.melrevo.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class PlanTest extends TestSupport {

    static MainActivity myPlans() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.my_plan);
        // The fab exists only once the My Plan fragment's view is attached, so waiting on it
        // covers the asynchronous commit.
        until(() -> main.findViewById(R.id.fab) != null);
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the add-to-plan dialog of the post for Tuesday and taps add with the given sets. */
    static void addToTuesday(Individual post, String sets) throws InterruptedException {
        post.findViewById(R.id.plus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.day)).setSelection(1);
        // Selecting index 1 of the day spinner sets dayselected to Tuesday only when the listener
        // runs, so the helper waits until both a plan and that day are recorded.
        until(() -> post.planselected != null && "Tuesday".equals(post.dayselected));
        ((EditText) dialog.findViewById(R.id.set)).setText(sets);
        ((EditText) dialog.findViewById(R.id.rept)).setText("12");
        dialog.findViewById(R.id.addto).performClick();
    }

    @Test
    public void planCreatedWithTheFabIsListedAndASwipeDeletesIt() throws Exception {
        MainActivity main = myPlans();
        main.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.planname);
        dialog.findViewById(R.id.create).performClick();
        // A blank name is rejected with an error on the field.
        assertEquals("Field cannot be blank", name.getError());

        name.setText("Legs");
        dialog.findViewById(R.id.create).performClick();
        assertEquals("New Plan Created", ShadowToast.getTextOfLatestToast());
        // The list refreshes after the dialog's insert, so the test waits for exactly one row
        // named Legs.
        until(() -> titles(main.findViewById(R.id.simple_recycler_view)).equals(Collections.singletonList("Legs")));

        RecyclerView list = main.findViewById(R.id.simple_recycler_view);
        MyPlan fragment = (MyPlan) main.getFragmentManager().findFragmentById(R.id.container);
        // Calling onSwiped directly runs the delete without simulating a drag; the direction
        // passed is LEFT.
        fragment.simpleItemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The database must be empty afterwards, not only the list, and the empty-state text shows
        // again.
        assertEquals(0, new DatabaseHelper(main).getAllDataPlan().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nocontent).getVisibility());
    }

    @Test
    public void postAddedToATuesdayIsListedForThatDayOnly() throws Exception {
        Individual post = WorkoutTest.loadedPost();
        // With no plan yet, the plus button opens the create-plan dialog, whose toast differs from
        // the fab's "New Plan Created".
        post.findViewById(R.id.plus).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.planname)).setText("P");
        create.findViewById(R.id.create).performClick();
        assertEquals("Plan Created", ShadowToast.getTextOfLatestToast());

        addToTuesday(post, "");
        // Empty sets are refused with a toast, so the dialog, which stays open, is dismissed
        // before retrying.
        assertEquals("Please select Sets", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        addToTuesday(post, "3");
        until(() -> "Added To Plan".equals(ShadowToast.getTextOfLatestToast()));
        addToTuesday(post, "3");
        // Adding the same post to the same plan and day again is refused; the expected text keeps
        // its double space.
        assertEquals("Already saved  in this plan", ShadowToast.getTextOfLatestToast());

        MainActivity main = myPlans();
        RecyclerView plans = main.findViewById(R.id.simple_recycler_view);
        shownTitles(plans);
        plans.getChildAt(0).performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the day list is Tuesday, following the order of seldays.
        days.getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("P", intent.getStringExtra("title"));
        assertEquals("Tuesday", intent.getStringExtra("value"));

        Plan_List tuesday = Robolectric.buildActivity(Plan_List.class, intent).setup().get();
        RecyclerView list = tuesday.findViewById(R.id.simple_recycler_view);
        // Push Ups' description is shorter than the 100 characters a row shows.
        assertEquals(Collections.singletonList("Push Ups"), shownTitles(list));
        // The same intent with value Monday shows the empty state, proving that entries are kept
        // per day.
        Plan_List monday = Robolectric.buildActivity(Plan_List.class, new Intent(intent).putExtra("value", "Monday")).setup().get();
        assertEquals(View.VISIBLE, monday.findViewById(R.id.nocontent).getVisibility());

        list.getChildAt(0).performClick();
        ActivityController<PlanListIndi> shown = Robolectric.buildActivity(PlanListIndi.class, shadowOf(tuesday).getNextStartedActivity()).setup();
        PlanListIndi entry = shown.get();
        assertEquals("3", text(entry.getWindow().getDecorView(), R.id.sets));
        assertEquals("12", text(entry.getWindow().getDecorView(), R.id.Repettition));
        // Back from the background, the entry still reads aloud.
        shown.pause().resume();
        entry.findViewById(R.id.sound).performClick();
        assertEquals(text(entry.getWindow().getDecorView(), R.id.text), shadowOf(entry.textToSpeech).getLastSpokenText());

        tuesday.simpleItemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The swipe removes the plan_day row itself, leaving no Tuesday entries for plan P.
        assertEquals(0, new DatabaseHelper(tuesday).getAllplan("P", "Tuesday").getCount());
    }
}
