/*
 * Drives the three calculators through the real menu. open starts MainActivity, clicks the menu
 * entry and builds the activity from the intent MainActivity launched, so the menu wiring is
 * checked too. Each test fills fields with type, presses calculate, and compares the formatted
 * result text or the latest toast.
 */
package in.melrevo.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CalculatorTest extends TestSupport {

    /** Opens the calculator through MainActivity's menu entry. */
    static <T extends Activity> T open(int menuItem, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        // getNextStartedActivity returns the intent that the menu click recorded rather than
        // launching it, so the target activity is built from it here.
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static String calculate(Activity activity, int result) {
        activity.findViewById(R.id.calculate).performClick();
        return ((TextView) activity.findViewById(result)).getText().toString();
    }

    @Test
    public void bmiInMetricAndStandardUnits() {
        Bmi bmi = open(R.id.bmi, Bmi.class);
        // Pressing calculate before choosing Metric or Standard only shows a toast.
        bmi.findViewById(R.id.calculate).performClick();
        assertEquals("Either select Metric or Standard", ShadowToast.getTextOfLatestToast());

        bmi.findViewById(R.id.metric).performClick();
        type(bmi, R.id.cm, "170");
        // With kg blank, the result stays empty and the error is set on the kg field.
        assertEquals("", calculate(bmi, R.id.bmival));
        assertEquals("Field can not be blank", ((EditText) bmi.findViewById(R.id.kg)).getError());
        type(bmi, R.id.kg, "65");
        // 65 kg over 1.70 m squared is 65 / 2.89 ≈ 22.49.
        assertEquals("22.49", calculate(bmi, R.id.bmival));

        bmi.findViewById(R.id.standard).performClick();
        type(bmi, R.id.ft, "5");
        type(bmi, R.id.inch, "7");
        type(bmi, R.id.lb, "150");
        // 5 ft 7 in is 67 in, and the result matches 150 × 703 / 67² = 105450 / 4489 ≈ 23.49.
        assertEquals("23.49", calculate(bmi, R.id.bmival));
    }

    @Test
    public void bodyFatForAManAndAWoman() {
        BodyFat fat = open(R.id.body_fat, BodyFat.class);
        fat.findViewById(R.id.male).performClick();
        // Choosing male relabels the waist field as Abdomen.
        assertEquals("Abdomen", ((TextView) fat.findViewById(R.id.waisttext)).getText().toString());
        type(fat, R.id.years, "30");
        type(fat, R.id.kg, "75");
        type(fat, R.id.heicm, "178");
        type(fat, R.id.waistcm, "85");
        type(fat, R.id.hipcm, "95");
        type(fat, R.id.neckcm, "38");
        assertEquals("16.49 %", calculate(fat, R.id.fatval));

        fat.findViewById(R.id.female).performClick();
        // Age and weight carry over from the male case; only the measurements change.
        type(fat, R.id.heicm, "165");
        type(fat, R.id.waistcm, "75");
        type(fat, R.id.hipcm, "100");
        type(fat, R.id.neckcm, "33");
        assertEquals("29.74 %", calculate(fat, R.id.fatval));
    }

    @Test
    public void proteinTakesExactlyOneFitnessLevel() {
        Protein protein = open(R.id.protein, Protein.class);
        protein.findViewById(R.id.female).performClick();
        type(protein, R.id.kg, "60");
        protein.findViewById(R.id.exer).performClick();
        // For 60 kg with exercise ticked the expected range is 60.00 to 72.00, that is 1.0 to 1.2
        // grams per kilogram.
        assertEquals("60.00 to 72.00 gram", calculate(protein, R.id.reqpro));

        protein.findViewById(R.id.noexer).performClick();
        // With both fitness levels ticked, calculate refuses and asks for a single one.
        protein.findViewById(R.id.calculate).performClick();
        assertEquals("Please select only one fitness level", ShadowToast.getTextOfLatestToast());
    }
}
