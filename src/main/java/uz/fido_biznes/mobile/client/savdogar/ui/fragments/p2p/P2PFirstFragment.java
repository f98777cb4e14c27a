/*
 * First step of a card-to-card transfer. The user types the receiver card on an on-screen keypad,
 * picks a sender card, and taps a button that sends both numbers to the host as a
 * GET_OPERATION_INFO request. The keypad calls putValue and clearAll, which edit cardNumber and
 * write it into the masked field. A text watcher then checks the prefix and length, and enables
 * the button only when a sender is also set. chosenCard and cardSelected fill the sender and
 * receiver. response adds the stored card values to the returned info and opens P2PSecondFragment.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.PinLockAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.P2PInfo;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinLockInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class P2PFirstFragment extends Fragment implements PinLockInterface, ResponseMessage, ChooseCardInterface, P2PHistoryInterface {

    /**
     * Cached in onCreateView and used for the title, the screen metrics, navigation and requests.
     */
    private Activity activity;
    /**
     * Receiver card as digits without the mask's separators. putValue keeps it at 16 characters at
     * most.
     */
    private String cardNumber = "";
    /**
     * Sender card and its balance, set only by chosenCard. While the sender is empty, the button
     * is never enabled.
     */
    private String cardSenderNumber = "";
    private String cardSenderBalance = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnP2PGetInfo)
    MyButton myButton;
    @BindView(R.id.et_card_number)
    MaskEditText et_card_number;
    @BindView(R.id.text_input_card_number)
    TextInputLayout text_input_card_number;
    @BindView(R.id.text_input_card_sender)
    TextInputLayout text_input_card_sender;
    @BindView(R.id.et_card_sender)
    MyEditText et_card_sender;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_p2_pfirst, container, false);
        if (getActivity() != null) {
            activity = getActivity();
        }
        ButterKnife.bind(this, view);
        recyclerView.setHasFixedSize(true);
        // Three columns lay the twelve key labels out as four rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Key labels in grid order: the blank cell sits at the bottom left and "back" at the
        // bottom right, with 0 between them.
        String[] numbers = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "back"};

        // get width and height of screen
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // This fragment is passed as the PinLockInterface that receives the key presses.
        PinLockAdapter pinLockAdapter = new PinLockAdapter(numbers, this, height);
        recyclerView.setAdapter(pinLockAdapter);

        // Stays disabled until a valid receiver and a sender are both present.
        myButton.setEnabled(false);

        // Touches still place focus and the cursor, but the system keyboard stays closed, so
        // digits come only from the keypad. Returning true consumes the event.
        et_card_number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = et_card_number.getInputType(); // backup the input type
                et_card_number.setInputType(InputType.TYPE_NULL); // disable soft input
                et_card_number.onTouchEvent(event); // call native handler
                et_card_number.setInputType(inType); // restore input type
                return true;
            }
        });

        et_card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, as after clearAll, skips every check and leaves the button as it
                // was.
                if (editable.toString().length() > 0) {
                    // Text that does not start with one of the three accepted prefixes shows the
                    // error. For example, typing 8, 6, 0, 0 shows the error for "8", "86" and
                    // "860", and clears it at "8600".
                    if (!editable.toString().startsWith("8600") && !editable.toString().startsWith("9860") &&
                            !editable.toString().startsWith("9000")) {
                        text_input_card_number.setErrorEnabled(true);
                        text_input_card_number.setError(getString(R.string.validation_error_card_number));
                    } else {
                        text_input_card_number.setError(null);
                        text_input_card_number.setErrorEnabled(false);
                    }
                    // The button is enabled only when the displayed text has 19 characters and no
                    // error is shown. cardNumber is then reloaded from getRawText, which also
                    // covers text set by cardSelected.
                    if (et_card_number.getText().toString().length() == 19 && text_input_card_number.getError() == null) {
                        cardNumber = et_card_number.getRawText();
                        text_input_card_number.setError(null);
                        text_input_card_number.setErrorEnabled(false);
                        // With no sender yet, the button is not enabled here; chosenCard enables
                        // it once a sender arrives.
                        if (!cardSenderNumber.isEmpty()) {
                            myButton.setEnabled(true);
                        }
                    } else {
                        // A shorter or failing receiver disables the button, even if it was
                        // enabled before.
                        myButton.setEnabled(false);
                    }
                }
            }
        });

        ((HomeActivity) activity).setTitle(getString(R.string.transfer_to_card), R.drawable.ic_supervisor_account_black_24dp);
    }

    @Override
    public void putValue(String value) {
        // "back" drops the last digit; any other value is appended while fewer than 16 characters
        // are held. Each call rewrites the whole field, which runs the text watcher. For example,
        // with 16 digits a 17th press is ignored, but the field is still reset to the same 16.
        if (value.equals("back")) {
            if (cardNumber.length() > 0) {
                // trim also removes whitespace left at the end after the removal.
                cardNumber = cardNumber.substring(0, cardNumber.length() - 1).trim();
            }
        } else {
            if (cardNumber.length() < 16) {
                cardNumber += value;
            }
        }

        et_card_number.setText(cardNumber);
    }

    /**
     * Resets the stored digits and the field. The watcher does nothing on empty text, so the
     * button keeps its last state.
     */
    @Override
    public void clearAll() {
        cardNumber = "";
        et_card_number.setText("");
    }

    /**
     * One handler serves three views; the binding class attaches it to each id with a debounced
     * listener.
     */
    @OnClick({R.id.btnP2PGetInfo, R.id.et_card_sender, R.id.availablebanks})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.availablebanks:
                P2PAvailableBanksFragment fragment = new P2PAvailableBanksFragment();
                ((HomeActivity) activity).switchFragmentAddToBackStack(fragment, "");

                break;
            // Sends cardNumber as raw digits, not the masked text, together with the chosen
            // sender.
            case R.id.btnP2PGetInfo:
                HashMap<String, String> params = new HashMap<>();
                params.put("card_receiver", cardNumber);
                params.put("card_sender", cardSenderNumber);
                ((HomeActivity) activity).sendRequest(params, DB_TYPES.GET_OPERATION_INFO, true);
                break;
            case R.id.et_card_sender:
                // Opens the card chooser with "UZS" and the back-stack tag "p2p_first".
                // chosenCard, this class's ChooseCardInterface method, takes the choice.
                ChooseCardFragment chooseCardFragment = ChooseCardFragment.newInstance("UZS");
                ((HomeActivity) activity).switchFragmentAddToBackStack(chooseCardFragment, "p2p_first");

                break;
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        // The result is cast to P2PInfo, so this handler expects the operation-info reply. The
        // three card values are added before the info goes to P2PSecondFragment.
        P2PInfo p2PInfo = (P2PInfo) response.result;
        p2PInfo.setCardReceiverNumber(cardNumber);
        p2PInfo.setCardSenderNumber(cardSenderNumber);
        p2PInfo.setCardSenderBalance(cardSenderBalance);
        P2PSecondFragment secondFragment = P2PSecondFragment.newInstance(p2PInfo);

        ((HomeActivity) activity).switchFragmentAddToBackStack(secondFragment, "p2p_first");
    }

    /**
     * Stores the sender and shows it through DecimalFormatString. The button is enabled only if
     * the receiver has 16 digits and one of four prefixes. For example, a receiver of 8600 plus 12
     * digits enables it, while a 15-digit receiver leaves the button unchanged.
     */
    @Override
    public void chosenCard(String number, String balance) {
        cardSenderNumber = number;
        cardSenderBalance = balance;
        et_card_sender.setText(DecimalFormatString.format(number));
        if (!cardSenderNumber.isEmpty()) {
            if (cardNumber.length() == 16) {
                if (cardNumber.startsWith("8600") || cardNumber.startsWith("9860") ||
                cardNumber.startsWith("9000") || cardNumber.startsWith("6262")) {
                    myButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void cardSelected(Object object) {
        // object must be a P2PHistory. setText runs the text watcher, which rechecks the number
        // and updates the button.
        P2PHistory p2PHistory = (P2PHistory) object;
        cardNumber = p2PHistory.getCard_number();
        et_card_number.setText(p2PHistory.getCard_number());
    }
}
