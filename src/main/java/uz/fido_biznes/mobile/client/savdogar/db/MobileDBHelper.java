/*
 * Keeps a local SQLite copy of the payment catalogue: service groups, the services in each group,
 * the input fields of each payment form, reference lists that fill choice fields, and a stored
 * version number. Callers clear a table with one of the clear methods and then refill it from bean
 * lists with the matching insert method. The get methods read the rows back as beans, each
 * choosing one name column by the language that LocaleHelper reports. getGroupList calls
 * getServiceList once per group, so the group list comes back with its services attached.
 */
package uz.fido_biznes.mobile.client.savdogar.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import uz.fido_biznes.mobile.client.savdogar.beans.Group;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentGroup;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentParams;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.beans.RefParam;
import uz.fido_biznes.mobile.client.savdogar.beans.Service;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;

public class MobileDBHelper extends SQLiteOpenHelper {


    /**
     * Passed as the schema version when the helper is built, so it must be set before the
     * constructor runs; SQLiteOpenHelper rejects versions below 1 with an
     * IllegalArgumentException.
     */
    public static int DB_VERSION = -1;

    /**
     * Kept so each read method can ask LocaleHelper for the current language when it runs, not
     * when the helper is built.
     */
    private Context context;

    /**
     * The file name "SavedPayments" and DB_VERSION decide which database file opens; onCreate runs
     * only the first time that file is created.
     */
    public MobileDBHelper(Context context) {
        super(context, "SavedPayments", null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All the CREATE statements share one try block, so if one fails the tables after it are
        // not created and the error is only printed.
        try {
            // One row here holds the catalogue version; getVersionId, insertVersionID and
            // clearVersionID are its only users in this class.
            db.execSQL("create table version_code(version varchar2(255));");

            // Nothing in this class reads or writes UsedServices.
            String sqlUsedServices = "create table UsedServices(" +
                    "contract_id  TEXT," +
                    "icon_name   TEXT, " +
                    "name  TEXT, " +
                    "payment_detail_code  TEXT, " +
                    "payment_type   TEXT, " +
                    "iconStatus  TEXT)";

            db.execSQL(sqlUsedServices);

            String sqlRefParam = "create table references_list(" +
                    "ref_code TEXT, " +
                    "code TEXT," +
                    "name_ru TEXT," +
                    "name_en TEXT," +
                    "name_uzc TEXT," +
                    "name_uzl TEXT, " +
                    "ord TEXT)";
            db.execSQL(sqlRefParam);

            // Every column is TEXT, so numbers such as ord and param_length are stored and
            // compared as text.
            String sql2 = "create table payment_details(" +
                    "payment_detail_code TEXT, " +
                    "name_ru TEXT," +
                    "hint_uzc TEXT," +
                    "is_visible TEXT," +
                    "param_type TEXT," +
                    "name_uzl TEXT, " +
                    "ord TEXT," +
                    "param_length TEXT," +
                    "is_need_send TEXT," +
                    "hint_uzl TEXT," +
                    "name_en TEXT, " +
                    "hint_ru TEXT," +
                    "is_read_only TEXT," +
                    "hint_en TEXT," +
                    "code TEXT, " +
                    "mondatory TEXT," +
                    "name_uzc TEXT," +
                    "group_ord  TEXT," +
                    "def_value  TEXT," +
                    "icon_name  TEXT," +
                    "level_position  TEXT," +
                    "ref_code  TEXT)";
            db.execSQL(sql2);

            // ord is INTEGER here but TEXT in the other tables; getGroupList still reads it with
            // getString.
            String sql3 = "create table service_groups(" +
                    "icon_name  TEXT," +
                    "name_ru  TEXT," +
                    "name_uzl  TEXT," +
                    "service_group_code  TEXT," +
                    "name_en  TEXT," +
                    "name_uzc  TEXT," +
                    "ord  INTEGER)";

            db.execSQL(sql3);

            String sql4 = "create table service_types(" +
                    "icon_name  TEXT," +
                    "name_ru  TEXT," +
                    "name_uzl  TEXT," +
                    "service_group_code  TEXT," +
                    "name_en  TEXT," +
                    "contract_id  TEXT," +
                    "payment_detail_code  TEXT," +
                    "payment_type  TEXT," +
                    "name_uzc  TEXT," +
                    "ord  TEXT," +
                    "min_amount TEXT," +
                    "max_amount TEXT)";

            db.execSQL(sql4);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns only groups that have services, with each group's service list filled in. If the
     * table is empty, the result is an empty list, never null.
     */
    public ArrayList<PaymentGroup> getGroupList() throws java.sql.SQLException {

        SQLiteDatabase db1 = this.getReadableDatabase();

        // DISTINCT collapses rows that are the same in all seven columns, so duplicate group rows
        // left by repeated inserts appear once.
        String sql = "select distinct name_ru, name_uzc, name_uzl, name_en, service_group_code, icon_name, ord from service_groups";

        Cursor cus = db1.rawQuery(sql, null);

        ArrayList<PaymentGroup> groupList = new ArrayList<PaymentGroup>();


        ArrayList<PaymentGroup> groupList_new = new ArrayList<PaymentGroup>();

        int lang = LocaleHelper.getSelectedLang(context);

        if (cus != null && cus.getCount() > 0)
            if (cus.moveToFirst()) {
                int group_code_index = cus.getColumnIndex("service_group_code");
                int icon_name_index = cus.getColumnIndex("icon_name");
                int ord_index = cus.getColumnIndex("ord");

                // Language 1 reads name_ru, 2 name_uzc, 3 name_en and any other value name_uzl.
                int name_index = lang == 1 ?
                        cus.getColumnIndex("name_ru") :
                        lang == 2 ?
                                cus.getColumnIndex("name_uzc") :
                                lang == 3 ?
                                        cus.getColumnIndex("name_en") :
                                        cus.getColumnIndex("name_uzl");

                do {
                    PaymentGroup g = new PaymentGroup(
                            cus.getString(group_code_index),
                            cus.getString(name_index),
                            cus.getString(icon_name_index),
                            cus.getString(ord_index)
                    );
                    groupList.add(g);
                } while (cus.moveToNext());


                // This runs one more query per group while the group cursor is still open. For
                // example, 5 groups cost 6 queries in all.
                for (int i = 0; i < groupList.size(); i++) {
                    groupList.get(i).setService_list(
                            getServiceList(groupList.get(i).getGroup_code())
                    );
                }

                // only groups that have at least one service are returned
                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).getService_list().size() > 0) {
                        groupList_new.add(groupList.get(i));
                    }
                }
            }

        // The cursor is closed on both the empty and the filled path; the list built before this
        // point no longer needs it.
        if (cus != null) {
            cus.close();
        }

        return groupList_new;
    }

