package com.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Shared base for constraint settings; UNSET (-1) marks a field that has not been set.
 */
public abstract class ConstraintConfig {

  /** Value of a field that has not been set. */
  public static int UNSET = -1;

  public int rightToLeft = UNSET;

  public int leftToRight = UNSET;

  public String tag = null;

  public int priority;

  public HashMap<String, androidx.constraintlayout.widget.ConstraintAttribute> constraints;

  public void collectIds(HashMap<String, Integer> idList) {
  }

  public abstract void applyCustom(HashMap<String, ConstraintValue> customAttributes);

  /** Set the right to left id */
  public ConstraintConfig setRightToLeft(int id) {
    rightToLeft = id;

    return this;
  }

  public abstract void collectKeys(HashSet<String> customAttributesSet);

  /** Load the attributes from the given attribute set */
  public abstract void loadAttributes(Context context, AttributeSet attrs);

  @Override
  public abstract ConstraintConfig clone();

  /**
   * Copies the fields of the given instance into this one.
   *
   * @param clone the instance to copy from
   */
  public ConstraintConfig copyFrom(ConstraintConfig clone) {
    this.leftToRight = clone.leftToRight;
    this.rightToLeft = clone.rightToLeft;
    this.tag = clone.tag;
    this.priority = clone.priority;
    this.constraints = clone.constraints;
    return this;
  }
}
