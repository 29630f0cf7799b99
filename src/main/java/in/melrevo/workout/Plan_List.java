/*
 * Activity listing the entries of one plan, chosen by the title and value extras, with swipe to
 * delete. onCreate queries getAllplan with both extras, fills resArrayList from the cursor,
 * reverses it and gives it to Plan_LIst_Adapter, which keeps that same list. The swipe callback
 * deletes through deldatafromplan with the same extras, removes the entry from the shared list and
 * refreshes the adapter.
 */
package in.melrevo.workout;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class Plan_List extends AppCompatActivity {



    String ttl,desc;
    ArrayList<res> resArrayList;
    DatabaseHelper databaseHelper;
    TextView textView;

    private RecyclerView recyclerView;
    private Plan_LIst_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Only horizontal swipes are handled, and onMove returning false leaves dragging unused.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

            // A new helper is made for each swipe and closed at the end of it.
            databaseHelper = new DatabaseHelper(Plan_List.this);
            final int position = viewHolder.getAdapterPosition();

            // The delete is keyed by the plan title, the value and the row's local id. A returned
            // cursor with at least one row counts as success for the toast, and the list entry is
            // removed regardless.
            Cursor deleted = databaseHelper.deldatafromplan(ttl,desc,Integer.toString(resArrayList.get(position).getLocalid()));
            if(deleted.getCount() > 0 ){
                        Toast.makeText(Plan_List.this,"Deleted",Toast.LENGTH_SHORT).show();


                    }
            deleted.close();
            databaseHelper.close();
            // Removing from resArrayList also changes the adapter's data, because the adapter
            // holds this same list.
            resArrayList.remove(position);
            if(resArrayList.size() == 0)
            {textView.setVisibility(View.VISIBLE);}
            else{
                textView.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();



        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan__list);

        // These two extras select which plan's entries are loaded here and deleted on swipe.
        ttl = getIntent().getExtras().getString("title");
        desc = getIntent().getExtras().getString("value");
        databaseHelper = new DatabaseHelper(this);
        resArrayList = new ArrayList<>();
        textView = findViewById(R.id.nocontent);
        recyclerView = findViewById(R.id.simple_recycler_view);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        Cursor c = databaseHelper.getAllplan(ttl,desc);
        Log.d("data",String.valueOf(c));
        if(c.getCount()==0)
        {
            //show message
            textView.setVisibility(View.VISIBLE);
        }
        else
        {
            textView.setVisibility(View.GONE);
            // Columns 0 to 4 fill the id, title, image name, sub value and description.
            while(c.moveToNext())
            {
                res mod1 = new res();
                mod1.setLocalid(c.getInt(0));
                mod1.setTitle(c.getString(1));
                mod1.setImg(c.getString(2));
                mod1.setSub(c.getString(3));
                mod1.setDesc(c.getString(4));
                resArrayList.add(mod1);
            }
        }
        c.close();

        databaseHelper.close();
        // The list is reversed so the cursor's last row is shown first.
        Collections.reverse(resArrayList);
        mAdapter = new Plan_LIst_Adapter(resArrayList,Plan_List.this);
        recyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(recyclerView);

        if(resArrayList.size() != 0){
            Toast.makeText(this,"Swipe to delete",Toast.LENGTH_SHORT).show();

        }


    }
}
