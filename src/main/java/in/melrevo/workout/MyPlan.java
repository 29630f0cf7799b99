/*
 * Fragment that lists saved plans from the local database, lets the user delete one by swiping and
 * add one through a dialog. onCreateView reads every row of getAllDataPlan into resArrayList,
 * reverses it and hands it to a MyplanAdapter. The swipe callback and the dialog both act on that
 * same list and on databaseHelper. After a successful insert the fragment is detached and
 * reattached, which rebuilds its view and so reruns the whole load.
 */
package in.melrevo.workout;

import android.app.Dialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class MyPlan extends Fragment{
    FloatingActionButton floatingActionButton;
    ArrayList<res> resArrayList;
    DatabaseHelper databaseHelper;
    TextView textView;


    private RecyclerView recyclerView;
    private MyplanAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Swipe left or right deletes a plan, and drag moves are off because onMove always returns
     * false. The callback is attached at the end of onCreateView, so databaseHelper, resArrayList,
     * textView and mAdapter are already set when it runs.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

            // The position is read before the row is removed, so it still indexes the matching
            // entry in resArrayList.
            final int position = viewHolder.getAdapterPosition();
            // Deletes by the row's local id as a string. The toast appears only when the helper
            // reports more than zero affected rows, but the entry leaves the list either way.
            if(databaseHelper.deletePlanData((Integer.toString(resArrayList.get(position).getLocalid()))) > 0 ){
                Toast.makeText(getActivity(),"Deleted",Toast.LENGTH_SHORT).show();

            }
            databaseHelper.close();

            resArrayList.remove(position);
            // Showing the nocontent view once the last plan is gone keeps the empty state in step
            // with the list.
            if(resArrayList.size() == 0)
            {textView.setVisibility(View.VISIBLE);}
            else{
                textView.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh helper and list are made each time the view is created, so a detach/attach cycle
        // starts from empty and reloads from the database.
        View view = inflater.inflate(R.layout.planfav, container, false);
        databaseHelper = new DatabaseHelper(getActivity());
        resArrayList = new ArrayList<>();

        floatingActionButton = view.findViewById(R.id.fab);
        textView = view.findViewById(R.id.nocontent);
        recyclerView = view.findViewById(R.id.simple_recycler_view);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        Cursor cursor = databaseHelper.getAllDataPlan();
        Log.d("data",String.valueOf(cursor));
        // An empty result shows the nocontent view. Otherwise columns 0, 1 and 2 fill the id,
        // title and description of each entry.
        if(cursor.getCount()==0)
        {
            //show message
            textView.setVisibility(View.VISIBLE);
        }
        else
        {
            textView.setVisibility(View.GONE);
            while(cursor.moveToNext())
            {
                res mod1 = new res();
                mod1.setLocalid(cursor.getInt(0));
                mod1.setTitle(cursor.getString(1));
                mod1.setDesc(cursor.getString(2));
                resArrayList.add(mod1);
            }
        }
        cursor.close();
        databaseHelper.close();
        // Reversal puts the cursor's last row first in the list.
        Collections.reverse(resArrayList);
        mAdapter = new MyplanAdapter(resArrayList, getActivity());
        recyclerView.setAdapter(mAdapter);
        // The swipe callback is attached only after the adapter is set, so a swipe always finds
        // mAdapter non-null.
        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(recyclerView);

        // The hint is shown only when there is at least one plan to swipe.
        if(resArrayList.size() != 0){
            Toast.makeText(getActivity(),"Swipe to delete",Toast.LENGTH_SHORT).show();

        }


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setTitle("Add Plan");


                dialog.setCancelable(true);
                dialog.setContentView(R.layout.cutom_plan);
                final EditText planname = dialog.findViewById(R.id.planname);
                final EditText plandesc = dialog.findViewById(R.id.plandesc);
                TextView create = dialog.findViewById(R.id.create);
                create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A blank name stops creation and marks the field, but the description may
                        // be empty.
                        if (TextUtils.isEmpty(planname.getText().toString())){
                            planname.setError("Field cannot be blank");
                        }

                        else{
                            boolean iSinserted = databaseHelper.inserPlanTable(planname.getText().toString(),plandesc.getText().toString());
                            if(iSinserted == true)
                            {
                                Toast.makeText(getActivity(), "New Plan Created",Toast.LENGTH_SHORT).show();
                                // Detaching and reattaching the same fragment destroys and
                                // rebuilds its view. onCreateView therefore runs again, and the
                                // new plan appears when the list is reloaded from the database.
                                getFragmentManager().beginTransaction().detach(MyPlan.this).attach(MyPlan.this).commit();
                            }
                            else{
                                Toast.makeText(getActivity(), "Unable To Create",Toast.LENGTH_SHORT).show();

                            }
                            databaseHelper.close();
                            // The dialog closes after any insert attempt, whether it succeeded or
                            // failed.
                            dialog.dismiss();

                        }

                    }
                });

                dialog.show();
            }
        });


        return view;
    }
}
