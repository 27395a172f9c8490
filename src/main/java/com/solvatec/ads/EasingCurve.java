package com.solvatec.ads;

/**
 * An easing curve read from its definition string: its value and slope at a point.
 */
public abstract class EasingCurve {
    public String definition;

    public abstract double value(double x);

    public abstract double derivative(double x);
}
