/*
 * Keeps, for each CAN bus, an 8-byte mask with one bit per SPARK id from 0 to 63, and has the
 * bridge send it as a repeating secondary heartbeat together with a fixed one-byte universal
 * heartbeat. addDevice must create a bus's mask before enableSpark or disableSpark can change it,
 * and each change resends both frames. A detector callback drops the masks of removed buses and
 * clears the bits of ids that a changed tree no longer reports as SPARKs. The lock serializes
 * edits made through enableSpark and disableSpark.
 */
package com.revrobotics.device.detection;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.FRCCanDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

public class HeartbeatSender {
  private static final Logger logger = Logger.getLogger(HeartbeatSender.class.getName());
  private static final int SECONDARY_HEARTBEAT_ID = 0x02052C80;
  private static final int REV_UNIVERSAL_SECONDARY_HEARTBEAT_ID = 0x000502C0;
  private static final int SECONDARY_HEARTBEAT_INTERVAL = 25;

  private final CanBridge bridge;
  private final Map<CanBus, byte[]> heartbeatMap = new ConcurrentHashMap<>();
  private ReentrantLock lock = new ReentrantLock();

  public HeartbeatSender(CanBridge bridge, Detector detector) {
    this.bridge = bridge;
    removeMissingSparks(detector);
  }

  private void removeMissingSparks(Detector detector) {
    detector.addScanCallback(
        Detector.DetectorStage.DEVICES_DETECTED,
        (allDevices, added, removed, changed) -> {
          for (DeviceTree tree : removed) {
            // Buses are matched to trees by descriptor equality, so every bus whose descriptor
            // equals the removed tree's loses its mask.
            heartbeatMap.entrySet().removeIf(entry -> entry.getKey().descriptor().equals(tree.descriptor()));
          }

          for (DeviceTree changedTree : changed) {
            // Only the first bus with a matching descriptor is updated.
            Optional<Map.Entry<CanBus, byte[]>> heartbeatInfo = heartbeatMap.entrySet().stream()
                    .filter(entry -> entry.getKey().descriptor().equals(changedTree.descriptor()))
                    .findFirst();
            if (heartbeatInfo.isPresent()) {
              ArrayList<FRCCanDevice> devicesToCheck = new ArrayList<>(changedTree.children());
              // The root is checked as well, since it may itself be a SPARK.
              devicesToCheck.addFirst(changedTree.root());
              // Every one of the 64 bits is examined. disableSpark runs for each absent id even
              // when its bit is already clear, and each call resends the heartbeat.
              for (int i = 0; i < 64; i++) {
                CanBus heartbeatBus = heartbeatInfo.get().getKey();
                if (!isSparkPresent(i, devicesToCheck)) {
                  disableSpark(heartbeatBus, i);
                }
              }
            }
          }
        });
  }

  private static boolean isSparkPresent(int id, List<FRCCanDevice> devices) {
    return devices.stream().anyMatch(device -> device.id() == id && device.type().isSPARK());
  }

  public void enableSpark(CanBus bus, int id) {
    lock.lock();
    try {
      byte[] heartbeatData = heartbeatMap.get(bus);
      if (heartbeatData == null) {
        logger.severe("Failed to enable SPARK " + id + " on bus " + bus + ": No heartbeat data found");
        return;
      }
      logger.info("Enabling SPARK " + id + " on bus " + bus);
      // Id 13 gives byte 1 and bit 5, so byte 1 is ORed with 0x20. Ids outside 0–63 fall outside
      // the 8-byte array and throw.
      int index = id / 8;
      heartbeatData[index] |= (byte) (1 << (id % 8));
      updateHeartbeat(bus);
    } finally {
      lock.unlock();
    }
  }

  public void disableSpark(CanBus bus, int id) {
    lock.lock();
    try {
      byte[] heartbeatData = heartbeatMap.get(bus);
      if (heartbeatData == null) {
        logger.severe("Failed to disable SPARK " + id + " on bus " + bus + ": No heartbeat data found");
        return;
      }
      logger.info("Disabling SPARK " + id + " on bus " + bus);
      int index = id / 8;
      // Clears the same bit that enableSpark sets, so id 13 ANDs byte 1 with ~0x20.
      heartbeatData[index] &= (byte) ~(1 << (id % 8));
      updateHeartbeat(bus);
    } finally {
      lock.unlock();
    }
  }

  void addDevice(CanBus bus) {
    if (bus == null)
      return;

    // Replaces any existing mask with zeros, so adding a bus again disables every SPARK on it.
    heartbeatMap.put(bus, new byte[8]);
    updateHeartbeat(bus);
  }

  void updateHeartbeat(CanBus bus) {
    logger.info("Updating secondary heartbeat for bus " + bus);
    CanMessage heartbeatMessage = CanMessage.createClassic(SECONDARY_HEARTBEAT_ID, heartbeatMap.get(bus));
    bridge.sendMessage(bus, heartbeatMessage, SECONDARY_HEARTBEAT_INTERVAL);

    CanMessage revUniversalSecondaryHeartbeatMessage =
        CanMessage.createClassic(REV_UNIVERSAL_SECONDARY_HEARTBEAT_ID, new byte[] {1});
    bridge.sendMessage(bus, revUniversalSecondaryHeartbeatMessage, SECONDARY_HEARTBEAT_INTERVAL);
  }

  void removeDevice(CanBus bus) {
    heartbeatMap.remove(bus);
    bridge.stopMessage(bus, CanMessage.createClassic(SECONDARY_HEARTBEAT_ID, new byte[8]));
  }
}
