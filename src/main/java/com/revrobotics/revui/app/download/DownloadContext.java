/*
 * Names the device and library kinds that catalogue entries are grouped by.
 */
package com.revrobotics.revui.app.download;

public enum DownloadContext {
    REVLib,
    SPARK_FLEX,
    SPARK_MAX,
    SERVO_HUB,
    PDH,
    PH,
    MAXSPLINE_ENCODER,
}
