/*
 * Activity that estimates body fat percentage with log10 formulas on centimetre inputs converted
 * to inches. The gender radio button sets radiovalue, relabels the waist field and clears the last
 * result; the calculate button checks that a gender is chosen and every field is filled, then
 * applies the male or female formula and shows the percentage with two decimals. The result
 * depends only on waist, neck, height and, for females, hip.
 */
package in.melrevo.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class BodyFat extends AppCompatActivity {

    RadioGroup radioGroup;
    TextView value,calculate,waisttext;
    EditText age,weight,height,neck,waist,hip;
    Toolbar toolbar;
    /**
     * Set from the checked button's text by the radio listener and read by the calculate handler
     * to pick a formula.
     */
    String radiovalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_fat);

        radioGroup=findViewById(R.id.radioGroup);
        value=findViewById(R.id.fatval);
        calculate=findViewById(R.id.calculate);
        age=findViewById(R.id.years);
        weight=findViewById(R.id.kg);
        waisttext=findViewById(R.id.waisttext);

        height=findViewById(R.id.heicm);
        neck=findViewById(R.id.neckcm);
        waist=findViewById(R.id.waistcm);
        hip=findViewById(R.id.hipcm);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
                RadioButton radioButton=group.findViewById(checkedId);
                // Male labels the field Abdomen and Female labels it Waist; the same waist field
                // feeds both formulas.
                radiovalue=radioButton.getText().toString();
                if(radiovalue.equals("Male"))
                {
                    waisttext.setText("Abdomen");
                }
                else if(radiovalue.equals("Female"))
                {
                    waisttext.setText("Waist");
                }
                // Clears the last result so it is not read as belonging to the newly chosen
                // gender.
                if(value.getText()!=null)
                {
                    value.setText("");
                }
            }
        });

        // Checks stop at the first problem in this order: gender, age, weight, height, waist, hip,
        // neck. Age, weight and hip are required for both genders although the formulas never read
        // age or weight and the male one skips hip.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(radioGroup.getCheckedRadioButtonId()==-1)
                {
                    Toast.makeText(BodyFat.this,"Either select male or female",Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(age.getText().toString()))
                {
                    age.setError("Field can not be empty");
                }
                else if(TextUtils.isEmpty(weight.getText().toString()))
                {
                    weight.setError("Field can not be empty");
                }
                else if(TextUtils.isEmpty(height.getText().toString()))
                {
                    height.setError("Field can not be empty");
                }
                else if(TextUtils.isEmpty(waist.getText().toString()))
                {
                    waist.setError("Field can not be empty");
                }
                else if(TextUtils.isEmpty(hip.getText().toString()))
                {
                    hip.setError("Field can not be empty");
                }
                else if(TextUtils.isEmpty(neck.getText().toString()))
                {
                    neck.setError("Field can not be empty");
                }
                else if(radiovalue.equals("Male"))
                {
                    // Values go through Double.parseDouble, so decimals are accepted but
                    // non-numeric text throws NumberFormatException. log10 of zero gives -Infinity
                    // and of a negative number gives NaN, and either one is then shown as the
                    // result. The U.S. Navy formula takes inches; the fields hold centimetres.
                    double rel=Math.log10((Double.parseDouble(waist.getText().toString())-Double.parseDouble(neck.getText().toString()))/2.54)*86.010;
                    // Example: waist 90, neck 38, height 178 gives 86.010 * log10(20.47) = 112.77
                    // minus 70.041 * log10(70.08) = 129.27, plus 36.760, shown as 20.27 %.
                    double rel2=70.041*Math.log10(Double.parseDouble(height.getText().toString())/2.54);
                    double finalv=rel-rel2+36.760;
                    String result=String.format("%.2f", finalv);
                    value.setText(result+" %");
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                }
                else if(radiovalue.equals("Female"))
                {
                    // Female variant adds hip to waist before subtracting neck, with the same
                    // centimetre-to-inch division by 2.54 and its own coefficients.
                    double rel=Math.log10((Double.parseDouble(waist.getText().toString())+Double.parseDouble(hip.getText().toString())-Double.parseDouble(neck.getText().toString()))/2.54)*163.205;
                    double rel2=97.684*Math.log10(Double.parseDouble(height.getText().toString())/2.54);
                    // The female constant is subtracted, unlike the male one, which is added.
                    double finalv=rel-rel2-78.387;
                    String result=String.format("%.2f", finalv);
                    value.setText(result+" %");
                    // Keeps the soft keyboard hidden once a result is shown.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                }
            }
        });
    }
}
