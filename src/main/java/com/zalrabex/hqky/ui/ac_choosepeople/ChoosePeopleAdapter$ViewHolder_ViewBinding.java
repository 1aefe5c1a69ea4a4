/*
 * Fills a ChoosePeopleAdapter row holder with the avatar, name, phone and checkbox views of one
 * inflated row, and clears those fields on unbind.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChoosePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePeopleAdapter.ViewHolder target;

  @UiThread
  public ChoosePeopleAdapter$ViewHolder_ViewBinding(ChoosePeopleAdapter.ViewHolder target,
      View source) {
    // Every lookup is required, so a row layout missing any of these ids makes the constructor
    // throw; after binding, the holder has no null view.
    this.target = target;

    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvp = Utils.findRequiredViewAsType(source, R.id.tvp, "field 'tvp'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivs = null;
    target.tvname = null;
    target.tvp = null;
    target.check = null;
  }
}
