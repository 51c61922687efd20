// Part of the stand-in for the vendor's device library (not obtainable): the SPARK parameter table.
// The project's SparkCanSpec gives the parameter frames (two 32-bit values per READ/WRITE_PARAMETER
// frame, ids 0-255) but not the table itself; the stand-in picks these parameters, ids and types,
// and the simulated SPARK keeps the same table.
package com.revrobotics.spark.config;

public enum SparkParameters {
    kCANID(0, Type.UINT32),
    kProductId(1, Type.UINT32),
    kMotorType(2, Type.UINT32),
    kIdleMode(3, Type.UINT32),
    kInverted(4, Type.BOOL),
    kSmartCurrentLimit(5, Type.UINT32),
    kOpenLoopRampRate(6, Type.FLOAT),
    kClosedLoopRampRate(7, Type.FLOAT),
    kP_0(8, Type.FLOAT),
    kI_0(9, Type.FLOAT),
    kD_0(10, Type.FLOAT),
    kF_0(11, Type.FLOAT),
    kOutputMin_0(12, Type.FLOAT),
    kOutputMax_0(13, Type.FLOAT),
    kPositionConversionFactor(14, Type.FLOAT),
    kVelocityConversionFactor(15, Type.FLOAT),
    kEncoderCountsPerRev(16, Type.UINT32),
    kEncoderOffset(17, Type.INT32),
    kSoftLimitForwardEnabled(18, Type.BOOL),
    kSoftLimitForward(19, Type.FLOAT),
    kSoftLimitReverseEnabled(20, Type.BOOL),
    kSoftLimitReverse(21, Type.FLOAT),
    kFollowerID(22, Type.UINT32),
    kFollowerInverted(23, Type.BOOL);

    public enum Type {
        UINT32,
        INT32,
        FLOAT,
        BOOL
    }

    public final int value;
    public final Type type;

    SparkParameters(int value, Type type) {
        this.value = value;
        this.type = type;
    }
}
