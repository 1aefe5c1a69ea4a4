package com.priberio.decode.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text of a scanned QR code (extra "result").
 */
public class QrcodeResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("result"));
        text.setTextIsSelectable(true);
        setContentView(text);
    }
}
