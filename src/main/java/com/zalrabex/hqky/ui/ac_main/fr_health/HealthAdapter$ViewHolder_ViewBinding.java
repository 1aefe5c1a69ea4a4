/*
 * Binds the twelve view fields of HealthAdapter.ViewHolder to the child views of one inflated row,
 * and later releases them. ButterKnife.bind in the ViewHolder constructor finds this class by its
 * name and calls its constructor with the row view; unbind is the reverse step. The fields are
 * assigned directly, so ViewHolder must not make them private.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HealthAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HealthAdapter.ViewHolder target;

    @UiThread
    public HealthAdapter$ViewHolder_ViewBinding(HealthAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view. A missing id or a wrong type
        // throws IllegalStateException and names the field from the quoted text, so the row layout
        // must contain all twelve ids.
        target.uiv = Utils.findRequiredViewAsType(source, R.id.uiv, "field 'uiv'", CircleImageView.class);
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
        target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
        target.tvcomment = Utils.findRequiredViewAsType(source, R.id.tvcomment, "field 'tvcomment'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.rlimages = Utils.findRequiredViewAsType(source, R.id.rlimages, "field 'rlimages'", RelativeLayout.class);
        target.tvpl = Utils.findRequiredViewAsType(source, R.id.tvpl, "field 'tvpl'", TextView.class);
        target.ivpl = Utils.findRequiredViewAsType(source, R.id.ivpl, "field 'ivpl'", ImageView.class);
        target.tvdz = Utils.findRequiredViewAsType(source, R.id.tvdz, "field 'tvdz'", TextView.class);
        target.ivdz = Utils.findRequiredViewAsType(source, R.id.ivdz, "field 'ivdz'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthAdapter.ViewHolder target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uiv = null;
        target.tvname = null;
        target.tvtime = null;
        target.tvcomment = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.rlimages = null;
        target.tvpl = null;
        target.ivpl = null;
        target.tvdz = null;
        target.ivdz = null;
    }
}
