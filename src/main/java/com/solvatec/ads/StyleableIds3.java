/*
 * Holds int constants: sixty-three index fields and four ascending int arrays, all fixed at class
 * initialization. Each index field holds a value from 0 to 31, small enough to be a position in
 * the arrays. No code links an index field to a particular array, so callers must pair each index
 * with the right array. Several fields share a value, so field and number do not map one-to-one.
 */
package com.solvatec.ads;

public final class StyleableIds3 {

	/**
	 * Declared without initializers and assigned in the static block, so these are not
	 * compile-time constants: other classes read them at run time instead of copying the numbers
	 * in, and a changed value takes effect without recompiling callers.
	 */
	public static final int attrIndex01;
	public static final int attrIndex02;
	public static final int attrIndex03;
	public static final int attrIndex04;
	public static final int attrIndex05;
	public static final int attrIndex06;
	public static final int attrIndex07;
	public static final int attrIndex08;
	public static final int attrIndex09;
	public static final int attrIndex10;
	public static final int attrIndex11;
	public static final int attrIndex12;
	public static final int attrIndex13;
	public static final int attrIndex14;
	public static final int attrIndex15;
	public static final int attrIndex16;
	public static final int attrIndex17;
	public static final int attrIndex18;
	public static final int attrIndex19;
	public static final int attrIndex20;
	public static final int attrIndex21;
	public static final int attrIndex22;
	public static final int attrIndex23;
	public static final int attrIndex24;
	public static final int attrIndex25;
	public static final int attrIndex26;
	public static final int attrIndex27;
	public static final int attrIndex28;
	public static final int attrIndex29;
	public static final int attrIndex30;
	public static final int attrIndex31;
	public static final int attrIndex32;
	public static final int attrIndex33;
	public static final int attrIndex34;
	public static final int attrIndex35;
	public static final int attrIndex36;
	public static final int attrIndex37;
	public static final int attrIndex38;
	public static final int attrIndex39;
	public static final int attrIndex40;
	public static final int attrIndex41;
	public static final int attrIndex42;
	public static final int attrIndex43;
	public static final int attrIndex44;
	public static final int attrIndex45;
	public static final int attrIndex46;
	public static final int attrIndex47;
	public static final int attrIndex48;
	public static final int attrIndex49;
	public static final int attrIndex50;
	public static final int attrIndex51;
	public static final int attrIndex52;
	public static final int attrIndex53;
	public static final int attrIndex54;
	public static final int attrIndex55;
	public static final int attrIndex56;
	public static final int attrIndex57;
	public static final int attrIndex58;
	public static final int attrIndex59;
	public static final int attrIndex60;
	public static final int attrIndex61;
	public static final int attrIndex62;
	public static final int attrIndex63;

	static {
		// Values repeat across fields: 1 goes to attrIndex01, attrIndex26 and attrIndex52, and 0
		// to attrIndex09, attrIndex32 and attrIndex41. The largest value, 31 in attrIndex47, is in
		// range only for attrGroupA, whose thirty-two entries span positions 0 to 31.
		attrIndex01 = 1;
		attrIndex02 = 29;
		attrIndex03 = 23;
		attrIndex04 = 25;
		attrIndex05 = 2;
		attrIndex06 = 30;
		attrIndex07 = 22;
		attrIndex08 = 24;
		attrIndex09 = 0;
		attrIndex10 = 21;
		attrIndex11 = 13;
		attrIndex12 = 5;
		attrIndex13 = 7;
		attrIndex14 = 5;
		attrIndex15 = 19;
		attrIndex16 = 15;
		attrIndex17 = 17;
		attrIndex18 = 19;
		attrIndex19 = 20;
		attrIndex20 = 18;
		attrIndex21 = 9;
		attrIndex22 = 12;
		attrIndex23 = 14;
		attrIndex24 = 4;
		attrIndex25 = 10;
		attrIndex26 = 1;
		attrIndex27 = 2;
		attrIndex28 = 9;
		attrIndex29 = 8;
		attrIndex30 = 16;
		attrIndex31 = 13;
		attrIndex32 = 0;
		attrIndex33 = 24;
		attrIndex34 = 11;
		attrIndex35 = 3;
		attrIndex36 = 4;
		attrIndex37 = 15;
		attrIndex38 = 5;
		attrIndex39 = 2;
		attrIndex40 = 4;
		attrIndex41 = 0;
		attrIndex42 = 6;
		attrIndex43 = 7;
		attrIndex44 = 17;
		attrIndex45 = 3;
		attrIndex46 = 12;
		attrIndex47 = 31;
		attrIndex48 = 8;
		attrIndex49 = 18;
		attrIndex50 = 22;
		attrIndex51 = 3;
		attrIndex52 = 1;
		attrIndex53 = 10;
		attrIndex54 = 6;
		attrIndex55 = 11;
		attrIndex56 = 16;
		attrIndex57 = 23;
		attrIndex58 = 20;
		attrIndex59 = 26;
		attrIndex60 = 21;
		attrIndex61 = 28;
		attrIndex62 = 14;
		attrIndex63 = 27;
	}

	/**
	 * Thirty-two ascending entries, so valid positions are 0 to 31; the sequence has one gap after
	 * its twenty-first entry.
	 */
	public static final int[] attrGroupA = {
			2130969921,
			2130969922,
			2130969923,
			2130969924,
			2130969925,
			2130969926,
			2130969927,
			2130969928,
			2130969929,
			2130969930,
			2130969931,
			2130969932,
			2130969933,
			2130969934,
			2130969935,
			2130969936,
			2130969937,
			2130969938,
			2130969939,
			2130969940,
			2130969941,
			2130969943,
			2130969944,
			2130969945,
			2130969946,
			2130969947,
			2130969948,
			2130969949,
			2130969950,
			2130969951,
			2130969952,
			2130969953,
	};

	/**
	 * Six consecutive ascending entries, so only index values 0 to 5 fall inside it.
	 */
	public static final int[] attrGroupB = {
			2130969484,
			2130969485,
			2130969486,
			2130969487,
			2130969488,
			2130969489,
	};

	/**
	 * Twenty-four ascending entries with gaps; it shares many values with attrGroupA at different
	 * positions, for example 2130969921 is at position 0 there and position 3 here, so one index
	 * does not pick the same entry in both.
	 */
	public static final int[] attrGroupC = {
			2130969918,
			2130969919,
			2130969920,
			2130969921,
			2130969922,
			2130969923,
			2130969929,
			2130969930,
			2130969931,
			2130969932,
			2130969933,
			2130969935,
			2130969936,
			2130969937,
			2130969938,
			2130969939,
			2130969943,
			2130969944,
			2130969945,
			2130969946,
			2130969947,
			2130969948,
			2130969949,
			2130969950,
	};

	/**
	 * Twenty-five ascending entries at positions 0 to 24; 2130969942 occurs only here among the
	 * four arrays, and any index above 24 falls outside it.
	 */
	public static final int[] attrGroupD = {
			2130969921,
			2130969922,
			2130969923,
			2130969932,
			2130969933,
			2130969934,
			2130969935,
			2130969936,
			2130969937,
			2130969938,
			2130969939,
			2130969940,
			2130969941,
			2130969942,
			2130969943,
			2130969944,
			2130969945,
			2130969946,
			2130969947,
			2130969948,
			2130969949,
			2130969950,
			2130969951,
			2130969952,
			2130969953,
	};

}
