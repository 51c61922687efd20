// Stand-in for the CAN hardware: one simulated CAN bus behind the program's CanBridge interface.
// It keeps the latest frame per identifier that the simulated devices sent (time-stamped like the
// serial bridge does), hands every frame the program sends to the devices, resends the program's
// periodic frames, and lets each device send its own periodic frames, on one clock thread.
package com.revrobotics.standin.sim;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.canbridge.CanMode;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SimulatedCanBridge implements CanBridge, AutoCloseable {
    public static final String DESCRIPTOR = "simulated-can0";
    private static final int TICK_MS = 5;

    private final CanBus bus = new CanBus(DESCRIPTOR, 1L);
    private final Map<Integer, CanMessage> received = new ConcurrentHashMap<>();
    private final Map<Integer, Periodic> periodic = new ConcurrentHashMap<>();
    private final List<SimulatedDevice> devices = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Simulated CAN bus");
        thread.setDaemon(true);
        return thread;
    });

    private record Periodic(CanMessage message, int periodMs, long lastSent) {}

    public SimulatedCanBridge(List<SimulatedDevice> devices) {
        this.devices.addAll(devices);
        clock.scheduleAtFixedRate(this::tick, 0, TICK_MS, TimeUnit.MILLISECONDS);
    }

    public List<SimulatedDevice> getDevices() {
        return List.copyOf(devices);
    }

    /** Takes a device off the bus: it sends and answers nothing until it is plugged in again. */
    public void unplug(SimulatedDevice device) {
        devices.remove(device);
    }

    public void plug(SimulatedDevice device) {
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    @Override
    public int scanForBuses() {
        return 1;
    }

    @Override
    public CanBus[] getBuses() {
        return new CanBus[] {bus};
    }

    @Override
    public CanBus getBusOrNull(String descriptor) {
        return bus.descriptor().equals(descriptor) ? bus : null;
    }

    @Override
    public CanMessage getLatestMessage(CanBus bus, int identifier, int mask) {
        if (!this.bus.equals(bus)) return null;
        if (mask == 0x1FFFFFFF) return received.get(identifier);
        return received.values().stream()
                .filter(message -> (message.messageId() & mask) == (identifier & mask))
                .max(Comparator.comparingLong(CanMessage::timestamp))
                .orElse(null);
    }

    @Override
    public CanMessage[] getLatestMessages(CanBus bus, int maxAge) {
        if (!this.bus.equals(bus)) return new CanMessage[0];
        long now = System.currentTimeMillis();
        return received.values().stream()
                .filter(message -> now - message.timestamp() <= maxAge)
                .sorted(Comparator.comparingInt(CanMessage::messageId))
                .toArray(CanMessage[]::new);
    }

    @Override
    public void sendMessage(CanBus bus, CanMessage message, int periodMs) {
        if (!this.bus.equals(bus)) return;
        if (periodMs > 0) {
            Periodic previous = periodic.get(message.messageId());
            periodic.put(message.messageId(), new Periodic(message, periodMs, previous == null ? 0 : previous.lastSent()));
            return;
        }
        periodic.remove(message.messageId());
        if (periodMs == 0) {
            deliver(message);
        }
    }

    private void deliver(CanMessage message) {
        for (SimulatedDevice device : devices) {
            device.receive(message, this::store);
        }
    }

    /** Keeps a device's frame; a frame never has the same time as the one it replaces. */
    private void store(int identifier, byte[] data) {
        received.compute(identifier, (id, previous) -> {
            long now = System.currentTimeMillis();
            long timestamp = previous == null ? now : Math.max(now, previous.timestamp() + 1);
            // Any data length is kept here, though a classic CAN frame on a real bus carries at
            // most 8 bytes of data.
            return new CanMessage(identifier, timestamp, false, CanMode.CLASSIC, data);
        });
    }

    private void tick() {
        try {
            long now = System.currentTimeMillis();
            for (Periodic frame : periodic.values()) {
                if (now - frame.lastSent() >= frame.periodMs()) {
                    periodic.replace(frame.message().messageId(), frame, new Periodic(frame.message(), frame.periodMs(), now));
                    deliver(frame.message());
                }
            }
            for (SimulatedDevice device : devices) {
                device.tick(now, this::store);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        clock.shutdownNow();
    }
}
