/*
 * Runs one operation on a single deposit through a three-step form. The user picks an operation
 * from a locked side drawer, which asks the server for its amount rules. The user then picks a
 * card on ChooseCardFragment, whose number and balance come back through chosenCard(). Pay checks
 * the amount against that balance and sends EXECUTE_DEPOSIT_OPERATION. oper_id, cardNumber and
 * balanceDouble are filled by these callbacks and read when Pay is pressed. Pay is enabled only
 * while all three text fields are non-empty. After success the activity's deposit cache is emptied
 * and the app returns to "main_fragment".
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.DepositOperationsAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.DepOperAmount;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositOper;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ServicesInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class DepositOperationsFragment extends Fragment implements ServicesInterface, ResponseMessage, ChooseCardInterface,
        TextWatcher {

    @BindView(R.id.etOperations)
    MyEditText etOperations;
    @BindView(R.id.etAmount)
    MyEditText etAmount;
    @BindView(R.id.etCardNumber)
    MyEditText etCardNumber;
    @BindView(R.id.btnPay)
    MyButton btnPay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.text_input_card_sender)
    TextInputLayout text_input_card_sender;
    private RecyclerView recyclerViewServices;
    private DepositOperationsAdapter adapter;
    private Activity activity;
    private Context context;

    /**
     * The three fields checkForButton requires to be non-empty; their order does not matter.
     */
    private ArrayList<MyEditText> myEditTextArrayList;
    /**
     * Deposit id from the arguments; it is sent with both the amount request and the execute
     * request.
     */
    private String dep_id = "";
    /**
     * Set when an operation is chosen, so the Pay request uses the same operation the amount was
     * fetched for.
     */
    private String oper_id = "";
    /**
     * Raw card number as reported by chosenCard; the field shows a formatted copy, and this raw
     * value is what gets sent.
     */
    private String cardNumber;
    private String cardBalance;
    /**
     * Stays 0.0 until chosenCard runs, so before that any positive amount fails the balance check.
     */
    private double balanceDouble = 0.0;
    private ArrayList<DepositOper> list;

    public DepositOperationsFragment() {
    }

    /**
     * putParcelableArrayList requires DepositOper to be Parcelable; arguments survive fragment
     * recreation, unlike constructor parameters.
     */
    public static DepositOperationsFragment newInstance(ArrayList<DepositOper> list, String dep_id) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        args.putString("dep_id", dep_id);
        DepositOperationsFragment fragment = new DepositOperationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deposit_operations, container, false);
        if (getActivity() != null) {
            activity = getActivity();
            // Arguments are read only when an activity is attached, together with activity and
            // context.
            list = getArguments().getParcelableArrayList("list");
            context = getContext();
            dep_id = getArguments().getString("dep_id");
        }
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Amount and card fields start disabled; the GET_DEPOSIT_OPER_AMOUNT reply enables the
        // card field and decides whether the amount is editable.
        btnPay.setEnabled(false);
        etAmount.setEnabled(false);
        etCardNumber.setEnabled(false);
        // This tag is the same string handed to the adapter below as the target field name.
        etOperations.setTag("etOperations");

        myEditTextArrayList = new ArrayList<>();
        myEditTextArrayList.add(etAmount);
        myEditTextArrayList.add(etCardNumber);
        myEditTextArrayList.add(etOperations);

        // Every edit in any of the three fields re-runs the Pay enable check through
        // afterTextChanged.
        etAmount.addTextChangedListener(this);
        etCardNumber.addTextChangedListener(this);
        etOperations.addTextChangedListener(this);

        // Locked closed so no swipe gesture opens it; the drawer appears only through openDrawer
        // when etOperations is clicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        View header = navigationView.inflateHeaderView(R.layout.layout_header_services);
        recyclerViewServices = header.findViewById(R.id.recyclerViewServices);
        recyclerViewServices.setHasFixedSize(true);
        recyclerViewServices.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets this fragment as ServicesInterface, and a chosen row arrives in
        // setToEditText.
        adapter = new DepositOperationsAdapter(this, list, "etOperations");
        recyclerViewServices.setAdapter(adapter);
    }

    /**
     * Returns false at the first empty field. For example, with an operation and amount filled but
     * no card chosen, it returns false and Pay stays disabled.
     */
    private boolean checkForButton() {
        for (MyEditText editText : myEditTextArrayList) {
            if (editText.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        btnPay.setEnabled(checkForButton());
    }

    @OnClick({R.id.etOperations, R.id.etCardNumber, R.id.btnPay})
    void onClick(View view) {
        // Click targets come from the @OnClick ids; etAmount is not among them and is edited by
        // typing.
        switch (view.getId()) {
            case R.id.etOperations:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.etCardNumber:
                ((HomeActivity) activity).switchFragmentAddToBackStack(ChooseCardFragment.newInstance("UZS"), "deposit_operations_fragment");
                break;
            case R.id.btnPay:
                // Normalises the displayed amount, for example "1 500,50" becomes "1500.50", so it
                // both parses as a double and is sent in that form.
                String amount = etAmount.getText().toString().replace(",", ".").replace(" ", "");
                // With a balance of 1000.0 and an amount of 1500.50, the error is shown on the
                // card field and no request is sent.
                if (Double.parseDouble(amount) > balanceDouble) {
                    text_input_card_sender.setErrorEnabled(true);
                    text_input_card_sender.setError(getString(R.string.validation_funds));
                    return;
                } else {
                    // A passing check clears any error left from an earlier attempt.
                    text_input_card_sender.setError(null);
                    text_input_card_sender.setErrorEnabled(false);
                }

                Map<String, String> map = new HashMap<>();
                map.put("dep_id", dep_id);
                map.put("oper_id", oper_id);
                map.put("amount", amount);
                map.put("card_number", cardNumber);

                ((HomeActivity) activity).sendRequest(map, DB_TYPES.EXECUTE_DEPOSIT_OPERATION, true);
                break;
        }
    }

    @Override
    public void setToEditText(Object parameter, String view) {

        // The drawer is closed first; the field update and amount request follow 300 ms later.
        drawerLayout.closeDrawers();
        DepositOper depositOper = (DepositOper) parameter;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etOperations.setText(depositOper.getName());
                Map<String, String> map = new HashMap<>();
                // oper_id is stored before the request so the later Pay request carries the same
                // value.
                oper_id = depositOper.getOper_id();
                map.put("oper_id", oper_id);
                map.put("dep_id", dep_id);
                ((HomeActivity) activity).sendRequest(map, DB_TYPES.GET_DEPOSIT_OPER_AMOUNT, true);
            }
        }, 300);
    }

    @Override
    public void response(PipeLineResponse response) {
        // A reply is identified by its dbTypes, and each of the two request types has its own
        // branch.
        if (response.dbTypes == DB_TYPES.GET_DEPOSIT_OPER_AMOUNT) {
            etCardNumber.setEnabled(true);
            DepOperAmount depOperAmount = (DepOperAmount) response.result;
            // The previous operation's amount is cleared first, which also disables Pay until the
            // field is filled again. With IsEditAmount "N" the field is locked to the server
            // amount, formatted, or left empty if the server sent none. Any other value leaves it
            // editable and blank.
            etAmount.setText("");
            if (depOperAmount.getIsEditAmount().equals("N")) {
                etAmount.setEnabled(false);
                if (!depOperAmount.getAmount().isEmpty()) {
                    etAmount.setText(DecimalFormatString.getDecimalFormattedString(depOperAmount.getAmount()));
                }
            } else {
                etAmount.setEnabled(true);
            }
        }

        // On success, after 400 ms needUpdate is set and myDepositList is replaced with an empty
        // list, so DepositMyFragment.update() finds it empty and requests the deposits again.
        if (response.dbTypes == DB_TYPES.EXECUTE_DEPOSIT_OPERATION) {
            ((BaseActivity) activity).snackBar(getString(R.string.operation_success), false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivity) activity).needUpdate = true;
                    ((HomeActivity) activity).myDepositList = new ArrayList<>();
                    ((HomeActivity) activity).onBackToTaggedFragment("main_fragment");
                }
            }, 400);
        }

    }

    @Override
    public void chosenCard(String number, String balance) {
        // Called by the card chooser. Setting the card field's text also re-runs the Pay enable
        // check.
        cardNumber = number;
        cardBalance = balance;

        etCardNumber.setText(DecimalFormatString.format(cardNumber));

        // Spaces are removed before parsing, for example "2 500 000.00" becomes 2500000.0 for the
        // balance check.
        if (cardBalance.contains(" ")) {
            cardBalance = cardBalance.replaceAll(" ", "");
        }
        balanceDouble = Double.parseDouble(cardBalance);

    }
}
