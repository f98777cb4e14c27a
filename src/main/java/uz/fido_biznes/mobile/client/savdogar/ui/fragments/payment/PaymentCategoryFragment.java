/*
 * Builds the payment screen: each payment group from the local database becomes a titled row with
 * a horizontal list of its services, and a strip of saved templates sits above the groups.
 * onViewCreated calls checkPayment, which either builds the screen through init or asks
 * HomeActivity to download payments. Results of requests sent through HomeActivity.sendRequest
 * come back into response(): a download re-runs init, a template list draws the strip, and a
 * single template opens PaymentFragment. openFragment stores the tapped template in
 * templatePayment, and response later reads it, so the two calls must happen in that order.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.payment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.sql.SQLException;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PaymentAdapter;
import uz.fido_biznes.mobile.client.savdogar.adapters.SavedPaymentsAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentGroup;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p.P2PFirstFragment;

/**
 * Acts as the receiver for request results through response and for taps through openFragment;
 * both adapters are given this fragment.
 */
public class PaymentCategoryFragment extends Fragment implements ResponseMessage, OpenFragmentInterface {

  @BindView(R.id.mainLayout)
  LinearLayout mainLayout;
  @BindView(R.id.recyclerViewSavedPayments)
  RecyclerView recyclerViewSavedPayments;
  @BindView(R.id.linearSavedPayments)
  LinearLayout linearSavedPayments;
  @BindView(R.id.tvSavedChangeState)
  MyTextView tvSavedChangeState;


  /**
   * Groups currently drawn; in "mib" mode only the UTILITIES groups. response also searches it for
   * a template's contract.
   */
  private ArrayList<PaymentGroup> paymentGroupsList;
  private String textViewTag;
  /**
   * One list per drawn group, each tagged with the group name; the "show all" listeners find their
   * list by comparing tags.
   */
  private ArrayList<RecyclerView> recyclerViewArrayList = new ArrayList<>();
  /**
   * Set once a DOWNLOAD_PAYMENTS response arrives, so a database that is still empty afterwards
   * does not trigger another download.
   */
  private boolean paymentsDownloaded;
  private PaymentAdapter adapter;
  private LinearLayoutManager layoutManager, layoutManager2;

  /**
   * Mode from newInstance: "mib" filters to utilities, "add_template" and "mib" hide saved
   * templates, and it is passed on to PaymentFragment.
   */
  private String operation;

  /**
   * Set in openFragment before GET_PAYMENT_TEMPLATE is sent; response reads it when that reply
   * arrives.
   */
  private TemplatePaymentList templatePayment;

  public PaymentCategoryFragment() {
    // Required empty public constructor
  }

