/*
 * Settings object holding six stored Long counters that default to 0. Each counter is marked
 * Since(128), so a Gson version filter set below 128 excludes it.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import com.google.gson.annotations.Since;

import unnamed.SettingsBase;
import unnamed.Stored;

/**
 * Six stored counters, each starting at 0 and kept from settings version 128 on.
 */
public class Report extends SettingsBase {

    @Stored @Since(128) @Keep public Long Configuration = 0L;
    @Stored @Since(128) @Keep public Long Settings = 0L;
    @Stored @Since(128) @Keep public Long Ad = 0L;
    @Stored @Since(128) @Keep public Long Date = 0L;
    @Stored @Since(128) @Keep public Long Devices = 0L;
    @Stored @Since(128) @Keep public Long Users = 0L;
    
    public Report() {
    }
}
