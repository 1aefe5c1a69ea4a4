/*
 * Reads a whole asset file into memory as UTF-8 text.
 */
package com.zalrabex.hqky.tool;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileControl {

    /** The text of an asset file as UTF-8; "" when it can't be read. */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the asset stream whether the read succeeds or fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; with a 4096-byte
            // buffer it never returns 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
