package com.revrobotics.device.detection.gsusb;

import java.util.List;

/**
 * Interface for finding GSUsb devices.
 */
public interface GSUsbManager {
    /**
     * Implementations may return a cached list, so two calls close together can return the same
     * list instance.
     */
    List<GsUsbDevice> listGsUsbDevices();

    record GsUsbDevice(String descriptor) {/* This record allows us to return a descriptor instead of a device directly.*/}
}
