/*
 * Wraps the inflated dialog_languages layout: a LinearLayout root with a MyButton, four
 * RadioButton views and a RadioGroup. The inflate overloads produce the view and hand it to bind,
 * which finds the six children in a fixed order before building the object. A missing child makes
 * bind throw an exception naming that id, so a returned binding has every field set.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class DialogLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnChoose;

  @NonNull
  public final RadioButton radEnglish;

  @NonNull
  public final RadioButton radRus;

  @NonNull
  public final RadioButton radUzb;

  /**
   * radUzb and radUzbek are separate fields with their own ids, rad_uzb and rad_uzbek, and each is
   * checked on its own.
   */
  @NonNull
  public final RadioButton radUzbek;

  @NonNull
  public final RadioGroup radioLang;

  /**
   * Four of the parameters are RadioButton, so the order of the call in bind decides which button
   * each field gets. A swap would compile silently.
   */
  private DialogLanguagesBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnChoose,
      @NonNull RadioButton radEnglish, @NonNull RadioButton radRus, @NonNull RadioButton radUzb,
      @NonNull RadioButton radUzbek, @NonNull RadioGroup radioLang) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.radEnglish = radEnglish;
    this.radRus = radRus;
    this.radUzb = radUzb;
    this.radUzbek = radUzbek;
    this.radioLang = radioLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and does not attach, so the root waits for the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguagesBinding bind(@NonNull View rootView) {
    // id keeps the view that was not found when the block is left early.
    int id;
    missingId: {
      // The layout ids use underscores, such as btn_choose and rad_english, while the fields use
      // camel case. A renamed id must change here, not only in the field name.
      id = R.id.btn_choose;
      MyButton btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.rad_english;
      // The buttons are looked up from the root, not from radioLang. bind only checks that they
      // exist somewhere under the root, not that they sit inside the group.
      RadioButton radEnglish = rootView.findViewById(id);
      if (radEnglish == null) {
        break missingId;
      }

      id = R.id.rad_rus;
      RadioButton radRus = rootView.findViewById(id);
      if (radRus == null) {
        break missingId;
      }

      id = R.id.rad_uzb;
      RadioButton radUzb = rootView.findViewById(id);
      if (radUzb == null) {
        break missingId;
      }

      id = R.id.rad_uzbek;
      RadioButton radUzbek = rootView.findViewById(id);
      if (radUzbek == null) {
        break missingId;
      }

      id = R.id.radio_lang;
      // The group is looked up last, so a layout missing both rad_rus and radio_lang reports
      // rad_rus.
      RadioGroup radioLang = rootView.findViewById(id);
      if (radioLang == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws a ClassCastException here.
      return new DialogLanguagesBinding((LinearLayout) rootView, btnChoose, radEnglish, radRus,
          radUzb, radUzbek, radioLang);
    }
    // Reached only after a break. The message names the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
