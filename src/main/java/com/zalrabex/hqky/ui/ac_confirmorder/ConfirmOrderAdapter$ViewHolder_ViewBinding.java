/*
 * Connects the fields of ConfirmOrderAdapter.ViewHolder to the views of an inflated row. The
 * constructor looks up five views by id and casts them, and unbind clears the fields again and
 * drops the holder reference.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.gcssloop.widget.RCImageView;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the row layout must contain all five views.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RCImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tvnum, "field 'tvnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.name = null;
    target.name1 = null;
    target.price = null;
    target.tvnum = null;
  }
}
