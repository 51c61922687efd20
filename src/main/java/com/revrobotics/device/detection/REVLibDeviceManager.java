package com.revrobotics.device.detection;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.devices.PneumaticHub;
import com.revrobotics.devices.PowerHub;
import com.revrobotics.encoder.DetachedEncoder;
import com.revrobotics.revlib.support.PlainEncoder;
import com.revrobotics.revlib.support.PlainSpark;
import com.revrobotics.servohub.ServoHub;
import com.revrobotics.spark.SparkBase;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * Keeps one REVLib object per detected device ID for each device family, rebuilt on every detector
 * scan.
 */
public class REVLibDeviceManager {
  private static final Logger logger = Logger.getLogger(REVLibDeviceManager.class.getName());

  /**
   * These maps are static, so every manager instance shares them and the shutdown hooks they
   * register.
   */
  static final Map<Integer, ServoHub> servoHubs = new ConcurrentHashMap<>();
  static final Map<Integer, SparkBase> sparks = new ConcurrentHashMap<>();
  static final Map<Integer, PowerHub> powerHubs = new ConcurrentHashMap<>();
  static final Map<Integer, PneumaticHub> pneumaticHubs = new ConcurrentHashMap<>();
  static final Map<Integer, DetachedEncoder> encoders = new ConcurrentHashMap<>();

  /**
   * Held while the device maps are rebuilt; public so callers can hold it and see a consistent set
   * of devices.
   */
  public static final ReentrantLock lock =
      new ReentrantLock();

  private Detector detector = null;

  /**
   * Each instance adds its own shutdown hook. On exit, only SPARKs and Servo Hubs are closed
   * explicitly.
   */
  public REVLibDeviceManager() {
    // cleanup hook
    Runtime.getRuntime()
        .addShutdownHook(
            new Thread(
                () -> {
                  for (SparkBase spark : sparks.values()) {
                    spark.close();
                  }

                  for (ServoHub servoHub : servoHubs.values()) {
                    servoHub.close();
                  }
                }));
  }

  public void registerToDetector(Detector detector) {
    detector.addScanCallback(
        Detector.DetectorStage.INITIALIZING,
        (allDevices, added, removed, changed) -> {
          // Stored here because the process methods read detector.canBridge and only run from this
          // callback.
          this.detector = detector;
          // Flattens every tree into a single list of root and child devices. Maps are keyed by ID
          // alone, so equal IDs on different buses fall on one entry.
          var deviceList =
              allDevices.stream()
                  .flatMap(tree -> Stream.concat(tree.children().stream(), Stream.of(tree.root())))
                  .toList();

          logger.info("Taking lock for processing REVLib devices");
          lock.lock();
          try {
            logger.info("Processing device list: " + deviceList);

            // Each process method first removes entries whose ID is gone, then adds entries for
            // new IDs; existing objects are kept.
            processServoHubs(deviceList);
            processSparks(deviceList);

            processPowerHubs(detector.canBridge, deviceList);
            processPneumaticHubs(detector.canBridge, deviceList);
            processEncoders(deviceList);
          } finally {
            lock.unlock();
          }

          logger.info("Done processing REVLib devices");
        });
  }

  private void processPneumaticHubs(CanBridge bridge, List<FRCCanDevice> deviceList) {
    logger.info("Processing Pneumatic Hubs");
    var pneumaticHubDevices =
        deviceList.stream().filter(device -> device.type() == RecognizedDevice.PH).toList();

    // Power and pneumatic hubs are only dropped from the map, not closed, unlike the other
    // families.
    pneumaticHubs
        .entrySet()
        .removeIf(
            hubEntry ->
                pneumaticHubDevices.stream()
                    .noneMatch(hubDevice -> hubEntry.getKey() == hubDevice.id()));

    for (FRCCanDevice pneumaticHubDevice : pneumaticHubDevices) {
      if (detector.canBridge.getBusOrNull(pneumaticHubDevice.descriptor()) == null) {
        continue; // If device whose ID we'd use to expose this isn't detected, don't have a PH here.
      }
      if (pneumaticHubs.get(pneumaticHubDevice.id()) == null) {
        logger.info(
            "Adding PH "
                + pneumaticHubDevice.id()
                + " for uuid "
                + pneumaticHubDevice.uuid());
        CanBus bus = bridge.getBusOrNull(pneumaticHubDevice.descriptor());
        // bus here is non-null, as checked just above, using the same bridge as
        // detector.canBridge.
        PneumaticHub hub = new PneumaticHub(bridge, bus, pneumaticHubDevice.id());

        pneumaticHubs.put(pneumaticHubDevice.id(), hub);
      }
    }
  }

