// Stand-in for the hardware: plugging simulated devices in and out of the simulated bus, and
// reading back the firmware image a device received.
package com.revrobotics.standin.sim;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Lists each device the bridge held when this controller was built and marks it plugged if the
 * bridge still holds it now, while an unknown name gives 404.
 */
@RestController
@RequestMapping("/simulation/devices")
public class SimulationController {
    private final SimulatedCanBridge bridge;
    private final List<SimulatedDevice> all;

    SimulationController(SimulatedCanBridge bridge) {
        this.bridge = bridge;
        this.all = bridge.getDevices();
    }

    public record DeviceState(String name, int id, boolean plugged) {}

    @GetMapping
    public List<DeviceState> list() {
        List<SimulatedDevice> plugged = bridge.getDevices();
        return all.stream().map(device -> new DeviceState(device.getName(), device.getId(), plugged.contains(device))).toList();
    }

    /** The last firmware image the device received whole; 404 when it has received none. */
    @GetMapping("/{name}/image")
    public byte[] image(@PathVariable String name) {
        byte[] image = find(name).getReceivedImage();
        if (image == null) throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No image received");
        return image;
    }

    @DeleteMapping("/{name}")
    public void unplug(@PathVariable String name) {
        bridge.unplug(find(name));
    }

    @PostMapping("/{name}")
    public void plug(@PathVariable String name) {
        bridge.plug(find(name));
    }

    private SimulatedDevice find(String name) {
        return all.stream().filter(device -> device.getName().equals(name)).findFirst()
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "No simulated device " + name));
    }
}
