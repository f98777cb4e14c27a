/*
 * Builds user-facing text: it decodes an error string from bytes, formats resource strings with
 * arguments (optionally coloured red) and maps numeric error codes to resource messages.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import uz.fido_biznes.mobile.client.savdogar.R;

public class MessageUtil {


    public MessageUtil() {

    }


   /**
    * Expects the DataOutputStream.writeUTF layout: a two-byte length followed by modified UTF-8.
    * An empty array or a read failure gives an empty string, and any bytes after the string are
    * ignored.
    */
   public static String getErrorText(byte[] bytes){
       try {
           String string = "";

           if (bytes.length > 0){
               ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
               DataInputStream dis = new DataInputStream(bais);
               string = dis.readUTF();
               dis.close();
               bais.close();

           }
           return string;

       } catch (IOException ex) {
           ex.printStackTrace();
       }
       return "";
   }



    public static SpannableStringBuilder getValidationText(Context context, int resource, Object... args) {
        int textColor = context.getResources().getColor(R.color.colorRed);
        ForegroundColorSpan span = new ForegroundColorSpan(textColor);

        String validationError;

        // Called with no extra arguments, args is an empty array rather than null, so
        // String.format still runs; the other branch is reached only when null is passed
        // explicitly.
        if (args != null)
            validationError = String.format(context.getString(resource), args);
        else
            validationError = context.getString(resource);

        SpannableStringBuilder builder = new SpannableStringBuilder(validationError);

        // The span covers the whole text, so all of it shows in red.
        builder.setSpan(span, 0, validationError.length(), 0);
        return builder;
    }


    public static String formatString(Context context, int resource, Object... args) {
        String str ;

        // Handles args the same way as getValidationText, without colouring.
        if (args != null)
            str = String.format(context.getString(resource), args);
        else
            str = context.getString(resource);

        return  str;
    }


    /**
     * Maps the seven codes from -20014 to -20020 to their string resources; any other code returns
     * an empty string.
     */
    public static String getErrorStringFromCode(Context context, int code){
        String result ="";

        switch (code){

            case -20014:
                result = context.getString(R.string.error_code_20014);
                break;

            case -20015:
                result = context.getString(R.string.error_code_20015);
                break;

            case -20016:
                result = context.getString(R.string.error_code_20016);
                break;

            case -20017:
                result = context.getString(R.string.error_code_20017);
                break;

            case -20018:
                result = context.getString(R.string.error_code_20018);
                break;

            case -20019:
                result = context.getString(R.string.error_code_20019);
                break;

            case -20020:
                result = context.getString(R.string.error_code_20020);
                break;


        }

        return  result;
    }



}
