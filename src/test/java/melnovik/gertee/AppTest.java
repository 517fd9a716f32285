/*
 * Base of the Robolectric tests. Before each test it copies the sample JSON into a fresh temporary
 * folder, points the firebase.database.file system property at the copy and empties the ingredient
 * cache. A test may then edit the copy with writeDatabase before starting any screen. The static
 * helpers start screens, drive the main looper, poll for conditions, and read views, fragments and
 * stored foods.
 */
package melnovik.gertee;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.fragment.OneFragment;
import melnovik.gertee.helper.Helper;
import melnovik.gertee.realm.FoodRealm;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the Firebase stand-in pointed at a copy of the sample database, and ways
 * to let the app's threads and main looper settle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Recreated per test inside the temporary folder, which JUnit deletes afterwards, so edits
     * never reach the sample file.
     */
    protected File database;

    @Before
    public void useSampleDatabase() throws Exception {
        database = new File(folder.getRoot(), "database.json");
        // The sample path is relative to the working directory the tests run in.
        writeDatabase(new String(Files.readAllBytes(Paths.get("stubs/sample-database.json")), StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", database.getPath());
        // A process-wide cache: empty, as at a new start.
        Helper.ingredientsModelMap = new HashMap<>();
    }

    protected void writeDatabase(String json) throws Exception {
        Files.write(database.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    protected static void idle() {
        // Runs the main-looper work due within the next 20 ms of the looper's clock, advancing
        // that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The app started again: the Application runs its onCreate once more, and the store is read
     * from its file.
     */
    protected static void restartApp() {
        // Calls onCreate on the same Application object, so its start-up work runs again without a
        // new process.
        RuntimeEnvironment.getApplication().onCreate();
    }

    protected static Intent nextStartedActivity() {
        // Each call consumes the next intent the application recorded as started, or gives null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper while background tasks and timers finish, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idle plus a 25 ms real sleep, about five seconds of waiting,
        // before the test fails.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /**
     * MainActivity started, with the home list shown from the cache or the database.
     */
    protected static MainActivity startMain() throws InterruptedException {
        return startMain(Robolectric.buildActivity(MainActivity.class));
    }

    protected static MainActivity startMain(ActivityController<MainActivity> screen) throws InterruptedException {
        // setup takes the activity through its start-up lifecycle until it is visible.
        MainActivity activity = screen.setup().get();
        waitFor(() -> {
            OneFragment home = tab(activity, OneFragment.class);
            // Ready means the home fragment has a view, its food list has rows, and the loadItem
            // indicator is gone.
            return home != null && home.getView() != null && list(home, R.id.rvFood).getAdapter().getItemCount() > 0
                    && home.getView().findViewById(R.id.loadItem).getVisibility() == View.GONE;
        });
        // One more pass lets layout and work posted after the last load settle.
        idle();
        return activity;
    }

    protected static FoodDetailActivity openDetail(String foodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class).putExtra("foodId", foodId);
        // Only one idle pass follows, so callers run startMain first to have the foods loaded.
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    protected static FoodRealm storedFood(String id) {
        // Gives null when no stored food has this id.
        return Realm.getDefaultInstance().where(FoodRealm.class).equalTo("id", id).findFirst();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null, for example before the tabs
        // exist.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment))
                return (T) fragment;
        }
        return null;
    }

    protected static RecyclerView list(Fragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    protected static View row(RecyclerView list, int position) {
        // The position must be laid out; otherwise findViewHolderForAdapterPosition gives null and
        // this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
