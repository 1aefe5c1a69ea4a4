/*
 * Checks that the register screen's agreement link opens the PDF screen with its title, and that
 * the viewer loads the one-page document. A subclass stands in for the PDF screen, so the viewer's
 * load and page callbacks can be read back as fields.
 */
package com.zalrabex.hqky.ui.ac_pdfview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ui.ac_reg.RegActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PDFViewActivityTest extends AppTestBase {

    /** The agreement screen, keeping what its viewer reports to the listeners it sets. */
    public static class Probe extends PDFViewActivity {
        /**
         * These stay -1 until the viewer calls back, so the assertions also prove each callback
         * ran.
         */
        int pages = -1;
        int shownPage = -1;

        @Override
        public void loadComplete(int nbPages) {
            pages = nbPages;
        }

        @Override
        public void onPageChanged(int page, int pageCount) {
            shownPage = page;
        }
    }

    @Test
    public void agreementFromRegisterShowsTheOnePagePolicy() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        reg.findViewById(R.id.tvxy).performClick();
        Intent intent = shadowOf(reg).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), intent.getComponent().getClassName());

        // The intent names PDFViewActivity, but Robolectric builds the Probe subclass with it, so
        // the same extras reach the recording screen.
        Probe pdf = Robolectric.buildActivity(Probe.class, intent).setup().get();
        assertEquals("用户协议及隐私政策", ((TextView) pdf.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, pdf.pages);
        assertEquals(0, pdf.shownPage);
    }
}
