/*
 * Declares a single callback that receives the position of a clicked item.
 */
package com.zalrabex.hqky.com_interface;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(int position);

}
