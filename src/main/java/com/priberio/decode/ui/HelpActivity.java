/*
 * Shows fixed scanning instructions in one TextView built in code, with no layout resource.
 */
package com.priberio.decode.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * How to scan.
 */
public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The text is hard-coded in Chinese, so it does not follow the device language.
        text.setText("查验/鉴伪: 将码放入扫码框内, 保持手机稳定, 光线不足时打开闪光灯; 二维码: 切换到二维码模式后扫描.");
        setContentView(text);
    }
}
