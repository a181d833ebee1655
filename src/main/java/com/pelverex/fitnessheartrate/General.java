/*
 * Holds two stored, versioned Long settings; Report starts at 0 because field initializers run in
 * order, after Min_version is set.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import com.google.gson.annotations.Since;

import unnamed.SettingsBase;
import unnamed.Stored;

@SuppressWarnings({"unused", "CanBeFinal"})
public class General extends SettingsBase {

    @Stored
    @Keep
    @Since(0x80)
    public Long Min_version = 0l;

    @Stored
    @Keep
    @Since(0x80)
    public Long Report = Min_version;
}
