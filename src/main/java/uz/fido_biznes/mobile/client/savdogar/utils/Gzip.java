/*
 * Converts strings to and from GZIP-compressed byte arrays, encoding the text as UTF-8 in both
 * directions.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Gzip {

    public static byte[] compress(String bytes) throws IOException {
        // The string length only sets the initial buffer capacity; the stream grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length());
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(bytes.getBytes("UTF-8"));
        // Closing the GZIP stream writes its trailer, so the bytes must be taken only after this.
        gzip.close();
        byte[] compressed = bos.toByteArray();
        bos.close();
        return compressed;
    }

    public static String decompress(byte[] compressed) throws IOException {
        StringBuilder outStr = new StringBuilder();
        ByteArrayInputStream bis = new ByteArrayInputStream(compressed);
        GZIPInputStream gis = new GZIPInputStream(bis);
        BufferedReader bf = new BufferedReader(new InputStreamReader(gis, "UTF-8"));
        String line;
        // readLine drops line terminators, so text with a line break between "a" and "b" comes
        // back as "ab"; multi-line text does not survive a round trip.
        while ((line=bf.readLine())!=null) {
            outStr.append(line);
        }
        bf.close();
        gis.close();
        bis.close();
        return outStr.toString();
    }
}
