/*
 * Appends timestamped lines to a UTF-8 text file under Constants.LOG_PATH, using a static file,
 * stream and writer shared by every method. logToSD opens them on its first call. Once the file
 * reaches MAX_FILE_SIZE bytes, logToSD deletes it and has createNewLogFile reopen a fresh one
 * before writing. A private broadcast receiver reopens the same file when media is mounted and
 * closes everything when it is unmounted. While the writer is null, messages are dropped without
 * error.
 */
package com.priberio.decode.utils.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priberio.decode.configuration.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;

public class LogUtil {

    /**
     * Size limit in bytes, compared with File.length(); 2,000,000 bytes is about 2 MB.
     */
    private static final int MAX_FILE_SIZE = 2000000;
    public final static String fileName = "/qccheckLog.txt";
    public final static String pathName = Constants.LOG_PATH;
    public static final String ERROR = "ERROR";
    public static final String INFO = "INFO";
    public static final String WARN = "WARN";
    /**
     * The writer wraps stream; both are replaced together on rotation, on mount and on unmount.
     */
    private static OutputStreamWriter outputStreamWriter;
    private static FileOutputStream stream = null;
    private static File file;
    private static final String THIS = "LogUtil";
    private static boolean isInit = false;

    /**
     * Writes one line of the form "MM-dd HH:mm:ss: tag/info\r\n". It is synchronized so that lines
     * from several threads neither interleave nor rotate the file at the same time.
     */
    public static synchronized void logToSD(String tag, String level, String info) {
        if (info == null)
            return;
        // The flag is set before setup runs, so setup is tried only once. If the directory or file
        // cannot be created or opened, the writer stays null and every later message is silently
        // dropped.
        if (!isInit) {
            isInit = true;
            // Setup runs only if no file is set yet; otherwise the receiver may already have
            // opened one on mount.
            if (file == null) {
                File dirFile = new File(pathName);
                file = new File(pathName + fileName);
                if (!dirFile.exists()) {
                    if (!dirFile.mkdirs())
                        return;
                }
                if (!file.exists()) {
                    try {
                        if (!file.createNewFile())
                            return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The second argument opens the file in append mode, so lines from earlier
                    // runs are kept.
                    stream = new FileOutputStream(file, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    outputStreamWriter = new OutputStreamWriter(stream, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // For example, with the file at 2,000,000 bytes, it is deleted and recreated before this
        // call's line is written, so the line lands in the new, empty file.
        if (file != null && file.exists() && file.length() >= MAX_FILE_SIZE) {
            file.delete();
            createNewLogFile();
        }
        try {
            // The pattern has no year. A new formatter is built on each call and is used only
            // inside this synchronized method.
            SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss");
            String log = df.format(System.currentTimeMillis()) + ": " + tag + "/" + info + "\r\n";
            if (outputStreamWriter != null) {
                outputStreamWriter.write(log);
                // Flushing after each line puts it in the file right away, instead of leaving it
                // buffered until the writer closes.
                outputStreamWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a new file was created and the writer was reopened on it. If
     * createNewFile fails, it returns false before the current writer is touched.
     */
    private static synchronized boolean createNewLogFile() {
        boolean result = false;
        try {
            result = file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!result)
            return false;
        // The writer on the deleted file is closed before the new one replaces it.
        if (outputStreamWriter != null) {
            try {
                outputStreamWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            stream = new FileOutputStream(file, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            outputStreamWriter = new OutputStreamWriter(stream, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * On a mount, this recreates the directory and file and opens an appending UTF-8 writer. On an
     * unmount, it clears file and closes and nulls the stream and writer, so logToSD drops
     * messages until the next mount.
     */
    private static BroadcastReceiver sdCardChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            String action = i.getAction();
            if (action == null)
                return;
            if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                File dirFile = new File(pathName);
                file = new File(pathName + fileName);
                if (!dirFile.exists()) {
                    SdkLog.d(THIS, "Create the path:" + pathName);
                    if (!dirFile.mkdirs()) {
                        SdkLog.e(THIS, "mkdir error:" + pathName);
                        return;
                    }
                }//end dirs
                if (!file.exists())//file
                {
                    SdkLog.d(THIS, "Create the file:" + fileName);
                    try {
                        if (!file.createNewFile()) {
                            SdkLog.e(THIS, "createNewFile error:" + fileName);
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The rotation test here is strictly greater than the limit, while logToSD
                    // uses greater than or equal.
                    if (file.length() > MAX_FILE_SIZE) {
                        file.delete();
                        try {
                            if (!file.createNewFile()) {
                                SdkLog.e(THIS, "createNewFile error:" + fileName);
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    stream = new FileOutputStream(file, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    outputStreamWriter = new OutputStreamWriter(stream, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                // Clearing file first makes logToSD skip its size check, since that check requires
                // a non-null file.
                file = null;
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    stream = null;
                }
                if (outputStreamWriter != null) {
                    try {
                        outputStreamWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    outputStreamWriter = null;
                }
            }
        }
    };
}
