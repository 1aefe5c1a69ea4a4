/*
 * Connects MyPublishActivity's fields to the views in its layout and sends clicks on the back icon
 * and the submit button to onViewClicked. The constructor looks up each id under the source view
 * through ButterKnife's Utils, which fails when a required view is missing or has the wrong type.
 * unbind clears the fields and click listeners, and can run only once.
 */
package com.zalrabex.hqky.ui.ac_mypublish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.gcssloop.widget.RCRelativeLayout;

public class MyPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings have already been cleared.
   */
  private MyPublishActivity target;

  /**
   * Kept, along with btcView, only so that unbind can detach their click listeners.
   */
  private View ivTitleLeftView;

  private View btcView;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. onCreate
    // does this before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Both clickable views share onViewClicked, which tells them apart with a switch on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.etext = Utils.findRequiredViewAsType(source, R.id.etext, "field 'etext'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RCRelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RCRelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RCRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btc, "field 'btc' and method 'onViewClicked'");
    target.btc = Utils.castView(view, R.id.btc, "field 'btc'", AppCompatButton.class);
    btcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.etext = null;
    target.iv1 = null;
    target.rl1 = null;
    target.iv2 = null;
    target.rl2 = null;
    target.iv3 = null;
    target.rl3 = null;
    target.btc = null;
    target.recycler = null;

    // Detaching the listeners stops the views from keeping the old activity reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btcView.setOnClickListener(null);
    btcView = null;
  }
}
