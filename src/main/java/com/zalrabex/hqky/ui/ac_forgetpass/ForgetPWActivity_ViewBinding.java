/*
 * Binds ForgetPWActivity's view fields and click handler to the layout, using ButterKnife's Utils
 * to look up each view by id and cast it to the field's type. The one-argument constructor uses
 * the activity's window decor view as the search root. The three clickable views, the title back
 * arrow and the send-code and reset buttons, all forward to onViewClicked, which switches on the
 * view id. unbind undoes all of this and may be called only once.
 */
package com.zalrabex.hqky.ui.ac_forgetpass;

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

public class ForgetPWActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ForgetPWActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View titleLeftView;
  private View btyzmView;
  private View btregView;

  @UiThread
  public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPWActivity_ViewBinding(final ForgetPWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, which
    // limits duplicate send-code or reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginYzm = Utils.findRequiredViewAsType(source, R.id.login_yzm, "field 'loginYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btyzm, "field 'btyzm' and method 'onViewClicked'");
    target.btyzm = Utils.castView(view, R.id.btyzm, "field 'btyzm'", AppCompatButton.class);
    btyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    target.loginPassd = Utils.findRequiredViewAsType(source, R.id.login_passd, "field 'loginPassd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btreg, "field 'btreg' and method 'onViewClicked'");
    target.btreg = Utils.castView(view, R.id.btreg, "field 'btreg'", AppCompatButton.class);
    btregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rltitle = null;
    target.loginPhone = null;
    target.loginYzm = null;
    target.btyzm = null;
    target.loginPass = null;
    target.loginPassd = null;
    target.btreg = null;

    // Removing the listeners drops their references to the activity through the captured target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    btyzmView.setOnClickListener(null);
    btyzmView = null;
    btregView.setOnClickListener(null);
    btregView = null;
  }
}
