/*
 * Polls a ServoHub for its five periodic status frames and hands a snapshot to a callback on each
 * pass of runFrameEmitter. Each getStatusN copies one ServoHubLowLevel frame into an immutable
 * record of this class, or returns null when the hub has none. runFrameEmitter always reads frame
 * 0, and reads frames 1 to 4 only where the inherited frameEnabled flag is set. It wraps the five
 * results with a timestamp, name, descriptor and UUID into a ServoHubStatusData. An exception ends
 * the pass, and some kinds also stop the emitter.
 */
package com.revrobotics;

import com.revrobotics.servohub.ServoHub;
import com.revrobotics.servohub.ServoHubLowLevel;

import java.util.UUID;

public class ServoHubStatusFrameEmitter extends StatusFrameEmitter {

	/**
	 * Source of every status frame read and of the device ID used in the message and thread names.
	 */
	private final ServoHub servoHub;
	private final StatusDataCallback statusDataCallback;
	private final String descriptor;
	private final UUID uuid;
	private final String messageName;

	public ServoHubStatusFrameEmitter(String descriptor, UUID uuid, ServoHub servoHub,
		StatusDataCallback statusDataCallback, OnStopCallback onStopCallback) {
		super(onStopCallback, 5);
		this.servoHub = servoHub;
		this.statusDataCallback = statusDataCallback;
		this.descriptor = descriptor;
		this.uuid = uuid;
		// Built once here, so every emitted ServoHubStatusData carries the same name, for example
		// "Servo Hub 3" for device 3.
		this.messageName = "Servo Hub " + servoHub.getDeviceId();
	}

	public enum CommunicationMode {
		CAN, RS485
	}

	/**
	 * Only the raw value 1 maps to RS485; 0 and every other value, including unexpected ones, fall
	 * back to CAN.
	 */
	private CommunicationMode toComMode(int communicationMode) {
		if (communicationMode == 1) {
			return CommunicationMode.RS485;
		}
		return CommunicationMode.CAN;
	}

	public record Status0(
		double voltage,
		double servoVoltage,
		double deviceCurrent,
		boolean primaryHeartbeatLock,
		boolean systemEnabled,
		CommunicationMode mode,
		boolean programmingEnabled,
		boolean activelyProgramming
	) {}

	public record Status1(
		boolean regulatorPowerGoodFault,
		boolean brownout,
		boolean canWarning,
		boolean canBusOff,
		boolean hardwareFault,
		boolean firmwareFault,
		boolean hasReset,
		boolean channel0Overcurrent,
		boolean channel1Overcurrent,
		boolean channel2Overcurrent,
		boolean channel3Overcurrent,
		boolean channel4Overcurrent,
		boolean channel5Overcurrent,
		boolean stickyRegulatorPowerGoodFault,
		boolean stickyBrownout,
		boolean stickyCanWarning,
		boolean stickyCanBusOff,
		boolean stickyHardwareFault,
		boolean stickyFirmwareFault,
		boolean stickyHasReset,
		boolean stickyChannel0Overcurrent,
		boolean stickyChannel1Overcurrent,
		boolean stickyChannel2Overcurrent,
		boolean stickyChannel3Overcurrent,
		boolean stickyChannel4Overcurrent,
		boolean stickyChannel5Overcurrent
	) {}

	public record Status2(
		double channel0PulseWidth,
		double channel1PulseWidth,
		double channel2PulseWidth,
		boolean channel0Enabled,
		boolean channel1Enabled,
		boolean channel2Enabled,
		boolean channel0OutOfRange,
		boolean channel1OutOfRange,
		boolean channel2OutOfRange
	) {}

	public record Status3(
		short channel3PulseWidth,
		short channel4PulseWidth,
		short channel5PulseWidth,
		boolean channel3Enabled,
		boolean channel4Enabled,
		boolean channel5Enabled,
		boolean channel3OutOfRange,
		boolean channel4OutOfRange,
		boolean channel5OutOfRange
	) {}

	public record Status4(
		double channel0Current,
		double channel1Current,
		double channel2Current,
		double channel3Current,
		double channel4Current,
		double channel5Current
		) {}

	/**
	 * Returns null instead of a record when the hub yields no frame 0, so the Data slot for it is
	 * null in that pass.
	 */
	private Status0 getStatus0() {
		ServoHubLowLevel.PeriodicStatus0 status0 = servoHub.getPeriodicStatus0();
		if(status0 == null) return null;

		// Record components are positional, so these arguments must stay in the order Status0
		// declares them; the raw communication mode goes through toComMode on the way.
		return new Status0(status0.voltage, status0.servoVoltage, status0.deviceCurrent,
			status0.primaryHeartbeatLock, status0.systemEnabled, toComMode(status0.communicationMode),
			status0.programmingEnabled, status0.activelyProgramming);
	}

