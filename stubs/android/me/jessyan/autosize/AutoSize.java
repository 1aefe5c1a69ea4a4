// Small stand-in for AndroidAutoSize (me.jessyan.autosize), written from its callers.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;

/**
 * Sets each new activity's density so that the screen width spans the design width in dp given
 * by the manifest meta-data design_width_in_dp (or an activity's own external adapt info).
 */
public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
        Bundle meta;
        try {
            meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        final int width = meta == null ? 0 : meta.getInt("design_width_in_dp");
        final int height = meta == null ? 0 : meta.getInt("design_height_in_dp");
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("design_width_in_dp and design_height_in_dp must be set in AndroidManifest.xml");
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Only external adapt info is consulted; AndroidAutoSize also honours an activity's
            // own CustomAdapt or CancelAdapt, which this stub ignores.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ExternalAdaptInfo info = AutoSizeConfig.getInstance().getExternalAdaptManager()
                        .getExternalAdaptInfoOfActivity(activity.getClass());
                boolean byWidth = info == null || info.isBaseOnWidth();
                float dp = info != null ? info.getSizeInDp() : byWidth ? width : height;
                DisplayMetrics m = activity.getResources().getDisplayMetrics();
                float density = (byWidth ? m.widthPixels : m.heightPixels) / dp;
                m.scaledDensity *= density / m.density;
                m.density = density;
                m.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
