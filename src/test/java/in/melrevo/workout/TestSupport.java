package in.melrevo.workout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import wordpress.WordPressStub;

/** The WordPress stand-in and a wait on the paused main looper, shared by the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    private static HttpServer server;

    /** Starts the stand-in once on a free port and points the app's requests at it. */
    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = WordPressStub.start(0);
        }
        System.setProperty("workout.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The texts of the rows' title1 views as laid out. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title1)).getText().toString());
        }
        return titles;
    }

    /** Waits for the list to show rows, then gives their titles. */
    static List<String> shownTitles(RecyclerView list) throws InterruptedException {
        until(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return titles(list);
    }
}
