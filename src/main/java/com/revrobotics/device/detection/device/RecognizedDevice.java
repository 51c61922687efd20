package com.revrobotics.device.detection.device;

/**
 * The kinds of device the program tells apart. UNKNOWN_SPARK and UNKNOWN_ENCODER are refined by
 * the detector; DFU and GS_USB are USB devices, never heard on CAN.
 */
public enum RecognizedDevice {
    SPARK_FLEX,
    SPARK_MAX,
    UNKNOWN_SPARK,
    SERVO_HUB,
    DFU,
    GS_USB,
    PDH,
    PH,
    UNKNOWN_ENCODER,
    MAXSPLINE_ENCODER,
    ROBORIO,
    CONTROL_HUB,
    EXPANSION_HUB,
    REV_FIRMWARE_INTERFACE,
    CTRE_DEVICE,
    THRIFTY_DEVICE,
    FUSION_DEVICE,
    STUDICA_DEVICE,
    REDUX_DEVICE,
    SWYFT_DEVICE;

    /** Product ids read from a SPARK's kProductId parameter. */
    public static final int SPARK_MAX_PRODUCT_ID = 2158;
    public static final int SPARK_FLEX_PRODUCT_ID = 2159;

    /**
     * UNKNOWN_SPARK counts as a SPARK even before its model is known.
     */
    public boolean isSPARK() {
        return this == SPARK_MAX || this == SPARK_FLEX || this == UNKNOWN_SPARK;
    }

    /**
     * Whether a tree with this root is a CAN bus; an unrecognised (null) root is still on CAN.
     */
    public static boolean isCan(RecognizedDevice type) {
        // Every kind except the two USB ones counts as CAN, and null does too.
        return type != DFU && type != GS_USB;
    }

    public static boolean isGsUsb(RecognizedDevice type) {
        return type == GS_USB;
    }

    /**
     * @return the kind of device for the manufacturer and device type of a CAN identifier, or null
     * when the program does not know it
     */
    public static RecognizedDevice fromCanInfo(Manufacturer manufacturer, DeviceType deviceType) {
        // A null manufacturer throws NullPointerException, as a switch on null does.
        return switch (manufacturer) {
            case REV -> switch (deviceType) {
                case MOTOR_CONTROLLER -> UNKNOWN_SPARK;
                case ENCODER -> UNKNOWN_ENCODER;
                case POWER_DISTRIBUTION -> PDH;
                case PNEUMATICS -> PH;
                case SERVO_CONTROLLER -> SERVO_HUB;
                case FIRMWARE_UPDATE -> REV_FIRMWARE_INTERFACE;
                default -> null;
            };
            // Only NI's robot controller is recognised. Other NI device types give null.
            case NI -> deviceType == DeviceType.ROBOT_CONTROLLER ? ROBORIO : null;
            // These manufacturers are recognised whatever the device type.
            case CTRE -> CTRE_DEVICE;
            case THE_THRIFTY_BOT -> THRIFTY_DEVICE;
            case PLAYING_WITH_FUSION -> FUSION_DEVICE;
            case STUDICA -> STUDICA_DEVICE;
            case REDUX_ROBOTICS -> REDUX_DEVICE;
            case SWYFT_ROBOTICS -> SWYFT_DEVICE;
            default -> null;
        };
    }

    /**
     * @return SPARK_MAX or SPARK_FLEX for their product ids, UNKNOWN_SPARK for any other
     */
    public static RecognizedDevice getSparkTypeFromProductId(int productId) {
        return switch (productId) {
            case SPARK_MAX_PRODUCT_ID -> SPARK_MAX;
            case SPARK_FLEX_PRODUCT_ID -> SPARK_FLEX;
            default -> UNKNOWN_SPARK;
        };
    }
}
