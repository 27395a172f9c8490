/*
 * Collects points, each an integer position plus value, period and offset, for a wave-shaped
 * curve. It fits a CurveFit spline through them and evaluates the chosen wave shape. addPoint
 * appends to fixed-size parallel arrays and raises waveShape. generateSpline must run after the
 * points are added: it sorts them by position with the nested PointSorter, drops repeats of a
 * position, and scales positions by 0.01 into spline times. getWave maps a phase to an output for
 * the current shape, and toString lists the stored points.
 */
package com.solvatec.ads;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.lang.reflect.Array;
import java.text.DecimalFormat;

public abstract class WaveformCurve {
    public static float TWO_PI = 6.2831855f;
    public int count;
    public boolean dirty = false;
    public float lastValue = Float.NaN;
    public String label;
    /**
     * Parallel with values, where row i holds the value, period and offset for positions[i]. Both
     * arrays hold ten entries and are filled up to count.
     */
    public int[] positions = new int[10];
    public float[] scratch = new float[3];
    public CurveFit spline;
    public long stringId;
    public float[][] values = ((float[][]) Array.newInstance(Float.TYPE, new int[]{10, 3}));
    /**
     * Holds the largest shape number passed to addPoint. getWave treats 1 through 6 as special
     * shapes and any other number as sine.
     */
    public int waveShape = 0;

    /* Evaluates the current wave shape at the given phase. */
    public float getWave(float phase) {
        // Cases 2, 4 and 6 break out and return 1 minus their value, while the other cases return
        // directly. At phase 0.25, case 3 gives (1.5 % 2) - 1 = 0.5, and case 4 gives 1 - 1.5 =
        // -0.5.
        float value;
        switch (this.waveShape) {
            case 1:
                // Gives the sign of phase: 1 when it is positive, -1 when it is negative, and 0 at
                // zero.
                return Math.signum(phase * TWO_PI);
            case 2:
                value = Math.abs(phase);
                break;
            case 3:
                return (((phase * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            case 4:
                value = ((phase * 2.0f) + 1.0f) % 2.0f;
                break;
            case 5:
                return (float) Math.cos(phase * TWO_PI);
            case 6: {
                // Phases 0, 0.25 and 0.5 give triangle values of -1, 0 and 1. After squaring and
                // subtracting from 1, the results are 0, 1 and 0.
                float triangle = 1.0f - Math.abs(((phase * 4.0f) % 4.0f) - 2.0f);
                value = triangle * triangle;
                break;
            }
            default:
                return (float) Math.sin(phase * TWO_PI);
        }
        return 1.0f - value;
    }

    public void addPoint(int position, float value, float period, int shape, float offset) {
        int index = this.count;
        this.positions[index] = position;
        this.values[index][0] = value;
        this.values[this.count][1] = period;
        this.values[this.count][2] = offset;
        // The highest shape number from any point wins, so the order of addPoint calls does not
        // change the shape.
        this.waveShape = Math.max(this.waveShape, shape);
        this.count++;
    }

    public void generateSpline(int tangent) {
        // With no points, the spline keeps its previous value and only an error line naming the
        // label is printed.
        if (this.count == 0) {
            System.err.println("Error no points added to " + this.label);
            return;
        }
        PointSorter.sort(this.positions, this.values, 0, this.count - 1);
        // Counts distinct positions in the sorted array. For positions 0, 50, 50 and 100 this
        // gives 3, and the times become 0.0, 0.5 and 1.0.
        int points = 1;
        for (int i = 1; i < this.count; i++) {
            if (this.positions[i] != this.positions[i - 1]) {
                points++;
            }
        }
        if (points == 0) {
            points = 1;
        }
        double[] times = new double[points];
        double[][] pointValues = (double[][]) Array.newInstance(Double.TYPE, new int[]{points, 3});
        int k = 0;
        // Only the first point of each distinct position is used; positions are scaled by 0.01.
        for (int i = 0; i < this.count; i++) {
            if (i <= 0 || this.positions[i] != this.positions[i - 1]) {
                times[k] = ((double) this.positions[i]) * 0.01d;
                pointValues[k][0] = (double) this.values[i][0];
                pointValues[k][1] = (double) this.values[i][1];
                pointValues[k][2] = (double) this.values[i][2];
                k++;
            }
        }
        // tangent is passed to CurveFit.get as its curve type selector.
        this.spline = CurveFit.get(tangent, times, pointValues);
    }

    @Override
    public String toString() {
        // For example, label "x" with one point at position 50 and value 0.5 gives "x[50 , 0.5] ".
        String str = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = (str + "[") + this.positions[i] + " , " + decimalFormat.format(this.values[i][0]) + "] ";
        }
        return str;
    }

    public void setStringId(long j) {
        this.stringId = j;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public static class PointSorter {
        /**
         * Moves a position and its whole value row together, so each position keeps its own value,
         * period and offset.
         */
        public static void swap(int[] arr, float[][] rawData, int a, int b) {
            int tmp = arr[a];
            arr[a] = arr[b];
            arr[b] = tmp;
            float[] tmp2 = rawData[a];
            rawData[a] = rawData[b];
            rawData[b] = tmp2;
        }

        /* Iterative quicksort using an explicit stack of (hi, lo) pairs. */
        public static void sort(int[] arr, float[][] rawData, int lo, int hi) {
            // Each pass pops low, then high, and drops ranges where low is not below high. After
            // partitioning, it pushes the left range (low, p-1) and then the right range (p+1,
            // high), so the right range is popped and processed first.
            int[] stack = new int[(arr.length + 10)];
            stack[0] = hi;
            stack[1] = lo;
            int count = 2;
            while (count > 0) {
                count--;
                int low = stack[count];
                count--;
                int high = stack[count];
                if (low < high) {
                    int p = partition(arr, rawData, low, high);
                    int top1 = count + 1;
                    stack[count] = p - 1;
                    int top2 = top1 + 1;
                    stack[top1] = low;
                    int top3 = top2 + 1;
                    stack[top2] = high;
                    count = top3 + 1;
                    stack[top3] = p + 1;
                }
            }
        }

        public static int partition(int[] arr, float[][] rawData, int loIndex, int hiIndex) {
            // Lomuto scheme with the last element as the pivot. For 30, 10, 20 the pivot 20 ends
            // at index 1, giving 10, 20, 30, and 1 is returned.
            int pivot = arr[hiIndex];
            int i = loIndex;
            for (int j = loIndex; j < hiIndex; j++) {
                if (arr[j] <= pivot) {
                    swap(arr, rawData, i, j);
                    i++;
                }
            }
            swap(arr, rawData, i, hiIndex);
            return i;
        }
    }
}
