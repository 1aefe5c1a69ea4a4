/*
 * Fills the four row views of MaccAdapter.ViewHolder from an inflated row and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.zalrabex.hqky.dialog.maclist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

/**
 * 警告：此类是由butterknife自动生成的。修改可能导致不正确的行为。
 */
public class MaccAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaccAdapter.ViewHolder target;

  @UiThread
  public MaccAdapter$ViewHolder_ViewBinding(MaccAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row or the view has
    // another type, naming the field from the description string.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvreduce = Utils.findRequiredViewAsType(source, R.id.tvreduce, "field 'tvreduce'", TextView.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tvnum, "field 'tvnum'", EditText.class);
    target.tvadd = Utils.findRequiredViewAsType(source, R.id.tvadd, "field 'tvadd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaccAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call fails here because target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvreduce = null;
    target.tvnum = null;
    target.tvadd = null;
  }
}
