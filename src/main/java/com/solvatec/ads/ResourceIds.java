/*
 * Holds fixed integer tables. There are hundreds of small index constants, a set of int arrays of
 * large id values, eight id fields filled in a static initializer, and a block of mbridge_ id
 * constants. Nothing here computes anything, and no field refers to another, so the only shared
 * state is the array objects, which every caller sees as the same instances. An index constant has
 * meaning only against the array it was chosen for, because one id can sit at different positions
 * in different arrays. The literal-initialized ints are compile-time constants copied into
 * callers, while the arrays and the eight statically assigned ids are read at run time.
 */
package com.solvatec.ads;

// Attribute id arrays and the attribute indices used when reading styled attributes.
public final class ResourceIds {
    /**
     * Each attrIndex field is a static final int set from a literal, so javac copies the value
     * into every class that reads it. A changed value does not reach classes compiled earlier
     * until they are recompiled. Reading one of these fields does not by itself trigger
     * initialization of ResourceIds.
     */
    public static final int attrIndex75 = 75;
    /**
     * When an attribute array is passed to obtainStyledAttributes, the returned TypedArray keeps
     * that array's order. Index 76 therefore reads whichever id sits at position 76 of the array
     * used, so this constant needs an array of at least 77 entries. Against attrs29, which has 29,
     * there is no position 76.
     */
    public static final int attrIndex76 = 76;
    public static final int attrIndex17 = 17;
    /**
     * The declarations follow no numeric order: 75, 76, 17 and 3 come first. Every field carries
     * its own literal, so moving, inserting or deleting a declaration never changes another
     * constant's value. Finding every use of a given number means searching the whole block, not a
     * range of it.
     */
    public static final int attrIndex3 = 3;
    /**
     * attrs7 and attrs7b each hold seven entries, so 7 lies one past their end and 6 is their last
     * valid position. In attrs7b, position 6 holds 2130969122.
     */
    public static final int attrIndex7 = 7;
    public static final int attrIndex70 = 70;
    public static final int attrIndex27 = 27;
    public static final int attrIndex94 = 94;
    public static final int attrIndex88 = 88;
    /**
     * The value 1 recurs under many names, from attrIndex1 to attrIndex1t. At run time equal ints
     * cannot be told apart, so code cannot learn which name produced an index; only the array it
     * is applied to gives the number its meaning.
     */
    public static final int attrIndex1 = 1;
    /**
     * attrs9 and attrs9b each have nine entries, so index 9 is past their end and 8 is the last
     * usable position. In attrs9, position 8 holds 2130969647.
     */
    public static final int attrIndex9 = 9;
    public static final int attrIndex107 = 107;
    /**
     * Index 0 addresses the first entry of any array it is used with, for example 2130968694 in
     * attrs29 or 16843161 in attrs1e. It addresses nothing in emptyAttrs or the other zero-length
     * arrays, which have no position 0.
     */
    public static final int attrIndex0 = 0;
    public static final int attrIndex90 = 90;
    public static final int attrIndex14 = 14;
    public static final int attrIndex77 = 77;
    public static final int attrIndex8 = 8;
    public static final int attrIndex38 = 38;
    public static final int attrIndex28 = 28;
    /**
     * The arrays attrs6, attrs6b, attrs6c, attrs6d, attrs6e and attrs6f each hold six entries.
     * Index 6 is therefore past the end of every one of them, and index 5 is the last position
     * each has.
     */
    public static final int attrIndex6 = 6;
    /**
     * Holds the same 14 as attrIndex14 but is a separate constant, so editing either one leaves
     * the other unchanged. Two equal constants such as these cannot both label cases in one switch
     * statement, because Java rejects duplicate case values at compile time.
     */
    public static final int attrIndex14b = 14;
    public static final int attrIndex114 = 114;
    public static final int attrIndex69 = 69;
    /**
     * The one-entry arrays attrs1, attrs1b, attrs1c, attrs1d, attrs1e, attrs1f and attrs1g have
     * only position 0. Index 1 therefore lies past the end of each of them.
     */
    public static final int attrIndex1b = 1;
    public static final int attrIndex6b = 6;
    public static final int attrIndex28b = 28;
    public static final int attrIndex104 = 104;
    public static final int attrIndex88b = 88;
    public static final int attrIndex8b = 8;
    /**
     * Third field holding 8, after attrIndex8 and attrIndex8b. attrs8c runs from 2130969466 to
     * 2130969473 in steps of one, so index 8 lies one past its last entry; index 7 is its highest
     * usable position.
     */
    public static final int attrIndex8c = 8;
    /**
     * attrs4, attrs4b, attrs4c, attrs4d, attrs4e and attrs4f all hold four entries. Index 4 is one
     * past the end in each of them, and index 3 reads their last entry, for example 16843851 in
     * attrs4.
     */
    public static final int attrIndex4 = 4;
    public static final int attrIndex111 = 111;
    public static final int attrIndex6c = 6;
    public static final int attrIndex56 = 56;
    /**
     * The two-entry arrays attrs2 through attrs2j all end at position 1, so an index of 2
     * addresses none of them. In attrs2c, for example, index 1 reads 2130969542 and index 2 reads
     * nothing.
     */
    public static final int attrIndex2 = 2;
    public static final int attrIndex64 = 64;
    public static final int attrIndex2b = 2;
    /**
     * attrs3, attrs3b, attrs3c and attrs3d each hold three entries, so 3 is past their end. In
     * attrs3, indices 0, 1 and 2 read 2130969815, 2130969816 and 2130969817.
     */
    public static final int attrIndex3b = 3;
    public static final int attrIndex6d = 6;
    public static final int attrIndex29 = 29;
    public static final int attrIndex15 = 15;
    public static final int attrIndex0b = 0;
    /**
     * 123 is the largest value among the index constants, so it needs an array of at least 124
     * entries. attrs124 has exactly 124, so 123 reads its last entry, 2130970001. attrs127 has
     * 127, and its position 123 holds 2130970016.
     */
    public static final int attrIndex123 = 123;
    public static final int attrIndex50 = 50;
    public static final int attrIndex7b = 7;
    public static final int attrIndex15b = 15;
    public static final int attrIndex102 = 102;
    public static final int attrIndex7c = 7;
    public static final int attrIndex17b = 17;
    public static final int attrIndex68 = 68;
    /**
     * Copies of 5 run from attrIndex5b to attrIndex5n. attrs5, attrs5b, attrs5c, attrs5d and
     * attrs5e hold five entries each, so 5 is one past their end. In attrs5, index 4 is the last
     * position and holds 2130969246.
     */
    public static final int attrIndex5 = 5;
    public static final int attrIndex106 = 106;
    public static final int attrIndex97 = 97;
    public static final int attrIndex72 = 72;
    public static final int attrIndex25 = 25;
    public static final int attrIndex72b = 72;
    public static final int attrIndex13 = 13;
    public static final int attrIndex70b = 70;
    /**
     * Second largest index value. Position 122 exists only in arrays of at least 123 entries. In
     * attrs124 it holds 2130969980, just before the final 2130970001 at 123.
     */
    public static final int attrIndex122 = 122;
    public static final int attrIndex25b = 25;
    public static final int attrIndex105 = 105;
    public static final int attrIndex58 = 58;
    public static final int attrIndex6e = 6;
    public static final int attrIndex85 = 85;
    public static final int attrIndex77b = 77;
    public static final int attrIndex1c = 1;
    public static final int attrIndex3c = 3;
    public static final int attrIndex65 = 65;
    public static final int attrIndex87 = 87;
    public static final int attrIndex41 = 41;
    public static final int attrIndex21 = 21;
    public static final int attrIndex2c = 2;
    public static final int attrIndex110 = 110;
    public static final int attrIndex24 = 24;
    public static final int attrIndex99 = 99;
    public static final int attrIndex0c = 0;
    public static final int attrIndex58b = 58;
    public static final int attrIndex112 = 112;
    public static final int attrIndex18 = 18;
    public static final int attrIndex83 = 83;
    public static final int attrIndex6f = 6;
    public static final int attrIndex6g = 6;
    public static final int attrIndex2d = 2;
    /**
     * attrs10, attrs10b and attrs10c each have ten entries, so index 10 is past their end and
     * index 9 is the last valid one. In attrs10, index 9 reads 2130968802.
     */
    public static final int attrIndex10 = 10;
    public static final int attrIndex4b = 4;
    public static final int attrIndex121 = 121;
    public static final int attrIndex4c = 4;
    public static final int attrIndex1d = 1;
    public static final int attrIndex71 = 71;
    public static final int attrIndex64b = 64;
    public static final int attrIndex1e = 1;
    public static final int attrIndex1f = 1;
    public static final int attrIndex59 = 59;
    public static final int attrIndex23 = 23;
    /**
     * The value 97 appears three times, as attrIndex97, attrIndex97b and attrIndex97c. Compiled
     * callers see only the literal 97, so renaming any of the three changes no run-time behavior.
     */
    public static final int attrIndex97b = 97;
    public static final int attrIndex80 = 80;
    public static final int attrIndex18b = 18;
    public static final int attrIndex92 = 92;
    public static final int attrIndex92b = 92;
    public static final int attrIndex5b = 5;
    public static final int attrIndex35 = 35;
    public static final int attrIndex34 = 34;
    public static final int attrIndex4d = 4;
    public static final int attrIndex73 = 73;
    public static final int attrIndex81 = 81;
    public static final int attrIndex75b = 75;
    public static final int attrIndex106b = 106;
    public static final int attrIndex39 = 39;
    public static final int attrIndex3d = 3;
    public static final int attrIndex32 = 32;
    public static final int attrIndex57 = 57;
    public static final int attrIndex21b = 21;
    public static final int attrIndex53 = 53;
    public static final int attrIndex2e = 2;
    public static final int attrIndex0d = 0;
    public static final int attrIndex84 = 84;
    public static final int attrIndex7d = 7;
    public static final int attrIndex0e = 0;
    public static final int attrIndex101 = 101;
    public static final int attrIndex23b = 23;
    public static final int attrIndex31 = 31;
    public static final int attrIndex15c = 15;
    public static final int attrIndex61 = 61;
    public static final int attrIndex0f = 0;
    public static final int attrIndex4e = 4;
    public static final int attrIndex4f = 4;
    public static final int attrIndex0g = 0;
    public static final int attrIndex83b = 83;
    public static final int attrIndex59b = 59;
    public static final int attrIndex5c = 5;
    public static final int attrIndex27b = 27;
    public static final int attrIndex88c = 88;
    public static final int attrIndex17c = 17;
    public static final int attrIndex65b = 65;
    public static final int attrIndex2f = 2;
    public static final int attrIndex106c = 106;
    public static final int attrIndex4g = 4;
    public static final int attrIndex1g = 1;
    public static final int attrIndex90b = 90;
    public static final int attrIndex3e = 3;
    public static final int attrIndex49 = 49;
    public static final int attrIndex71b = 71;
    public static final int attrIndex54 = 54;
    public static final int attrIndex91 = 91;
    public static final int attrIndex1h = 1;
    /**
     * Index 100 shows why an index belongs to one array. Applied to attrs127 it selects
     * 2130969677, while applied to attrs124 it selects 2130969307, even though the two arrays
     * share their first two entries.
     */
    public static final int attrIndex100 = 100;
    public static final int attrIndex1i = 1;
    public static final int attrIndex23c = 23;
    public static final int attrIndex85b = 85;
    public static final int attrIndex62 = 62;
    public static final int attrIndex9b = 9;
    public static final int attrIndex24b = 24;
    public static final int attrIndex100b = 100;
    public static final int attrIndex8d = 8;
    public static final int attrIndex10b = 10;
    public static final int attrIndex118 = 118;
    public static final int attrIndex10c = 10;
    public static final int attrIndex119 = 119;
    public static final int attrIndex111b = 111;
    public static final int attrIndex2g = 2;
    public static final int attrIndex81b = 81;
    public static final int attrIndex19 = 19;
    public static final int attrIndex48 = 48;
    public static final int attrIndex10d = 10;
    public static final int attrIndex1j = 1;
    public static final int attrIndex58c = 58;
    public static final int attrIndex113 = 113;
    public static final int attrIndex16 = 16;
    public static final int attrIndex1k = 1;
    public static final int attrIndex74 = 74;
    public static final int attrIndex79 = 79;
    public static final int attrIndex69b = 69;
    public static final int attrIndex0h = 0;
    public static final int attrIndex60 = 60;
    public static final int attrIndex89 = 89;
    public static final int attrIndex5d = 5;
    public static final int attrIndex96 = 96;
    public static final int attrIndex65c = 65;
    public static final int attrIndex26 = 26;
    public static final int attrIndex103 = 103;
    public static final int attrIndex57b = 57;
    public static final int attrIndex7e = 7;
    public static final int attrIndex0i = 0;
    public static final int attrIndex14c = 14;
    public static final int attrIndex4h = 4;
    public static final int attrIndex8e = 8;
    public static final int attrIndex98 = 98;
    public static final int attrIndex2h = 2;
    public static final int attrIndex20 = 20;
    public static final int attrIndex2i = 2;
    public static final int attrIndex92c = 92;
    public static final int attrIndex22 = 22;
    /**
     * attrs11 has eleven entries, so 11 is one past its end. Its valid positions are 0 to 10, and
     * position 10 holds 2130969437.
     */
    public static final int attrIndex11 = 11;
    public static final int attrIndex103b = 103;
    public static final int attrIndex11b = 11;
    public static final int attrIndex101b = 101;
    public static final int attrIndex18c = 18;
    public static final int attrIndex1l = 1;
    public static final int attrIndex15d = 15;
    public static final int attrIndex4i = 4;
    public static final int attrIndex67 = 67;
    public static final int attrIndex51 = 51;
    public static final int attrIndex3f = 3;
    public static final int attrIndex71c = 71;
    public static final int attrIndex9c = 9;
    public static final int attrIndex98b = 98;
    public static final int attrIndex3g = 3;
    public static final int attrIndex73b = 73;
    public static final int attrIndex91b = 91;
    public static final int attrIndex80b = 80;
    public static final int attrIndex105b = 105;
    public static final int attrIndex20b = 20;
    public static final int attrIndex31b = 31;
    public static final int attrIndex27c = 27;
    public static final int attrIndex65d = 65;
    public static final int attrIndex83c = 83;
    public static final int attrIndex47 = 47;
    public static final int attrIndex30 = 30;
    public static final int attrIndex12 = 12;
    public static final int attrIndex84b = 84;
    public static final int attrIndex33 = 33;
    public static final int attrIndex86 = 86;
    public static final int attrIndex17d = 17;
    public static final int attrIndex2j = 2;
    public static final int attrIndex96b = 96;
    public static final int attrIndex24c = 24;
    public static final int attrIndex18d = 18;
    public static final int attrIndex32b = 32;
    public static final int attrIndex55 = 55;
    public static final int attrIndex10e = 10;
    public static final int attrIndex5e = 5;
    public static final int attrIndex54b = 54;
    public static final int attrIndex60b = 60;
    public static final int attrIndex3h = 3;
    public static final int attrIndex8f = 8;
    public static final int attrIndex0j = 0;
    public static final int attrIndex8g = 8;
    public static final int attrIndex11c = 11;
    public static final int attrIndex82 = 82;
    public static final int attrIndex4j = 4;
    public static final int attrIndex5f = 5;
    public static final int attrIndex34b = 34;
    public static final int attrIndex95 = 95;
    public static final int attrIndex9d = 9;
    public static final int attrIndex6h = 6;
    public static final int attrIndex8h = 8;
    public static final int attrIndex107b = 107;
    public static final int attrIndex24d = 24;
    public static final int attrIndex14d = 14;
    public static final int attrIndex20c = 20;
    public static final int attrIndex5g = 5;
    public static final int attrIndex8i = 8;
    public static final int attrIndex105c = 105;
    public static final int attrIndex10f = 10;
    public static final int attrIndex55b = 55;
    public static final int attrIndex102b = 102;
    public static final int attrIndex55c = 55;
    public static final int attrIndex1m = 1;
    public static final int attrIndex4k = 4;
    public static final int attrIndex12b = 12;
    public static final int attrIndex7f = 7;
    public static final int attrIndex16b = 16;
    public static final int attrIndex25c = 25;
    public static final int attrIndex16c = 16;
    public static final int attrIndex95b = 95;
    public static final int attrIndex16d = 16;
    public static final int attrIndex4l = 4;
    public static final int attrIndex7g = 7;
    public static final int attrIndex26b = 26;
    public static final int attrIndex78 = 78;
    public static final int attrIndex5h = 5;
    public static final int attrIndex7h = 7;
    public static final int attrIndex97c = 97;
    public static final int attrIndex20d = 20;
    /**
     * The value 55 is held by attrIndex55, attrIndex55b, attrIndex55c and attrIndex55d. Like every
     * other constant here, each is an independent literal, so no single edit can change all four.
     */
    public static final int attrIndex55d = 55;
    public static final int attrIndex6i = 6;
    public static final int attrIndex22b = 22;
    public static final int attrIndex6j = 6;
    public static final int attrIndex57c = 57;
    public static final int attrIndex6k = 6;
    public static final int attrIndex72c = 72;
    public static final int attrIndex100c = 100;
    public static final int attrIndex99b = 99;
    public static final int attrIndex79b = 79;
    public static final int attrIndex5i = 5;
    public static final int attrIndex9e = 9;
    public static final int attrIndex17e = 17;
    public static final int attrIndex9f = 9;
    public static final int attrIndex10g = 10;
    public static final int attrIndex0k = 0;
    public static final int attrIndex95c = 95;
    public static final int attrIndex30b = 30;
    public static final int attrIndex31c = 31;
    public static final int attrIndex14e = 14;
    public static final int attrIndex26c = 26;
    public static final int attrIndex19b = 19;
    public static final int attrIndex7i = 7;
    public static final int attrIndex11d = 11;
    public static final int attrIndex13b = 13;
    public static final int attrIndex0l = 0;
    public static final int attrIndex98c = 98;
    public static final int attrIndex74b = 74;
    public static final int attrIndex61b = 61;
    public static final int attrIndex10h = 10;
    public static final int attrIndex73c = 73;
    public static final int attrIndex4m = 4;
    public static final int attrIndex60c = 60;
    public static final int attrIndex32c = 32;
    public static final int attrIndex26d = 26;
    public static final int attrIndex14f = 14;
    public static final int attrIndex11e = 11;
    public static final int attrIndex18e = 18;
    public static final int attrIndex2k = 2;
    public static final int attrIndex22c = 22;
    public static final int attrIndex87b = 87;
    public static final int attrIndex4n = 4;
    public static final int attrIndex113b = 113;
    public static final int attrIndex10i = 10;
    public static final int attrIndex42 = 42;
    public static final int attrIndex81c = 81;
    public static final int attrIndex116 = 116;
    public static final int attrIndex6l = 6;
    public static final int attrIndex0m = 0;
    public static final int attrIndex7j = 7;
    public static final int attrIndex6m = 6;
    public static final int attrIndex9g = 9;
    public static final int attrIndex3i = 3;
    public static final int attrIndex34c = 34;
    public static final int attrIndex64c = 64;
    public static final int attrIndex101c = 101;
    public static final int attrIndex12c = 12;
    public static final int attrIndex94b = 94;
    public static final int attrIndex2l = 2;
    public static final int attrIndex0n = 0;
    public static final int attrIndex46 = 46;
    public static final int attrIndex12d = 12;
    public static final int attrIndex0o = 0;
    public static final int attrIndex9h = 9;
    public static final int attrIndex1n = 1;
    public static final int attrIndex79c = 79;
    public static final int attrIndex76b = 76;
    public static final int attrIndex7k = 7;
    public static final int attrIndex9i = 9;
    public static final int attrIndex59c = 59;
    public static final int attrIndex8j = 8;
    public static final int attrIndex15e = 15;
    public static final int attrIndex10j = 10;
    public static final int attrIndex52 = 52;
    public static final int attrIndex13c = 13;
    public static final int attrIndex71d = 71;
    public static final int attrIndex8k = 8;
    public static final int attrIndex29b = 29;
    public static final int attrIndex89b = 89;
    public static final int attrIndex67b = 67;
    public static final int attrIndex16e = 16;
    public static final int attrIndex40 = 40;
    public static final int attrIndex17f = 17;
    public static final int attrIndex15f = 15;
    public static final int attrIndex104b = 104;
    public static final int attrIndex63 = 63;
    public static final int attrIndex117 = 117;
    public static final int attrIndex20e = 20;
    public static final int attrIndex107c = 107;
    public static final int attrIndex76c = 76;
    public static final int attrIndex25d = 25;
    public static final int attrIndex11f = 11;
    public static final int attrIndex4o = 4;
    public static final int attrIndex16f = 16;
    public static final int attrIndex3j = 3;
    public static final int attrIndex29c = 29;
    public static final int attrIndex70c = 70;
    public static final int attrIndex0p = 0;
    public static final int attrIndex17g = 17;
    public static final int attrIndex22d = 22;
    public static final int attrIndex30c = 30;
    public static final int attrIndex120 = 120;
    public static final int attrIndex3k = 3;
    public static final int attrIndex19c = 19;
    public static final int attrIndex54c = 54;
    public static final int attrIndex9j = 9;
    public static final int attrIndex35b = 35;
    public static final int attrIndex12e = 12;
    public static final int attrIndex1o = 1;
    public static final int attrIndex2m = 2;
    public static final int attrIndex16g = 16;
    public static final int attrIndex0q = 0;
    public static final int attrIndex18f = 18;
    public static final int attrIndex23d = 23;
    public static final int attrIndex108 = 108;
    public static final int attrIndex10k = 10;
    public static final int attrIndex108b = 108;
    public static final int attrIndex8l = 8;
    public static final int attrIndex17h = 17;
    public static final int attrIndex68b = 68;
    public static final int attrIndex66 = 66;
    public static final int attrIndex5j = 5;
    public static final int attrIndex104c = 104;
    public static final int attrIndex6n = 6;
    public static final int attrIndex28c = 28;
    public static final int attrIndex3l = 3;
    public static final int attrIndex12f = 12;
    public static final int attrIndex64d = 64;
    public static final int attrIndex69c = 69;
    public static final int attrIndex3m = 3;
    public static final int attrIndex2n = 2;
    public static final int attrIndex66b = 66;
    public static final int attrIndex1p = 1;
    public static final int attrIndex45 = 45;
    public static final int attrIndex0r = 0;
    public static final int attrIndex77c = 77;
    public static final int attrIndex94c = 94;
    public static final int attrIndex3n = 3;
    public static final int attrIndex13d = 13;
    public static final int attrIndex21c = 21;
    public static final int attrIndex19d = 19;
    public static final int attrIndex61c = 61;
    public static final int attrIndex2o = 2;
    public static final int attrIndex87c = 87;
    public static final int attrIndex63b = 63;
    public static final int attrIndex9k = 9;
    public static final int attrIndex67c = 67;
    public static final int attrIndex17i = 17;
    public static final int attrIndex86b = 86;
    public static final int attrIndex43 = 43;
    public static final int attrIndex0s = 0;
    public static final int attrIndex56b = 56;
    public static final int attrIndex56c = 56;
    public static final int attrIndex33b = 33;
    public static final int attrIndex82b = 82;
    public static final int attrIndex28d = 28;
    public static final int attrIndex1q = 1;
    public static final int attrIndex0t = 0;
    public static final int attrIndex11g = 11;
    public static final int attrIndex33c = 33;
    public static final int attrIndex0u = 0;
    public static final int attrIndex109 = 109;
    public static final int attrIndex11h = 11;
    public static final int attrIndex5k = 5;
    public static final int attrIndex85c = 85;
    public static final int attrIndex114b = 114;
    public static final int attrIndex93 = 93;
    public static final int attrIndex91c = 91;
    public static final int attrIndex109b = 109;
    public static final int attrIndex89c = 89;
    public static final int attrIndex62b = 62;
    public static final int attrIndex90c = 90;
    public static final int attrIndex78b = 78;
    public static final int attrIndex5l = 5;
    public static final int attrIndex4p = 4;
    public static final int attrIndex66c = 66;
    public static final int attrIndex7l = 7;
    public static final int attrIndex1r = 1;
    public static final int attrIndex13e = 13;
    public static final int attrIndex74c = 74;
    public static final int attrIndex112b = 112;
    public static final int attrIndex5m = 5;
    public static final int attrIndex44 = 44;
    public static final int attrIndex102c = 102;
    public static final int attrIndex96c = 96;
    public static final int attrIndex6o = 6;
    public static final int attrIndex36 = 36;
    public static final int attrIndex22e = 22;
    public static final int attrIndex69d = 69;
    public static final int attrIndex7m = 7;
    public static final int attrIndex68c = 68;
    public static final int attrIndex8m = 8;
    public static final int attrIndex12g = 12;
    public static final int attrIndex14g = 14;
    public static final int attrIndex67d = 67;
    public static final int attrIndex0v = 0;
    public static final int attrIndex13f = 13;
    public static final int attrIndex15g = 15;
    public static final int attrIndex19e = 19;
    public static final int attrIndex18g = 18;
    public static final int attrIndex68d = 68;
    public static final int attrIndex60d = 60;
    public static final int attrIndex1s = 1;
    public static final int attrIndex75c = 75;
    public static final int attrIndex3o = 3;
    public static final int attrIndex14h = 14;
    public static final int attrIndex62c = 62;
    public static final int attrIndex66d = 66;
    public static final int attrIndex15h = 15;
    public static final int attrIndex82c = 82;
    public static final int attrIndex13g = 13;
    public static final int attrIndex1t = 1;
    public static final int attrIndex11i = 11;
    public static final int attrIndex5n = 5;
    public static final int attrIndex0w = 0;
    public static final int attrIndex9l = 9;
    public static final int attrIndex3p = 3;
    public static final int attrIndex7n = 7;
    public static final int attrIndex18h = 18;
    public static final int attrIndex8n = 8;
    public static final int attrIndex15i = 15;
    public static final int attrIndex56d = 56;
    public static final int attrIndex80c = 80;
    public static final int attrIndex78c = 78;
    public static final int attrIndex93b = 93;
    /**
     * Last index constant. Every field after it is either an array or an int id; javac never
     * treats an array field as a constant, so array fields are read through the field at run time.
     */
    public static final int attrIndex13h = 13;

