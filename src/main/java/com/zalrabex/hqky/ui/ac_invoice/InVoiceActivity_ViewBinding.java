/*
 * Connects InVoiceActivity's annotated fields to views in its layout and sends clicks on the two
 * title icons to onViewClicked. The constructor looks up each id and fails, naming the field in
 * its message, if a required view is missing or has the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners later. unbind nulls every field it set and may run
 * only once.
 */
package com.zalrabex.hqky.ui.ac_invoice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.flyco.tablayout.CommonTabLayout;

public class InVoiceActivity_ViewBinding implements Unbinder {
  private InVoiceActivity target;

  private View ivTitleLeftView;

  private View ivTitleRightView;

  @UiThread
  public InVoiceActivity_ViewBinding(InVoiceActivity target) {
    // Searches the activity's decor view, so this works only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InVoiceActivity_ViewBinding(final InVoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding one to the
    // activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", CommonTabLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InVoiceActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tl = null;
    target.fl = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
  }
}
