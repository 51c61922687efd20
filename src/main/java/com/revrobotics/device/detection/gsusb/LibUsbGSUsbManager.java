/*
 * Finds attached USB devices whose vendor and product IDs match one of two fixed pairs, and
 * returns each as a text descriptor. The constructor first prepares the native usb4java library,
 * then creates and initialises the single libusb Context that every later enumeration uses.
 * listGsUsbDevices enumerates at most once per DETECTION_INTERVAL_MS. For each device it reads the
 * descriptor, classifies it with isSpark or isHub, and builds the text from its IDs and a serial
 * number read by opening the device.
 */
package com.revrobotics.device.detection.gsusb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.usb4java.Context;
import org.usb4java.Device;
import org.usb4java.DeviceDescriptor;
import org.usb4java.DeviceHandle;
import org.usb4java.DeviceList;
import org.usb4java.LibUsb;
import org.usb4java.Loader;

public class LibUsbGSUsbManager implements GSUsbManager{
    private final Context context;
    private final static short VENDOR_ID = 1155;
    private final static short SPARK_PRODUCT_ID = -23794;
    private final static short HUB_PID = -23631;
    private List<GsUsbDevice> cachedList = List.of();
    private long lastDetectionTime = 0;
    private final static int DETECTION_INTERVAL_MS = 4000;

    public LibUsbGSUsbManager() {
        // Must run before new Context() and LibUsb.init, because it decides how the native library
        // gets loaded.
        fixLibUsb();
        context = new Context();
        int result = LibUsb.init(context);
        // A failed init is only logged; the instance is still built, and later enumerations use
        // the same context.
        if (result != LibUsb.SUCCESS)
            System.err.println("LibUsb.init() failed: " + LibUsb.strError(result));
        else {
            System.out.println("LibUsb initialized successfully!");
        }
    }

    @Override
    public List<GsUsbDevice> listGsUsbDevices() {
        // Calls within 4000 ms of the last enumeration get the previous list; the first call
        // always enumerates, because lastDetectionTime starts at 0.
        if (System.currentTimeMillis()-lastDetectionTime < DETECTION_INTERVAL_MS){
            return cachedList;
        }
        // The time is stamped before enumerating, so a failed getDeviceList below still starts a
        // new interval while cachedList keeps its older contents.
        lastDetectionTime = System.currentTimeMillis();
        List<GsUsbDevice> devices = new ArrayList<>();
        DeviceList list = new DeviceList();
        var result = LibUsb.getDeviceList(context, list);
        if (result < 0) {
            return Collections.emptyList();
        }
        try {
            DeviceDescriptor descriptor;
            for (Device device : list) {
                descriptor = new DeviceDescriptor();
                result = LibUsb.getDeviceDescriptor(device, descriptor);
                if (result != LibUsb.SUCCESS) {
                    continue;
                }
                if (isSpark(descriptor)){
                    devices.add(new GsUsbDevice(getSparkDescriptor(descriptor, getSerialNumber(device, descriptor))));
                } else if (isHub(descriptor)){
                    devices.add(new GsUsbDevice(getHubDescriptor(descriptor, getSerialNumber(device, descriptor))));
                }
            }
        } finally {
            // Frees the list and, because of true, unreferences each device; every descriptor and
            // serial has already been read by then.
            LibUsb.freeDeviceList(list, true);
        }
        cachedList = devices;
        return devices;
    }
    private boolean isSpark(DeviceDescriptor descriptor) {
        return descriptor.bDeviceClass() == LibUsb.CLASS_PER_INTERFACE &&
               descriptor.idVendor() == VENDOR_ID &&
               descriptor.idProduct() == SPARK_PRODUCT_ID;
    }

    private boolean isHub(DeviceDescriptor descriptor) {
        return descriptor.bDeviceClass() == LibUsb.CLASS_PER_INTERFACE &&
               descriptor.idVendor() == VENDOR_ID &&
               descriptor.idProduct() == HUB_PID;
    }

    public static String getSparkDescriptor(DeviceDescriptor descriptor, String serialNumber) {
        // The last field is the serial number, so two identical devices yield different texts.
        return String.format("SPARK %04X:%04X:%s",
            descriptor.idVendor(),
            descriptor.idProduct(),
            serialNumber);
    }

    public static String getHubDescriptor(DeviceDescriptor descriptor, String serialNumber) {
        // %04X prints a Short as an unsigned 16-bit value, so a negative ID such as -1 becomes
        // FFFF.
        return String.format("HUB %04X:%04X:%s",
            descriptor.idVendor(),
            descriptor.idProduct(),
            serialNumber);
    }

    /**
     * The device's serial number string; when the device cannot be opened or read, its serial
     * number string index as four hex digits.
     */
    private static String getSerialNumber(Device device, DeviceDescriptor descriptor) {
        DeviceHandle handle = new DeviceHandle();
        if (LibUsb.open(device, handle) == LibUsb.SUCCESS) {
            try {
                // Read while the handle is open; the finally block closes the handle whether or
                // not a string comes back.
                String serialNumber = LibUsb.getStringDescriptor(handle, descriptor.iSerialNumber());
                if (serialNumber != null) return serialNumber;
            } finally {
                LibUsb.close(handle);
            }
        }
        // Used when opening fails or the read yields null; for example, index 3 becomes 0003.
        return String.format("%04X", descriptor.iSerialNumber());
    }

    private static void fixLibUsb() {
        // When app.dir is set, mark the usb4java loader as loaded and load the native library directly
        if (System.getProperty("app.dir") == null) {
            return;
        }
        try {
            // Sets the private static loaded flag so usb4java's Loader treats the native library
            // as already present and skips its own loading.
            Field field = Loader.class.getDeclaredField("loaded");
            field.setAccessible(true);
            field.set(null, true);
            try {
                // Loads by name from java.library.path; the second name is tried only if this one
                // is not found, and an error from that second attempt propagates out of the
                // constructor.
                System.loadLibrary("usb4java");
            }
            catch(UnsatisfiedLinkError e){
                System.loadLibrary("libusb4java");
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
}
