/*
 * Shows a form for creating or editing a card limit. The limit type and cycle type are picked from
 * a list in a right-hand drawer, the end date from a date picker, and the amount is typed. On view
 * creation the fragment asks HomeActivity for the limit parameters, and response stores the
 * returned limit ids and cycle types. In edit mode, response also prefills type, amount and end
 * date from the Limits passed through newInstance. Drawer picks come back through setToEditText,
 * which records the code behind each chosen name, and the submit click sends the limit request,
 * whose response returns to the card limits screen.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.ServicesAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.CycleType;
import uz.fido_biznes.mobile.client.savdogar.beans.LimitID;
import uz.fido_biznes.mobile.client.savdogar.beans.LimitParams;
import uz.fido_biznes.mobile.client.savdogar.beans.Limits;
import uz.fido_biznes.mobile.client.savdogar.beans.card_order.AllServiceLists;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ServicesInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class AddLimitFragment extends Fragment implements ResponseMessage, TextWatcher, ServicesInterface {

    private Activity activity;
    private Context context;
    /**
     * Either "add" or "edit", read from the arguments; it picks the title and button label, and
     * decides whether response prefills the form.
     */
    private String operation;

    @BindView(R.id.btnAddLimit) MyButton btnAddLimit;

    // etLimitType = limit_id
    @BindView(R.id.etLimitType) MyEditText etLimitType;
    @BindView(R.id.etLimitDateType) MyEditText etLimitDateType;

    @BindView(R.id.etDate) MyEditText etDate;
    @BindView(R.id.etAmount) MyEditText etAmount;
    @BindView(R.id.textInputAmount) TextInputLayout textInputAmount;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view) NavigationView navigationView;
    private RecyclerView recyclerViewServices;

    private LimitParams limitParams;
    private ArrayList<LimitID> limitIDS;
    private ArrayList<CycleType> cycleTypes;

    private ServicesAdapter servicesAdapter;
    private ArrayList<AllServiceLists> navigationList;

    /**
     * Which list the drawer last showed, "etLimitType" or "etLimitDateType".
     */
    private String tag = "";
    private Calendar myCalendar;
    /**
     * Codes behind the chosen cycle type and limit type; the visible fields show only names, and
     * these codes are what the submit request sends as cycle_type and limit_id.
     */
    private String dateCode;
    private String typeCode;
    /**
     * The limit being edited; set only in edit mode.
     */
    private Limits limits;
    private String end_date;

    /**
     * The four fields that must all be non-empty before the submit button is enabled; the amount
     * layout is not among them.
     */
    private ArrayList<MyEditText> myEditTextArrayList;

    /**
     * The Limits object goes into the arguments only for "edit", so in add mode the fragment never
     * reads one.
     */
    public static AddLimitFragment newInstance(String operation, Limits limits) {
        Bundle args = new Bundle();
        args.putString("operation", operation);
        if (operation.equals("edit")) {
            args.putSerializable("limits", limits);
        }
        AddLimitFragment fragment = new AddLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_limit, container, false);
        ButterKnife.bind(this , view);
        // Activity, context and arguments are captured here, before onViewCreated and the click
        // and response handlers use them.
        if (getActivity() != null){
            activity = getActivity();
            context = getContext();
            operation = getArguments().getString("operation");
            if (operation.equals("edit")) {
                limits = (Limits) getArguments().getSerializable("limits");
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays disabled until afterTextChanged finds every field filled.
        btnAddLimit.setEnabled(false);

        myEditTextArrayList = new ArrayList<>();
        myEditTextArrayList.add(etLimitType);
        myEditTextArrayList.add(etLimitDateType);
        myEditTextArrayList.add(etDate);
        myEditTextArrayList.add(etAmount);

        // All four fields share this fragment as watcher, so any change re-checks the button,
        // including the prefill in response and text set from the drawer or the date picker.
        etLimitType.addTextChangedListener(this);
        etLimitDateType.addTextChangedListener(this);
        etDate.addTextChangedListener(this);
        etAmount.addTextChangedListener(this);

        myCalendar = Calendar.getInstance();

        // Locked closed so a swipe cannot open the drawer; openDrawer in onClick still opens it
        // from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The service list lives in a header view inflated into the navigation view, and only its
        // RecyclerView is kept.
        recyclerViewServices = (RecyclerView) navigationView.inflateHeaderView(R.layout.layout_header_services)
                .findViewById(R.id.recyclerViewServices);

        recyclerViewServices.setHasFixedSize(true);
        recyclerViewServices.setLayoutManager(new LinearLayoutManager(context));

        // Any operation value other than "add" gets the edit title and label.
        if (operation.equals("add")){
            // new limit
            ((HomeActivity)activity).setTitle(getString(R.string.set_limit), 0);
            btnAddLimit.setText(getString(R.string.set_limit));
        } else {
            // edit limit
            ((HomeActivity)activity).setTitle(getString(R.string.change_limit), 0);
            btnAddLimit.setText(getString(R.string.change_limit));
        }

        ((HomeActivity)activity).sendRequest("", DB_TYPES.GET_SV_GATE_LIMIT_PARAMS, true);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        btnAddLimit.setEnabled(checkForButton());
    }

    /**
     * Returns false at the first empty field; a field holding only spaces counts as filled.
     */
    private boolean checkForButton(){
        for (MyEditText myEditText : myEditTextArrayList){
            if (myEditText.getText().toString().isEmpty()){
                return false;
            }
        }
        return true;
    }

    /**
     * Opens on the date held in myCalendar, which starts at the current time and afterwards keeps
     * the last picked date.
     */
    private void datePicker() {
        new DatePickerDialog(context, datePick, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private final DatePickerDialog.OnDateSetListener datePick = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day are replaced, so the time of day captured when myCalendar
            // was created appears in the formatted text. DatePicker months are zero-based like
            // Calendar.MONTH, so monthOfYear passes straight through.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US keeps the digits ASCII whatever the device locale; response brings a
            // stored end date into this same shape by swapping T for a space.
            String myFormat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
            etDate.setText(dateFormat.format(myCalendar.getTime()));
        }

    };

    /**
     * A new adapter is built each time the drawer opens, over whatever navigationList holds then;
     * serviceType is one of the two tag strings that setToEditText tests.
     */
    private void setAdapter(String serviceType) {
        servicesAdapter = new ServicesAdapter(this, activity, navigationList, serviceType);
        recyclerViewServices.setAdapter(servicesAdapter);
    }

    @OnClick({R.id.etLimitType, R.id.etLimitDateType, R.id.etDate, R.id.btnAddLimit})
    void onClick(View v){
        switch (v.getId()){
            case R.id.etLimitType:
                // Nothing happens until the limit parameters have arrived.
                if (limitIDS == null) break;
                // Limit ids are copied into the generic code and name items the drawer adapter
                // shows.
                navigationList = new ArrayList<>();
                for (LimitID limitID : limitIDS){
                    AllServiceLists navigationListItem = new AllServiceLists();
                    navigationListItem.setCode(limitID.getId());
                    navigationListItem.setName(limitID.getName());
                    navigationList.add(navigationListItem);
                }
                tag = "etLimitType";
                setAdapter(tag);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            case R.id.etLimitDateType:
                navigationList = new ArrayList<>();
                for (CycleType cycleType : cycleTypes){
                    AllServiceLists item = new AllServiceLists();
                    item.setCode(cycleType.getId());
                    item.setName(cycleType.getName());
                    navigationList.add(item);
                }
                tag = "etLimitDateType";
                setAdapter(tag);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            case R.id.etDate:
                datePicker();
                break;

            case R.id.btnAddLimit:
                // cycle_length is always sent as "1". typeCode and dateCode come from drawer
                // picks; in edit mode typeCode can also come from the prefill in response.
                HashMap<String, Object> params = new HashMap<>();
                params.put("limit_id", typeCode);
                params.put("limit_amount", etAmount.getText().toString());
                params.put("cycle_type", dateCode);
                params.put("cycle_length", "1");
                params.put("end_date", etDate.getText().toString());

                ((HomeActivity)activity).sendRequest(params, DB_TYPES.SET_SV_GATE_LIMIT, true);
                break;
        }
    }

    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        // Parameter result: both lists are kept for the drawer.
        if (pipeLineResponse.dbTypes == DB_TYPES.GET_SV_GATE_LIMIT_PARAMS){
            limitParams = (LimitParams) pipeLineResponse.result;
            limitIDS = limitParams.getLimitIDS();
            cycleTypes = limitParams.getCycleTypes();
            if (operation.equals("edit")){
                // Looks for the type whose id equals the edited limit's id. If several match, the
                // last one wins, and if none match, the type field stays empty.
                for (LimitID limitID:limitIDS){
                    if (limitID.getId().equals(limits.getLmt_id())){

                        typeCode = limitID.getId();
                        etLimitType.setText(limitID.getName());
                    }
                }
                etAmount.setText(limits.getLmt());
                end_date = limits.getEnd_date();
                // Every T in the stored end date becomes a space, so a value with a T between date
                // and time matches the picker's yyyy-MM-dd HH:mm:ss text.
                if (end_date.contains("T")){
                    end_date = end_date.replace("T", " ");
                }
                etDate.setText(end_date);
            }
        }

        // After the limit is saved, the back stack is unwound to the fragment tagged
        // card_limits_fragment.
        if (pipeLineResponse.dbTypes == DB_TYPES.SET_SV_GATE_LIMIT){
            ((HomeActivity)activity).onBackToTaggedFragment("card_limits_fragment");
        }
    }

    @Override
    public void setToEditText(Object object, String tag) {
        // Receives the item picked in the drawer, which onClick built as an AllServiceLists; the
        // drawer closes first.
        drawerLayout.closeDrawers();
        AllServiceLists allServiceLists = (AllServiceLists) object;
        // Any tag other than "etLimitType" is treated as the cycle type list.
        if (tag.equals("etLimitType")){
            typeCode = allServiceLists.getCode();
            etLimitType.setText(allServiceLists.getName());
        } else {
            dateCode = allServiceLists.getCode();
            etLimitDateType.setText(allServiceLists.getName());
        }
    }
}
