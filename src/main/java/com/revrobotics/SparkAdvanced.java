package com.revrobotics;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

/**
 * Static CAN helpers for SPARK devices. Every message id is a base value plus the device id, so
 * each device is addressed by its own id.
 */
public abstract class SparkAdvanced {
	/**
	 * This limit is shared by the factory-reset, firmware-version and disable-frame retries.
	 * Parameter reads pass their own count.
	 */
	private static final int NUM_ATTEMPTS = 3;

	public static void enterDfuBootloader(CanBridge canbus, CanBus bus, int id) {
		byte[] data = {0x45, (byte) 0xFA};
		var message = CanMessage.createClassic(
				SparkCanSpec.USB_ONLY_ENTER_DFU_BOOTLOADER_FRAME_ID + id,
				data
		);
		canbus.sendMessage(bus, message);
	}

	public static void identify(CanBridge canbus, CanBus bus, int id) {
		byte[] data = new byte[0];
		var message = CanMessage.createClassic(
				SparkCanSpec.IDENTIFY_FRAME_ID + id,
				data
		);
		canbus.sendMessage(bus, message);
	}

	/**
	 * Check that this is a USB bridge
	 * @param canbus
	 * @param id
	 */
	public static boolean checkIfUsbBridge(CanBridge canbus, CanBus bus, int id) {
		// This is a remote request with an empty payload. Any reply on the same id within 200 ms
		// counts as a bridge, and the reply's contents are not checked.
		byte[] data = new byte[0];
		CanMessage message = CanMessage.createRtr(
				SparkCanSpec.USB_ONLY_IDENTIFY_FRAME_ID + id,
				data
		);

		CanFrameUtils canFrame = new CanFrameUtils(canbus, bus);
		CanMessage response = canFrame.sendAndAwaitResponse(message, message.messageId(), 200);

		return response != null;
	}

	/**
	 * Do a full factory reset with multiple retries
	 * @param canbus
	 * @param id
	 * @return Whether the factory reset was successful
	 */
	public static boolean fullFactoryResetWithRetries(CanBridge canbus, CanBus bus, int id) {
		// The loop stops at the first success. Each attempt can wait up to 5000 ms, so a dead
		// device blocks for about 15 s.
		for (int x = 0; x < NUM_ATTEMPTS; x++) {
			if (fullFactoryReset(canbus, bus, id)) return true;
		}

		return false;
	}

	/**
	 * Do a full factory reset
	 * @param canbus 
	 * @param id
	 * @return Whether the factory reset was successful
	 */
	public static boolean fullFactoryReset(CanBridge canbus, CanBus bus, int id) {
		byte[] data = {0x2D, 0x74};

		var message = CanMessage.createClassic(
				SparkCanSpec.COMPLETE_FACTORY_RESET_FRAME_ID + id,
				data
		);

		CanFrameUtils canFrame = new CanFrameUtils(canbus, bus);
		// The reply is expected on a different id from the request. A nonzero result code fails
		// this attempt exactly like a timeout does.
		CanMessage response = canFrame.sendAndAwaitResponse(message, SparkCanSpec.COMPLETE_FACTORY_RESET_RESPONSE_FRAME_ID + id, 5000);
		if (response == null) return false; // Didn't get response

		SparkCanSpec.CompleteFactoryResetResponse responseData = SparkCanSpec.completeFactoryResetResponseUnpack(response.data());
		return responseData.resultCode() == 0;
	}

	/**
	 * Get the model of the controller
	 */
	public static SparkModel getModel(CanMessage message) {
		SparkCanSpec.Status0 status0 = SparkCanSpec.status0Unpack(message.data());

		// Only codes 1 and 2 are recognised. Anything else is UNKNOWN rather than an error.
		return switch (status0.sparkModel()) {
			case 1 -> SparkModel.SPARK_FLEX;
			case 2 -> SparkModel.SPARK_MAX;
			default -> SparkModel.UNKNOWN;
		};
	}

	/**
	 * Get the firmware version of the controller with up to 3 attempts
	 * @param canbus
	 * @param id
	 * @return null if no version was found, or the firmware version as {major, minor, patch, debugBuild}
	 */
	public static SparkFirmwareVersion getFirmwareVersion(CanBridge canbus, CanBus bus, int id) {
		for (int x = 0; x < NUM_ATTEMPTS; x++) {
			SparkFirmwareVersion version = getFirmwareVersionOrNull(canbus, bus, id);
			if (version != null) return version;
		}

		return null;
	}

	/**
	 * Get the firmware version of the controller
	 * @param canbus
	 * @param id
	 * @return null if no version was found, or the firmware version as {major, minor, patch, debugBuild}
	 */
	public static SparkFirmwareVersion getFirmwareVersionOrNull(CanBridge canbus, CanBus bus, int id) {
		// This is a remote request with an 8-byte zeroed payload. It waits up to 500 ms on the
		// same id.
		CanMessage message = CanMessage.createRtr(
				SparkCanSpec.GET_FIRMWARE_VERSION_FRAME_ID + id,
				new byte[8]
		);

		CanFrameUtils canFrame = new CanFrameUtils(canbus, bus);
		CanMessage response = canFrame.sendAndAwaitResponse(message, message.messageId(), 500);
		if (response == null) return null;

		SparkCanSpec.GetFirmwareVersion firmwareVersion = SparkCanSpec.getFirmwareVersionUnpack(response.data());

		// build needs to be manually reversed
		short build = Short.reverseBytes((short) firmwareVersion.build());

		return new SparkFirmwareVersion(
			firmwareVersion.major(),
			firmwareVersion.minor(),
			build,
			firmwareVersion.debugBuild()
		);
	}

