/*
 * Declares a second REST controller on the same /v1/bus/{descriptor}/encoder/{uuid} base path as
 * EncoderController; it holds only an injected DeviceDaemon and a logger and has no handler
 * methods.
 */
package com.revrobotics.revui.app.devices;

import com.revrobotics.device.detection.DeviceDaemon;

import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/bus/{descriptor}/encoder/{uuid}")
public class MAXSplineController
{
    private static final Logger logger = Logger.getLogger(MAXSplineController.class.getName());

    @Autowired
    DeviceDaemon deviceDaemon;
}
