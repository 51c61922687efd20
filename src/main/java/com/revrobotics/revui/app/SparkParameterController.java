/*
 * Exposes REST endpoints to read, write, persist and reset configuration parameters of a SPARK
 * motor controller on a given CAN bus. Each request decodes the bus descriptor and resolves the
 * device UUID to a SparkBase through getSpark, which rejects missing and non-SPARK devices. Reads
 * go through the DeviceDaemon's raw CAN bridge with the device id. Writes go through CANSparkJNI
 * with the device handle. Parameters are looked up by their numeric value field, not by enum
 * position. Read failures become ActionFailedException, and values that fail to parse become
 * IllegalParameterType.
 */
package com.revrobotics.revui.app;

import com.revrobotics.PersistMode;
import com.revrobotics.ResetMode;
import com.revrobotics.SparkAdvanced;
import com.revrobotics.canbridge.slcan.SLCanBridge;
import com.revrobotics.device.detection.Detector;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.jni.CANSparkJNI;
import com.revrobotics.revlib.support.PlainSpark;
import com.revrobotics.revui.app.annotations.ChecksForResponse;
import com.revrobotics.revui.app.annotations.EnforcesDeviceType;
import com.revrobotics.revui.app.annotations.EnforcesParameterType;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.devices.SparkController;
import com.revrobotics.revui.app.exceptions.ActionFailedException;
import com.revrobotics.revui.app.exceptions.DeviceNotPresentException;
import com.revrobotics.revui.app.exceptions.IllegalParameterType;
import com.revrobotics.revui.app.exceptions.ParameterDoesntExistException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;
import com.revrobotics.revui.app.validation.CanID;
import com.revrobotics.spark.SparkBase;
import com.revrobotics.spark.config.SparkMaxConfig;
import com.revrobotics.spark.config.SparkParameters;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin(origins = "http://localhost:3000")
@RestController
@RequestMapping("/v1/bus/{descriptor}/spark/{uuid}/parameter")
@Validated
public class SparkParameterController {

  @Autowired
  DeviceDaemon deviceDaemon;

	@Success
  @GetMapping("/count")
	public int numParameters(@PathVariable String descriptor, @PathVariable UUID uuid) {
		// Counts the enum constants only; the device is not contacted, and descriptor and uuid are
		// unused.
		return SparkParameters.values().length;
	}

	@Success
	@StandardExceptions
	@EnforcesDeviceType
  @GetMapping("/info/{index}")
  public SparkController.ParameterInfo getParameterInfo(@PathVariable String descriptor, @PathVariable UUID uuid, @PathVariable int index) {
		// The index is matched against each parameter's value field, so gaps in the numbering give
		// a ParameterDoesntExistException.
		SparkParameters parameter = getParameterByIndex(index);
    if (parameter == null) throw new ParameterDoesntExistException(index);

    return new SparkController.ParameterInfo(parameter.name(), parameter.value, parameter.type);
  }

  @GetMapping("/value")
  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @ChecksForResponse
  public Object getParameterValue(@PathVariable String descriptor, @PathVariable UUID uuid, int index) {
    final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
		SparkParameters parameter = getParameterByIndex(index); // Validate it's in bounds
    if (parameter == null) throw new ParameterDoesntExistException(index);

		// getSpark throws DeviceNotPresentException or WrongDeviceTypeException before any CAN
		// traffic happens.
		SparkBase device = getSpark(decodedDescriptor, uuid);
    // A SparkBase that is not a PlainSpark fails here with ClassCastException.
    PlainSpark spark = (PlainSpark) device;
    try {
      return readParameterValue(decodedDescriptor, spark, parameter);
    } catch (IllegalStateException e) {
      throw new ActionFailedException();
    }
  }

