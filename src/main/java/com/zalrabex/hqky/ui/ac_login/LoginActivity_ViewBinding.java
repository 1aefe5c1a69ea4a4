/*
 * Connects LoginActivity's annotated fields to views found by id under a root view, attaches click
 * listeners, and undoes both in unbind. Four views get a DebouncingOnClickListener that forwards
 * to onViewClicked, and each of these is also kept in its own field so unbind can remove its
 * listener. unbind may run only once: it clears target first and throws if target is already null.
 */
package com.zalrabex.hqky.ui.ac_login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0900ee;

  private View view7f090062;

  private View view7f09020a;

  private View view7f090228;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so setContentView has to
    // run first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are fetched untyped because the same View is needed both for the cast
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0900ee = view;
    // ButterKnife's debouncing base class drops a further click that arrives before the previous
    // one has been handled; every forwarded click reaches the same onViewClicked, which dispatches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btlogin, "field 'btlogin' and method 'onViewClicked'");
    target.btlogin = Utils.castView(view, R.id.btlogin, "field 'btlogin'", AppCompatButton.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvforpass, "field 'tvforpass' and method 'onViewClicked'");
    target.tvforpass = Utils.castView(view, R.id.tvforpass, "field 'tvforpass'", TextView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvreg, "field 'tvreg' and method 'onViewClicked'");
    target.tvreg = Utils.castView(view, R.id.tvreg, "field 'tvreg'", TextView.class);
    view7f090228 = view;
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
    LoginActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.loginPhone = null;
    target.loginPass = null;
    target.btlogin = null;
    target.tvforpass = null;
    target.tvreg = null;

    // Listeners are removed from the saved views so those views stop referencing the anonymous
    // listeners, which capture target.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
  }
}
