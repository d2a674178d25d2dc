/*
 * Builds the mod's common Forge config, which TameableBeasts registers, with a single racoon spawn
 * switch.
 */
package com.ixdatra.tameablebeasts.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModCommonConfigs {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue CAN_SPAWN_RACOON;

    static {
        // Options defined between push and pop are grouped under a "general" section. SPEC must be
        // built only after every define call, or later options would be missing from it.
        BUILDER.push("general");

        // Read by RacoonEntity.checkRacoonSpawnRules.
        CAN_SPAWN_RACOON = BUILDER.define("Can racoons spawn", true);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
