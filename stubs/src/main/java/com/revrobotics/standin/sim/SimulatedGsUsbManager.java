// Stand-in for a USB device: one simulated gs_usb adapter, listed as the libusb manager lists one.
package com.revrobotics.standin.sim;

import com.revrobotics.device.detection.gsusb.GSUsbManager;

import java.util.List;

public class SimulatedGsUsbManager implements GSUsbManager {
    @Override
    public List<GsUsbDevice> listGsUsbDevices() {
        // Always this one adapter, unlike a real USB listing, which holds only the adapters
        // attached.
        return List.of(new GsUsbDevice("HUB 0483:A3B1:0001"));
    }
}
