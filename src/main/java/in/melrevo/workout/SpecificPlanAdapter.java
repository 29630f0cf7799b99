package in.melrevo.workout;

import android.content.Context;

import java.util.ArrayList;

/**
 * Binds the posts of the bag list like DataAdapter, under the bag list's name.
 */
public class SpecificPlanAdapter extends DataAdapter {

    public SpecificPlanAdapter(ArrayList<res> data, Context cxt) {
        super(cxt, data, cxt.getString(R.string.bag_list));
    }
}
