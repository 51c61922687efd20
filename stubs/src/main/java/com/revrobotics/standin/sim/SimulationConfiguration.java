// Stand-in for the hardware: with the Spring profile "simulation", the program talks to one
// simulated CAN bus (a SPARK MAX that carries the USB connection, a SPARK Flex, a Servo Hub, a
// Power Distribution Hub, a Pneumatic Hub and a MAXSpline encoder) and lists one simulated gs_usb
// adapter, instead of serial ports and libusb. The vendor-library stand-in is pointed at the same
// bus. /simulation/devices lists the devices; DELETE /simulation/devices/{name} unplugs one and
// POST plugs it back; GET /simulation/devices/{name}/image answers the last firmware image it
// received.
package com.revrobotics.standin.sim;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.device.detection.gsusb.GSUsbManager;
import com.revrobotics.revlib.support.CallbackDriver;

import java.util.List;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Profile;

@AutoConfiguration
@Profile("simulation")
@Import(SimulationController.class)
public class SimulationConfiguration {
    @Bean
    @Primary
    public SimulatedCanBridge simulatedCanBridge() {
        SimulatedCanBridge bridge = new SimulatedCanBridge(List.of(
                new SimulatedSpark("spark-max", 1, SimulatedSpark.MODEL_MAX, true),
                new SimulatedSpark("spark-flex", 2, SimulatedSpark.MODEL_FLEX, false),
                new SimulatedServoHub("servo-hub", 3, false),
                new SimulatedPowerHub("power-hub", 4, false),
                new SimulatedPneumaticHub("pneumatic-hub", 5, false),
                new SimulatedEncoder("maxspline-encoder", 6, false)));
        CallbackDriver.canBridgeHolder.canBridge = bridge;
        return bridge;
    }

    @Bean
    @Primary
    public GSUsbManager simulatedGsUsbManager() {
        return new SimulatedGsUsbManager();
    }
}
