/*
 * Binds ConfirmOrderActivity's fields to views in its layout and routes clicks on six of them to
 * onViewClicked, then undoes all of this in unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one does the work against any root view. Each
 * clickable view is also kept in its own field so unbind can detach its listener. unbind clears
 * the target first, so a second call throws instead of running twice.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * This field and the five below each hold one clickable view, so unbind can remove its listener.
   */
  private View view7f0900ee;

  private View view7f09016b;

  private View view7f090179;

  private View view7f090085;

  private View view7f090086;

  private View view7f09006c;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0900ee = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap on the
    // submit button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call and need no stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvdeafult = Utils.findRequiredViewAsType(source, R.id.tvdeafult, "field 'tvdeafult'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.tvxg = Utils.findRequiredViewAsType(source, R.id.tvxg, "field 'tvxg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rladdress, "field 'rladdress' and method 'onViewClicked'");
    target.rladdress = Utils.castView(view, R.id.rladdress, "field 'rladdress'", RelativeLayout.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlpay, "field 'rlpay' and method 'onViewClicked'");
    target.rlpay = Utils.castView(view, R.id.rlpay, "field 'rlpay'", RelativeLayout.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvfp = Utils.findRequiredViewAsType(source, R.id.tvfp, "field 'tvfp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_dw, "field 'checkDw' and method 'onViewClicked'");
    target.checkDw = Utils.castView(view, R.id.check_dw, "field 'checkDw'", AppCompatCheckBox.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_gr, "field 'checkGr' and method 'onViewClicked'");
    target.checkGr = Utils.castView(view, R.id.check_gr, "field 'checkGr'", AppCompatCheckBox.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvsj = Utils.findRequiredViewAsType(source, R.id.tvsj, "field 'tvsj'", TextView.class);
    target.etSj = Utils.findRequiredViewAsType(source, R.id.et_sj, "field 'etSj'", EditText.class);
    target.tvyx = Utils.findRequiredViewAsType(source, R.id.tvyx, "field 'tvyx'", TextView.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", AppCompatButton.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    target.tvpaytype = Utils.findRequiredViewAsType(source, R.id.tvpaytype, "field 'tvpaytype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before any other cleanup, so a repeated call fails at the check above
    // instead of touching fields twice.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvname = null;
    target.tvdeafult = null;
    target.tvphone = null;
    target.tvaddress = null;
    target.tvxg = null;
    target.rladdress = null;
    target.rlpay = null;
    target.listview = null;
    target.tvfp = null;
    target.checkDw = null;
    target.checkGr = null;
    target.tvsj = null;
    target.etSj = null;
    target.tvyx = null;
    target.etYx = null;
    target.button = null;
    target.tvmoney = null;
    target.tvpaytype = null;

    // Each listener holds the activity, so it is removed before the field is cleared.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
