/*
 * Shows one transaction record (SvGateHistory) in a dialog and can export it as a PDF receipt. The
 * constructor inflates and binds the layout, then init fills the fixed fields and derives the
 * time, amounts and name strings, and drawView appends one row per PrintCheck entry. Pressing save
 * checks the storage permissions. createPdf then writes the logo, a title and a table that
 * createTable builds from those same strings and entries into external storage. After that,
 * viewPdf hands the file to a PDF viewer through a FileProvider URI, while cancel only dismisses.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.TopLevelAsyncTask;
import uz.fido_biznes.mobile.client.savdogar.beans.PrintCheck;
import uz.fido_biznes.mobile.client.savdogar.beans.SvGateHistory;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.utils.DateConvert;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class MonitoringInfoDialog extends Dialog {

    private Activity activity;
    @BindView(R.id.tvMerchant)
    MyTextView tvMerchant;
    @BindView(R.id.tvTerminal)
    MyTextView tvTerminal;
    @BindView(R.id.tvMerchantName)
    MyTextView tvMerchantName;
    @BindView(R.id.tvTransact)
    MyTextView tvTransact;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    private TopLevelAsyncTask.CustomAsyncTask customAsyncTask;
    /**
     * Replaced by the constructor argument. Its entries are drawn as extra rows on screen and also
     * appended to the PDF table, in list order.
     */
    private ArrayList<PrintCheck> printCheckArrayList = new ArrayList<>();
    private RelativeLayout relativeLayout;
    /**
     * Derived once in init and reused by createTable, so the PDF shows the same text as the
     * screen. name joins udate and utrnno with an underscore and becomes the PDF file name.
     */
    private String dateInMinutes, time, amounts, name;
    private SvGateHistory svGateHistory;
    /**
     * Request code sent with permission requests. The grant result goes to the activity's
     * onRequestPermissionsResult, not to this dialog.
     */
    private static final int RequestPermissionCode = 1;
    /**
     * mainPath is set by createPdf and read by viewPdf, so viewPdf must only run after createPdf
     * has written the file.
     */
    private String  mainPath,dirpath;
    private Font font;
    private BaseFont bf;
    /**
     * Asset font loaded into bf with Identity-H encoding and embedded in the PDF, so the Cyrillic
     * labels can be drawn.
     */
    private static final String FONT = "/assets/fonts/Sansation-Regular.ttf";

    public MonitoringInfoDialog(Activity activity, SvGateHistory svGateHistory, ArrayList<PrintCheck> printCheckArrayList) {
        super(activity);
        this.activity = activity;
        this.svGateHistory = svGateHistory;
        this.printCheckArrayList = printCheckArrayList;
        // ButterKnife binds against the inflated view before it becomes the content view, so the
        // bound fields can be used right away.
        View view = View.inflate(activity, R.layout.dialog_monitoring_info, null);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // A transparent drawable replaces the default dialog window background.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // init must come after setContentView because it looks up several views through the
        // dialog's findViewById, which searches the content view.
        init();
        drawView();
    }

    private void init() {

        name=svGateHistory.getUdate()+"_"+svGateHistory.getUtrnno();
        tvMerchant.setText(svGateHistory.getMerchant());
        tvTerminal.setText(svGateHistory.getTerminal());
        tvMerchantName.setText(svGateHistory.getMerchantName());
        tvTransact.setText(svGateHistory.getUtrnno());

        // time is only assigned if both the utime parsing and DateConvert.dateFormat succeed. Any
        // exception is caught, so the card and amount below are still filled.
        try {
            dateInMinutes = svGateHistory.getUtime();
            // utime holds hour, minute and second digits with no leading zero on a one-digit hour,
            // and the last two digits (seconds) are dropped. For example "93015" has length 5 and
            // becomes "9:30", while "143015" becomes "14:30".
            if (dateInMinutes.length() == 5) {
                dateInMinutes = dateInMinutes.substring(0, 1) + ":" + dateInMinutes.substring(1, dateInMinutes.length() - 2);
            } else {
                dateInMinutes = dateInMinutes.substring(0, 2) + ":" + dateInMinutes.substring(2, dateInMinutes.length() - 2);
            }
            time = DateConvert.dateFormat(svGateHistory.getUdate()) + " " + dateInMinutes;
            MyTextView tvTime = findViewById(R.id.tvTime);
            tvTime.setText(time);
            MyTextView tvTimePay = findViewById(R.id.tvTimePay);
            tvTimePay.setText(time);
        } catch (Exception e) {

        }
        MyTextView tvCard = findViewById(R.id.tvCard);
        tvCard.setText(svGateHistory.getHpan());

        MyTextView tvAmountText = findViewById(R.id.tvAmountText);
        MyTextView tvAmount = findViewById(R.id.tvAmount);
        MyTextView tvAmountChange = findViewById(R.id.tvAmountChange);

        String reqAmount=svGateHistory.getReqamt();

        // The parsed value is truncated to a whole number before the integer division, so any
        // fraction is lost: "150075" gives 150075, then 1500.
        long reqAmt=Double.valueOf(reqAmount).longValue()/100;

        try {
            amounts=DecimalFormatString.getDecimalFormattedString(String.valueOf(reqAmt))+" UZS";
            // Only the exact string "false" counts as an outgoing payment (minus sign, red). Any
            // other credit value is shown as incoming (plus sign, green), and the same signed text
            // goes into two views.
            if (svGateHistory.getCredit().equals("false")) {
                tvAmountText.setText("Сумма платежа");
                tvAmount.setText("- " + amounts);
                tvAmountChange.setText("- " + amounts);
                tvAmountChange.setTextColor(activity.getResources().getColor(R.color.colorRed));
            } else {
                tvAmountText.setText("Сумма поступления");
                tvAmount.setText("+ " + amounts);
                tvAmountChange.setText("+ " + amounts);
                tvAmountChange.setTextColor(Color.GREEN);
            }
        } catch (Exception e) {

        }
    }

    private void drawView() {

        // Rows fill the width. Both text cells get width 0 and the same weight, so name and value
        // split each row equally, name on the left and value on the right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParam.weight = 0.1f;

        // Each entry adds two children to mainLayout: its row, then a 1-pixel divider with 1-pixel
        // margins above and below. An empty list adds nothing.
        for (PrintCheck item : printCheckArrayList) {


            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(params);


            MyTextView nameText = new MyTextView(activity);
            nameText.setGravity(Gravity.LEFT);
            nameText.setLayoutParams(tvParam);
            nameText.setTextColor(activity.getResources().getColor(R.color.greyMain));
            nameText.setText(item.getName());
            nameText.setTextSize(12f);

            MyTextView valueText = new MyTextView(activity);
            valueText.setGravity(Gravity.RIGHT);
            valueText.setLayoutParams(tvParam);
            valueText.setTextColor(activity.getResources().getColor(R.color.textColor));
            valueText.setText(item.getValue());
            valueText.setTextSize(12f);

            linearLayout.addView(nameText);
            linearLayout.addView(valueText);


            View view = new View(getContext());
            LinearLayout.LayoutParams parViewA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            parViewA.setMargins(0, 1, 0, 1);
            view.setBackgroundColor(activity.getResources().getColor(R.color.toolbarColor1));
            view.setLayoutParams(parViewA);

            mainLayout.addView(linearLayout);
            mainLayout.addView(view);

        }


    }

    private int dpToPx(int dp) {
        // Multiplies dp by the screen density and rounds; for example, 10 dp at density 2.75 gives
        // 27.5, which rounds to 28 pixels.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean checkPermission(String permission) {
        // Checked against the application context. Returns true only when the permission is
        // currently granted.
        int result = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(String permission) {
        // Asks for one permission at a time. createPdf is only reached from onClick, so the user
        // has to press save again after granting.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, RequestPermissionCode);
    }

    /**
     * The logo, the title, then the table are written in that order. The viewer is launched only
     * if writing succeeded.
     */
    private void createPdf() {

        // bf must be loaded before the title font and createTable, because both build fonts from
        // it. A failed load is only logged.
        Document document = new Document();
        try {
            bf = BaseFont.createFont(FONT,"Identity-H",true);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // font is shared: it is 18-point bold here for the title, and createTable then replaces it
        // with 14-point normal, so the title must be added before the table is built.
        font = new Font(bf,18,Font.BOLD);
        try {

             // Files go to SavdogarBank/Cheques under the external storage root, and mkdirs
             // creates any missing parent folders.
             dirpath = Environment.getExternalStorageDirectory()
                    + "/SavdogarBank/Cheques";
            File file = new File(dirpath);
            if (!file.exists()) {
                file.mkdirs();
            }

             // The file name comes from udate and utrnno, so saving the same record again
             // overwrites the earlier file.
             mainPath=dirpath+"/"+name+".pdf";

            // The writer must be attached before open so that the elements added afterwards are
            // written to the file.
            PdfWriter.getInstance(document, new FileOutputStream(mainPath));

            document.open();

            // The bundled logo is decoded to a Bitmap and re-encoded as PNG bytes, because iText's
            // Image.getInstance takes a byte array, not an Android Bitmap.
            InputStream ims = activity.getAssets().open("splash_logo.png");
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());

            image.setAlignment(Image.ALIGN_CENTER);
            document.add(image);

            // The header is a blank line, the centered bold title (Russian for "receipt"), and
            // another blank line.
            Paragraph prHead = new Paragraph();
            addEmptyLine(prHead, 1);
            Paragraph title;
            title= new Paragraph("КВИТАНЦИЯ", font);
            title.setAlignment(Paragraph.ALIGN_CENTER);
            prHead.add(title);

            addEmptyLine(prHead,1);

            document.add(prHead);
            Paragraph paragraph = new Paragraph("");
            addEmptyLine(paragraph, 1);

            //  Adding Pdf Table
            document.add(createTable());

            // close finishes the PDF and closes the output file. If any step before it throws, a
            // toast is shown and viewPdf is skipped.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Can't create pdf file", Toast.LENGTH_SHORT).show();
            return;
        }

        viewPdf();
    }

    /**
     * Appends the given number of paragraphs holding a single space, each one a blank line. Zero
     * or a negative count adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    // Method for opening a pdf file
    private void viewPdf() {
        File file = new File(mainPath);
        // The authority must match a FileProvider declared for the app; otherwise getUriForFile
        // throws IllegalArgumentException, which is not caught here.
        Uri path = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".my.package.name.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the receiving viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // When no installed app handles application/pdf, a toast is shown instead.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    private PdfPTable createTable() throws DocumentException, IOException {
        // Each row is a label cell in the 14-point font, followed by the value added as a plain
        // string. The value takes the default cell settings below: no border, padding 5,
        // right-aligned.
        PdfPTable table = new PdfPTable(2);
        font = new Font(bf, 14, Font.NORMAL);
        // The first row, the service point, repeats at the top of each page if the table spans
        // pages.
        table.setHeaderRows(1);
        table.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
        table.getDefaultCell().setPadding(5);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

        // The fixed rows follow the screen: service point, terminal, transaction number, creation
        // time, payment time, card and amount.
        PdfPCell pr1=new PdfPCell(new Phrase("Пункт обслуживания", font));
        pr1.setBorder(PdfPCell.NO_BORDER);
        pr1.setPadding(5.0f);
        table.addCell(pr1);
        table.addCell(svGateHistory.getMerchant());

        PdfPCell pr2=new PdfPCell(new Phrase("Терминал",font));
        pr2.setBorder(PdfPCell.NO_BORDER);
        pr2.setPadding(5.0f);
        table.addCell(pr2);
        table.addCell(svGateHistory.getTerminal());

        PdfPCell pr3=new PdfPCell(new Phrase("Номер транзакции",font));
        pr3.setBorder(PdfPCell.NO_BORDER);
        pr3.setPadding(5.0f);
        table.addCell(pr3);
        table.addCell(svGateHistory.getUtrnno());

        PdfPCell pr4=new PdfPCell(new Phrase("Время создания",font));
        pr4.setBorder(PdfPCell.NO_BORDER);
        pr4.setPadding(5.0f);
        table.addCell(pr4);
        // The time as the screen shows it. Both time rows print the same value.
        table.addCell(time);

        PdfPCell pr5=new PdfPCell(new Phrase("Время оплаты",font));
        pr5.setBorder(PdfPCell.NO_BORDER);
        pr5.setPadding(5.0f);
        table.addCell(pr5);
        table.addCell(time);

        PdfPCell pr6=new PdfPCell(new Phrase("Карта",font));
        pr6.setBorder(PdfPCell.NO_BORDER);
        pr6.setPadding(5.0f);
        table.addCell(pr6);
        table.addCell(svGateHistory.getHpan());

        PdfPCell pr7=new PdfPCell(new Phrase("Сумма",font));
        pr7.setBorder(PdfPCell.NO_BORDER);
        pr7.setPadding(5.0f);
        table.addCell(pr7);
        // The amount as the screen shows it: reqamt in hundredths, divided by 100, with UZS.
        table.addCell(amounts);

        // Each PrintCheck adds one label and value row after the fixed rows, in list order, as
        // drawView does on screen.
        for (PrintCheck item : printCheckArrayList) {

            PdfPCell pr3a=new PdfPCell(new Phrase(item.getName(),font));
            pr3a.setBorder(PdfPCell.NO_BORDER);
            pr3a.setPadding(5.0f);
            table.addCell(pr3a);
            table.addCell(item.getValue());

        }

        table.setPaddingTop(20f);
        return table;
    }

    @OnClick({R.id.lin_cancel, R.id.lin_save})
    void onClick(View view) {


        switch (view.getId()) {

            case R.id.lin_cancel:
                dismiss();
                break;
            case R.id.lin_save:
                // From API 23 both storage permissions must be granted at runtime. Below that they
                // are granted at install, so the PDF is written directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkPermission(READ_EXTERNAL_STORAGE) && checkPermission(WRITE_EXTERNAL_STORAGE)) {
                        createPdf();
                    } else {
                        // Only one permission is requested per press, read before write, so it can
                        // take two presses before the PDF is written.
                        if (!checkPermission(READ_EXTERNAL_STORAGE)) {
                            requestPermission(READ_EXTERNAL_STORAGE);
                        } else if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {
                            requestPermission(WRITE_EXTERNAL_STORAGE);
                        }
                    }
                } else {
                    createPdf();
                }

                break;
        }
    }

}
