/*
 * Looks up every view CommentActivity uses inside the given root, stores each in the activity's
 * fields, and sends taps on eight of them to the activity's single onViewClicked, which tells them
 * apart by the View it receives. The eight clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. Build the binding after the activity's content
 * view is set. Call unbind once, when the views are being released.
 */
package com.zalrabex.hqky.ui.ac_comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.uicontrol.ImageTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds CommentActivity's views by id. Clicks on the back icon, the send button, both like
 * buttons, the bottom comment button and the three pictures go to onViewClicked.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the binding as spent.
   */
  private CommentActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the listener after that
   * field is nulled. The other View fields below work the same way.
   */
  private View ivTitleLeftView;

  private View tvdzView;

  private View iv1View;

  private View iv2View;

  private View iv3View;

  private View sendcommentView;

  private View tvdzbView;

  private View tvplbView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * layout must already be inflated, or findRequiredView fails.
   */
  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent.
    // A layout missing any bound view therefore fails here at bind time, not later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener lets one tap through and ignores further taps on debounced views
    // until a reset posted to the main thread runs. A double tap therefore reaches onViewClicked
    // once. Every clickable view below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. A view of a different type
    // makes the cast fail with an IllegalStateException naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.uiv = Utils.findRequiredViewAsType(source, R.id.uiv, "field 'uiv'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tvll = Utils.findRequiredViewAsType(source, R.id.tvll, "field 'tvll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvdz, "field 'tvdz' and method 'onViewClicked'");
    target.tvdz = Utils.castView(view, R.id.tvdz, "field 'tvdz'", ImageTextView.class);
    tvdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvpl = Utils.findRequiredViewAsType(source, R.id.tvpl, "field 'tvpl'", ImageTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlimages = Utils.findRequiredViewAsType(source, R.id.rlimages, "field 'rlimages'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", RCImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", RCImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", RCImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvcomment = Utils.findRequiredViewAsType(source, R.id.tvcomment, "field 'tvcomment'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendcomment, "field 'sendcomment' and method 'onViewClicked'");
    target.sendcomment = Utils.castView(view, R.id.sendcomment, "field 'sendcomment'", AppCompatButton.class);
    sendcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdzb, "field 'tvdzb' and method 'onViewClicked'");
    target.tvdzb = Utils.castView(view, R.id.tvdzb, "field 'tvdzb'", ImageTextView.class);
    tvdzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvplb, "field 'tvplb' and method 'onViewClicked'");
    target.tvplb = Utils.castView(view, R.id.tvplb, "field 'tvplb'", ImageTextView.class);
    tvplbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llb = Utils.findRequiredViewAsType(source, R.id.llb, "field 'llb'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after they are released.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.uiv = null;
    target.tvname = null;
    target.tvtime = null;
    target.tvll = null;
    target.tvdz = null;
    target.tvpl = null;
    target.listView = null;
    target.rlimages = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tvcomment = null;
    target.et = null;
    target.sendcomment = null;
    target.tvdzb = null;
    target.tvplb = null;
    target.llb = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvdzView.setOnClickListener(null);
    tvdzView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    sendcommentView.setOnClickListener(null);
    sendcommentView = null;
    tvdzbView.setOnClickListener(null);
    tvdzbView = null;
    tvplbView.setOnClickListener(null);
    tvplbView = null;
  }
}
