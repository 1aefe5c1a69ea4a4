/*
 * Connects MPhoneActivity to its layout, filling eight fields from views found under a root view.
 * It attaches click listeners to the back icon, the code button and the submit button, all of
 * which call onViewClicked. unbind clears the fields and listeners, and it can run only once.
 */
package com.zalrabex.hqky.ui.ac_mphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class MPhoneActivity_ViewBinding implements Unbinder {
  private MPhoneActivity target;

  private View ivTitleLeftView;

  private View btyzmView;

  private View btregView;

  @UiThread
  public MPhoneActivity_ViewBinding(MPhoneActivity target) {
    // The root is the window decor view, so this constructor works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MPhoneActivity_ViewBinding(final MPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout that lacks any of these ids
    // fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Each listener is debounced: a click that follows too closely on the last one is dropped,
    // which also limits repeated code requests from btyzm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginYzm = Utils.findRequiredViewAsType(source, R.id.login_yzm, "field 'loginYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btyzm, "field 'btyzm' and method 'onViewClicked'");
    target.btyzm = Utils.castView(view, R.id.btyzm, "field 'btyzm'", AppCompatButton.class);
    // Each clickable view is also kept in a private View field so that unbind can detach its
    // listener.
    btyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btreg, "field 'btreg' and method 'onViewClicked'");
    target.btreg = Utils.castView(view, R.id.btreg, "field 'btreg'", AppCompatButton.class);
    btregView = view;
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
    MPhoneActivity target = this.target;
    // A null target means unbind has already run; throwing stops a second call from touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rltitle = null;
    target.loginPhone = null;
    target.loginYzm = null;
    target.btyzm = null;
    target.btreg = null;

    // The listeners are removed only after all eight activity fields are cleared, using the
    // private copies saved in the constructor.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btyzmView.setOnClickListener(null);
    btyzmView = null;
    btregView.setOnClickListener(null);
    btregView = null;
  }
}
