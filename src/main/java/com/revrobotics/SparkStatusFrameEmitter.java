/*
 * Polls a SparkBase for its ten periodic status frames and delivers each combined snapshot to a
 * callback. Each getStatusN copies one SparkLowLevel frame into a SparkStatusN record, or returns
 * null when the device has none. runFrameEmitter always reads frame 0, and reads frames 1 to 9
 * only where the inherited frameEnabled flag is set. It then wraps the results with a timestamp,
 * name, descriptor and UUID. stop() is overridden so that it first asks the device over the CAN
 * bridge to disable its status frames, and the bridge, bus and device ID are kept for that call.
 */
package com.revrobotics;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.spark.SparkBase;
import com.revrobotics.spark.SparkLowLevel;

import java.util.UUID;

public class SparkStatusFrameEmitter extends StatusFrameEmitter {
	private final SparkBase spark;
	private final StatusDataCallback statusDataCallback;
	private final String descriptor;
	private final UUID uuid;
	private final String messageName;
	/**
	 * Bridge, bus and deviceId are used only by stopStatusFrames; reading frames goes through
	 * spark.
	 */
	private final CanBridge bridge;
	private final CanBus bus;
	private final int deviceId;

	public SparkStatusFrameEmitter(
		String descriptor,
		UUID uuid,
		SparkBase spark,
		CanBridge bridge,
		CanBus bus,
		StatusDataCallback statusDataCallback,
		OnStopCallback onStopCallback
	) {
		super(onStopCallback, 10);
		this.spark = spark;
		this.statusDataCallback = statusDataCallback;
		this.descriptor = descriptor;
		this.uuid = uuid;
		this.bridge = bridge;
		this.bus = bus;
		this.messageName = "SPARK " + spark.getDeviceId();
		// Captured once so that stopStatusFrames can address the device without calling back into
		// spark.
		this.deviceId = spark.getDeviceId();
	}

	/**
	 * Returns null when the device yields no frame 0, which leaves that slot of Data null for this
	 * pass.
	 */
	private SparkStatus0 getStatus0(SparkBase spark) {
		SparkLowLevel.PeriodicStatus0 status0 = spark.getPeriodicStatus0();
		if (status0 == null) return null;

		// The motor temperature is narrowed to byte, which keeps only the low 8 bits of its
		// integer value, so 130 becomes -126. Arguments are positional and must follow
		// SparkStatus0's component order.
		return new SparkStatus0(status0.appliedOutput, status0.voltage, status0.current, (byte) status0.motorTemperature,
				status0.hardForwardLimitReached, status0.hardReverseLimitReached, status0.softForwardLimitReached,
				status0.softReverseLimitReached, status0.inverted, status0.primaryHeartbeatLock);
	}

	private SparkStatus1 getStatus1(SparkBase spark) {
		SparkLowLevel.PeriodicStatus1 status1 = spark.getPeriodicStatus1();
		if (status1 == null) return null;

		// All 33 flags are passed positionally and are all boolean, so reordering them here or in
		// SparkStatus1 swaps fault meanings without any compile error.
		return new SparkStatus1(status1.otherFault, status1.motorTypeFault, status1.sensorFault,
				status1.canFault, status1.temperatureFault, status1.drvFault,
				status1.escEepromFault, status1.firmwareFault, status1.brownoutWarning,
				status1.overcurrentWarning, status1.escEepromWarning, status1.extEepromWarning, status1.sensorWarning,
				status1.stallWarning, status1.hasResetWarning, status1.otherWarning,
				status1.otherStickyFault, status1.motorTypeStickyFault, status1.sensorStickyFault,
				status1.canStickyFault, status1.temperatureStickyFault, status1.drvStickyFault,
				status1.escEepromStickyFault, status1.firmwareStickyFault, status1.brownoutStickyWarning,
				status1.overcurrentStickyWarning, status1.escEepromStickyWarning, status1.extEepromStickyWarning,
				status1.sensorStickyWarning, status1.stallStickyWarning, status1.hasResetStickyWarning,
				status1.otherStickyWarning, status1.isFollower);
	}

	private SparkStatus2 getStatus2(SparkBase spark) {
		SparkLowLevel.PeriodicStatus2 status2 = spark.getPeriodicStatus2();
		if (status2 == null) return null;

		return new SparkStatus2(status2.primaryEncoderVelocity, status2.primaryEncoderPosition);
	}

	private SparkStatus3 getStatus3(SparkBase spark) {
		SparkLowLevel.PeriodicStatus3 status3 = spark.getPeriodicStatus3();
		if (status3 == null) return null;

		return new SparkStatus3(status3.analogVoltage, status3.analogVelocity, status3.analogPosition);
	}