    /**
     * Removes every row with no filter. A SQL error is not caught here and reaches the caller.
     */
    public void clearGroupListTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql0 = "DELETE from service_groups";
        db.execSQL(sql0);
    }

    public void clearServiceListTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql0 = "DELETE from service_types";
        db.execSQL(sql0);
    }

    public void clearpaymentDetailTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql0 = "DELETE from payment_details";
        db.execSQL(sql0);
    }

    public void clearRefParamTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql0 = "DELETE from references_list";
        db.execSQL(sql0);
    }

    /**
     * Each group becomes one row, with every value turned into text by String.valueOf. A null
     * field is stored as the text "null", not as SQL NULL. A row that fails is skipped silently
     * and the loop goes on.
     */
    public void insertGroupsList(List<Group> group_list) {

        for (int i = 0; i < group_list.size(); i++) {
            try {
                SQLiteDatabase db = this.getWritableDatabase();

                // service_groups has no unique key, so OR REPLACE never finds a conflict and each
                // call appends. Clear the table first, or the groups are stored twice.
                String sql = "INSERT or replace INTO service_groups (icon_name,name_ru,name_uzl,service_group_code,name_en,name_uzc,ord) " +
                        "VALUES(?,?,?,?,?,?,?);";

                db.execSQL(sql, new Object[]{
                        String.valueOf(group_list.get(i).getIcon_name()),
                        String.valueOf(group_list.get(i).getName_ru()),
                        String.valueOf(group_list.get(i).getName_uzl()),
                        String.valueOf(group_list.get(i).getService_group_code()),
                        String.valueOf(group_list.get(i).getName_en()),
                        String.valueOf(group_list.get(i).getName_uzc()),
                        String.valueOf(group_list.get(i).getOrder())
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same pattern as insertGroupsList. The caught exception is dropped, so a failed row simply
     * goes missing.
     */
    public void insertServiceList(List<Service> service_list) {

        for (int i = 0; i < service_list.size(); i++) {
            try {
                SQLiteDatabase db = this.getWritableDatabase();

                // With no unique key, this also only appends. getServiceList has no DISTINCT, so
                // inserting twice without clearServiceListTable makes each service appear twice.
                String sql = "INSERT or replace INTO service_types (icon_name,name_ru,name_uzl,service_group_code,name_en,contract_id," +
                        "payment_detail_code,payment_type,name_uzc,ord,min_amount,max_amount) " +
                        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?);";

                db.execSQL(sql, new Object[]{
                        String.valueOf(service_list.get(i).getIcon_name()),
                        String.valueOf(service_list.get(i).getName_ru()),
                        String.valueOf(service_list.get(i).getName_uzl()),
                        String.valueOf(service_list.get(i).getService_group_code()),
                        String.valueOf(service_list.get(i).getName_en()),
                        String.valueOf(service_list.get(i).getContract_id()),
                        String.valueOf(service_list.get(i).getPayment_detail_code()),
                        String.valueOf(service_list.get(i).getPayment_type()),
                        String.valueOf(service_list.get(i).getName_uzc()),
                        String.valueOf(service_list.get(i).getOrder()),
                        String.valueOf(service_list.get(i).getMin_amount()),
                        String.valueOf(service_list.get(i).getMax_amount())
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Plain INSERT, so repeated loads add more rows unless clearpaymentDetailTable runs first.
     */
    public void insertPaymentDetailsList(List<PaymentParams> PaymentParams_list) {

        for (int i = 0; i < PaymentParams_list.size(); i++) {
            try {
                SQLiteDatabase db = this.getWritableDatabase();

                String sql = "INSERT INTO payment_details (" +
                        "payment_detail_code," +
                        "name_ru," +
                        "hint_uzc," +
                        "is_visible," +
                        "param_type," +
                        "name_uzl," +
                        "ord," +
                        "param_length," +
                        "is_need_send," +
                        "hint_uzl," +
                        "name_en," +
                        "hint_ru," +
                        "is_read_only," +
                        "hint_en," +
                        "code," +
                        "mondatory," +
                        "name_uzc," +
                        "group_ord," +
                        "def_value," +
                        "icon_name," +
                        "level_position," +
                        "ref_code" +
                        ")VALUES(" +
                        "?,?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?,?" +
                        ");";

                // Values are bound by position against the column list above. The is_need_send
                // column receives getIs_required(), so the order of the two lists must be kept in
                // step.
                db.execSQL(sql, new Object[]{
                        String.valueOf(PaymentParams_list.get(i).getPayment_detail_code()),
                        String.valueOf(PaymentParams_list.get(i).name_ru),
                        String.valueOf(PaymentParams_list.get(i).hint_uzc),
                        String.valueOf(PaymentParams_list.get(i).getIs_visible()),
                        String.valueOf(PaymentParams_list.get(i).getParam_type()),
                        String.valueOf(PaymentParams_list.get(i).name_uzl),
                        String.valueOf(PaymentParams_list.get(i).getOrd()),
                        String.valueOf(PaymentParams_list.get(i).getParam_lenght()),
                        String.valueOf(PaymentParams_list.get(i).getIs_required()),
                        String.valueOf(PaymentParams_list.get(i).hint_uzl),
                        String.valueOf(PaymentParams_list.get(i).name_en),
                        String.valueOf(PaymentParams_list.get(i).hint_ru),
                        String.valueOf(PaymentParams_list.get(i).getIs_read_only()),
                        String.valueOf(PaymentParams_list.get(i).hint_en),
                        String.valueOf(PaymentParams_list.get(i).getCode()),
                        String.valueOf(PaymentParams_list.get(i).getMondatory()),
                        String.valueOf(PaymentParams_list.get(i).name_uzc),
                        String.valueOf(PaymentParams_list.get(i).getGroup_ord()),
                        String.valueOf(PaymentParams_list.get(i).getDef_value()),
                        String.valueOf(PaymentParams_list.get(i).getIcon_name()),
                        String.valueOf(PaymentParams_list.get(i).getLevel_position()),
                        String.valueOf(PaymentParams_list.get(i).getRef_code())
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns every service row whose service_group_code equals type, in whatever order SQLite
     * returns them, since there is no ORDER BY. If there is no match, the list is empty.
     */
    public ArrayList<PaymentService> getServiceList(String type) throws java.sql.SQLException {

        String sql = "select * from " +
                "service_types " +
                "where service_group_code = ? ";

        SQLiteDatabase db = this.getReadableDatabase();

        // A null type becomes the text "null", so it matches only rows stored with that text.
        Cursor cus = db.rawQuery(sql, new String[]{String.valueOf(type)});

        ArrayList<PaymentService> serviceList = new ArrayList<PaymentService>();

        int lang = LocaleHelper.getSelectedLang(context);


        if (cus != null && cus.getCount() > 0) {

            if (cus.moveToFirst()) {
                int icon_name_indexx = cus.getColumnIndex("icon_name");
                int contract_id_indexx = cus.getColumnIndex("contract_id");
                int payment_detail_codee_indexx = cus.getColumnIndex("payment_detail_code");
                int payment_type_indexx = cus.getColumnIndex("payment_type");
                int order_indexx = cus.getColumnIndex("ord");
                int min_amount_indexx = cus.getColumnIndex("min_amount");
                int max_amount_indexx = cus.getColumnIndex("max_amount");

                // Language 1 reads name_ru, 2 name_uzc, 3 name_en and any other value name_uzl.
                int name_index = lang == 1 ?
                        cus.getColumnIndex("name_ru") :
                        lang == 2 ?
                                cus.getColumnIndex("name_uzc") :
                                lang == 3 ?
                                        cus.getColumnIndex("name_en") :
                                        cus.getColumnIndex("name_uzl");


                do {
                    // contract_id is a TEXT column but is read with getInt, so SQLite converts the
                    // stored text to an integer.
                    PaymentService qcs = new PaymentService(
                            cus.getString(icon_name_indexx),
                            cus.getInt(contract_id_indexx),
                            cus.getString(payment_detail_codee_indexx),
                            cus.getString(payment_type_indexx),
                            cus.getString(order_indexx),
                            cus.getString(name_index),
                            cus.getString(min_amount_indexx),
                            cus.getString(max_amount_indexx)
                    );
                    serviceList.add(qcs);

                } while (cus.moveToNext());
            }
        }

        if (cus != null) {
            cus.close();
        }

        return serviceList;
    }

    /**
     * Loads the fields of one payment form, identified by its payment_detail_code, and returns an
     * empty list when that code has no rows.
     */
    public ArrayList<PaymentParams> getPaymentDetails(String paymentDetialCode) throws java.sql.SQLException {
        // ord is TEXT, so the sort compares text: "10" comes before "2". Fields stay in numeric
        // order only while their ord values have the same number of digits.
        String sql = "select * " +
                "from payment_details " +
                "where payment_detail_code = ? order by ord ";


        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cus = db.rawQuery(sql, new String[]{String.valueOf(paymentDetialCode)});

        ArrayList<PaymentParams> PaymentParamsList_new = new ArrayList<PaymentParams>();

        int lang = LocaleHelper.getSelectedLang(context);

        if (cus != null && cus.getCount() > 0)
            if (cus.moveToFirst()) {
                int payment_detail_code_indexxx = cus.getColumnIndex("payment_detail_code");
                int is_visible_indexxx = cus.getColumnIndex("is_visible");
                int param_type_indexxx = cus.getColumnIndex("param_type");
                int ord_indexxx = cus.getColumnIndex("ord");
                int param_length_indexxx = cus.getColumnIndex("param_length");
                int is_need_send_indexxx = cus.getColumnIndex("is_need_send");
                int is_read_only_indexxx = cus.getColumnIndex("is_read_only");
                int code_indexxx = cus.getColumnIndex("code");
                int mondatory_indexxx = cus.getColumnIndex("mondatory");
                int group_ord_indexxx = cus.getColumnIndex("group_ord");
                int def_value_indexxx = cus.getColumnIndex("def_value");
                int icon_name = cus.getColumnIndex("icon_name");
                int level_position_indexxx = cus.getColumnIndex("level_position");
                int ref_code_indexxx = cus.getColumnIndex("ref_code");

                // Language 1 reads name_ru, 2 name_uzc, 3 name_en and any other value name_uzl.
                // name_uzl_indexxx below uses the same rule, so both name arguments receive the
                // same column.
                int name_ru_indexxx = lang == 1 ?
                        cus.getColumnIndex("name_ru") :
                        lang == 2 ?
                                cus.getColumnIndex("name_uzc") :
                                lang == 3 ?
                                        cus.getColumnIndex("name_en") :
                                        cus.getColumnIndex("name_uzl");

                int name_uzl_indexxx = lang == 1 ?
                        cus.getColumnIndex("name_ru") :
                        lang == 2 ?
                                cus.getColumnIndex("name_uzc") :
                                lang == 3 ?
                                        cus.getColumnIndex("name_en") :
                                        cus.getColumnIndex("name_uzl");


                do {

                    PaymentParams PaymentParams = new PaymentParams(
                            cus.getString(payment_detail_code_indexxx),
                            cus.getString(is_visible_indexxx),
                            cus.getString(param_type_indexxx),
                            cus.getString(ord_indexxx),
                            cus.getString(param_length_indexxx),
                            cus.getString(is_need_send_indexxx),
                            cus.getString(is_read_only_indexxx),
                            cus.getString(code_indexxx),
                            cus.getString(mondatory_indexxx),
                            cus.getString(group_ord_indexxx),
                            cus.getString(def_value_indexxx),
                            cus.getString(icon_name),
                            cus.getString(level_position_indexxx),
                            cus.getString(name_ru_indexxx),
                            cus.getString(name_uzl_indexxx),
                            cus.getString(ref_code_indexxx)
                    );

                    PaymentParamsList_new.add(PaymentParams);
                } while (cus.moveToNext());
            }

        if (cus != null) {
            cus.close();
        }

        return PaymentParamsList_new;
    }

    /**
     * Plain INSERT with the same null-to-"null" conversion and silent skip on error as the other
     * inserts. Clear with clearRefParamTable before reloading.
     */
    public void insertRefParamList(List<RefParam> RefParamList_list) {

        for (int i = 0; i < RefParamList_list.size(); i++) {
            try {
                SQLiteDatabase db = this.getWritableDatabase();

                String sql = "INSERT INTO references_list (" +
                        "ref_code," +
                        "code," +
                        "name_ru," +
                        "name_en," +
                        "name_uzc," +
                        "name_uzl," +
                        "ord" +
                        ")VALUES(?,?,?,?,?,?,?);";

                db.execSQL(sql, new Object[]{
                        String.valueOf(RefParamList_list.get(i).getRef_code()),
                        String.valueOf(RefParamList_list.get(i).getCode()),
                        String.valueOf(RefParamList_list.get(i).getName_ru()),
                        String.valueOf(RefParamList_list.get(i).getName_en()),
                        String.valueOf(RefParamList_list.get(i).getName_uzc()),
                        String.valueOf(RefParamList_list.get(i).getName_uzl()),
                        String.valueOf(RefParamList_list.get(i).getOrder())
                });
            } catch (Exception e) {

            }
        }
    }


    /**
     * Returns the reference rows for ref_code, optionally narrowed to codes that begin with name,
     * with one name column chosen by language.
     */
    public ArrayList<RefParam> getRefParamList(
            String ref_code,
            String name
    ) throws java.sql.SQLException {

        String sql = null;
        String[] args;
        // A null name means no filter on code, so every row of that ref_code is returned.
        if (name == null) {
            sql = "select * from references_list t " +
                    "where t.ref_code = ?  order by t.ord ";
            args = new String[]{String.valueOf(ref_code)};

        } else {
            // SQLite LIKE matches ASCII letters without regard to case, and % or _ inside name act
            // as wildcards. For example, name "12" matches the codes "12" and "123" but not "312".
            sql = "select * from references_list t " +
                    "where t.ref_code = ? and t.code like ?  order by t.ord ";
            args = new String[]{String.valueOf(ref_code), name + "%"};

        }
        // Prints only the SQL text; the bound ref_code and name do not appear in the output.
        System.out.println("query===============" + sql);
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cus = db.rawQuery(sql, args);

        ArrayList<RefParam> RefParamList = new ArrayList<RefParam>();


        int lang = LocaleHelper.getSelectedLang(context);

        if (cus != null && cus.getCount() > 0)
            if (cus.moveToFirst()) {
                int ref_code_i = cus.getColumnIndex("ref_code");
                int code_i = cus.getColumnIndex("code");
                int order_i = cus.getColumnIndex("ord");

                // Language 1 reads name_ru, 2 name_uzc, 3 name_en and any other value name_uzl,
                // the same rule as the other readers.
                int name_i = lang == 1 ?
                        cus.getColumnIndex("name_ru") :
                        lang == 2 ?
                                cus.getColumnIndex("name_uzc") :
                                lang == 3 ?
                                        cus.getColumnIndex("name_en") :
                                        cus.getColumnIndex("name_uzl");


                do {
                    RefParam RefParam = new RefParam(
                            cus.getString(ref_code_i),
                            cus.getString(code_i),
                            cus.getString(order_i),
                            cus.getString(name_i)
                    );
                    RefParamList.add(RefParam);

                } while (cus.moveToNext());
            }

        if (cus != null) {
            cus.close();
        }

        return RefParamList;
    }

    /**
     * Returns 0 when the table is empty or the query throws SQLiteException. The stored text is
     * converted to an integer by getInt.
     */
    public Integer getVersionId() {
        Integer version = 0;
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT version FROM version_code", null);
            try {
                if (c.moveToFirst()) {
                    // Each row overwrites version, so with several rows the last one returned
                    // wins. clearVersionID before insertVersionID keeps it to one.
                    do {
                        version = c.getInt(c
                                .getColumnIndex("version"));
                    } while (c.moveToNext());
                }
            } finally {
                c.close();
            }
            return version;
        } catch (SQLiteException e) {
            return version;
        }
    }

    /**
     * Appends a row, and never replaces one. Any failure is swallowed, so the caller cannot tell
     * whether the version was saved.
     */
    public void insertVersionID(String version) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String sql = "INSERT INTO version_code (version)VALUES(?);";

            db.execSQL(sql, new Object[]{String.valueOf(version)});
        } catch (Exception e) {

        }
    }

    /**
     * Deletes all version rows, after which getVersionId returns 0. A SQL error here is not
     * caught.
     */
    public void clearVersionID() {

        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE from version_code";
        db.execSQL(sql);
    }
}
