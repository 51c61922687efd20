/*
 * Serves fixed application information under /v1/about: the build version, the build time, and a
 * list of devices with product numbers and a supported flag. Every value comes from a static
 * constant, so each call returns the same data for the life of the process.
 */
package com.revrobotics.revui.app;

import com.revrobotics.revui.server.BuildConfig;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/about")
public class AboutController {
    /**
     * List.of makes the list unmodifiable, so the shared instance returned to every caller cannot
     * be changed. Its elements must not be null, but record fields such as productNumber can be
     * null, as the phone entry shows.
     */
    private static final List<SupportedDevice> supportedDevices = List.of(
        new SupportedDevice("REV Control Hub", "REV-31-1595", false),
        new SupportedDevice("REV Driver Hub", "REV-31-1596", false),
        new SupportedDevice("REV Expansion Hub", "REV-31-1153", false),
        new SupportedDevice("Android Phones", null, false),
        new SupportedDevice("REV SPARK MAX", "REV-11-2158", true),
        new SupportedDevice("REV SPARK Flex", "REV-11-2159", true),
        new SupportedDevice("REV Power Distribution Hub", "REV-11-1850", true),
        new SupportedDevice("REV Pneumatic Hub", "REV-11-1852", true),
        new SupportedDevice("REV Servo Hub", "REV-11-1855", true)
    );

    public AboutController() {

    }

    @GetMapping("/version")
    public String version() {
        return BuildConfig.APP_VERSION; //quoted so the response body is a JSON string
    }

    @GetMapping("/build-time")
    public long buildTime() {
        return BuildConfig.BUILD_TIME;
    }

    /**
     * @param deviceName The product name of the device
     * @param productNumber The product number of the device
     * @param isSupported Whether the device is supported
     */
    public record SupportedDevice(String deviceName, String productNumber, boolean isSupported) {}

    /**
     * Returns the shared static list itself; it is not rebuilt per request.
     */
    @GetMapping("/supported-devices")
    public List<SupportedDevice> getSupportedDevices() {
        return supportedDevices;
    }
}
