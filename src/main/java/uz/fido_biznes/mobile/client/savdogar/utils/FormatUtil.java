package uz.fido_biznes.mobile.client.savdogar.utils;

public class FormatUtil {

    /**
     * Writes a whole amount with its thousands separated by spaces: 1234567 gives "1 234 567",
     * -15000 gives "-15 000".
     */
    public static String toString(long value) {
        String digits = String.valueOf(value).replace("-", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) out.append(' ');
            out.append(digits.charAt(i));
        }
        return value < 0 ? "-" + out : out.toString();
    }
}
