package com.solvatec.ads;

import androidx.constraintlayout.motion.utils.ViewSpline;

/**
 * ConstraintLayout's ViewSpline under the name ConstraintConfig hands custom attributes in.
 */
public abstract class ConstraintValue extends ViewSpline {
}
