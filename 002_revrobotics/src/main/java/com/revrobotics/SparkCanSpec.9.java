package com.revrobotics;

/**
 * Records for the parameter-write, follower-mode, bootloader and status messages,
 * along with the unpack methods that read their fields from raw CAN data bytes.
 */
public class SparkCanSpec {
    public static record WriteParameter202and203(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter204and205(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter206and207(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter208and209(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter210and211(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter212and213(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter214and215(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter216and217(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter218and219(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter220and221(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter222and223(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter224and225(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter226and227(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter228and229(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter230and231(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter232and233(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter234and235(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter236and237(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter238and239(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter240and241(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter242and243(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter244and245(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter246and247(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter248and249(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter250and251(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter252and253(int firstParameterValue, int secondParameterValue) {}

    public static record WriteParameter254and255(int firstParameterValue, int secondParameterValue) {}

    public static record StartFollowerMode() {}

    public static record StartFollowerModeResponse(int status) {}

    public static record StopFollowerMode() {}

    public static record StopFollowerModeResponse() {}

    public static record EnterSWDLCANBootloader() {}

    public static record PersistParameters(int magicNumber) {}

    public static WriteParameter202and203 writeParameter202And203Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter202and203(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter204and205 writeParameter204And205Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter204and205(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter206and207 writeParameter206And207Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter206and207(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter208and209 writeParameter208And209Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter208and209(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter210and211 writeParameter210And211Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter210and211(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter212and213 writeParameter212And213Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter212and213(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter214and215 writeParameter214And215Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter214and215(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter216and217 writeParameter216And217Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter216and217(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter218and219 writeParameter218And219Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter218and219(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter220and221 writeParameter220And221Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter220and221(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter222and223 writeParameter222And223Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter222and223(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter224and225 writeParameter224And225Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter224and225(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter226and227 writeParameter226And227Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter226and227(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter228and229 writeParameter228And229Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter228and229(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter230and231 writeParameter230And231Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter230and231(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter232and233 writeParameter232And233Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter232and233(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter234and235 writeParameter234And235Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter234and235(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter236and237 writeParameter236And237Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter236and237(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter238and239 writeParameter238And239Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter238and239(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter240and241 writeParameter240And241Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter240and241(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter242and243 writeParameter242And243Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter242and243(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter244and245 writeParameter244And245Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter244and245(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter246and247 writeParameter246And247Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter246and247(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter248and249 writeParameter248And249Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter248and249(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter250and251 writeParameter250And251Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter250and251(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter252and253 writeParameter252And253Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter252and253(firstParameterValue, secondParameterValue);
    }

    public static WriteParameter254and255 writeParameter254And255Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);
        return new WriteParameter254and255(firstParameterValue, secondParameterValue);
    }

    public static StartFollowerMode startFollowerModeUnpack(byte[] data) {
        return new StartFollowerMode();
    }

    public static StartFollowerModeResponse startFollowerModeResponseUnpack(byte[] data) {
        int status = unpackIntBits(data, 0, 8);
        return new StartFollowerModeResponse(status);
    }

    public static StopFollowerMode stopFollowerModeUnpack(byte[] data) {
        return new StopFollowerMode();
    }

    public static StopFollowerModeResponse stopFollowerModeResponseUnpack(byte[] data) {
        return new StopFollowerModeResponse();
    }

    public static EnterSWDLCANBootloader enterSWDLCANBootloaderUnpack(byte[] data) {
        return new EnterSWDLCANBootloader();
    }

    public static PersistParameters persistParametersUnpack(byte[] data) {
        int magicNumber = unpackIntBits(data, 0, 16);
        return new PersistParameters(magicNumber);
    }

    private static int unpackIntBits(byte[] data, int startBit, int length) {
        int result = 0;
        int currentByte = startBit / 8;
        int bitWithinByte = startBit % 8;
        for (int i = 0; i < length; i++) {
            byte b = data[currentByte];
            int thisBit = (b & (1 << bitWithinByte)) != 0 ? 1 : 0;
            result |= (thisBit << i);
            bitWithinByte++;
            if (bitWithinByte == 8) {
                bitWithinByte = 0;
                currentByte++;
            }
        }
        return result;
    }

    private static long unpackLongBits(byte[] data, int startBit, int length) {
        long result = 0;
        int currentByte = startBit / 8;
        int bitWithinByte = startBit % 8;
        for (int i = 0; i < length; i++) {
            byte b = data[currentByte];
            long thisBit = (b & (1 << bitWithinByte)) != 0 ? 1 : 0;
            result |= (thisBit << i);
            bitWithinByte++;
            if (bitWithinByte == 8) {
                bitWithinByte = 0;
                currentByte++;
            }
        }
        return result;
    }

    public static record LegacyStatus0(int appliedOutput, int faultsAndStickyFaults, int otherSignals) {}

    public static record Status0(int appliedOutput, int voltage, int current, int motorTemperature, boolean hardForwardLimitReached, boolean hardReverseLimitReached, boolean softForwardLimitReached, boolean softReverseLimitReached, boolean inverted, boolean primaryHeartbeatLock, int sparkModel, int reserved) {}

    public static record Status1(boolean otherFault, boolean motorTypeFault, boolean sensorFault, boolean cANFault, boolean temperatureFault, boolean dRVFault, boolean eSCEEPROMFault, boolean firmwareFault, int reservedActives, boolean brownoutWarning, boolean overcurrentWarning, boolean eSCEEPROMWarning, boolean extEEPROMWarning, boolean sensorWarning, boolean stallWarning, boolean hasResetWarning, boolean otherWarning, boolean otherStickyFault, boolean motorTypeStickyFault, boolean sensorStickyFault, boolean cANStickyFault, boolean temperatureStickyFault, boolean dRVStickyFault, boolean eSCEEPROMStickyFault, boolean firmwareStickyFault, int reservedStickies, boolean brownoutStickyWarning, boolean overcurrentStickyWarning, boolean eSCEEPROMStickyWarning, boolean extEEPROMStickyWarning, boolean sensorStickyWarning, boolean stallStickyWarning, boolean hasResetStickyWarning, boolean otherStickyWarning, boolean isFollower, int reserved) {}

    public static record Status2(double primaryEncoderVelocity, double primaryEncoderPosition) {}

    public static record Status3(int analogVoltage, int analogVelocity, double analogPosition) {}

    public static record Status4(double externalOrAltEncoderVelocity, double externalOrAltEncoderPosition) {}

    public static record Status5(double dutyCycleEncoderVelocity, double dutyCycleEncoderPosition) {}

    public static record Status6(int unadjustedDutyCycle, int dutyCyclePeriod, boolean dutyCycleNoSignal, int dutyCycleReserved) {}

    public static record Status7(double iAccumulation, int reserved) {}

    public static record Status8(double setpoint, boolean isAtSetpoint, int selectedPidSlot, int reserved) {}

    public static record Status9(double mAXMotionPositionSetpoint, double mAXMotionVelocitySetpoint) {}

    public static record UniqueIDBroadcast(int uniqueID) {}

    public static record VelocitySetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record DutyCycleSetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record SmartVelocitySetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record PositionSetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record VoltageSetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record CurrentSetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record SmartMotionSetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record MAXMotionPositionSetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record MAXMotionVelocitySetpoint(double setpoint, int arbitraryFeedforward, int pIDSlot, int arbitraryFeedforwardUnits, int reserved) {}

    public static record SetStatusesEnabled(int mask, int enabledBitfield) {}

    public static record SetStatusesEnabledResponse(int resultCode, int specifiedMask, int enabledBitfield) {}

    public static record PersistParametersResponse(int resultCode) {}

    public static record ResetSafeParameters(int magicNumber) {}

    public static record ResetSafeParametersResponse(int resultCode) {}

    public static record CompleteFactoryReset(int magicNumber) {}

    public static record CompleteFactoryResetResponse(int resultCode) {}

    public static record ClearFaults() {}

    public static record IdentifyUniqueSPARK(int uniqueID) {}

    public static record Identify() {}

    public static record Nack() {}

    public static record Ack() {}

    public static record LEDSync() {}

    public static record SetCANID(int uniqueID, int cANID) {}

    public static record GetFirmwareVersion(int major, int minor, int build, int debugBuild, int hWRev, int reserved) {}

    public static record SWDLData(long dataVar) {}

    public static record SWDLChecksum(long checksum) {}

    public static record SWDLRetransmit() {}

    public static record SetPrimaryEncoderPosition(double position, int dataType) {}

    public static record SetIAccumulation(double iAccumulation, int dataType) {}

    public static record SetAnalogPosition(double position, int dataType) {}

    public static record SetExtorAltEncoderPosition(double position, int dataType) {}

    public static record SetDutyCyclePosition(double position, int dataType) {}

    public static record SecondaryHeartbeat(long enabledSPARKsBitfield) {}

    public static record USBOnlyIdentify() {}

    public static record USBOnlyEnterDFUBootloader(int magicNumber) {}

    public static record GetTemperatures(int motorTemperature, int microcontrollerTemperature, int fETTemperature, int motorTemperature2, int dockTemperature, int reserved1, int reserved2, int validTemperaturesBitmask, int unused) {}

    public static record GetMotorInterface(int motorInterface, int primarySensorType) {}

    public static record GetParameter0to15Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter16to31Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter32to47Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter48to63Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter64to79Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter80to95Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter96to111Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter112to127Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter128to143Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter144to159Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter160to175Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter176to191Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter192to207Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter208to223Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter224to239Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record GetParameter240to255Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7, int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public static record ParameterWrite(int parameterID, int value) {}

    public static record ParameterWriteResponse(int parameterID, int parameterType, int value, int resultCode) {}

    public static record ReadParameter0and1(int firstParameterValue, int secondParameterValue) {}

    public static record ReadParameter2and3(int firstParameterValue, int secondParameterValue) {}

}
