/*
 * Detail screen for the single post whose id arrives in the intent extras, along with a name shown
 * in the toolbar and a sub line. onCreate wires the views and starts TextToSpeech, and if a
 * network is connected getdata fetches the post JSON. That fetch fills desc with the rendered HTML
 * content, keeps imageUrl, and shows the image as a GIF through Glide. The heart button saves the
 * post as a favourite, the plus button creates a plan or adds the exercise to a chosen plan and
 * day, and the speaker button reads desc aloud. Both save paths download the image with Picasso,
 * write it as a JPEG under the app's files directory, and only then insert a DatabaseHelper row
 * that carries the file name.
 */
package in.melrevo.workout;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Individual extends AppCompatActivity{
    DatabaseHelper databaseHelper;
    /**
     * planselected and dayselected are written by the spinner listeners and read when the
     * add-to-plan insert runs. name holds the file name of the most recently written image.
     */
    String name,name1,sub,id, planselected,dayselected,title,imageUrl,contentHtml;
    ImageView img,fav,speak,add;
    TextView desc;
    private String url;
    /**
     * idlocal, pl and idplan are rebuilt from a fresh cursor on each click, so they always reflect
     * the current table contents.
     */
    ArrayList<String> idlocal;
    ArrayList<String> pl;
    Toolbar toolbar;
    TextView toolbartext,spval;
    TextToSpeech textToSpeech;
    private ProgressDialog dialog;
    ArrayList<String> idplan;
    // Picasso holds a Target only weakly: this keeps the pending save's target from being collected.
    Target target;
    /**
     * Entries for the day spinner, Monday through Saturday; the chosen text is stored with the
     * plan row.
     */
    static String[] seldays = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual);
        databaseHelper = new DatabaseHelper(this);
        toolbar = findViewById(R.id.toolbar);
        // id keys the post request and the duplicate checks against saved rows. name1 and sub
        // label the toolbar and the plan dialog.
        id = getIntent().getExtras().getString("id");
        name1 = getIntent().getExtras().getString("name");
        sub = getIntent().getExtras().getString("sub");
        img = findViewById(R.id.imm);
        fav = findViewById(R.id.heart);
        spval = findViewById(R.id.spval);
        speak = findViewById(R.id.speak);
        add = findViewById(R.id.plus);
        desc = findViewById(R.id.text);
        dialog = new ProgressDialog(this);
        toolbartext = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbartext.setText(name1);
        // The navigation arrow stops and releases the speech engine before leaving, the same as
        // onDestroy does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(textToSpeech != null){
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }
                onBackPressed();
            }
        });
        // Engine setup runs asynchronously; the language is set only once onInit reports a status
        // other than ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
                else {
                    Toast.makeText(Individual.this,"Sorry! Text To Speech failed...",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // loadData fills desc and imageUrl; the favourite and plan actions read both, so they
        // depend on this response having arrived.
        if (isNetworkAvailable()) {
            loadData();
        }
        else {
            Toast.makeText(Individual.this, "No Network", Toast.LENGTH_SHORT).show();
        }


        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()){
                // Column 1 of each plan row supplies the name shown in the plan spinner.
                Cursor cursor = databaseHelper.getAllDataPlan();
                pl = new ArrayList<>();
                while (cursor.moveToNext()) {
                    pl.add(cursor.getString(1));
                }
                cursor.close();
                databaseHelper.close();
                // With no plans saved, the only choice offered is to create one. Creating a plan
                // just inserts it and closes the dialog, so the exercise is added on a later tap
                // of the plus button.
                if(pl.size() == 0){
                    final Dialog dialog = new Dialog(Individual.this);
                    dialog.setTitle("Add Plan");
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.cutom_plan);
                    final EditText planname = dialog.findViewById(R.id.planname);
                    final EditText plandesc = dialog.findViewById(R.id.plandesc);
                    TextView create = dialog.findViewById(R.id.create);

                    create.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A plan name is required, while the description may be empty.
                            if (TextUtils.isEmpty(planname.getText().toString())) {
                                planname.setError("Field cannot be blank");
                            } else {
                                boolean isInsert = databaseHelper.inserPlanTable(planname.getText().toString(), plandesc.getText().toString());
                                if (isInsert) {
                                    Toast.makeText(Individual.this, "Plan Created", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Individual.this, "Unable To Create", Toast.LENGTH_SHORT).show();
                                }
                                databaseHelper.close();
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
                else{
                    if(isNetworkAvailable()){
                        final Dialog dialog = new Dialog(Individual.this);
                        dialog.setTitle("Add To Plan");
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.custom_dia_avai);
                        final TextView addto = dialog.findViewById(R.id.addto);
                        final TextView mainttl = dialog.findViewById(R.id.mainttl);
                        final TextView subttl = dialog.findViewById(R.id.subttl);
                        ImageView exer = dialog.findViewById(R.id.exer);
                        final EditText set = dialog.findViewById(R.id.set);
                        final EditText rept = dialog.findViewById(R.id.rept);
                        Spinner plans = dialog.findViewById(R.id.plans);
                        Spinner day = dialog.findViewById(R.id.day);
                        mainttl.setText(name1);
                        subttl.setText(sub);
                        // The plan spinner lists names in cursor order, and the day spinner lists
                        // seldays.
                        ArrayAdapter<String> spiner1 = new ArrayAdapter<String>(Individual.this, android.R.layout.simple_spinner_item, pl);
                        spiner1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        plans.setAdapter(spiner1);
                        ArrayAdapter<String> spiner = new ArrayAdapter<String>(Individual.this, android.R.layout.simple_spinner_item, seldays);
                        spiner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        day.setAdapter(spiner);

                        // A Spinner reports its initial selection through onItemSelected, so
                        // planselected and dayselected hold the first entries until the user picks
                        // others.
                        plans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                                planselected = arg0.getItemAtPosition(position).toString();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                                Toast.makeText(Individual.this, "Please select one Plan", Toast.LENGTH_SHORT).show();
                            }
                        });
                        day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                                dayselected = arg0.getItemAtPosition(position).toString();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                                Toast.makeText(Individual.this, "Please select one Day", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // The preview uses the imageUrl set by getdata; if that response has not
                        // arrived, it is still null.
                        Glide.with(Individual.this)
                                .asGif()
                                .load(imageUrl)
                                .apply(new RequestOptions().placeholder(R.drawable.spl).override(300, 200))
                                .into(exer);
                        addto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets and repetitions must both be non-empty before the duplicate
                                // check and insert run.
                                if (TextUtils.isEmpty(set.getText().toString())) {
                                    Toast.makeText(Individual.this, "Please select Sets", Toast.LENGTH_LONG).show();
                                } else {
                                    if (TextUtils.isEmpty(rept.getText().toString())) {
                                        Toast.makeText(Individual.this, "Please select Repetition", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Column 5 of the rows for the chosen plan and day is
                                        // compared with this post's id. The same exercise can
                                        // therefore sit in another plan, or on another day of the
                                        // same plan, but not twice in one plan and day.
                                        Cursor cursor = databaseHelper.getAllplan(planselected,dayselected);
                                        idplan = new ArrayList<>();
                                        while (cursor.moveToNext()) {
                                            idplan.add(cursor.getString(5));
                                        }
                                        cursor.close();
                                        databaseHelper.close();
                                        boolean b = false;
                                        for (int i = 0; i < idplan.size(); i++) {
                                            if (id.equals(idplan.get(i))) {
                                                Toast.makeText(Individual.this, "Already saved  in this plan", Toast.LENGTH_SHORT).show();
                                                b = true;
                                                break;
                                            }
                                        }
                                        if(b == false) {
                                            // The image is fetched asynchronously, and the row is
                                            // inserted only after the bitmap is written, so a
                                            // failed load inserts nothing and says so.
                                            Picasso.with(Individual.this).load(imageUrl).into(target = new Target() {
                                                @Override
                                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                                    try {
                                                        String yourRealPath = getFilesDir().getPath();
                                                        File dir = new File(yourRealPath + "/WorkOut");
                                                        if (!dir.exists()) {
                                                            dir.mkdirs();
                                                        }
                                                        // The file is named from the current date-time text
                                                        // with a .jpg suffix, and that name is what the row
                                                        // stores.
                                                        name = new Date().toString() + ".jpg";
                                                        File file = new File(dir, name);
                                                        FileOutputStream fOut = new FileOutputStream(file);
                                                        // The image is written as a JPEG at quality 90, and
                                                        // the stream is flushed and closed before the row is
                                                        // inserted.
                                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                                                        fOut.flush();
                                                        fOut.close();
                                                        // The row takes the dialog's title and subtitle, the
                                                        // spoken description text, the post id, the chosen
                                                        // plan and day, and the sets and repetitions as
                                                        // entered.
                                                        boolean isInsert = databaseHelper.insertPlanDay(mainttl.getText().toString(), name, subttl.getText().toString(), desc.getText().toString(), id, planselected, dayselected, set.getText().toString(), rept.getText().toString());
                                                        if (isInsert) {
                                                            Toast.makeText(Individual.this, "Added To Plan", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(Individual.this, "Unable To add", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                }

                                                @Override
                                                public void onBitmapFailed(Drawable errorDrawable) {
                                                    Toast.makeText(Individual.this, "Unable To add", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                                }
                                            });
                                            // These run as soon as the load is queued, before the
                                            // bitmap arrives. The callback still reads the entered
                                            // text from the dialog's views after the dialog is
                                            // dismissed.
                                            databaseHelper.close();
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }
                        });

                        dialog.show();
                    }
                    else{
                        Toast.makeText(Individual.this, "No Internet", Toast.LENGTH_SHORT).show();
                    }

                }

                }
                else{
                    Toast.makeText(Individual.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Column 5 of each favourites row is compared with this post's id to reject a
                // second save of the same post.
                Cursor cursor = databaseHelper.getAllData();
                idlocal = new ArrayList<>();
                while (cursor.moveToNext()) {
                    idlocal.add(cursor.getString(5));
                }
                cursor.close();
                databaseHelper.close();
                boolean b = false;
                for (int i = 0; i < idlocal.size(); i++) {
                    if (id.equals(idlocal.get(i))) {
                        Toast.makeText(Individual.this, "Already saved", Toast.LENGTH_SHORT).show();
                        b = true;
                        break;
                    }
                }
                if(b == false){
                    Picasso.with(Individual.this).load(imageUrl).into(target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            try {
                                String yourRealPath = getFilesDir().getPath();
                                File dir = new File(yourRealPath + "/WorkOut");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                name = new Date().toString()+".jpg";
                                File file = new File(dir, name);
                                FileOutputStream fOut = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                                fOut.flush();
                                fOut.close();
                                // The favourite row stores the intent's name1 rather than the
                                // title fetched by getdata, together with the image file name and
                                // the description text.
                                boolean isInsert  = databaseHelper.inserdata(name1,name,sub,desc.getText().toString(),id);
                                if(isInsert){
                                    Toast.makeText(Individual.this, "Saved In Favourite", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    Toast.makeText(Individual.this, "Unable To Save", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {

                            }

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            Toast.makeText(Individual.this, "Unable To Save", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
                    // Runs immediately after queueing, so the helper is closed before
                    // onBitmapLoaded performs the insert.
                    databaseHelper.close();
                }
            }
        });

        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles: it stops speech that is running, and otherwise speaks desc
                // with QUEUE_FLUSH, which drops anything already queued.
                if (textToSpeech.isSpeaking()) {
                    if(textToSpeech != null){
                        textToSpeech.stop();
                    }
                } else {
                    String toSpeak = desc.getText().toString();
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    /**
     * The engine is stopped and shut down before the superclass teardown, releasing it when the
     * activity ends.
     */
    @Override
    public void onDestroy() {
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Speech is stopped whenever the activity leaves the foreground; the engine is kept for
        // when it returns and released in onDestroy.
        if(textToSpeech != null){
            textToSpeech.stop();
        }
        super.onPause();
    }

    private void loadData() {
        getdata();
    }


    private void getdata() {
        dialog.setMessage("Please Wait");
        dialog.show();
        // The request URL is the posts endpoint with this screen's id appended.
        url = "https://api.workout.example/wp-json/wp/v2/posts/"+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // id is replaced with the response's id in string form; getString
                            // turns a JSON number such as 42 into "42".
                            id = obj.getString("id");
                            JSONObject jsonObject = obj.getJSONObject("title");
                            title = jsonObject.getString("rendered");
                            // A post without a featured image has no image URL.
                            JSONObject jsonObject2 = obj.optJSONObject("better_featured_image");
                            imageUrl = jsonObject2 == null ? null : jsonObject2.getString("source_url");
                            // content.rendered is HTML. Html.fromHtml turns it into styled text,
                            // so desc.getText() later yields the text without tags, and that text
                            // is what is spoken and saved.
                            JSONObject jsonObject1 = obj.getJSONObject("content");
                            contentHtml = jsonObject1.getString("rendered");
                            desc.setText
                                    (Html.fromHtml(contentHtml));
                            Glide.with(Individual.this)
                                    .asGif()
                                    .apply(new RequestOptions().placeholder(R.drawable.spl).override(300, 200))
                                    .load(imageUrl)
                                    .into(img);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        // The error toasts mirror those in the list fragment, chosen by Volley
                        // error type.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(Individual.this, "No Network", Toast.LENGTH_SHORT).show();
                        }
                        else if (error instanceof TimeoutError) {
                            Toast.makeText(Individual.this, "You are on slow network", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Individual.this, "Some error occurred.Please try after some time ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        AppController.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
