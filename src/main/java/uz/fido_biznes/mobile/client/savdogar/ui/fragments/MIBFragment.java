/*
 * Shows the user's saved payment templates in a list, lets the user open one for payment or delete
 * it, and loads the service catalogue used to label them. Every server round trip goes through
 * HomeActivity.sendRequest, and the reply comes back in response(), which picks its branch by the
 * request type. The personalAccount field carries the template chosen before a request to the
 * reply that acts on it. On view creation checkPayment reads the session's update code; from there
 * getPersonalList, getName and updatePayment either fill the adapter from the activity's template
 * list or first request the templates or the catalogue.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.SQLException;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PersonalAccountsAdapter;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentGroup;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.beans.PersonalAccount;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.interfaces.DeleteMIBAccountInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentCategoryFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentFragment;

public class MIBFragment extends Fragment implements ResponseMessage, OpenFragmentInterface, DeleteMIBAccountInterface {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fabAdd;
    private Activity activity;
    private MobileDBHelper mobileDBHelper;
    /**
     * Same list object as HomeActivity.personalAccountArrayList, taken in onViewCreated and again
     * in response()'s last branch, so removing an account here also changes the activity's list.
     */
    private ArrayList<PersonalAccount> personalAccountArrayList;
    private PersonalAccountsAdapter adapter;
    /**
     * Holds the groups read in getName, narrowed to those with code UTILITIES; if the read throws,
     * it keeps its previous value.
     */
    private ArrayList<PaymentGroup> paymentGroupsList = new ArrayList<>();
    /**
     * Template last chosen for opening or deleting; the DELETE_PAYMENT_TEMPLATE and
     * GET_PAYMENT_TEMPLATE replies act on it.
     */
    private PersonalAccount personalAccount;
    private Unbinder unbinder;
    /**
     * Set when a DOWNLOAD_PAYMENTS reply arrives and not cleared in this class. After that,
     * getName no longer calls updatePayment, so an empty catalogue cannot trigger download after
     * download.
     */
    private boolean paymentsDownloaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mib, container, false);
        if (getActivity() != null) activity = getActivity();

        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears recyclerView, fabAdd and the button's listener; nulling the field stops
        // a second onDestroyView from calling unbind again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity) activity).setMainTitle(false, getString(R.string.mib));
        mobileDBHelper = new MobileDBHelper(activity.getBaseContext());

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Hides the add button while the list moves down and shows it again on an upward scroll; a
        // dy of zero leaves it as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Scroll Down
                    fabAdd.hide();
                } else if (dy < 0) {
                    // Scroll Up
                    fabAdd.show();
                }
            }
        });

        // Takes the activity's own list rather than a copy; checkPayment then decides whether it
        // is shown as is or reloaded first.
        personalAccountArrayList = ((HomeActivity) activity).personalAccountArrayList;

        checkPayment();
    }

    /**
     * An empty list means no templates are loaded yet, so they are requested after 200 ms; a reply
     * of any type other than the three handled ones reaches response()'s last branch, which builds
     * the adapter. Otherwise the adapter is built here straight away.
     */
    private void getPersonalList() {
        if (personalAccountArrayList.size() == 0) {
            // Handler() binds to the calling thread's looper, the main thread here, so the request
            // runs there after 200 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    ((HomeActivity) activity).sendRequest("", DB_TYPES.GET_PAYMENT_TEMPLATE_LIST, true);
                }
            }, 200);
        } else {
            // getName updates the accounts' nameIndex before the adapter receives them.
            getName();
            adapter = new PersonalAccountsAdapter(this, personalAccountArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Copies nameIndex from the services of the UTILITIES group onto accounts with the same
     * contract id. The account stores the id as text and the service stores it as a number, so
     * service id 42 matches account id "42". With no groups, or no UTILITIES group, the catalogue
     * download is started instead, unless a download reply has already arrived.
     */
    private void getName() {
        mobileDBHelper = new MobileDBHelper(activity.getBaseContext());
        try {
            ArrayList<PaymentGroup> paymentGroupList1 = new ArrayList<>();
            paymentGroupsList = mobileDBHelper.getGroupList();

            // Returning here skips the matching, so no account gets a nameIndex until the
            // catalogue reply calls getPersonalList again.
            if (paymentGroupsList.size() == 0) {
                if (!paymentsDownloaded) updatePayment();
                return;
            } else {
                // Keeps every group whose code is UTILITIES; only the first one kept is searched
                // below.
                for (int i = 0; i < paymentGroupsList.size(); i++) {
                    if (paymentGroupsList.get(i).getGroup_code().equals("UTILITIES")) {
                        paymentGroupList1.add(paymentGroupsList.get(i));
                    }
                }

                paymentGroupsList = paymentGroupList1;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Without a utilities group the payment catalogue is downloaded again
        if (!paymentGroupsList.isEmpty() && paymentGroupsList.get(0) != null) {
            ArrayList<PaymentService> serviceList = paymentGroupsList.get(0).service_list;
            for (PersonalAccount account : personalAccountArrayList){
                for (PaymentService service : serviceList){
                    // There is no break, so if several services share an id, the last one's
                    // nameIndex is kept.
                    if (account.getContract_id().equals(String.valueOf(service.getContract_id()))){
                        account.setNameIndex(service.getNameIndex());
                    }
                }
            }
        } else if (!paymentsDownloaded) {
            updatePayment();
        }
    }

    /**
     * Asks HomeActivity, after 200 ms, to download the payment catalogue; response() handles the
     * reply by setting paymentsDownloaded and running getPersonalList again.
     */
    private void updatePayment() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ((HomeActivity) activity).sendRequest("", DB_TYPES.DOWNLOAD_PAYMENTS, true);
            }
        }, 200);
    }

    /**
     * The session's needUpdate code picks the start-up path. "0" shows the templates, "1" and "2"
     * download the catalogue first, and "3" shows a dialog whose OK finishes the activity with its
     * task affinity and ends the process. Any other value does nothing.
     */
    private void checkPayment() {
        if (AppSettings.getSession().getNeedUpdate().equals("0")) {
            getPersonalList();
        }
        // This test is separate from the "0" test above, but the codes exclude each other, so at
        // most one path runs.
        if (AppSettings.getSession().getNeedUpdate().equals("1")) {
            updatePayment();
        } else if (AppSettings.getSession().getNeedUpdate().equals("2")) {
            updatePayment();
        } else if (AppSettings.getSession().getNeedUpdate().equals("3")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.update));
            builder.setMessage(getResources().getString(R.string.update_app_text));
            builder.setPositiveButton("ОK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finishAffinity();
                    System.exit(0);
                }
            });
            builder.show();
        }

    }

    @Override
    public void response(PipeLineResponse response) {
        // The chosen template is removed from the shared list and the whole list is redrawn before
        // the success message.
        if (response.dbTypes == DB_TYPES.DELETE_PAYMENT_TEMPLATE) {
            personalAccountArrayList.remove(personalAccount);
            adapter.notifyDataSetChanged();
            ((BaseActivity) activity).snackBar(getString(R.string.success_deleted_personal_account), false);
        } else if (response.dbTypes == DB_TYPES.GET_PAYMENT_TEMPLATE) {
            // The template's text id is parsed to int so it compares with the services' numeric
            // ids; "42" becomes 42.
            int contract_id = Integer.parseInt(personalAccount.getContract_id());
            MobileDBHelper dbHelper = new MobileDBHelper(activity.getApplicationContext());
            ArrayList<PaymentGroup> list = null;
            try {
                list = dbHelper.getGroupList();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // If no service matches, these empty strings are passed on to the payment screen
            // unchanged.
            String nameIndex = "";
            String minAmount = "";
            String maxAmount = "";
            // break leaves only the inner loop, so when two groups both hold the id, the later
            // group's values are kept.
            for (PaymentGroup paymentGroup : list){
                for (PaymentService paymentService : paymentGroup.getService_list()){
                    if (paymentService.getContract_id() == contract_id){
                        nameIndex = paymentService.getNameIndex();
                        minAmount = paymentService.getMin_amount();
                        maxAmount = paymentService.getMax_amount();
                        break;
                    }
                }
            }
            // Combines the template's icon and detail code with the catalogue's name and limits,
            // then opens the payment screen in "saved" mode on the back stack under
            // "mib_fragment".
            PaymentService paymentService = new PaymentService(personalAccount.getIcon_name(),
                    contract_id, personalAccount.getDetail_code(), "", "",nameIndex ,minAmount, maxAmount);
            ((HomeActivity) activity).switchFragmentAddToBackStack(PaymentFragment.newInstance(paymentService, "saved"), "mib_fragment");
        } else if (response.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
            // Set before getPersonalList so that getName, if the catalogue is still empty, does
            // not request it again.
            paymentsDownloaded = true;
            getPersonalList();
        } else {
            // Any other reply re-reads the activity's list, resolves names and replaces the
            // adapter.
            personalAccountArrayList = ((HomeActivity) activity).personalAccountArrayList;
            mobileDBHelper = new MobileDBHelper(activity.getBaseContext());
            getName();
            adapter = new PersonalAccountsAdapter(this, personalAccountArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The add button opens the payment categories with the "mib" argument, pushed on the back
     * stack under "mib_fragment".
     */
    @OnClick(R.id.fab)
    void onClick() {
        ((HomeActivity) activity).switchFragmentAddToBackStack(PaymentCategoryFragment.newInstance("mib"), "mib_fragment");
    }

    /**
     * Remembers the tapped template, then asks for its details by template id; the
     * GET_PAYMENT_TEMPLATE reply opens the payment screen.
     */
    @Override
    public void openFragment(Object data) {
        personalAccount = (PersonalAccount) data;
        ((HomeActivity) activity).sendRequest(personalAccount.getTemp_id(), DB_TYPES.GET_PAYMENT_TEMPLATE, true);
    }

    @Override
    public void deleteMIBAccount(PersonalAccount data) {
        // Must be set before the request, because the DELETE_PAYMENT_TEMPLATE reply removes
        // whichever account personalAccount holds.
        personalAccount = data;
        ((HomeActivity) activity).sendRequest(personalAccount.getTemp_id(), DB_TYPES.DELETE_PAYMENT_TEMPLATE, true);
    }
}
