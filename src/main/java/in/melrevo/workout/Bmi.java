/*
 * Activity that computes body mass index from either metric (cm, kg) or standard (ft, in, lb)
 * input. The radio group choice sets which fields are visible and installs a new click listener on
 * calculate for that unit system; before any choice, calculate only shows a toast. Each switch
 * hides the result image and clears the previous value so a number from the other unit system is
 * not left on screen. Results are shown with two decimals in bmival.
 */
package in.melrevo.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Bmi extends AppCompatActivity {
    RadioGroup radioGroup;
    ImageView bmiimg;
    TextView calculate,bmival;
    Toolbar toolbar;
    /**
     * Only one unit set is visible at a time: cm and kg for Metric, ft, inch and lb for Standard.
     */
    EditText cm,ft,inch,kg,lb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        radioGroup = findViewById(R.id.radioGroup);
        cm=findViewById(R.id.cm);

         bmival=findViewById(R.id.bmival);
         ft=findViewById(R.id.ft);
         inch=findViewById(R.id.inch);
         bmiimg=findViewById(R.id.bmiimg);
         kg=findViewById(R.id.kg);
         lb=findViewById(R.id.lb);

        calculate=findViewById(R.id.calculate);

        // Starting listener used only until the first radio choice replaces it, so it only has to
        // catch the no-selection case.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(radioGroup.getCheckedRadioButtonId()==-1)
                {
                    Toast.makeText(Bmi.this,"Either select Metric or Standard",Toast.LENGTH_SHORT).show();
                }

            }
        });

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar, which installs the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is matched on the button's displayed text; any other label leaves
                // fields and listener unchanged.
                RadioButton radioButton=group.findViewById(checkedId);
                if(radioButton.getText().equals("Metric"))
                {
                    if(bmiimg.getVisibility()==View.VISIBLE)
                    {
                        bmiimg.setVisibility(View.GONE);
                    }
                    if(bmival.getText()!=null)
                    {
                        bmival.setText("");
                    }

                    cm.setVisibility(View.VISIBLE);
                    kg.setVisibility(View.VISIBLE);
                    ft.setVisibility(View.GONE);
                    inch.setVisibility(View.GONE);
                    lb.setVisibility(View.GONE);

                    // setOnClickListener replaces the previous listener, so only the handler for
                    // the latest unit choice runs.
                    calculate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(TextUtils.isEmpty(cm.getText().toString()))
                            {
                                cm.setError("Field can not be blank");
                            }
                            else if(TextUtils.isEmpty(kg.getText().toString()))
                            {
                                kg.setError("Field can not be blank");
                            }
                            else{

                                // Only whole numbers are accepted; parseInt throws
                                // NumberFormatException on decimals or other text.
                                int intheight=Integer.parseInt(cm.getText().toString().trim());
                                int intweight=Integer.parseInt(kg.getText().toString().trim());
                                // Centimetres squared divided by 10000 gives square metres: 170 cm
                                // gives 28900 / 10000 = 2.89.
                                double height=Math.pow(intheight,2)/10000;
                                // 65 kg / 2.89 = 22.49; a height of 0 divides by zero and the
                                // result reads Infinity.
                                double bmi=intweight/height;
                                String result=String.format("%.2f", bmi);
                                bmival.setText(result);
                                bmiimg.setVisibility(View.VISIBLE);
                                // Keeps the soft keyboard hidden once a result is shown.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }

                        }
                    });

                }
                else if(radioButton.getText().equals("Standard"))
                {
                    if(bmiimg.getVisibility()==View.VISIBLE)
                    {
                        bmiimg.setVisibility(View.GONE);
                    }
                    if(bmival.getText()!=null)
                    {
                        bmival.setText("");
                    }

                    cm.setVisibility(View.GONE);
                    kg.setVisibility(View.GONE);
                    ft.setVisibility(View.VISIBLE);
                    inch.setVisibility(View.VISIBLE);
                    lb.setVisibility(View.VISIBLE);

                    calculate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(TextUtils.isEmpty(ft.getText().toString()))
                            {
                                ft.setError("Field can not be blank");
                            }
                            else if(TextUtils.isEmpty(inch.getText().toString()))
                            {
                                inch.setError("Field can not be blank");
                            }
                            else if(TextUtils.isEmpty(lb.getText().toString()))
                            {
                                lb.setError("Field can not be blank");
                            }
                            else{

                                // Feet and inches become total inches: 5 ft 7 in gives 60 + 7 =
                                // 67.
                                int intheight=Integer.parseInt(ft.getText().toString().trim())*12;
                                double heightinches=(double) intheight+Integer.parseInt(inch.getText().toString().trim());
                                int intweight=Integer.parseInt(lb.getText().toString().trim());
                                double height=heightinches* heightinches;
                                // The imperial formula scales by 703: 150 lb * 703 / (67 * 67 =
                                // 4489) = 23.49.
                                double bmi=intweight*703.0/height;
                                String result=String.format("%.2f", bmi);
                                bmival.setText(result);
                                bmiimg.setVisibility(View.VISIBLE);
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }

                        }
                    });
                }
            }
        });


    }
}
