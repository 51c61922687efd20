package com.revrobotics.device.detection.dfu;

/**
 * A USB device in DFU mode, one per alternate setting, as the DFU tool lists it.
 */
public record DfuDevice(int vid, int pid, int alt, String serial) {}
