package com.priberio.decode.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's camera screens.
 */
public class CameraBaseActivity extends AppCompatActivity {
}
