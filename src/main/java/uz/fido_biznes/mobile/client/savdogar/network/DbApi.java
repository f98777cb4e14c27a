/*
 * Builds one JSON request per server operation of a mobile banking client, sends it through a
 * PipeLine, and turns the JSON reply into bean objects that reach the UI through an Android
 * Handler. Most methods follow the same path: fill a JsonObject from the arguments, log it, set
 * response.dbTypes, construct a PipeLine with the shared response and the request, stop early on a
 * pipeline error, and otherwise copy result and msg. When result is "0", the payload goes into
 * response.result, additionalData or additionalObject, and then the single Message made in the
 * constructor is sent. The response and that Message are fields shared by every call on one
 * instance. Before any request or reply text is logged, forLog and maskForLog replace the values
 * of sensitive keys with "***" at any depth. downloadPayments also rewrites the local payment
 * catalogue tables, and nfc_Transporter_Request reports through a NetworkInterface instead of the
 * Handler.
 */
package uz.fido_biznes.mobile.client.savdogar.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.actions.PipeLine;
import uz.fido_biznes.mobile.client.savdogar.base.BaseResponse;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.beans.AvailableBanksResponse;
import uz.fido_biznes.mobile.client.savdogar.beans.BlockCard;
import uz.fido_biznes.mobile.client.savdogar.beans.CardsByMain;
import uz.fido_biznes.mobile.client.savdogar.beans.ConversionHisItem;
import uz.fido_biznes.mobile.client.savdogar.beans.CreatePayment;
import uz.fido_biznes.mobile.client.savdogar.beans.CreditTemplate;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyConver;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyData;
import uz.fido_biznes.mobile.client.savdogar.beans.CycleType;
import uz.fido_biznes.mobile.client.savdogar.beans.DepOperAmount;
import uz.fido_biznes.mobile.client.savdogar.beans.DepOperHis;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositGroupType;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositOper;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositType;
import uz.fido_biznes.mobile.client.savdogar.beans.Filials;
import uz.fido_biznes.mobile.client.savdogar.beans.Group;
import uz.fido_biznes.mobile.client.savdogar.beans.HumoResult;
import uz.fido_biznes.mobile.client.savdogar.beans.InnTemplate;
import uz.fido_biznes.mobile.client.savdogar.beans.KeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.LimitID;
import uz.fido_biznes.mobile.client.savdogar.beans.LimitParams;
import uz.fido_biznes.mobile.client.savdogar.beans.Limits;
import uz.fido_biznes.mobile.client.savdogar.beans.MyDeposit;
import uz.fido_biznes.mobile.client.savdogar.beans.News;
import uz.fido_biznes.mobile.client.savdogar.beans.P2PInfo;
import uz.fido_biznes.mobile.client.savdogar.beans.P2PTemplate;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentDetails;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentParams;
import uz.fido_biznes.mobile.client.savdogar.beans.PersonalAccount;
import uz.fido_biznes.mobile.client.savdogar.beans.PrintCheck;
import uz.fido_biznes.mobile.client.savdogar.beans.RefParam;
import uz.fido_biznes.mobile.client.savdogar.beans.Service;
import uz.fido_biznes.mobile.client.savdogar.beans.SvGateHistory;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplateKeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;
import uz.fido_biznes.mobile.client.savdogar.beans.client.ClientAccount;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.enums.MessageFormat;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.TakeCreditInfoResult;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CalculateCreditResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreateMobileCreditResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditTypesResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditAvailableAmountResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditGraphResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditListResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditOperHistoryResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditOperationsResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models.RemmitanceListResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models.TransferParamsResponse;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PHistoryResult;
import uz.fido_biznes.mobile.client.savdogar.utils.DateConvert;
import uz.fido_biznes.mobile.client.savdogar.utils.GetDeviceInfo;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;

public class DbApi {
    /**
     * Used to resolve string resources from pipeline error ids, to read R.string labels, and to
     * build MobileDBHelper and GetDeviceInfo. It stays null when the NetworkInterface constructor
     * is used, so the Handler-based methods need the first constructor.
     */
    private Context context;
    /**
     * One PipeLineResponse reused by every call on this instance. Each method overwrites dbTypes,
     * resultCode and message, and some also write result, additionalData or additionalObject. Any
     * field a method does not write keeps whatever an earlier call on the same instance left
     * there.
     */
    private PipeLineResponse response;
    /**
     * Target of the shared Message; each Handler-based method ends by sending msg to it, on
     * success and on failure alike.
     */
    private Handler responseHandler;
    /**
     * Set only by the second constructor; nfc_Transporter_Request passes its outcome to onResponse
     * or onError instead of using the Handler.
     */
    private NetworkInterface networkInterface;
    /**
     * Obtained once from responseHandler with what = 1 and obj = response. Every method sends this
     * same Message object, so the handler always receives the shared response through msg.obj.
     */
    private Message msg;
    Logger logger;

    /**
     * Keys whose values forLog replaces with "***" before logging. Matching is exact and
     * case-sensitive, which is why both "card_number" and "CARD_NO" appear. For example
     * {"card_number":"x","sum":"5"} is logged as {"card_number":"***","sum":"5"}. The key has to
     * appear here verbatim for its value to be hidden.
     */
    private static final List<String> MASKED_LOG_KEYS = Arrays.asList(
            "card_number", "card_numbers", "from_card_number", "main_card_number", "from_card", "to_card",
            "exp_date", "date_expiry", "CARD_RECEIVER_EXPIRE", "sms_code", "remittance_code",
            "balance", "in_sum", "out_sum", "hpan", "P_PAN", "CARD_NO");


    /**
     * Handler-based constructor used by every method except nfc_Transporter_Request.
     * obtainMessage(1) gives the Message its target handler and what = 1. Pointing msg.obj at the
     * response lets the handler read whatever the called method writes into it. The message format
     * is fixed to JSON before any PipeLine sees the response.
     */
    public DbApi(Context context, Handler responseHandler) {
        this.responseHandler = responseHandler;
        this.context = context;
        msg = responseHandler.obtainMessage(1);
        response = new PipeLineResponse();
        msg.obj = response;
        response.messageFormat = MessageFormat.JSON;
        logger = new Logger();

    }

    /**
     * Constructor for the NetworkInterface path. context, responseHandler and msg are left null,
     * so only nfc_Transporter_Request can be called on an instance built this way: it touches none
     * of them and reports through networkInterface.
     */
    public DbApi(NetworkInterface networkInterface) {
        response = new PipeLineResponse();
        response.messageFormat = MessageFormat.JSON;
        logger = new Logger();
        this.networkInterface = networkInterface;
    }

    /**
     * Downloads the whole payment catalogue with an empty request body and replaces the local copy
     * of it. The catalogue holds service groups, services, the input fields of each payment
     * detail, the reference value lists and the current catalogue version. The four ArrayLists are
     * filled from the reply first, and only then written to MobileDBHelper.
     */
    public void downloadPayments() {
        JsonObject request = new JsonObject();
        Logger.writeLogByKey("Json2 ketdi", request.toString());
        java.util.List<Service> serviceArrayList = new ArrayList<Service>();
        ArrayList<Group> groupArrayList = new ArrayList<Group>();
        java.util.List<PaymentParams> paymentDetailArrayList = new ArrayList<PaymentParams>();
        java.util.List<RefParam> refParamArrayList = new ArrayList<RefParam>();

        // dbTypes is set before the PipeLine is built, because the PipeLine receives this same
        // response object with the operation type already filled in.
        response.dbTypes = DB_TYPES.DOWNLOAD_PAYMENTS;
        PipeLine pipe = new PipeLine(response, request.toString());

        // A non-zero errorCodeId means the exchange failed. A positive id is a string resource,
        // which becomes the user-facing message. A negative id leaves response.message as it was.
        // Either way the handler is told at once and no parsing is attempted.
        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        } else {
            Logger.writeLogByKey("response Json2 keldi", pipe.responseText);

            JsonElement element = new JsonParser().parse(pipe.responseText);

            if (element.isJsonObject()) {
                JsonObject jsonObject = element.getAsJsonObject();
                // result and msg are copied before the success check, so the handler sees the
                // server's own message even when result is not "0".
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

                if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                    // The catalogue version is read first but only stored after all four tables
                    // are written, so the stored version always belongs to the catalogue that sits
                    // beside it.
                    String version = jsonObject.getAsJsonPrimitive("curr_version").getAsString();



                    JsonArray service_groups = jsonObject.getAsJsonArray("service_groups");
                    Logger.writeLog("========service_groups=============" + jsonObject.getAsJsonArray("service_groups"));
                    // Each key read here goes through getAsJsonPrimitive(...).getAsString(). Gson
                    // returns null for an absent key, and the chained call then throws, so every
                    // field listed is required in every group entry.
                    for (JsonElement service_group : service_groups) {
                        JsonObject serviceGroupObj = service_group.getAsJsonObject();

                        Group group = new Group();
                        group.setIcon_name(serviceGroupObj.getAsJsonPrimitive("icon_name").getAsString());
                        group.setName_ru(serviceGroupObj.getAsJsonPrimitive("name_ru").getAsString());
                        group.setName_uzl(serviceGroupObj.getAsJsonPrimitive("name_uzl").getAsString());
                        group.setName_en(serviceGroupObj.getAsJsonPrimitive("name_en").getAsString());
                        group.setName_uzc(serviceGroupObj.getAsJsonPrimitive("name_uzc").getAsString());
                        group.setOrder(serviceGroupObj.getAsJsonPrimitive("order").getAsString());
                        group.setService_group_code(serviceGroupObj.getAsJsonPrimitive("service_group_code").getAsString());

                        groupArrayList.add(group);
                    }

                    JsonArray serviceArray = jsonObject.getAsJsonArray("service_list");
                    Logger.writeLogByKey("service_list", serviceArray.toString());
                    Logger.writeLog("========service_list=============" + serviceArray.toString());

                    for (JsonElement element2 : serviceArray) {
                        JsonObject serviceObj = element2.getAsJsonObject();

                        Service service = new Service();
                        service.setIcon_name(serviceObj.getAsJsonPrimitive("icon_name").getAsString());
                        String nameRu = serviceObj.getAsJsonPrimitive("name_ru").getAsString();
                        // Apostrophes are stripped from the Russian name only, before it is
                        // stored. For example "Tom's" becomes "Toms". The other language names
                        // keep theirs.
                        if (serviceObj.getAsJsonPrimitive("name_ru").getAsString().contains("'")) {

                            nameRu = nameRu.replace("'", "");
                        }
                        service.setName_ru(nameRu);
                        service.setName_uzl(serviceObj.getAsJsonPrimitive("name_uzl").getAsString());
                        service.setService_group_code(serviceObj.getAsJsonPrimitive("service_group_code").getAsString());
                        service.setName_en(serviceObj.getAsJsonPrimitive("name_en").getAsString());
                        service.setContract_id(serviceObj.getAsJsonPrimitive("contract_id").getAsString());
                        service.setName_uzc(serviceObj.getAsJsonPrimitive("name_uzc").getAsString());
                        service.setPayment_detail_code(serviceObj.getAsJsonPrimitive("payment_detail_code").getAsString());
                        service.setPayment_type(serviceObj.getAsJsonPrimitive("payment_type").getAsString());
                        service.setOrder(serviceObj.getAsJsonPrimitive("order").getAsString());

                        // min_amount and max_amount are optional. They are read only when the key
                        // is present, and otherwise the Service keeps its default values.
                        if (serviceObj.getAsJsonPrimitive("min_amount") != null) {
                            service.setMin_amount(serviceObj.getAsJsonPrimitive("min_amount").getAsString());
                        }
                        if (serviceObj.getAsJsonPrimitive("max_amount") != null) {
                            service.setMax_amount(serviceObj.getAsJsonPrimitive("max_amount").getAsString());
                        }

                        serviceArrayList.add(service);
                    }

                    JsonArray paymentDetailArray = jsonObject.getAsJsonArray("payment_details");
                    Logger.writeLog("========payment_details=============" + paymentDetailArray.toString());
                    Logger.writeLogByKey("payment_details", paymentDetailArray.toString());

                    for (JsonElement element2 : paymentDetailArray) {
                        JsonObject paymentDetailObj = element2.getAsJsonObject();

                        PaymentParams paymentParams = new PaymentParams();
                        paymentParams.setIcon_name(paymentDetailObj.getAsJsonPrimitive("icon_name").getAsString());
                        paymentParams.setIs_visible(paymentDetailObj.getAsJsonPrimitive("is_visible").getAsString());
                        paymentParams.setParam_type(paymentDetailObj.getAsJsonPrimitive("param_type").getAsString());
                        paymentParams.setOrd(paymentDetailObj.getAsJsonPrimitive("ord").getAsString());
                        paymentParams.setParam_lenght(paymentDetailObj.getAsJsonPrimitive("param_length").getAsString());
                        paymentParams.setIs_required(paymentDetailObj.getAsJsonPrimitive("is_required").getAsString());
                        paymentParams.setLevel_position(paymentDetailObj.getAsJsonPrimitive("level_position").getAsString());
                        paymentParams.setIs_read_only(paymentDetailObj.getAsJsonPrimitive("is_read_only").getAsString());
                        paymentParams.setPayment_detail_code(paymentDetailObj.getAsJsonPrimitive("payment_detail_code").getAsString());
                        paymentParams.setCode(paymentDetailObj.getAsJsonPrimitive("code").getAsString());
                        paymentParams.setMondatory(paymentDetailObj.getAsJsonPrimitive("mondatory").getAsString());
                        paymentParams.setGroup_ord(paymentDetailObj.getAsJsonPrimitive("group_ord").getAsString());
                        paymentParams.setDef_value(paymentDetailObj.getAsJsonPrimitive("def_value").getAsString());
                        paymentParams.setRef_code(paymentDetailObj.getAsJsonPrimitive("ref_code").getAsString());
                        // Names and hints for the four languages are written straight to public
                        // fields instead of through setters. The JSON key "param_length" feeds
                        // setParam_lenght above.
                        paymentParams.name_ru = paymentDetailObj.getAsJsonPrimitive("name_ru").getAsString();
                        paymentParams.name_uzl = paymentDetailObj.getAsJsonPrimitive("name_uzl").getAsString();
                        paymentParams.name_en = paymentDetailObj.getAsJsonPrimitive("name_en").getAsString();
                        paymentParams.name_uzc = paymentDetailObj.getAsJsonPrimitive("name_uzc").getAsString();
                        paymentParams.hint_ru = paymentDetailObj.getAsJsonPrimitive("hint_ru").getAsString();
                        paymentParams.hint_uzl = paymentDetailObj.getAsJsonPrimitive("hint_uzl").getAsString();
                        paymentParams.hint_en = paymentDetailObj.getAsJsonPrimitive("hint_en").getAsString();
                        paymentParams.hint_uzc = paymentDetailObj.getAsJsonPrimitive("hint_uzc").getAsString();

                        paymentDetailArrayList.add(paymentParams);
                    }

                    // Reference lists are flat rows keyed by ref_code. A payment parameter with a
                    // matching ref_code takes its choices from these rows.
                    JsonArray refParamArray = jsonObject.getAsJsonArray("references_list");

                    Logger.writeLog("========references_list=============" + refParamArray.toString());
                    Logger.writeLogByKey("references_list", refParamArray.toString());
                    for (JsonElement element2 : refParamArray) {
                        JsonObject refParamObj = element2.getAsJsonObject();

                        RefParam refParam = new RefParam();
                        refParam.setRef_code(refParamObj.getAsJsonPrimitive("ref_code").getAsString());
                        refParam.setCode(refParamObj.getAsJsonPrimitive("code").getAsString());
                        refParam.setOrder(refParamObj.getAsJsonPrimitive("order").getAsString());
                        refParam.setName_ru(refParamObj.getAsJsonPrimitive("name_ru").getAsString());
                        refParam.setName_en(refParamObj.getAsJsonPrimitive("name_en").getAsString());
                        refParam.setName_uzc(refParamObj.getAsJsonPrimitive("name_uzc").getAsString());
                        refParam.setName_uzl(refParamObj.getAsJsonPrimitive("name_uzl").getAsString());

                        refParamArrayList.add(refParam);
                    }

                    // All parsing above finishes before the first clear. So if a required key is
                    // missing and parsing throws, the local tables are left untouched instead of
                    // being half replaced.
                    MobileDBHelper dbHelper = new MobileDBHelper(context.getApplicationContext());

                    // The five tables are cleared and refilled in one pass, so the stored
                    // catalogue is always the complete set from this reply and never a merge with
                    // older rows.
                    dbHelper.clearGroupListTable();
                    dbHelper.clearServiceListTable();
                    dbHelper.clearpaymentDetailTable();
                    dbHelper.clearRefParamTable();
                    dbHelper.clearVersionID();

                    dbHelper.insertGroupsList(groupArrayList);
                    dbHelper.insertServiceList(serviceArrayList);
                    dbHelper.insertPaymentDetailsList(paymentDetailArrayList);
                    dbHelper.insertRefParamList(refParamArrayList);
                    dbHelper.insertVersionID(version);
                    // Clearing the session's update flag tells the rest of the app that the
                    // catalogue it holds is now current. It happens only after the inserts
                    // succeed.
                    AppSettings.getSession().setNeedUpdate("0");
                }
            }
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Sends the card number, its expiry and the app key hash for a card check, and reads back only
     * result and msg.
     */
    public void checkCard(String exp_date, String card_number, String app_key_hash) {
        JsonObject request = new JsonObject();
        request.addProperty("exp_date", exp_date);
        request.addProperty("card_number", card_number);
        request.addProperty("app_key_hash", app_key_hash);
        // forLog hides exp_date and card_number, so the logged request keeps only app_key_hash in
        // clear form.
        Logger.writeLog("json3 ketdi===============" + forLog(request));
        response.dbTypes = DB_TYPES.CHECK_CARD;
        PipeLine pipe = new PipeLine(response, request.toString());
        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("responce3 keldi=============" + pipe.responseText);
        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();


        }

