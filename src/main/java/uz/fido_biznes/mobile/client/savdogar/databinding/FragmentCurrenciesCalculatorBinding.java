/*
 * Holds direct references to the views of the fragment_currencies_calculator layout: a
 * LinearLayout root with a keypad of Buttons, an amount field, two currency rows with flag and
 * drop images, a TabLayout and several text views. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each view by id and passes them all to the private constructor. An instance
 * therefore exists only when every view was found, so the public final fields can be read without
 * null checks. If a view is missing, bind throws a NullPointerException that names the first
 * absent id.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

/** Auto-generated binding class. */
@Keep
@SuppressWarnings("all")
public final class FragmentCurrenciesCalculatorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor and never reassigned, and each is a
   * descendant of rootView found under the id of the same name.
   */
  @NonNull
  public final ImageButton btnChange;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final MaskEditText etAmount;

  /**
   * This is the AndroidX GridLayout, not android.widget.GridLayout, so the cast in bind expects
   * the layout to declare the AndroidX class under this id.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDrop1;

  @NonNull
  public final ImageView ivDrop2;

  @NonNull
  public final ImageView ivFlag1;

  @NonNull
  public final ImageView ivFlag2;

  @NonNull
  public final LinearLayout linearCurrency1;

  @NonNull
  public final LinearLayout linearCurrency2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyTextView tvCurrency1;

  @NonNull
  public final MyTextView tvCurrency2;

  @NonNull
  public final MyTextView tvDate;

  @NonNull
  public final MyTextView tvRate;

  @NonNull
  public final MyTextView tvTotalPrice;

  private FragmentCurrenciesCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnChange, @NonNull Button btnClear, @NonNull Button btnDot,
      @NonNull Button btnEight, @NonNull Button btnFive, @NonNull Button btnFour,
      @NonNull Button btnNine, @NonNull Button btnOne, @NonNull Button btnSeven,
      @NonNull Button btnSix, @NonNull Button btnThree, @NonNull Button btnTwo,
      @NonNull Button btnZero, @NonNull MaskEditText etAmount, @NonNull GridLayout gridLayout,
      @NonNull ImageView imageView, @NonNull ImageView ivDrop1, @NonNull ImageView ivDrop2,
      @NonNull ImageView ivFlag1, @NonNull ImageView ivFlag2, @NonNull LinearLayout linearCurrency1,
      @NonNull LinearLayout linearCurrency2, @NonNull TabLayout tabLayout,
      @NonNull MyTextView tvCurrency1, @NonNull MyTextView tvCurrency2, @NonNull MyTextView tvDate,
      @NonNull MyTextView tvRate, @NonNull MyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnClear = btnClear;
    this.btnDot = btnDot;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.etAmount = etAmount;
    this.gridLayout = gridLayout;
    this.imageView = imageView;
    this.ivDrop1 = ivDrop1;
    this.ivDrop2 = ivDrop2;
    this.ivFlag1 = ivFlag1;
    this.ivFlag2 = ivFlag2;
    this.linearCurrency1 = linearCurrency1;
    this.linearCurrency2 = linearCurrency2;
    this.tabLayout = tabLayout;
    this.tvCurrency1 = tvCurrency1;
    this.tvCurrency2 = tvCurrency2;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout rather than View through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The inflated root is therefore detached and gets no
   * LayoutParams from a parent, and the caller must attach it or return getRoot() itself.
   */
  @NonNull
  public static FragmentCurrenciesCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrenciesCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater then returns the inflated
    // root rather than the parent, and bind needs that root. parent is still passed so the root's
    // LayoutParams are built for that parent type.
    View root = inflater.inflate(R.layout.fragment_currencies_calculator, parent, false);
    // Attaching is done by hand after inflating. A true flag therefore needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in a fixed order and returns the binding, or throws if any child is absent.
   * It also accepts a view inflated elsewhere, as long as its root is a LinearLayout holding all
   * these ids.
   */
  @NonNull
  public static FragmentCurrenciesCalculatorBinding bind(@NonNull View rootView) {
    // id is assigned just before each findViewById, so it still holds the id that failed when
    // control breaks out of the labeled block.
    int id;
    // Any break missingId skips the constructor call and lands on the error path below the block.
    // The local String missingId declared later can share the name because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.btnChange;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id. If the found view is of another class, the cast throws ClassCastException, which the
      // null check does not cover.
      ImageButton btnChange = (ImageButton) rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = (Button) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDot;
      Button btnDot = (Button) rootView.findViewById(id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnEight;
      Button btnEight = (Button) rootView.findViewById(id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnFive;
      Button btnFive = (Button) rootView.findViewById(id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      Button btnFour = (Button) rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnNine;
      Button btnNine = (Button) rootView.findViewById(id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      Button btnOne = (Button) rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      Button btnSeven = (Button) rootView.findViewById(id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      Button btnSix = (Button) rootView.findViewById(id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      Button btnThree = (Button) rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      Button btnTwo = (Button) rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      Button btnZero = (Button) rootView.findViewById(id);
      if (btnZero == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, with both etAmount and tabLayout absent, the message names etAmount's id.
      id = R.id.etAmount;
      MaskEditText etAmount = (MaskEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = (GridLayout) rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDrop1;
      ImageView ivDrop1 = (ImageView) rootView.findViewById(id);
      if (ivDrop1 == null) {
        break missingId;
      }

      id = R.id.ivDrop2;
      ImageView ivDrop2 = (ImageView) rootView.findViewById(id);
      if (ivDrop2 == null) {
        break missingId;
      }

      id = R.id.ivFlag1;
      ImageView ivFlag1 = (ImageView) rootView.findViewById(id);
      if (ivFlag1 == null) {
        break missingId;
      }

      id = R.id.ivFlag2;
      ImageView ivFlag2 = (ImageView) rootView.findViewById(id);
      if (ivFlag2 == null) {
        break missingId;
      }

      id = R.id.linearCurrency1;
      LinearLayout linearCurrency1 = (LinearLayout) rootView.findViewById(id);
      if (linearCurrency1 == null) {
        break missingId;
      }

      id = R.id.linearCurrency2;
      LinearLayout linearCurrency2 = (LinearLayout) rootView.findViewById(id);
      if (linearCurrency2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrency1;
      MyTextView tvCurrency1 = (MyTextView) rootView.findViewById(id);
      if (tvCurrency1 == null) {
        break missingId;
      }

      id = R.id.tvCurrency2;
      MyTextView tvCurrency2 = (MyTextView) rootView.findViewById(id);
      if (tvCurrency2 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MyTextView tvDate = (MyTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      MyTextView tvRate = (MyTextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MyTextView tvTotalPrice = (MyTextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast of rootView throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentCurrenciesCalculatorBinding((LinearLayout) rootView, btnChange, btnClear,
          btnDot, btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree, btnTwo,
          btnZero, etAmount, gridLayout, imageView, ivDrop1, ivDrop2, ivFlag1, ivFlag2,
          linearCurrency1, linearCurrency2, tabLayout, tvCurrency1, tvCurrency2, tvDate, tvRate,
          tvTotalPrice);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name. For example, a missing btnDot yields a message ending in id/btnDot.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so no caller ever sees a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