	private SparkStatus4 getStatus4(SparkBase spark) {
		SparkLowLevel.PeriodicStatus4 status4 = spark.getPeriodicStatus4();
		if (status4 == null) return null;

		return new SparkStatus4(status4.externalOrAltEncoderVelocity, status4.externalOrAltEncoderPosition);
	}

	private SparkStatus5 getStatus5(SparkBase spark) {
		SparkLowLevel.PeriodicStatus5 status5 = spark.getPeriodicStatus5();
		if (status5 == null) return null;

		return new SparkStatus5(status5.dutyCycleEncoderVelocity, status5.dutyCycleEncoderPosition);
	}

	private SparkStatus6 getStatus6(SparkBase spark) {
		SparkLowLevel.PeriodicStatus6 status6 = spark.getPeriodicStatus6();
		if (status6 == null) return null;

		// unadjustedDutyCycle lands in the component named rawDutyCycle.
		return new SparkStatus6(status6.unadjustedDutyCycle, status6.dutyCyclePeriod, status6.dutyCycleNoSignal);
	}

	private SparkStatus7 getStatus7(SparkBase spark) {
		SparkLowLevel.PeriodicStatus7 status7 = spark.getPeriodicStatus7();
		if (status7 == null) return null;

		return new SparkStatus7(status7.iAccumulation);
	}

	private SparkStatus8 getStatus8(SparkBase spark) {
		SparkLowLevel.PeriodicStatus8 status8 = spark.getPeriodicStatus8();
		if (status8 == null) return null;

		return new SparkStatus8(status8.setpoint, status8.isAtSetpoint, status8.selectedPidSlot);
	}

	private SparkStatus9 getStatus9(SparkBase spark) {
		SparkLowLevel.PeriodicStatus9 status9 = spark.getPeriodicStatus9();
		if (status9 == null) return null;

		return new SparkStatus9(status9.maxmotionSetpointVelocity, status9.maxmotionSetpointPosition);
	}

	@Override
	public void runFrameEmitter() {
		try {
			SparkStatus1 sparkStatus1 = null;
			SparkStatus2 sparkStatus2 = null;
			SparkStatus3 sparkStatus3 = null;
			SparkStatus4 sparkStatus4 = null;
			SparkStatus5 sparkStatus5 = null;
			SparkStatus6 sparkStatus6 = null;
			SparkStatus7 sparkStatus7 = null;
			SparkStatus8 sparkStatus8 = null;
			SparkStatus9 sparkStatus9 = null;

			// Frames 1 to 9 are read only where frameEnabled is set; a disabled frame and a frame
			// the device did not supply both appear as null.
			if (frameEnabled[1]) {
				sparkStatus1 = getStatus1(spark);
			}
			if (frameEnabled[2]) {
				sparkStatus2 = getStatus2(spark);
			}
			if (frameEnabled[3]) {
				sparkStatus3 = getStatus3(spark);
			}
			if (frameEnabled[4]) {
				sparkStatus4 = getStatus4(spark);
			}
			if (frameEnabled[5]) {
				sparkStatus5 = getStatus5(spark);
			}
			if (frameEnabled[6]) {
				sparkStatus6 = getStatus6(spark);
			}
			if (frameEnabled[7]) {
				sparkStatus7 = getStatus7(spark);
			}
			if (frameEnabled[8]) {
				sparkStatus8 = getStatus8(spark);
			}
			if (frameEnabled[9]) {
				sparkStatus9 = getStatus9(spark);
			}

			// Frame 0 is read unconditionally on every pass.
			Data statusData = new Data(
				getStatus0(spark),
				sparkStatus1,
				sparkStatus2,
				sparkStatus3,
				sparkStatus4,
				sparkStatus5,
				sparkStatus6,
				sparkStatus7,
				sparkStatus8,
				sparkStatus9
			);

			SparkStatusData data = new SparkStatusData(getTimestamp(), messageName, descriptor, uuid, statusData);

			// With no callback the frames are still read each pass, and the result is discarded.
			if (statusDataCallback != null) {
				statusDataCallback.onSparkFrameData(data);
			}

		} catch (IllegalStateException e) {
			// Logs the message and then calls stop(), which sends the status-frame disable request
			// before the base stop runs.
			System.err.println("Got IllegalStateException for status frames: " + e.getMessage());
			stop();
		} catch (IndexOutOfBoundsException e) {
			// An index past frameEnabled's length is reported and stops the emitter in the same
			// way.
			System.err.println("Attempted to access invalid status frame. Check for programming error");
			stop();
		} catch (Exception e) {
			// Other exceptions are printed without calling stop(), so only this pass is lost.
			e.printStackTrace();
		}
	}

