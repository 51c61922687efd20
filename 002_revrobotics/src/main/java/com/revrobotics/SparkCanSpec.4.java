package com.revrobotics;

/*
 * Record types for CAN messages and the static helpers that unpack raw byte arrays
 * into those records.
 */
public class SparkCanSpec {
    public record Status6(
            int unadjustedDutyCycle,
            int dutyCyclePeriod,
            boolean dutyCycleNoSignal,
            int dutyCycleReserved) {}

    public record Status7(
            double iAccumulation,
            int reserved) {}

    public record Status8(
            double setpoint,
            boolean isAtSetpoint,
            int selectedPidSlot,
            int reserved) {}

    public record Status9(
            double mAXMotionPositionSetpoint,
            double mAXMotionVelocitySetpoint) {}

    public record UniqueIDBroadcast(
            int uniqueID) {}

    public record VelocitySetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record DutyCycleSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record SmartVelocitySetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record PositionSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record VoltageSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record CurrentSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record SmartMotionSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record MAXMotionPositionSetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record MAXMotionVelocitySetpoint(
            double setpoint,
            int arbitraryFeedforward,
            int pIDSlot,
            int arbitraryFeedforwardUnits,
            int reserved) {}

    public record SetStatusesEnabled(
            int mask,
            int enabledBitfield) {}

    public record SetStatusesEnabledResponse(
            int resultCode,
            int specifiedMask,
            int enabledBitfield) {}

    public record PersistParametersResponse(
            int resultCode) {}

    public record ResetSafeParameters(
            int magicNumber) {}

    public record ResetSafeParametersResponse(
            int resultCode) {}

    public record CompleteFactoryReset(
            int magicNumber) {}

    public record CompleteFactoryResetResponse(
            int resultCode) {}

    public record ClearFaults() {}

    public record IdentifyUniqueSPARK(int uniqueID) {}

    public record Identify() {}

    public record Nack() {}

    public record Ack() {}

    public record LEDSync() {}

    public record SetCANID(
            int uniqueID,
            int cANID) {}

    public record GetFirmwareVersion(
            int major,
            int minor,
            int build,
            int debugBuild,
            int hWRev,
            int reserved) {}

    public record SWDLData(
            long dataVar) {}

    public record SWDLChecksum(
            long checksum) {}

    public record SWDLRetransmit() {}

    public record SetPrimaryEncoderPosition(
            double position,
            int dataType) {}

    public record SetIAccumulation(
            double iAccumulation,
            int dataType) {}

    public record SetAnalogPosition(
            double position,
            int dataType) {}

    public record SetExtorAltEncoderPosition(
            double position,
            int dataType) {}

    public record SetDutyCyclePosition(
            double position,
            int dataType) {}

    public record SecondaryHeartbeat(
            long enabledSPARKsBitfield) {}

    public record USBOnlyIdentify() {}

    public record USBOnlyEnterDFUBootloader(
            int magicNumber) {}

    public record GetTemperatures(
            int motorTemperature,
            int microcontrollerTemperature,
            int fETTemperature,
            int motorTemperature2,
            int dockTemperature,
            int reserved1,
            int reserved2,
            int validTemperaturesBitmask,
            int unused) {}

    public record GetMotorInterface(
            int motorInterface,
            int primarySensorType) {}

    public record GetParameter0to15Types(
            int type0,
            int type1,
            int type2,
            int type3,
            int type4,
            int type5,
            int type6,
            int type7,
            int type8,
            int type9,
            int type10,
            int type11,
            int type12,
            int type13,
            int type14,
            int type15) {}

    public static Status6 status6Unpack(byte[] data) {
        var unadjustedDutyCycle = unpackIntBits(data, 0, 16);
        var dutyCyclePeriod = unpackIntBits(data, 16, 16);
        var dutyCycleNoSignal = ((data[4] & 0x1) != 0);
        var dutyCycleReserved = unpackIntBits(data, 33, 31);

        return new Status6(
                unadjustedDutyCycle,
                dutyCyclePeriod,
                dutyCycleNoSignal,
                dutyCycleReserved);
    }

    public static Status7 status7Unpack(byte[] data) {
        // Little-endian float bits; bytes are masked so sign extension does not spill into higher bytes
        var iAccumulationInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var iAccumulation = Float.intBitsToFloat(iAccumulationInt);
        var reserved = unpackIntBits(data, 32, 32);

        return new Status7(
                iAccumulation,
                reserved);
    }

    public static Status8 status8Unpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var isAtSetpoint = ((data[4] & 0x1) != 0);
        var selectedPidSlot = unpackIntBits(data, 33, 4);
        var reserved = unpackIntBits(data, 37, 27);