  private void processPowerHubs(CanBridge bridge, List<FRCCanDevice> deviceList) {
    logger.info("Processing Power Hubs");
    var powerHubDevices =
        deviceList.stream().filter(device -> device.type() == RecognizedDevice.PDH).toList();

    powerHubs
        .entrySet()
        .removeIf(
            hubEntry ->
                powerHubDevices.stream()
                    .noneMatch(hubDevice -> hubEntry.getKey() == hubDevice.id()));

    for (FRCCanDevice powerHubDevice : powerHubDevices) {
      if (detector.canBridge.getBusOrNull(powerHubDevice.descriptor()) == null) {
        continue; // If device whose ID we'd use to expose this isn't detected, don't have a PDH here.
      }
      if (powerHubs.get(powerHubDevice.id()) == null) {
        logger.info(
            "Adding PDH " + powerHubDevice.id() + " for uuid " + powerHubDevice.uuid());
        CanBus bus = bridge.getBusOrNull(powerHubDevice.descriptor());
        PowerHub hub = new PowerHub(bridge, bus, powerHubDevice.id());

        powerHubs.put(powerHubDevice.id(), hub);
      }
    }
  }

  private void processServoHubs(List<FRCCanDevice> deviceList) {
    logger.info("Processing Servo Hubs");
    var servoHubDevices =
        deviceList.stream().filter(device -> device.type() == RecognizedDevice.SERVO_HUB).toList();

    servoHubs.entrySet().removeIf(
        (servoHub) ->
            closeIfNoneMatch(servoHub.getValue(), servoHubDevices));

    for (FRCCanDevice servoHubDevice : servoHubDevices) {
      if (detector.canBridge.getBusOrNull(servoHubDevice.descriptor()) == null) {
        continue; // If device whose ID we'd use to expose this isn't detected, don't have a ServoHub here.
      }
      if (servoHubs.get(servoHubDevice.id()) == null) {
        logger.info(
                "Adding SH "
                        + servoHubDevice.id()
                        + " for uuid "
                        + servoHubDevice.uuid());
        ServoHub hub = new ServoHub(servoHubDevice.id());
        // Values are applied once, when the hub is created; reused hubs keep their earlier
        // settings.
        hub.setCANTimeout(100);
        hub.setCANMaxRetries(2);
        hub.setPeriodicFrameTimeout(200);

        servoHubs.put(servoHubDevice.id(), hub);
      }
    }
  }

  /**
   * synchronized guards on this instance only, while the maps are static and shared.
   */
  private synchronized void processSparks(List<FRCCanDevice> deviceList) {
    logger.info("Processing Sparks");

    // UNKNOWN_SPARK is included, so an unidentified SPARK still gets a PlainSpark.
    var sparkDevices =
        deviceList.stream()
            .filter(
                device ->
                    device.type() == RecognizedDevice.SPARK_FLEX
                        || device.type() == RecognizedDevice.SPARK_MAX
                        || device.type() == RecognizedDevice.UNKNOWN_SPARK)
            .toList();

    // closeIfNoneMatch both closes the device and tells removeIf to drop it, so a removed entry is
    // never left open.
    sparks
        .entrySet()
        .removeIf(
            (sparkEntry) ->
                closeIfNoneMatch(sparkEntry.getValue(), sparkDevices));

    for (FRCCanDevice sparkDevice : sparkDevices) {
      if (detector.canBridge.getBusOrNull(sparkDevice.descriptor()) == null) {
        continue; // If device whose ID we'd use to expose this isn't detected, don't have a SPARK here.
      }
      if (sparks.get(sparkDevice.id()) == null) {
        logger.info("Adding SPARK " + sparkDevice.id() + " for uuid " + sparkDevice.uuid());
        // Only the ID is passed in, so the object is created without the bus the device was found
        // on.
        PlainSpark spark = new PlainSpark(sparkDevice.id());
        spark.setCANMaxRetries(2);
        spark.setCANTimeout(50);

        sparks.put(sparkDevice.id(), spark);
      }
    }
  }

