/*
 * Holds three-band equalizer settings as three three-element float arrays (low, mid, high) plus an
 * enabled flag, and builds six shared static presets. The constructor fills low and mid with 0,
 * 0.5, 1 and high with 0.24, 0.52, 0.24. The static block then applies two of the static helpers
 * to each preset, which overwrite chosen array slots. The arrays are final but their elements are
 * not, so any write to a preset's gains is seen by every user of that constant.
 */
package com.solvatec.ads;

public final class EqualizerPreset {

    public static final EqualizerPreset FLAT;
    public static final EqualizerPreset WARM;
    public static final EqualizerPreset BRIGHT;
    public static final EqualizerPreset LOUD;
    public static final EqualizerPreset SOFT;
    public static final EqualizerPreset VOCAL;

    /**
     * Each array always has length 3, set in the constructor; the getters read index 0 as Bass, 1
     * as Mid and 2 as Treble.
     */
    public final float[] lowGains;
       public final float[] midGains;
       public final float[]highGains;
       /**
        * Starts true in the constructor and is the only public non-final state besides the array
        * elements.
        */
       public boolean enabled;
    
       /**
        * Sets only mid slots 1 and 2, so slot 0 keeps its constructor value of 0.
        */
       public static void applyBrightMids(EqualizerPreset preset)
       {
          preset.midGains[1] = 0.26F;
          preset.midGains[2] = 0.45F;
       }
    
       public static void fillDefaultGains(float[] gains)
       {
      gains[0] = 0.0F;
      gains[1] = 0.5F;
      gains[2] = 1.0F;
       }
    
       public static void applyRampMids(EqualizerPreset preset)
       {
          preset.midGains[0] = 0.3F;
          preset.midGains[1] = 0.5F;
          preset.midGains[2] = 0.7F;
       }
    
       /**
        * Writes lowGains slots 1 and 2, not highGains; slot 0 keeps 0.
        */
       public static void applyHighBoost(EqualizerPreset preset)
       {
          preset.lowGains[1] = 0.3F;
          preset.lowGains[2] = 0.4F;
       }
    
       public static void applyMidLowBoost(EqualizerPreset preset)
       {
          preset.midGains[0] = 0.55F;
          preset.midGains[1] = 0.74F;
       }
    
       public static void applyLowBoost(EqualizerPreset preset)
       {
          preset.lowGains[0] = 0.35F;
          preset.lowGains[1] = 1.0F;
       }
    
       public final void setDefaultHighGains()
       {
          this.highGains[0] = 0.24F;
          this.highGains[1] = 0.52F;
          this.highGains[2] = 0.24F;
       }
    
       /**
        * Must run before any helper, since the helpers index into the arrays it allocates.
        */
       public EqualizerPreset()
       {
          this.lowGains = new float[3];
          this.midGains = new float[3];
          this.highGains = new float[3];
          this.enabled = true;
          fillDefaultGains(this.lowGains);
          fillDefaultGains(this.midGains);
          this.setDefaultHighGains();
       }
    
    
    
       // Scales the positive high gains so that they sum to 1.
       public void normalize()
       {
          // Only positive entries count, and zero or negative entries are left as they are. With
          // the defaults, 0.24 + 0.52 + 0.24 = 1.0, so nothing changes. {0.2, 0.6, -0.1} sums to
          // 0.8 and becomes {0.25, 0.75, -0.1}.
          float sum = 0.0F;
          for (float gain : this.highGains) {
             if (gain > 0.0F) {
                sum += gain;
             }
          }
    
          // When no entry is positive, sum stays 0 and the division is skipped, so the array is
          // unchanged.
          if (sum != 0.0F) {
             for (int i = 0; i < this.highGains.length; ++i) {
                if (this.highGains[i] > 0.0F) {
                   this.highGains[i] /= sum;
                }
             }
          }
    
       }
    
       public float getHighGainTreble()
       {
          return this.highGains[2];
       }
    
       public float getLowGainTreble()
       {
          return this.lowGains[2];
       }
    
       public float getHighGainMid()
       {
          return this.highGains[1];
       }
    
       public float getHighGainBass()
       {
          return this.highGains[0];
       }
    
       public float getMidGainBass()
       {
          return this.midGains[0];
       }
    
       public float getMidGainTreble()
       {
          return this.midGains[2];
       }
    
       public float getMidGainMid()
       {
          return this.midGains[1];
       }
    
       public float getLowGainMid()
       {
          return this.lowGains[1];
       }
    
       public float getLowGainBass()
       {
          return this.lowGains[0];
       }
    
       public boolean isEnabled()
       {
          return this.enabled;
       }

    static {
    // Resulting FLAT values are low {0.35, 1.0, 1.0} and mid {0.55, 0.74, 1.0}; high keeps the
    // constructor defaults in every preset.
    FLAT = new EqualizerPreset();
    applyMidLowBoost(FLAT);
    applyLowBoost(FLAT);
    // WARM ends with mid {0.3, 0.5, 0.7} and low {0.35, 1.0, 1.0}.
    WARM = new EqualizerPreset();
        applyRampMids(WARM);
    applyLowBoost(WARM);
    // BRIGHT ends with mid {0, 0.26, 0.45} and low {0.35, 1.0, 1.0}.
    BRIGHT = new EqualizerPreset();
        applyBrightMids(BRIGHT);
    applyLowBoost(BRIGHT);
    // LOUD ends with mid {0.55, 0.74, 1.0} and low {0, 0.3, 0.4}.
    LOUD = new EqualizerPreset();
        applyMidLowBoost(LOUD);
    applyHighBoost(LOUD);
        // SOFT ends with mid {0.3, 0.5, 0.7} and low {0, 0.3, 0.4}; VOCAL ends with mid {0, 0.26,
        // 0.45} and the same low.
        SOFT = new EqualizerPreset();
    applyRampMids(SOFT);
    applyHighBoost(SOFT);
        VOCAL = new EqualizerPreset();
    applyBrightMids(VOCAL);
    applyHighBoost(VOCAL);
    }
}
