/*
 * Fills a JFDialog's four view fields with views found by id, and clears them again on unbind.
 * ButterKnife.bind(dialog) reaches it through this class, so its field names have to match the
 * dialog's annotated fields.
 */
package com.zalrabex.hqky.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class JFDialog_ViewBinding implements Unbinder
{
    private JFDialog target;

    @UiThread
    public JFDialog_ViewBinding(JFDialog target)
    {
        // With no explicit root, lookups search the dialog window's decor view, so the dialog's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JFDialog_ViewBinding(JFDialog target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted field description appears in that error message.
        target.tvjf = Utils.findRequiredViewAsType(source, R.id.tvjf, "field 'tvjf'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        JFDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the
        // IllegalStateException above instead of clearing twice.
        this.target = null;

        target.tvjf = null;
        target.tv2 = null;
        target.tv3 = null;
        target.bt = null;
    }
}
