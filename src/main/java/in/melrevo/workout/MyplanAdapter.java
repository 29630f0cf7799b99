/*
 * Shows each plan in the single_resulted row with the image hidden; the plan is a res whose title
 * is the plan name and whose desc is its description. A tap builds an AlertDialog listing
 * Individual.seldays. Choosing an entry starts Plan_List with the plan name and the chosen day
 * string, which is how a plan's workouts for each day are reached.
 */
package in.melrevo.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds the plans, a row each with its name and description. Tapping a row asks for one of the
 * days Individual offers, then opens Plan_List for that plan and day.
 */
public class MyplanAdapter extends RecyclerView.Adapter<MyplanAdapter.MyViewHolder> {

    private ArrayList<res> dataSet;
    Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, content;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title1);
            content = itemView.findViewById(R.id.desc);
            // The shared row layout has an image view that plans never fill, so it is hidden once
            // per holder rather than on each bind.
            itemView.findViewById(R.id.img).setVisibility(View.GONE);
        }
    }

    public MyplanAdapter(ArrayList<res> data, Context cxt) {
        this.dataSet = data;
        this.context = cxt;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_resulted, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // Held as final so the click and dialog listeners use this row's plan name.
        final String plan = dataSet.get(listPosition).getTitle();
        holder.title.setText(plan);
        holder.content.setText(dataSet.get(listPosition).getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the adapter's context, so that context must be an
                // activity that can show a dialog.
                new AlertDialog.Builder(context)
                        .setTitle(plan)
                        .setItems(Individual.seldays, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Plan_List reads the plan's name as "title" and the day as "value".
                                Intent intent = new Intent(context, Plan_List.class);
                                intent.putExtra("title", plan);
                                // which is the tapped item's index into seldays; in PlanTest,
                                // index 1 gives "Tuesday".
                                intent.putExtra("value", Individual.seldays[which]);
                                context.startActivity(intent);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
