/*
 * Scans a QR code with the back camera, splits its text into payment fields and opens
 * QrCodeFragment with the filled list. Once the view exists, the camera permission is checked, and
 * checkPayment reads the session's update flag to decide the next step: scan now, download
 * payments first (response then starts scanning), or make the user quit the app. cameraEnabled
 * rebuilds the field list and connects the detector to the camera preview. Each detection is
 * parsed on a new thread against that list, and only the first result switches fragments, on the
 * UI thread. Detector and camera are released in onDestroyView.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.qr;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class QRscannerFragment extends Fragment implements  ResponseMessage{

    @BindView(R.id.cameraView)
    SurfaceView cameraView;

    /**
     * barcode and cameraSource are created in ScannerFunction and released in onDestroyView;
     * holder is set in cameraEnabled.
     */
    BarcodeDetector barcode;
    CameraSource cameraSource;
    SurfaceHolder holder;
    /**
     * Field entries in parse order. newList rebuilds the list each time scanning is enabled, the
     * parser fills it in place, and the list is then handed to QrCodeFragment.
     */
    private ArrayList<QrCode> list;
    /**
     * Detections keep arriving while the camera runs, so the first parsed scan clears this flag to
     * stop later scans from opening QrCodeFragment again.
     */
    private boolean first = true;

    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST = 200;

    /**
     * Russian labels for each field, passed to the QrCode entries in newList; each subTitleN_x
     * label belongs to the group labelled titleN.
     */
    private String title1 =  "Версия стандарта";
    private String title2 =  "Тип QR кода";
    private String title3 =  "Информация о поставщике услуг";
    private String subTitle3_1 =  "Уникальный идентификатор платежной системы";
    private String subTitle3_2 =  "Уникальный идентификатор QR кода в платежной системе";
    private String subTitle3_3 =  "Предмет оплаты";
    private String subTitle3_4 =  "Уникальный идентификатор товара/услуги";
    private String subTitle3_5 =  "Наименование товара/услуги";
    private String title4 =  "Код категории поставщика услуг";
    private String title5 =  "Валюта оплаты";
    private String title6 =  "Сумма оплаты";
    private String title7 =  "Тип комиссионного сбора";
    private String title8 =  "Сумма комиссионного сбора";
    private String title9 =  "Процент комиссионного сбора";
    private String title10 =  "Код страны";
    private String title11 =  "Наименование поставщика услуг";
    private String title12 =  "Месторасположение (город) поставщика услуг";
    private String title13 =  "Почтовый индекс";
    private String title14 =  "Дополнительная информация о платеже";
    private String subTitle14_1 =  "Номер чека";
    private String subTitle14_2 =  "Номер мобильного телефона";
    private String subTitle14_3 =  "Метка товара";
    private String subTitle14_4 =  "Код программы лояльности";
    private String subTitle14_5 =  "Справочная метка";
    private String subTitle14_6 =  "Метка потребителя";
    private String subTitle14_7 =  "Метка терминала";
    private String subTitle14_8 =  "Назначение платежа";
    private String subTitle14_9 =  "Запрос дополнительной информации от потребителя";
    private String title15 =  "Локализованная информация о поставщике услуг";
    private String subTitle15_1 =  "Код языка";
    private String subTitle15_2 =  "Локализованное наименование поставщика услуг";
    private String subTitle15_3 =  "Локализованное месторасположение (город) поставщика услуг";
    private String title16 =  "Дополнительная информация о поставщике услуг";
    private String subTitle16_1 =  "Уникальный идентификатор платежной системы";
    private String subTitle16_2 =  "Идентификатор процессингового центра / Код отделения банка";
    private String subTitle16_3 =  "Уникальный идентификатор терминала / электронного кошелька";
    private String subTitle16_4 =  "Номер мобильного телефона";
    private String subTitle16_5 =  "Адрес электронной почты";
    private String title17 =  "Контрольная сумма";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_scanner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before checkPayment, which may reach cameraEnabled and use
        // cameraView.
        ButterKnife.bind(this, view);
        ((HomeActivity) getActivity()).setTitle("QR оплата", 0);

        // Without the camera permission, a request is made and scanning waits for
        // onRequestPermissionsResult; otherwise the flag check runs right away.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);

        }else{
            checkPayment();
        }

    }

    /**
     * Asks HomeActivity to download payments; when the matching response arrives, response enables
     * the camera.
     */
    private void updatePayment() {
        ((HomeActivity) getActivity()).sendRequest("", DB_TYPES.DOWNLOAD_PAYMENTS, true);
    }

    /**
     * Branches on the session's update flag. "0" scans now, "1" and "2" download payments first,
     * and "3" shows a dialog whose OK closes every activity in the task and ends the process. Any
     * other value leaves the screen idle.
     */
    private void checkPayment() {
        if (AppSettings.getSession().getNeedUpdate().equals("0")) {
            cameraEnabled();
        }
        if (AppSettings.getSession().getNeedUpdate().equals("1")) { updatePayment();
        } else if (AppSettings.getSession().getNeedUpdate().equals("2")) { updatePayment(); }
        else if (AppSettings.getSession().getNeedUpdate().equals("3")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(getString(R.string.update));
            alert.setMessage(getResources().getString(R.string.update_app_text));
            alert.setPositiveButton("ОK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    getActivity().finishAffinity();
                    System.exit(0);
                }
            });
            alert.show();

        }
    }

    /**
     * Builds a fresh field list before the detector starts, so each scanning session parses into
     * entries whose values start empty.
     */
    private void cameraEnabled() {
        cameraView.setZOrderMediaOverlay(true);
        holder = cameraView.getHolder();
        newList();
        ScannerFunction();
    }

    /**
     * Scanning starts only after the permission is granted. A denial is not asked again, since a
     * user who chose "don't ask again" is denied at once, which would ask without end.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST) {
            // Results are paired with permissions by index, as the two arrays run in parallel.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.CAMERA)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        checkPayment();

                    }
                }
            }
        }

    }

    /**
     * Order matters: the parser walks this list once from the top, and sub-field ids repeat across
     * groups ("00", "01"). The last argument is the field length. A number is a fixed length; null
     * means the length is read from the data. A length of 0 on a group ("40", "62", "64", "80")
     * consumes only the group's id and length digits. Its sub-fields then match as the next entries.
     */
    private void newList() {
        list = new ArrayList<>();

        list.add(new QrCode(title1, "00", "", 2));
        list.add(new QrCode(title2, "01", "", 2));
        list.add(new QrCode(title3, "40", "", 0));
        list.add(new QrCode(subTitle3_1, "00", "", null));
        list.add(new QrCode(subTitle3_2, "01", "", null));
        list.add(new QrCode(subTitle3_3, "02", "", null));
        list.add(new QrCode(subTitle3_4, "03", "", null));
        list.add(new QrCode(subTitle3_5, "04", "", null));
        list.add(new QrCode(title4, "52", "", 4));
        list.add(new QrCode(title5, "53", "", 3));
        list.add(new QrCode(title6, "54", "", null));
        list.add(new QrCode(title7, "55", "", 2));
        list.add(new QrCode(title8, "56", "", null));
        list.add(new QrCode(title9, "57", "", null));
        list.add(new QrCode(title10, "58", "", 2));
        list.add(new QrCode(title11, "59", "", null));
        list.add(new QrCode(title12, "60", "", null));
        list.add(new QrCode(title13, "61", "", null));
        list.add(new QrCode(title14, "62", "", 0));
        list.add(new QrCode(subTitle14_1, "01", "", null));
        list.add(new QrCode(subTitle14_2, "02", "", null));
        list.add(new QrCode(subTitle14_3, "03", "", null));
        list.add(new QrCode(subTitle14_4, "04", "", null));
        list.add(new QrCode(subTitle14_5, "05", "", null));
        list.add(new QrCode(subTitle14_6, "06", "", null));
        list.add(new QrCode(subTitle14_7, "07", "", null));
        list.add(new QrCode(subTitle14_8, "08", "", null));
        list.add(new QrCode(subTitle14_9, "09", "", null));
        list.add(new QrCode(title15, "64", "", 0));
        list.add(new QrCode(subTitle15_1, "00", "", 2));
        list.add(new QrCode(subTitle15_2, "01", "", null));
        list.add(new QrCode(subTitle15_3, "02", "", null));
        list.add(new QrCode(title16, "80", "", 0));
        list.add(new QrCode(subTitle16_1, "00", "", null));
        list.add(new QrCode(subTitle16_2, "01", "", null));
        list.add(new QrCode(subTitle16_3, "02", "", null));
        list.add(new QrCode(subTitle16_4, "03", "", 12));
        list.add(new QrCode(subTitle16_5, "04", "", null));
        // The checksum entry comes last, so it is read only if the fields before it appear in the
        // data in list order.
        list.add(new QrCode(title17, "63", "", 4));


    }

    private void ScannerFunction() {
        // Detection is limited to QR codes.
        barcode = new BarcodeDetector.Builder(getContext()).setBarcodeFormats(Barcode.QR_CODE).build();
        // If the detector cannot run, the user is told and the screen is left.
        if (!barcode.isOperational()) {
            Toast.makeText(getContext(), "Sorry,Couldn't setup detector", Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }

        // Back camera with autofocus; the frame rate and preview size are requests that the camera
        // source matches to the nearest supported settings.
        cameraSource = new CameraSource.Builder(getContext(), barcode).setFacing(CameraSource.CAMERA_FACING_BACK).setRequestedFps(24).setAutoFocusEnabled(true).setRequestedPreviewSize(1920, 1024).build();
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    if (cameraSource != null) {
                        // The preview can start only once the surface exists; a failure to open
                        // the camera is only logged.
                        cameraSource.start(cameraView.getHolder());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // surfaceCreated starts the camera again when the preview comes back.
                if (cameraSource != null) {
                    cameraSource.stop();
                }
            }
        });

        barcode.setProcessor(new Detector.Processor<Barcode>() {
             @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Detections arrive on the detector's own thread, and only the first barcode in a
                // frame is used.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() > 0) {

                    // Each frame that holds a barcode starts its own parsing thread over the
                    // shared list.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            String values = barcodes.valueAt(0).displayValue;

                            // Each field: two-digit id, two-digit length, then the value
                            for (int i = 0; i < list.size(); i++) {

                                // An entry is used only when the remaining text starts with its id
                                // and still holds an id and a length. Otherwise the entry is
                                // skipped and the text is left as it is, so absent optional fields
                                // are passed over.
                                if (values.length() >= 4 && values.substring(0, 2).equals(list.get(i).id)) {

                                    // sub drops the id, so it starts at the two length digits.
                                    String sub = values.substring(2, values.length());

                                    if (list.get(i).length != null) {

                                        // Fixed length: the two length digits in the data are
                                        // skipped, not read. Example: entry "00" with length 2 and
                                        // text "000201…" gives sub "0201…", end 4 and value "01",
                                        // and the text after index 4 becomes the next input.
                                        int end = list.get(i).length + 2;

                                        // Text that is too short ends the whole parse; entries
                                        // filled so far keep their values.
                                        if (end > sub.length()) {
                                            break;
                                        }

                                        String endValues = sub.substring(2, end);

                                        values = sub.substring(end, sub.length());

                                        list.get(i).value = endValues;

                                    } else {

                                        // Variable length: the two digits after the id give the
                                        // length, and a non-digit stops the parse. sub has at
                                        // least two characters here because values had at least
                                        // four.
                                        if (!isDecimalDigit(sub.charAt(0)) || !isDecimalDigit(sub.charAt(1))) {
                                            break;
                                        }

                                        // Example: sub "0512345…" gives end 5, so the check below
                                        // needs at least 7 characters.
                                        int end = Integer.valueOf(sub.substring(0, 2));

                                        if (end + 2 > sub.length()) {
                                            break;
                                        }

                                        // The length read from the data replaces null on the
                                        // entry, so QrCodeFragment receives it together with the
                                        // value.
                                        list.get(i).length = end;

                                        // Moves past the length digits: end becomes 7, the value
                                        // is "12345", and the text continues after it.
                                        end += 2;

                                        String endValues = sub.substring(2, end);

                                        values = sub.substring(end, sub.length());

                                        list.get(i).value = endValues;

                                    }
                                }
                            }


                            // The fragment switch has to run on the UI thread; the first flag lets
                            // it happen only once.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (first) {
                                        first = false;

                                        ((HomeActivity) getActivity()).switchFragmentAddToBackStack(QrCodeFragment.newInstance(list), "home_fragment");
                                    }
                                }
                            });
                        }
                    }).start();

                    Log.d("====values", "" + list.toString());

                }
            }
        });
    }

    /**
     * Accepts only ASCII '0' to '9', unlike Character.isDigit, so Integer.valueOf sees plain
     * digits.
     */
    private static boolean isDecimalDigit(char c) {
        return c >= '0' && c <= '9';
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either may be null if the view is destroyed before scanning was enabled, for example
        // while the permission or the download is still pending, or when the flag was not "0".
        if (barcode != null) {
            barcode.release();
        }
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        // Only the payments download enables the camera; updatePayment is what starts that
        // download.
        if (response.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
            cameraEnabled();
        }
    }
}
