// Stand-in for the CAN hardware: a simulated SPARK MAX or SPARK Flex. It keeps its parameters (the
// stand-in's SparkParameters table, with a copy in "flash"), setpoint, control type and slot,
// faults, firmware version and CAN id; it runs its motor only while the program's secondary
// heartbeat has its enable bit set (and was heard in the last 100 ms). It sends status 0 every
// 10 ms and each other status frame every 20 ms once it is enabled (SET_STATUSES_ENABLED; status 0
// cannot be turned off), and answers the SparkCanSpec requests: firmware version, parameter reads
// and writes, reset safe, persist, factory reset, clear faults, identify, and, on the SPARK that
// carries the USB connection, DFU entry (it then leaves the bus for a while). It takes a firmware
// download over CAN the way the CANUpdateJNI stand-in sends it and keeps the image it received.
package com.revrobotics.standin.sim;

import com.revrobotics.SparkCanSpec;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.spark.SparkBase;
import com.revrobotics.spark.SparkLowLevel;
import com.revrobotics.spark.config.SparkParameters;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Simulates one SPARK on the shared bus: a heartbeat with its enable bit set lets the motor run,
 * periodic status frames report the simulated motion and faults, and CAN requests read and write a
 * parameter table kept apart from its flash copy.
 */
public class SimulatedSpark extends SimulatedDevice {
    public static final int MODEL_FLEX = 1;
    public static final int MODEL_MAX = 2;
    private static final int STATUS_0_PERIOD_MS = 10;
    private static final int STATUS_PERIOD_MS = 20;
    private static final int HEARTBEAT_TIMEOUT_MS = 100;
    private static final int FACTORY_RESET_MAGIC = 0x742D;
    /** Bit of a warning in status 1 byte 2 (active) and byte 5 (sticky). */
    private static final int HAS_RESET_WARNING = 1 << 6;

    private final int model;
    private final double freeSpeedRpm;
    private final Map<Integer, Integer> parameters = new HashMap<>();
    private final Map<Integer, Integer> flash = new HashMap<>();
    /**
     * The firmware version is fixed at 25.1.3 here, whereas a real SPARK reports whatever firmware
     * is installed on it.
     */
    private final int firmwareMajor = 25;
    private final int firmwareMinor = 1;
    private final int firmwareBuild = 3;

    private double busVoltage = 12.0;
    private boolean enableBit;
    private long lastHeartbeat;
    private int statusesEnabled = 1;
    private int activeFaults;
    private int activeWarnings;
    private int stickyFaults;
    private int stickyWarnings = HAS_RESET_WARNING;
    private SparkBase.ControlType controlType;
    private double setpoint;
    private int pidSlot;
    private double appliedOutput;
    private double velocityRpm;
    private double positionRotations;
    private long lastTick;
    private boolean downloading;
    private final ByteArrayOutputStream download = new ByteArrayOutputStream();

    public SimulatedSpark(String name, int id, int model, boolean usbBridge) {
        super(name, SparkLowLevel.DEVICE_TYPE, id, usbBridge);
        this.model = model;
        this.freeSpeedRpm = model == MODEL_FLEX ? 6784 : 5676;
        for (SparkParameters parameter : SparkParameters.values()) {
            parameters.put(parameter.value, defaultValue(parameter));
        }
        flash.putAll(parameters);
    }

    private int defaultValue(SparkParameters parameter) {
        return switch (parameter) {
            case kCANID -> id;
            case kProductId -> model == MODEL_FLEX ? RecognizedDevice.SPARK_FLEX_PRODUCT_ID : RecognizedDevice.SPARK_MAX_PRODUCT_ID;
            case kMotorType -> 1;
            case kSmartCurrentLimit -> 80;
            case kEncoderCountsPerRev -> 42;
            case kOutputMin_0 -> Float.floatToIntBits(-1);
            case kOutputMax_0, kPositionConversionFactor, kVelocityConversionFactor -> Float.floatToIntBits(1);
            default -> parameter.type == SparkParameters.Type.FLOAT ? Float.floatToIntBits(0) : 0;
        };
    }

