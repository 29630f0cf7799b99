/*
 * Activity that estimates a daily protein range in grams from body weight, a male/female radio
 * choice and one of three activity checkboxes. The radio listener records the chosen label and
 * clears any old result. The calculate button validates the inputs in order, then multiplies the
 * weight by a pair of factors picked by sex and activity. The range is shown with two decimals,
 * and the soft keyboard is hidden.
 */
package in.melrevo.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Protein extends AppCompatActivity{
    RadioGroup radioGroup;
    CheckBox noexer,lightexer,heavyexer;
    EditText kg;
    /**
     * Label text of the checked radio button, set by the change listener and later compared
     * against Male and Female.
     */
    String radiovalue;
    Toolbar toolbar;
    TextView calculate,value;
    /**
     * Lower and upper ends of the range. As fields, they keep their last values between taps.
     */
    double valmin,valmax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protein);

        radioGroup = findViewById(R.id.radioGroup);
        noexer = findViewById(R.id.noexer);
        lightexer = findViewById(R.id.basicexer);
        value = findViewById(R.id.reqpro);
        kg = findViewById(R.id.kg);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Protein.this.onBackPressed();
            }
        });
        calculate = findViewById(R.id.calculate);
        heavyexer = findViewById(R.id.exer);

        radioGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener () {

            @Override
            public void onCheckedChanged (RadioGroup group, int checkedId) {
                // find which radio button is selected
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                // The label text, not the button id, decides the formula later, so it has to read
                // exactly Male or Female.
                radiovalue = checkedRadioButton.getText().toString();
                // Changing the choice blanks the previous result, so it cannot be read as
                // belonging to the new selection.
                if(value.getText() != null){
                    value.setText("");
                }
            }

        });

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a sex, a weight, at least one checkbox, then no two or
                // three boxes ticked together. The first failure stops the rest, so the
                // calculation runs only when exactly one box is checked.
                if(radioGroup.getCheckedRadioButtonId() == -1){
                    Toast.makeText(Protein.this,"Either select male or female",Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(kg.getText().toString())){
                    kg.setError("Field can not be empty");
                }
                else if(!noexer.isChecked() && !lightexer.isChecked() && !heavyexer.isChecked()){
                    Toast.makeText(Protein.this,"Please select one fitness level",Toast.LENGTH_SHORT).show();
                }
                else if(noexer.isChecked() && lightexer.isChecked() && heavyexer.isChecked()){
                    Toast.makeText(Protein.this,"Please select only one fitness level",Toast.LENGTH_SHORT).show();
                }
                else if(noexer.isChecked() && lightexer.isChecked()){
                    Toast.makeText(Protein.this,"Please select only one fitness level",Toast.LENGTH_SHORT).show();
                }
                else if(lightexer.isChecked() && heavyexer.isChecked()){
                    Toast.makeText(Protein.this,"Please select only one fitness level",Toast.LENGTH_SHORT).show();
                }
                else if(noexer.isChecked() && heavyexer.isChecked()){
                    Toast.makeText(Protein.this,"Please select only one fitness level",Toast.LENGTH_SHORT).show();
                }
                else{
                    // The weight is read with Integer.parseInt after trimming. Male factors are
                    // 0.5 to 0.7 for none, 0.8 to 1 for light and 1 to 1.5 for heavy; for 70 kg
                    // heavy that gives 70.00 to 105.00.
                    if(radiovalue.equals("Male")){
                        if(noexer.isChecked()){
                            valmin = Integer.parseInt(kg.getText().toString().trim())*0.5;
                            valmax = Integer.parseInt(kg.getText().toString().trim())*0.7;
                            }
                        else if(lightexer.isChecked()){
                            valmin = Integer.parseInt(kg.getText().toString().trim())*0.8;
                            valmax = Integer.parseInt(kg.getText().toString().trim());
                        }
                        else if(heavyexer.isChecked()){

                            valmin = Integer.parseInt(kg.getText().toString().trim());
                            valmax = Integer.parseInt(kg.getText().toString().trim())*1.5;
                         }
                    }

                    else if(radiovalue.equals("Female")){
                        if(noexer.isChecked()){
                            valmin = Integer.parseInt(kg.getText().toString().trim())*0.5;
                            valmax = Integer.parseInt(kg.getText().toString().trim())*0.7;
                        }
                        else if(lightexer.isChecked()){
                            valmin = Integer.parseInt(kg.getText().toString().trim())*0.8;
                            valmax = Integer.parseInt(kg.getText().toString().trim());
                        }
                        else if(heavyexer.isChecked()){
                            valmin = Integer.parseInt(kg.getText().toString().trim());
                            // Female factors match the male ones except the heavy upper factor,
                            // which is 1.2 instead of 1.5, so 70 kg heavy gives 70.00 to 84.00.
                            valmax = Integer.parseInt(kg.getText().toString().trim())*1.2;
                            }
                    }

                    // Both ends are formatted to two decimals; for example, 70 kg with no exercise
                    // shows 35.00 to 49.00 gram.
                    String resultmin = String.format("%.2f", valmin);
                    String resultmax = String.format("%.2f",valmax);
                    value.setText(resultmin+" to "+resultmax+" gram");
                    // Asks for the soft keyboard to stay hidden once a result is shown.
                    Protein.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                }


            }
        });

    }

}
