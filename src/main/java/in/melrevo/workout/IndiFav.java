/*
 * Displays one saved favourite. It reads the row whose local id came in the "id" extra, puts its
 * title in the toolbar and its sub beneath, loads the image saved in the app's WorkOut folder and
 * renders the HTML content as text. A TextToSpeech engine is created when the screen opens, set to
 * English once ready, toggled by the sound button and shut down in onDestroy.
 */
package in.melrevo.workout;

import android.database.Cursor;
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

/**
 * Shows one favourite chosen by the "id" extra (its local id), as PlanListIndi shows a plan
 * entry, with a button that reads its content aloud.
 */
public class IndiFav extends AppCompatActivity {

    TextView title, content, toolbartext;
    TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indi_fav);
        // The id is read as a String extra because getIndividualData binds it as query text.
        String localid = getIntent().getExtras().getString("id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbartext = findViewById(R.id.toolbar_title);
        ImageView imageView = findViewById(R.id.imm);
        title = findViewById(R.id.titlepl);
        content = findViewById(R.id.text);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The engine starts up asynchronously; onInit runs later, after the field has been
        // assigned, so the callback can use textToSpeech.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    Toast.makeText(IndiFav.this, "Sorry! Text To Speech failed...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Columns: 1 title, 2 image file name, 3 sub, 4 HTML content.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        Cursor c = databaseHelper.getIndividualData(localid);
        // An empty cursor leaves the views as the layout defines them.
        if (c.moveToFirst()) {
            toolbartext.setText(c.getString(1));
            // Only the file name is stored, so the full path is rebuilt under
            // getFilesDir()/WorkOut, the folder where FavouriteTest finds the saved image.
            imageView.setImageBitmap(BitmapFactory.decodeFile(getFilesDir().getPath() + "/WorkOut/" + c.getString(2)));
            title.setText(c.getString(3));
            content.setText(Html.fromHtml(c.getString(4)));
        }
        c.close();
        databaseHelper.close();

        findViewById(R.id.sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles: stops speech that is playing, otherwise speaks the shown content.
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                } else {
                    textToSpeech.speak(content.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stopping and then shutting down releases the speech engine; the field is set in onCreate
        // before this can run.
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
