/*
 * Analyzer used while this device measures. start starts the native analyzer and creates a new
 * MeasurementRecorder. Each update takes one MeasurementUpdate from native code, stores the
 * recorder's record of it in the "data" node under the reporter base path, and publishes it. stop
 * halts native analysis, clears that node and sends the recorder's reports.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import unnamed.Analyzer;
import unnamed.AnalyticsReporter;
import unnamed.AppController;
import unnamed.Database;
import unnamed.MeasurementRecorder;

import wrapper.BabyAnalyzer;
import wrapper.BabyAnalyzer_WrapperJNI;

public class MeasuringServiceAnalyzer extends Analyzer {
	public MeasurementRecorder recorder;

	@Keep
	public MeasuringServiceAnalyzer(final ServiceProcess process) {
		super(process);
	}

	@Override
	public void update() {
		final BabyAnalyzer analyzer = BabyAnalyzer.create();
		MeasurementUpdate update = BabyAnalyzer_WrapperJNI.BabyAnalyzer_Analyze(analyzer.nativePtr, analyzer);

		// recorder is assigned only in start, so update and stop require start to have run first.
		Database.setBlocking(AnalyticsReporter.getBasePath() + "data", recorder.toRecord(update));
		AppController.publish(update);
	}

	@Override
	public void start() {
		final BabyAnalyzer analyzer = BabyAnalyzer.create();
		BabyAnalyzer_WrapperJNI.BabyAnalyzer_Start(analyzer.nativePtr, analyzer);
		recorder = new MeasurementRecorder(process);
	}

	@Override
	public void stop() {
		final BabyAnalyzer analyzer = BabyAnalyzer.create();
		BabyAnalyzer_WrapperJNI.BabyAnalyzer_Stop(analyzer.nativePtr, analyzer);
		// The data node is cleared with null before the recorder's reports are sent.
		Database.setBlocking(AnalyticsReporter.getBasePath() + "data", null);
		recorder.sendReports();
	}
}
