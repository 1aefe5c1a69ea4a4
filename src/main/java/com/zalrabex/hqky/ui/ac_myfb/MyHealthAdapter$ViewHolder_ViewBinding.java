/*
 * Looks up the twelve child views of one list row by resource id and stores each in a field of
 * MyHealthAdapter.ViewHolder. It is built when the holder's constructor calls ButterKnife.bind.
 * unbind then detaches this object from the holder and sets every one of those fields back to
 * null.
 */
package com.zalrabex.hqky.ui.ac_myfb;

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

/**
 * Holds the holder it filled only until unbind. Once unbind has run, target is null, so the object
 * cannot clear the holder a second time.
 */
public class MyHealthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHealthAdapter.ViewHolder target;

  @UiThread
  public MyHealthAdapter$ViewHolder_ViewBinding(MyHealthAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the row, and
    // the quoted field name appears in that message. It also casts the view to the given class, so
    // a layout view of the wrong type fails here.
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
    MyHealthAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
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
