/*
 * Builds the Quirks list once, when the class loads, from Build.BRAND and Build.MODEL: the
 * Huawei-specific entry first on the two matched devices, then a DefaultService on every device.
 */
package app.service;

import android.os.Build;

import java.util.ArrayList;

import androidx.camera.core.impl.Quirks;

public final class ServiceList {

    public static final Quirks services;

    static {
        ArrayList arrayList = new ArrayList();
        String brand = Build.BRAND;
        boolean isHuawei = "HUAWEI".equalsIgnoreCase(brand);
        String model = Build.MODEL;
        // Only the Huawei SNE-LX1 and Honor STK-LX1 models get the extra entry.
        boolean isAffectedDevice = true;
        // Brand and model both compare ignoring case, so brand "honor" with model "stk-lx1" also
        // matches, while a model alone never does.
        if (!(isHuawei && "SNE-LX1".equalsIgnoreCase(model))) {
            if (!("HONOR".equalsIgnoreCase(brand) && "STK-LX1".equalsIgnoreCase(model))) {
                isAffectedDevice = false;
            }
        }
        if (isAffectedDevice) {
            arrayList.add(new HuaweiDeviceService());
        }
        arrayList.add(new DefaultService());
        services = new Quirks(arrayList);
    }
}