	/**
	 * Sends the set-statuses-enabled frame with the first two data bytes set to 0xFF and the rest
	 * zero. It makes up to three attempts, each waiting 500 for a reply with the same message ID,
	 * and returns quietly if none arrives.
	 */
	public void stopStatusFrames() {
		SparkAdvanced.disableStatusFrames(bridge, bus, deviceId);
	}

	@Override
	public void stop() {
		// Disabling the frames runs first, and it can block for the full retry time before
		// super.stop() is reached.
		stopStatusFrames();
		super.stop();
	}

	@Override
	protected String getThreadName() {
		// Calls spark.getDeviceId() again instead of using the cached deviceId.
		return "SparkStatusFrameEmitter(" + spark.getDeviceId() + ")";
	}

	/**
	 * Receives a new SparkStatusData from each successful pass of runFrameEmitter.
	 */
	public interface StatusDataCallback {
		void onSparkFrameData(SparkStatusData data);
	}
	/**
	 * Component names differ from the low-level fields: hardLimitReached and softLimitReached
	 * carry the forward-limit flags, and motorTemp holds the narrowed byte.
	 */
	public record SparkStatus0(
		double appliedOutput,
		double voltage,
		double current,
		byte motorTemp,
		boolean hardLimitReached,
		boolean hardReverseLimitReached,
		boolean softLimitReached,
		boolean softReverseLimitReached,
		boolean inverted,
		boolean primaryHeartbeatLock
	) {}

	public record SparkStatus1(
		boolean otherFault,
		boolean motorTypeFault,
		boolean sensorFault,
		boolean canFault,
		boolean temperatureFault,
		boolean drvFault,
		boolean escEepromFault,
		boolean firmwareFault,
		boolean brownoutWarning,
		boolean overcurrentWarning,
		boolean escEepromWarning,
		boolean extEepromWarning,
		boolean sensorWarning,
		boolean stallWarning,
		boolean hasResetWarning,
		boolean otherWarning,
		boolean otherStickyFault,
		boolean motorTypeStickyFault,
		boolean sensorStickyFault,
		boolean canStickyFault,
		boolean temperatureStickyFault,
		boolean drvStickyFault,
		boolean escEepromStickyFault,
		boolean firmwareStickyFault,
		boolean brownoutStickyWarning,
		boolean overcurrentStickyWarning,
		boolean escEepromStickyWarning,
		boolean extEepromStickyWarning,
		boolean sensorStickyWarning,
		boolean stallStickyWarning,
		boolean hasResetStickyWarning,
		boolean otherStickyWarning,
		boolean isFollower
	) {}

	public record SparkStatus2(
		double primaryEncoderVelocity,
		double primaryEncoderPosition
	) {}

	public record SparkStatus3(
		double analogVoltage,
		double analogVelocity,
		double analogPosition
	) {}
	/**
	 * Filled from externalOrAltEncoderVelocity and externalOrAltEncoderPosition.
	 */
	public record SparkStatus4(
			double externalVelocity,
			double externalPosition
	) {}
	public record SparkStatus5(
			double dutyCycleVelocity,
			double dutyCyclePosition
	) {}

	public record SparkStatus6(
			double rawDutyCycle,
			double dutyCyclePeriod,
			boolean dutyCycleNoSignal
	) {}

	public record SparkStatus7(
			double iAccum
	) {}

	public record SparkStatus8(
			double setpoint,
			boolean isAtSetpoint,
			int selectedPidSlot
	) {}

	public record SparkStatus9(
			double maxMotionSetpointVelocity,
			double maxMotionSetpointPosition
	) {}

	/**
	 * Slot N holds frame N. Any slot other than status0 is null when its frame is disabled, and
	 * status0 is also null when the device returns no frame 0.
	 */
	public record Data(
		SparkStatus0 status0,
		SparkStatus1 status1,
		SparkStatus2 status2,
		SparkStatus3 status3,
		SparkStatus4 status4,
		SparkStatus5 status5,
		SparkStatus6 status6,
		SparkStatus7 status7,
		SparkStatus8 status8,
		SparkStatus9 status9) {}

	/**
	 * One emitted sample with the inherited getTimestamp() value and the fixed name, descriptor
	 * and UUID.
	 */
	public record SparkStatusData(
		double timestamp,
		String name,
		String descriptor,
		UUID uuid,
		Data data
	) {}
}
