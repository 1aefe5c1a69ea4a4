/*
 * Connects ModifyPWActivity to its layout. It finds each required view under a root view, casts it
 * and assigns the matching activity field. It also attaches click listeners to the back icon and
 * the commit button that call onViewClicked. unbind undoes all of this, and it can run only once.
 */
package com.zalrabex.hqky.ui.ac_modifypassword;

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

public class ModifyPWActivity_ViewBinding implements Unbinder {
  private ModifyPWActivity target;

  private View ivTitleLeftView;

  private View btcommitView;

  @UiThread
  public ModifyPWActivity_ViewBinding(ModifyPWActivity target) {
    // Uses the window decor view as the root, so it only finds the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPWActivity_ViewBinding(final ModifyPWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than at first use. The clickable view is also kept in a private View field
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.loginOld = Utils.findRequiredViewAsType(source, R.id.login_old, "field 'loginOld'", EditText.class);
    target.loginNew = Utils.findRequiredViewAsType(source, R.id.login_new, "field 'loginNew'", EditText.class);
    target.loginNew1 = Utils.findRequiredViewAsType(source, R.id.login_new1, "field 'loginNew1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btcommit, "field 'btcommit' and method 'onViewClicked'");
    target.btcommit = Utils.castView(view, R.id.btcommit, "field 'btcommit'", AppCompatButton.class);
    btcommitView = view;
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
    ModifyPWActivity target = this.target;
    // target also serves as the bound flag: a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.loginOld = null;
    target.loginNew = null;
    target.loginNew1 = null;
    target.btcommit = null;

    // The listeners are detached after the activity fields are cleared, using the private copies
    // kept in the constructor.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btcommitView.setOnClickListener(null);
    btcommitView = null;
  }
}