  /**
   * The value is stored under "operation", the key onCreateView reads back.
   */
  public static PaymentCategoryFragment newInstance(String param) {
    Bundle args = new Bundle();
    args.putString("operation", param);
    PaymentCategoryFragment fragment = new PaymentCategoryFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_payment_category, container, false);
    if (getArguments() != null) {
      // init and getTemplate call operation.equals, so the fragment has to be created through
      // newInstance to get a non-null mode.
      operation = getArguments().getString("operation");
    }
    // Views must be bound here, because onViewCreated runs right after and checkPayment may draw
    // into them at once.
    ButterKnife.bind(this, view);
    return view;

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Clears lists kept from an earlier view, because the toggle listeners search this list by
    // tag.
    recyclerViewArrayList.clear();
    checkPayment();
  }

  private void init() {
    MobileDBHelper db = new MobileDBHelper(requireActivity().getBaseContext());
    ArrayList<PaymentGroup> paymentGroups = new ArrayList<>();
    try {
      paymentGroupsList = db.getGroupList();
      // Builds a new list with only the UTILITIES groups, then replaces the full list with it.
      if (operation.equals("mib")) {
        for (int i = 0; i < paymentGroupsList.size(); i++) {
          if (paymentGroupsList.get(i).getGroup_code().equals("UTILITIES")) {
            paymentGroups.add(paymentGroupsList.get(i));
          }
        }
        paymentGroupsList = paymentGroups;
      }
    } catch (SQLException throwables) {
      throwables.printStackTrace();
    }

    // An empty group list triggers a download. Its DOWNLOAD_PAYMENTS response calls init() again,
    // which then draws from the refreshed database and asks for no second download.
    if (paymentGroupsList.size() == 0 && !paymentsDownloaded) {
      // The download request is posted to run 100 ms later on the current thread's looper, not
      // sent inline.
      new Handler().postDelayed(() -> ((HomeActivity) requireActivity()).sendRequest("", uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.DOWNLOAD_PAYMENTS, true), 100);
    } else {
      // Groups are drawn before the template strip is filled or requested.
      drawLayouts();
      getTemplate();
    }
    ((HomeActivity) requireActivity()).setTitle(getString(R.string.tab_payment_label), 0);
  }

  private void updatePayment() {
    ((HomeActivity) requireActivity()).sendRequest("", uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.DOWNLOAD_PAYMENTS, true);
  }

  /**
   * Branches on the session's update flag: "0" builds the screen, "1" and "2" request a payment
   * download whose response runs init, "3" shows a dialog, and any other value does nothing.
   */
  private void checkPayment() {
    if (AppSettings.getSession().getNeedUpdate().equals("0")) {
      init();
    }
    if (AppSettings.getSession().getNeedUpdate().equals("1")) {
      updatePayment();
    }
    if (AppSettings.getSession().getNeedUpdate().equals("2")) {
      updatePayment();
    }
    if (AppSettings.getSession().getNeedUpdate().equals("3")) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(getString(R.string.update));
      builder.setMessage(getResources().getString(R.string.update_app_text));
      builder.setPositiveButton("ОK", (dialog, which) -> {
        // Pressing OK leaves the screen through the activity's back handling.
        requireActivity().onBackPressed();
      });
      builder.show();
    }
  }

  /**
   * The template list lives on HomeActivity; when it is empty a request is sent, and its
   * GET_PAYMENT_TEMPLATE_LIST response calls drawTemplate.
   */
  private void getTemplate() {
    if (operation.equals("add_template") || operation.equals("mib")) {
      linearSavedPayments.setVisibility(View.GONE);
    } else {
      if (((HomeActivity) requireActivity()).templatePaymentLists.size() == 0) {
        ((HomeActivity) requireActivity()).sendRequest("", uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.GET_PAYMENT_TEMPLATE_LIST, true);
      } else {
        drawTemplate();
      }
    }
  }

  private void drawTemplate() {
    // The strip starts as a single horizontal row; the change-state label switches it between that
    // row and a three-column grid.
    layoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    setSavedAdapter(layoutManager2);

    tvSavedChangeState.setOnClickListener(v -> {
      // instanceof tells the grid apart from the horizontal row.
      if (recyclerViewSavedPayments.getLayoutManager() instanceof GridLayoutManager) {
        layoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
      } else {
        layoutManager2 = new GridLayoutManager(getContext(), 3);
      }
      setSavedAdapter(layoutManager2);
    });
  }

  /**
   * Takes a LinearLayoutManager, so a GridLayoutManager, its subclass, also fits. A new adapter is
   * built on the activity's shared list on every call, and the whole section is hidden while that
   * list is empty.
   */
  private void setSavedAdapter(LinearLayoutManager layoutManager) {
    ArrayList<TemplatePaymentList> paymentAdapterArrayList = ((HomeActivity) requireActivity()).templatePaymentLists;
    SavedPaymentsAdapter adapter = new SavedPaymentsAdapter(this, paymentAdapterArrayList);

    recyclerViewSavedPayments.setLayoutManager(layoutManager);
    recyclerViewSavedPayments.setHasFixedSize(true);
    recyclerViewSavedPayments.setAdapter(adapter);

    if (paymentAdapterArrayList.size() == 0) {
      linearSavedPayments.setVisibility(View.GONE);
    } else {
      linearSavedPayments.setVisibility(View.VISIBLE);
    }
  }

  /**
   * For each group, a vertical block is added to mainLayout holding a header row (name plus toggle
   * label), a horizontal service list and a 1 dp divider line.
   */
  private void drawLayouts() {
    for (PaymentGroup paymentGroup : paymentGroupsList) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);

      // Both header texts use zero width and weight 0.1, so they split the row evenly.
      LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams1.weight = 0.1f;

      LinearLayout linearLayout1 = new LinearLayout(requireActivity());
      linearLayout1.setOrientation(LinearLayout.VERTICAL);
      linearLayout1.setGravity(Gravity.CENTER);
      linearLayout1.setLayoutParams(layoutParams);

      LinearLayout linearLayout2 = new LinearLayout(requireActivity());

      // layoutParams is the same object already set on linearLayout1, so this 4 dp bottom margin
      // still applies to it.
      layoutParams.setMargins(0, 0, 0, dpToPx(4));
      LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams3.setMargins(0, dpToPx(8), 0, 0);
      linearLayout2.setLayoutParams(layoutParams3);

      MyTextView textView = new MyTextView(requireActivity());
      textView.setTextColor(requireActivity().getResources().getColor(R.color.greyMain));
      textView.setTextSize(15);
      textView.setPadding(dpToPx(16), 0, 0, 0);
      textView.setLayoutParams(layoutParams1);
      textView.setGravity(Gravity.CENTER_VERTICAL);
      textView.setText(paymentGroup.getName());

      MyTextView paymentService = new MyTextView(requireActivity());
      paymentService.setLayoutParams(layoutParams1);
      paymentService.setTextColor(requireActivity().getResources().getColor(R.color.mainColor));
      paymentService.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      paymentService.setText("Все");
      paymentService.setPadding(dpToPx(4), dpToPx(4), dpToPx(16), dpToPx(4));
      paymentService.setTextSize(15);
      paymentService.setAllCaps(false);
      paymentService.setBackgroundColor(0);
      // The tag holds the group name, which the click listener matches against the recycler view
      // tags.
      paymentService.setTag(paymentGroup.getName());

      linearLayout2.addView(textView);
      linearLayout2.addView(paymentService);

      LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);

      RecyclerView recyclerView = new RecyclerView(requireActivity());
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setPadding(dpToPx(8), 0, 0, 0);
      recyclerView.setLayoutParams(layoutParams2);

      layoutManager = new LinearLayoutManager(requireActivity().getBaseContext(), RecyclerView.HORIZONTAL, false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(layoutManager);

      ArrayList<PaymentService> paymentServices = paymentGroup.getService_list();
      // Resource ids are resolved before the adapter is built on the same list.
      setImages(paymentServices);
      adapter = new PaymentAdapter(this, paymentServices);
      recyclerView.setAdapter(adapter);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setTag(paymentGroup.getName());
      recyclerViewArrayList.add(recyclerView);

      View view = new View(requireActivity());
      LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          dpToPx(1));
      layoutParams4.setMargins(0, dpToPx(10), 0, 0);
      view.setLayoutParams(layoutParams4);
      view.setBackgroundColor(requireActivity().getResources().getColor(R.color.toolbarColor1));

      // Toggles every list tagged with this group's name between a horizontal row and a
      // three-column grid and swaps the label text to match.
      paymentService.setOnClickListener(v -> {
        textViewTag = (String) paymentService.getTag();
        for (int i = 0; i < recyclerViewArrayList.size(); i++) {
          if (recyclerViewArrayList.get(i).getTag().toString().equals(textViewTag)) {
            if (recyclerViewArrayList.get(i).getLayoutManager() instanceof GridLayoutManager) {
              paymentService.setText("Все");
              layoutManager = new LinearLayoutManager(requireActivity().getBaseContext(), RecyclerView.HORIZONTAL, false);
            } else {
              paymentService.setText("Скрыть");
              layoutManager = new GridLayoutManager(requireActivity().getBaseContext(), 3);
            }
            recyclerViewArrayList.get(i).setLayoutManager(layoutManager);
            adapter = (PaymentAdapter) recyclerViewArrayList.get(i).getAdapter();
            // Setting the adapter again after the layout manager changes rebinds the items under
            // the new layout.
            recyclerViewArrayList.get(i).setAdapter(adapter);
          }
        }
      });

      linearLayout1.addView(linearLayout2);
      linearLayout1.addView(recyclerView);
      linearLayout1.addView(view);

      mainLayout.addView(linearLayout1);
    }
  }

  /**
   * Rounds dp times screen density; for example, at density 2.75, 4 dp becomes 11 px.
   */
  private int dpToPx(int dp) {
    return Math.round(dp * requireActivity().getResources().getDisplayMetrics().density);
  }

  /**
   * Maps each service's icon file name to a drawable id by cutting the last four characters, so
   * "gas.png" looks up "gas". Names that are null, empty or have no dot get 0. getIdentifier also
   * returns 0 when no drawable has that name.
   */
  private void setImages(ArrayList<PaymentService> paymentServices) {
    for (int i = 0; i < paymentServices.size(); i++) {
      if (paymentServices.get(i).getIcon_name() != null && !paymentServices.get(i).getIcon_name().isEmpty()
          && paymentServices.get(i).getIcon_name().contains(".")) {
        String img_name = paymentServices.get(i).getIcon_name().substring(0, paymentServices.get(i).getIcon_name().length() - 4).trim();
        paymentServices.get(i).setImage(getResources().getIdentifier(img_name, "drawable",
            requireActivity().getApplicationContext().getPackageName()));
      } else {
        paymentServices.get(i).setImage(0);
      }
    }
  }

  @Override
  public void response(PipeLineResponse pipeLineResponse) {

    if (pipeLineResponse.dbTypes == uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.DOWNLOAD_PAYMENTS) {
      // The flag is set before init runs, so an empty result draws nothing instead of downloading
      // again.
      paymentsDownloaded = true;
      init();
    }
    if (pipeLineResponse.dbTypes == uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.GET_PAYMENT_TEMPLATE_LIST) {
      drawTemplate();
    }

    if (pipeLineResponse.dbTypes == uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.GET_PAYMENT_TEMPLATE) {
      // The template keeps its contract id as a string; a value that is not a number throws
      // NumberFormatException here.
      int contractId = Integer.parseInt(templatePayment.getContract_id());
      String nameIndex = "";
      String minAmount = "";
      String maxAmount = "";
      // Looks up the service with the template's contract to copy its name index and amount
      // limits; without a match the three values stay empty strings.
      for (PaymentGroup as : paymentGroupsList) {
        for (PaymentService s : as.getService_list()) {
          if (s.getContract_id() == contractId) {
            nameIndex = s.getNameIndex();
            minAmount = s.getMin_amount();
            maxAmount = s.getMax_amount();
            break;
          }
        }
      }
      // Builds a service from the template's icon, contract and detail code and opens it in
      // "saved" mode.
      PaymentService paymentService = new PaymentService(templatePayment.getIcon_name(), contractId, templatePayment.getDetail_code(), "", "", nameIndex, minAmount, maxAmount);
      ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(PaymentFragment.newInstance(paymentService, "saved"), "payment_category");
    }
  }

  @Override
  public void openFragment(Object o) {

    // A TemplatePaymentList is not opened directly; its full template is requested first, and the
    // GET_PAYMENT_TEMPLATE response opens the payment screen.
    if (o instanceof TemplatePaymentList) {
      templatePayment = (TemplatePaymentList) o;
      ((HomeActivity) requireActivity()).sendRequest(templatePayment.getTemp_id(), uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES.GET_PAYMENT_TEMPLATE, true);
    } else {
      PaymentService item = (PaymentService) o;
      // Contract id -1 sends the user to the P2P screen instead of the payment form.
      if (item.getContract_id() == -1) {
        ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(new P2PFirstFragment(), "payment_category");
      } else {
        ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(PaymentFragment.newInstance(item, operation), "payment_category");
      }
    }
  }
}