    /** Parameters a reset of the safe parameters leaves alone. */
    private static boolean isSafe(SparkParameters parameter) {
        return parameter != SparkParameters.kCANID && parameter != SparkParameters.kProductId
                && parameter != SparkParameters.kMotorType;
    }

    private static SparkParameters parameter(int parameterId) {
        for (SparkParameters parameter : SparkParameters.values()) {
            if (parameter.value == parameterId) return parameter;
        }
        return null;
    }

    public synchronized boolean isRunning() {
        return enableBit && System.currentTimeMillis() - lastHeartbeat < HEARTBEAT_TIMEOUT_MS && isOnBus();
    }

    public synchronized int getFlashedParameter(SparkParameters parameter) {
        return flash.get(parameter.value);
    }

    @Override
    protected void sendPeriodicFrames(long now, Bus bus) {
        runMotor(now);
        every(now, STATUS_0_PERIOD_MS, SparkCanSpec.STATUS_0_FRAME_ID, bus, this::status0);
        for (int n = 1; n < SparkLowLevel.STATUS_FRAME_IDS.size(); n++) {
            if ((statusesEnabled & (1 << n)) != 0) {
                int frame = n;
                every(now, STATUS_PERIOD_MS, SparkLowLevel.STATUS_FRAME_IDS.get(n), bus, () -> status(frame));
            }
        }
    }

    private void runMotor(long now) {
        double dt = lastTick == 0 ? 0 : (now - lastTick) / 1000.0;
        lastTick = now;
        double output = 0;
        // Unlike a real SPARK, which closes its loops with the PID gains of the chosen slot, this
        // model maps each setpoint straight to a duty cycle: velocity as a fraction of free speed,
        // current over a fixed 40 A, and position by a fixed gain of 0.5 on the error, while
        // pidSlot is only echoed back in status 8.
        if (isRunning() && controlType != null) {
            output = switch (controlType) {
                case kDutyCycle -> setpoint;
                case kVoltage -> setpoint / busVoltage;
                case kCurrent -> setpoint / 40.0;
                case kVelocity, kSmartVelocity, kMAXMotionVelocityControl -> setpoint / freeSpeedRpm;
                case kPosition, kSmartMotion, kMAXMotionPositionControl -> (setpoint - positionRotations) * 0.5;
            };
        }
        appliedOutput = Math.max(-1, Math.min(1, output));
        velocityRpm += (appliedOutput * freeSpeedRpm - velocityRpm) * Math.min(1, dt / 0.1);
        positionRotations += velocityRpm / 60 * dt;
    }

    private boolean isAtSetpoint() {
        if (controlType == null) return false;
        return switch (controlType) {
            case kVelocity, kSmartVelocity, kMAXMotionVelocityControl -> Math.abs(velocityRpm - setpoint) < freeSpeedRpm * 0.01;
            case kPosition, kSmartMotion, kMAXMotionPositionControl -> Math.abs(positionRotations - setpoint) < 0.05;
            default -> true;
        };
    }

    private byte[] status0() {
        byte[] data = new byte[SparkCanSpec.STATUS_0_LENGTH];
        Bits.put(data, 0, 16, Math.round(appliedOutput * SparkLowLevel.APPLIED_OUTPUT_SCALE));
        Bits.put(data, 16, 12, Math.round(busVoltage * SparkLowLevel.VOLTAGE_SCALE));
        // Motor current is derived from the applied output here (20 A at full output) rather than
        // measured as on a real SPARK.
        Bits.put(data, 28, 12, Math.round(Math.abs(appliedOutput) * 20 * SparkLowLevel.CURRENT_SCALE));
        Bits.put(data, 40, 8, 25);
        Bits.flag(data, 52, parameters.get(SparkParameters.kInverted.value) != 0);
        Bits.put(data, 54, 4, model);
        return data;
    }