	private Status1 getStatus1() {
		ServoHubLowLevel.PeriodicStatus1 status1 = servoHub.getPeriodicStatus1();
		if(status1 == null) return null;

		return new Status1(status1.regulatorPowerGoodFault, status1.brownout, status1.canWarning,
			status1.canBusOff, status1.hardwareFault, status1.firmwareFault, status1.hasReset,
			status1.channel0Overcurrent, status1.channel1Overcurrent, status1.channel2Overcurrent,
			status1.channel3Overcurrent, status1.channel4Overcurrent, status1.channel5Overcurrent,
			status1.stickyRegulatorPowerGoodFault, status1.stickyBrownout, status1.stickyCanWarning,
			status1.stickyCanBusOff, status1.stickyHardwareFault, status1.stickyFirmwareFault,
			status1.stickyHasReset, status1.stickyChannel0Overcurrent, status1.stickyChannel1Overcurrent,
			status1.stickyChannel2Overcurrent, status1.stickyChannel3Overcurrent,
			status1.stickyChannel4Overcurrent, status1.stickyChannel5Overcurrent);
	}

	private Status2 getStatus2() {
		ServoHubLowLevel.PeriodicStatus2 status2 = servoHub.getPeriodicStatus2();
		if(status2 == null) return null;

		return new Status2(status2.channel0PulseWidth, status2.channel1PulseWidth, status2.channel2PulseWidth,
			status2.channel0Enabled, status2.channel1Enabled, status2.channel2Enabled,
			status2.channel0OutOfRange, status2.channel1OutOfRange, status2.channel2OutOfRange);
	}

	private Status3 getStatus3() {
		ServoHubLowLevel.PeriodicStatus3 status3 = servoHub.getPeriodicStatus3();
		if(status3 == null) return null;

		return new Status3(status3.channel3PulseWidth, status3.channel4PulseWidth, status3.channel5PulseWidth,
			status3.channel3Enabled, status3.channel4Enabled, status3.channel5Enabled,
			status3.channel3OutOfRange, status3.channel4OutOfRange, status3.channel5OutOfRange);
	}

	private Status4 getStatus4() {
		ServoHubLowLevel.PeriodicStatus4 status4 = servoHub.getPeriodicStatus4();
		if(status4 == null) return null;

		return new Status4(status4.channel0Current, status4.channel1Current, status4.channel2Current,
			status4.channel3Current, status4.channel4Current, status4.channel5Current);
	}

	@Override
	public void runFrameEmitter() {
		try {
			Status1 status1 = null;
			Status2 status2 = null;
			Status3 status3 = null;
			Status4 status4 = null;

			// Frames 1 to 4 are read only when their frameEnabled flag is set; a disabled frame
			// leaves its slot null, which consumers cannot tell apart from a frame the hub did not
			// supply.
			if (frameEnabled[1]) {
				status1 = getStatus1();
			}
			if (frameEnabled[2]) {
				status2 = getStatus2();
			}
			if (frameEnabled[3]) {
				status3 = getStatus3();
			}
			if (frameEnabled[4]) {
				status4 = getStatus4();
			}

			// Frame 0 is read on every pass, without a frameEnabled check.
			Data statusData = new Data(getStatus0(), status1, status2, status3, status4);
			ServoHubStatusData data = new ServoHubStatusData(getTimestamp(), messageName, descriptor, uuid, statusData);

			// With a null callback the frames are still read each pass, and the result is dropped.
			if (statusDataCallback != null) {
				statusDataCallback.onServoHubStatusData(data);
			}
		} catch (IllegalStateException e) {
			// An IllegalStateException from any read ends this emitter through stop(), with
			// nothing logged.
			stop();
		} catch (IndexOutOfBoundsException e) {
			System.err.println("Attempted to access invalid status frame. Check for programming error");
			// An index past the length of frameEnabled is reported and also ends the emitter
			// through stop().
			stop();
		} catch (Exception e) {
			// Any other exception is printed without calling stop(), so only this pass produces no
			// data.
			e.printStackTrace();
		}
	}

	@Override
	protected String getThreadName() {
		// Reads the device ID again on each call instead of reusing a stored value.
		return "ServoHubStatusFrameEmitter(" + servoHub.getDeviceId() + ")";
	}

	/**
	 * Any slot may be null, either because its frame was disabled or because the hub returned
	 * none.
	 */
	public record Data(
		Status0 status0,
		Status1 status1,
		Status2 status2,
		Status3 status3,
		Status4 status4
	) {
	}

	/**
	 * One emitted sample: the inherited getTimestamp() value, the fixed messageName, and the
	 * descriptor and UUID passed to the constructor.
	 */
	public record ServoHubStatusData(
		double timestamp,
		String name,
		String descriptor,
		UUID uuid,
		Data data
	) {
	}

	/**
	 * Receives a new ServoHubStatusData from each successful pass of runFrameEmitter.
	 */
	public interface StatusDataCallback {
		void onServoHubStatusData(ServoHubStatusData data);
	}
}
