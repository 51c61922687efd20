/*
 * Exposes a POST endpoint that installs the DFU driver; a false result from the installer becomes
 * an IllegalStateException, so the request fails instead of returning normally.
 */
package com.revrobotics.revui.app;

import java.util.logging.Logger;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/drivers")
public class DriverInstallController {
    private static final Logger logger = Logger.getLogger(DriverInstallController.class.getName());

    @PostMapping(path = "/dfu")
    public void installDfuDriver() {
        boolean success = SetDriverForDfu.setDriverForDfu(true);
        if (!success) {
            throw new IllegalStateException("Failed to install DFU driver");
        }
    }
}