  private Object readParameterValue(String decodedDescriptor, PlainSpark spark, SparkParameters parameter) {
    // Reads use the raw bridge and bus for the descriptor plus the Spark's device id, not the JNI
    // handle used for writes.
    return deviceDaemon.doWithRawCanBridge(decodedDescriptor, (bridge, bus) -> {
      return switch (parameter.type) {
        case UINT32 -> {
          int result = SparkAdvanced.readParameterInt32(bridge, bus, spark.getDeviceId(), parameter.value);
          // The 32 bits come back as a signed int and are widened with a mask, so raw -1 becomes
          // 4294967295L and 5 stays 5L; UINT32 values are Long while INT32 values are Integer.
          yield result & 0xFFFFFFFFL;
        }
        case INT32 -> SparkAdvanced.readParameterInt32(bridge, bus, spark.getDeviceId(), parameter.value);
        case FLOAT -> SparkAdvanced.readParameterFloat(bridge, bus, spark.getDeviceId(), parameter.value);
        case BOOL  -> SparkAdvanced.readParameterBool (bridge, bus, spark.getDeviceId(), parameter.value);
        default -> throw new IllegalArgumentException("Type was unknown");
      };
    });
  }

  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @ChecksForResponse
  @GetMapping("/value/all")
  public AllSparkParameters allParameters(@PathVariable String descriptor, @PathVariable UUID uuid) {
    final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
    // Keys are parameter value ids; HashMap gives no ordering.
    Map<Integer, Object> paramValues = new HashMap<>();
    SparkBase device = getSpark(decodedDescriptor, uuid);
    PlainSpark spark = (PlainSpark) device;
    try {
      // Use the single-parameter function to read each parameter
      for (SparkParameters parameter : SparkParameters.values()) {
        Object value = readParameterValue(decodedDescriptor, spark, parameter);
        paramValues.put(parameter.value,value);
      }
    } catch (IllegalStateException e) {
      throw new ActionFailedException();
    }
    return new AllSparkParameters(paramValues);
  }

  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @EnforcesParameterType
  @PostMapping("/value")
  public void setParameterValue(@PathVariable String descriptor, @PathVariable UUID uuid, int index, @RequestBody @Parameter(schema = @Schema(oneOf = { Integer.class, Float.class, Boolean.class }))String value) {
		final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
    SparkParameters parameter = getParameterByIndex(index); // Validate it's in bounds
    if (parameter == null) throw new ParameterDoesntExistException(index);

    SparkBase device = getSpark(decodedDescriptor, uuid);
    PlainSpark spark = (PlainSpark) device;

    try {
      setSparkParameterByIndex(index, value, parameter, spark);
    } catch (NumberFormatException e) {
      throw new IllegalParameterType(index);
    }
  }

  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @PostMapping("/burn")
  public void burnFlash(@PathVariable String descriptor, @PathVariable UUID uuid) {
    final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
    SparkBase spark = getSpark(decodedDescriptor, uuid);
    // Applies an empty config with the persist flag, so no parameter changes and the current
    // values are saved to flash.
    spark.configure(new SparkMaxConfig(), ResetMode.kNoResetSafeParameters, PersistMode.kPersistParameters);
  }

  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @PostMapping("/reset/safe")
  public void resetSafe(@PathVariable String descriptor, @PathVariable UUID uuid) {
    final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
    SparkBase spark = getSpark(decodedDescriptor, uuid);
    // Resets the safe parameters without persisting, so flash keeps the old values until a burn.
    spark.configure(new SparkMaxConfig(), ResetMode.kResetSafeParameters, PersistMode.kNoPersistParameters);
  }

  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @PostMapping("/reset/all")
  public boolean resetAll(@PathVariable String descriptor, @PathVariable UUID uuid) {
    final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
    SparkBase spark = getSpark(decodedDescriptor, uuid);
    return deviceDaemon.doWithRawCanBridge(decodedDescriptor, (canBridge, bus) -> {
      // The factory reset runs over the raw bridge with retries, and its result is returned
      // whether or not ports are reopened.
      boolean result = SparkAdvanced.fullFactoryResetWithRetries(canBridge, bus, spark.getDeviceId());
      // Only SLCan bridges get their ports reopened; other bridge types are left as they are.
      if (canBridge instanceof SLCanBridge slCanBridge) {
        // Reopen the ports after the reset
        slCanBridge.openPorts();
      }
      return result;
    });
  }

  @Success
  @StandardExceptions
  @EnforcesDeviceType
  @PostMapping("/canid")
  public UUID setCanId(@PathVariable String descriptor, @PathVariable UUID uuid, @RequestBody @CanID int canId) {
    final String decodedDescriptor = CanBridgeController.decodeDescriptor(descriptor);
    SparkBase device = getSpark(decodedDescriptor, uuid);
    PlainSpark spark = (PlainSpark) device;
    // Index 0 is only used in the exception for an unsupported type; the id written is kCANID's
    // own value.
    setSparkParameterByIndex(0, String.valueOf(canId), SparkParameters.kCANID, spark);
    // Returns the UUID for the new CAN id, which the client needs to address the device
    // afterwards.
    return Detector.deviceUUID(canId, DeviceType.MOTOR_CONTROLLER, Manufacturer.REV);
  }

  /**
   * index appears only in the exception; the parameter and the value string decide what is
   * written.
   */
  private static void setSparkParameterByIndex(int index, String value, SparkParameters parameter, PlainSpark spark) {
    switch (parameter.type) {
      case UINT32 -> {
        // parseUnsignedInt accepts 0 to 4294967295 and keeps the bit pattern, so "4294967295" is
        // stored as -1; negative text throws NumberFormatException.
        int i = Integer.parseUnsignedInt(value);
        CANSparkJNI.c_Spark_SetParameterUint32(spark.getHandle(), parameter.value, i);
      }
      case INT32 -> {
        int i = Integer.parseInt(value);
        CANSparkJNI.c_Spark_SetParameterInt32(spark.getHandle(), parameter.value, i);
      }
      case FLOAT -> {
        float f = Float.parseFloat(value);
        CANSparkJNI.c_Spark_SetParameterFloat32(spark.getHandle(), parameter.value, f);
      }
      case BOOL -> {
        boolean b = Boolean.parseBoolean(value);
        CANSparkJNI.c_Spark_SetParameterBool(spark.getHandle(), parameter.value, b);
      }
      default -> throw new IllegalParameterType(index);
    };
  }

  /**
   * Linear scan that returns the first parameter whose value equals index, or null if none does.
   */
  private SparkParameters getParameterByIndex(int index) {
		for (SparkParameters parameter : SparkParameters.values()) {
			if (parameter.value == index) {
				return parameter;
			}
		}
		return null;
	}

private SparkBase getSpark(String descriptor, UUID uuid){
  // A null device gives DeviceNotPresentException; a device whose type is known but is not a SPARK
  // gives WrongDeviceTypeException.
  FRCCanDevice device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
  throwIfNeeded(device, uuid);
  SparkBase result = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getSpark(device.id());
  // The device can be detected yet have no SparkBase in the REVLib manager, which is also reported
  // as not present.
  if (result == null) {
    throw new DeviceNotPresentException(uuid);
  }
  return result;
}

private void throwIfNeeded(FRCCanDevice device, UUID uuid){
  if (device== null) {
    throw new DeviceNotPresentException(uuid);
  }
  else if (device.type() == null || !device.type().isSPARK()) {
    throw new WrongDeviceTypeException();
  }
}

/**
 * Response body for /value/all, mapping each parameter's value id to the value read for it.
 */
public record AllSparkParameters(
  Map<Integer, Object> paramTable
){}

}
