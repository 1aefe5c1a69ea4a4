/*
 * Drives the SDK's ScanCodeActivity under Robolectric. open prepares a rotated back camera with
 * permissions, builds the activity, gives it focus, makes the preview surface ready and keeps the
 * started camera in a field. The tests check the preview state, the mode and torch toggles, and
 * what a scanned QR link opens.
 */
package com.priberio.decode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priberio.decode.R;
import com.priberio.decode.ScanFrames;
import com.zalrabex.hqky.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScanCodeActivityTest extends AppTestBase {
    /**
     * Set by open and read by each test to drive and inspect the shadow camera.
     */
    private Camera camera;

    /** Opens the SDK's scanner with the camera allowed, and its preview surface ready. */
    private ScanCodeActivity open() {
        ScanFrames.prepareCamera();
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        activity.onWindowFocusChanged(true);
        camera = ScanFrames.open(activity.findViewById(R.id.texture_camera_preview));
        return activity;
    }

    @Test
    public void scannerPreviewsSwitchesModesAndLight() {
        ScanCodeActivity activity = open();
        assertTrue(shadowOf(camera).isPreviewing());
        // 90 matches the orientation prepareCamera gives the back camera's info.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        activity.findViewById(R.id.tbtn_check_code).performClick();
        assertTrue(((ToggleButton) activity.findViewById(R.id.tbtn_check_code)).isChecked());
        // The mode buttons act as one group: checking the check-code button leaves the query
        // button unchecked.
        assertFalse(((ToggleButton) activity.findViewById(R.id.tbtn_query)).isChecked());
        activity.findViewById(R.id.camera_flash_btn).performClick();
        assertTrue(activity.findViewById(R.id.toggleButton1).isSelected());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    }

    @Test
    public void qrInPreviewOpensItsPortalPage() throws Exception {
        ScanCodeActivity activity = open();
        activity.findViewById(R.id.tbtn_qr_code).performClick();
        ScanFrames.preview(camera, "http://decode-portal.example/p?id=7");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("web_url");
        // The scanner keeps the scanned link and appends location query parameters, starting with
        // lon, before opening its WebViewActivity.
        assertTrue(url, url.startsWith("http://decode-portal.example/p?id=7&lon="));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page shows the product-info title string rather than the link.
        assertEquals(web.getString(R.string.string_product_info), ((TextView) web.findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void qrLinkToAnotherSiteOpensAsScannedWithoutDeviceDetails() throws Exception {
        ScanCodeActivity activity = open();
        activity.findViewById(R.id.tbtn_qr_code).performClick();
        ScanFrames.preview(camera, "https://shop.example/item?id=7");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // This link opens as an ACTION_VIEW intent with the scanned text unchanged, unlike the
        // portal link above, which gained lon and further parameters.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://shop.example/item?id=7", page.getDataString());
    }
}
