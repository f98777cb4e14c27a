/*
 * Builds the sign-in screen, where the user enters a masked phone number and a password and can
 * open the registration, forgot-password or language screens. The layout is inflated in
 * onCreateView and its views are bound there, so the bound fields are only usable from
 * onViewCreated on. A sign-in tap that passes the checks asks the hosting MainActivity to send a
 * GET_SIGN_IN_SMS request. Any later call to response() moves on to the SMS confirmation screen.
 * The key listener keeps delete from clearing the fixed phone prefix.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.dialogs.ChangeLanguageDialog;
import uz.fido_biznes.mobile.client.savdogar.interfaces.BaseInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;

/**
 * Implements ResponseMessage so that response() can carry the flow forward once a request answers;
 * that callback reads nothing from the response it is given.
 */
public class SignIn extends BaseFragment implements ResponseMessage {

    @BindView(R.id.ivLangImg)
    ImageView imgLanguage;
    @BindView(R.id.text_input_phone)
    TextInputLayout text_input_phone;
    @BindView(R.id.text_input_password)
    TextInputLayout text_input_password;
    /**
     * Its masked text goes to the user in getText(), while getRawText() supplies the login value
     * sent to the server.
     */
    @BindView(R.id.et_phone)
    MaskEditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    public SignIn() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only "ru" and "uz" pick a flag; for any other language the image keeps whatever the
        // layout declares.
        String language = LocaleHelper.getLanguage(requireContext());
        if (language.equals("ru"))
            imgLanguage.setImageResource(R.drawable.ic_russia);
        else if (language.equals("uz"))
            imgLanguage.setImageResource(R.drawable.ic_uzbekistan);

        // Consume delete when only the fixed phone prefix is left
        et_phone.setOnKeyListener((v, keyCode, event) -> {
            // The key code is checked without looking at the action, so both the down and the up
            // event of delete are consumed when the field is exactly four characters long. With
            // five characters, delete goes through as usual.
            boolean flag = false;
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL)
                flag = et_phone.getText().toString().length() == 4;
            return flag;
        });
    }

    @OnClick({R.id.btnSignIN, R.id.btnRegister, R.id.imgLayout, R.id.tvForgotPass})
    void onClick(View view) {
        // Each bound id has its own branch; the tap reaches this method through the listeners that
        // ButterKnife attaches.
        switch (view.getId()) {
            case R.id.btnRegister:
                ((MainActivity) requireActivity()).switchFragmentAddToBackStack(new RegistrationFragment(), "registration");
                break;
            case R.id.btnSignIN:
                // The phone must contain "+9989" anywhere in its displayed text and the password
                // must be non-empty. Either failure shows the same short toast and sends nothing.
                if (!et_phone.getText().toString().contains("+9989"))
                    Toast.makeText(requireContext(), "Введите правильные данные!", Toast.LENGTH_SHORT).show();
                else if (!et_password.getText().toString().isEmpty()) {
                    HashMap map = new HashMap<>();
                    // Every "+" is stripped from the raw text, so a raw value such as "+12345" is
                    // sent as "12345".
                    map.put("login", et_phone.getRawText().replace("+", ""));
                    map.put("password", et_password.getText().toString());
                    ((MainActivity) requireActivity()).sendRequest(map, DB_TYPES.GET_SIGN_IN_SMS, true);
                } else
                    Toast.makeText(requireContext(), "Введите правильные данные!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.imgLayout:
                // When a language is picked, the locale is stored, a new MainActivity is started
                // and the current activity is finished, so the screens are built again under the
                // new locale.
                ChangeLanguageDialog languageDialog = new ChangeLanguageDialog(requireContext(),
                        new BaseInterface() {
                            @Override
                            public void selectedLanguage(String select) {
                                LocaleHelper.setLocale(requireContext(), select);
                                startActivity(new Intent(requireActivity(), MainActivity.class));
                                requireActivity().finish();
                            }
                        });
                languageDialog.show();
                break;
            case R.id.tvForgotPass:
                ((MainActivity) requireActivity()).switchFragmentAddToBackStack(new ForgotPasswordFragment(), "registration");
                break;

        }
    }

    /**
     * The payload is ignored. Any response replaces this screen with ConfirmSms in "sign_in" mode,
     * and no back-stack entry is added.
     */
    @Override
    public void response(PipeLineResponse response) {
        ((MainActivity) requireActivity()).switchFragment(ConfirmSms.newInstance("sign_in"));
    }
}