        return new Status8(
                setpoint,
                isAtSetpoint,
                selectedPidSlot,
                reserved);
    }

    public static Status9 status9Unpack(byte[] data) {
        var mAXMotionPositionSetpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var mAXMotionPositionSetpoint = Float.intBitsToFloat(mAXMotionPositionSetpointInt);
        var mAXMotionVelocitySetpointInt = (data[4] & 0xFF) | ((data[5] & 0xFF) << 8) | ((data[6] & 0xFF) << 16) | ((data[7] & 0xFF) << 24);
        var mAXMotionVelocitySetpoint = Float.intBitsToFloat(mAXMotionVelocitySetpointInt);

        return new Status9(
                mAXMotionPositionSetpoint,
                mAXMotionVelocitySetpoint);
    }

    public static UniqueIDBroadcast uniqueIDBroadcastUnpack(byte[] data) {
        var uniqueID = unpackIntBits(data, 0, 32);

        return new UniqueIDBroadcast(
                uniqueID);
    }

    public static VelocitySetpoint velocitySetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new VelocitySetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static DutyCycleSetpoint dutyCycleSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new DutyCycleSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static SmartVelocitySetpoint smartVelocitySetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new SmartVelocitySetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static PositionSetpoint positionSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new PositionSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static VoltageSetpoint voltageSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new VoltageSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static CurrentSetpoint currentSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new CurrentSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static SmartMotionSetpoint smartMotionSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new SmartMotionSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static MAXMotionPositionSetpoint mAXMotionPositionSetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new MAXMotionPositionSetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static MAXMotionVelocitySetpoint mAXMotionVelocitySetpointUnpack(byte[] data) {
        var setpointInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var setpoint = Float.intBitsToFloat(setpointInt);
        var arbitraryFeedforward = unpackIntBits(data, 32, 16);
        var pIDSlot = unpackIntBits(data, 48, 2);
        var arbitraryFeedforwardUnits = unpackIntBits(data, 50, 1);
        var reserved = unpackIntBits(data, 51, 13);

        return new MAXMotionVelocitySetpoint(
                setpoint,
                arbitraryFeedforward,
                pIDSlot,
                arbitraryFeedforwardUnits,
                reserved);
    }

    public static SetStatusesEnabled setStatusesEnabledUnpack(byte[] data) {
        var mask = unpackIntBits(data, 0, 16);
        var enabledBitfield = unpackIntBits(data, 16, 16);

        return new SetStatusesEnabled(
                mask,
                enabledBitfield);
    }

    public static SetStatusesEnabledResponse setStatusesEnabledResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);
        var specifiedMask = unpackIntBits(data, 8, 16);
        var enabledBitfield = unpackIntBits(data, 24, 16);

        return new SetStatusesEnabledResponse(
                resultCode,
                specifiedMask,
                enabledBitfield);
    }

    public static PersistParametersResponse persistParametersResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);

        return new PersistParametersResponse(
                resultCode);
    }

    public static ResetSafeParameters resetSafeParametersUnpack(byte[] data) {
        var magicNumber = unpackIntBits(data, 0, 16);

        return new ResetSafeParameters(
                magicNumber);
    }

    public static ResetSafeParametersResponse resetSafeParametersResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);

        return new ResetSafeParametersResponse(
                resultCode);
    }

    public static CompleteFactoryReset completeFactoryResetUnpack(byte[] data) {
        var magicNumber = unpackIntBits(data, 0, 16);

        return new CompleteFactoryReset(
                magicNumber);
    }

    public static CompleteFactoryResetResponse completeFactoryResetResponseUnpack(byte[] data) {
        var resultCode = unpackIntBits(data, 0, 8);

        return new CompleteFactoryResetResponse(
                resultCode);
    }

    public static ClearFaults clearFaultsUnpack(byte[] data) {
        return new ClearFaults();
    }

    public static IdentifyUniqueSPARK identifyUniqueSPARKUnpack(byte[] data) {
        var uniqueID = unpackIntBits(data, 0, 32);

        return new IdentifyUniqueSPARK(uniqueID);
    }

    public static Identify identifyUnpack(byte[] data) {
        return new Identify();
    }

    public static Nack nackUnpack(byte[] data) {
        return new Nack();
    }

    public static Ack ackUnpack(byte[] data) {
        return new Ack();
    }

    public static LEDSync lEDSyncUnpack(byte[] data) {
        return new LEDSync();
    }

    public static SetCANID setCANIDUnpack(byte[] data) {
        var uniqueID = unpackIntBits(data, 0, 32);
        var cANID = unpackIntBits(data, 32, 8);

        return new SetCANID(
                uniqueID,
                cANID);
    }

    public static GetFirmwareVersion getFirmwareVersionUnpack(byte[] data) {
        var major = unpackIntBits(data, 0, 8);
        var minor = unpackIntBits(data, 8, 8);
        var build = unpackIntBits(data, 16, 16);
        var debugBuild = unpackIntBits(data, 32, 8);
        var hWRev = unpackIntBits(data, 40, 8);
        var reserved = unpackIntBits(data, 48, 16);

        return new GetFirmwareVersion(
                major,
                minor,
                build,
                debugBuild,
                hWRev,
                reserved);
    }

    public static SWDLData sWDLDataUnpack(byte[] data) {
        var dataVar = unpackLongBits(data, 0, 64);

        return new SWDLData(dataVar);
    }

    public static SWDLChecksum sWDLChecksumUnpack(byte[] data) {
        var checksum = unpackLongBits(data, 0, 64);

        return new SWDLChecksum(checksum);
    }

    public static SWDLRetransmit sWDLRetransmitUnpack(byte[] data) {
        return new SWDLRetransmit();
    }

    public static SetPrimaryEncoderPosition setPrimaryEncoderPositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetPrimaryEncoderPosition(
                position,
                dataType);
    }

    public static SetIAccumulation setIAccumulationUnpack(byte[] data) {
        var iAccumulationInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var iAccumulation = Float.intBitsToFloat(iAccumulationInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetIAccumulation(
                iAccumulation,
                dataType);
    }

    public static SetAnalogPosition setAnalogPositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetAnalogPosition(
                position,
                dataType);
    }

    public static SetExtorAltEncoderPosition setExtOrAltEncoderPositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetExtorAltEncoderPosition(
                position,
                dataType);
    }

    public static SetDutyCyclePosition setDutyCyclePositionUnpack(byte[] data) {
        var positionInt = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        var position = Float.intBitsToFloat(positionInt);
        var dataType = unpackIntBits(data, 32, 8);

        return new SetDutyCyclePosition(
                position,
                dataType);
    }

    public static SecondaryHeartbeat secondaryHeartbeatUnpack(byte[] data) {
        var enabledSPARKsBitfield = unpackLongBits(data, 0, 64);

        return new SecondaryHeartbeat(
                enabledSPARKsBitfield);
    }

    public static USBOnlyIdentify uSBOnlyIdentifyUnpack(byte[] data) {
        return new USBOnlyIdentify();
    }

    public static USBOnlyEnterDFUBootloader uSBOnlyEnterDFUBootloaderUnpack(byte[] data) {
        var magicNumber = unpackIntBits(data, 0, 16);

        return new USBOnlyEnterDFUBootloader(
                magicNumber);
    }

    public static GetTemperatures getTemperaturesUnpack(byte[] data) {
        var motorTemperature = unpackIntBits(data, 0, 8);
        var microcontrollerTemperature = unpackIntBits(data, 8, 8);
        var fETTemperature = unpackIntBits(data, 16, 8);
        var motorTemperature2 = unpackIntBits(data, 24, 8);
        var dockTemperature = unpackIntBits(data, 32, 8);
        var reserved1 = unpackIntBits(data, 40, 8);
        var reserved2 = unpackIntBits(data, 48, 8);
        var validTemperaturesBitmask = unpackIntBits(data, 56, 7);
        var unused = unpackIntBits(data, 63, 1);

        return new GetTemperatures(
                motorTemperature,
                microcontrollerTemperature,
                fETTemperature,
                motorTemperature2,
                dockTemperature,
                reserved1,
                reserved2,
                validTemperaturesBitmask,
                unused);
    }

    public static GetMotorInterface getMotorInterfaceUnpack(byte[] data) {
        var motorInterface = unpackIntBits(data, 0, 16);
        var primarySensorType = unpackIntBits(data, 16, 8);

        return new GetMotorInterface(
                motorInterface,
                primarySensorType);
    }

    public static GetParameter0to15Types getParameter0To15TypesUnpack(byte[] data) {
        var type0 = unpackIntBits(data, 0, 4);
        var type1 = unpackIntBits(data, 4, 4);
        var type2 = unpackIntBits(data, 8, 4);
        var type3 = unpackIntBits(data, 12, 4);
        var type4 = unpackIntBits(data, 16, 4);
        var type5 = unpackIntBits(data, 20, 4);
        var type6 = unpackIntBits(data, 24, 4);
        var type7 = unpackIntBits(data, 28, 4);
        var type8 = unpackIntBits(data, 32, 4);
        var type9 = unpackIntBits(data, 36, 4);
        var type10 = unpackIntBits(data, 40, 4);
        var type11 = unpackIntBits(data, 44, 4);
        var type12 = unpackIntBits(data, 48, 4);
        var type13 = unpackIntBits(data, 52, 4);
        var type14 = unpackIntBits(data, 56, 4);
        var type15 = unpackIntBits(data, 60, 4);

        return new GetParameter0to15Types(
                type0,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                type8,
                type9,
                type10,
                type11,
                type12,
                type13,
                type14,
                type15);
    }
}
