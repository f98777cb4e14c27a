package uz.fido_biznes.mobile.client.savdogar.utils.custom_views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field that groups thousands with spaces while the amount is typed: "1234567.5" shows
 * as "1 234 567.5". A comma is taken as the decimal point, at most two decimals are kept and any
 * other character is dropped, so the text without its spaces always parses as a BigDecimal (a
 * leading point becomes "0.").
 */
public class AmountEditText extends AppCompatEditText {

    private boolean formatting;

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if ((getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Added first, so the screens' own watchers already see the grouped text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String formatted = format(s.toString());
                if (formatted.equals(s.toString())) return;
                // The cursor keeps its distance from the end of the text.
                int fromEnd = getSelectionEnd() < 0 ? 0 : s.length() - getSelectionEnd();
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                setSelection(Math.max(0, Math.min(s.length(), s.length() - fromEnd)));
            }
        });
    }

    static String format(String text) {
        StringBuilder integerPart = new StringBuilder();
        StringBuilder fraction = new StringBuilder();
        boolean point = false;
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                if (!point) integerPart.append(c);
                else if (fraction.length() < 2) fraction.append(c);
            } else if ((c == '.' || c == ',') && !point) {
                point = true;
            }
        }
        if (point && integerPart.length() == 0) integerPart.append('0');

        StringBuilder out = new StringBuilder();
        for (int i = 0; i < integerPart.length(); i++) {
            if (i > 0 && (integerPart.length() - i) % 3 == 0) out.append(' ');
            out.append(integerPart.charAt(i));
        }
        if (point) out.append('.').append(fraction);
        return out.toString();
    }
}