    private byte[] status(int n) {
        byte[] data = new byte[8];
        switch (n) {
            case 1 -> {
                data[0] = (byte) activeFaults;
                data[2] = (byte) activeWarnings;
                data[3] = (byte) stickyFaults;
                data[5] = (byte) stickyWarnings;
            }
            case 2 -> {
                Bits.putFloat(data, 0, (float) velocityRpm);
                Bits.putFloat(data, 4, (float) positionRotations);
            }
            case 6 -> Bits.flag(data, 32, true);
            case 8 -> {
                Bits.putFloat(data, 0, (float) setpoint);
                Bits.flag(data, 32, isAtSetpoint());
                Bits.put(data, 33, 4, pidSlot);
            }
            default -> { }
        }
        return data;
    }

    @Override
    protected void handle(CanMessage message, Bus bus) {
        int messageId = message.messageId();
        byte[] data = message.data();
        int readOffset = messageId - id - SparkCanSpec.READ_PARAMETER_0_AND_1_FRAME_ID;
        if (messageId == SparkCanSpec.SECONDARY_HEARTBEAT_FRAME_ID && data.length == 8) {
            enableBit = Bits.get(data, id, 1) == 1;
            lastHeartbeat = System.currentTimeMillis();
            return;
        }
        for (SparkBase.ControlType type : SparkBase.ControlType.values()) {
            if (is(message, type.frameId) && data.length >= 7) {
                controlType = type;
                setpoint = Bits.getFloat(data, 0);
                pidSlot = (int) Bits.get(data, 48, 2);
                return;
            }
        }
        if (is(message, SparkCanSpec.SET_STATUSES_ENABLED_FRAME_ID) && data.length >= 4) {
            int mask = (int) Bits.get(data, 0, 16);
            int enabled = (int) Bits.get(data, 16, 16);
            statusesEnabled = (statusesEnabled & ~mask | enabled & mask) | 1;
            byte[] response = new byte[SparkCanSpec.SET_STATUSES_ENABLED_RESPONSE_LENGTH];
            Bits.put(response, 8, 16, mask);
            Bits.put(response, 24, 16, statusesEnabled);
            bus.send(SparkCanSpec.SET_STATUSES_ENABLED_RESPONSE_FRAME_ID + id, response);
        } else if (is(message, SparkCanSpec.CLEAR_FAULTS_FRAME_ID)) {
            stickyFaults = 0;
            stickyWarnings = 0;
        } else if (is(message, SparkCanSpec.IDENTIFY_FRAME_ID)) {
            identify();
        } else if (is(message, SparkCanSpec.GET_FIRMWARE_VERSION_FRAME_ID) && message.isRtr()) {
            bus.send(messageId, new byte[] {(byte) firmwareMajor, (byte) firmwareMinor, (byte) (firmwareBuild >> 8),
                    (byte) firmwareBuild, 0, 1, 0, 0});
        } else if (message.isRtr() && readOffset >= 0 && readOffset < 128 << 6 && (readOffset & 0x3F) == 0) {
            int first = (readOffset >> 6) * 2;
            byte[] response = new byte[8];
            Bits.put(response, 0, 32, parameters.getOrDefault(first, 0));
            Bits.put(response, 32, 32, parameters.getOrDefault(first + 1, 0));
            bus.send(messageId, response);
        } else if (is(message, SparkCanSpec.PARAMETER_WRITE_FRAME_ID) && data.length >= SparkCanSpec.PARAMETER_WRITE_LENGTH) {
            writeParameter((int) Bits.get(data, 0, 8), (int) Bits.get(data, 8, 32), bus);
        } else if (is(message, SparkCanSpec.PERSIST_PARAMETERS_FRAME_ID) && data.length >= 2) {
            boolean magic = Bits.get(data, 0, 16) == SparkBase.PERSIST_MAGIC;
            if (magic) flash.putAll(parameters);
            bus.send(SparkCanSpec.PERSIST_PARAMETERS_RESPONSE_FRAME_ID + id, new byte[] {(byte) (magic ? 0 : 1)});
        } else if (is(message, SparkCanSpec.RESET_SAFE_PARAMETERS_FRAME_ID) && data.length >= 2) {
            boolean magic = Bits.get(data, 0, 16) == SparkBase.RESET_SAFE_MAGIC;
            if (magic) resetParameters(false);
            bus.send(SparkCanSpec.RESET_SAFE_PARAMETERS_RESPONSE_FRAME_ID + id, new byte[] {(byte) (magic ? 0 : 1)});
        } else if (is(message, SparkCanSpec.COMPLETE_FACTORY_RESET_FRAME_ID) && data.length >= 2) {
            boolean magic = Bits.get(data, 0, 16) == FACTORY_RESET_MAGIC;
            if (magic) resetParameters(true);
            bus.send(SparkCanSpec.COMPLETE_FACTORY_RESET_RESPONSE_FRAME_ID + id, new byte[] {(byte) (magic ? 0 : 1)});
        } else if (is(message, SparkCanSpec.ENTER_SWDL_CAN_BOOTLOADER_FRAME_ID)) {
            downloading = true;
            download.reset();
        } else if (is(message, SparkCanSpec.SWDL_DATA_FRAME_ID) && downloading) {
            download.writeBytes(data);
        } else if (is(message, SparkCanSpec.SWDL_CHECKSUM_FRAME_ID) && downloading && data.length >= 8) {
            checkDownload((int) Bits.get(data, 0, 32), (int) Bits.get(data, 32, 32), bus);
        } else if (is(message, SparkCanSpec.USB_ONLY_ENTER_DFU_BOOTLOADER_FRAME_ID) && isUsbBridge()
                && data.length >= 2 && Bits.get(data, 0, 16) == 0xFA45) {
            enterDfu();
        }
    }

