/*
 * Binds MessageDeatailActivity's eight view fields from the layout and sends clicks on the back
 * arrow iv_title_left to its onViewClicked. unbind clears those fields and removes the one
 * listener. Binding happens once, in the constructor, and unbind may be called only once
 * afterward.
 */
package com.zalrabex.hqky.ui.ac_message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class MessageDeatailActivity_ViewBinding implements Unbinder {
  private MessageDeatailActivity target;

  /**
   * Holds the back arrow so unbind can remove its click listener. It is the only view in this
   * binding with a listener.
   */
  private View view7f0900ee;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public MessageDeatailActivity_ViewBinding(MessageDeatailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws an IllegalStateException naming the field, so
   * layout mismatches fail at bind time.
   */
  @UiThread
  public MessageDeatailActivity_ViewBinding(final MessageDeatailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0900ee = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tvdate, "field 'tvdate'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvnr = Utils.findRequiredViewAsType(source, R.id.tvnr, "field 'tvnr'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the cleanup, so a second unbind throws "Bindings already cleared."
    // rather than repeating the work.
    MessageDeatailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rltitle = null;
    target.tvdate = null;
    target.iv = null;
    target.tvnr = null;
    target.rl = null;

    // The listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
