/*
 * Activity that shows one saved plan entry, looked up by the id extra: its title, HTML text,
 * image, sets and repetitions. It can also read the text aloud on request. onCreate loads the row
 * once and then closes the cursor and the helper. The TextToSpeech engine is created in onCreate,
 * stopped in onPause and shut down in onDestroy.
 */
package in.melrevo.workout;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class PlanListIndi extends AppCompatActivity {

    Toolbar toolbar;
    TextView title,content,toolbartext,set,rept;
    String localid;
    DatabaseHelper databaseHelper;
    TextToSpeech textToSpeech;
    ImageView sound;
    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list_indi);
        // The id arrives as a String extra, which is how Plan_LIst_Adapter sends it.
        localid = getIntent().getExtras().getString("id");
        toolbar = findViewById(R.id.toolbar);


        sound = findViewById(R.id.sound);
        toolbartext = findViewById(R.id.toolbar_title);
        imageView = findViewById(R.id.imm);
        title = findViewById(R.id.titlepl);
        content = findViewById(R.id.text);
        set = findViewById(R.id.sets);
        rept = findViewById(R.id.Repettition);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        // Engine setup is asynchronous, and English is set only if onInit reports a status other
        // than ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
                else{
                    Toast.makeText(PlanListIndi.this, "Sorry! Text To Speech failed...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        databaseHelper = new DatabaseHelper(this);

        Cursor c= databaseHelper.getIndividualDataPlan(localid);
        // Each row overwrites the same views, so if the query returns several rows, the last one
        // is what stays on screen.
        if(c.moveToFirst()){
            do{
                title.setText(c.getString(3));
                content.setText(Html.fromHtml(c.getString(4)));
                toolbartext.setText(c.getString(1));
                // The image file name from column 2 is resolved under WorkOut in the app's
                // internal files directory. decodeFile returns null for a file it cannot read,
                // which leaves the ImageView empty.
                Bitmap myBitmap = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath()+"/WorkOut/"+c.getString(2));
                imageView.setImageBitmap(myBitmap);
                set.setText(c.getString(8));
                rept.setText(c.getString(9));
            }while(c.moveToNext());
        }
        c.close();
        databaseHelper.close();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlanListIndi.this.onBackPressed();
            }
        });

        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button toggles. A tap while speaking stops speech; otherwise the current
                // text is spoken, and QUEUE_FLUSH drops anything still queued.
                if(textToSpeech.isSpeaking())
                { if(textToSpeech!=null){
                    textToSpeech.stop();
                }
                }
                else
                {
                    String toSpeak = content.getText().toString();
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                }

            }
        });



    }


    @Override
    public void onDestroy()
    {
        if (textToSpeech != null)
        {
            // Speech is stopped and the engine shut down here, so the engine lives only as long as
            // this activity.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
    @Override
    public void onPause()
    {
        // Only speech stops here; the engine is released in onDestroy.
        if (textToSpeech!= null)
        {
            textToSpeech.stop();
        }
        super.onPause();
    }
}
