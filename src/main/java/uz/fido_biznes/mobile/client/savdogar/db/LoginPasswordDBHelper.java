/*
 * Stores sign-in settings and secrets in a local SQLite file named "LoginData": a fingerprint
 * flag, a PIN, a password and the login phone number, each in its own table. Every setter deletes
 * all rows and then inserts one, so each table holds at most one value; every getter reads the
 * first row and returns "" when there is none. The fingerprint, password and PIN calls swallow
 * SQLite errors, while the login-data calls let them reach the caller.
 */
package uz.fido_biznes.mobile.client.savdogar.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import uz.fido_biznes.mobile.client.savdogar.beans.LoginData;

public class LoginPasswordDBHelper extends SQLiteOpenHelper {


    /**
     * The file name and DB_VERSION decide whether onCreate or onUpgrade runs. SQLiteOpenHelper
     * calls them lazily on the first getReadableDatabase or getWritableDatabase call, not in this
     * constructor.
     */
    public LoginPasswordDBHelper(Context context) {
        super(context, "LoginData", null, DatabaseHelper.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists": onUpgrade keeps the fingerprint and password tables and calls this to
        // recreate the two it dropped. The first failing statement would skip the remaining
        // creates; the exception is only printed, so later reads fall into their own catch blocks.
        try {
            db.execSQL("create table if not exists fingerprint(" + DatabaseHelper.FINGERPRINT + " varchar(255));");
            db.execSQL("create table if not exists app_pin(" + DatabaseHelper.PIN + " varchar2(255));");
            db.execSQL("create table if not exists app_password(" + DatabaseHelper.PASSWORD + " varchar2(255));");
            db.execSQL("create table if not exists app_login_data(" + DatabaseHelper.TEL_NUMBER + " varchar2(255)," + DatabaseHelper.SMS + " varchar2(255),"
                    + DatabaseHelper.IS_CARD + " varchar2(255));");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the stored value: calling with "1" and then "0" leaves one row holding "0". If the
     * DELETE succeeds and the INSERT fails, the table is left empty and getFingerPrintState
     * returns "". The value is bound as a parameter, so its text is stored exactly as given.
     */
    public void changeFingerprintState(String state) {
        try {
            this.getWritableDatabase().execSQL("DELETE from fingerprint");
            this.getWritableDatabase().execSQL("INSERT INTO fingerprint (" + DatabaseHelper.FINGERPRINT
                    + ") VALUES(?);", new Object[]{state});
        } catch (SQLiteException ignored) {
        }
    }

    /**
     * Returns "" both for an empty table and for a failed query.
     */
    public String getFingerPrintState() {

        Cursor cursor = null;
        String FingerPrintType = "";
        try {
            cursor = this.getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.FINGERPRINT + " FROM fingerprint", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                FingerPrintType = cursor.getString(cursor.getColumnIndex(DatabaseHelper.FINGERPRINT));
            }
        } catch (SQLiteException e) {
            // A failed read is treated as a missing table. This create has no "if not exists", so
            // it fails when the table is already there, and that failure is ignored; when the
            // table really was absent, the next call can read it.
            try {
                this.getWritableDatabase().execSQL("create table fingerprint(" + DatabaseHelper.FINGERPRINT + " varchar(255));");
            } catch (Exception ignored) {
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return FingerPrintType;
    }

    public void insertPassword(String password) {
        try {
            this.getWritableDatabase().execSQL("DELETE from app_password");
            this.getWritableDatabase().execSQL("INSERT INTO app_password (" + DatabaseHelper.PASSWORD
                    + ") VALUES(?);", new Object[]{password});
        } catch (SQLiteException ignored) {
        }
    }


    /**
     * Same shape as getFingerPrintState: it returns the single row or "", and tries to create
     * app_password after a failed read.
     */
    public String getPassword() {

        Cursor cursor = null;
        String password = "";
        try {
            cursor = this.getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.PASSWORD + " FROM app_password", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                password = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PASSWORD));
            }
        } catch (SQLiteException e) {
            try {
                this.getWritableDatabase().execSQL("create table app_password(" + DatabaseHelper.PASSWORD + " varchar2(255));");
            } catch (Exception ignored) {
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return password;
    }

    public void insertPin(String pin) {
        try {
            this.getWritableDatabase().execSQL("DELETE from app_pin");
            this.getWritableDatabase().execSQL("INSERT INTO app_pin (" + DatabaseHelper.PIN
                    + ") VALUES(?);", new Object[]{pin});
        } catch (SQLiteException ignored) {
        }
    }

    /**
     * Empties app_pin, so getPin returns "" afterwards.
     */
    public void deletePin() {
        try {
            this.getWritableDatabase().execSQL("DELETE from app_pin");
        } catch (SQLiteException ignored) {
        }
    }

    /**
     * Unlike the fingerprint and password getters, a failed read here only yields "" and does not
     * create app_pin; the table comes back only through onCreate.
     */
    public String getPin() {

        Cursor cursor = null;
        String pin = "";
        try {
            cursor = this.getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.PIN + " FROM app_pin", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                pin = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PIN));
            }
        } catch (SQLiteException ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pin;
    }


    /**
     * Clears the table first, so it keeps a single row. Only tel_number is written, so sms and
     * is_card stay null. Neither this method nor deleteLoginData catches SQLException, so a
     * missing table throws to the caller.
     */
    public void insertLoginData(String phoneNumber) {

        deleteLoginData();

        this.getWritableDatabase().execSQL("INSERT INTO app_login_data("
                + DatabaseHelper.TEL_NUMBER + ") VALUES(?);", new Object[]{phoneNumber});


    }

    public void deleteLoginData() {
        this.getWritableDatabase().execSQL("DELETE from app_login_data");
    }


    /**
     * Reads the first row's phone number, or "" when the table is empty. The finally block only
     * closes the cursor, so a failed query propagates to the caller instead of producing an empty
     * LoginData.
     */
    public LoginData getLoginData() {
        String phoneNumber;
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.TEL_NUMBER + ","
                    + DatabaseHelper.SMS + "," + DatabaseHelper.IS_CARD + " FROM app_login_data", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                phoneNumber = cursor.getString(cursor.getColumnIndex(DatabaseHelper.TEL_NUMBER));
            } else {
                phoneNumber = "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new LoginData(phoneNumber);
    }


    /**
     * SQLiteOpenHelper calls this when the file's stored version is below DB_VERSION. It runs
     * inside the helper's upgrade transaction, and afterwards the stored version becomes
     * newVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists app_login_data");
        db.execSQL("drop table if exists app_pin");

        onCreate(db);
    }
}
