package com.revrobotics.device.detection.dfu;

import java.nio.file.Path;
import java.util.List;

/**
 * Lists and flashes USB devices in DFU mode.
 */
public interface DfuManager {
    /**
     * @return the devices in DFU mode now, empty when none can be found
     */
    List<DfuDevice> listDevices();

    /**
     * Downloads a DfuSe file to the device and waits until it is done.
     * @param leave whether the device leaves DFU mode afterwards
     * @return whether the download succeeded
     */
    boolean flashDevice(DfuDevice device, Path dfuFile, boolean leave);
}
