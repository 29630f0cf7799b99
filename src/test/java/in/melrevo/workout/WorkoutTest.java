package in.melrevo.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public class WorkoutTest extends TestSupport {

    /**
     * Returns the controller, not the activity, so a test can drive pause and resume itself;
     * setup() has already created, started and resumed the screen.
     */
    static ActivityController<Individual> openPost(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Individual.class)
                .putExtra("id", id).putExtra("name", "Push Ups").putExtra("sub", "Home Workout");
        return Robolectric.buildActivity(Individual.class, intent).setup();
    }

    /** Waits until the opened post's content is shown. */
    static Individual loadedPost(ActivityController<Individual> post) throws InterruptedException {
        Individual activity = post.get();
        TextView text = activity.findViewById(R.id.text);
        // The content arrives through a looper callback, so this waits until the text view is
        // non-empty, failing after ten seconds.
        until(() -> text.length() > 0);
        return activity;
    }

    static Individual loadedPost() throws InterruptedException {
        return loadedPost(openPost("101"));
    }

    @Test
    public void bagListShowsCategory67() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.bag_list);
        until(() -> activity.findViewById(R.id.recyler) != null);
        RecyclerView list = activity.findViewById(R.id.recyler);
        // Hook Combo has no featured image.
        assertEquals(Arrays.asList("Jab Cross", "Hook Combo"), shownTitles(list));

        // The first row is "Jab Cross"; its click must start a post screen with id 201 and the bag
        // category's subtitle.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", intent.getStringExtra("id"));
        assertEquals("Bag Workout", intent.getStringExtra("sub"));
    }

    @Test
    public void postWithoutAnImageStillShowsItsContent() throws Exception {
        Individual activity = loadedPost(openPost("103"));
        String content = ((TextView) activity.findViewById(R.id.text)).getText().toString();
        assertTrue(content, content.startsWith("Rest on your forearms"));
    }

    @Test
    public void postShowsTitleContentAndSpeaksIt() throws Exception {
        ActivityController<Individual> post = openPost("101");
        Individual activity = loadedPost(post);
        assertEquals("Push Ups", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        String content = ((TextView) activity.findViewById(R.id.text)).getText().toString();
        assertTrue(content, content.startsWith("Start in a plank"));
        // The featured image loads asynchronously, so the test waits until it has decoded as a GIF
        // before going on.
        until(() -> activity.img.getDrawable() instanceof GifDrawable);

        // Back from the background, the post still reads aloud.
        post.pause().resume();
        activity.findViewById(R.id.speak).performClick();
        assertEquals(content, shadowOf(activity.textToSpeech).getLastSpokenText());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; clicking every such child
        // should finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPostGivesOneErrorToast() throws Exception {
        openPost("999");
        until(() -> ShadowToast.shownToastCount() > 0);
        // Once the first toast is seen, the count must still be one, so a second toast for the
        // same failure would fail here.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Some error occurred.Please try after some time ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerGivesOneNoNetworkToast() throws Exception {
        // Binding port 0 and closing the socket at once leaves a local port with nothing
        // listening, so the app's request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("workout.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("No Network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listErrorAfterLeavingTheListShowsNoToast() throws Exception {
        // Every request to this server waits on the latch, so its 500 reply can only come after
        // both lists have been left.
        CountDownLatch left = new CountDownLatch(1);
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // A pool lets both held requests wait at the same time; on the server's own dispatch
        // thread the first blocked handler would stall the second.
        failing.setExecutor(Executors.newCachedThreadPool());
        failing.start();
        System.setProperty("workout.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            // The home list, then the bag list, are left while their requests are pending.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(main).clickMenuItem(R.id.bag_list);
            // Runs the fragment swap now, so the home list is really gone before the next menu
            // click.
            main.getFragmentManager().executePendingTransactions();
            shadowOf(main).clickMenuItem(R.id.favourites);
            main.getFragmentManager().executePendingTransactions();
            left.countDown();
            // Two dialogs are expected, one per pending list request, and each must be dismissed
            // after its error even though no toast may be shown.
            until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            assertEquals(2, ShadowDialog.getShownDialogs().size());
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void noNetworkShowsToastAndSendsNoRequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app must report "No Network" during setup, so these checks
        // need no wait on the looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("No Network", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.cat)).getAdapter());
        // The "Please Wait" dialog is shown only when a request is sent.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
