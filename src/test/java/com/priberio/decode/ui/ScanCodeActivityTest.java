package com.priberio.decode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import com.priberio.decode.R;
import com.priberio.decode.ScanFrames;
import com.priberio.decode.camera.view.AutoFitTextureView;
import com.priberio.decode.configuration.SDKConfig;
import com.priberio.decode.decode.ImageDecode1;
import com.zalrabex.hqky.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ScanCodeActivityTest extends AppTestBase {
    private Camera camera;

    /** Opens the SDK's scanner with the camera allowed, and its preview surface ready. */
    private ScanCodeActivity open() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageDecode1.getInstance().release();
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        activity.onWindowFocusChanged(true);
        AutoFitTextureView preview = activity.findViewById(R.id.texture_camera_preview);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(null, preview.getWidth(), preview.getHeight());
        camera = ReflectionHelpers.getField(preview.getSurfaceTextureListener(), "camera");
        return activity;
    }

    /** The camera delivers a frame holding a QR code of text in its middle. */
    private void preview(String text) throws Exception {
        int width = SDKConfig.camera1Size.width;
        int height = SDKConfig.camera1Size.height;
        shadowOf(camera).invokePreviewCallback(ScanFrames.qr(ScanFrames.frame(width, height), width, text,
                width / 2 - 100, height / 2 - 100, 200));
    }

    @Test
    public void scannerPreviewsSwitchesModesAndLight() {
        ScanCodeActivity activity = open();
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        activity.findViewById(R.id.tbtn_check_code).performClick();
        assertTrue(((ToggleButton) activity.findViewById(R.id.tbtn_check_code)).isChecked());
        assertFalse(((ToggleButton) activity.findViewById(R.id.tbtn_query)).isChecked());
        activity.findViewById(R.id.camera_flash_btn).performClick();
        assertTrue(activity.findViewById(R.id.toggleButton1).isSelected());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    }

    @Test
    public void codeInPreviewMeetsRefusedLicence() throws Exception {
        ScanCodeActivity activity = open();
        preview("1,2,0,,,,|TRACE-REFUSED");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("授权码key信息错误", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sdk_auth_failure),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void qrInPreviewOpensItsPortalPage() throws Exception {
        ScanCodeActivity activity = open();
        activity.findViewById(R.id.tbtn_qr_code).performClick();
        preview("http://decode-portal.example/p?id=7");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.startsWith("http://decode-portal.example/p?id=7&lon="));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.string_product_info), ((TextView) web.findViewById(R.id.tv_title)).getText());
    }
}