    /** Keeps the downloaded image when its length and CRC-32 match, else asks for it again. */
    private void checkDownload(int crc, int length, Bus bus) {
        byte[] received = download.toByteArray();
        CRC32 check = new CRC32();
        if (length >= 0 && length <= received.length) check.update(received, 0, length);
        download.reset();
        if (length >= 0 && length <= received.length && (int) check.getValue() == crc) {
            keepImage(Arrays.copyOf(received, length));
            downloading = false;
        } else {
            bus.send(SparkCanSpec.SWDL_RETRANSMIT_FRAME_ID + id, new byte[0]);
        }
    }

    private void writeParameter(int parameterId, int value, Bus bus) {
        SparkParameters parameter = parameter(parameterId);
        int resultCode = parameter == null || parameter == SparkParameters.kProductId ? 1 : 0;
        byte[] response = new byte[SparkCanSpec.PARAMETER_WRITE_RESPONSE_LENGTH];
        Bits.put(response, 0, 8, parameterId);
        Bits.put(response, 8, 8, parameter == null ? 0 : parameter.type.ordinal());
        Bits.put(response, 16, 32, value);
        Bits.put(response, 48, 8, resultCode);
        bus.send(SparkCanSpec.PARAMETER_WRITE_RESPONSE_FRAME_ID + id, response);
        if (resultCode == 0) {
            parameters.put(parameterId, value);
            if (parameter == SparkParameters.kCANID) {
                id = value;
            }
        }
    }

    /** Back to the defaults: the safe parameters, or all but the CAN id and product for a factory reset. */
    private void resetParameters(boolean all) {
        for (SparkParameters parameter : SparkParameters.values()) {
            if (isSafe(parameter) || all && parameter == SparkParameters.kMotorType) {
                parameters.put(parameter.value, defaultValue(parameter));
            }
        }
        if (all) flash.putAll(parameters);
    }
}
