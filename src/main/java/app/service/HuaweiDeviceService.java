package app.service;

import androidx.camera.core.impl.Quirk;

/**
 * Has no members; ServiceList adds one, before DefaultService, only on the Huawei SNE-LX1 and the
 * Honor STK-LX1, so that a lookup by this class tells whether the device is one of them.
 */
public final class HuaweiDeviceService implements Quirk {
}
