/*
 * Wraps an inflated credit-detail layout so callers get typed references to its views without
 * repeated lookups. Both inflate overloads parse the layout resource and pass its root to bind.
 * bind looks up every required view by id, builds a nested AppBarBinding for the app bar, and
 * either returns a fully populated instance or throws. The result is immutable: every view
 * reference is a final field set once in the private constructor. The root is exposed through
 * getRoot.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import uz.fido_biznes.mobile.client.savdogar.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * So a caller holding an instance knows every listed view was found under the same root at binding
 * time. Each public field points into that one view tree and stays valid as long as the tree does.
 */
public final class FragmentCreditDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires. bind
   * casts the view it is given to ConstraintLayout before storing it, so a layout whose root is
   * any other class fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most fields are plain TextViews. The binding only holds them; it never sets their text,
   * visibility or listeners, so whoever owns the binding fills them in.
   */
  @NonNull
  public final TextView accDeptArrear;

  @NonNull
  public final TextView accDeptCurr;

  @NonNull
  public final TextView accPercArrear;

  @NonNull
  public final TextView accPercArrear2;

  @NonNull
  public final TextView accPercCurr;

  @NonNull
  public final TextView additionInfo;

  /**
   * Unlike the other fields this is a nested binding, not a view. It is built by
   * AppBarBinding.bind from the view whose id is appBar, so the app bar's own children are reached
   * through this object instead of through fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView applArrow;

  /**
   * Uses the ExpandableLayout type from the net.cachapa library rather than a platform view. bind
   * assigns the lookup result to this type, so a view with this id that is not an ExpandableLayout
   * fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableLayout applExpandableLayout;

  /**
   * A nested ConstraintLayout inside the tree, separate from the private root; it is only looked
   * up, never used as the binding's root.
   */
  @NonNull
  public final ConstraintLayout applMainLayout;

  /**
   * The layout defines this view as a CardView; it has to be one, or the typed assignment in bind
   * fails.
   */
  @NonNull
  public final CardView applMother;

  @NonNull
  public final TextView applProductName;

  @NonNull
  public final TextView applicationAmount;

  /**
   * Image views are bound just like the text fields; the binding sets no drawables or rotation on
   * them.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView claimDate;

  @NonNull
  public final TextView closeDate;

  @NonNull
  public final TextView contractAmount;

  @NonNull
  public final TextView contractCode;

  @NonNull
  public final TextView contractDate;

  @NonNull
  public final TextView creditArrear;

  @NonNull
  public final TextView creditArrearTxt;

  @NonNull
  public final TextView creditCurr;

  @NonNull
  public final TextView creditDateOpen;

  @NonNull
  public final TextView creditDateRedemption;

  @NonNull
  public final TextView creditNumberTitle;

  @NonNull
  public final TextView creditSecurity;

  @NonNull
  public final TextView creditTerm;

  @NonNull
  public final TextView currentRemainder;

  @NonNull
  public final TextView dateContract;

  @NonNull
  public final TextView dateTimeAppl;

  @NonNull
  public final TextView dateTimeInitiation;

  @NonNull
  public final TextView debitPercent;

  @NonNull
  public final TextView deptArrear;

  @NonNull
  public final TextView deptCurr;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView errorAppl;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final TextView errorTxtAppl;

  /**
   * Distinct from applExpandableLayout. Each id is looked up separately, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView expiredPercent;

  @NonNull
  public final TextView expiredRemainder;

  @NonNull
  public final CardView father;

  @NonNull
  public final TextView filialAccept;

  /**
   * The three Button fields (graphButton, issueButton, repaymentButton) carry no click handlers
   * from this class. It only exposes the references.
   */
  @NonNull
  public final Button graphButton;

  @NonNull
  public final TextView guarType;

  @NonNull
  public final TextView guarTypeAppl;

  @NonNull
  public final TextView initiationDate;

  @NonNull
  public final TextView interestAccount;

  @NonNull
  public final Button issueButton;

  @NonNull
  public final TextView loanAccount;

  @NonNull
  public final TextView loanTerm;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Bound like any other TextView; bind requires a view with id mfo.
   */
  @NonNull
  public final TextView mfo;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView overdueDebtAccount;

  @NonNull
  public final TextView overdueInterestPercent;

  @NonNull
  public final TextView overdueOnDebt;

  @NonNull
  public final TextView percArrear;

  @NonNull
  public final TextView percCurr;

  @NonNull
  public final TextView percRate;

  @NonNull
  public final TextView percRateAppl;

  @NonNull
  public final TextView percentAppl;

  @NonNull
  public final TextView percentTxt;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView remainCreditArrear;

  @NonNull
  public final Button repaymentButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusApplication;

  @NonNull
  public final TextView summClaim;

  @NonNull
  public final TextView summLoan;

  @NonNull
  public final TextView typeProvideCredit;

  /**
   * Private, so the checks in bind cannot be skipped. The arguments follow the same alphabetical
   * order by id as the lookups and the fields, which keeps the long positional list in bind in
   * step with this signature.
   */
  private FragmentCreditDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accDeptArrear, @NonNull TextView accDeptCurr,
      @NonNull TextView accPercArrear, @NonNull TextView accPercArrear2,
      @NonNull TextView accPercCurr, @NonNull TextView additionInfo, @NonNull AppBarBinding appBar,
      @NonNull ImageView applArrow, @NonNull ExpandableLayout applExpandableLayout,
      @NonNull ConstraintLayout applMainLayout, @NonNull CardView applMother,
      @NonNull TextView applProductName, @NonNull TextView applicationAmount,
      @NonNull ImageView arrow, @NonNull TextView claimDate, @NonNull TextView closeDate,
      @NonNull TextView contractAmount, @NonNull TextView contractCode,
      @NonNull TextView contractDate, @NonNull TextView creditArrear,
      @NonNull TextView creditArrearTxt, @NonNull TextView creditCurr,
      @NonNull TextView creditDateOpen, @NonNull TextView creditDateRedemption,
      @NonNull TextView creditNumberTitle, @NonNull TextView creditSecurity,
      @NonNull TextView creditTerm, @NonNull TextView currentRemainder,
      @NonNull TextView dateContract, @NonNull TextView dateTimeAppl,
      @NonNull TextView dateTimeInitiation, @NonNull TextView debitPercent,
      @NonNull TextView deptArrear, @NonNull TextView deptCurr, @NonNull TextView description,
      @NonNull TextView error, @NonNull TextView errorAppl, @NonNull TextView errorTxt,
      @NonNull TextView errorTxtAppl, @NonNull ExpandableLayout expandableLayout,
      @NonNull TextView expiredPercent, @NonNull TextView expiredRemainder, @NonNull CardView father,
      @NonNull TextView filialAccept, @NonNull Button graphButton, @NonNull TextView guarType,
      @NonNull TextView guarTypeAppl, @NonNull TextView initiationDate,
      @NonNull TextView interestAccount, @NonNull Button issueButton, @NonNull TextView loanAccount,
      @NonNull TextView loanTerm, @NonNull ConstraintLayout mainLayout, @NonNull TextView mfo,
      @NonNull TextView openDate, @NonNull TextView overdueDebtAccount,
      @NonNull TextView overdueInterestPercent, @NonNull TextView overdueOnDebt,
      @NonNull TextView percArrear, @NonNull TextView percCurr, @NonNull TextView percRate,
      @NonNull TextView percRateAppl, @NonNull TextView percentAppl, @NonNull TextView percentTxt,
      @NonNull TextView productName, @NonNull TextView remainCreditArrear,
      @NonNull Button repaymentButton, @NonNull TextView status,
      @NonNull TextView statusApplication, @NonNull TextView summClaim, @NonNull TextView summLoan,
      @NonNull TextView typeProvideCredit) {
    // Plain field copies with no checks. The null checks have already been done in bind before
    // this runs.
    this.rootView = rootView;
    this.accDeptArrear = accDeptArrear;
    this.accDeptCurr = accDeptCurr;
    this.accPercArrear = accPercArrear;
    this.accPercArrear2 = accPercArrear2;
    this.accPercCurr = accPercCurr;
    this.additionInfo = additionInfo;
    this.appBar = appBar;
    this.applArrow = applArrow;
    this.applExpandableLayout = applExpandableLayout;
    this.applMainLayout = applMainLayout;
    this.applMother = applMother;
    this.applProductName = applProductName;
    this.applicationAmount = applicationAmount;
    this.arrow = arrow;
    this.claimDate = claimDate;
    this.closeDate = closeDate;
    this.contractAmount = contractAmount;
    this.contractCode = contractCode;
    this.contractDate = contractDate;
    this.creditArrear = creditArrear;
    this.creditArrearTxt = creditArrearTxt;
    this.creditCurr = creditCurr;
    this.creditDateOpen = creditDateOpen;
    this.creditDateRedemption = creditDateRedemption;
    this.creditNumberTitle = creditNumberTitle;
    this.creditSecurity = creditSecurity;
    this.creditTerm = creditTerm;
    this.currentRemainder = currentRemainder;
    this.dateContract = dateContract;
    this.dateTimeAppl = dateTimeAppl;
    this.dateTimeInitiation = dateTimeInitiation;
    this.debitPercent = debitPercent;
    this.deptArrear = deptArrear;
    this.deptCurr = deptCurr;
    this.description = description;
    this.error = error;
    this.errorAppl = errorAppl;
    this.errorTxt = errorTxt;
    this.errorTxtAppl = errorTxtAppl;
    this.expandableLayout = expandableLayout;
    this.expiredPercent = expiredPercent;
    this.expiredRemainder = expiredRemainder;
    this.father = father;
    this.filialAccept = filialAccept;
    this.graphButton = graphButton;
    this.guarType = guarType;
    this.guarTypeAppl = guarTypeAppl;
    this.initiationDate = initiationDate;
    this.interestAccount = interestAccount;
    this.issueButton = issueButton;
    this.loanAccount = loanAccount;
    this.loanTerm = loanTerm;
    this.mainLayout = mainLayout;
    this.mfo = mfo;
    this.openDate = openDate;
    this.overdueDebtAccount = overdueDebtAccount;
    this.overdueInterestPercent = overdueInterestPercent;
    this.overdueOnDebt = overdueOnDebt;
    this.percArrear = percArrear;
    this.percCurr = percCurr;
    this.percRate = percRate;
    this.percRateAppl = percRateAppl;
    this.percentAppl = percentAppl;
    this.percentTxt = percentTxt;
    this.productName = productName;
    this.remainCreditArrear = remainCreditArrear;
    this.repaymentButton = repaymentButton;
    this.status = status;
    this.statusApplication = statusApplication;
    this.summClaim = summClaim;
    this.summLoan = summLoan;
    this.typeProvideCredit = typeProvideCredit;
  }

  /**
   * Returns the same ConstraintLayout bind received. Callers typically return it from a fragment's
   * view-creation step so the bound tree is what gets shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent. With no parent,
   * LayoutInflater does not create layout params from the root element's layout_ attributes; use
   * the three-argument form when those must apply.
   */
  @NonNull
  public static FragmentCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Combines inflation and binding in one call. When attachToParent is true, parent must be
   * non-null, because the code calls parent.addView on it directly and a null parent throws a
   * NullPointerException there.
   */
  @NonNull
  public static FragmentCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets the inflater create layout params from it. Inflating with attach true
    // would return the parent instead of the layout root, and bind would then be given the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_credit_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still placing it in the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is detected here, after inflation and after any attach. So a failed bind
    // can leave the inflated root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing all the listed ids, not
   * only one produced by inflate. The lookups run in a fixed order and stop at the first missing
   * id. Views found before it are discarded and nothing is constructed.
   */
  @NonNull
  public static FragmentCreditDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block stands in for a chain of nested ifs. Every failed lookup breaks out of the
    // block, skips the return inside it, and lands on the exception code below with id still
    // holding the id that failed.
    missingId: {
      // The lookups go alphabetically by id name, so when several views are missing, only the
      // first in that order is reported. For example, if both claim_date and status were absent,
      // the error would name claim_date.
      id = R.id.acc_dept_arrear;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id. The null check right after it is what turns a missing view into the named exception.
      TextView accDeptArrear = rootView.findViewById(id);
      if (accDeptArrear == null) {
        break missingId;
      }

      id = R.id.acc_dept_curr;
      TextView accDeptCurr = rootView.findViewById(id);
      if (accDeptCurr == null) {
        break missingId;
      }

      id = R.id.acc_perc_arrear;
      TextView accPercArrear = rootView.findViewById(id);
      if (accPercArrear == null) {
        break missingId;
      }

      id = R.id.acc_perc_arrear2;
      TextView accPercArrear2 = rootView.findViewById(id);
      if (accPercArrear2 == null) {
        break missingId;
      }

      id = R.id.acc_perc_curr;
      TextView accPercCurr = rootView.findViewById(id);
      if (accPercCurr == null) {
        break missingId;
      }

      id = R.id.addition_info;
      TextView additionInfo = rootView.findViewById(id);
      if (additionInfo == null) {
        break missingId;
      }

      id = R.id.appBar;
      // Looked up as a plain View, because the app bar is handled by its own binding rather than
      // typed here.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Built right after the app bar is found and before the remaining lookups. Whatever
      // AppBarBinding.bind does with that view therefore happens even if a later lookup in this
      // method fails.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.appl_arrow;
      ImageView applArrow = rootView.findViewById(id);
      if (applArrow == null) {
        break missingId;
      }

      id = R.id.appl_expandable_layout;
      // The generic findViewById result is assigned straight to ExpandableLayout. A view that
      // exists but has another class throws a ClassCastException here, which is different from the
      // null path.
      ExpandableLayout applExpandableLayout = rootView.findViewById(id);
      if (applExpandableLayout == null) {
        break missingId;
      }

      id = R.id.appl_main_layout;
      ConstraintLayout applMainLayout = rootView.findViewById(id);
      if (applMainLayout == null) {
        break missingId;
      }

      id = R.id.appl_mother;
      CardView applMother = rootView.findViewById(id);
      if (applMother == null) {
        break missingId;
      }

      id = R.id.appl_product_name;
      TextView applProductName = rootView.findViewById(id);
      if (applProductName == null) {
        break missingId;
      }

      id = R.id.application_amount;
      TextView applicationAmount = rootView.findViewById(id);
      if (applicationAmount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.claim_date;
      TextView claimDate = rootView.findViewById(id);
      if (claimDate == null) {
        break missingId;
      }

      id = R.id.close_date;
      TextView closeDate = rootView.findViewById(id);
      if (closeDate == null) {
        break missingId;
      }

      id = R.id.contract_amount;
      TextView contractAmount = rootView.findViewById(id);
      if (contractAmount == null) {
        break missingId;
      }

      id = R.id.contract_code;
      TextView contractCode = rootView.findViewById(id);
      if (contractCode == null) {
        break missingId;
      }

      id = R.id.contract_date;
      TextView contractDate = rootView.findViewById(id);
      if (contractDate == null) {
        break missingId;
      }

      id = R.id.credit_arrear;
      TextView creditArrear = rootView.findViewById(id);
      if (creditArrear == null) {
        break missingId;
      }

      id = R.id.credit_arrear_txt;
      TextView creditArrearTxt = rootView.findViewById(id);
      if (creditArrearTxt == null) {
        break missingId;
      }

      id = R.id.credit_curr;
      TextView creditCurr = rootView.findViewById(id);
      if (creditCurr == null) {
        break missingId;
      }

      id = R.id.credit_date_open;
      TextView creditDateOpen = rootView.findViewById(id);
      if (creditDateOpen == null) {
        break missingId;
      }

      id = R.id.credit_date_redemption;
      TextView creditDateRedemption = rootView.findViewById(id);
      if (creditDateRedemption == null) {
        break missingId;
      }

      id = R.id.credit_number_title;
      TextView creditNumberTitle = rootView.findViewById(id);
      if (creditNumberTitle == null) {
        break missingId;
      }

      id = R.id.credit_security;
      TextView creditSecurity = rootView.findViewById(id);
      if (creditSecurity == null) {
        break missingId;
      }

      id = R.id.credit_term;
      TextView creditTerm = rootView.findViewById(id);
      if (creditTerm == null) {
        break missingId;
      }

      id = R.id.current_remainder;
      TextView currentRemainder = rootView.findViewById(id);
      if (currentRemainder == null) {
        break missingId;
      }

      id = R.id.date_contract;
      TextView dateContract = rootView.findViewById(id);
      if (dateContract == null) {
        break missingId;
      }

      id = R.id.date_time_appl;
      TextView dateTimeAppl = rootView.findViewById(id);
      if (dateTimeAppl == null) {
        break missingId;
      }

      id = R.id.date_time_initiation;
      TextView dateTimeInitiation = rootView.findViewById(id);
      if (dateTimeInitiation == null) {
        break missingId;
      }

      id = R.id.debit_percent;
      TextView debitPercent = rootView.findViewById(id);
      if (debitPercent == null) {
        break missingId;
      }

      id = R.id.dept_arrear;
      TextView deptArrear = rootView.findViewById(id);
      if (deptArrear == null) {
        break missingId;
      }

      id = R.id.dept_curr;
      TextView deptCurr = rootView.findViewById(id);
      if (deptCurr == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_appl;
      TextView errorAppl = rootView.findViewById(id);
      if (errorAppl == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = rootView.findViewById(id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.error_txt_appl;
      TextView errorTxtAppl = rootView.findViewById(id);
      if (errorTxtAppl == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expired_percent;
      TextView expiredPercent = rootView.findViewById(id);
      if (expiredPercent == null) {
        break missingId;
      }

      id = R.id.expired_remainder;
      TextView expiredRemainder = rootView.findViewById(id);
      if (expiredRemainder == null) {
        break missingId;
      }

      id = R.id.father;
      CardView father = rootView.findViewById(id);
      if (father == null) {
        break missingId;
      }

      id = R.id.filial_accept;
      TextView filialAccept = rootView.findViewById(id);
      if (filialAccept == null) {
        break missingId;
      }

      id = R.id.graph_button;
      // Same typed assignment as the other lookups. A view with id graph_button that is not a
      // Button fails with a cast error, not with the missing-view message.
      Button graphButton = rootView.findViewById(id);
      if (graphButton == null) {
        break missingId;
      }

      id = R.id.guar_type;
      TextView guarType = rootView.findViewById(id);
      if (guarType == null) {
        break missingId;
      }

      id = R.id.guar_type_appl;
      TextView guarTypeAppl = rootView.findViewById(id);
      if (guarTypeAppl == null) {
        break missingId;
      }

      id = R.id.initiation_date;
      TextView initiationDate = rootView.findViewById(id);
      if (initiationDate == null) {
        break missingId;
      }

      id = R.id.interest_account;
      TextView interestAccount = rootView.findViewById(id);
      if (interestAccount == null) {
        break missingId;
      }

      id = R.id.issue_button;
      Button issueButton = rootView.findViewById(id);
      if (issueButton == null) {
        break missingId;
      }

      id = R.id.loan_account;
      TextView loanAccount = rootView.findViewById(id);
      if (loanAccount == null) {
        break missingId;
      }

      id = R.id.loan_term;
      TextView loanTerm = rootView.findViewById(id);
      if (loanTerm == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mfo;
      TextView mfo = rootView.findViewById(id);
      if (mfo == null) {
        break missingId;
      }

      id = R.id.open_date;
      TextView openDate = rootView.findViewById(id);
      if (openDate == null) {
        break missingId;
      }

      id = R.id.overdue_debt_account;
      TextView overdueDebtAccount = rootView.findViewById(id);
      if (overdueDebtAccount == null) {
        break missingId;
      }

      id = R.id.overdue_interest_percent;
      TextView overdueInterestPercent = rootView.findViewById(id);
      if (overdueInterestPercent == null) {
        break missingId;
      }

      id = R.id.overdue_on_debt;
      TextView overdueOnDebt = rootView.findViewById(id);
      if (overdueOnDebt == null) {
        break missingId;
      }

      id = R.id.perc_arrear;
      TextView percArrear = rootView.findViewById(id);
      if (percArrear == null) {
        break missingId;
      }

      id = R.id.perc_curr;
      TextView percCurr = rootView.findViewById(id);
      if (percCurr == null) {
        break missingId;
      }

      id = R.id.perc_rate;
      TextView percRate = rootView.findViewById(id);
      if (percRate == null) {
        break missingId;
      }

      id = R.id.perc_rate_appl;
      TextView percRateAppl = rootView.findViewById(id);
      if (percRateAppl == null) {
        break missingId;
      }

      id = R.id.percent_appl;
      TextView percentAppl = rootView.findViewById(id);
      if (percentAppl == null) {
        break missingId;
      }

      id = R.id.percent_txt;
      TextView percentTxt = rootView.findViewById(id);
      if (percentTxt == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.remain_credit_arrear;
      TextView remainCreditArrear = rootView.findViewById(id);
      if (remainCreditArrear == null) {
        break missingId;
      }

      id = R.id.repayment_button;
      Button repaymentButton = rootView.findViewById(id);
      if (repaymentButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_application;
      TextView statusApplication = rootView.findViewById(id);
      if (statusApplication == null) {
        break missingId;
      }

      id = R.id.summ_claim;
      TextView summClaim = rootView.findViewById(id);
      if (summClaim == null) {
        break missingId;
      }

      id = R.id.summ_loan;
      TextView summLoan = rootView.findViewById(id);
      if (summLoan == null) {
        break missingId;
      }

      // The last required lookup. Getting past it means every id was found, so control reaches the
      // constructor call with no null arguments.
      id = R.id.type_provide_credit;
      TextView typeProvideCredit = rootView.findViewById(id);
      if (typeProvideCredit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after all lookups succeed. So a tree
      // with all ids but a different root class fails with a ClassCastException, not the
      // missing-view exception. The argument order must match the constructor's parameter order
      // exactly.
      return new FragmentCreditDetailBinding((ConstraintLayout) rootView, accDeptArrear,
          accDeptCurr, accPercArrear, accPercArrear2, accPercCurr, additionInfo, binding_appBar,
          applArrow, applExpandableLayout, applMainLayout, applMother, applProductName,
          applicationAmount, arrow, claimDate, closeDate, contractAmount, contractCode,
          contractDate, creditArrear, creditArrearTxt, creditCurr, creditDateOpen,
          creditDateRedemption, creditNumberTitle, creditSecurity, creditTerm, currentRemainder,
          dateContract, dateTimeAppl, dateTimeInitiation, debitPercent, deptArrear, deptCurr,
          description, error, errorAppl, errorTxt, errorTxtAppl, expandableLayout, expiredPercent,
          expiredRemainder, father, filialAccept, graphButton, guarType, guarTypeAppl, initiationDate,
          interestAccount, issueButton, loanAccount, loanTerm, mainLayout, mfo, openDate,
          overdueDebtAccount, overdueInterestPercent, overdueOnDebt, percArrear, percCurr, percRate,
          percRateAppl, percentAppl, percentTxt, productName, remainCreditArrear, repaymentButton,
          status, statusApplication, summClaim, summLoan, typeProvideCredit);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName gives the
    // full package:type/entry form, so a missing error view is reported as
    // uz.fido_biznes.mobile.client.savdogar:id/error.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required view fails at binding time rather than later, when a field would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
