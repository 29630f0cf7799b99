/*
 * RecyclerView adapter that binds res entries to single_resulted rows, each with a title, a
 * shortened description, a sub value and an image from internal storage. Tapping a row opens
 * IndiFav for that entry. The adapter keeps a reference to the list passed in, so changes the
 * caller makes to that list appear after a notify call.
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

public class SimpleRecy extends RecyclerView.Adapter<SimpleRecy.MyViewHolder> {

    private ArrayList<res> dataSet;
    Context context;
    DatabaseHelper databaseHelper;


    /**
     * Caches the row's four views once per inflated layout instead of looking them up on every
     * bind.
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

    public SimpleRecy(ArrayList<res>data, Context cxt) {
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

        // The title and the shortened description are both rendered from HTML.
        holder.title.setText(Html.fromHtml(dataSet.get(listPosition).getTitle()));
        // Only the first 100 characters at most, plus "...", are shown.
        holder.content.setText(Html.fromHtml(dataSet.get(listPosition).getDesc().substring(0,Math.min(100,dataSet.get(listPosition).getDesc().length()))+"..."));
        holder.mainval.setText(dataSet.get(listPosition).getSub());
        // The image name is looked up under WorkOut in the app's internal files directory. An
        // unreadable file gives a null bitmap and an empty image.
        Bitmap myBitmap = BitmapFactory.decodeFile(context.getFilesDir().getPath()+"/WorkOut/"+dataSet.get(listPosition).getImg());
        holder.img.setImageBitmap(myBitmap);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry's local id goes to IndiFav as a String extra named id, and
                // listPosition is fixed when the row is bound.
                Intent intent = new Intent(view.getContext(),IndiFav.class);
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
