/*
 * Looks up the views of MessageActivity's layout by id, stores them in the activity's fields, and
 * sends clicks on the two title icons and on rows rl1 to rl4 to the activity's single
 * onViewClicked method. The constructor does all the binding in one pass. unbind undoes it by
 * clearing every field it set and removing every click listener it attached. Call unbind at most
 * once, after the activity stops using these views; a second call throws.
 */
package com.zalrabex.hqky.ui.ac_message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MessageActivity target;

  /**
   * Each of the six View fields keeps one clickable view so unbind can remove its listener. In
   * declaration order they hold iv_title_left, iv_title_right, and rl1 through rl4.
   */
  private View view7f0900ee;

  private View view7f0900ef;

  private View view7f09015c;

  private View view7f09015d;

  private View view7f09015e;

  private View view7f09015f;

  /**
   * Searches the whole window from the decor view down, so any view in the activity's content can
   * be found.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each required lookup throws an IllegalStateException naming the
   * field if source lacks the id or the view has the wrong type. A layout mismatch therefore fails
   * here rather than later as a null field.
   */
  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the listener. The description
    // string only appears in the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0900ee = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap reaches onViewClicked once. The clicked view is passed
    // on, which lets one method serve all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvdate1 = Utils.findRequiredViewAsType(source, R.id.tvdate1, "field 'tvdate1'", TextView.class);
    target.tvsize1 = Utils.findRequiredViewAsType(source, R.id.tvsize1, "field 'tvsize1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvdate2 = Utils.findRequiredViewAsType(source, R.id.tvdate2, "field 'tvdate2'", TextView.class);
    target.tvsize2 = Utils.findRequiredViewAsType(source, R.id.tvsize2, "field 'tvsize2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvdate3 = Utils.findRequiredViewAsType(source, R.id.tvdate3, "field 'tvdate3'", TextView.class);
    target.tvsize3 = Utils.findRequiredViewAsType(source, R.id.tvsize3, "field 'tvsize3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvdate4 = Utils.findRequiredViewAsType(source, R.id.tvdate4, "field 'tvdate4'", TextView.class);
    target.tvsize4 = Utils.findRequiredViewAsType(source, R.id.tvsize4, "field 'tvsize4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lll gets no click handler, so no View field is kept for it.
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the cleanup, so a repeated call hits the
    // null check and throws instead of clearing twice.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tvdate1 = null;
    target.tvsize1 = null;
    target.rl1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tvdate2 = null;
    target.tvsize2 = null;
    target.rl2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tvdate3 = null;
    target.tvsize3 = null;
    target.rl3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.tvdate4 = null;
    target.tvsize4 = null;
    target.rl4 = null;
    target.lll = null;

    // Each anonymous listener captures target. Removing the listeners breaks the link from the
    // views back to the activity.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}
