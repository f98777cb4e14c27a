/*
 * Lets the user pick one of four interface languages from a radio list and passes the chosen
 * language code to a BaseInterface when the choose button is tapped. The constructor reads the
 * saved selection from LocaleHelper, checks the matching button and marks it with a tick. It then
 * installs a listener that moves the tick and updates languageStr on each change. languageStr is
 * the only state shared between that listener and onClick, which closes the dialog and reports the
 * code.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.interfaces.BaseInterface;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;

public class ChangeLanguageDialog extends Dialog {

    /**
     * Language code sent to baseInterface. It starts as LocaleHelper.getLanguage and becomes ru,
     * uz, uzl or en when the user checks rad_rus, rad_uzb, rad_uzbek or rad_english.
     */
    private String languageStr;

    @BindView(R.id.radio_lang)
    RadioGroup radio_lang;

    @BindView(R.id.rad_uzb)
    RadioButton rad_uzb;

    @BindView(R.id.rad_rus)
    RadioButton rad_rus;

    @BindView(R.id.rad_uzbek)
    RadioButton rad_uzbek;

    @BindView(R.id.rad_english)
    RadioButton rad_english;
    private BaseInterface baseInterface;

    public ChangeLanguageDialog(Context context, BaseInterface baseInterface) {
        super(context, R.style.Theme_Dialog);
        this.baseInterface = baseInterface;
        // 1 checks rad_rus, 2 checks rad_uzb, 3 checks rad_english and 4 checks rad_uzbek. Any
        // other value leaves every button unchecked and shows no check mark.
        int selectedLang = LocaleHelper.getSelectedLang(context);
        View view = View.inflate(context, R.layout.dialog_languages, null);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setContentView(view);

        if (getWindow() != null) {
            // A transparent window background leaves only the inflated layout drawn, without the
            // theme's window background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The saved code and the saved selection number are read separately. If the user confirms
        // without changing anything, onClick reports this value.
        languageStr = LocaleHelper.getLanguage(context);
        if (selectedLang == 1) {
            rad_rus.setChecked(true);
            // The arguments are left, top, right and bottom drawables. Every button keeps its flag
            // on the left, and only the selected one also gets the ic_checked tick on the right.
            rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, R.drawable.ic_checked, 0);
            rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
            // rad_uzb and rad_uzbek use the same Uzbekistan flag, so the tick is what tells them
            // apart.
            rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
            rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, 0, 0);
        }
        if (selectedLang == 2) {
            rad_uzb.setChecked(true);
            rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, 0, 0);
            rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, R.drawable.ic_checked, 0);
            rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
            rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, 0, 0);
        }
        if (selectedLang == 3) {
            rad_english.setChecked(true);
            rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, 0, 0);
            rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
            rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
            rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, R.drawable.ic_checked, 0);
        }
        // For example, a saved selection of 4 checks rad_uzbek and resets the other three buttons
        // to flag only.
        if (selectedLang == 4) {
            rad_uzbek.setChecked(true);
            rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, 0, 0);
            rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
            rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, R.drawable.ic_checked, 0);
            rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, 0, 0);
        }

        // The listener is attached after the initial setChecked calls, so restoring the saved
        // choice does not fire it and languageStr keeps the value from getLanguage. An id matching
        // no branch, such as -1, changes nothing.
        radio_lang.setOnCheckedChangeListener((group, checkedId) -> {
            // Each branch redraws all four buttons rather than just the old and new one, so no
            // stale tick can remain, whichever button was checked before.
            if (checkedId == R.id.rad_rus) {
                rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, R.drawable.ic_checked, 0);
                rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
                rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
                rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, 0, 0);
                languageStr = "ru";

            } else if (checkedId == R.id.rad_uzb) {
                rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, 0, 0);
                rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, R.drawable.ic_checked, 0);
                rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
                rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, 0, 0);
                languageStr = "uz";

            } else if (checkedId == R.id.rad_uzbek) {
                rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, 0, 0);
                rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
                rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, R.drawable.ic_checked, 0);
                rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, 0, 0);
                languageStr = "uzl";

            } else if (checkedId == R.id.rad_english) {
                rad_rus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_russia, 0, 0, 0);
                rad_uzb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
                rad_uzbek.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uzbekistan, 0, 0, 0);
                rad_english.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_united_kingdom, 0, R.drawable.ic_checked, 0);
                languageStr = "en";
            }
        });
    }

    @OnClick({R.id.btn_choose})
    void onClick(View view){
        // The dialog is dismissed before the callback runs. Closing by back or by an outside tap
        // skips this method, so baseInterface hears nothing in that case.
        if (view.getId() == R.id.btn_choose){
            dismiss();
            baseInterface.selectedLanguage(languageStr);
        }
    }
}