    /**
     * Arrays are never compile-time constants, so callers load this field at run time and all
     * share the one array created when ResourceIds is initialized. final stops the field from
     * pointing at another array but does not stop its elements from being overwritten, and such a
     * write would be seen by every later reader. Its 29 entries rise strictly from 2130968694 to
     * 2130969917.
     */
    public static final int[] attrs29 = { 2130968694, 2130968701, 2130968702, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968970, 2130968989, 2130968990, 2130969027, 2130969138, 2130969145,
            2130969153, 2130969154, 2130969158, 2130969177, 2130969200, 2130969359, 2130969496, 2130969549,
            2130969556, 2130969557, 2130969771, 2130969775, 2130969904, 2130969917 };
    /**
     * A single entry, so only index 0 is valid. The same value, 16842931, also opens attrs4f; the
     * two are separate array objects, so a change to one does not show in the other.
     */
    public static final int[] attrs1 = { 16842931 };
    public static final int[] attrs1b = { 16843071 };
    /**
     * Zero entries, so no index addresses anything in it, not even 0. It is still a non-null
     * object and a different instance from emptyAttrsB, emptyAttrsC and emptyAttrsD, so == between
     * any two of them is false.
     */
    public static final int[] emptyAttrs = { };
    /**
     * Shares its first two entries, 2130968694 and 2130968701, with attrs29, but position 2
     * differs: 2130968860 here and 2130968702 there. An index of 2 chosen for one of these arrays
     * therefore reads a different id in the other.
     */
    public static final int[] attrs6 = { 2130968694, 2130968701, 2130968860, 2130969138, 2130969775, 2130969917 };
    public static final int[] attrs2 = { 2130969051, 2130969183 };
    /**
     * Holds 16842994 at position 0, while attrs3d holds the same value at position 1. Reading that
     * one id thus takes index 0 with this array and index 1 with attrs3d.
     */
    public static final int[] attrs8 = { 16842994, 2130968777, 2130968778, 2130969348, 2130969349, 2130969483, 2130969651,
            2130969666 };
    /**
     * Holds exactly the same six values, in the same order, as attrs6f. They are two objects, so
     * Arrays.equals reports them equal while == does not, and an edit to one does not appear in
     * the other.
     */
    public static final int[] attrs6b = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * 16843161 sits at position 1 here but at position 0 in attrs1e and attrs4. This is another
     * case where one id needs a different index constant depending on which array is read.
     */
    public static final int[] attrs2b = { 16842960, 16843161 };
    public static final int[] attrs4 = { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] attrs4b = { 16843033, 2130969684, 2130969902, 2130969903 };
    public static final int[] attrs4c = { 16843074, 2130969897, 2130969898, 2130969899 };
    /**
     * Its seven entries ascend: 16842804, then the run 16843117 to 16843120, then 16843666 and
     * 16843667. The same 16842804 is also position 0 of attrs22.
     */
    public static final int[] attrs7 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static final int[] attrs22 = { 16842804, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969005,
            2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969032,
            2130969082, 2130969115, 2130969125, 2130969250, 2130969341, 2130969818, 2130969873 };
    /**
     * 127 entries in ascending order, with valid positions 0 to 126. Position 0 holds 16842839 and
     * position 126 holds 2130970019, so every attrIndex value, up to 123, falls inside this array.
     */
    public static final int[] attrs127 = { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968614, 2130968659, 2130968660, 2130968661, 2130968662,
            2130968683, 2130968751, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968780,
            2130968781, 2130968808, 2130968818, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880,
            2130968881, 2130968882, 2130968899, 2130968901, 2130968912, 2130968940, 2130968986, 2130968987,
            2130968988, 2130968995, 2130969000, 2130969017, 2130969018, 2130969021, 2130969022, 2130969023,
            2130969153, 2130969171, 2130969344, 2130969345, 2130969346, 2130969347, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969523,
            2130969524, 2130969525, 2130969548, 2130969550, 2130969564, 2130969566, 2130969567, 2130969568,
            2130969628, 2130969629, 2130969630, 2130969631, 2130969676, 2130969677, 2130969783, 2130969841,
            2130969843, 2130969844, 2130969845, 2130969847, 2130969848, 2130969849, 2130969850, 2130969861,
            2130969862, 2130969955, 2130969956, 2130969958, 2130969959, 2130969996, 2130970010, 2130970011,
            2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019 };
    public static final int[] attrs1c = { 2130968665 };
    /**
     * Ten consecutive values, so the entry at index i is 2130968793 + i. For example, index 4
     * gives 2130968797, and the last index, 9, gives 2130968802.
     */
    public static final int[] attrs10 = { 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
            2130968800, 2130968801, 2130968802 };
    /**
     * Position 0 holds 16843173, the same as position 0 of attrs2d, so index 0 reads the same id
     * from either array. From position 1 on, the two arrays differ.
     */
    public static final int[] attrs5 = { 16843173, 16843551, 16844359, 2130968667, 2130969246 };
    public static final int[] attrs4d = { 16843015, 2130968775, 2130968782, 2130968783 };
    /**
     * 124 entries, positions 0 to 123, in ascending order. Position 34 holds 2130968921. attrs108
     * matches this array entry for entry up to position 33 but holds 2130969004 at 34, so from
     * there on one index constant cannot serve both.
     */
    public static final int[] attrs124 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968671, 2130968672,
            2130968733, 2130968734, 2130968735, 2130968804, 2130968920, 2130968921, 2130969004, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969133, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969309, 2130969310, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969323, 2130969336, 2130969477, 2130969478, 2130969531, 2130969538, 2130969546,
            2130969558, 2130969559, 2130969560, 2130969976, 2130969978, 2130969980, 2130970001 };
    /**
     * Starts with 16842948 like attrs124, but its position 1 holds 16842965 instead of 16842960.
     * Even index 1 therefore means different ids in the two arrays.
     */
    public static final int[] attrs115 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968733, 2130968734,
            2130968735, 2130968804, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968917,
            2130968920, 2130968921, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969133, 2130969253, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969328, 2130969336 };
    /**
     * Four consecutive values from 2130969569, so index i reads 2130969569 + i, and index 3 is the
     * last, 2130969572.
     */
    public static final int[] attrs4e = { 2130969569, 2130969570, 2130969571, 2130969572 };
    public static final int[] attrs2c = { 2130968923, 2130969542 };
    /**
     * Identical to attrs124 through position 33; after that the positions stop lining up. For
     * example, 2130969004 is at position 34 here but at 35 in attrs124, so an index taken from one
     * of the two is not reusable on the other past that point.
     */
    public static final int[] attrs108 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968671, 2130968672,
            2130968733, 2130968734, 2130968735, 2130968804, 2130968920, 2130969004, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969133, 2130969262, 2130969263, 2130969264, 2130969268, 2130969272, 2130969273, 2130969274,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969291, 2130969296, 2130969297, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309,
            2130969310, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969323, 2130969336, 2130969477, 2130969478, 2130969479, 2130969531, 2130969538, 2130969546,
            2130969558, 2130969559, 2130969560, 2130969976, 2130969978, 2130969980, 2130970001 };
    /**
     * Inserts 16843189 and 16843190 after 16843072, at positions 13 and 14. As a result, 16843551
     * sits at position 15 here but at 13 in both attrs124 and attrs108.
     */
    public static final int[] attrs122 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968671, 2130968672, 2130968733, 2130968734, 2130968735, 2130968804, 2130968916,
            2130968920, 2130968921, 2130968985, 2130969004, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969133, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969336, 2130969477, 2130969478,
            2130969531, 2130969538, 2130969546, 2130969560, 2130969978, 2130969980 };
    public static final int[] attrs11 = { 2130968681, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
            2130968971, 2130968972, 2130968973, 2130969437 };
    public static final int[] attrs8b = { 2130968678, 2130968679, 2130968713, 2130968874, 2130969009, 2130969130, 2130969675,
            2130969885 };
    /**
     * Seven consecutive values from 2130969116, so index i reads 2130969116 + i; index 6, the
     * last, reads 2130969122.
     */
    public static final int[] attrs7b = { 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122 };
    public static final int[] attrs10b = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969124,
            2130969125, 2130969126, 2130969985 };
    public static final int[] attrs12 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051 };
    public static final int[] attrs2d = { 16843173, 16844052 };
    public static final int[] attrs14 = { 2130968669, 2130968747, 2130968768, 2130968939, 2130968961, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969514, 2130969595, 2130969597, 2130969598, 2130970003 };
    /**
     * Begins with the run 16843551 to 16843560, ten values at positions 0 to 9, followed by
     * 16843770 at 10 and 16843840 at 11. attrs21 omits 16843552 and 16843553, so the same ids sit
     * at other positions there.
     */
    public static final int[] attrs19 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968963, 2130969129, 2130969477, 2130969479, 2130969976, 2130969978,
            2130969980 };
    /**
     * Agrees with attrs21b at positions 0 to 15 and then diverges. Each later entry here is one
     * higher: position 16 holds 2130970005 here and 2130970004 in attrs21b, and position 20 holds
     * 2130970009 here and 2130970008 there.
     */
    public static final int[] attrs21 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968963, 2130969129, 2130969477, 2130969479, 2130969978, 2130969980, 2130970005,
            2130970006, 2130970007, 2130970008, 2130970009 };
    /**
     * Another zero-length array, its own object distinct from emptyAttrs, emptyAttrsC and
     * emptyAttrsD. No index is valid against any of the four.
     */
    public static final int[] emptyAttrsB = { };
    public static final int[] emptyAttrsC = { };
    public static final int[] emptyAttrsD = { };
    public static final int[] attrs12b = { 2130968963, 2130969004, 2130969129, 2130969221, 2130969479, 2130969531, 2130969533,
            2130969534, 2130969535, 2130969536, 2130969669, 2130969978 };
    /**
     * Like attrs21 it has 21 entries, so positions 0 to 20 are valid in both, but from position 16
     * on its entries are one lower than the ones at the same positions in attrs21.
     */
    public static final int[] attrs21b = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968963, 2130969129, 2130969477, 2130969479, 2130969978, 2130969980, 2130970004,
            2130970005, 2130970006, 2130970007, 2130970008 };
    public static final int[] attrs13 = { 2130969129, 2130969479, 2130969480, 2130969481, 2130969504, 2130969506, 2130969507,
            2130969982, 2130969983, 2130969984, 2130969998, 2130969999, 2130970000 };
    public static final int[] attrs76 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968733, 2130968734, 2130968735, 2130968804, 2130968920, 2130968921, 2130969133, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969336, 2130969421,
            2130969426, 2130969443, 2130969447 };
    public static final int[] attrs9 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968990, 2130968998,
            2130969434, 2130969647 };
    public static final int[] attrs4f = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] attrs2e = { 16843436, 16843437 };
    public static final int[] attrs6c = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] attrs23 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968668, 2130968924,
            2130969164, 2130969165, 2130969503, 2130969642, 2130969961 };
    public static final int[] attrs9b = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969554,
            2130969765 };
    /**
     * Six consecutive values from 2130969448, so index i reads 2130969448 + i. Index 5 is the
     * last, 2130969453.
     */
    public static final int[] attrs6d = { 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453 };
    public static final int[] attrs10c = { 2130968671, 2130968672, 2130969004, 2130969476, 2130969478, 2130969531, 2130969558,
            2130969559, 2130969560, 2130969978 };
    /**
     * Eight consecutive values, so index i reads 2130969466 + i; for example, index 3 gives
     * 2130969469.
     */
    public static final int[] attrs8c = { 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
            2130969473 };
    public static final int[] attrs2f = { 2130969505, 2130969508 };
    public static final int[] attrs25 = { 16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
            16844085, 2130968748, 2130968749, 2130969616, 2130969856, 2130969857, 2130969858, 2130969859,
            2130969860, 2130969874, 2130969875, 2130969876, 2130969877, 2130969879, 2130969880, 2130969881,
            2130969882 };
    public static final int[] attrs6e = { 2130968676, 2130968962, 2130969253, 2130969454, 2130969477, 2130969649 };
    public static final int[] attrs2g = { 2130968978, 2130969254 };
    /**
     * Three consecutive values, 2130969815 to 2130969817, at positions 0, 1 and 2.
     */
    public static final int[] attrs3 = { 2130969815, 2130969816, 2130969817 };
    public static final int[] attrs2h = { 2130968848, 2130969814 };
    public static final int[] attrs19b = { 2130968682, 2130969001, 2130969002, 2130969003, 2130969339, 2130969417, 2130969425,
            2130969482, 2130969499, 2130969510, 2130969594, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969963, 2130969964, 2130969965 };
    public static final int[] attrs3b = { 16843126, 16843465, 2130969513 };
    public static final int[] attrs1d = { 2130969754 };
    public static final int[] attrs5b = { 16842972, 16843551, 2130969296, 2130969477, 2130970001 };
    public static final int[] attrs2i = { 2130969515, 2130969521 };
    public static final int[] attrs17 = { 16842970, 16843039, 16843296, 16843364, 2130968853, 2130968915, 2130968979,
            2130969132, 2130969166, 2130969252, 2130969561, 2130969562, 2130969626, 2130969627, 2130969770,
            2130969779, 2130970002 };
    public static final int[] attrs5c = { 16842930, 16843126, 16843131, 16843362, 2130969549 };
    public static final int[] attrs2j = { 16842960, 2130968922 };
    /**
     * Same six values as attrs6b but a separate object, so writing an element of one leaves the
     * other as it was.
     */
    public static final int[] attrs6f = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] attrs1e = { 16843161 };
    public static final int[] attrs1f = { 2130968980 };
    public static final int[] attrs14b = { 16843044, 16843045, 16843074, 2130969650, 2130969678, 2130969781, 2130969782,
            2130969784, 2130969891, 2130969892, 2130969893, 2130969967, 2130969974, 2130969975 };
    public static final int[] attrs16 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969115, 2130969125, 2130969818, 2130969873 };
    public static final int[] attrs14c = { 16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
            16843692, 2130968748, 2130968749, 2130969864, 2130969874, 2130969875 };
    public static final int[] attrs30 = { 16842927, 16843072, 2130968776, 2130968863, 2130968864, 2130968925, 2130968926,
            2130968927, 2130968928, 2130968929, 2130968930, 2130969359, 2130969361, 2130969419, 2130969435,
            2130969493, 2130969494, 2130969549, 2130969771, 2130969773, 2130969774, 2130969904, 2130969908,
            2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969915, 2130969916 };
    public static final int[] attrs12c = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969976 };
    public static final int[] attrs11b = { 16842960, 2130968690, 2130968918, 2130968919, 2130969019, 2130969254, 2130969474,
            2130969531, 2130969748, 2130969977, 2130969979 };
    public static final int[] attrs5d = { 2130968922, 2130969574, 2130969575, 2130969576, 2130969577 };
    public static final int[] attrs5e = { 16842752, 16842970, 2130969517, 2130969520, 2130969883 };
    public static final int[] attrs3c = { 16842964, 2130968703, 2130968704 };
    public static final int[] attrs3d = { 16842960, 16842994, 16842995 };
    public static final int[] attrs15 = { 16842960, 2130968576, 2130968577, 2130968847, 2130969019, 2130969167, 2130969168,
            2130969474, 2130969479, 2130969509, 2130969531, 2130969634, 2130969977, 2130969987, 2130969997 };
    /**
     * One entry, 2130968917, so only index 0 is valid. The same value also appears inside
     * attrs115, at a later position there.
     */
    public static final int[] attrs1g = { 2130968917 };

    /**
     * These eight fields are blank finals assigned in the static block, so unlike the
     * literal-initialized ints they are not constant variables. Callers read them at run time,
     * they cannot serve as switch case labels, and reading one from another class first triggers
     * initialization of ResourceIds. That initialization runs the array initializers above before
     * the static block, in textual order. Every array entry, at most 2130970019, is below the
     * smallest of these ids.
     */
    public static final int resourceIdAlpha;
    public static final int resourceIdBravo;
    public static final int resourceIdCharlie;
    public static final int resourceIdDelta;
    public static final int resourceIdEcho;
    public static final int resourceIdFoxtrot;
    public static final int resourceIdGolf;
    public static final int resourceIdHotel;

    static {
        // Each blank final must be definitely assigned exactly once by the end of static
        // initialization. Deleting one of these assignments, or adding a second, is a compile
        // error rather than a field silently left at zero.
        resourceIdAlpha = 2131361894;
        resourceIdBravo = 2131361885;
        resourceIdCharlie = 2131361883;
        // 2131362383 lies 32 below mbridge_animation_click_view (2131362415), and resourceIdGolf's
        // 2131362673 lies 80 above mbridge_windwv_content_rl (2131362593). None of the eight
        // values equals an mbridge_ value, and all eight differ from one another.
        resourceIdDelta = 2131362383;
        resourceIdEcho = 2131361888;
        // The six lower values, 2131361883 to 2131361894, are assigned out of numeric order:
        // Charlie 883, Foxtrot 884, Bravo 885, Echo 888, Hotel 892 and Alpha 894. The order of
        // these statements has no effect because none of them reads another field.
        resourceIdFoxtrot = 2131361884;
        resourceIdGolf = 2131362673;
        resourceIdHotel = 2131361892;
    }

    /**
     * The mbridge_ fields are literal-initialized constants, copied into callers at compile time.
     * Their values rise by exactly one per declaration from 2131362415, and the declarations
     * follow the character-code order of the names, so the position of a name in this sorted run
     * fixes its value.
     */
    public static final int mbridge_animation_click_view = 2131362415;
    public static final int mbridge_bottom_finger_bg = 2131362416;
    public static final int mbridge_bottom_icon_iv = 2131362417;
    public static final int mbridge_bottom_item_rl = 2131362418;
    public static final int mbridge_bottom_iv = 2131362419;
    public static final int mbridge_bottom_play_bg = 2131362420;
    public static final int mbridge_bottom_ration = 2131362421;
    /**
     * Worked case: this is the eighth field of the run, so its value is 2131362415 + 7 =
     * 2131362422.
     */
    public static final int mbridge_bottom_title_tv = 2131362422;
    public static final int mbridge_bt_container = 2131362423;
    public static final int mbridge_bt_container_root = 2131362424;
    public static final int mbridge_center_view = 2131362425;
    public static final int mbridge_choice_frl = 2131362426;
    public static final int mbridge_choice_one_countdown_tv = 2131362427;
    public static final int mbridge_cta_layout = 2131362428;
    public static final int mbridge_ec_layout_center = 2131362429;
    public static final int mbridge_ec_layout_top = 2131362430;
    public static final int mbridge_full_animation_content = 2131362431;
    public static final int mbridge_full_animation_player = 2131362432;
    public static final int mbridge_full_iv_close = 2131362433;
    public static final int mbridge_full_pb_loading = 2131362434;
    public static final int mbridge_full_player_parent = 2131362435;
    public static final int mbridge_full_rl_close = 2131362436;
    public static final int mbridge_full_rl_playcontainer = 2131362437;
    public static final int mbridge_full_tv_display_content = 2131362438;
    public static final int mbridge_full_tv_display_description = 2131362439;
    public static final int mbridge_full_tv_display_icon = 2131362440;
    public static final int mbridge_full_tv_display_title = 2131362441;
    public static final int mbridge_full_tv_feeds_star = 2131362442;
    public static final int mbridge_full_tv_install = 2131362443;
    public static final int mbridge_interstitial_iv_close = 2131362444;
    public static final int mbridge_interstitial_pb = 2131362445;
    public static final int mbridge_interstitial_wv = 2131362446;
    public static final int mbridge_iv_adbanner = 2131362447;
    public static final int mbridge_iv_adbanner_bg = 2131362448;
    public static final int mbridge_iv_appicon = 2131362449;
    public static final int mbridge_iv_close = 2131362450;
    public static final int mbridge_iv_flag = 2131362451;
    public static final int mbridge_iv_icon = 2131362452;
    public static final int mbridge_iv_iconbg = 2131362453;
    public static final int mbridge_iv_link = 2131362454;
    public static final int mbridge_iv_logo = 2131362455;
    public static final int mbridge_iv_pause = 2131362456;
    public static final int mbridge_iv_play = 2131362457;
    public static final int mbridge_iv_playend_pic = 2131362458;
    public static final int mbridge_iv_sound = 2131362459;
    public static final int mbridge_iv_sound_animation = 2131362460;
    public static final int mbridge_iv_vastclose = 2131362461;
    public static final int mbridge_iv_vastok = 2131362462;
    public static final int mbridge_layout_bottomLayout = 2131362463;
    public static final int mbridge_ll_loading = 2131362464;
    public static final int mbridge_ll_playerview_container = 2131362465;
    public static final int mbridge_lv_desc_tv = 2131362466;
    public static final int mbridge_lv_icon_iv = 2131362467;
    public static final int mbridge_lv_item_rl = 2131362468;
    public static final int mbridge_lv_iv = 2131362469;
    public static final int mbridge_lv_iv_bg = 2131362470;
    public static final int mbridge_lv_iv_burl = 2131362471;
    public static final int mbridge_lv_iv_cover = 2131362472;
    public static final int mbridge_lv_sv_starlevel = 2131362473;
    public static final int mbridge_lv_title_tv = 2131362474;
    public static final int mbridge_lv_tv_install = 2131362475;
    public static final int mbridge_more_offer_ll_item = 2131362476;
    public static final int mbridge_moreoffer_hls = 2131362477;
    public static final int mbridge_my_big_img = 2131362478;
    public static final int mbridge_native_ec_controller = 2131362479;
    public static final int mbridge_native_ec_layer_layout = 2131362480;
    public static final int mbridge_native_ec_layout = 2131362481;
    public static final int mbridge_native_endcard_feed_btn = 2131362482;
    public static final int mbridge_native_order_camp_controller = 2131362483;
    public static final int mbridge_native_order_camp_feed_btn = 2131362484;
    public static final int mbridge_native_pb = 2131362485;
    public static final int mbridge_native_rl_root = 2131362486;
    public static final int mbridge_nativex_webview_layout = 2131362487;
    public static final int mbridge_nativex_webview_layout_webview = 2131362488;
    public static final int mbridge_order_view_h_lv = 2131362489;
    public static final int mbridge_order_view_iv_close = 2131362490;
    public static final int mbridge_order_view_lv = 2131362491;
    public static final int mbridge_order_viewed_tv = 2131362492;
    public static final int mbridge_playercommon_ll_loading = 2131362493;
    public static final int mbridge_playercommon_ll_sur_container = 2131362494;
    public static final int mbridge_playercommon_rl_root = 2131362495;
    public static final int mbridge_progress = 2131362496;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 take the consecutive values
     * 2131362496 to 2131362498. Each name extends the one before it, and a shorter prefix sorts
     * first.
     */
    public static final int mbridge_progressBar = 2131362497;
    public static final int mbridge_progressBar1 = 2131362498;
    public static final int mbridge_reward_bottom_layout = 2131362499;
    public static final int mbridge_reward_bottom_widget = 2131362500;
    public static final int mbridge_reward_choice_one_like_iv = 2131362501;
    public static final int mbridge_reward_click_tv = 2131362502;
    public static final int mbridge_reward_cta_layout = 2131362503;
    public static final int mbridge_reward_desc_tv = 2131362504;
    public static final int mbridge_reward_end_card_item_iv = 2131362505;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362506;
    public static final int mbridge_reward_end_card_like_tv = 2131362507;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362508;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362509;
    public static final int mbridge_reward_header_layout = 2131362510;
    public static final int mbridge_reward_icon_riv = 2131362511;
    public static final int mbridge_reward_logo_iv = 2131362512;
    public static final int mbridge_reward_popview = 2131362513;
    public static final int mbridge_reward_root_container = 2131362514;
    public static final int mbridge_reward_scale_webview_layout = 2131362515;
    public static final int mbridge_reward_segment_progressbar = 2131362516;
    public static final int mbridge_reward_stars_mllv = 2131362517;
    public static final int mbridge_reward_title_tv = 2131362518;
    public static final int mbridge_rl_content = 2131362519;
    public static final int mbridge_rl_mediaview_root = 2131362520;
    public static final int mbridge_rl_playing_close = 2131362521;
    public static final int mbridge_sound_switch = 2131362522;
    public static final int mbridge_splash_feedback = 2131362523;
    public static final int mbridge_splash_iv_foregroundimage = 2131362524;
    public static final int mbridge_splash_iv_icon = 2131362525;
    public static final int mbridge_splash_iv_image = 2131362526;
    public static final int mbridge_splash_iv_image_bg = 2131362527;
    public static final int mbridge_splash_iv_link = 2131362528;
    public static final int mbridge_splash_landscape_foreground = 2131362529;
    public static final int mbridge_splash_layout_appinfo = 2131362530;
    public static final int mbridge_splash_layout_foreground = 2131362531;
    public static final int mbridge_splash_topcontroller = 2131362532;
    public static final int mbridge_splash_tv_adcircle = 2131362533;
    public static final int mbridge_splash_tv_adrect = 2131362534;
    public static final int mbridge_splash_tv_app_desc = 2131362535;
    public static final int mbridge_splash_tv_appinfo = 2131362536;
    public static final int mbridge_splash_tv_click = 2131362537;
    public static final int mbridge_splash_tv_permission = 2131362538;
    public static final int mbridge_splash_tv_privacy = 2131362539;
    public static final int mbridge_splash_tv_skip = 2131362540;
    public static final int mbridge_splash_tv_title = 2131362541;
    public static final int mbridge_sv_starlevel = 2131362542;
    public static final int mbridge_tag_icon = 2131362543;
    public static final int mbridge_tag_title = 2131362544;
    public static final int mbridge_temp_container = 2131362545;
    /**
     * 'V' (code 86) sorts before '_' (code 95), so mbridge_textView (2131362546) precedes
     * mbridge_text_layout (2131362547), and mbridge_textureview follows at 2131362548 because 'u'
     * (117) is above '_'.
     */
    public static final int mbridge_textView = 2131362546;
    public static final int mbridge_text_layout = 2131362547;
    public static final int mbridge_textureview = 2131362548;
    public static final int mbridge_title_layout = 2131362549;
    public static final int mbridge_top_control = 2131362550;
    public static final int mbridge_top_finger_bg = 2131362551;
    public static final int mbridge_top_icon_iv = 2131362552;
    public static final int mbridge_top_item_rl = 2131362553;
    public static final int mbridge_top_iv = 2131362554;
    public static final int mbridge_top_play_bg = 2131362555;
    public static final int mbridge_top_ration = 2131362556;
    public static final int mbridge_top_title_tv = 2131362557;
    public static final int mbridge_tv_appdesc = 2131362558;
    public static final int mbridge_tv_apptitle = 2131362559;
    public static final int mbridge_tv_count = 2131362560;
    public static final int mbridge_tv_cta = 2131362561;
    public static final int mbridge_tv_desc = 2131362562;
    public static final int mbridge_tv_flag = 2131362563;
    public static final int mbridge_tv_install = 2131362564;
    public static final int mbridge_tv_number = 2131362565;
    public static final int mbridge_tv_number_layout = 2131362566;
    public static final int mbridge_tv_reward_status = 2131362567;
    public static final int mbridge_tv_title = 2131362568;
    public static final int mbridge_tv_vasttag = 2131362569;
    public static final int mbridge_tv_vasttitle = 2131362570;
    public static final int mbridge_vec_btn = 2131362571;
    public static final int mbridge_vec_iv_close = 2131362572;
    public static final int mbridge_vec_iv_icon = 2131362573;
    public static final int mbridge_vec_tv_desc = 2131362574;
    public static final int mbridge_vec_tv_title = 2131362575;
    public static final int mbridge_vfpv = 2131362576;
    public static final int mbridge_vfpv_fl = 2131362577;
    public static final int mbridge_video_common_alertview_cancel_button = 2131362578;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362579;
    public static final int mbridge_video_common_alertview_contentview = 2131362580;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362581;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362582;
    public static final int mbridge_video_common_alertview_titleview = 2131362583;
    public static final int mbridge_video_progress_bar = 2131362584;
    public static final int mbridge_video_templete_container = 2131362585;
    public static final int mbridge_video_templete_progressbar = 2131362586;
    public static final int mbridge_video_templete_videoview = 2131362587;
    public static final int mbridge_video_templete_webview_parent = 2131362588;
    /**
     * mbridge_videoview_bg follows every mbridge_video_ field because '_' (95) sorts below 'v'
     * (118), which places it at 2131362589, after mbridge_video_templete_webview_parent.
     */
    public static final int mbridge_videoview_bg = 2131362589;
    public static final int mbridge_view_cover = 2131362590;
    public static final int mbridge_viewgroup_ctaroot = 2131362591;
    public static final int mbridge_windwv_close = 2131362592;
    /**
     * Last of the 179 mbridge_ fields: 2131362593 - 2131362415 + 1 = 179. The compiler does not
     * check that int values are distinct, so two fields with the same value would both compile.
     */
    public static final int mbridge_windwv_content_rl = 2131362593;
}
