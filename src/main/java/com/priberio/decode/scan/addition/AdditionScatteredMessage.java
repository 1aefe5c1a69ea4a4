/*
 * Declares four setters that an implementer uses to collect location, user name, app and phone
 * details.
 */
package com.priberio.decode.scan.addition;

import com.priberio.decode.scan.model.AppInfo;
import com.priberio.decode.scan.model.PhoneInfo;

/**
 * Caller details sent along with each scan record.
 */
public interface AdditionScatteredMessage {
    /**
     * Longitude comes before latitude; addr is free text.
     */
    void setLocationDetails(double longitude, double latitude, String addr);

    void setUserName(String userName);

    void setAppInfo(AppInfo appInfo);

    void setPhoneInfo(PhoneInfo phoneInfo);
}
