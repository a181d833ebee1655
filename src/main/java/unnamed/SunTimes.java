/*
 * Works out, for a moment and a position, the sunrise and sunset around that moment and whether
 * the moment lies between them. Results go into the instance fields rather than being returned, so
 * a caller reads state, sunrise and sunset after each compute call.
 */
package unnamed;

public class SunTimes
{
    public static SunTimes instance;
    /**
     * 0 when the moment falls strictly between sunrise and sunset, or when the sun never sets that
     * cycle; 1 otherwise.
     */
    public int state;
    /**
     * Epoch milliseconds, or -1 when no rise or set exists.
     */
    public long sunrise;
    public long sunset;

    // Computes the twilight times around the given moment; state is 0 during daylight and 1 otherwise.
    public void compute(final long time, final double latitude, final double longitude) {
        final float daysSince2000 = (time - 946728000000L) / 8.64E7f;
        final float meanAnomaly = 0.01720197f * daysSince2000 + 6.24006f;
        final double anomaly = meanAnomaly;
        final double center = Math.sin(anomaly) * 0.03341960161924362;
        final double trueAnomaly = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326 + (center + anomaly);
        final double eclipticLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6 + trueAnomaly + 1.796593063 + Math.PI;
        final double longitudeOffset = -longitude / 360.0;
        final double days = daysSince2000 - 9.0E-4f;
        // Rounding picks the whole cycle nearest the moment after the longitude offset, so results
        // belong to the cycle around time rather than a fixed calendar date.
        final double cycle = Math.round(days - longitudeOffset) + 9.0E-4f;
        final double approxTransit = Math.sin(anomaly) * 0.0053 + (cycle + longitudeOffset);
        final double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + approxTransit;
        final double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(eclipticLongitude));
        final double latitudeRadians = 0.01745329238474369 * latitude;
        // Cosine of the half arc between rise and set. Outside -1..1, acos has no solution, so
        // there is no crossing.
        final double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(declination) * Math.sin(latitudeRadians)) / (Math.cos(declination) * Math.cos(latitudeRadians));
        // At 1 or above the sun stays below the threshold, giving state 1 with both times -1. At
        // -1 or below it stays above, giving state 0.
        if (cosHourAngle >= 1.0) {
            this.state = 1;
            this.sunrise = -1L;
            this.sunset = -1L;
        }
        else if (cosHourAngle <= -1.0) {
            this.state = 0;
            this.sunrise = -1L;
            this.sunset = -1L;
        }
        else {
            // Hour angle as a fraction of a full turn. Rise and set lie that far before and after
            // transit and are scaled back with the same offset and factor used at the top.
            final double hourAngle = (float)(Math.acos(cosHourAngle) / 6.283185307179586);
            this.sunrise = Math.round((transit - hourAngle) * 8.64E7) + 946728000000L;
            this.sunset = Math.round((transit + hourAngle) * 8.64E7) + 946728000000L;
            // Comparisons are strict, so at exactly sunrise or sunset the state is 1.
            if (this.sunrise < time && this.sunset > time) {
                this.state = 0;
            }
            else {
                this.state = 1;
            }
        }
    }
}
