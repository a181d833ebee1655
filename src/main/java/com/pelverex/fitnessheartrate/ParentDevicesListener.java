/*
 * Devices listener over a list of parents whose data-change callback only tells the native
 * analyzer, through the pointer of a BabyAnalyzer from create(), that the parents changed.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import java.util.List;

import wrapper.BabyAnalyzer;
import wrapper.BabyAnalyzer_WrapperJNI;

public class ParentDevicesListener extends DevicesListener {
    public ParentDevicesListener(final List<String> parents) {
        super(parents);
    }

    @Override
    @Keep
    public void OnDataChange() {
        final BabyAnalyzer analyzer = BabyAnalyzer.create();
        BabyAnalyzer_WrapperJNI.BabyAnalyzer_OnParentsChanged(analyzer.nativePtr, analyzer);
    }
}
