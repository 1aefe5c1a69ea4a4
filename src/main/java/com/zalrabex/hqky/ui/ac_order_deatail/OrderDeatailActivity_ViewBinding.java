/*
 * Wires an order-detail activity to its layout: the constructor looks up each required view by id,
 * checks its type, stores it in the matching field of the activity and, for seven clickable views,
 * keeps its own reference and installs a debounced listener that forwards to the activity's single
 * onViewClicked(View) handler. unbind reverses this by clearing the activity's fields and removing
 * those seven listeners. The target reference doubles as the bound flag, so unbind can succeed
 * only once per binding. Construction must run on the UI thread after the layout is inflated.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class OrderDeatailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private OrderDeatailActivity target;

  /**
   * Clickable views are also kept here as plain View, apart from the activity's typed fields, so
   * unbind can still remove their listeners after it has nulled those fields.
   */
  private View ivTitleLeftView;

  private View tvpaytypeView;

  private View buttonView;

  private View buttonwcView;

  private View qxbuttonView;

  private View buttonshView;

  private View btcView;

  @UiThread
  public OrderDeatailActivity_ViewBinding(OrderDeatailActivity target) {
    // Searches from the window's decor view, so every id below must be in this activity's inflated
    // content; running this before the layout is set fails on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeatailActivity_ViewBinding(final OrderDeatailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if the id
    // is absent, so a layout missing any of these views fails at bind time rather than later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    // castView checks the found view's type and throws with the same description on a mismatch,
    // for example if iv_title_left were a TextView in the layout.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before it has re-enabled
    // itself after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, and the activity tells them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvb = Utils.findRequiredViewAsType(source, R.id.tvb, "field 'tvb'", TextView.class);
    target.ivd = Utils.findRequiredViewAsType(source, R.id.ivd, "field 'ivd'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.lldata = Utils.findRequiredViewAsType(source, R.id.lldata, "field 'lldata'", LinearLayout.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvpricev = Utils.findRequiredViewAsType(source, R.id.tvpricev, "field 'tvpricev'", TextView.class);
    target.tvid = Utils.findRequiredViewAsType(source, R.id.tvid, "field 'tvid'", TextView.class);
    target.tvidv = Utils.findRequiredViewAsType(source, R.id.tvidv, "field 'tvidv'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tvtimev = Utils.findRequiredViewAsType(source, R.id.tvtimev, "field 'tvtimev'", TextView.class);
    target.tvfhtime = Utils.findRequiredViewAsType(source, R.id.tvfhtime, "field 'tvfhtime'", TextView.class);
    target.tvfhtimev = Utils.findRequiredViewAsType(source, R.id.tvfhtimev, "field 'tvfhtimev'", TextView.class);
    // viewline is kept as a plain View, so there is no cast and no type check.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    // Same lookup, cast and listener pattern as the title arrow; here the clickable view is a text
    // label rather than a button.
    view = Utils.findRequiredView(source, R.id.tvpaytype, "field 'tvpaytype' and method 'onViewClicked'");
    target.tvpaytype = Utils.castView(view, R.id.tvpaytype, "field 'tvpaytype'", TextView.class);
    tvpaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvpaytypev = Utils.findRequiredViewAsType(source, R.id.tvpaytypev, "field 'tvpaytypev'", TextView.class);
    target.tvpaytime = Utils.findRequiredViewAsType(source, R.id.tvpaytime, "field 'tvpaytime'", TextView.class);
    target.tvpaytimev = Utils.findRequiredViewAsType(source, R.id.tvpaytimev, "field 'tvpaytimev'", TextView.class);
    target.tvfp = Utils.findRequiredViewAsType(source, R.id.tvfp, "field 'tvfp'", TextView.class);
    target.tvfpv = Utils.findRequiredViewAsType(source, R.id.tvfpv, "field 'tvfpv'", TextView.class);
    target.tvfpt = Utils.findRequiredViewAsType(source, R.id.tvfpt, "field 'tvfpt'", TextView.class);
    target.tvfptv = Utils.findRequiredViewAsType(source, R.id.tvfptv, "field 'tvfptv'", TextView.class);
    target.rlpar = Utils.findRequiredViewAsType(source, R.id.rlpar, "field 'rlpar'", RelativeLayout.class);
    target.llkd = Utils.findRequiredViewAsType(source, R.id.llkd, "field 'llkd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", AppCompatButton.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonwc, "field 'buttonwc' and method 'onViewClicked'");
    target.buttonwc = Utils.castView(view, R.id.buttonwc, "field 'buttonwc'", AppCompatButton.class);
    buttonwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvkd = Utils.findRequiredViewAsType(source, R.id.tvkd, "field 'tvkd'", TextView.class);
    target.ivkd = Utils.findRequiredViewAsType(source, R.id.ivkd, "field 'ivkd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qxbutton, "field 'qxbutton' and method 'onViewClicked'");
    target.qxbutton = Utils.castView(view, R.id.qxbutton, "field 'qxbutton'", AppCompatButton.class);
    qxbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonsh, "field 'buttonsh' and method 'onViewClicked'");
    target.buttonsh = Utils.castView(view, R.id.buttonsh, "field 'buttonsh'", AppCompatButton.class);
    buttonshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btc, "field 'btc' and method 'onViewClicked'");
    // btc is bound as a TextView, yet it forwards clicks to the same handler as the buttons.
    target.btc = Utils.castView(view, R.id.btc, "field 'btc'", TextView.class);
    btcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeatailActivity target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding cannot be reused, while the local copy still
    // serves the assignments below.
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected while the activity object
    // lives on; any later use of these fields in the activity meets null.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvb = null;
    target.ivd = null;
    target.tvname = null;
    target.tvphone = null;
    target.tvaddress = null;
    target.lldata = null;
    target.tvprice = null;
    target.tvpricev = null;
    target.tvid = null;
    target.tvidv = null;
    target.tvtime = null;
    target.tvtimev = null;
    target.tvfhtime = null;
    target.tvfhtimev = null;
    target.viewline = null;
    target.tvpaytype = null;
    target.tvpaytypev = null;
    target.tvpaytime = null;
    target.tvpaytimev = null;
    target.tvfp = null;
    target.tvfpv = null;
    target.tvfpt = null;
    target.tvfptv = null;
    target.rlpar = null;
    target.llkd = null;
    target.button = null;
    target.buttonwc = null;
    target.tvmoney = null;
    target.rltitle = null;
    target.tvkd = null;
    target.ivkd = null;
    target.qxbutton = null;
    target.buttonsh = null;
    target.btc = null;

    // Each anonymous listener captured target, so removing it drops the view's path back to the
    // activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvpaytypeView.setOnClickListener(null);
    tvpaytypeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    buttonwcView.setOnClickListener(null);
    buttonwcView = null;
    qxbuttonView.setOnClickListener(null);
    qxbuttonView = null;
    buttonshView.setOnClickListener(null);
    buttonshView = null;
    btcView.setOnClickListener(null);
    btcView = null;
  }
}
