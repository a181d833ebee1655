package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import unnamed.SettingsBase;
import unnamed.ep0;
import unnamed.qm0;

@SuppressWarnings({"unused", "CanBeFinal"})
public class General extends SettingsBase {

    @ep0
    @Keep
    @qm0(0x80)
    public Long Min_version = 0l;

    // Fields initialise in order, so this takes the value Min_version has at that point, which is
    // 0.
    @ep0
    @Keep
    @qm0(0x80)
    public Long Report = Min_version;
}
