/*
 * Holds process-wide decode settings: three decode-mode constants, the mutable current mode, which
 * starts in tracing-source mode, and a save-file flag that starts false.
 */
package com.priberio.decode.decode.constant;

import com.priberio.decode.annotation.NotProguard;

@NotProguard
public class DecodeConstant {

    public static boolean ISSAVEFILE = false;

    //解码模式（溯源码 )
    public static final int DECODE_MODE_TRAC_SOURCE = 0;
    //解码模式（鉴伪码)
    public static final int DECODE_MODE_ANTI_COUNTERFEITING = 1;

    //解码模式（二维码)
    public static final int DECODE_MODE_QR = 2;

    //当前识别模式
    public static int decodeMode = DECODE_MODE_TRAC_SOURCE;

}
