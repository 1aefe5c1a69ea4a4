/*
 * Fills the name, function and image views of MaccMainAdapter.ViewHolder from an inflated row and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name.
 */
package com.zalrabex.hqky.dialog.maclist_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

/**
 * 警告：此类是由butterknife自动生成的。修改可能导致不正确的行为。
 */
public class MaccMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaccMainAdapter.ViewHolder target;

  @UiThread
  public MaccMainAdapter$ViewHolder_ViewBinding(MaccMainAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field from
    // the description string.
    target.macname = Utils.findRequiredViewAsType(source, R.id.macname, "field 'macname'", TextView.class);
    target.macfun = Utils.findRequiredViewAsType(source, R.id.macfun, "field 'macfun'", TextView.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaccMainAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.macname = null;
    target.macfun = null;
    target.ivs = null;
  }
}
