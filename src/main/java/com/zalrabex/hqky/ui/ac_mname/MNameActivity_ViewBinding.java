/*
 * Binds MNameActivity's title bar, name field and save button for ButterKnife and routes clicks on
 * the back icon and on the button to onViewClicked. The one-argument constructor searches the
 * activity's decor view, so the layout must already be set. unbind nulls the activity's fields and
 * detaches both click listeners through the views kept in ivTitleLeftView and btloginView. A
 * second call to unbind throws.
 */
package com.zalrabex.hqky.ui.ac_mname;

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

public class MNameActivity_ViewBinding implements Unbinder {
  private MNameActivity target;

  private View ivTitleLeftView;

  private View btloginView;

  @UiThread
  public MNameActivity_ViewBinding(MNameActivity target) {
    // getDecorView gives the window root, so lookups can see everything that setContentView added.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNameActivity_ViewBinding(final MNameActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped and then cast, because the same view is both a field and
    // a listener source.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    // The save button is bound the same way; both listeners call the one onViewClicked, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btlogin, "field 'btlogin' and method 'onViewClicked'");
    target.btlogin = Utils.castView(view, R.id.btlogin, "field 'btlogin'", AppCompatButton.class);
    btloginView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // post, so a quick double tap on the button sends one request.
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
    MNameActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rltitle = null;
    target.loginPhone = null;
    target.btlogin = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btloginView.setOnClickListener(null);
    btloginView = null;
  }
}
