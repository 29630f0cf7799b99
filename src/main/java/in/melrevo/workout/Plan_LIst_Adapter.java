/*
 * RecyclerView adapter that binds res entries to single_resulted rows, each showing a title, a
 * shortened description, a sub value and an image from internal storage. Tapping a row opens
 * PlanListIndi for that entry. The adapter keeps a reference to the list it is given, so removals
 * made by the owning screen appear after notifyDataSetChanged.
 */
package in.melrevo.workout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Plan_LIst_Adapter extends RecyclerView.Adapter<Plan_LIst_Adapter.MyViewHolder> {

    private ArrayList<res> dataSet;
    Context context;
    DatabaseHelper databaseHelper;


    /**
     * Holds the four views of one row, so the lookups happen once per inflated view rather than on
     * every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,content,mainval;
        ImageView img;


        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title1);
            content = itemView.findViewById(R.id.desc);
            mainval = itemView.findViewById(R.id.mainval);
            img = itemView.findViewById(R.id.img);

        }
    }

    public Plan_LIst_Adapter(ArrayList<res>data, Context cxt) {
        this.dataSet = data;
        this.context = cxt;
        databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_resulted, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // The title and the shortened description are both parsed as HTML before display.
        holder.title.setText(Html.fromHtml(dataSet.get(listPosition).getTitle()));
        // At most the first 100 characters of the description are shown, followed by "...".
        holder.content.setText(Html.fromHtml(dataSet.get(listPosition).getDesc().substring(0,Math.min(100,dataSet.get(listPosition).getDesc().length()))+"..."));
        holder.mainval.setText(dataSet.get(listPosition).getSub());
        // The image name is resolved under WorkOut in the app's internal files directory, and a
        // file that cannot be read yields a null bitmap.
        Bitmap myBitmap = BitmapFactory.decodeFile(context.getFilesDir().getPath()+"/WorkOut/"+dataSet.get(listPosition).getImg());
        holder.img.setImageBitmap(myBitmap);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(),PlanListIndi.class);
                // listPosition is the position at bind time. The id is passed as a String because
                // PlanListIndi reads it with getString.
                intent.putExtra("id",String.valueOf(dataSet.get(listPosition).getLocalid()));
                view.getContext().startActivity(intent);


            }
        });


    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
