/*
 * Builds the favourites screen by reading every favourite row through DatabaseHelper into res
 * objects, closing the cursor and helper, and handing the list to SimpleRecy. The empty-state text
 * is shown only when no row was read.
 */
package in.melrevo.workout;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the saved favourites, newest first, through SimpleRecy. It shares the planfav layout with
 * MyPlan, whose floating button it hides.
 */
public class Favourite extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.planfav, container, false);
        view.findViewById(R.id.fab).setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.nocontent);
        RecyclerView recyclerView = view.findViewById(R.id.simple_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        ArrayList<res> resArrayList = new ArrayList<>();
        // Columns: 0 local id, 1 title, 2 image file name, 3 sub, 4 description.
        Cursor cursor = databaseHelper.getAllData();
        while (cursor.moveToNext()) {
            res mod1 = new res();
            // POSTID (column 5) is not read; IndiFav looks a favourite up by this local id
            // instead.
            mod1.setLocalid(cursor.getInt(0));
            mod1.setTitle(cursor.getString(1));
            mod1.setImg(cursor.getString(2));
            mod1.setSub(cursor.getString(3));
            mod1.setDesc(cursor.getString(4));
            resArrayList.add(mod1);
        }
        cursor.close();
        // The helper can be closed before the adapter is set because each res already holds the
        // values read from the cursor.
        databaseHelper.close();
        textView.setVisibility(resArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        // Reverses the read order; when rows come back in ID order, the last saved favourite
        // becomes the first row.
        Collections.reverse(resArrayList);
        recyclerView.setAdapter(new SimpleRecy(resArrayList, getActivity()));
        return view;
    }
}
