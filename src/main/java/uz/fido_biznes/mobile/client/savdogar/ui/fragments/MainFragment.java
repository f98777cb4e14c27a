/*
 * Builds the home screen's menu of ten operations and opens the screen for whichever one is
 * picked. createMainOperations builds each entry from parallel arrays by index, gives it an id
 * from 1 to 10 and hands the list to MainOperationsAdapter with this fragment as its
 * OpenFragmentInterface. openFragment maps an id back to a fragment and pushes it on the back
 * stack under "main_fragment". If HomeActivity's needUpdate flag is set, the card list is
 * requested again when the view is created. A scroll listener recolours the coordinator at the top
 * and bottom of the page.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.MainOperationsAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.MainOperations;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.conversion.ConversionFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments.CreditMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit.BaseDepositFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.NfcControllerFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit.LimitMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.LocalMonitoringFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards.ManageCardsFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.MoneyTransferMainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PFirstFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment.PaymentCategoryFragment;

public class MainFragment extends Fragment implements OpenFragmentInterface {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            activity = getActivity();
            ((HomeActivity) activity).setMainTitle(true, "");
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createMainOperations();
        // PaymentDetailsFragment's home button sets needUpdate before returning here, so the card
        // list is refreshed after the details screen.
        if (((HomeActivity) activity).needUpdate){
            ((HomeActivity) activity).sendRequest("", DB_TYPES.GET_CARD_LIST, true);
        }
    }

    private void createMainOperations() {
        // The arrays are parallel, so index i of each describes the same entry. To add or reorder
        // an entry, change every array together, and the cases of openFragment as well.
        String[] mainOptions = {
                getString(R.string.my_cards),
                getString(R.string.monitoring),
                getString(R.string.transfer),
                getString(R.string.conversion),
                getString(R.string.tab_payment_label),
                getString(R.string.credits),
                getString(R.string.limits),
                getString(R.string.deposit),
                getString(R.string.money_transfers),
                getString(R.string.humo_pay)
        };

        int[] colorArray = {
                getResources().getColor(R.color.operationColor6),
                getResources().getColor(R.color.mainColor2),
                getResources().getColor(R.color.operationColor2),
                getResources().getColor(R.color.operationColor3),
                getResources().getColor(R.color.operationColor4),
                getResources().getColor(R.color.operationColor5),
                getResources().getColor(R.color.operationColor6),
                getResources().getColor(R.color.operationColor7),
                getResources().getColor(R.color.operationColor8),
                getResources().getColor(R.color.operationColor9),
                getResources().getColor(R.color.operationColor10)
        };

        int[] imgArray = {
                R.drawable.ic_homepage_mycards,
                R.drawable.ic_homepage_monitoring,
                R.drawable.ic_homepage_transfer,
                R.drawable.ic_homepage_conversion,
                R.drawable.ic_homepage_payments,
                R.drawable.ic_homepage_credits,
                R.drawable.ic_homepage_limit,
                R.drawable.ic_homepage_deposit,
                R.drawable.ic_homepage_money_transfer,
                R.drawable.ic_humo_home
        };

        String[] stringArrayList = {
                getString(R.string.account_cards),
                getString(R.string.monitoring_with_sb),
                getString(R.string.transfer_with_card),
                getString(R.string.conversion_online),
                getString(R.string.payment_for_service),
                getString(R.string.ipoteka),
                getString(R.string.manage_card),
                getString(R.string.deposit_main),
                getString(R.string.money_transfers),
                getString(R.string.without_contact_payment),

        };


        ArrayList<MainOperations> mainOperationsArrayList = new ArrayList<>();

        // Ids start at 1, so index 4, the payments entry, gets id 5, which openFragment turns into
        // PaymentCategoryFragment. The bound of 10 is fixed and must grow with any new entry.
        for (int i = 0; i < 10; i++) {
            MainOperations mainOperations = new MainOperations();
            mainOperations.setOperations(mainOptions[i]);
            mainOperations.setImage(imgArray[i]);
            mainOperations.setId(i + 1);
            mainOperations.setColors(colorArray[i]);
            mainOperations.setDescription(stringArrayList[i]);
            mainOperationsArrayList.add(mainOperations);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        MainOperationsAdapter operationsAdapter = new MainOperationsAdapter(this, mainOperationsArrayList);
        recyclerView.setAdapter(operationsAdapter);
        // Colours the coordinator at either end of the scroll range and leaves it unchanged in
        // between.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, x, y, oldX, oldY) -> {
            //to top
            if (y == 0) {
                coordinator.setBackgroundColor(activity.getResources().getColor(R.color.mainColor2));
            }

            //to bottom
            if (y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                coordinator.setBackgroundColor(activity.getResources().getColor(R.color.operationColor9));
            }
        });
    }

    @Override
    public void openFragment(Object data) {
        // data is unboxed as an Integer id. Any id without a case, including 1 for the cards
        // entry, falls to the default and opens ManageCardsFragment.
        Fragment fragment;
        switch ((int) data){
            case 2:
                fragment = new LocalMonitoringFragment();
                break;
            case 3:
                fragment = new P2PFirstFragment();
                break;
            case 4:
                fragment = new ConversionFragment();
                break;
            case 5:
                fragment = PaymentCategoryFragment.newInstance("");
                break;
            case 6:
                fragment = new CreditMainFragment();
                break;
            case 7:
                fragment = new LimitMainFragment();
                break;
            case 8:
                fragment = new BaseDepositFragment();
                break;
            case 9:
                fragment = new MoneyTransferMainFragment();
                break;
            case 10:
                fragment = new NfcControllerFragment();
                break;
            default:
                fragment = new ManageCardsFragment();
                break;
        }
        ((HomeActivity) getActivity()).switchFragmentAddToBackStack( fragment, "main_fragment");
    }
}