  private synchronized void processEncoders(List<FRCCanDevice> deviceList) {
    logger.info("Processing Encoders");

    var encoderDevices =
        deviceList.stream()
            .filter(
                device ->
                    device.type()
                        == RecognizedDevice.MAXSPLINE_ENCODER)
            .toList();

    encoders
        .entrySet()
        .removeIf(
            encoderEntry ->
                closeIfNoneMatch(encoderEntry.getValue(), encoderDevices));

    for (FRCCanDevice encoder : encoderDevices) {
      if (detector.canBridge.getBusOrNull(encoder.descriptor()) == null) {
        continue; // If device whose ID we'd use to expose this isn't detected, don't have an encoder here.
      }
      if (encoders.get(encoder.id()) == null) {
        logger.info("Adding Encoder " + encoder.id() + " for uuid " + encoder.uuid());
        PlainEncoder encoderObject = new PlainEncoder(encoder.id());

        encoders.put(encoder.id(), encoderObject);
      }
    }
  }

  /**
   * Closes a ServoHub if it doesn't match any of the provided devices.
   *
   * @param servoHub The ServoHub to check
   * @param devices A list of devices that should match the ServoHub
   * @return true if the ServoHub was closed, false otherwise
   */
  private boolean closeIfNoneMatch(ServoHub servoHub, List<FRCCanDevice> devices) {
    boolean shouldClose = devices.stream().noneMatch(servoHubDevice -> servoHub.getDeviceId() == servoHubDevice.id());
    if (shouldClose) {
      servoHub.close();
    }
    return shouldClose;
  }

  /**
   * Closes a SparkBase if it doesn't match any of the provided devices.
   * 
   * @param spark The SparkBase to check
   * @param devices A list of devices that should match the SparkBase
   * @return true if the SparkBase was closed, false otherwise
   */
  private boolean closeIfNoneMatch(SparkBase spark, List<FRCCanDevice> devices) {
    // Matching is by device ID only; a type change at the same ID keeps the old object.
    boolean shouldClose = devices.stream().noneMatch(sparkDevice -> spark.getDeviceId() == sparkDevice.id());
    if (shouldClose) {
      spark.close();
    }
    return shouldClose;
  }

  /**
   * Closes a DetachedEncoder if it doesn't match any of the provided devices.
   * 
   * @param encoder The DetachedEncoder to check
   * @param devices A list of devices that should match the DetachedEncoder
   * @return true if the DetachedEncoder was closed, false otherwise
   */
  private boolean closeIfNoneMatch(DetachedEncoder encoder, List<FRCCanDevice> devices) {
    boolean shouldClose = devices.stream().noneMatch(encoderDevice -> encoder.getDeviceId() == encoderDevice.id());
    if (shouldClose) {
      encoder.close();
    }
    return shouldClose;
  }

  public ServoHub getServoHub(int deviceId) {
    return servoHubs.get(deviceId);
  }

  public SparkBase getSpark(int deviceId) {
    return sparks.get(deviceId);
  }

  public PowerHub getPowerHub(int deviceId) {
    return powerHubs.get(deviceId);
  }

  public PneumaticHub getPneumaticHub(int deviceId) {
    return pneumaticHubs.get(deviceId);
  }

  public DetachedEncoder getEncoder(int deviceId) {
    return encoders.get(deviceId);
  }
}
