/*
 * Converts dp to pixels by the screen density, rounded: 10 dp at density 2.75 gives 27.5 + 0.5,
 * cast to 28.
 */
package com.zalrabex.hqky.tool;

import android.content.Context;

public class UIManger {

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
