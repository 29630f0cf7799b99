/*
 * Wraps one SQLite file with three tables created at version 1: favourite rows, plan rows, and
 * plan_day rows that repeat a favourite's columns plus the plan name, day, sets and repetitions.
 * Inserts build ContentValues, with workout supplying the shared five columns, and report success
 * as a boolean. Reads return raw cursors that the caller closes. A plan and its plan_day rows are
 * linked only by the plan name stored as text in plan_day.PLAN.
 */
package in.melrevo.workout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite store: favourites, plans and the workouts added to a plan's day. Columns are
 * read by index, in the order they are created here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "workout.db";
    public static final String TABLE_FAV = "favourite";
    public static final String TABLE_PLAN = "plan";
    public static final String TABLE_PLAN_DAY = "plan_day";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers depend on this column order: favourite is 0 ID, 1 TITLE, 2 IMG, 3 SUB, 4 DESCR,
        // 5 POSTID, and plan_day adds 6 PLAN, 7 DAY, 8 SETS, 9 REPT.
        db.execSQL("create table " + TABLE_FAV + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, IMG TEXT, SUB TEXT, DESCR TEXT, POSTID TEXT)");
        db.execSQL("create table " + TABLE_PLAN + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, DESCR TEXT)");
        db.execSQL("create table " + TABLE_PLAN_DAY + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, IMG TEXT, SUB TEXT, DESCR TEXT, POSTID TEXT, PLAN TEXT, DAY TEXT, SETS TEXT, REPT TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The columns a favourite and a plan day's workout share.
     */
    private ContentValues workout(String title, String img, String sub, String desc, String id) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("IMG", img);
        values.put("SUB", sub);
        values.put("DESCR", desc);
        values.put("POSTID", id);
        return values;
    }

    public boolean inserdata(String title, String img, String sub, String desc, String id) {
        // SQLiteDatabase.insert returns the new row id or -1 on failure, so true means a row was
        // written.
        return getWritableDatabase().insert(TABLE_FAV, null, workout(title, img, sub, desc, id)) != -1;
    }

    public Cursor getAllData() {
        return getWritableDatabase().rawQuery("select * from " + TABLE_FAV, null);
    }

    public Cursor getIndividualData(String localid) {
        // The local id is bound as a ? argument rather than joined into the SQL; the cursor holds
        // zero or one row because ID is the primary key.
        return getWritableDatabase().rawQuery("select * from " + TABLE_FAV + " where ID = ?", new String[]{localid});
    }

    public boolean inserPlanTable(String name, String desc) {
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("DESCR", desc);
        return getWritableDatabase().insert(TABLE_PLAN, null, values) != -1;
    }

    public Cursor getAllDataPlan() {
        return getWritableDatabase().rawQuery("select * from " + TABLE_PLAN, null);
    }

    public Integer deletePlanData(String localid) {
        // Returns the number of plan rows removed, 0 when the id matches none.
        return getWritableDatabase().delete(TABLE_PLAN, "ID = ?", new String[]{localid});
    }

    public boolean insertPlanDay(String title, String img, String sub, String desc, String id, String plan, String day, String sets, String rept) {
        ContentValues values = workout(title, img, sub, desc, id);
        values.put("PLAN", plan);
        values.put("DAY", day);
        values.put("SETS", sets);
        values.put("REPT", rept);
        return getWritableDatabase().insert(TABLE_PLAN_DAY, null, values) != -1;
    }

    public Cursor getAllplan(String plan, String day) {
        // Plan name and day must both match exactly as stored, so a day string that differs in
        // case or spelling gives an empty cursor.
        return getWritableDatabase().rawQuery("select * from " + TABLE_PLAN_DAY + " where PLAN = ? and DAY = ?", new String[]{plan, day});
    }

    /**
     * Deletes one workout from a plan's day. The returned cursor holds the row as it was before
     * the delete (getCount fills it first), so it is empty when nothing matched.
     */
    public Cursor deldatafromplan(String plan, String day, String localid) {
        String[] args = new String[]{plan, day, localid};
        SQLiteDatabase db = getWritableDatabase();
        // The same three arguments are used for the select and the delete, so both act on the same
        // row.
        Cursor cursor = db.rawQuery("select * from " + TABLE_PLAN_DAY + " where PLAN = ? and DAY = ? and ID = ?", args);
        cursor.getCount();
        db.delete(TABLE_PLAN_DAY, "PLAN = ? and DAY = ? and ID = ?", args);
        return cursor;
    }

    public Cursor getIndividualDataPlan(String localid) {
        return getWritableDatabase().rawQuery("select * from " + TABLE_PLAN_DAY + " where ID = ?", new String[]{localid});
    }
}
