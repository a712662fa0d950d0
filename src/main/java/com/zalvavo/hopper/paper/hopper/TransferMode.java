/*
 * Parses a mode name ignoring case; unknown or null text falls back to AUTO.
 */
package com.zalvavo.hopper.paper.hopper;

import java.util.Arrays;

public enum TransferMode {
    AUTO, VANILLA, CUSTOM;

    public static TransferMode fromString(String value) {
        return Arrays.stream(values()).filter(mode -> mode.name().equalsIgnoreCase(value)).findFirst().orElse(AUTO);
    }
}
