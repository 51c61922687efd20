package com.revrobotics.revui.app;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.slcan.SLCanBridge;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.dfu.DfuManager;
import com.revrobotics.device.detection.dfu.ExecutableDfuManager;
import com.revrobotics.device.detection.gsusb.GSUsbManager;
import com.revrobotics.device.detection.gsusb.LibUsbGSUsbManager;
import com.revrobotics.revlib.support.CallbackDriver;
import com.revrobotics.revui.app.files.DirectoryManager;

import java.nio.file.Path;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration for setting up canbridge objects
 */
@Configuration
public class CanBridgeConfiguration {

    /**
     * Return the injectable bean for {@link CanBridge}
     * @return a {@link SLCanBridge}
     */
    @Bean
    public CanBridge canBridge() {
        // Tracing output for the bridge goes under the application's tracing directory.
        Path pathName = DirectoryManager.getTracingPath();
        SLCanBridge bridge = new SLCanBridge(pathName);
        // Only the first bridge created is published to the callback driver; a later bean creation
        // leaves the shared holder pointing at the earlier instance.
        if (CallbackDriver.canBridgeHolder.canBridge == null) {
            CallbackDriver.canBridgeHolder.canBridge = bridge;
        }
        return bridge;
    }

    /**
     * Basic config for running an executable DFU manager
     * @return an {@link ExecutableDfuManager} using the executable directory
     */
    @Bean
    public DfuManager dfuManager() {
        // The DFU manager runs its flashing executable from this directory, so the tool must be
        // present there.
        Path directory = DirectoryManager.getExecutableDirectory();
        return new ExecutableDfuManager(directory);
    }

    /**
     * Declared separately so the daemon can be built even when this bean is absent, as the
     * optional injection below allows.
     */
    @Bean
    public GSUsbManager gsUsbManager() {
        return new LibUsbGSUsbManager();
    }

    /**
     * Return the injectable bean for {@link DeviceDaemon}
     * @return a {@link DeviceDaemon} object
     */
    @Bean
    public DeviceDaemon deviceDaemon(CanBridge canBridge, DfuManager dfuManager, @Autowired(required = false) GSUsbManager gsUsbManager) {
        // The USB manager may be null here because its injection is marked not required.
        return new DeviceDaemon(canBridge, dfuManager, gsUsbManager);
    }
}
