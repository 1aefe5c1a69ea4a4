package com.zalrabex.hqky.tool;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Text helpers for the screens' checks, and the reading of server replies.
 */
public class StringProcess {

    /**
     * The whole body as text. The body is buffered and a copy is read, so the same body can be read
     * again; a body that can't be read gives "".
     */
    public static String responsetoString(ResponseBody body) {
        try {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            MediaType type = body.contentType();
            Charset charset = type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
            return source.buffer().clone().readString(charset);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** True when the text is longer than n characters. */
    public static boolean stringMoreThan(String text, int n) {
        return text != null && text.length() > n;
    }

    /** True when the text is exactly n characters long. */
    public static boolean stringEquals(String text, int n) {
        return text != null && text.length() == n;
    }

    /** The text with its characters from start to the end drawn in the given colour ("#rrggbb"). */
    public static CharSequence stringForegroundColorSpan(String text, int start, String color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The phone number with its middle four digits hidden, e.g. 138****0001. */
    public static String phoneHide(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
