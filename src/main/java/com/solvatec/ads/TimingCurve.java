/*
 * Easing curve driven by a tension and a bias parsed from a function-style string; value and
 * derivative are two-piece rational functions that switch branch at x = bias.
 */
package com.solvatec.ads;

public class TimingCurve extends EasingCurve {

    public double bias;
    public double tension;

    /**
     * Reads the first two comma-separated numbers after '(' as tension then bias, so a comma must
     * follow bias: "c(0.5, 0.3, ...)" gives tension 0.5, bias 0.3.
     */
    public TimingCurve(String timingFun) {
        definition = timingFun;
        int beginIndex = timingFun.indexOf('(');
        int commaIndex = timingFun.indexOf(',', beginIndex);
        tension = Double.parseDouble(timingFun.substring(beginIndex + 1, commaIndex).trim());
        commaIndex++;
        beginIndex = commaIndex;
        commaIndex = timingFun.indexOf(',', beginIndex);
        bias = Double.parseDouble(timingFun.substring(beginIndex, commaIndex).trim());
    }

    /**
     * Exact derivative of valueAt per branch: b²t/D² below bias and t(1-b)²/D² from bias on, with
     * D the matching valueAt denominator.
     */
    public final double derivativeAt(double x) {
        if (x < bias)
            return bias * bias * tension / ((x + tension * (bias - x)) * (x + tension * (bias - x)));
        else
            return (bias - 1) * (bias - 1) * tension / ((-x - tension * (bias - x) + 1) * (-x - tension * (bias - x) + 1));
    }

    public final double valueAt(double x) {
        // For tension 0.5, bias 0.5, x 0.25: 0.125 / 0.375 ≈ 0.333.
        if (x < bias)
            return bias * x / (x + tension * (bias - x));
        else
            return (1 - bias) * (x - 1) / (1 - x - tension * (bias - x));
    }

    @Override
    public double value(double x) {
        return this.valueAt(x);
    }

    @Override
    public double derivative(double x) {
        return this.derivativeAt(x);
    }
}
