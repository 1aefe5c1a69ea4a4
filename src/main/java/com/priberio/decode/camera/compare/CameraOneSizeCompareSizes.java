package com.priberio.decode.camera.compare;

import com.priberio.decode.camera.model.CameraOneSizeInfo;

import java.util.Comparator;

/**
 * Orders candidate sizes so the best one is the greatest: the closer its ratio (smaller cha), the
 * greater; on equal ratios, the larger area.
 */
public class CameraOneSizeCompareSizes implements Comparator<CameraOneSizeInfo> {
    private final CameraOneCompareSizes byArea = new CameraOneCompareSizes();

    @Override
    public int compare(CameraOneSizeInfo lhs, CameraOneSizeInfo rhs) {
        int byCha = Float.compare(rhs.getCha(), lhs.getCha());
        return byCha != 0 ? byCha : byArea.compare(lhs.getSize(), rhs.getSize());
    }
}
