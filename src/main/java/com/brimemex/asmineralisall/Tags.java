/*
 * Holds compile-time version constants; the private constructor prevents instances.
 */
package com.brimemex.asmineralisall;

/**
 * Compile-time mod metadata.
 */
public class Tags {

    public static final String VERSION = "0.1.0";
    public static final String MC_VERSION = "1.12.2";

    private Tags() {
    }
}
