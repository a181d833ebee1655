package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

public class MeasurementUpdate {
    public double[] samples;
    public double level;
    public double[] spectrum;
    public String data;
    public double mean;
    public double skip;
    public long type;
    public double min;
    public double nyquist;
    
    /**
     * Built by the native BabyAnalyzer_Analyze: samples = curve (0..1), level in dB, spectrum = curve in dB,
     * and the values of the "data", "mean", "skip", "type", "min" and "nyquist" record entries.
     */
    @Keep
    public MeasurementUpdate(double[] samples, double level, double[] spectrum, String data, double mean, double skip, long type, double min, double nyquist) {
    	this.samples = samples;
    	this.level = level;
    	this.spectrum = spectrum;
    	this.data = data;
    	this.mean = mean;
    	this.skip = skip;
    	this.type = type;
    	this.min = min;
    	this.nyquist = nyquist;
    }

    /**
     * In the short form, spectrum and data stay null and the other numeric fields stay 0.
     */
    @Keep
    public MeasurementUpdate(double[] samples, double level) {
    	this.level = level;
    	this.samples = samples;
    }
}
