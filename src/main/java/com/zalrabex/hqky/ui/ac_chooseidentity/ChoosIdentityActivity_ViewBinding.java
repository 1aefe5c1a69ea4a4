/*
 * Connects ChoosIdentityActivity's fields and click handler to the views of its layout, and undoes
 * that link. The constructor looks up each required view under the given root and stores it in the
 * matching activity field. It wires the back icon, vc1 and vc2 to onViewClicked. Those three
 * clickable views are also kept here, so unbind can detach their listeners after clearing the
 * activity fields.
 */
package com.zalrabex.hqky.ui.ac_chooseidentity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class ChoosIdentityActivity_ViewBinding implements Unbinder {
  private ChoosIdentityActivity target;

  private View view7f0900ee;

  private View view7f090246;

  private View view7f090247;

  @UiThread
  public ChoosIdentityActivity_ViewBinding(ChoosIdentityActivity target) {
    // The one-argument form searches from the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosIdentityActivity_ViewBinding(final ChoosIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the layout lacks the
    // id, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0900ee = view;
    // DebouncingOnClickListener debounces taps, so a burst of rapid clicks reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vc1, "field 'vc1' and method 'onViewClicked'");
    target.vc1 = view;
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vc2, "field 'vc2' and method 'onViewClicked'");
    target.vc2 = view;
    view7f090247 = view;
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
    ChoosIdentityActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.vc1 = null;
    target.vc2 = null;

    // Listeners are detached through the views kept in this object, because the activity fields
    // were cleared just above.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
