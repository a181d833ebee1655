package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import unnamed.Limit;
import unnamed.ReportBase;
import unnamed.Stored;

/**
 * Six stored counters, each starting at 0 and annotated with a limit of 128.
 */
public class Report extends ReportBase {

    @Stored @Limit(128) @Keep public Long Configuration = 0L;
    @Stored @Limit(128) @Keep public Long Settings = 0L;
    @Stored @Limit(128) @Keep public Long Ad = 0L;
    @Stored @Limit(128) @Keep public Long Date = 0L;
    @Stored @Limit(128) @Keep public Long Devices = 0L;
    @Stored @Limit(128) @Keep public Long Users = 0L;
    
    public Report() {
    }
}
