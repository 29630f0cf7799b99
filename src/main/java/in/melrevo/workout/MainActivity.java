/*
 * Hosts the main screen. onCreate sets the toolbar as the action bar and puts the home list into
 * the container. Each menu choice either replaces the container's fragment through show or starts
 * a calculator activity. Fragments are swapped without a back stack, so the container holds one at
 * a time.
 */
package in.melrevo.workout;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The start: a toolbar whose menu swaps the container between the workout lists, the plans and
 * the favourites, and opens the calculators. The home list is shown first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // On recreation the fragment manager restores the last shown fragment, so the home list is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_list:
                show(new HomeFragment());
                return true;
            case R.id.bag_list:
                show(new BagFragment());
                return true;
            case R.id.my_plan:
                show(new MyPlan());
                return true;
            case R.id.favourites:
                show(new Favourite());
                return true;
            case R.id.bmi:
                startActivity(new Intent(this, Bmi.class));
                return true;
            case R.id.body_fat:
                startActivity(new Intent(this, BodyFat.class));
                return true;
            case R.id.protein:
                startActivity(new Intent(this, Protein.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // commit schedules the transaction rather than running it at once, which is why the tests
        // wait for the new fragment's views to appear.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