        // response.result points at the response itself, so handlers that test result for null get
        // a non-null value whatever the outcome.
        response.result = response;
        responseHandler.sendMessage(msg);

    }

    /**
     * Adds a card using the SMS code the user received, along with display settings (image_name,
     * is_default, card_name). On success the reply's card_data array is mapped into Account
     * objects that are handed to the UI as response.result.
     */
    public void addCard(String exp_date, String card_number, String sms_code, String image_name, String is_default, String card_name) {
        JsonObject request = new JsonObject();
        request.addProperty("exp_date", exp_date);
        request.addProperty("card_number", card_number);
        request.addProperty("sms_code", sms_code);
        request.addProperty("image_name", image_name);
        request.addProperty("is_default", is_default);
        request.addProperty("card_name", card_name);

        Logger.writeLog("json4 ketdi===========" + forLog(request));
        response.dbTypes = DB_TYPES.ADD_CARD;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        // The reply carries balances and card numbers, so it is logged through forLog; in_sum,
        // out_sum, balance, card_number and exp_date show as "***".
        Logger.writeLog("response Json4 keldi========================" + forLog(pipeLine.responseText));
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray cardDatas = jsonObject.getAsJsonArray("card_data");
                List<Account> accountList = new ArrayList<>();
                for (JsonElement element1 : cardDatas) {
                    JsonObject cardDataObj = element1.getAsJsonObject();
                    Account cardData = new Account();
                    cardData.setIn_sum(cardDataObj.getAsJsonPrimitive("in_sum").getAsString());
                    cardData.setOut_sum(cardDataObj.getAsJsonPrimitive("out_sum").getAsString());
                    cardData.setCard_number(cardDataObj.getAsJsonPrimitive("card_number").getAsString());
                    cardData.setDefault_is(cardDataObj.getAsJsonPrimitive("is_default").getAsString());
                    cardData.setSv_state(cardDataObj.getAsJsonPrimitive("sv_state").getAsString());
                    cardData.setFilial_code(cardDataObj.getAsJsonPrimitive("filial_code").getAsString());
                    cardData.setAccount_name(cardDataObj.getAsJsonPrimitive("card_name").getAsString());
                    cardData.setAccount_external(cardDataObj.getAsJsonPrimitive("account_external").getAsString());
                    cardData.setCurrency_code(cardDataObj.getAsJsonPrimitive("currency").getAsString());
                    cardData.setCurrency_char_code(cardDataObj.getAsJsonPrimitive("currency_char").getAsString());
                    cardData.setSaldo(cardDataObj.getAsJsonPrimitive("balance").getAsString());
                    cardData.setClient_id(cardDataObj.getAsJsonPrimitive("client_id").getAsString());

                    // The image name is held in a local until after the other fields are read,
                    // because it is checked against the known backgrounds below before being
                    // stored.
                    String background = cardDataObj.getAsJsonPrimitive("image_name").getAsString();
                    cardData.setAccount_id(cardDataObj.getAsJsonPrimitive("account_id").getAsString());
                    cardData.setDate_expiry(cardDataObj.getAsJsonPrimitive("exp_date").getAsString());
                    cardData.setCard_type(cardDataObj.getAsJsonPrimitive("card_type").getAsString());
                    cardData.setSv_state_name(cardDataObj.getAsJsonPrimitive("sv_state_name").getAsString());

                    // An empty image name is turned into "card1" before the lookup, so a card
                    // without a chosen background still gets the first one.
                    if (background.isEmpty()) {
                        background = "card1";
                    }
                    // The lookup is a substring search in the joined text "[card1, card2, card3,
                    // card4, card5, card6]". For example "card4" is found there and kept, while
                    // "gold" is not and falls back to "card1".
                    String[] imageNames_arr = {"card1", "card2", "card3", "card4", "card5", "card6"};
                    if (Arrays.toString(imageNames_arr).contains(background)) {
                        cardData.setBackground(background);
                    } else {
                        cardData.setBackground("card1");
                    }
                    accountList.add(cardData);
                }
                response.result = accountList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends the card number and a reason for blocking the card. On result "0" it reads the card's
     * new sv_state and sv_state_name from the top level of the reply.
     */
    public void blockCard(String card_number, String reason) {
        JsonObject request = new JsonObject();
        request.addProperty("reason", reason);
        request.addProperty("card_number", card_number);

        Logger.writeLog("json5 ketdi=================" + forLog(request));

        response.dbTypes = DB_TYPES.BLOCK_CARD;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("json5 keldi=================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        // blockedCard stays null unless the reply is an object with result "0". So response.result
        // is null for any non-success reply, which handlers can test.
        BlockCard blockedCard = null;
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                blockedCard = new BlockCard();
                blockedCard.setSv_state(jsonObject.getAsJsonPrimitive("sv_state").getAsString());
                blockedCard.setSv_state_name(jsonObject.getAsJsonPrimitive("sv_state_name").getAsString());

            }
        }
        response.result = blockedCard;
        responseHandler.sendMessage(msg);

    }

    /**
     * Deletes the card with the given number and passes back only the status; response.result is
     * the response itself, as in checkCard.
     */
    public void deleteCard(String card_number) {
        JsonObject request = new JsonObject();
        request.addProperty("card_number", card_number);

        Logger.writeLog("Json6 ketdi========================" + forLog(request));

        response.dbTypes = DB_TYPES.DELETE_CARD;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("response Json6 keldi========================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);

    }

    /**
     * Fetches the client's cards with an empty request and maps card_list into Account objects.
     * Unlike most methods here, a pipeline error also sets resultCode to the error id's decimal
     * text, so the handler sees a non-"0" code as well as the message.
     */
    public void getCardList() {
        List<Account> cardList = new ArrayList<>();
        JsonObject request = new JsonObject();
        Logger.writeLog("json7 ketdi====================" + request);
        response.dbTypes = DB_TYPES.GET_CARD_LIST;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.resultCode = String.valueOf(pipeLine.errorCodeId);
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        // The raw reply is masked before logging because each card entry carries balances and
        // numbers.
        Logger.writeLog("responceJson7 keldi===========" + forLog(pipeLine.responseText));
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                JsonArray jsonArray = jsonObject.getAsJsonArray("card_list");
                for (JsonElement element1 : jsonArray) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();
                    Account cardData = new Account();
                    cardData.setIn_sum(jsonObject1.getAsJsonPrimitive("in_sum").getAsString());
                    cardData.setOut_sum(jsonObject1.getAsJsonPrimitive("out_sum").getAsString());
                    cardData.setCard_number(jsonObject1.getAsJsonPrimitive("card_number").getAsString());
                    cardData.setDefault_is(jsonObject1.getAsJsonPrimitive("is_default").getAsString());
                    cardData.setSv_state(jsonObject1.getAsJsonPrimitive("sv_state").getAsString());
                    cardData.setFilial_code(jsonObject1.getAsJsonPrimitive("filial_code").getAsString());
                    cardData.setAccount_name(jsonObject1.getAsJsonPrimitive("card_name").getAsString());
                    cardData.setAccount_external(jsonObject1.getAsJsonPrimitive("account_external").getAsString());
                    cardData.setCurrency_code(jsonObject1.getAsJsonPrimitive("currency").getAsString());
                    cardData.setCurrency_char_code(jsonObject1.getAsJsonPrimitive("currency_char").getAsString());
                    cardData.setSaldo(jsonObject1.getAsJsonPrimitive("balance").getAsString());
                    cardData.setClient_id(jsonObject1.getAsJsonPrimitive("client_id").getAsString());

                    String image_name = jsonObject1.getAsJsonPrimitive("image_name").getAsString();
                    cardData.setAccount_id(jsonObject1.getAsJsonPrimitive("account_id").getAsString());
                    cardData.setDate_expiry(jsonObject1.getAsJsonPrimitive("exp_date").getAsString());
                    cardData.setCard_type(jsonObject1.getAsJsonPrimitive("card_type").getAsString());
                    cardData.setSv_state_name(jsonObject1.getAsJsonPrimitive("sv_state_name").getAsString());


                    // exact match, so an empty or partial image name falls back to "card1"
                    String[] imageNames_arr = {"card1", "card2", "card3", "card4", "card5", "card6"};
                    List<String> imageNames = Arrays.asList(imageNames_arr);
                    if ((imageNames).contains(image_name)) {
                        cardData.setBackground(image_name);
                    } else {
                        cardData.setBackground("card1");
                    }
                    // Cards whose card_type is "KL" are left out of the list handed to the UI;
                    // every other type is kept.
                    if (!cardData.getCard_type().equals("KL")) {
                        cardList.add(cardData);
                    }
                }
                response.result = cardList;
            }
        }
        // This logs the PipeLineResponse object through its string form, not the reply text.
        Logger.writeLog("cardDates============" + response);
        responseHandler.sendMessage(msg);
    }


    /**
     * Asks the server for the next level of input fields of a payment form. It sends the current
     * level position, the service contract, the detail code and the values entered so far, and
     * returns the fields to show next as PaymentParams.
     */
    public void preparePayment(String curr_level_position, int contract_id, String payment_detail_code, ArrayList<KeyValue> params) {
        JsonObject request = new JsonObject();
        List<PaymentParams> dynamicParams = new ArrayList<>();
        request.addProperty("curr_level_position", curr_level_position);
        request.addProperty("contract_id", contract_id);
        request.addProperty("payment_detail_code", payment_detail_code);
        JsonObject jsonObjectParams = new JsonObject();
        // The KeyValue list becomes one flat "params" object. If two entries share a key, Gson's
        // JsonObject keeps the value added last; for example ("acc","1") then ("acc","2") sends
        // "acc":"2".
        for (int i = 0; i < params.size(); i++) {
            jsonObjectParams.addProperty(params.get(i).key, params.get(i).value);
        }
        request.add("params", jsonObjectParams);

        Logger.writeLog("json8 ketdi=========================" + request);

        response.dbTypes = DB_TYPES.PREPARE_PAYMENT;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {

                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("json8 keldi=========================" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            if (jsonObject != null) {
                response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
                response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

                if (response.resultCode.equals("0")) {

                    // The server's level_position comes back in additionalData, so the caller can
                    // send it as curr_level_position on the next call and step through the form
                    // level by level.
                    response.additionalData = jsonObject.getAsJsonPrimitive("level_position").getAsString();

                    JsonArray service_details = jsonObject.getAsJsonArray("service_details");

                    for (JsonElement element1 : service_details) {
                        JsonObject service_detail = element1.getAsJsonObject();

                        PaymentParams paymentParams = new PaymentParams();
                        paymentParams.setIcon_name(service_detail.getAsJsonPrimitive("icon_name").getAsString());
                        paymentParams.setIs_visible(service_detail.getAsJsonPrimitive("is_visible").getAsString());
                        paymentParams.setParam_type(service_detail.getAsJsonPrimitive("param_type").getAsString());
                        paymentParams.setOrd(service_detail.getAsJsonPrimitive("ord").getAsString());
                        paymentParams.setParam_lenght(service_detail.getAsJsonPrimitive("param_length").getAsString());
                        paymentParams.setIs_required(service_detail.getAsJsonPrimitive("is_required").getAsString());
                        paymentParams.setLevel_position(service_detail.getAsJsonPrimitive("level_position").getAsString());
                        paymentParams.setIs_read_only(service_detail.getAsJsonPrimitive("is_read_only").getAsString());
                        paymentParams.setCode(service_detail.getAsJsonPrimitive("code").getAsString());
                        paymentParams.setMondatory(service_detail.getAsJsonPrimitive("mondatory").getAsString());
                        paymentParams.setRef_code(service_detail.getAsJsonPrimitive("ref_code").getAsString());
                        paymentParams.setGroup_ord(service_detail.getAsJsonPrimitive("group_ord").getAsString());
                        paymentParams.setDef_value(service_detail.getAsJsonPrimitive("def_value").getAsString());
                        // Unlike the catalogue download, this reply carries one localized name and
                        // hint per field instead of four language variants, so setName and setHint
                        // are used.
                        paymentParams.setName(service_detail.getAsJsonPrimitive("name").getAsString());
                        paymentParams.setHint(service_detail.getAsJsonPrimitive("hint").getAsString());
                        paymentParams.setPayment_detail_code(service_detail.getAsJsonPrimitive("payment_detail_code").getAsString());

                        dynamicParams.add(paymentParams);
                    }
                }

                // response.result is the list whether or not result was "0"; a failed reply gives
                // an empty list instead of null.
                response.result = dynamicParams;
                responseHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Creates a payment for a service contract from the entered field values. The amount argument
     * is not sent; it is kept only for the caller.
     */
    public void createPayment(int servise_contract_id, ArrayList<KeyValue> dynamicParams, String amount) {
        JsonObject request = new JsonObject();
        request.addProperty("contract_id", servise_contract_id);
        JsonObject jsonObjectParams = new JsonObject();
        for (int i = 0; i < dynamicParams.size(); i++) {
            jsonObjectParams.addProperty(dynamicParams.get(i).key, dynamicParams.get(i).value);
        }
        // Only contract_id and params make up the body; any amount the server needs has to be
        // among the KeyValue entries.
        request.add("params", jsonObjectParams);
        Logger.writeLog("Json9 ketdi========================" + request);

        response.dbTypes = DB_TYPES.CREAT_PAYMENT;
        response.dbTypes = DB_TYPES.CREAT_PAYMENT;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        // The reply carries the paying card's number and balances under active_card_saldo, so it
        // is logged masked.
        Logger.writeLog("response Json9 keldi========================" + forLog(pipeLine.responseText));

        CreatePayment createPayment = new CreatePayment();
        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                // transact_id is put in additionalData first, then replaced by the amount further
                // down. The handler therefore receives the amount there and reads the transaction
                // id from the CreatePayment object.
                response.additionalData = jsonObject.getAsJsonPrimitive("transact_id").getAsString();

                // On result "0" the active_card_saldo object and its four keys are required; a
                // missing one makes the chained getAsJsonPrimitive calls throw.
                JsonObject active_card_saldo = jsonObject.getAsJsonObject("active_card_saldo");

                createPayment.setTransaction_id(jsonObject.getAsJsonPrimitive("transact_id").getAsString());
                createPayment.setCardNumber(active_card_saldo.getAsJsonPrimitive("card_number").getAsString());
                createPayment.setBalance(active_card_saldo.getAsJsonPrimitive("balance").getAsString());
                createPayment.setIn_sum(active_card_saldo.getAsJsonPrimitive("in_sum").getAsString());
                createPayment.setOut_sum(active_card_saldo.getAsJsonPrimitive("out_sum").getAsString());

                response.result = createPayment;
                // The amount is handed back as it was passed in, for example "15000", so the
                // confirmation screen can show it next to the new balance.
                response.additionalData = amount;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Pays a merchant terminal from a scanned QR code. merchant_id, terminal_id and
     * service_type_id go out as JSON numbers, and amount as a number from the Double. The
     * transaction id comes back in additionalData and response.result is set to an empty string.
     */
    public void createQRCodePayment(int merchant_id, int terminal_id, Double amount, int service_type_id, String card_number, String receiver_phone) {
        JsonObject request = new JsonObject();
        request.addProperty("merchant_id", merchant_id);
        request.addProperty("terminal_id", terminal_id);
        request.addProperty("amount", amount);
        request.addProperty("service_type_id", service_type_id);
        request.addProperty("card_number", card_number);
        request.addProperty("receiver_phone", receiver_phone);

        // card_number is masked in the log; receiver_phone and the merchant fields stay visible.
        Logger.writeLog("Json10 ketdi========================" + forLog(request));

        response.dbTypes = DB_TYPES.CREATE_PAYMENT_BY_QR_CODE;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("response Json10 keldi========================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            // transact_id is required for result "0". Other replies have it read only when it is
            // present.
            if (response.resultCode.equals("0") || jsonObject.getAsJsonPrimitive("transact_id") != null) {
                response.additionalData = jsonObject.getAsJsonPrimitive("transact_id").getAsString();
            }

            if (response.resultCode.equals("0")) {
                Logger.writeLog("===================== protocol - 10, result code is 0");
            }
        }

        // An empty string rather than null, so a handler can read result without a null check
        // whatever the outcome.
        response.result = "";
        responseHandler.sendMessage(msg);
    }

    /**
     * Looks up data for a transfer before it is made: the holder's full name, the limit, the fee
     * percent and the receiving card's expiry. Which target key is sent depends on operation_type.
     */
    public void getOperationInfo(String operation_type, String card_number_or_credid_id, String from_card_number) {
        JsonObject request = new JsonObject();
        P2PInfo p2PInfo = new P2PInfo();

        request.addProperty("action", operation_type);
        // "CARD_TO_CARD" sends the target as card_number and "LOAN" sends it as credit_id. Any
        // other action sends neither key, only action and from_card_number.
        if (operation_type.equals("CARD_TO_CARD")) {
            request.addProperty("card_number", card_number_or_credid_id);
        }

        if (operation_type.equals("LOAN")) {
            request.addProperty("credit_id", card_number_or_credid_id);
        }
        request.addProperty("from_card_number", from_card_number);

        Logger.writeLog("Json11 ketdi========================" + forLog(request));

        response.dbTypes = DB_TYPES.GET_OPERATION_INFO;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("response Json11 keldi========================" + forLog(pipeLine.responseText));

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                p2PInfo.setHolder(jsonObject.getAsJsonPrimitive("fio").getAsString());
                p2PInfo.setLimit(jsonObject.getAsJsonPrimitive("limit").getAsString());
                p2PInfo.setPercent(jsonObject.getAsJsonPrimitive("percent").getAsString());
                // CARD_RECEIVER_EXPIRE is among the masked log keys, which is why the reply above
                // is logged through forLog.
                p2PInfo.setCardReceiverExpire(jsonObject.getAsJsonPrimitive("CARD_RECEIVER_EXPIRE").getAsString());
            }
        }

        // An empty P2PInfo is returned when result is not "0", so the caller always gets an
        // object, never null.
        response.result = p2PInfo;
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the printable receipt for a transaction id as a list of name/code/value lines, in
     * the order the server sends them.
     */
    public void getCHECK(String transact_id) {
        JsonObject request = new JsonObject();
        request.addProperty("transact_id", transact_id);

        Logger.writeLog("json12 ketdi====================" + request);

        response.dbTypes = DB_TYPES.PRINT_CHECK;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("responceJson12 keldi===========" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray print_check = jsonObject.getAsJsonArray("print_check");
                List<PrintCheck> printCheckArrayList = new ArrayList<>();

                for (JsonElement element1 : print_check) {
                    JsonObject obj = element1.getAsJsonObject();
                    PrintCheck check = new PrintCheck();
                    check.setName(obj.getAsJsonPrimitive("name").getAsString());
                    check.setCode(obj.getAsJsonPrimitive("code").getAsString());
                    check.setValue(obj.getAsJsonPrimitive("value").getAsString());

                    printCheckArrayList.add(check);
                }
                response.result = printCheckArrayList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Sends a transact_id under the DELETE_ACCOUNT type and reads back only result and msg;
     * response.result is not written here.
     */
    public void deleteAccount(String transact_id) {
        JsonObject request = new JsonObject();
        request.addProperty("transact_id", transact_id);

        Logger.writeLog("json13 ketdi====================" + request);

        response.dbTypes = DB_TYPES.DELETE_ACCOUNT;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("responceJson13 keldi===========" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches receipt lines for a monitoring entry. payment_unic_id is sent as a JSON number, so
     * Long.parseLong throws NumberFormatException on non-digit input before any request is made.
     */
    public void printMonitoring(String payment_unic_id) {
        JsonObject request = new JsonObject();
        request.addProperty("payment_unic_id", Long.parseLong(payment_unic_id));
        Logger.writeLogByKey("========request 16", request.toString());

        response.dbTypes = DB_TYPES.Print_monitoring;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        // msg already has what = 1 from obtainMessage(1); setting it again here leaves the value
        // unchanged.
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipeLine.responseText;
        Logger.writeLogByKey("========response 16", jsonObjectResult);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                // Receipt rows use the same name/code/value shape as getCHECK and are returned as
                // an ArrayList of PrintCheck.
                JsonArray transactions = jsonObject.getAsJsonArray("print_check");
                ArrayList<PrintCheck> list = new ArrayList<>();
                for (JsonElement element1 : transactions) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();
                    PrintCheck printCheck = new PrintCheck();
                    printCheck.setName(jsonObject1.getAsJsonPrimitive("name").getAsString());
                    printCheck.setCode(jsonObject1.getAsJsonPrimitive("code").getAsString());
                    printCheck.setValue(jsonObject1.getAsJsonPrimitive("value").getAsString());
                    list.add(printCheck);
                }
                response.result = list;
            } else if (response.resultCode.equals("1") && response.message.equals("0")) {
                // A reply with result "1" and msg "0" is turned into success with an empty
                // message. response.result is not set in that case, so the handler gets no receipt
                // list from this branch.
                response.resultCode = "0";
                response.message = "";
            }
            responseHandler.sendMessage(msg);

        } else {
            // A reply that parses to something other than a JSON object is reported as result "1"
            // with a fixed English message, so the handler always gets a definite outcome.
            response.resultCode = "1";
            response.message = "Unknown error";

            responseHandler.sendMessage(msg);
        }
    }

    /**
     * Lists the banks available for P2P transfers. Gson maps the whole reply into
     * AvailableBanksResponse, which becomes response.result whatever its code, while result and
     * msg are copied from it.
     */
    public void getAvailableBanksList() {
        new ArrayList<>();
        JsonObject request = new JsonObject();

        Logger.writeLog("json17 ketdi====================" + request);

        response.dbTypes = DB_TYPES.Get_P2p_Available_Banks;
        PipeLine pipe = new PipeLine(response, request.toString());

        // As in getCardList, a positive error id is also copied into resultCode as text, so the
        // handler sees a non-"0" code.
        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = String.valueOf(pipe.errorCodeId);
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLog("responseJson17 keldi===========" + jsonObjectResult);

        AvailableBanksResponse availableBanksResponse = new Gson().fromJson(jsonObjectResult, AvailableBanksResponse.class);

        response.resultCode = availableBanksResponse.getResult();
        response.result = availableBanksResponse;
        response.message = availableBanksResponse.getMsg();

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches card transactions between two dates. Gson maps the reply into HumoResult through its
     * public fields result, msg and transactions.
     */
    public void getHumoMonitoring(String card_number, String date_begin, String date_end) {
        JsonObject request = new JsonObject();
        request.addProperty("card_number", card_number);
        request.addProperty("date_begin", date_begin);
        request.addProperty("date_end", date_end);

        Logger.writeLog("Json22 ketdi========================" + forLog(request));

        response.dbTypes = DB_TYPES.Get_Humo_Monitoring;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipeLine.responseText;
        Logger.writeLog("Json22 keldi========================" + forLog(jsonObjectResult));

        HumoResult humoResult = new Gson().fromJson(jsonObjectResult, HumoResult.class);

        response.resultCode = humoResult.result;
        response.message = humoResult.msg;

        // The empty if-branch means the transaction list is handed over only when result is "0";
        // otherwise response.result keeps whatever it held before.
        if (!humoResult.result.equals("0"))
            ;
        else {
            response.result = humoResult.transactions;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches P2P transfer history for a client id via Gson. The list from getCard_list is handed
     * over only on result "0".
     */
    public void getP2PHistory(String clientId) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", clientId);

        Logger.writeLogByKey("========request 23", request.toString());

        response.dbTypes = DB_TYPES.GET_P2P_HISTORY;
        PipeLine pipe = new PipeLine(response, request.toString());

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        // The reply is masked because history entries can carry card numbers.
        Logger.writeLogByKey("========response 23", forLog(jsonObjectResult));

        P2PHistoryResult p2PHistoryResult = new Gson().fromJson(jsonObjectResult, P2PHistoryResult.class);

        response.message = p2PHistoryResult.getMsg();
        response.resultCode = p2PHistoryResult.getResult();


        if (p2PHistoryResult.getResult().equals("0")) {
            response.result = p2PHistoryResult.getCard_list();
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches news items for a language code. Here the PipeLine runs before the request is logged,
     * so the log line appears after the exchange has finished.
     */
    public void getNews_List(String language) {
        JsonObject request = new JsonObject();
        List<News> newsList = new ArrayList<>();
        request.addProperty("language", language);

        response.dbTypes = DB_TYPES.GET_NEWS_LIST;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        Logger.writeLog("json24ketdi==================" + request);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("response Json24 keldi==========" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray news_array = jsonObject.getAsJsonArray("news");
                // An empty news array skips the loop and still hands over the empty list as the
                // result.
                if (news_array.size() > 0) {
                    for (JsonElement element1 : news_array) {
                        JsonObject news_arr = element1.getAsJsonObject();
                        News news = new News();
                        news.setTitle(news_arr.getAsJsonPrimitive("title").getAsString());
                        news.setContent(news_arr.getAsJsonPrimitive("content").getAsString());
                        news.setDate(news_arr.getAsJsonPrimitive("date").getAsString());
                        news.setIs_display(news_arr.getAsJsonPrimitive("is_display").getAsString());

                        newsList.add(news);

                    }
                }
                response.result = newsList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches exchange rates. The rates' effective date goes into additionalData and a list of
     * CurrencyData, one per currency, into result.
     */
    public void getCourseList() {
        List<CurrencyData> currencyDataList = new ArrayList<>();
        JsonObject request = new JsonObject();

        Logger.writeLog("json25 ketdi====================" + request);

        response.dbTypes = DB_TYPES.GET_COURSE_LIST;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("responceJson25 keldi===========" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {
                response.additionalData = jsonObject.getAsJsonPrimitive("date_begin").getAsString();

                JsonArray cources = jsonObject.getAsJsonArray("courses");

                for (JsonElement element1 : cources) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();

                    CurrencyData currencyData = new CurrencyData();
                    currencyData.setCurrency_code(jsonObject1.getAsJsonPrimitive("currency_code").getAsString());
                    currencyData.setCurrency_char(jsonObject1.getAsJsonPrimitive("currency_char").getAsString());
                    currencyData.setSelling_rate(jsonObject1.getAsJsonPrimitive("selling_rate").getAsString());
                    currencyData.setBuying_rate(jsonObject1.getAsJsonPrimitive("buying_rate").getAsString());
                    currencyData.setSb_course(jsonObject1.getAsJsonPrimitive("sb_course").getAsString());
                    // Every row starts unselected with viewType 1; the currency-code checks below
                    // then set its display order.
                    currencyData.setSelected(false);
                    currencyData.setViewType(1);

                    // Display order is fixed by code: "840" → 1, "978" → 2, "643" → 3, "826" → 4,
                    // "756" → 5, "392" → 6 and any other code → 7. Only "840" is also marked
                    // selected, so it is the preselected row.
                    if (currencyData.getCurrency_code().equals("840")) {
                        currencyData.setOrder(1);
                        currencyData.setSelected(true);

                    } else if (currencyData.getCurrency_code().equals("978")) {
                        currencyData.setOrder(2);

                    } else if (currencyData.getCurrency_code().equals("643")) {
                        currencyData.setOrder(3);

                    } else if (currencyData.getCurrency_code().equals("826")) {
                        currencyData.setOrder(4);

                    } else if (currencyData.getCurrency_code().equals("756")) {
                        currencyData.setOrder(5);

                    } else if (currencyData.getCurrency_code().equals("392")) {
                        currencyData.setOrder(6);
                    } else

                    {
                        currencyData.setOrder(7);
                    }

                    currencyDataList.add(currencyData);
                }

                response.result = currencyDataList;

            }
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Submits a contact form with name, theme, phone, email and text; only the status comes back.
     * None of these keys are in the mask list, so the log shows them as entered.
     */
    public void createOnlineApplication(String fio, String theme, String mobilePhone, String email,
                                        String text) {
        JsonObject request = new JsonObject();
        request.addProperty("fio", fio);
        request.addProperty("theme", theme);
        request.addProperty("mobile_phone", mobilePhone);
        request.addProperty("email", email);
        request.addProperty("text", text);

        Logger.writeLog("Json28 ketdi========================" + request);

        response.dbTypes = DB_TYPES.CREATE_ONLINE_APPLICATION;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("response Json28 keldi========================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches deposit products for a client as a two-level tree. Each DepositGroupType carries its
     * own list of DepositType variants with rate, minimum sum, prolongation and
     * withdrawal/replenishment flags.
     */
    public void getDepositTypes(String client_id) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);

        java.util.List<DepositGroupType> typeList = new ArrayList<>();
        List<DepositType> typesList = new ArrayList<>();


        Logger.writeLog("json30 ketdi===================" + request);


        response.dbTypes = DB_TYPES.GET_DEPOSIT_TYPES;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);

            return;
        }
        Logger.writeLog("json30 keldi===================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray deposit_group_types = jsonObject.getAsJsonArray("deposit_group_types");
                // response.result is written only when at least one group arrives; an empty array
                // leaves it as an earlier call left it.
                if (deposit_group_types.size() != 0) {

                    for (JsonElement element1 : deposit_group_types) {
                        JsonObject jsonObject1 = element1.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + jsonObject1);

                        DepositGroupType depositTypes = new DepositGroupType();
                        depositTypes.setName(jsonObject1.getAsJsonPrimitive("name").getAsString());
                        depositTypes.setCurrency(jsonObject1.getAsJsonPrimitive("currency").getAsString());
                        depositTypes.setType_info(jsonObject1.getAsJsonPrimitive("type_info").getAsString());
                        depositTypes.setCurrency_name(jsonObject1.getAsJsonPrimitive("currency_name").getAsString());
                        depositTypes.setDeposit_group_type(jsonObject1.getAsJsonPrimitive("deposit_group_type").getAsString());
                        depositTypes.setKeeping_time_type(jsonObject1.getAsJsonPrimitive("keeping_time_type").getAsString());

                        // The nested deposit_types array is required in every group entry; its
                        // elements become the group's inner list in reply order.
                        JsonArray jsonArray = jsonObject1.getAsJsonArray("deposit_types");

                        ArrayList<DepositType> depositTypeList = new ArrayList<>();
                        for (JsonElement element2 : jsonArray) {
                            JsonObject jsonObject2 = element2.getAsJsonObject();
                            Logger.writeLog("json 2--------------------" + jsonObject2);

                            DepositType innerType = new DepositType();

                            innerType.setDeposit_type(jsonObject2.getAsJsonPrimitive("deposit_type").getAsString());
                            innerType.setProlongation(jsonObject2.getAsJsonPrimitive("prolongation").getAsString());
                            innerType.setPercent(jsonObject2.getAsJsonPrimitive("percent").getAsString());
                            innerType.setMin_sum(jsonObject2.getAsJsonPrimitive("min_sum").getAsString());
                            innerType.setHas_partial_withdrawal(jsonObject2.getAsJsonPrimitive("has_partial_withdrawal").getAsString());
                            innerType.setDeposit_type_name(jsonObject2.getAsJsonPrimitive("deposit_type_name").getAsString());
                            innerType.setHas_replenishment(jsonObject2.getAsJsonPrimitive("has_replenishment").getAsString());
                            innerType.setAdditional_info(jsonObject2.getAsJsonPrimitive("additional_info").getAsString());

                            depositTypeList.add(innerType);

                        }
                        depositTypes.setDeposit_types(depositTypeList);
                        typeList.add(depositTypes);
                    }
                    response.result = typeList;
                }
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Opens a deposit of the given type funded from a card. The card_number is masked in the log,
     * but the sum is not.
     */
    public void createDeposit(String client_id, String deposite_type, String card_number, String sum) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);
        request.addProperty("card_number", card_number);
        request.addProperty("deposit_type", deposite_type);
        request.addProperty("sum", sum);

        Logger.writeLog("json31 ketdi==================" + forLog(request));


        response.dbTypes = DB_TYPES.CREATE_DEPOSIT;

        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {

            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);

            return;
        }

        Logger.writeLog("json31 keldi==================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            // get(...) is used here instead of getAsJsonPrimitive, but getAsString on a primitive
            // gives the same text. A missing key still throws, because get returns null.
            response.message = jsonObject.get("msg").getAsString();
            response.resultCode = jsonObject.get("result").getAsString();
        }


        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches a client's deposits. Besides copying the reply fields, it marks each deposit active
     * or finished by comparing its end date with the device clock.
     */
    public void getDepositList(String client_id) {
        List<MyDeposit> myDepositList = new ArrayList<>();

        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);

        Logger.writeLog("json33 ketdi===================" + request);

        response.dbTypes = DB_TYPES.GET_DEPOSITS_LIST;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json33 keldi===================" + pipe.responseText);


        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray deposits = jsonObject.getAsJsonArray("deposits");
                // A null or empty deposits array skips parsing and leaves response.result
                // untouched.
                if (deposits != null && deposits.size() != 0) {
                    try {
                        for (JsonElement element1 : deposits) {
                            JsonObject jsonObject1 = element1.getAsJsonObject();

                            MyDeposit deposit = new MyDeposit();
                            deposit.setClosed_day(jsonObject1.getAsJsonPrimitive("closed_day").getAsString());
                            deposit.setState_name(jsonObject1.getAsJsonPrimitive("state_name").getAsString());
                            deposit.setMain_account(jsonObject1.getAsJsonPrimitive("main_account").getAsString());
                            deposit.setDeposit_info(jsonObject1.getAsJsonPrimitive("deposit_info").getAsString());
                            deposit.setPercent_amount(jsonObject1.getAsJsonPrimitive("percent_amount").getAsString());
                            deposit.setCashbox_type(jsonObject1.getAsJsonPrimitive("cashbox_type").getAsString());
                            deposit.setCrated_date(jsonObject1.getAsJsonPrimitive("crated_date").getAsString());
                            deposit.setPercent_account(jsonObject1.getAsJsonPrimitive("percent_account").getAsString());
                            deposit.setPercent(jsonObject1.getAsJsonPrimitive("percent").getAsString());
                            deposit.setName(jsonObject1.getAsJsonPrimitive("name").getAsString());
                            deposit.setState_id(jsonObject1.getAsJsonPrimitive("state_id").getAsString());
                            deposit.setDep_id(jsonObject1.getAsJsonPrimitive("dep_id").getAsString());
                            deposit.setCurrent_amount(jsonObject1.getAsJsonPrimitive("current_amount").getAsString());
                            deposit.setCurrency(jsonObject1.getAsJsonPrimitive("currency").getAsString());
                            deposit.setStart_sum(jsonObject1.getAsJsonPrimitive("start_sum").getAsString());
                            deposit.setEnd_date(jsonObject1.getAsJsonPrimitive("end_date").getAsString());

                            // end_date is parsed as "dd.MM.yyyy" into epoch milliseconds and
                            // compared with the current time. A deposit whose end has already
                            // passed gets state "F" and any other gets "T".
                            Long endDate_ml = DateConvert.convertDateToMl(deposit.getEnd_date(), "dd.MM.yyyy");

                            long today = System.currentTimeMillis();

                            boolean endDate = today > endDate_ml;
                            if (endDate) {
                                deposit.setState("F");
                            } else {
                                deposit.setState("T");
                            }

                            deposit.setCurrency_name(jsonObject1.getAsJsonPrimitive("currency_name").getAsString());

                            myDepositList.add(deposit);
                        }

                        response.result = myDepositList;
                    } catch (Exception e) {
                        response.resultCode = "1";
                        response.message = "Unknown error";
                        responseHandler.sendMessage(msg);
                        return;
                    }
                }
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the operations allowed on one deposit, such as whether each is read-only or allowed
     * and its sum, as DepositOper objects.
     */
    public void getDepositOperations(String client_id, String dep_id) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);
        request.addProperty("dep_id", dep_id);

        List<DepositOper> operList = new ArrayList<>();

        Logger.writeLog("json34 ketdi===================" + request);

        response.dbTypes = DB_TYPES.GET_DEPOSIT_OPERATIONS;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);

            return;

        }
        Logger.writeLog("json34 keldi===================" + pipe.responseText);


        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray dep_operations = jsonObject.getAsJsonArray("dep_operations");
                if (dep_operations.size() != 0) {

                    for (JsonElement element1 : dep_operations) {
                        JsonObject jsonObject3 = element1.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + jsonObject3);

                        DepositOper depOper = new DepositOper();
                        depOper.setOper_id(jsonObject3.getAsJsonPrimitive("oper_id").getAsString());
                        depOper.setName(jsonObject3.getAsJsonPrimitive("name").getAsString());
                        depOper.setSum(jsonObject3.getAsJsonPrimitive("sum").getAsString());
                        depOper.setIs_readonly(jsonObject3.getAsJsonPrimitive("is_readonly").getAsString());
                        depOper.setOper_info(jsonObject3.getAsJsonPrimitive("oper_info").getAsString());
                        depOper.setIs_allowed(jsonObject3.getAsJsonPrimitive("is_allowed").getAsString());
                        // The JSON key is "operation_property" while the bean setter is
                        // setOper_property; the rename happens only here.
                        depOper.setOper_property(jsonObject3.getAsJsonPrimitive("operation_property").getAsString());

                        operList.add(depOper);
                    }
                }
                // The list is handed over on result "0" even when it is empty, unlike
                // getDepositTypes.
                response.result = operList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the operation history of one deposit; each row has a date, operation name, operation
     * sum and amount.
     */
    public void getDepositOperHistories(String client_id, String dep_id) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);
        request.addProperty("dep_id", dep_id);

        Logger.writeLog("json35 ketdi===================" + request);
        List<DepOperHis> depOperHisList = new ArrayList<>();

        response.dbTypes = DB_TYPES.GET_DEPOSIT_OPER_HISTORIES;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("json35 keldi===================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray dep_operations_histories = jsonObject.getAsJsonArray("dep_operations_histories");
                if (dep_operations_histories.size() != 0) {

                    for (JsonElement element1 : dep_operations_histories) {
                        JsonObject jsonObject1 = element1.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + jsonObject1);

                        DepOperHis depOperHis = new DepOperHis();
                        depOperHis.setDate(jsonObject1.getAsJsonPrimitive("date").getAsString());
                        depOperHis.setOper_name(jsonObject1.getAsJsonPrimitive("oper_name").getAsString());
                        depOperHis.setOper_sum(jsonObject1.getAsJsonPrimitive("oper_sum").getAsString());
                        depOperHis.setAmount(jsonObject1.getAsJsonPrimitive("amount").getAsString());

                        depOperHisList.add(depOperHis);
                    }

                }
                response.result = depOperHisList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Same row shape as getDepositOperHistories but for interest operations, read from the
     * dep_percent_oper_histories array.
     */
    public void getDepositPercentOperHistories(String client_id, String dep_id) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);
        request.addProperty("dep_id", dep_id);

        Logger.writeLog("json36 ketdi===================" + request);
        List<DepOperHis> depOperHisList = new ArrayList<>();

        response.dbTypes = DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("json36 keldi===================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray dep_percent_oper_histories = jsonObject.getAsJsonArray("dep_percent_oper_histories");
                if (dep_percent_oper_histories.size() != 0) {

                    for (JsonElement element1 : dep_percent_oper_histories) {
                        JsonObject jsonObject4 = element1.getAsJsonObject();
                        Logger.writeLog("json 1--------------------" + jsonObject4);

                        DepOperHis depOperHis = new DepOperHis();
                        depOperHis.setDate(jsonObject4.getAsJsonPrimitive("date").getAsString());
                        depOperHis.setOper_name(jsonObject4.getAsJsonPrimitive("oper_name").getAsString());
                        depOperHis.setOper_sum(jsonObject4.getAsJsonPrimitive("oper_sum").getAsString());
                        depOperHis.setAmount(jsonObject4.getAsJsonPrimitive("amount").getAsString());

                        depOperHisList.add(depOperHis);
                    }

                }
                response.result = depOperHisList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Runs one deposit operation (oper_id) for an amount against a card. The card is masked in the
     * log and only the status comes back.
     */
    public void executeDepositOperation(String dep_id, String oper_id, String amount, String card_number, String client_id) {
        JsonObject request = new JsonObject();

        request.addProperty("dep_id", dep_id);
        request.addProperty("oper_id", oper_id);
        request.addProperty("amount", amount);
        request.addProperty("card_number", card_number);
        request.addProperty("client_id", client_id);

        Logger.writeLog("json37 ketdi===================" + forLog(request));

        response.dbTypes = DB_TYPES.EXECUTE_DEPOSIT_OPERATION;

        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {

            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("json37 keldi===================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Asks the server to calculate a deposit of the given type and amount. Only result and msg are
     * copied, so any figures in the reply are not passed to the handler.
     */
    public void calculateDeposite(String client_id, String deposit_type, String amount) {
        JsonObject request = new JsonObject();

        request.addProperty("client_id", client_id);
        request.addProperty("deposit_type", deposit_type);
        request.addProperty("amount", amount);

        Logger.writeLog("json38 ketdi==================" + request);

        response.dbTypes = DB_TYPES.CALC_DEPOSITE;

        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("json38 keldi==================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Manual deposit calculation from term, percent, amount and a capitalization flag, all sent as
     * strings. As with calculateDeposite, only the status reaches the handler.
     */
    public void calculateDepositeManual(String client_id, String term, String percent, String amount, String capitalization) {
        JsonObject request = new JsonObject();

        request.addProperty("client_id", client_id);
        request.addProperty("term", term);
        request.addProperty("percent", percent);
        request.addProperty("amount", amount);
        request.addProperty("capitalization", capitalization);

        Logger.writeLog("json39 ketdi==================" + request);

        response.dbTypes = DB_TYPES.CALC_DEPOSITE_MANUAL;

        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {

                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("json39 keldi==================" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the currency conversion rates with an empty request, as a list of from/to/rate
     * triples.
     */
    public void get_conversion_rates() {
        JsonObject request = new JsonObject();
        response.dbTypes = DB_TYPES.GET_CONVERSION_RATES;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("Conversion" + " json41 keldi==================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            // jsonObject and jsonObject1 are the same object, because getAsJsonObject returns the
            // parsed instance both times.
            JsonObject jsonObject1 = element.getAsJsonObject();
            response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();
            if (response.resultCode.equals("0")) {
                JsonArray currency_rates = jsonObject.getAsJsonArray("currency_rates");

                List<CurrencyConver> conversio_rates = new ArrayList<>();

                for (JsonElement element1 : currency_rates) {
                    JsonObject jsonObject2 = element1.getAsJsonObject();
                    CurrencyConver conversion = new CurrencyConver();
                    conversion.setRate(jsonObject2.getAsJsonPrimitive("rate").getAsString());
                    conversion.setFrom_currency(jsonObject2.getAsJsonPrimitive("from_currency").getAsString());
                    conversion.setTo_currency(jsonObject2.getAsJsonPrimitive("to_currency").getAsString());
                    conversio_rates.add(conversion);
                }
                response.result = conversio_rates;

            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the client's past currency conversions. Each row carries both card numbers, the
     * amounts, the rate, state and message.
     */
    public void get_conversion_histories() {
        JsonObject request = new JsonObject();

        response.dbTypes = DB_TYPES.GET_CONVERSION_HISTORIES;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }
        Logger.writeLog("Conversion" + " json42 keldi==================" + forLog(pipeLine.responseText));

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            // The array is fetched before result is checked; on a failed reply a missing array is
            // simply never iterated.
            JsonArray array = jsonObject.getAsJsonArray("conversion_histories");

            JsonObject jsonObject1 = element.getAsJsonObject();
            response.resultCode = jsonObject1.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject1.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {

                List<ConversionHisItem> list = new ArrayList<>();
                for (JsonElement element2 : array) {
                    JsonObject object = element2.getAsJsonObject();
                    ConversionHisItem history = new ConversionHisItem();
                    history.setVal_amount(object.getAsJsonPrimitive("val_amount").getAsString());
                    history.setFrom_currency(object.getAsJsonPrimitive("from_currency").getAsString());
                    history.setTo_currency(object.getAsJsonPrimitive("to_currency").getAsString());
                    history.setSum_amount(object.getAsJsonPrimitive("sum_amount").getAsString());
                    history.setMessage(object.getAsJsonPrimitive("message").getAsString());
                    history.setState(object.getAsJsonPrimitive("state").getAsString());
                    history.setTo_Card(object.getAsJsonPrimitive("to_card").getAsString());
                    history.setFrom_Card(object.getAsJsonPrimitive("from_card").getAsString());
                    // date is optional: when it is absent the exception is swallowed and the item
                    // keeps its default date, while the remaining keys stay required.
                    try {
                        history.setDate(object.getAsJsonPrimitive("date").getAsString());
                    } catch (Exception e) {

                    }
                    history.setCur_rate(object.getAsJsonPrimitive("cur_rate").getAsString());

                    list.add(history);

                }
                response.result = list;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Converts an amount between two cards into the given currency. The response is pre-filled so
     * that a network failure still reaches the handler with a failure code and the details of the
     * attempted transfer.
     */
    public void execute_conversion(String from_data, String to_data, String currency, double amount) {
        JsonObject request = new JsonObject();

        request.addProperty("from_card", from_data);
        request.addProperty("to_card", to_data);
        request.addProperty("currency_code", currency);
        request.addProperty("amount", amount);

        Logger.writeLogByKey("========JSon 43 ketdi ", forLog(request));

        response.dbTypes = DB_TYPES.EXECUTE_CONVERSION;
        // additionalData holds the amount as Java prints a double, for example 150.0 becomes
        // "150.0".
        response.additionalData = String.valueOf(amount);
        // A failure until the reply says otherwise, so a network error shows as one.
        response.resultCode = "1";
        response.message = "Unknown error";

        // Three fixed detail rows are built before the request: the source card, the target card
        // and the converted amount. The first two have fixed labels and the third uses the
        // converted_amount string resource. response.result therefore always holds them, whatever
        // the outcome.
        List<PaymentDetails> paymentDetails = new ArrayList<>();

        PaymentDetails paymentDetails1 = new PaymentDetails();
        paymentDetails1.name = "С карты";
        paymentDetails1.value = from_data;
        paymentDetails.add(paymentDetails1);

        PaymentDetails paymentDetails2 = new PaymentDetails();
        paymentDetails2.name = "На карту";
        paymentDetails2.value = to_data;
        paymentDetails.add(paymentDetails2);

        PaymentDetails paymentDetails3 = new PaymentDetails();
        paymentDetails3.name = context.getString(R.string.converted_amount);
        paymentDetails3.value = String.valueOf(amount);
        paymentDetails.add(paymentDetails3);

        response.result = paymentDetails;

        PipeLine pipeLine = new PipeLine(response, request.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("Conversion" + " json43 keldi==================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches bank locations for a language and sorts them by filial_type into branches,
     * minibanks, bankomats and exchanges, returning a map of those lists plus "all".
     */
    public void getFilial_List(String language) {
        JsonObject request = new JsonObject();

        List<Filials> filialsList = new ArrayList<>();

        request.addProperty("language", language);

        response.dbTypes = DB_TYPES.GET_FILIAL_LIST;
        PipeLine pipe = new PipeLine(response, request.toString());

        Logger.writeLog("json44 ketdi==================" + request);

        // An empty list is set as the result before the error check, so a failed exchange hands
        // the UI an empty list instead of stale data.
        response.result = filialsList;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("response Json44 keldi==========" + pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            JsonArray jsonArray = jsonObject.getAsJsonArray("filials");

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            Logger.writeLog("json array==================" + jsonArray);

            if (response.resultCode.equals("0")) {

                List<Filials> filialList = new ArrayList<>();
                List<Filials> bankomatList = new ArrayList<>();
                List<Filials> minibankList = new ArrayList<>();
                List<Filials> exchangeList = new ArrayList<>();
                Map<String, Object> filials = new HashMap<>();

                int branchesCount = 0;
                int bankomatsCount = 0;
                int minibanksCount = 0;
                int exchangesCount = 0;

                for (JsonElement element2 : jsonArray) {
                    JsonObject jsonObject1 = element2.getAsJsonObject();
                    Logger.writeLog("json 44--------------------" + jsonObject1);

                    Filials filial = new Filials();
                    filial.setName(jsonObject1.getAsJsonPrimitive("filial_name").getAsString());
                    // filial_id is read with getAsInt, so it has to be numeric in the reply; the
                    // other fields are taken as text. filial_code is written through both
                    // setFillial_code and setFilial_code.
                    filial.setFilial_id(jsonObject1.getAsJsonPrimitive("filial_id").getAsInt());
                    filial.setFillial_code(jsonObject1.getAsJsonPrimitive("filial_code").getAsString());
                    filial.setLatitude(jsonObject1.getAsJsonPrimitive("x_coordinate").getAsString());
                    filial.setLongitude(jsonObject1.getAsJsonPrimitive("y_coordinate").getAsString());
                    filial.setAddress(jsonObject1.getAsJsonPrimitive("address").getAsString());
                    filial.setAdmission_days(jsonObject1.getAsJsonPrimitive("admission_days").getAsString());
                    filial.setHelpline(jsonObject1.getAsJsonPrimitive("helpline").getAsString());
                    filial.setPhone(jsonObject1.getAsJsonPrimitive("phone").getAsString());
                    filial.setTransport(jsonObject1.getAsJsonPrimitive("transport").getAsString());
                    filial.setWorking_time(jsonObject1.getAsJsonPrimitive("working_time").getAsString());
                    filial.setFilial_type(jsonObject1.getAsJsonPrimitive("filial_type").getAsString());
                    filial.setFilial_code(jsonObject1.getAsJsonPrimitive("filial_code").getAsString());

                    // Types "F" and "H" count as branches. Each counter gives a running index
                    // within its category; for example the third branch seen gets branchesCount 3
                    // and the first minibank gets minibanksCount 1.
                    if (filial.getFilial_type().equals("F") || filial.getFilial_type().equals("H")) {
                        branchesCount++;
                        filial.setBranchesCount(branchesCount);
                        filialList.add(filial);
                    } else if (filial.getFilial_type().equalsIgnoreCase("M") || filial.getFilial_type().equalsIgnoreCase("М")) {
                        // This branch compares ignoring case against the Latin "M" and also
                        // against a Cyrillic capital letter that looks the same, so either
                        // spelling in the reply lands in the minibank list.
                        minibanksCount++;
                        filial.setMinibanksCount(minibanksCount);
                        minibankList.add(filial);
                    } else if (filial.getFilial_type().equals("E") || filial.getFilial_type().equals("B")) {
                        // Types "E" and "B" both go to the bankomat list, and "O" goes to
                        // exchanges. A type matching none of the branches is in no category list
                        // and appears only under "all".
                        bankomatsCount++;
                        filial.setBankomatsCount(bankomatsCount);
                        bankomatList.add(filial);

                    } else if (filial.getFilial_type().equals("O")) {
                        exchangesCount++;
                        filial.setExchangesCount(exchangesCount);
                        exchangeList.add(filial);
                    }

                    filialsList.add(filial);


                }

                // The map holds five keys: "branches", "minibanks", "bankomats", "exchanges" and
                // "all". "all" contains every location, in reply order.
                filials.put("branches", filialList);
                filials.put("minibanks", minibankList);
                filials.put("bankomats", bankomatList);
                filials.put("exchanges", exchangeList);
                filials.put("all", filialsList);

                response.result = filials;

            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the mobile credit products through Gson into CreditTypesResponse. This and the
     * credit methods below hand their parsed reply over in additionalObject, not result, and only
     * on "0".
     */
    public void getMobileCreditTypes() {
        JsonObject request = new JsonObject();

        Logger.writeLogByKey("========request 47", request.toString());

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_TYPES;
        // This overload of PipeLine takes the JsonObject itself instead of its string form.
        PipeLine pipe = new PipeLine(response, request);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            // The credit methods force resultCode to "1" on a positive pipeline error, so the
            // handler sees a failure code even when the response held an older value.
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 47", jsonObjectResult);

        CreditTypesResponse creditTypesResponse = new Gson().fromJson(jsonObjectResult, CreditTypesResponse.class);
        response.resultCode = creditTypesResponse.getResult();
        response.message = creditTypesResponse.getMsg();

        if (creditTypesResponse.getResult().equals("0")) {
            response.additionalObject = creditTypesResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Requests a repayment schedule; the caller builds the whole request object, and this method
     * only forwards and parses it into MobileCreditGraphResponse.
     */
    public void getMobileCreditGraph(JsonObject object) {
        Logger.writeLogByKey("========request 48", object.toString());

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_GRAPH;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 48", jsonObjectResult);

        MobileCreditGraphResponse mobileCreditGraphResponse = new Gson().fromJson(jsonObjectResult, MobileCreditGraphResponse.class);
        response.resultCode = mobileCreditGraphResponse.getResult();
        response.message = mobileCreditGraphResponse.getMsg();

        if (mobileCreditGraphResponse.getResult().equals("0")) {
            response.additionalObject = mobileCreditGraphResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Submits a credit application built by the caller. The reply is parsed into
     * CreateMobileCreditResponse and handed over in additionalObject on result "0".
     */
    public void createMobileCreditApplication(JsonObject object) {
        Logger.writeLogByKey("========request 49", object.toString());

        response.dbTypes = DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 49", jsonObjectResult);


        CreateMobileCreditResponse createMobileCreditResponse = new Gson().fromJson(jsonObjectResult, CreateMobileCreditResponse.class);
        response.resultCode = createMobileCreditResponse.getResult();
        response.message = createMobileCreditResponse.getMsg();

        if (createMobileCreditResponse.getResult().equals("0")) {
            response.additionalObject = createMobileCreditResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Asks how much credit is available for a product against a card. The card number is masked in
     * the request log but the reply is logged as received.
     */
    public void getMobileCreditAvailableAmount(String product_id, String card_number) {
        JsonObject request = new JsonObject();
        request.addProperty("product_id", product_id);
        request.addProperty("card_number", card_number);
        Logger.writeLogByKey("========request 50", forLog(request));

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT;
        PipeLine pipe = new PipeLine(response, request);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 50", jsonObjectResult);


        MobileCreditAvailableAmountResponse mobileCreditAvailableAmountResponse = new Gson().fromJson(jsonObjectResult, MobileCreditAvailableAmountResponse.class);
        response.resultCode = mobileCreditAvailableAmountResponse.getResult();
        response.message = mobileCreditAvailableAmountResponse.getMsg();

        if (mobileCreditAvailableAmountResponse.getResult().equals("0")) {
            response.additionalObject = mobileCreditAvailableAmountResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Lists the client's mobile credits with an empty request. It uses the same log tags as
     * getMobileCreditTypes, so the dbTypes value is what tells the two apart.
     */
    public void getMobileCreditList() {
        JsonObject request = new JsonObject();

        Logger.writeLogByKey("========request 47", request.toString());

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_LIST;
        PipeLine pipe = new PipeLine(response, request);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 47", jsonObjectResult);

        MobileCreditListResponse mobileCreditListResponse = new Gson().fromJson(jsonObjectResult, MobileCreditListResponse.class);
        response.resultCode = mobileCreditListResponse.getResult();
        response.message = mobileCreditListResponse.getMsg();

        if (mobileCreditListResponse.getResult().equals("0")) {
            response.additionalObject = mobileCreditListResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Lists the operations possible on a credit; the caller supplies the request object and the
     * reply is parsed into MobileCreditOperationsResponse.
     */
    public void getMobileCreditOpeations(JsonObject object) {
        Logger.writeLogByKey("========request 52", object.toString());

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 52", jsonObjectResult);

        MobileCreditOperationsResponse mobileCreditOperationsResponse = new Gson().fromJson(jsonObjectResult, MobileCreditOperationsResponse.class);
        response.resultCode = mobileCreditOperationsResponse.getResult();
        response.message = mobileCreditOperationsResponse.getMsg();

        if (mobileCreditOperationsResponse.getResult().equals("0")) {
            response.additionalObject = mobileCreditOperationsResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the operation history of a credit from a caller-built request, parsed into
     * MobileCreditOperHistoryResponse.
     */
    public void getMobileCreditOperHistories(JsonObject object) {
        Logger.writeLogByKey("========request 53", object.toString());

        response.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 53", jsonObjectResult);

        MobileCreditOperHistoryResponse mobileCreditOperHistoryResponse = new Gson().fromJson(jsonObjectResult, MobileCreditOperHistoryResponse.class);
        response.resultCode = mobileCreditOperHistoryResponse.getResult();
        response.message = mobileCreditOperHistoryResponse.getMsg();

        if (mobileCreditOperHistoryResponse.getResult().equals("0")) {
            response.additionalObject = mobileCreditOperHistoryResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Runs a credit operation. The reply is read as the plain BaseResponse, so only result and msg
     * matter and additionalObject just carries that base object on "0".
     */
    public void executeMobileCreditOperation(JsonObject object) {
        Logger.writeLogByKey("========request 54", object.toString());

        response.dbTypes = DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 54", jsonObjectResult);

        BaseResponse baseResponse = new Gson().fromJson(jsonObjectResult, BaseResponse.class);
        response.resultCode = baseResponse.getResult();
        response.message = baseResponse.getMsg();

        if (baseResponse.getResult().equals("0")) {
            response.additionalObject = baseResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Credit calculation from a caller-built request. It shares the CalculateCreditResponse model
     * with calculateMobileCreditManual; only dbTypes differs between the two.
     */
    public void calculateMobileCredit(JsonObject object) {
        Logger.writeLogByKey("========request 55", object.toString());

        response.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 55", jsonObjectResult);

        CalculateCreditResponse calculateCreditResponse = new Gson().fromJson(jsonObjectResult, CalculateCreditResponse.class);
        response.resultCode = calculateCreditResponse.getResult();
        response.message = calculateCreditResponse.getMsg();

        if (calculateCreditResponse.getResult().equals("0")) {
            response.additionalObject = calculateCreditResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Manual variant of the credit calculation; the parsing is identical to calculateMobileCredit.
     */
    public void calculateMobileCreditManual(JsonObject object) {
        Logger.writeLogByKey("========request 56", object.toString());

        response.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT_MANUAL;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 56", jsonObjectResult);

        CalculateCreditResponse calculateCreditResponse = new Gson().fromJson(jsonObjectResult, CalculateCreditResponse.class);
        response.resultCode = calculateCreditResponse.getResult();
        response.message = calculateCreditResponse.getMsg();

        if (calculateCreditResponse.getResult().equals("0")) {
            response.additionalObject = calculateCreditResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Updates a card's display settings (default flag, name and background image). Only the status
     * comes back and response.result is the response itself.
     */
    public void editCardInfo(String is_default, String card_number, String card_name, String image_name) {
        JsonObject request = new JsonObject();
        request.addProperty("is_default", is_default);
        request.addProperty("card_number", card_number);
        request.addProperty("card_name", card_name);
        request.addProperty("image_name", image_name);

        Logger.writeLog("json 57 ketdi====================" + forLog(request));

        response.dbTypes = DB_TYPES.EDIT_CARD_INFO;
        PipeLine pipeLine = new PipeLine(response, request.toString());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("response Json57 keldi========================" + pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Takes out a mobile credit by loan_id and reads the reply as BaseResponse.
     */
    public void takeMobileCredit(String loan_id) {
        JsonObject object = new JsonObject();

        object.addProperty("loan_id", loan_id);

        Logger.writeLogByKey("========request 59", object.toString());

        response.dbTypes = DB_TYPES.TAKE_MOBILE_CREDIT;
        PipeLine pipe = new PipeLine(response, object);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 59", jsonObjectResult);

        BaseResponse takeMobileCreditResponse = new Gson().fromJson(jsonObjectResult, BaseResponse.class);
        response.resultCode = takeMobileCreditResponse.getResult();
        response.message = takeMobileCreditResponse.getMsg();

        if (takeMobileCreditResponse.getResult().equals("0")) {
            response.additionalObject = takeMobileCreditResponse;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches card transactions between two dates, parsed into LocalMonitoringResponse. The
     * operation type sent is GET_CARD_DEBIT_HISTORIES, and both request and reply are masked in
     * the log.
     */
    public void getLocalMonitoring(String date_begin, String date_end, String card_number) {
        JsonObject object = new JsonObject();
        object.addProperty("date_begin", date_begin);
        object.addProperty("date_end", date_end);
        object.addProperty("card_number", card_number);

        Logger.writeLogByKey("========request 60", forLog(object));

        response.dbTypes = DB_TYPES.GET_CARD_DEBIT_HISTORIES;
        PipeLine pipe = new PipeLine(response, object);
        msg.what = 1;
        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);

            }
            responseHandler.sendMessage(msg);
            return;

        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 60", forLog(jsonObjectResult));

        LocalMonitoringResponse monitoringResponse = new Gson().fromJson(jsonObjectResult, LocalMonitoringResponse.class);
        response.resultCode = monitoringResponse.getResult();
        response.message = monitoringResponse.getMsg();

        if (monitoringResponse.getResult().equals("0")) {
            response.additionalObject = monitoringResponse;
        }

        responseHandler.sendMessage(msg);

    }

    /**
     * Creates an outgoing money transfer from a map built by the caller. The argument is cast to
     * HashMap<String, String>, and every key read below is required, because toString on a missing
     * value throws.
     */
    public void createBankTransfer(Object object) {
        HashMap<String, String> map = (HashMap<String, String>) object;

        JsonObject request = new JsonObject();
        request.addProperty("remittance_type_id",  map.get("remittance_type_id").toString());
        // operation_id is always the number 2 for this call; the map cannot override it.
        request.addProperty("operation_id", 2);
        request.addProperty("card_number", map.get("card_number").toString());
        request.addProperty("client_phone", map.get("client_phone").toString());
        request.addProperty("remittance_amount", map.get("remittance_amount").toString());
        request.addProperty("remittance_code", map.get("remittance_code").toString());
        request.addProperty("last_name", map.get("last_name").toString());
        request.addProperty("first_name", map.get("first_name").toString());
        request.addProperty("patronymic", map.get("patronymic").toString());
        request.addProperty("country_code", map.get("country_code").toString());

        // remittance_code and card_number are masked in this log line; the client's names and
        // phone stay visible.
        Logger.writeLog("create_bank_transfer(71) request " + forLog(request));
        response.dbTypes = DB_TYPES.CREATE_BANK_TRANSFER;
        PipeLine pipeLine = new PipeLine(response, request);

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLog("create_bank_transfer(71) response" + pipeLine.responseText);
        JsonElement element = new JsonParser().parse(pipeLine.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Lists the client's transfer requests with an empty body. Gson maps the reply into
     * RemmitanceListResponse and the client_requests list is handed over on "0".
     */
    public void getBackTransferList() {
        Logger.writeLog("get_bank_transfer_list(72) request");
        response.dbTypes = DB_TYPES.GET_BANK_TRANSFER_LIST;
        PipeLine pipeLine = new PipeLine(response, new JsonObject());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        String str = pipeLine.responseText;

        Logger.writeLog("get_bank_transfer_list(72) response" + str);

        RemmitanceListResponse transferListResponse = new Gson().fromJson(str, RemmitanceListResponse.class);

        // getResult is turned into text with String.valueOf so that it compares against "0" like
        // every other method here.
        response.resultCode = String.valueOf(transferListResponse.getResult());
        if (response.resultCode.equals("0")) {
            response.result = transferListResponse.getClient_requests();
        }
        response.message = transferListResponse.getMsg();

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the options used to fill in a transfer form, such as the types and countries the
     * form offers. The whole TransferParamsResponse is handed over on "0".
     */
    public void getTransferParams() {
        Logger.writeLog("get_bank_transfer_list(72) request");
        response.dbTypes = DB_TYPES.GET_TRANSFER_PARAMS;
        PipeLine pipeLine = new PipeLine(response, new JsonObject());

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        String str = pipeLine.responseText;

        Logger.writeLog("get_bank_transfer_list(72) response" + str);

        TransferParamsResponse transferParamsResponse = new Gson().fromJson(str, TransferParamsResponse.class);

        response.resultCode = String.valueOf(transferParamsResponse.getResult());
        if (response.resultCode.equals("0")) {
            response.result = transferParamsResponse;
        }

        response.message = transferParamsResponse.getMsg();

        responseHandler.sendMessage(msg);
    }

    /**
     * Asks for the amount of a deposit operation and whether the user may edit it. Both values
     * come back as text in a DepOperAmount.
     */
    public void getDepositOperAmount(String dep_id, String oper_id) {
        JsonObject request = new JsonObject();
        request.addProperty("dep_id", dep_id);
        request.addProperty("oper_id", oper_id);

        Logger.writeLogByKey("json75 ketdi", request.toString());

        response.dbTypes = DB_TYPES.GET_DEPOSIT_OPER_AMOUNT;
        PipeLine pipe = new PipeLine(response, request.toString());

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json75 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();

            if (response.resultCode.equals("0")) {
                DepOperAmount amount = new DepOperAmount();
                amount.setAmount(jsonObject.getAsJsonPrimitive("amount").getAsString());
                amount.setIsEditAmount(jsonObject.getAsJsonPrimitive("is_edit_amount").getAsString());

                response.result = amount;
            }
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Reads a card's limit status; on "0" the plain status string becomes response.result.
     */
    public void getCardLimitStatus(String card_number) {
        JsonObject request = new JsonObject();
        request.addProperty("card_number", card_number);
        Logger.writeLogByKey(" json76 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.GET_CARD_LIMIT_STATUS;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json76 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        // The reply is cast to an object before isJsonObject is checked, so a reply that is not an
        // object throws at this line rather than skipping the block.
        JsonObject jsonObject = element.getAsJsonObject();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                response.result = jsonObject.getAsJsonPrimitive("status").getAsString();
            }
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the limits set on a card. Each entry's upper-case keys (CARD_NO, LMT, LMT_ID, TDY,
     * LMT_NAME, END_DATE, MEM_NO) map to one Limits bean.
     */
    public void getCardSvGateLimits(String card_number) {
        JsonObject request = new JsonObject();
        request.addProperty("card_number", card_number);
        Logger.writeLogByKey("json77 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.GET_CARD_SV_GATE_LIMITS;
        PipeLine pipe = new PipeLine(response, request.toString());

        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json77 keldi", forLog(pipe.responseText));

        JsonElement element = new JsonParser().parse(pipe.responseText);

        JsonObject jsonObject = element.getAsJsonObject();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        // This check runs on resultCode as set just above. A missing limits array gives an empty
        // list instead of an error.
        if (response.resultCode.equals("0")) {
            JsonArray limitsArray = jsonObject.getAsJsonArray("limits");
            List<Limits> limitsList = new ArrayList<>();

            if (limitsArray != null) {
                for (JsonElement element1 : limitsArray) {
                    JsonObject object = element1.getAsJsonObject();

                    Limits limits = new Limits();
                    limits.setCardNo(object.getAsJsonPrimitive("CARD_NO").getAsString());
                    limits.setLmt(object.getAsJsonPrimitive("LMT").getAsString());
                    limits.setLmt_id(object.getAsJsonPrimitive("LMT_ID").getAsString());
                    limits.setTdy(object.getAsJsonPrimitive("TDY").getAsString());
                    limits.setLmt_name(object.getAsJsonPrimitive("LMT_NAME").getAsString());
                    limits.setEnd_date(object.getAsJsonPrimitive("END_DATE").getAsString());
                    limits.setMem_no(object.getAsJsonPrimitive("MEM_NO").getAsString());
                    limitsList.add(limits);
                }
            }

            response.result = limitsList;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Marks the given card as the main card for limit management; only the status comes back.
     */
    public void setSvGateMainCard(String card_number) {
        JsonObject request = new JsonObject();
        request.addProperty("card_number", card_number);
        Logger.writeLogByKey(" json78 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.SET_SV_GATE_MAIN_CARD;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json78 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        JsonObject jsonObject = element.getAsJsonObject();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Sets a limit on a card that belongs to a main card. limit_id, limit_amount and cycle_type
     * are parsed as ints and sent as JSON numbers, so text that is not a whole number throws
     * before any request is made.
     */
    public void setSvGateLimit(String card_number, String main_card_number, String limit_id, String
                               limit_amount, String cycle_type, String cycle_period, String end_date) {
        JsonObject request = new JsonObject();
        request.addProperty("main_card_number", main_card_number);
        request.addProperty("card_number", card_number);
        request.addProperty("limit_id", Integer.parseInt(limit_id));
        request.addProperty("limit_amount", Integer.parseInt(limit_amount));
        request.addProperty("cycle_type", Integer.parseInt(cycle_type));
        // cycle_length is always sent as 1.
        request.addProperty("cycle_length", 1);
        request.addProperty("end_date", end_date);
        Logger.writeLogByKey("json80 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.SET_SV_GATE_LIMIT;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json80 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        JsonObject jsonObject = element.getAsJsonObject();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the choices for the limit form: the limit kinds (limit_id) and the cycle types, each
     * as id/name pairs, returned together in a LimitParams.
     */
    public void getSvGateLimitParams() {
        JsonObject request = new JsonObject();


        Logger.writeLogByKey("=========json81 ketdi", request.toString());

        response.dbTypes = DB_TYPES.GET_SV_GATE_LIMIT_PARAMS;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("==========json81 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray limit_id = jsonObject.getAsJsonArray("limit_id");
                JsonArray cycle_type = jsonObject.getAsJsonArray("cycle_type");

                ArrayList<LimitID> limitIDList = new ArrayList<>();
                ArrayList<CycleType> cycleTypeList = new ArrayList<>();
                List<CardsByMain> cardsByMainList = new ArrayList<>();
                LimitParams limitParams = new LimitParams();


                for (JsonElement element1 : limit_id) {
                    JsonObject object = element1.getAsJsonObject();

                    LimitID id = new LimitID();
                    id.setId(object.getAsJsonPrimitive("id").getAsString());
                    id.setName(object.getAsJsonPrimitive("name").getAsString());

                    limitIDList.add(id);
                }

                for (JsonElement element1 : cycle_type) {
                    JsonObject object = element1.getAsJsonObject();

                    CycleType type = new CycleType();
                    type.setId(object.getAsJsonPrimitive("id").getAsString());
                    type.setName(object.getAsJsonPrimitive("name").getAsString());

                    cycleTypeList.add(type);
                }
                limitParams.setLimitIDS(limitIDList);
                limitParams.setCycleTypes(cycleTypeList);
                response.result = limitParams;
            }
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Removes one limit from a card under a main card. limit_id is sent as a string here, unlike
     * setSvGateLimit, which sends it as a number.
     */
    public void deleteCardLimit(String main_card_number, String card_number, String limit_id) {
        JsonObject request = new JsonObject();
        request.addProperty("main_card_number", main_card_number);
        request.addProperty("card_number", card_number);
        request.addProperty("limit_id", limit_id);
        Logger.writeLogByKey("json82 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.DELETE_CARD_LIMIT;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json82 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);

        JsonObject jsonObject = element.getAsJsonObject();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            // The reply result "1" with msg "Deleted" is rewritten as success with an empty
            // message, so the handler treats this reply as a completed removal.
            if (response.resultCode.equals("1") && response.message.equals("Deleted")) {
                response.resultCode = "0";
                response.message = "";
            }
        }

        response.result = response;
        responseHandler.sendMessage(msg);

    }

    /**
     * Lists the cards attached to a main card. Each entry's P_PAN becomes the card number and
     * EMBOSNAME the embossed name.
     */
    public void getCardLissByMainCard(String main_card_number) {
        JsonObject request = new JsonObject();
        JsonArray array = new JsonArray();
        request.addProperty("main_card_number", main_card_number);
        Logger.writeLogByKey("SVGATE json83 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.GET_CARD_LISS_BY_MAIN_CARD;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("SVGATE json83 keldi", forLog(pipe.responseText));

        JsonElement element = new JsonParser().parse(pipe.responseText);

        JsonObject jsonObject = element.getAsJsonObject();
        List<CardsByMain> cardsByMainList = new ArrayList<>();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                array = jsonObject.getAsJsonArray("card_list");
                for (JsonElement element1 : array) {
                    CardsByMain cardsByMain = new CardsByMain();
                    JsonObject object = element1.getAsJsonObject();
                    cardsByMain.setCard_number(object.getAsJsonPrimitive("P_PAN").getAsString());
                    cardsByMain.setEmbos_name(object.getAsJsonPrimitive("EMBOSNAME").getAsString());

                    cardsByMainList.add(cardsByMain);
                }
                response.result = cardsByMainList;
            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Starts sign-in by asking the server to send an SMS. The request carries the phone number,
     * the password and the app key hash.
     */
    public void getSignInSms(String phoneNumber, String password, String app_key_hash) {
        JsonObject request = new JsonObject();
        request.addProperty("phone_number", phoneNumber);
        request.addProperty("app_key_hash", app_key_hash);
        Logger.writeLogByKey("========SignIn json101 ketdi", request.toString());
        // the password is added after logging so it never reaches the log
        request.addProperty("password", password);

        response.dbTypes = DB_TYPES.GET_SIGN_IN_SMS;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("========SignIn json101 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);

    }

    /**
     * Signs the client in. The request starts from the device-information object and adds phone,
     * language and app version. On "0" it returns a ClientAccount with the client id, full name,
     * update flag and the cards, minus those of type "KL".
     */
    public void signIn(String phone_number, String language_id, String version) {
        JsonObject request = new JsonObject();
        GetDeviceInfo info = new GetDeviceInfo(context);
        request = info.getDeviceInfoJson();

        request.addProperty("phone_number", phone_number);
        request.addProperty("language_id", language_id);
        request.addProperty("version", version);

        Logger.writeLogByKey("SignIn json102 ketdi", request.toString());

        response.dbTypes = DB_TYPES.SIGN_IN;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }


        Logger.writeLogByKey("SignIn json102 keldi", forLog(pipe.responseText));

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                ClientAccount clientAccount = new ClientAccount();
                ArrayList<Account> accounts = new ArrayList<>();

                clientAccount.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                clientAccount.setFio(jsonObject.getAsJsonPrimitive("fio").getAsString());
                clientAccount.setNeed_update(jsonObject.getAsJsonPrimitive("need_update").getAsString());
                // need_update is also stored in the session, where downloadPayments resets it to
                // "0" after a catalogue refresh.
                AppSettings.getSession().setNeedUpdate(jsonObject.getAsJsonPrimitive("need_update").getAsString());

                JsonArray array = jsonObject.getAsJsonArray("card_list");

                for (JsonElement element1 : array) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();

                    Account account = new Account();

                    account.setIn_sum(jsonObject1.getAsJsonPrimitive("in_sum").getAsString());
                    account.setOut_sum(jsonObject1.getAsJsonPrimitive("out_sum").getAsString());
                    account.setCard_number(jsonObject1.getAsJsonPrimitive("card_number").getAsString());
                    account.setDefault_is(jsonObject1.getAsJsonPrimitive("is_default").getAsString());
                    account.setSv_state(jsonObject1.getAsJsonPrimitive("sv_state").getAsString());
                    account.setFilial_code(jsonObject1.getAsJsonPrimitive("filial_code").getAsString());
                    account.setAccount_name(jsonObject1.getAsJsonPrimitive("card_name").getAsString());
                    account.setAccount_external(jsonObject1.getAsJsonPrimitive("account_external").getAsString());
                    account.setCurrency_code(jsonObject1.getAsJsonPrimitive("currency").getAsString());
                    account.setCurrency_char_code(jsonObject1.getAsJsonPrimitive("currency_char").getAsString());
                    account.setSaldo(jsonObject1.getAsJsonPrimitive("balance").getAsString());
                    account.setClient_id(jsonObject1.getAsJsonPrimitive("client_id").getAsString());

                    String background = jsonObject1.getAsJsonPrimitive("image_name").getAsString();
                    account.setAccount_id(jsonObject1.getAsJsonPrimitive("account_id").getAsString());
                    account.setDate_expiry(jsonObject1.getAsJsonPrimitive("exp_date").getAsString());
                    account.setCard_type(jsonObject1.getAsJsonPrimitive("card_type").getAsString());
                    account.setSv_state_name(jsonObject1.getAsJsonPrimitive("sv_state_name").getAsString());
                    // pincnt is read for every card, so it is required in this reply; addCard and
                    // getCardList do not read it.
                    account.pincnt = jsonObject1.getAsJsonPrimitive("pincnt").getAsString();

                    if (background.isEmpty()) {
                        background = "card1";
                    }

                    String[] imageNames_arr = {"card1", "card2", "card3", "card4", "card5", "card6"};
                    if (Arrays.toString(imageNames_arr).contains(background)) {
                        account.setBackground(background);
                    } else {
                        account.setBackground("card1");
                    }
                    // The same "KL" filter as getCardList: such cards do not reach the account
                    // list.
                    if (!account.getCard_type().equals("KL")) {
                        accounts.add(account);
                    }
                }
                clientAccount.setAccountArrayList(accounts);


                response.result = clientAccount;

            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * First step of registration: sends phone, card number, expiry and app key hash so the server
     * can verify the card. Only the status comes back.
     */
    public void startRegistr(String phone_number, String card_number, String date_expiry, String app_key_hash) {
        JsonObject request = new JsonObject();

        request.addProperty("phone_number", phone_number);
        request.addProperty("card_number", card_number);
        request.addProperty("date_expiry", date_expiry);
        request.addProperty("app_key_hash", app_key_hash);

        Logger.writeLogByKey("======SignIn json103 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.START_REGISTRATION;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("======SignIn json103 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }


        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Completes registration from the device-information object plus phone, card, expiry, language
     * and version, with the password added after logging. On "0" it builds a ClientAccount like
     * signIn.
     */
    public void finishRegistr(String phone_number, String card_number, String date_expiry, String password, String language_id, String hash256, String version) {
        JsonObject request = new JsonObject();
        GetDeviceInfo info = new GetDeviceInfo(context);
        request = info.getDeviceInfoJson();

        request.addProperty("phone_number", phone_number);
        request.addProperty("card_number", card_number);
        request.addProperty("date_expiry", date_expiry);
        request.addProperty("language_id", language_id);
        request.addProperty("version", version);

        Logger.writeLogByKey("SignIn json104 ketdi", forLog(request));
        // the password is added after logging so it never reaches the log
        request.addProperty("password", password);

        response.dbTypes = DB_TYPES.FINISH_REGISTRATION;

        // The session key is derived from a digest of hash256's bytes and installed before the
        // PipeLine is built, so this request already runs with the new key. A failure is only
        // printed and the request still goes out.
        try {
            MobileSession.setKey(Digest.getDigest(hash256.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("SignIn json104 keldi", forLog(pipe.responseText));

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {

                ClientAccount clientAccount = new ClientAccount();
                ArrayList<Account> accounts = new ArrayList<>();

                clientAccount.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                clientAccount.setFio(jsonObject.getAsJsonPrimitive("fio").getAsString());
                clientAccount.setNeed_update(jsonObject.getAsJsonPrimitive("need_update").getAsString());
                AppSettings.getSession().setNeedUpdate(jsonObject.getAsJsonPrimitive("need_update").getAsString());

                JsonArray array = jsonObject.getAsJsonArray("card_list");

                for (JsonElement element1 : array) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();

                    Account account = new Account();

                    account.setIn_sum(jsonObject1.getAsJsonPrimitive("in_sum").getAsString());
                    account.setOut_sum(jsonObject1.getAsJsonPrimitive("out_sum").getAsString());
                    account.setCard_number(jsonObject1.getAsJsonPrimitive("card_number").getAsString());
                    account.setDefault_is(jsonObject1.getAsJsonPrimitive("is_default").getAsString());
                    account.setSv_state(jsonObject1.getAsJsonPrimitive("sv_state").getAsString());
                    account.setFilial_code(jsonObject1.getAsJsonPrimitive("filial_code").getAsString());
                    account.setAccount_name(jsonObject1.getAsJsonPrimitive("card_name").getAsString());
                    account.setAccount_external(jsonObject1.getAsJsonPrimitive("account_external").getAsString());
                    account.setCurrency_code(jsonObject1.getAsJsonPrimitive("currency").getAsString());
                    account.setCurrency_char_code(jsonObject1.getAsJsonPrimitive("currency_char").getAsString());
                    account.setSaldo(jsonObject1.getAsJsonPrimitive("balance").getAsString());
                    account.setClient_id(jsonObject1.getAsJsonPrimitive("client_id").getAsString());

                    String background = jsonObject1.getAsJsonPrimitive("image_name").getAsString();
                    account.setAccount_id(jsonObject1.getAsJsonPrimitive("account_id").getAsString());
                    account.setDate_expiry(jsonObject1.getAsJsonPrimitive("exp_date").getAsString());
                    account.setCard_type(jsonObject1.getAsJsonPrimitive("card_type").getAsString());
                    account.setSv_state_name(jsonObject1.getAsJsonPrimitive("sv_state_name").getAsString());
                    account.pincnt = jsonObject1.getAsJsonPrimitive("pincnt").getAsString();

                    if (background.isEmpty()) {
                        background = "card1";
                    }

                    String[] imageNames_arr = {"card1", "card2", "card3", "card4", "card5", "card6"};
                    if (Arrays.toString(imageNames_arr).contains(background)) {
                        account.setBackground(background);
                    } else {
                        account.setBackground("card1");
                    }
                    // Here every card is added, with no "KL" filter as in signIn.
                    accounts.add(account);
                }
                clientAccount.setAccountArrayList(accounts);

                response.result = clientAccount;
            }
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Starts PIN setup for a phone number. The device-information object is the base of the
     * request, and only the status is read back.
     */
    public void initPin(String phone_number) {
        JsonObject request = new JsonObject();
        GetDeviceInfo info = new GetDeviceInfo(context);
        request = info.getDeviceInfoJson();

        request.addProperty("phone_number", phone_number);

        Logger.writeLogByKey("===========InitPin json105 ketdi", request.toString());

        response.dbTypes = DB_TYPES.INIT_PIN;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("============InitPin json105 keldi", pipe.responseText.toString());

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * First step of password recovery: phone, card number and app key hash are checked, and only
     * the status comes back.
     */
    public void checkForgotPass(String phone_number, String card_number, String app_key_hash) {
        JsonObject request = new JsonObject();
        request.addProperty("phone_number", phone_number);
        request.addProperty("card_number", card_number);
        request.addProperty("app_key_hash", app_key_hash);

        Logger.writeLogByKey("ForgotPass json106 ketdi", forLog(request));
        response.dbTypes = DB_TYPES.CHECK_FORGOT_PASSWORD;

        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("ForgotPass json106 keldi", pipe.responseText.toString());

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Completes password recovery. It installs the session key from hash256 the same way
     * finishRegistr does, and on "0" returns a ClientAccount with all cards.
     */
    public void startWithForgotPass(String phone_number, String card_number, String language_id, String hash256, String version) {
        // Unlike finishRegistr, this request is a plain object without device information.
        JsonObject request = new JsonObject();
        request.addProperty("phone_number", phone_number);
        request.addProperty("card_number", card_number);

        request.addProperty("language_id", language_id);
        request.addProperty("version", version);

        Logger.writeLogByKey("json107 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.START_WHITH_FORGOT_PASSWORD;

        // The key is installed before the request for the same reason as in finishRegistr, and a
        // failure is again only printed.
        try {
            MobileSession.setKey(Digest.getDigest(hash256.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("json107 keldi", forLog(pipe.responseText));

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {

                ClientAccount clientAccount = new ClientAccount();
                ArrayList<Account> accounts = new ArrayList<>();

                clientAccount.setClient_id(jsonObject.getAsJsonPrimitive("client_id").getAsString());
                clientAccount.setFio(jsonObject.getAsJsonPrimitive("fio").getAsString());
                clientAccount.setNeed_update(jsonObject.getAsJsonPrimitive("need_update").getAsString());
                AppSettings.getSession().setNeedUpdate(jsonObject.getAsJsonPrimitive("need_update").getAsString());

                JsonArray array = jsonObject.getAsJsonArray("card_list");

                for (JsonElement element1 : array) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();

                    Account account = new Account();

                    account.setIn_sum(jsonObject1.getAsJsonPrimitive("in_sum").getAsString());
                    account.setOut_sum(jsonObject1.getAsJsonPrimitive("out_sum").getAsString());
                    account.setCard_number(jsonObject1.getAsJsonPrimitive("card_number").getAsString());
                    account.setDefault_is(jsonObject1.getAsJsonPrimitive("is_default").getAsString());
                    account.setSv_state(jsonObject1.getAsJsonPrimitive("sv_state").getAsString());
                    account.setFilial_code(jsonObject1.getAsJsonPrimitive("filial_code").getAsString());
                    account.setAccount_name(jsonObject1.getAsJsonPrimitive("card_name").getAsString());
                    account.setAccount_external(jsonObject1.getAsJsonPrimitive("account_external").getAsString());
                    account.setCurrency_code(jsonObject1.getAsJsonPrimitive("currency").getAsString());
                    account.setCurrency_char_code(jsonObject1.getAsJsonPrimitive("currency_char").getAsString());
                    account.setSaldo(jsonObject1.getAsJsonPrimitive("balance").getAsString());
                    account.setClient_id(jsonObject1.getAsJsonPrimitive("client_id").getAsString());

                    String background = jsonObject1.getAsJsonPrimitive("image_name").getAsString();
                    account.setAccount_id(jsonObject1.getAsJsonPrimitive("account_id").getAsString());
                    account.setDate_expiry(jsonObject1.getAsJsonPrimitive("exp_date").getAsString());
                    account.setCard_type(jsonObject1.getAsJsonPrimitive("card_type").getAsString());
                    account.setSv_state_name(jsonObject1.getAsJsonPrimitive("sv_state_name").getAsString());
                    account.pincnt = jsonObject1.getAsJsonPrimitive("pincnt").getAsString();

                    if (background.isEmpty()) {
                        background = "card1";
                    }

                    String[] imageNames_arr = {"card1", "card2", "card3", "card4", "card5", "card6"};
                    if (Arrays.toString(imageNames_arr).contains(background)) {
                        account.setBackground(background);
                    } else {
                        account.setBackground("card1");
                    }

                    accounts.add(account);
                }
                clientAccount.setAccountArrayList(accounts);

                response.result = clientAccount;

            }
        }
        responseHandler.sendMessage(msg);
    }

    /**
     * Changes the password for a client id; the device-information object is the base of the
     * request.
     */
    public void changePassword(String client_id, String password) {
        JsonObject request = new JsonObject();
        GetDeviceInfo info = new GetDeviceInfo(context);
        request = info.getDeviceInfoJson();

        request.addProperty("client_id", client_id);

        Logger.writeLogByKey("changePassword json108 ketdi", request.toString());
        // the password is added after logging so it never reaches the log
        request.addProperty("password", password);

        response.dbTypes = DB_TYPES.CHANGE_PASSWORD;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("changePassword json108 keldi", pipe.responseText.toString());

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Saves a filled-in payment as a named template. Each TemplateKeyValue becomes an object with
     * code, value and level_position in the payment_details array, in list order.
     */
    public void savePaymentTemplate(String client_id, String contract_id, String detail_code, String name, List<TemplateKeyValue> paymentDetails, String temp_type) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);
        request.addProperty("contract_id", contract_id);
        request.addProperty("detail_code", detail_code);
        request.addProperty("name", name);
        // temp_type is the category letter that getPaymentTemplateList later sorts templates by.
        request.addProperty("template_type", temp_type);

        JsonArray array = new JsonArray();
        for (TemplateKeyValue paymentDetail : paymentDetails) {
            JsonObject object = new JsonObject();
            object.addProperty("code", paymentDetail.code);
            object.addProperty("value", paymentDetail.value);
            object.addProperty("level_position", paymentDetail.level_position);

            array.add(object);
        }
        request.add("payment_details", array);

        Logger.writeLogByKey("savePaymentTemplate json110 ketdi", request.toString());

        response.dbTypes = DB_TYPES.SAVE_PAYMENT_TEMPLATE;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("savePaymentTemplate json110 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches the client's saved templates and sorts them by template_type letter.
     */
    public void getPaymentTemplateList(String client_id) {
        JsonObject request = new JsonObject();
        request.addProperty("client_id", client_id);

        Logger.writeLogByKey("getPaymentTemplateList json111 ketdi", request.toString());

        response.dbTypes = DB_TYPES.GET_PAYMENT_TEMPLATE_LIST;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("getPaymentTemplateList json111 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            List<TemplatePaymentList> basic = new ArrayList<>();
            List<PersonalAccount> personalAccounts = new ArrayList<>();
            List<P2PTemplate> p2PTemplateList = new ArrayList<>();
            List<CreditTemplate> creditTemplateList = new ArrayList<>();
            List<InnTemplate> innTemplateList = new ArrayList<>();

            if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {

                JsonArray array = jsonObject.getAsJsonArray("list");
                for (JsonElement element1 : array) {
                    JsonObject object = element1.getAsJsonObject();
                    String temp_type = object.getAsJsonPrimitive("template_type").getAsString();
                    // Type "D" or an empty type counts as an ordinary payment template. "P", "K",
                    // "I" and "A" each have their own bean; any other letter is dropped.
                    if (temp_type.equals("D") || temp_type.isEmpty()) {
                        TemplatePaymentList templatePaymentList = new TemplatePaymentList();

                        templatePaymentList.setTemp_id(object.getAsJsonPrimitive("temp_id").getAsString());
                        templatePaymentList.setClient_id(object.getAsJsonPrimitive("client_id").getAsString());
                        templatePaymentList.setContract_id(object.getAsJsonPrimitive("contract_id").getAsString());
                        templatePaymentList.setDetail_code(object.getAsJsonPrimitive("detail_code").getAsString());
                        templatePaymentList.setName(object.getAsJsonPrimitive("name").getAsString());
                        templatePaymentList.setIcon_name(object.getAsJsonPrimitive("icon_name").getAsString());
                        templatePaymentList.setTemplate_type(object.getAsJsonPrimitive("template_type").getAsString());
                        // is_personal_account is optional and copied only when present;
                        // personal-account ("A") entries never read it.
                        if (object.getAsJsonPrimitive("is_personal_account") != null)
                            templatePaymentList.setIs_personal_account(object.getAsJsonPrimitive("is_personal_account").getAsString());

                        basic.add(templatePaymentList);
                    } else if (temp_type.equals("P")) {
                        P2PTemplate p2PTemplate = new P2PTemplate();
                        p2PTemplate.setTemp_id(object.getAsJsonPrimitive("temp_id").getAsString());
                        p2PTemplate.setClient_id(object.getAsJsonPrimitive("client_id").getAsString());
                        p2PTemplate.setContract_id(object.getAsJsonPrimitive("contract_id").getAsString());
                        p2PTemplate.setDetail_code(object.getAsJsonPrimitive("detail_code").getAsString());
                        p2PTemplate.setName(object.getAsJsonPrimitive("name").getAsString());
                        p2PTemplate.setIcon_name(object.getAsJsonPrimitive("icon_name").getAsString());
                        p2PTemplate.setTemplate_type(object.getAsJsonPrimitive("template_type").getAsString());
                        if (object.getAsJsonPrimitive("is_personal_account") != null)
                            p2PTemplate.setIs_personal_account(object.getAsJsonPrimitive("is_personal_account").getAsString());

                        p2PTemplateList.add(p2PTemplate);

                    } else if (temp_type.equals("K")) {
                        CreditTemplate template = new CreditTemplate();
                        template.setTemp_id(object.getAsJsonPrimitive("temp_id").getAsString());
                        template.setClient_id(object.getAsJsonPrimitive("client_id").getAsString());
                        template.setContract_id(object.getAsJsonPrimitive("contract_id").getAsString());
                        template.setDetail_code(object.getAsJsonPrimitive("detail_code").getAsString());
                        template.setName(object.getAsJsonPrimitive("name").getAsString());
                        template.setIcon_name(object.getAsJsonPrimitive("icon_name").getAsString());
                        template.setTemplate_type(object.getAsJsonPrimitive("template_type").getAsString());
                        if (object.getAsJsonPrimitive("is_personal_account") != null)
                            template.setIs_personal_account(object.getAsJsonPrimitive("is_personal_account").getAsString());

                        creditTemplateList.add(template);

                    } else if (temp_type.equals("I")) {
                        InnTemplate innTemplate = new InnTemplate();
                        innTemplate.setTemp_id(object.getAsJsonPrimitive("temp_id").getAsString());
                        innTemplate.setClient_id(object.getAsJsonPrimitive("client_id").getAsString());
                        innTemplate.setContract_id(object.getAsJsonPrimitive("contract_id").getAsString());
                        innTemplate.setDetail_code(object.getAsJsonPrimitive("detail_code").getAsString());
                        innTemplate.setName(object.getAsJsonPrimitive("name").getAsString());
                        innTemplate.setIcon_name(object.getAsJsonPrimitive("icon_name").getAsString());
                        innTemplate.setTemplate_type(object.getAsJsonPrimitive("template_type").getAsString());
                        if (object.getAsJsonPrimitive("is_personal_account") != null)
                            innTemplate.setIs_personal_account(object.getAsJsonPrimitive("is_personal_account").getAsString());

                        innTemplateList.add(innTemplate);

                    } else if (temp_type.equals("A")) {
                        PersonalAccount account = new PersonalAccount();
                        account.setTemp_id(object.getAsJsonPrimitive("temp_id").getAsString());
                        account.setClient_id(object.getAsJsonPrimitive("client_id").getAsString());
                        account.setContract_id(object.getAsJsonPrimitive("contract_id").getAsString());
                        account.setDetail_code(object.getAsJsonPrimitive("detail_code").getAsString());
                        account.setName(object.getAsJsonPrimitive("name").getAsString());
                        account.setIcon_name(object.getAsJsonPrimitive("icon_name").getAsString());
                        account.setTemplate_type(object.getAsJsonPrimitive("template_type").getAsString());

                        personalAccounts.add(account);
                    }

                }
                // The handler receives the ordinary templates in result and the personal accounts
                // in additionalObject. Both are assigned only on result "0".
                response.result = basic;
                response.additionalObject = personalAccounts;
            }

            // Here result and msg are copied after the list is built, but the handler still reads
            // them from the same response.
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches one template's saved field values as TemplateKeyValue(code, value, levelPosition)
     * entries, which can refill a payment form.
     */
    public void getPaymentTemplate(String temp_id) {
        JsonObject request = new JsonObject();
        request.addProperty("temp_id", temp_id);

        Logger.writeLogByKey("============json112 ketdi", request.toString());
        MobileDBHelper dbHelper = new MobileDBHelper(context.getApplicationContext());

        response.dbTypes = DB_TYPES.GET_PAYMENT_TEMPLATE;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("============json112 keldi", pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            List<TemplateKeyValue> params = new ArrayList<>();

            if (jsonObject.getAsJsonPrimitive("result").getAsString().equals("0")) {

                JsonArray array = jsonObject.getAsJsonArray("payment_details");
                for (JsonElement element1 : array) {
                    JsonObject object = element1.getAsJsonObject();
                    String code = object.getAsJsonPrimitive("code").getAsString();
                    String levelPosition = object.getAsJsonPrimitive("level_position").getAsString();
                    String value = object.getAsJsonPrimitive("value").getAsString();

                    TemplateKeyValue keyValue = new TemplateKeyValue(code, value, levelPosition);
                    params.add(keyValue);

                }
                response.result = params;
            }

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Deletes a saved template by id; only the status comes back.
     */
    public void deletePaymentTemplate(String temp_id) {
        JsonObject request = new JsonObject();
        request.addProperty("temp_id", temp_id);

        Logger.writeLogByKey("deletePaymentTemplate json113 ketdi", request.toString());

        response.dbTypes = DB_TYPES.DELETE_PAYMENT_TEMPLATE;
        PipeLine pipeLine = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipeLine.errorCodeId != 0) {
            if (pipeLine.errorCodeId > 0) {
                response.message = context.getString(pipeLine.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("deletePaymentTemplate json113 keldi", pipeLine.responseText);

        JsonElement element = new JsonParser().parse(pipeLine.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }

    /**
     * Changes the app PIN. The body is the device-information object plus the PIN, which is added
     * after logging.
     */
    public void changePin(String pin) {
        JsonObject request = new JsonObject();
        GetDeviceInfo info = new GetDeviceInfo(context);
        request = info.getDeviceInfoJson();

        Logger.writeLogByKey("=========json117 ketdi", request.toString());
        // the PIN is added after logging so it never reaches the log
        request.addProperty("pin", pin);

        response.dbTypes = DB_TYPES.CHANGE_PIN;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }
            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("==========json117 keldi", pipe.responseText);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();

            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        response.result = response;
        responseHandler.sendMessage(msg);
    }


    /**
     * Fetches data for an online credit from a caller-built request and parses it into
     * TakeCreditInfoResult, handed over in additionalObject on "0".
     */
    public void getOnlineCreditId(JsonObject object) {
        Logger.writeLogByKey("========request 121", object.toString());

        response.dbTypes = DB_TYPES.GET_ONLINE_CREDIT_ID;
        PipeLine pipe = new PipeLine(response, object);
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 121", jsonObjectResult);

        TakeCreditInfoResult creditInfoResult = new Gson().fromJson(jsonObjectResult, TakeCreditInfoResult.class);
        response.resultCode = creditInfoResult.getResult();
        response.message = creditInfoResult.getMsg();

        if (creditInfoResult.getResult().equals("0")) {
            response.additionalObject = creditInfoResult;
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Fetches paged card transactions for several cards and a date range. It returns one page of
     * SvGateHistory rows, and the reply's "last" flag goes into additionalData, so the caller can
     * tell whether to request page_number + 1.
     */
    public void getSvGateHistories(String[] cards, int page_number, String page_item_size, String start_date, String end_date) {
        JsonObject request = new JsonObject();
        JsonArray cardNumbers = new JsonArray();
        // The card numbers go out as a JSON array under card_numbers, which forLog masks as a
        // whole.
        for (int i = 0; i < cards.length; i++) {
            cardNumbers.add(cards[i]);
        }
        request.add("card_numbers", cardNumbers);
        request.addProperty("page_number", page_number);
        request.addProperty("page_item_size", page_item_size);
        request.addProperty("start_date", start_date);
        request.addProperty("end_date", end_date);
        Logger.writeLogByKey("SVGATE json122 ketdi", forLog(request));

        response.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES;
        PipeLine pipe = new PipeLine(response, request.toString());
        msg.what = 1;

        if (pipe.errorCodeId != 0) {
            if (pipe.errorCodeId > 0) {
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        Logger.writeLogByKey("SVGATE json122 keldi", forLog(pipe.responseText));

        JsonElement element = new JsonParser().parse(pipe.responseText);

        JsonObject jsonObject = element.getAsJsonObject();

        Map<String, Object> histories = new HashMap<>();

        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();

            if (response.resultCode.equals("0")) {
                JsonArray jsonArray = jsonObject.getAsJsonArray("content");
                List<SvGateHistory> credit = new ArrayList<>();
                List<SvGateHistory> debit = new ArrayList<>();

                for (JsonElement element1 : jsonArray) {
                    JsonObject jsonObject1 = element1.getAsJsonObject();

                    SvGateHistory history = new SvGateHistory();
                    // utrnno is optional and copied only when present; every other key below is
                    // required in each row.
                    if (jsonObject1.getAsJsonPrimitive("utrnno") != null)
                        history.setUtrnno(jsonObject1.getAsJsonPrimitive("utrnno").getAsString());


                    history.setHpan(jsonObject1.getAsJsonPrimitive("hpan").getAsString());
                    history.setUtime(jsonObject1.getAsJsonPrimitive("utime").getAsString());
                    history.setUdate(jsonObject1.getAsJsonPrimitive("udate").getAsString());
                    history.setBankDate(jsonObject1.getAsJsonPrimitive("bankDate").getAsString());
                    history.setReqamt(jsonObject1.getAsJsonPrimitive("reqamt").getAsString());
                    history.setResp(jsonObject1.getAsJsonPrimitive("resp").getAsString());
                    history.setReversal(jsonObject1.getAsJsonPrimitive("reversal").getAsString());
                    history.setOrgdev(jsonObject1.getAsJsonPrimitive("orgdev").getAsString());
                    history.setMerchant(jsonObject1.getAsJsonPrimitive("merchant").getAsString());
                    history.setTerminal(jsonObject1.getAsJsonPrimitive("terminal").getAsString());
                    history.setMerchantName(jsonObject1.getAsJsonPrimitive("merchantName").getAsString());
                    history.setStreet(jsonObject1.getAsJsonPrimitive("street").getAsString());
                    history.setCity(jsonObject1.getAsJsonPrimitive("city").getAsString());
                    history.setCredit(jsonObject1.getAsJsonPrimitive("credit").getAsString());

                    credit.add(history);
                }
                histories.put("credit", credit);
                histories.put("debit", debit);

                response.additionalData = jsonObject.getAsJsonPrimitive("last").getAsString();

                // Every row of the page is put in the credit list, and that list is what the
                // handler receives as result.
                response.result = credit;
            }

            responseHandler.sendMessage(msg);
        }

    }

    /**
     * Unblocks a card through the sub-protocol channel. dbTypes is SUB_PROTOCOL,
     * response.subProtocol names the sub-operation, and the same enum's text is sent in the body
     * as sub_protocol_id.
     */
    public void unblockCard(String card_number) {
        // nameId is the enum constant's toString text, used both in the request body and in the
        // log tags.
        String nameId = Sub_protocol.Unblock_Card.toString();
        JsonObject request = new JsonObject();
        request.addProperty("sub_protocol_id", nameId);
        request.addProperty("card_number", card_number);
        Logger.writeLogByKey("========request 125 " + nameId, forLog(request));

        response.dbTypes = DB_TYPES.SUB_PROTOCOL;
        response.subProtocol = Sub_protocol.Unblock_Card;
        PipeLine pipe = new PipeLine(response, request);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {

            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 125 " + nameId, jsonObjectResult);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        JsonObject jsonObject = element.getAsJsonObject();
        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }


        responseHandler.sendMessage(msg);

    }

    /**
     * Resets a card's count of failed PIN attempts through the sub-protocol channel, optionally
     * with an SMS step.
     */
    public void resetPinCount(String card_number, String send_sms, String sms_code) {
        String nameId = Sub_protocol.Reset_Pin_Unsuccess_Count.toString();
        JsonObject request = new JsonObject();
        request.addProperty("sub_protocol_id", nameId);
        request.addProperty("card_number", card_number);

        // send_sms and sms_code are added only when non-empty. So the first call can ask for an
        // SMS and a second call can carry the received code; empty strings leave the key out
        // entirely.
        if (!send_sms.isEmpty()) {
            request.addProperty("send_sms", send_sms);
        }
        if (!sms_code.isEmpty()) {
            request.addProperty("sms_code", sms_code);
        }
        Logger.writeLogByKey("========request 125 " + nameId, forLog(request));

        response.dbTypes = DB_TYPES.SUB_PROTOCOL;
        response.subProtocol = Sub_protocol.Reset_Pin_Unsuccess_Count;
        PipeLine pipe = new PipeLine(response, request);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {

            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 125 " + nameId, jsonObjectResult);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        JsonObject jsonObject = element.getAsJsonObject();
        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }


        responseHandler.sendMessage(msg);
    }

    /**
     * Links SMS notifications to a card through the sub-protocol channel, sending card number,
     * expiry and phone; card and expiry are masked in the log.
     */
    public void connectSmsNotificationToCard(String card_number, String exp_date, String phone_number) {
        String nameId = Sub_protocol.Connect_Sms_Notification_To_Card.toString();
        JsonObject request = new JsonObject();
        request.addProperty("sub_protocol_id", nameId);
        request.addProperty("card_number", card_number);
        request.addProperty("exp_date", exp_date);
        request.addProperty("phone_number", phone_number);

        Logger.writeLogByKey("========request 125 " + nameId, forLog(request));

        response.dbTypes = DB_TYPES.SUB_PROTOCOL;
        response.subProtocol = Sub_protocol.Connect_Sms_Notification_To_Card;
        PipeLine pipe = new PipeLine(response, request);

        msg.what = 1;

        if (pipe.errorCodeId != 0) {

            if (pipe.errorCodeId > 0) {
                response.resultCode = "1";
                response.message = context.getString(pipe.errorCodeId);
            }

            responseHandler.sendMessage(msg);
            return;
        }

        String jsonObjectResult = pipe.responseText;
        Logger.writeLogByKey("========response 125 " + nameId, jsonObjectResult);

        JsonElement element = new JsonParser().parse(pipe.responseText);
        JsonObject jsonObject = element.getAsJsonObject();
        if (element.isJsonObject()) {
            response.resultCode = jsonObject.getAsJsonPrimitive("result").getAsString();
            response.message = jsonObject.getAsJsonPrimitive("msg").getAsString();
        }

        responseHandler.sendMessage(msg);
    }

    /**
     * Forwards an NFC transport request, built by the caller as an org.json JSONObject, through
     * the sub-protocol channel. The parsed reply object is handed to networkInterface, not the
     * Handler.
     */
    public void nfc_Transporter_Request(JSONObject object) {
        String nameId = Sub_protocol.nfc_Transporter_Request.toString();
        try {
            // put adds sub_protocol_id to the caller's own object, so the caller's object carries
            // that key after the call returns.
            object.put("sub_protocol_id", nameId);
            // Quotes in the masked JSON are escaped with a backslash before logging; for example
            // {"a":"b"} is logged as {\"a\":\"b\"}.
            Logger.writeLogByKey("OnRequest " + nameId, forLog(object).replace("\"", "\\\""));
            response.dbTypes = DB_TYPES.SUB_PROTOCOL;
            response.subProtocol = Sub_protocol.nfc_Transporter_Request;
            PipeLine pipeLine = new PipeLine(response, object);
            // No errorCodeId check happens here. Whatever text the PipeLine leaves is parsed
            // directly, and text that does not parse as a JSON object goes to the catch block.
            String result = pipeLine.responseText;

            JSONObject jsonObject = new JSONObject(result);
            response.resultCode = jsonObject.getString("result");
            response.message = jsonObject.getString("msg");
            // The whole parsed JSONObject becomes the result, so onResponse receives every field
            // of the reply and not just result and msg.
            response.result = jsonObject;

            if (response.resultCode.equals("0")) {
                networkInterface.onResponse(response);
            } else {
                networkInterface.onError(response.message);
            }
        } catch (JSONException e) {
            // A parse failure is reported with the code "-11" and the parser's message, through
            // onError like a server-side failure.
            e.printStackTrace();
            response.resultCode = "-11";
            response.message = e.getMessage();
            networkInterface.onError(response.message);
        }
    }

    /**
     * Returns a copy of any JSON text with sensitive values replaced, for logging only.
     * String.valueOf lets it take a Gson JsonObject, an org.json JSONObject or a raw reply string.
     * Any exception makes it return an empty string, so a malformed reply is logged as nothing
     * rather than in clear and logging never throws.
     */
    private static String forLog(Object json) {
        try {
            JsonElement element = new JsonParser().parse(String.valueOf(json));
            // Masking changes the freshly parsed element, so the object that is actually sent is
            // never altered.
            maskForLog(element);
            return element.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Walks the parsed tree depth-first. In arrays each item is visited, and in objects each key
     * is either masked or descended into. Primitives and nulls end the recursion.
     */
    private static void maskForLog(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                maskForLog(item);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                // A matching key has its whole value replaced, whatever its type. For example
                // "card_numbers":["a","b"] becomes "card_numbers":"***", and nothing inside a
                // masked value is visited.
                if (MASKED_LOG_KEYS.contains(entry.getKey())) {
                    entry.setValue(new JsonPrimitive("***"));
                } else {
                    maskForLog(entry.getValue());
                }
            }
        }
    }
}
