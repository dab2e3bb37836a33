/*
 * Declares a client-side-only Forge mod that loads only alongside the listed Astral Sorcery and
 * JEI ranges and accepts any remote version. It also holds the identifiers and the logger shared
 * by the JEI plugin.
 */
package com.brimemex.asmineralisall;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Client-only mod exposing every drop of the Astral Sorcery Mineralis ritual in JEI.
 */
@Mod(
        modid = ASMineralisAllDrops.MOD_ID,
        name = ASMineralisAllDrops.MOD_NAME,
        version = ASMineralisAllDrops.VERSION,
        acceptedMinecraftVersions = "[1.12.2]",
        dependencies = "required-after:astralsorcery@[1.10.27];required-after:jei@[4.15,5);",
        clientSideOnly = true,
        acceptableRemoteVersions = "*")
public final class ASMineralisAllDrops {

    public static final String MOD_ID = "asmineralisall";
    public static final String MOD_NAME = "AS Mineralis - All Drops";
    /**
     * Taken from Tags so the version is a compile-time constant, which the annotation above
     * requires.
     */
    public static final String VERSION = Tags.VERSION;

    /**
     * Used by MineralisJeiPlugin to warn when the ritual table cannot be read.
     */
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);
}