	/**
	 * Disable all status frames for a device
	 * @param canbus
	 * @param id
	 */
	public static void disableStatusFrames(CanBridge canbus, CanBus bus, int id) {
		CanFrameUtils canFrame = new CanFrameUtils(canbus, bus);

		byte[] data = new byte[4];
		// The loop returns at the first reply. If all attempts go unanswered, it returns silently
		// and gives the caller no signal.
		for (int x = 0; x < NUM_ATTEMPTS; x++) {
			CanMessage message = CanMessage.createClassic(SparkCanSpec.SET_STATUSES_ENABLED_FRAME_ID + id, data);
			message.data()[0] = (byte) 0xFF;
			message.data()[1] = (byte) 0xFF;

			CanMessage response = canFrame.sendAndAwaitResponse(message, message.messageId(), 500);
			if (response != null) return;
		}
	}

	/** 
	 * Read a parameter from a device as an int
	 * @param canbus
	 * @param bus
	 * @param id Device ID
	 * @param param Parameter index
	 * @return The parameter as an int
	 * @throws IllegalStateException If the device did not respond with a parameter value
	 */
	public static int readParameterInt32(CanBridge canbus, CanBus bus, int id, int param) {
		// Three attempts of up to 1000 ms each, so the worst case is about 3 s before this throws.
		Integer value = getParameterReadResponseDataWithRetry(canbus, bus, id, param, 3);
		if (value == null) {
			throw new IllegalStateException("Device did not respond with parameter value");
		}
		return value;
	}

	/** 
	 * Read a parameter from a device as a float
	 * @param canbus
	 * @param bus
	 * @param id Device ID
	 * @param param Parameter index
	 * @return The parameter as a float
	 * @throws IllegalStateException If the device did not respond with a parameter value
	 */
	public static float readParameterFloat(CanBridge canbus, CanBus bus, int id, int param) {
		int value = readParameterInt32(canbus, bus, id, param);
		// This reinterprets the raw bits rather than converting the number. For example,
		// 0x3F800000 becomes 1.0f, not 1065353216.0f.
		return Float.intBitsToFloat(value);
	}

	/** 
	 * Read a parameter from a device as a bool
	 * @param canbus
	 * @param bus
	 * @param id Device ID
	 * @param param Parameter index
	 * @return The parameter as a bool
	 * @throws IllegalStateException If the device did not respond with a parameter value
	 */
	public static boolean readParameterBool(CanBridge canbus, CanBus bus, int id, int param) {
		// Any nonzero raw value is true, not only 1.
		return readParameterInt32(canbus, bus, id, param) != 0;
	}

	private static Integer getParameterReadResponseDataWithRetry(CanBridge canbus, CanBus bus, int id, int param, int max) {
		for (int x = 0; x < max; x++) {
			Integer data = getParameterReadResponseData(canbus, bus, id, param);
			if (data != null) return data;
		}

		return null;
	}

	private static Integer getParameterReadResponseData(CanBridge canbus, CanBus bus, int id, int param) {
		CanFrameUtils canFrame = new CanFrameUtils(canbus, bus);
		// Each response carries two parameters. For example, param 5 gives index 2, so the id is
		// base plus (2 << 6), which is base plus 128. Because param 5 is odd, its value comes from
		// bytes 4 to 7.
		int paramOffsetExpectedIndex = param / 2;
		int messageId = SparkCanSpec.READ_PARAMETER_0_AND_1_FRAME_ID +
		(paramOffsetExpectedIndex << 6);

		CanMessage message = CanMessage.createRtr(messageId + id, new byte[8]);
		CanMessage response = canFrame.sendAndAwaitResponse(
				message,
				message.messageId(),
				1000
		);
		if (response == null) return null;
		
		// Even parameters occupy bytes 0 to 3 and odd parameters bytes 4 to 7. An odd parameter
		// therefore needs a reply of at least 8 bytes, or indexing throws.
		int shift = 0;
		if ((param % 2) == 0) shift = 0; // If even, shift by 0
		else shift = 4;
		byte[] responseData = response.data();
		// The bytes are assembled little-endian. For example, bytes 01 00 00 00 give 1, and FF FF
		// FF FF gives -1.
		return ((responseData[3 + shift] & 0xFF) << 24) |
		((responseData[2 + shift] & 0xFF) << 16) |
		((responseData[1 + shift] & 0xFF) << 8) |
		((responseData[0 + shift] & 0xFF) << 0);
	}

	public enum SparkModel {
		SPARK_FLEX,
		SPARK_MAX,
		UNKNOWN
	}

	/**
	 * fix holds the byte-reversed build field, and prerelease holds debugBuild.
	 */
	public record SparkFirmwareVersion(int major, int minor, int fix, int prerelease) {}
}
