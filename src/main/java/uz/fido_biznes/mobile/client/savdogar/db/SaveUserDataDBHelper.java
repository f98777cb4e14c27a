/*
 * Stores the user's name, surname, gender, e-mail and one saved choice in a small SQLite database
 * named "UserData". Each value lives in its own table or column. Save methods append rows. Getters
 * scan all rows and return the value from the last row read, or null when there is none or the
 * query fails. The update methods rewrite every row of users_data, so they only have an effect
 * after saveDatas has inserted one.
 */
package uz.fido_biznes.mobile.client.savdogar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class SaveUserDataDBHelper extends SQLiteOpenHelper {

    public SaveUserDataDBHelper(Context context) {
        // The schema version is fixed at 2; onCreate runs only when the file does not yet exist.
        super(context, "UserData", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three tables are made in one try block, so a failure skips the ones after it.
        try {
            String sql1 = "create table users_data(user_name varchar2(255)," +
                    "user_surname varchar2(255)," +
                    "user_gender varchar2(255));";

            db.execSQL(sql1);

            String sql2 = "create table user_email(user_email varchar2(255));";

            db.execSQL(sql2);

            String sql3 = "create table user_choice_table(user_choice varchar2(255));";
            db.execSQL(sql3);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Appends a new row each time. getChoice returns the last row its query reads, so the most
     * recent save is the one seen only while rows come back in insertion order.
     */
    public boolean saveChoice(String user_choice) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String sql = "INSERT INTO user_choice_table (user_choice)VALUES(?);";

            db.execSQL(sql, new Object[]{String.valueOf(user_choice)});

            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public String getChoice() {
        String user_choice = null;
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT user_choice FROM user_choice_table", null);
            if (c.moveToFirst()) {
                // The loop leaves user_choice holding the final row's value, and null when the
                // table is empty.
                do {
                    user_choice = c.getString(c.getColumnIndex("user_choice"));
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        return user_choice;
    }

    /**
     * Like saveChoice, this appends. A null e-mail is stored as the text "null", and getEmail then
     * returns that text.
     */
    public boolean saveEmail(String user_email) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String sql = "INSERT INTO user_email (user_email)VALUES(?);";

            db.execSQL(sql, new Object[]{String.valueOf(user_email)});

            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public String getEmail() {
        String user_email = null;
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT user_email FROM user_email", null);
            if (c.moveToFirst()) {
                do {
                    user_email = c.getString(c.getColumnIndex("user_email"));
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        return user_email;
    }

    /**
     * Deletes only users_data rows; the saved e-mail and choice stay.
     */
    public boolean clearData() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql0 = "DELETE from users_data";
            db.execSQL(sql0);

            return true;
        } catch (SQLiteException e) {
            return false;
        }

    }

    /**
     * With null where-arguments the update touches every row of users_data, and does nothing when
     * no row exists. Errors are dropped silently.
     */
    public void updateName(String name) {
        try{
            SQLiteDatabase db = this.getReadableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("user_name",name);

            db.update("users_data", cv, null, null);
        }catch (Exception e){}
    }

    public void updateSurName(String surname) {
        try{
            SQLiteDatabase db = this.getReadableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("user_surname",surname);

            db.update("users_data", cv, null, null);
        }catch (Exception e){}
    }
    public void updateGender(String gender){
        try{
            SQLiteDatabase db = this.getReadableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("user_gender",gender);

            db.update("users_data", cv, null, null);
        }catch (Exception e){
            System.out.print("=====ERROR users_data "+e.getMessage());
        }
    }

    /**
     * Inserts one row of all three fields. Calling it twice leaves two rows, and then the update
     * methods change both.
     */
    public boolean saveDatas(String name,String surname,String gender){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String sql = "INSERT INTO users_data (user_name,user_surname,user_gender)" +
                    "VALUES(?" +
                    ",?" +
                    ",?);";

            db.execSQL(sql, new Object[]{
                    String.valueOf(name),
                    String.valueOf(surname),
                    String.valueOf(gender)
            });

            return  true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * Returns user_name from the last row read, or null if there are no rows or the query fails.
     */
    public String getUserName() {
        String userName = null;
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT user_name FROM users_data", null);
            if (c.moveToFirst()) {
                do {
                    userName = c.getString(c.getColumnIndex("user_name"));
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        return userName;
    }

    public String getUserSurname(){
        String user_surname = null;
        try{
            Cursor c = getReadableDatabase().rawQuery("SELECT user_surname FROM users_data",null);
            if(c.moveToFirst()){
                do{
                    user_surname = c.getString(c.getColumnIndex("user_surname"));
                }while (c.moveToNext());
            }
            c.close();
        }catch (SQLiteException e){
            System.out.print(""+e.getMessage());
            // Prints the error and returns null, which is the same result as an empty table.
            return null;
        }
        return user_surname;
    }

    public String getUserGender(){
        String user_gender = null;
        try{
            Cursor c = getReadableDatabase().rawQuery("SELECT user_gender FROM users_data",null);
            if(c.moveToFirst()){
                do{
                    user_gender = c.getString(c.getColumnIndex("user_gender"));
                }while (c.moveToNext());
            }
            c.close();
        }catch (SQLiteException e){
        }
        return user_gender;
    }
}
