/*
 * Fills an order row holder's number, status, total and item container views from one inflated
 * row, throwing if any id is absent. unbind nulls the four fields and throws if it is called a
 * second time.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvdd = Utils.findRequiredViewAsType(source, R.id.tvdd, "field 'tvdd'", TextView.class);
    target.tvzt = Utils.findRequiredViewAsType(source, R.id.tvzt, "field 'tvzt'", TextView.class);
    // ll is the container that OrderAdapter empties and refills with one line per item on each
    // getView.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvzj = Utils.findRequiredViewAsType(source, R.id.tvzj, "field 'tvzj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvdd = null;
    target.tvzt = null;
    target.ll = null;
    target.tvzj = null;
  }
}
