/*
 * Looks up the five views of one address row inside the given row view and stores them in the
 * holder's fields, and unbind later clears them. The constructor must run before the fields are
 * read, and unbind may run once per binding.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AddressAdapter.ViewHolder target;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, and the
        // quoted field name goes into that error message.
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
        target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
        target.tvdeafult = Utils.findRequiredViewAsType(source, R.id.tvdeafult, "field 'tvdeafult'", TextView.class);
        target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
        target.editadd = Utils.findRequiredViewAsType(source, R.id.editadd, "field 'editadd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAdapter.ViewHolder target = this.target;
        // A second unbind hits this check, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvname = null;
        target.tvphone = null;
        target.tvdeafult = null;
        target.tvaddress = null;
        target.editadd = null;
    }
}
