package uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.TemplateListAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentGroup;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentTemplateBinding;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.interfaces.DeleteTemplateInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

/**
 * Saved payment templates of the drawer. The list is HomeActivity's templatePaymentLists, fetched
 * with GET_PAYMENT_TEMPLATE_LIST while it is empty. A row (or its edit button) fetches the
 * template and opens the prefilled payment form, the trash button deletes it, and the fab starts a
 * new template from the payment catalogue.
 */
public class TemplateFragment extends Fragment implements ResponseMessage, OpenFragmentInterface, DeleteTemplateInterface {

    private FragmentTemplateBinding binding;
    private TemplateListAdapter adapter;
    /**
     * The template last chosen to open or delete; the replies of both requests read it.
     */
    private TemplatePaymentList template;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTemplateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).setMainTitle(false, getString(R.string.templates));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    binding.fab.hide();
                } else if (dy < 0) {
                    binding.fab.show();
                }
            }
        });
        binding.fab.setOnClickListener(v -> ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(
                PaymentCategoryFragment.newInstance("add_template"), "template_fragment"));

        // A template opens the payment form, which needs the catalogue: "1" and "2" download it
        // first, and the DOWNLOAD_PAYMENTS reply shows the list.
        String needUpdate = AppSettings.getSession().getNeedUpdate();
        if ("1".equals(needUpdate) || "2".equals(needUpdate)) {
            ((HomeActivity) requireActivity()).sendRequest("", DB_TYPES.DOWNLOAD_PAYMENTS, true);
        } else {
            showTemplates();
        }
    }

    private void showTemplates() {
        ArrayList<TemplatePaymentList> list = ((HomeActivity) requireActivity()).templatePaymentLists;
        if (list.size() == 0) {
            ((HomeActivity) requireActivity()).sendRequest("", DB_TYPES.GET_PAYMENT_TEMPLATE_LIST, true);
        } else {
            // The activity's own list, so a deletion here is seen by the payment screens too.
            adapter = new TemplateListAdapter(this, list);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        if (response.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
            showTemplates();
        } else if (response.dbTypes == DB_TYPES.GET_PAYMENT_TEMPLATE_LIST) {
            // HomeActivity has already stored the new list; an empty one is shown as it is and
            // not requested again.
            adapter = new TemplateListAdapter(this, ((HomeActivity) requireActivity()).templatePaymentLists);
            binding.recyclerView.setAdapter(adapter);
        } else if (response.dbTypes == DB_TYPES.DELETE_PAYMENT_TEMPLATE) {
            ((HomeActivity) requireActivity()).templatePaymentLists.remove(template);
            adapter.notifyDataSetChanged();
            ((HomeActivity) requireActivity()).snackBar(getString(R.string.operation_success), false);
        } else if (response.dbTypes == DB_TYPES.GET_PAYMENT_TEMPLATE) {
            // HomeActivity keeps the template's values in templatePaymentParams, which the
            // payment form reads in "saved" mode.
            PaymentService service = findService(Integer.parseInt(template.getContract_id()));
            if (service == null) {
                ((HomeActivity) requireActivity()).snackBar(getString(R.string.please_try_later), true);
                return;
            }
            PaymentService paymentService = new PaymentService(template.getIcon_name(), service.getContract_id(),
                    template.getDetail_code(), "", "", service.getNameIndex(), service.getMin_amount(), service.getMax_amount());
            ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(PaymentFragment.newInstance(paymentService, "saved"),
                    "template_fragment");
        }
    }

    /**
     * The catalogue service with this contract id, or null when the catalogue does not hold it.
     */
    private PaymentService findService(int contractId) {
        try {
            ArrayList<PaymentGroup> groups = new MobileDBHelper(requireContext().getApplicationContext()).getGroupList();
            for (PaymentGroup group : groups) {
                for (PaymentService service : group.getService_list()) {
                    if (service.getContract_id() == contractId) {
                        return service;
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void openFragment(Object operation) {
        template = (TemplatePaymentList) operation;
        ((HomeActivity) requireActivity()).sendRequest(template.getTemp_id(), DB_TYPES.GET_PAYMENT_TEMPLATE, true);
    }

    @Override
    public void deleteTemplate(TemplatePaymentList templatePaymentList) {
        template = templatePaymentList;
        ((HomeActivity) requireActivity()).sendRequest(template.getTemp_id(), DB_TYPES.DELETE_PAYMENT_TEMPLATE, true);
    }
}
