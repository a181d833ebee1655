package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

public class MeasurementUpdate {
    public double[] samples;
    public double rate;
    public double[] spectrum;
    public String label;
    public double confidence;
    public double noise;
    public long timestampMillis;
    public double minRate;
    public double maxRate;
    
    /**
     * Built by the native BabyAnalyzer_Analyze: samples = curve (0..1), rate = level "db", spectrum = curve in dB,
     * label = "data", confidence = "mean", noise = "skip", timestampMillis = "type", minRate = "min",
     * maxRate = "nyquist".
     */
    @Keep
    public MeasurementUpdate(double[] samples, double rate, double[] spectrum, String label, double confidence, double noise, long timestampMillis, double minRate, double maxRate) {
    	this.samples = samples;
    	this.rate = rate;
    	this.spectrum = spectrum;
    	this.label = label;
    	this.confidence = confidence;
    	this.noise = noise;
    	this.timestampMillis = timestampMillis;
    	this.minRate = minRate;
    	this.maxRate = maxRate;
    }

    /**
     * In the short form, spectrum and label stay null and the other numeric fields stay 0.
     */
    @Keep
    public MeasurementUpdate(double[] samples, double rate) {
    	this.rate = rate;
    	this.samples = samples;
    }
}
