/*
 * Connects RegActivity's fourteen annotated fields to the views of its layout. Clicks on four of
 * them (the back icon, the code button, the agreement text and the register button) go to the
 * single onViewClicked handler, which tells them apart by id. Each lookup searches under the given
 * root and fails with the quoted description when a view is missing or has the wrong type. unbind
 * clears every field, detaches the four listeners and may be called only once.
 */
package com.zalrabex.hqky.ui.ac_reg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * The four views that get click listeners are kept in these fields so that unbind can remove the
   * listeners.
   */
  private View ivTitleLeftView;

  private View btyzmView;

  private View tvxyView;

  private View btregView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Passing the decor view lets every lookup search the whole window, so the content view has to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.loginPassd = Utils.findRequiredViewAsType(source, R.id.login_passd, "field 'loginPassd'", EditText.class);
    // A clickable view is first found without a type, so the same view can be cast into its field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener stops rapid repeat taps from reaching onViewClicked as separate
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginYzm = Utils.findRequiredViewAsType(source, R.id.login_yzm, "field 'loginYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btyzm, "field 'btyzm' and method 'onViewClicked'");
    target.btyzm = Utils.castView(view, R.id.btyzm, "field 'btyzm'", AppCompatButton.class);
    btyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    target.loginUnit = Utils.findRequiredViewAsType(source, R.id.login_unit, "field 'loginUnit'", EditText.class);
    target.checkread = Utils.findRequiredViewAsType(source, R.id.checkread, "field 'checkread'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvxy, "field 'tvxy' and method 'onViewClicked'");
    target.tvxy = Utils.castView(view, R.id.tvxy, "field 'tvxy'", TextView.class);
    tvxyView = view;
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
    target.etsn = Utils.findRequiredViewAsType(source, R.id.etsn, "field 'etsn'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltitle = null;
    target.loginPassd = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.loginPhone = null;
    target.loginYzm = null;
    target.btyzm = null;
    target.loginPass = null;
    target.loginUnit = null;
    target.checkread = null;
    target.tvxy = null;
    target.btreg = null;
    target.etsn = null;

    // Removing the listeners drops the views' references to the listeners, each of which holds the
    // activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btyzmView.setOnClickListener(null);
    btyzmView = null;
    tvxyView.setOnClickListener(null);
    tvxyView = null;
    btregView.setOnClickListener(null);
    btregView = null;
  }
}
