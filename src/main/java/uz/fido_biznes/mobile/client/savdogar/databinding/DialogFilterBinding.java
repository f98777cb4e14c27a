/*
 * Wraps the inflated dialog_filter layout: a RelativeLayout root with eight children looked up by
 * id. These are a MyButton, two MyEditText views, two ImageView views, two RecyclerView views and
 * an androidx Toolbar. The inflate overloads build the view and pass it to bind, which checks each
 * child in turn before building the object. A missing child ends bind with an exception naming
 * that id, so a returned binding never has a null field.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnApplyFilter;

  @NonNull
  public final MyEditText etDateEnd;

  @NonNull
  public final MyEditText etDateStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerViewCards;

  @NonNull
  public final RecyclerView recyclerViewDates;

  /**
   * The field is named toolBAR2 because the layout id is toolBAR2. Renaming the id in the layout
   * means renaming it here and in bind.
   */
  @NonNull
  public final Toolbar toolBAR2;

  /**
   * The parameter order is fixed, and the call in bind must match it. etDateEnd and etDateStart
   * are both MyEditText, and the two RecyclerView parameters also share a type, so a swap there
   * compiles without error.
   */
  private DialogFilterBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnApplyFilter,
      @NonNull MyEditText etDateEnd, @NonNull MyEditText etDateStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RecyclerView recyclerViewCards,
      @NonNull RecyclerView recyclerViewDates, @NonNull Toolbar toolBAR2) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.etDateEnd = etDateEnd;
    this.etDateStart = etDateStart;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recyclerViewCards = recyclerViewCards;
    this.recyclerViewDates = recyclerViewDates;
    this.toolBAR2 = toolBAR2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds the RelativeLayout root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater work out layout params while attaching stays false. A
    // true attachToParent then adds the view here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // id keeps the view that was not found when the block is left early.
    int id;
    missingId: {
      // Each lookup sets id first, so the exception below can name it. Lookups stop at the first
      // miss, and later ids are not checked.
      id = R.id.btnApplyFilter;
      MyButton btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.etDateEnd;
      MyEditText etDateEnd = rootView.findViewById(id);
      if (etDateEnd == null) {
        break missingId;
      }

      id = R.id.etDateStart;
      MyEditText etDateStart = rootView.findViewById(id);
      if (etDateStart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = rootView.findViewById(id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      id = R.id.recyclerViewDates;
      RecyclerView recyclerViewDates = rootView.findViewById(id);
      if (recyclerViewDates == null) {
        break missingId;
      }

      id = R.id.toolBAR2;
      // The view with this id must be an androidx.appcompat Toolbar. If it is another class, the
      // generic findViewById result fails to cast and throws a ClassCastException instead of
      // returning null.
      Toolbar toolBAR2 = rootView.findViewById(id);
      if (toolBAR2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Unlike the child lookups, a wrong root type is found
      // only here, after all eight children have been found.
      return new DialogFilterBinding((RelativeLayout) rootView, btnApplyFilter, etDateEnd,
          etDateStart, ivBack, ivShare, recyclerViewCards, recyclerViewDates, toolBAR2);
    }
    // The resource name of the failed id, for example the full name of R.id.etDateStart, is added
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
