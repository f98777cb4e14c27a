package uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.ServicesAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.KeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentParams;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.beans.PersonalAccount;
import uz.fido_biznes.mobile.client.savdogar.beans.RefParam;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplateKeyValue;
import uz.fido_biznes.mobile.client.savdogar.beans.card_order.AllServiceLists;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.controls.edit.DrawableClickListener;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ServicesInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class PaymentFragment extends Fragment implements ServicesInterface, ResponseMessage {
    private static final int GET_MY_PERMISSION = 1;
    private View view;
    private Activity activity;
    private Context context;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ivIconName)
    ImageView ivIconName;
    @BindView(R.id.tvPaymentName)
    MyTextView tvPaymentName;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.btnNext)
    MyButton btnPay;


    private RecyclerView recyclerViewServices;
    private PaymentService paymentService;
    private ArrayList<PaymentParams> paymentParamsArrayList;
    private List<MaskEditText> editTextList = new ArrayList<>();
    private String type;
    private MaskEditText phoneEditText;
    private TextInputLayout phoneTextInputLayout;
    private List<RefParam> refParamList;
    private ArrayList<AllServiceLists> navigationList;
    private ServicesAdapter servicesAdapter;
    private String editTextTag;

    private String dateCode = "";

    private Calendar myCalendar;
    private String regionCode = "";

    private ArrayList<KeyValue> keyValueList = new ArrayList<>();
    private ArrayList<TemplateKeyValue> templateKeyValues = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    private HashMap<String, String> paymentHashMap = new HashMap<>();

    private MobileDBHelper mobileDBHelper;

    private boolean regionSelected = false;

    private double min_amount = 0;
    private double max_amount = 0;

    private MaskEditText amountEditText;

    private TextInputLayout amountTextInputLayout;
    private MyTextView tvCurrency;
    private MyTextView tvTotalConversionAmount;
    private double amount = 0;
    private String currency = "uzs";
    private double currencyRate = 4210.35;
    private String conversinAmount;
    private String[] contracts = {"3", "4", "5", "27", "6", "2"};
    private String divisionTag = "";

    private String level_position = "";
    private String account_id = "";
    private String loan_id = "";

    public static PaymentFragment newInstance(PaymentService paymentService, String type) {
        Bundle args = new Bundle();
        args.putSerializable("paymentService", paymentService);
        args.putString("type", type);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment, container, false);
        if (getActivity() != null) {
            activity = getActivity();
            context = getContext();
            paymentService = (PaymentService) getArguments().getSerializable("paymentService");
            type = getArguments().getString("type");
            String maxLimit = "";
            String minLimit = "";

            minLimit = paymentService.getMin_amount();
            maxLimit = paymentService.getMax_amount();
            if (minLimit.contains(".")) {
                minLimit = minLimit.substring(0, minLimit.indexOf("."));
            }
            if (maxLimit.contains(".")) {
                maxLimit = maxLimit.substring(0, maxLimit.indexOf("."));
            }

            min_amount = Double.parseDouble(minLimit);
            max_amount = Double.parseDouble(maxLimit);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkForValues(getPaymentDetails());
        drawViews(paymentParamsArrayList);
        init();
        ((HomeActivity) activity).setTitle(getString(R.string.tab_payment_label), 0);
    }

    private void checkForValues(List<PaymentParams> paymentParamsList) {
        if (type.equals("saved") || type.equals("edit")) {
            paymentParamsArrayList = new ArrayList<>();
            List<TemplateKeyValue> templateKeyValueList = ((HomeActivity) activity).templatePaymentParams;
            for (PaymentParams params : paymentParamsList) {
                PaymentParams builder = new PaymentParams();
                builder.setPayment_detail_code(params.getPayment_detail_code());
                builder.setIs_visible(params.getIs_visible());
                builder.setParam_type(params.getParam_type());
                builder.setOrd(params.getOrd());
                builder.setParam_lenght(params.getParam_lenght());
                builder.setIs_required(params.getIs_required());
                builder.setIs_read_only(params.getIs_read_only());
                builder.setCode(params.getCode());
                builder.setMondatory(params.getMondatory());
                builder.setGroup_ord(params.getGroup_ord());
                builder.setDef_value(params.getDef_value());
                builder.setIcon_name(params.getIcon_name());
                builder.setLevel_position(params.getLevel_position());
                builder.setName(params.getName());
                builder.setHint(params.getHint());
                builder.setRef_code(params.getRef_code());
                for (TemplateKeyValue keyValue : templateKeyValueList) {
                    if (params.getCode().equals(keyValue.code)) {
                        builder.setDef_value(keyValue.value);
                        builder.setCode(keyValue.code);
                    }
                }
                paymentParamsArrayList.add(builder);
            }
        }
    }

    private ArrayList<PaymentParams> getPaymentDetails() {
        ArrayList<PaymentParams> paymentParamsList = new ArrayList<>();
        mobileDBHelper = new MobileDBHelper(activity.getApplicationContext());
        paymentParamsArrayList = null;
        try {
            paymentParamsList = mobileDBHelper.getPaymentDetails(paymentService.getPayment_detail_code());
            paymentParamsArrayList = paymentParamsList;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return paymentParamsList;
    }

    @SuppressLint("InflateParams")
    private void init() {
        if (!paymentService.getIcon_name().isEmpty()) {
            String iconName = paymentService.getIcon_name().substring(0, paymentService.getIcon_name().length() - 4).trim();

            ivIconName.setImageResource(activity.getResources().getIdentifier(iconName,
                    "drawable", activity.getPackageName()));
        }

        tvPaymentName.setText(paymentService.getNameIndex());
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        View headerView = navigationView.inflateHeaderView(R.layout.layout_header_services);
        recyclerViewServices = headerView.findViewById(R.id.recyclerViewServices);
        recyclerViewServices.setHasFixedSize(true);
        recyclerViewServices.setLayoutManager(new LinearLayoutManager(context));
    }

    @SuppressLint({"ClickableViewAccessibility", "RtlHardcoded"})
    private void drawViews(List<PaymentParams> paymentParamsList) {
        mainLayout.removeAllViewsInLayout();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, dpToPx(8), 0, dpToPx(8));
        Log.d("=======contract_id", "" + paymentService.getContract_id());
        for (PaymentParams param : paymentParamsList) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(linearLayoutParams);
            if (param.getParam_type().equalsIgnoreCase("T") ||
                    param.getParam_type().equalsIgnoreCase("N") ||
                    param.getParam_type().equalsIgnoreCase("F") ||
                    param.getParam_type().equalsIgnoreCase("I")) {
                TextInputLayout textInputLayout = new TextInputLayout(context);
                textInputLayout.setLayoutParams(editTextLayoutParams);
                MaskEditText paymentEditText = new MaskEditText(activity);
                if (param.getParam_type().equals("T")) {
                    paymentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                if (param.getParam_type().equals("N")) {
                    paymentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (param.getParam_type().equals("F")) {
                    paymentEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                if (param.getParam_type().equals("I")) {
                    paymentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                paymentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

                if (param.getIs_read_only().equals("Y")) {
                    paymentEditText.setText(" ");
                    paymentEditText.setEnabled(false);
                    paymentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }

                if (!param.getHint().isEmpty()) {
                    paymentEditText.setHint(param.getHint());
                } else if (!param.getName().isEmpty()) {
                    paymentEditText.setHint(param.getName());
                }

                if (param.getDef_value() != null && !param.getDef_value().isEmpty()) {
                    paymentEditText.setText(param.getDef_value());
                    paymentHashMap.put(param.getCode(), param.getDef_value());
                }

                if (param.getParam_lenght() != null && !param.getParam_lenght().isEmpty()) {
                    int maxLength = Integer.parseInt(param.getParam_lenght());
                    paymentEditText.setMaxLength(maxLength);
                }

                paymentEditText.setTextColor(Color.BLACK);
                paymentEditText.setLayoutParams(editTextLayoutParams);
                paymentEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16));

                textInputLayout.addView(paymentEditText);

                if ((param.getPayment_detail_code() != null && param.getPayment_detail_code().equals("MUNIS_0301")) ||
                        (param.getPayment_detail_code() != null && param.getPayment_detail_code().startsWith("MOBILE")) ||
                        (param.getPayment_detail_code() != null && param.getPayment_detail_code().equals("TELEPHONY")) ||
                        (param.getPayment_detail_code() != null && param.getPayment_detail_code().equals("PAYNET_UZENERGO"))) {
                    phoneEditTextInit(param, paymentEditText, textInputLayout);
                }
                if (param.getCode().equals("AMOUNT")) {
                    if (!type.equals("mib")) {
                        if (Arrays.asList(contracts).contains(String.valueOf(paymentService.getContract_id()))) {
                            drawAmountView(param, linearLayout);
                        } else {
                            amountTextInputLayout = textInputLayout;
                            amountEditText = paymentEditText;
                            {
                                amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                amountEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                                amountEditText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        if (editable.toString().isEmpty()) {
                                            btnPay.setEnabled(checkForButton());
                                            return;
                                        }
                                        double enteredAmount;
                                        try {
                                            enteredAmount = Double.parseDouble(editable.toString());
                                        } catch (NumberFormatException e) {
                                            // input such as "." is not a number yet
                                            btnPay.setEnabled(false);
                                            return;
                                        }
                                        if (enteredAmount <= 0) {
                                            checkForAmount(enteredAmount);
                                            btnPay.setEnabled(checkForButton());
                                        } else {
                                            checkForAmount(enteredAmount);
                                            paymentHashMap.put(param.getCode(),
                                                    editable.toString());
                                        }
                                    }
                                });
                                linearLayout.addView(textInputLayout);
                            }
                        }
                        editTextList.add(amountEditText);
                    }
                } else {
                    paymentEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            btnPay.setEnabled(checkForButton());
                        }

                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editable.toString().isEmpty()) {
                                btnPay.setEnabled(checkForButton());
                            } else {
                                paymentHashMap.put(param.getCode(),
                                        editable.toString());
                            }
                        }
                    });
                    editTextList.add(paymentEditText);
                    textInputLayout.setTag(param.getCode());
                    linearLayout.addView(textInputLayout);

                    if (!param.getIs_visible().equals("Y")) {
                        paymentEditText.setVisibility(View.GONE);
                        textInputLayout.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                mainLayout.addView(linearLayout);

            } else if (param.getParam_type().equalsIgnoreCase("S")) {

                mainLayout.addView(drawViewsForNavigation(param));

            } else if (param.getParam_type().equalsIgnoreCase("D")) {
                myCalendar = Calendar.getInstance();
                mainLayout.addView(drawDateView(param));

            }
        }
        btnPay.setEnabled(checkForButton());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void phoneEditTextInit(PaymentParams paymentParams, MaskEditText paymentEditText,
                                   TextInputLayout textInputLayout) {
        if (paymentParams.getCode() != null && paymentParams.getCode().equals("PHONE") ||
                paymentParams.getCode() != null && paymentParams.getCode().equals("PROVIDER_ACC")) {

            phoneTextInputLayout = textInputLayout;
            phoneEditText = paymentEditText;
            phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            phoneEditText.setMaxLines(1);
            phoneEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    paymentHashMap.put(paymentParams.getCode(), editable.toString());
                }
            });
            if (paymentParams.getPayment_detail_code().equals("TELEPHONY")) {
                phoneEditText.setMask("## ### ## ##");
            } else if (paymentParams.getParam_lenght().equals("15")) {
                phoneEditText.setMask("+998## ### ## ##");
                phoneEditText.setText("+998");
                if (paymentParams.getDef_value() != null && !paymentParams.getDef_value().isEmpty()) {
                    phoneEditText.setText(paymentParams.getDef_value());
                }
                phoneEditText.setPhoneCode(paymentService.getContract_id(), phoneTextInputLayout);
                phoneEditText.setCompoundDrawablePadding(25);
                phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_add_contacts, 0);
                phoneEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        // keep the "+998" prefix from being deleted
                        if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) && (phoneEditText.getText().toString().length() == 4)) {
                            return true;
                        }
                        return false;
                    }
                });
                phoneEditText.setDrawableClickListener(new DrawableClickListener() {
                    @Override
                    public void onClick(DrawablePosition target) {
                        askForContactPermission();
                    }
                });
            }
        }
    }

    private final DatePickerDialog.OnDateSetListener datePick = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("dd.MM.yyyy", Locale.US);

            MyTextView myTextView = view.findViewWithTag(dateCode);
            myTextView.setText(simpleDateFormat.format(myCalendar.getTime()));
            paymentHashMap.put(dateCode, simpleDateFormat.format(myCalendar.getTime()));
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void drawAmountView(PaymentParams params, LinearLayout linearLayout) {

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams switchLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayoutSum = new LinearLayout(context);

        linearLayoutSum.setOrientation(LinearLayout.VERTICAL);
        linearLayoutSum.setLayoutParams(viewLayoutParams);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        LinearLayout linearSum = new LinearLayout(context);
        linearSum.setLayoutParams(switchLayoutParams);
        linearSum.setGravity(Gravity.CENTER_VERTICAL);
        linearSum.setId(R.id.switch_amount);

        MyTextView myTextViewCurrency = new MyTextView(context);
        myTextViewCurrency.setTextSize(16);
        myTextViewCurrency.setAllCaps(true);
        myTextViewCurrency.setTextColor(activity.getResources().getColor(R.color.textColor));
        myTextViewCurrency.setLayoutParams(switchLayoutParams);
        myTextViewCurrency.setText("UZS");

        Switch switchAmount = new Switch(context);
        switchAmount.setLayoutParams(switchLayoutParams);
        switchAmount.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) switchAmount.getLayoutParams();
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        linearSum.setLayoutParams(params1);

        linearSum.addView(myTextViewCurrency);
        linearSum.addView(switchAmount);

        amountTextInputLayout = new TextInputLayout(context);
        amountTextInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        amountTextInputLayout.setLayoutParams(relativeLayoutParams);
        RelativeLayout.LayoutParams inputLayoutParams =
                (RelativeLayout.LayoutParams) amountTextInputLayout.getLayoutParams();
        inputLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.switch_amount);
        amountTextInputLayout.setLayoutParams(inputLayoutParams);

        amountEditText = new MaskEditText(activity);
        if (!params.getHint().isEmpty()) {
            amountEditText.setHint(params.getHint());
        } else if (!params.getName().isEmpty()) {
            amountEditText.setHint(params.getName());
        }
        amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        tvCurrency = new MyTextView(context);
        viewLayoutParams.setMargins(dpToPx(4), dpToPx(6), 0, 0);
        tvCurrency.setLayoutParams(viewLayoutParams);
        tvCurrency.setTextSize(12);
        tvCurrency.setText(getString(R.string.rate) + " 1 USD = " + currencyRate + " UZS");

        tvTotalConversionAmount = new MyTextView(context);
        viewLayoutParams.setMargins(dpToPx(4), dpToPx(8), 0, 0);
        tvTotalConversionAmount.setLayoutParams(viewLayoutParams);
        tvTotalConversionAmount.setTextSize(12);
        tvTotalConversionAmount.setText(getString(R.string.payment_amount) + " $");

        switchAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
                if (on) {
                    currency = "usd";
                    if (!amountEditText.getText().toString().isEmpty()
                            && !amountEditText.getText().toString().equals(".")) {
                        setonSwitchConversionForUzs();
                    } else {
                        tvTotalConversionAmount.setText("");
                    }
                } else {
                    currency = "uzs";
                    if (!amountEditText.getText().toString().isEmpty()
                            && !amountEditText.getText().toString().equals(".")) {
                        setonSwitchConversionForUsd();
                    } else {
                        tvTotalConversionAmount.setText("");
                    }
                }
                myTextViewCurrency.setText(currency);
            }
        });

        amountEditText.setVisibility(View.VISIBLE);
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    amountEditText.setSelection(amountEditText.length());
                    String amount = amountEditText.getText().toString();
                    if (currency.equals("uzs")) {
                        paymentHashMap.put("AMOUNT", amount);
                        getAmount(amount);
                        setConversionAmount();
                    } else {
                        getAmount(amount);
                        setConversionAmount();
                        paymentHashMap.put("AMOUNT", noSpace(conversinAmount));
                    }
                } else {
                    amountTextInputLayout.setError(null);
                    amountTextInputLayout.setErrorEnabled(false);
                    tvCurrency.setText(getString(R.string.rate) + " 1 USD = " + currencyRate + " UZS");
                    amount = 0;
                }
            }
        });

        if (params.getDef_value() != null && !params.getDef_value().isEmpty() && !params.getDef_value().equals("0")) {
            String def_value = params.getDef_value();
            //Check if string contains ','
            if (def_value.contains(","))
                def_value = def_value.replaceAll(",", ".");

            amountEditText.setText(def_value);
        } else {
            amountEditText.setText("");
        }

        amountTextInputLayout.addView(amountEditText);

        relativeLayout.addView(linearSum);
        relativeLayout.addView(amountTextInputLayout);

        linearLayoutSum.addView(relativeLayout);
        linearLayoutSum.addView(tvCurrency);
        linearLayoutSum.addView(tvTotalConversionAmount);

        linearLayout.addView(linearLayoutSum);

    }

    private LinearLayout drawDateView(PaymentParams param) {

        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayoutParams.setMargins(dpToPx(4), dpToPx(16), dpToPx(4), 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        MyTextView myTextView = new MyTextView(activity);
        if (!param.getHint().isEmpty())
            myTextView.setHint(param.getHint());
        else if (!param.getName().isEmpty())
            myTextView.setHint(param.getName());

        LinearLayout.LayoutParams myTextViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        myTextView.setTextSize(12);
        myTextViewParams.setMargins(0, 0, 0, dpToPx(5));
        myTextView.setTextColor(getResources().getColor(R.color.greyMain));
        myTextView.setLayoutParams(myTextViewParams);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(26));
        LinearLayout linear = new LinearLayout(activity);
        linear.setLayoutParams(linearParams);
        linear.setGravity(Gravity.CENTER_VERTICAL);
        linear.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imgViewDate = new ImageView(activity);
        textViewParams.setMargins(dpToPx(5), 0, dpToPx(20), 0);
        imgViewDate.setLayoutParams(textViewParams);
        imgViewDate.setImageResource(R.drawable.ic_calendar);

        LinearLayout.LayoutParams dateTextViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        MyTextView dateTextView = new MyTextView(activity);
        dateTextView.setLayoutParams(dateTextViewParams);
        dateTextView.setTextSize(16);
        dateTextView.setTextColor(getResources().getColor(R.color.textColor));
        dateTextView.setTag(param.getCode());

        linear.addView(imgViewDate);

        linear.addView(dateTextView);

        LinearLayout.LayoutParams imageViewLayotParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(2));

        ImageView imgViewLine = new ImageView(activity);
        imgViewLine.setBackgroundColor(getResources().getColor(R.color.textColor));
        imageViewLayotParams.setMargins(0, dpToPx(5), 0, dpToPx(8));
        imgViewLine.setLayoutParams(imageViewLayotParams);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateCode = (String) dateTextView.getTag();
                datePicker();
            }
        });

        linearLayout.addView(myTextView);
        linearLayout.addView(linear);
        linearLayout.addView(imgViewLine);

        return linearLayout;
    }

    @SuppressLint("RtlHardcoded")
    private RelativeLayout drawViewsForNavigation(final PaymentParams param) {

        RelativeLayout.LayoutParams relativeParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(relativeParams);

        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setLayoutParams(editTextParams);
        textInputLayout.setFocusableInTouchMode(true);

        final String code = param.getCode();
        final MaskEditText textEditText = new MaskEditText(context);
        textEditText.setLayoutParams(editTextParams);
        textEditText.setTag(code);
        textEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16));
        textEditText.setFocusable(false);
        textEditText.setCursorVisible(false);

        if (!param.getHint().isEmpty())
            textEditText.setHint(param.getHint());
        else if (!param.getName().isEmpty())
            textEditText.setHint(param.getName());

        textEditText.setCompoundDrawablePadding(25);
        textEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_right, 0);

        if ((type.equals("saved") || type.equals("edit")) && param.getDef_value() != null && !param.getDef_value().isEmpty()) {
            try {
                String def_value = param.getDef_value();
                refParamList = mobileDBHelper.getRefParamList(param.getRef_code(), null);
                paymentHashMap.put(code, def_value);
                for (int i = 0; i < refParamList.size(); i++) {
                    if (def_value.equals(refParamList.get(i).getCode())) {
                        textEditText.setText(refParamList.get(i).getName());
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        if (param.getDef_value() != null && !param.getDef_value().isEmpty()) {
            try {
                String def_value = param.getDef_value();
                refParamList = mobileDBHelper.getRefParamList(param.getRef_code(), null);
                paymentHashMap.put(code, def_value);
                for (int i = 0; i < refParamList.size(); i++) {
                    if (def_value.equals(refParamList.get(i).getCode())) {
                        textEditText.setText(refParamList.get(i).getName());
                    }
                }
                paymentHashMap.put(param.getCode(), param.getDef_value());
            } catch (Exception ignored) {

            }
        }

        if (code.equals("DIVISIONS") || code.equals("CODE_GP") || code.equals("GNI") || code.equals("SOATO")) { // GET FOR DIVISIONS
            textEditText.setOnClickListener(divisionListener);
        } else { // GET FOR OTHERS
            textEditText.setOnClickListener(view -> {
                editTextTag = textEditText.getTag().toString();
                regionSelected = editTextTag.equals("REGIONS");
                refParamList = new ArrayList<>();
                try {
                    refParamList = mobileDBHelper.getRefParamList(param.getRef_code(), null);
                    navigationList = new ArrayList<>();
                    for (int i = 0; i < refParamList.size(); i++) {
                        AllServiceLists servicesList = new AllServiceLists();
                        servicesList.setName(refParamList.get(i).getName());
                        servicesList.setCode(refParamList.get(i).getCode());
                        navigationList.add(servicesList);
                    }
                    servicesAdapter = new ServicesAdapter(this, activity, navigationList, editTextTag);
                    recyclerViewServices.setAdapter(servicesAdapter);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                drawerLayout.openDrawer(Gravity.RIGHT);
            });
        }

        editTextList.add(textEditText);
        textInputLayout.addView(textEditText);
        relativeLayout.addView(textInputLayout);

        if (!param.getIs_visible().equals("Y")) {
            relativeLayout.setVisibility(View.GONE);
            textEditText.setVisibility(View.GONE);
        }

        return relativeLayout;
    }

    private View.OnClickListener divisionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!regionCode.isEmpty()) {
                View divisionView = view.findViewWithTag("DIVISIONS");
                if (divisionView == null)
                    divisionView = view.findViewWithTag("CODE_GP");

                if (divisionView == null)
                    divisionView = view.findViewWithTag("GNI");

                if (divisionView == null)
                    divisionView = view.findViewWithTag("SOATO");
                refParamList = new ArrayList<>();
                editTextTag = divisionView.getTag().toString();
                divisionTag = editTextTag;

                try {
                    switch (editTextTag) {
                        case "CODE_GP": {
                            refParamList = mobileDBHelper.getRefParamList("318", regionCode);
                            break;
                        }
                        case "GNI": {
                            refParamList = mobileDBHelper.getRefParamList("319", regionCode);
                            break;
                        }
                        case "SOATO": {
                            refParamList = mobileDBHelper.getRefParamList("317", regionCode);
                            break;
                        }
                        default: {
                            refParamList = mobileDBHelper.getRefParamList("D0001", regionCode);
                            break;
                        }
                    }
                    navigationList = new ArrayList<>();
                    for (int i = 0; i < refParamList.size(); i++) {
                        AllServiceLists servicesList = new AllServiceLists();
                        servicesList.setName(refParamList.get(i).getName());
                        servicesList.setCode(refParamList.get(i).getCode());
                        navigationList.add(servicesList);
                    }
                    servicesAdapter = new ServicesAdapter(PaymentFragment.this, activity, navigationList, editTextTag);
                    recyclerViewServices.setAdapter(servicesAdapter);
                    drawerLayout.openDrawer(Gravity.RIGHT);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private String putMoneySpace(String amount) {
        StringBuilder stringBuilder = new StringBuilder();
        int j = -4;
        for (int i = amount.length() - 1; i >= 0; i--) {
            if (j == 3) {
                stringBuilder.insert(0, amount.charAt(i) + " ");
                j = 0;
            } else {
                stringBuilder.insert(0, amount.charAt(i));
                ++j;
            }
        }
        return stringBuilder.toString();
    }

    private String twoDigitsFormat(double num){
        return String.format("%.3f", num); // %.3f for three digits
    }

    private String noSpace(String text) {
        return text.replace(" ", "");
    }

    private void setConversionAmount() {
        Double rate;
        double amount = this.amount;
        if (currency.equals("uzs")) {
            checkForAmount(amount);
            rate = amount / currencyRate;
            String numberString = twoDigitsFormat(rate);
            conversinAmount = putMoneySpace(numberString);
            if (conversinAmount.contains(",")){
                conversinAmount = conversinAmount.replace(",",".");
            }
            tvTotalConversionAmount.setText(getString(R.string.payment_amount) + " " + conversinAmount + " $");
        } else {
            checkForAmount(amount * currencyRate);
            rate = amount * currencyRate;
            String numberString = twoDigitsFormat(rate);
            conversinAmount = putMoneySpace(numberString);
            if (conversinAmount.contains(",")){
                conversinAmount = conversinAmount.replace(",",".");
            }
            tvTotalConversionAmount.setText(getString(R.string.payment_amount) + " " + conversinAmount + " UZS");
        }
    }

    private void setonSwitchConversionForUsd() {
        amountEditText.setText(noSpace(conversinAmount));
    }

    private void setonSwitchConversionForUzs() {
        amountEditText.setText(noSpace(conversinAmount));
    }

    private void getAmount(String amountText) {
        if (amountText.isEmpty() || amountText.equals("") || amountText.charAt(0) == '\u0000' ||
                amountText.equals(".") || amountText.equals(",")) {
            amount = 0;
        } else {
            amount = Double.parseDouble(amountText);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (resCode == Activity.RESULT_OK) {
            if (reqCode == GET_MY_PERMISSION) {
                String number = "";
                Cursor cursor = null;
                List<String> allNumbers =
                        new ArrayList<>();
                try {
                    Uri uri = data.getData();
                    String contactId = uri.getLastPathSegment();
                    cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + "?",
                            new String[]{contactId}, null);

                    int phoneIdx =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    if (cursor.moveToFirst()) {
                        while (cursor.isAfterLast() == false) {
                            if (!number.equals(cursor.getString(phoneIdx))) {
                                number = cursor.getString(phoneIdx);
                                allNumbers.add(number);
                            }
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception e) {
                    Log.e("PaymentFragment", "Contact read failed", e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    final CharSequence[] items = allNumbers.toArray(new String[allNumbers.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setTitle("Choose a number");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            String selectedNumber = items[item].toString();
                            selectedNumber = selectedNumber.replaceAll(" ", "");

                            phoneEditText.setText(DecimalFormatString.phoneFormat(selectedNumber));
                        }
                    });
                    AlertDialog alert = builder.create();
                    if (allNumbers.size() > 1) {
                        alert.show();
                    } else if (!number.isEmpty()) {
                        number = number.replaceAll(" ", "");
                        phoneEditText.setText(DecimalFormatString.phoneFormat(number));

                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private void askForContactPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        android.Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(new String[]
                                            {android.Manifest.permission.READ_CONTACTS}
                                    , GET_MY_PERMISSION);
                        }
                    });
                    builder.show();
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
                            GET_MY_PERMISSION);
                }
            } else {
                getContact();
            }
        } else {
            getContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_MY_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContact();
        }
    }

    private void getContact() {
        Intent i = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, GET_MY_PERMISSION);
    }

    private void datePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, datePick, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void checkForAmount(Double currentAmount) {
        if (min_amount > currentAmount || currentAmount > max_amount) {
            btnPay.setEnabled(false);
            amountTextInputLayout.setErrorEnabled(true);
            amountTextInputLayout.setError("От " + DecimalFormatString.getDecimalFormattedString(String.valueOf(min_amount))
                    + " до " + DecimalFormatString.getDecimalFormattedString(String.valueOf(max_amount)) + " UZS");
        } else {
            amountTextInputLayout.setError(null);
            amountTextInputLayout.setErrorEnabled(false);
            btnPay.setEnabled(checkForButton());
        }
    }

    private boolean checkForButton() {
        boolean b = true;
        if (amountTextInputLayout != null && amountTextInputLayout.getError() != null) {
            return false;
        }
        for (MaskEditText editText : editTextList) {
            if (editText.getVisibility() == View.VISIBLE) {
                if (editText.getRawText().isEmpty()) {
                    b = false;
                    break;
                }
            }
        }
        return b;
    }

    @Override
    public void setToEditText(Object object, String clickFrom) {
        AllServiceLists servicesList = (AllServiceLists) object;
        MaskEditText myTextView = (MaskEditText) view.findViewWithTag(editTextTag);
        myTextView.setText(servicesList.getName());
        paymentHashMap.put(editTextTag, servicesList.getCode());
        if (regionSelected) {
            regionSelected = false;
            regionCode = servicesList.getCode();
            regionCode = regionCode.substring(0, Math.min(regionCode.length(), 2));
            if (!divisionTag.isEmpty()) {
                MaskEditText divisionTextEdit = (MaskEditText) view.findViewWithTag(divisionTag);
                divisionTextEdit.setText("");
            }
        }
        drawerLayout.closeDrawers();
        btnPay.setEnabled(checkForButton());
    }

    @OnClick(R.id.btnNext)
    void onClick(View view) {
        if (phoneTextInputLayout != null) {
            if (phoneTextInputLayout.getError() != null && !phoneTextInputLayout.getError().toString().isEmpty()) {
                return;
            }
        }
        keyValueList = new ArrayList<>();
        templateKeyValues = new ArrayList<>();
        KeyValue keyValue;
        TemplateKeyValue templateKeyValue;
        for (PaymentParams paymentParam : paymentParamsArrayList) {
            keyValue = new KeyValue();
            templateKeyValue = new TemplateKeyValue();
            if (type.equals("mib") && (
                    paymentParam.getCode().equals("ABONENT_ID") ||
                            paymentParam.getCode().equals("PAYER") ||
                            paymentParam.getCode().equals("ABONENTLIC") ||
                            paymentParam.getCode().equals("CUSTOMER") ||
                            paymentParam.getCode().equals("ABONENTID") ||
                            paymentParam.getCode().equals("CUSTOMER") ||
                            paymentParam.getCode().equals("PROVIDER_ACC"))) {

                account_id = paymentHashMap.get(paymentParam.getCode());
            }

            if (paymentParam.getCode().equals("LOANS_ID")) {
                loan_id = paymentParam.getDef_value();
            }

            if (!paymentParam.getIs_required().equals("N")) {
                keyValue.key = paymentParam.getCode();
                keyValue.value = paymentHashMap.get(paymentParam.getCode());
                keyValue.level_position = paymentParam.getLevel_position();
                keyValueList.add(keyValue);
            }

            if (paymentParam.getIs_visible().equals("Y")) {
                templateKeyValue.code = paymentParam.getCode();
                templateKeyValue.value = paymentHashMap.get(paymentParam.getCode());
                templateKeyValue.level_position = paymentParam.getLevel_position();
                templateKeyValues.add(templateKeyValue);
            }
        }

        String levelPosition = paymentParamsArrayList.get(0).getLevel_position().equals("-1") ?
                "2" : paymentParamsArrayList.get(0).getLevel_position();

        if (paymentService.getContract_id() == -2 && !loan_id.isEmpty() && levelPosition.equals("2")) {
            KeyValue loan_id_key_value = new KeyValue();
            loan_id_key_value.key = "LOANS_ID";
            loan_id_key_value.value = loan_id;
            loan_id_key_value.level_position = levelPosition;
            keyValueList.add(loan_id_key_value);
        }

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("level_position", levelPosition);
        hashMap.put("contract_id", String.valueOf(paymentService.getContract_id()));
        hashMap.put("detail_code", paymentService.getPayment_detail_code());
        hashMap.put("keyValueList", keyValueList);
        ((HomeActivity) activity).sendRequest(hashMap, DB_TYPES.PREPARE_PAYMENT, true);
    }

    private void openConfirmPayment() {
        ((HomeActivity) activity).switchFragmentAddToBackStack(PaymentConfirmFragment.newInstance(paymentParamsArrayList, paymentService),
                "payment_fragment");
    }

    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        if (pipeLineResponse.dbTypes == DB_TYPES.PREPARE_PAYMENT) {
            level_position = pipeLineResponse.additionalData;
            paymentParamsArrayList = (ArrayList) pipeLineResponse.result;

            if (level_position.equals("-1")) {
                if(!type.equals("edit")) {
                    if (type.equals("add_template") || type.equals("mib")) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                if (type.equals("mib")) {
                                    ArrayList<PersonalAccount> personalAccountArrayList = ((HomeActivity) activity).personalAccountArrayList;
                                    if (personalAccountArrayList.size() != 0) {
                                        for (PersonalAccount personalAccount : personalAccountArrayList) {
                                            if (personalAccount.getName().equals(account_id)) {
                                                ((HomeActivity) activity).onBackToTaggedFragment("mib_fragment");
                                                ((BaseActivity) activity).snackBar(account_id + " лицевой уже добавлен!", true);
                                                return;
                                            }
                                        }
                                    }
                                    hashMap.put("template_type", "A");
                                    hashMap.put("name", account_id);
                                } else {
                                    hashMap.put("template_type", "D");
                                    hashMap.put("name", paymentService.getNameIndex());
                                }
                                hashMap.put("contract_id", String.valueOf(paymentService.getContract_id()));
                                hashMap.put("detail_code", paymentService.getPayment_detail_code());
                                hashMap.put("keyValues", templateKeyValues);
                                ((HomeActivity) activity).sendRequest(hashMap, DB_TYPES.SAVE_PAYMENT_TEMPLATE, true);
                            }
                        }, 200);
                    } else {
                        openConfirmPayment();
                    }
                }
            } else {
                drawViews(paymentParamsArrayList);
            }
        }

        if (pipeLineResponse.dbTypes == DB_TYPES.SAVE_PAYMENT_TEMPLATE) {
            ((HomeActivity) activity).templatePaymentLists = new ArrayList<>();
            ((HomeActivity) activity).personalAccountArrayList = new ArrayList<>();
            if (type.equals("mib")) {
                ((HomeActivity) activity).onBackToTaggedFragment("mib_fragment");
                ((BaseActivity) activity).snackBar(getString(R.string.operation_success), false);
            } else {
                ((HomeActivity) activity).onBackToTaggedFragment("template_fragment");
                ((BaseActivity) activity).snackBar(activity.getString(R.string.template_save_success, paymentService.getNameIndex()), false);
            }
        }
    }

}
