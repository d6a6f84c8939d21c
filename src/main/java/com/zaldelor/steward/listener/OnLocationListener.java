package com.zaldelor.steward.listener;

import com.amap.api.location.AMapLocation;

/**
 * Two callbacks for an AMap location request: the AMapLocation result on success, a String message
 * on failure.
 */
public interface OnLocationListener {
    void OnLocationSucceed(AMapLocation result);

    void OnLocationFailure(String information);
}
