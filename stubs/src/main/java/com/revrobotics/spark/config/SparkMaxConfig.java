// Part of the stand-in for the vendor's device library (not obtainable): a SPARK configuration.
// The program only applies empty ones, so it holds no settings.
package com.revrobotics.spark.config;

public class SparkMaxConfig {
}
