/*
 * Turns a list of res posts into RecyclerView rows. onCreateViewHolder inflates single_resulted,
 * and MyViewHolder keeps its title and image views. onBindViewHolder then fills them for each
 * position and sets a click that starts Individual with the post's id, its plain title and the
 * list name held in sub. The adapter reads dataSet directly, so the list it is given sets both the
 * row count and what each row shows.
 */
package in.melrevo.workout;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds the posts of the home list, a row each with its title and featured image. Tapping a row
 * opens the post in Individual.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.MyViewHolder> {

    private ArrayList<res> dataSet;
    Context context;
    /**
     * The name of the list the posts are shown in, handed to Individual as "sub".
     */
    String sub;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title1);
            img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * The public two-argument form labels rows with the home list's name; SpecificPlanAdapter
     * passes the bag list's name through the package-private three-argument form.
     */
    public DataAdapter(Context cxt, ArrayList<res> data) {
        this(cxt, data, cxt.getString(R.string.home_list));
    }

    DataAdapter(Context cxt, ArrayList<res> data, String sub) {
        this.dataSet = data;
        this.context = cxt;
        this.sub = sub;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_resulted, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        final res post = dataSet.get(listPosition);
        // Titles can carry HTML entities, so the title is parsed once here; the same text fills
        // the row and, as a plain string, becomes the "name" extra (for example "Squats &
        // Lunges").
        final CharSequence title = Html.fromHtml(post.getTitle());
        holder.title.setText(title);
        Picasso.with(context).load(post.getImg()).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), Individual.class);
                intent.putExtra("id", post.getId());
                intent.putExtra("name", title.toString());
                intent.putExtra("sub", sub);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
