/*
 * Maps animation progress to a damped cosine that swings around 1 and settles, so animated values
 * overshoot and bounce.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Animation;

public class MyBounceInterpolator implements android.view.animation.Interpolator{
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency){
        this.mAmplitude = amplitude;
        this.mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 1 and frequency 10, time 0 gives 0 and time 1 gives about 1.31, past the
        // end value.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
