package uz.fido_biznes.mobile.client.savdogar.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.edit.DrawableClickListener;

/**
 * An EditText that formats its text with a mask while it is typed or set. In the mask '#' stands
 * for one digit and every other character is shown as it is: with "#### #### #### ####" the
 * digits 8600123456789012 show as "8600 1234 5678 9012", with "##/##" 1225 shows as "12/25".
 * A separator appears only once a digit follows it, so "12" stays "12" until the third digit.
 * Characters in front of the first '#' ("+998" in "+998## ### ## ##") are a fixed prefix that
 * is kept as soon as the field holds anything. Without a mask it is a plain EditText.
 * The mask comes from the layout (app:mask) or from setMask.
 */
public class MaskEditText extends AppCompatEditText {

    private static final char DIGIT = '#';
    /** Mobile operator codes of Uzbekistan, the two digits after +998. */
    private static final String[] OPERATOR_CODES =
            {"20", "33", "50", "55", "77", "88", "90", "91", "93", "94", "95", "97", "98", "99"};

    private String mask;
    private int maxLength;
    private boolean formatting;
    private DrawableClickListener drawableClickListener;

    public MaskEditText(Context context) {
        super(context);
        init();
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskEditText);
        mask = a.getString(R.styleable.MaskEditText_mask);
        a.recycle();
        init();
    }

    private void init() {
        // Added first, so every later watcher already sees the formatted text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || !hasMask()) return;
                String formatted = applyMask(s.toString());
                if (formatted.equals(s.toString())) return;
                formatting = true;
                // Past the field's input filters: a numeric field's digits-only filter would drop
                // the mask's '+' and separators.
                InputFilter[] filters = s.getFilters();
                s.setFilters(new InputFilter[0]);
                s.replace(0, s.length(), formatted);
                s.setFilters(filters);
                formatting = false;
                setSelection(s.length());
            }
        });
        if (hasMask() && getText() != null && getText().length() > 0) setText(getText().toString());
    }

    public void setMask(String mask) {
        this.mask = mask;
        applyLengthFilter();
        if (getText() != null) setText(getText().toString());
    }

    /**
     * Limits the length of unmasked text; a masked field is limited by its mask.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyLengthFilter();
    }

    private void applyLengthFilter() {
        if (!hasMask() && maxLength > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    private boolean hasMask() {
        return mask != null && !mask.isEmpty();
    }

    /**
     * The text without the mask's separators (spaces, '/', '-', brackets); digits, the prefix and
     * '+' stay: "+99890 123 45 67" gives "+998901234567", "12/25" gives "1225". Without a mask,
     * the text as it is.
     */
    public String getRawText() {
        String text = getText() == null ? "" : getText().toString();
        if (!hasMask()) return text;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i < mask.length() && isSeparator(mask.charAt(i))) continue;
            raw.append(text.charAt(i));
        }
        return raw.toString();
    }

    private static boolean isSeparator(char maskChar) {
        return maskChar != DIGIT && maskChar != '+' && !Character.isLetterOrDigit(maskChar);
    }

    private String applyMask(String text) {
        if (text.isEmpty()) return text;
        int firstDigit = mask.indexOf(DIGIT);
        String prefix = firstDigit < 0 ? mask : mask.substring(0, firstDigit);
        // A prefix being deleted is left alone.
        if (!prefix.isEmpty() && prefix.startsWith(text)) return text;

        String rest = text.startsWith(prefix) ? text.substring(prefix.length()) : text;
        StringBuilder digits = new StringBuilder();
        for (char c : rest.toCharArray()) {
            if (Character.isDigit(c)) digits.append(c);
        }
        // A full number that repeats the prefix's digits ("998901234567") loses them once.
        String prefixDigits = prefix.replaceAll("\\D", "");
        int slots = 0;
        for (char m : mask.toCharArray()) {
            if (m == DIGIT) slots++;
        }
        if (!prefixDigits.isEmpty() && digits.length() > slots && digits.indexOf(prefixDigits) == 0) {
            digits.delete(0, prefixDigits.length());
        }

        StringBuilder out = new StringBuilder(prefix);
        int d = 0;
        for (int i = prefix.length(); i < mask.length() && d < digits.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == DIGIT ? digits.charAt(d++) : m);
        }
        return out.toString();
    }

    /**
     * For a "+998" phone field: while the two digits after +998 are not a mobile operator code,
     * the layout shows an error (PaymentFragment does not go on while it does). The code holds no
     * list of each operator's own codes, so contractId does not narrow the check.
     */
    public void setPhoneCode(int contractId, TextInputLayout textInputLayout) {
        // The error shows as text alone: its icon would take the place of the field's right icon.
        textInputLayout.setErrorIconDrawable(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPhoneCode(textInputLayout);
            }
        });
        checkPhoneCode(textInputLayout);
    }

    private void checkPhoneCode(TextInputLayout textInputLayout) {
        String raw = getRawText().replace("+", "");
        if (raw.startsWith("998") && raw.length() >= 5) {
            String code = raw.substring(3, 5);
            for (String operatorCode : OPERATOR_CODES) {
                if (operatorCode.equals(code)) {
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                    return;
                }
            }
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(getContext().getString(R.string.validation_error_phone_code));
        } else {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    public void setDrawableClickListener(DrawableClickListener drawableClickListener) {
        this.drawableClickListener = drawableClickListener;
    }

    /**
     * A tap released on one of the compound drawables goes to the DrawableClickListener and is
     * consumed; any other touch is handled as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawables();
            float x = event.getX();
            float y = event.getY();
            DrawableClickListener.DrawablePosition target = null;
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                target = DrawableClickListener.DrawablePosition.RIGHT;
            } else if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                target = DrawableClickListener.DrawablePosition.LEFT;
            } else if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                target = DrawableClickListener.DrawablePosition.TOP;
            } else if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                target = DrawableClickListener.DrawablePosition.BOTTOM;
            }
            if (target != null) {
                drawableClickListener.onClick(target);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
