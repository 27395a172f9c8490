/*
 * Holds the constant data used when reading styled attributes: integer positions in the fields
 * attrIndex0 to attrIndex219, and arrays of attribute ids in attrIds1 to attrIds34. A reader
 * passes one of the arrays as the set of ids to resolve, then reads each result at a position
 * taken from an index constant. A position therefore means something only together with the array
 * it was counted in. The class has no methods and no required call order, and it keeps no state
 * besides the array contents.
 */
package com.solvatec.ads;

/**
 * Attribute indices and attribute id arrays used when reading styled attributes.
 */
public final class ThemeAttrIds {
  /**
   * Every attrIndex field is a compile-time constant, so javac copies its value into each class
   * that reads it; after changing a value, recompile every user or it keeps the old number. The
   * name carries no link to an array: 5 is in range for attrIds5, whose positions run 0 to 5, but
   * not for attrIds6, which has only two entries.
   */
  public static final int attrIndex0 = 5;
  
  public static final int attrIndex1 = 14;
  
  /**
   * Zero addresses the first entry, so it is valid for every non-empty array here but out of range
   * for attrIds4 and attrIds8, which have length 0.
   */
  public static final int attrIndex2 = 0;
  
  public static final int attrIndex3 = 20;
  
  public static final int attrIndex4 = 2;
  
  public static final int attrIndex5 = 3;
  
  /**
   * Only attrIds13 can take this value, because it is the one array here with more than 30
   * entries. It holds 127 ids, so its positions run from 0 to 126.
   */
  public static final int attrIndex6 = 122;
  
  public static final int attrIndex7 = 8;
  
  /**
   * Equal values, as here and in attrIndex4, can still name different attributes, because each
   * position is counted within its own array. Position 2 is 2130968702 in attrIds1 but 2130968860
   * in attrIds5.
   */
  public static final int attrIndex8 = 2;
  
  public static final int attrIndex9 = 3;
  
  public static final int attrIndex10 = 7;
  
  public static final int attrIndex11 = 2;
  
  public static final int attrIndex12 = 4;
  
  public static final int attrIndex13 = 0;
  
  public static final int attrIndex14 = 120;
  
  public static final int attrIndex15 = 1;
  
  public static final int attrIndex16 = 13;
  
  public static final int attrIndex17 = 10;
  
  public static final int attrIndex18 = 3;
  
  public static final int attrIndex19 = 0;
  
  public static final int attrIndex20 = 2;
  
  public static final int attrIndex21 = 16;
  
  public static final int attrIndex22 = 6;
  
  public static final int attrIndex23 = 2;
  
  public static final int attrIndex24 = 11;
  
  public static final int attrIndex25 = 10;
  
  public static final int attrIndex26 = 22;
  
  public static final int attrIndex27 = 8;
  
  public static final int attrIndex28 = 2;
  
  public static final int attrIndex29 = 1;
  
  public static final int attrIndex30 = 8;
  
  public static final int attrIndex31 = 0;
  
  public static final int attrIndex32 = 19;
  
  public static final int attrIndex33 = 1;
  
  public static final int attrIndex34 = 14;
  
  public static final int attrIndex35 = 0;
  
  public static final int attrIndex36 = 0;
  
  public static final int attrIndex37 = 1;
  
  public static final int attrIndex38 = 15;
  
  public static final int attrIndex39 = 1;
  
  public static final int attrIndex40 = 2;
  
  public static final int attrIndex41 = 0;
  
  public static final int attrIndex42 = 9;
  
  public static final int attrIndex43 = 18;
  
  public static final int attrIndex44 = 4;
  
  public static final int attrIndex45 = 7;
  
  public static final int attrIndex46 = 2;
  
  public static final int attrIndex47 = 11;
  
  public static final int attrIndex48 = 6;
  
  public static final int attrIndex49 = 3;
  
  public static final int attrIndex50 = 10;
  
  public static final int attrIndex51 = 0;
  
  public static final int attrIndex52 = 13;
  
  public static final int attrIndex53 = 2;
  
  public static final int attrIndex54 = 1;
  
  public static final int attrIndex55 = 7;
  
  public static final int attrIndex56 = 0;
  
  public static final int attrIndex57 = 116;
  
  public static final int attrIndex58 = 4;
  
  /**
   * Apart from this 86, no index value lies between 30 and 115. Only attrIds13 reaches this far,
   * and counting from zero, entry 86 there is 2130969523.
   */
  public static final int attrIndex59 = 86;
  
  public static final int attrIndex60 = 26;
  
  public static final int attrIndex61 = 9;
  
  /**
   * 28 is the last position of attrIds1, which holds 29 ids, and selects 2130969917 there. It is
   * also in range for attrIds31 and attrIds13.
   */
  public static final int attrIndex62 = 28;
  
  public static final int attrIndex63 = 1;
  
  public static final int attrIndex64 = 2;
  
  public static final int attrIndex65 = 3;
  
  public static final int attrIndex66 = 0;
  
  public static final int attrIndex67 = 2;
  
  public static final int attrIndex68 = 6;
  
  public static final int attrIndex69 = 7;
  
  public static final int attrIndex70 = 0;
  
  public static final int attrIndex71 = 14;
  
  public static final int attrIndex72 = 3;
  
  public static final int attrIndex73 = 3;
  
  public static final int attrIndex74 = 28;
  
  public static final int attrIndex75 = 0;
  
  public static final int attrIndex76 = 5;
  
  public static final int attrIndex77 = 3;
  
  public static final int attrIndex78 = 0;
  
  public static final int attrIndex79 = 14;
  
  public static final int attrIndex80 = 7;
  
  public static final int attrIndex81 = 1;
  
  public static final int attrIndex82 = 12;
  
  /**
   * The index values from 116 to 126, spread over fields such as this 124, cover each of those
   * eleven positions exactly once, and all of them fall inside attrIds13 only.
   */
  public static final int attrIndex83 = 124;
  
  public static final int attrIndex84 = 15;
  
  public static final int attrIndex85 = 15;
  
  public static final int attrIndex86 = 1;
  
  public static final int attrIndex87 = 17;
  
  public static final int attrIndex88 = 21;
  
  public static final int attrIndex89 = 11;
  
  public static final int attrIndex90 = 5;
  
  public static final int attrIndex91 = 0;
  
  public static final int attrIndex92 = 1;
  
  public static final int attrIndex93 = 4;
  
  public static final int attrIndex94 = 7;
  
  public static final int attrIndex95 = 15;
  
  public static final int attrIndex96 = 0;
  
  public static final int attrIndex97 = 1;
  
  public static final int attrIndex98 = 118;
  
  public static final int attrIndex99 = 10;
  
  public static final int attrIndex100 = 8;
  
  public static final int attrIndex101 = 0;
  
  public static final int attrIndex102 = 6;
  
  public static final int attrIndex103 = 27;
  
  public static final int attrIndex104 = 10;
  
  public static final int attrIndex105 = 2;
  
  public static final int attrIndex106 = 2;
  
  public static final int attrIndex107 = 13;
  
  public static final int attrIndex108 = 13;
  
  public static final int attrIndex109 = 5;
  
  public static final int attrIndex110 = 12;
  
  public static final int attrIndex111 = 22;
  
  public static final int attrIndex112 = 3;
  
  public static final int attrIndex113 = 9;
  
  public static final int attrIndex114 = 5;
  
  public static final int attrIndex115 = 1;
  
  public static final int attrIndex116 = 18;
  
  public static final int attrIndex117 = 0;
  
  public static final int attrIndex118 = 0;
  
  public static final int attrIndex119 = 2;
  
  public static final int attrIndex120 = 26;
  
  public static final int attrIndex121 = 14;
  
  public static final int attrIndex122 = 13;
  
  public static final int attrIndex123 = 1;
  
  public static final int attrIndex124 = 0;
  
  public static final int attrIndex125 = 3;
  
  public static final int attrIndex126 = 3;
  
  public static final int attrIndex127 = 0;
  
  public static final int attrIndex128 = 12;
  
  public static final int attrIndex129 = 6;
  
  public static final int attrIndex130 = 27;
  
  public static final int attrIndex131 = 9;
  
  public static final int attrIndex132 = 0;
  
  public static final int attrIndex133 = 2;
  
  public static final int attrIndex134 = 6;
  
  public static final int attrIndex135 = 119;
  
  public static final int attrIndex136 = 12;
  
  public static final int attrIndex137 = 2;
  
  public static final int attrIndex138 = 1;
  
  public static final int attrIndex139 = 4;
  
  public static final int attrIndex140 = 14;
  
  public static final int attrIndex141 = 3;
  
  /**
   * 126 is the last position of attrIds13 and selects 2130970019; one more would read past the end
   * of that array.
   */
  public static final int attrIndex142 = 126;
  
  public static final int attrIndex143 = 0;
  
  public static final int attrIndex144 = 8;
  
  public static final int attrIndex145 = 10;
  
  public static final int attrIndex146 = 19;
  
  public static final int attrIndex147 = 16;
  
  public static final int attrIndex148 = 1;
  
  public static final int attrIndex149 = 2;
  
  public static final int attrIndex150 = 12;
  
  public static final int attrIndex151 = 25;
  
  public static final int attrIndex152 = 5;
  
  public static final int attrIndex153 = 121;
  
  public static final int attrIndex154 = 21;
  
  public static final int attrIndex155 = 1;
  
  public static final int attrIndex156 = 1;
  
  public static final int attrIndex157 = 5;
  
  public static final int attrIndex158 = 3;
  
  public static final int attrIndex159 = 7;
  
  public static final int attrIndex160 = 24;
  
  public static final int attrIndex161 = 5;
  
  public static final int attrIndex162 = 3;
  
  public static final int attrIndex163 = 6;
  
  public static final int attrIndex164 = 8;
  
  public static final int attrIndex165 = 20;
  
  public static final int attrIndex166 = 11;
  
  public static final int attrIndex167 = 3;
  
  public static final int attrIndex168 = 0;
  
  public static final int attrIndex169 = 4;
  
  public static final int attrIndex170 = 13;
  
  public static final int attrIndex171 = 10;
  
  public static final int attrIndex172 = 18;
  
  public static final int attrIndex173 = 16;
  
  public static final int attrIndex174 = 0;
  
  public static final int attrIndex175 = 2;
  
  public static final int attrIndex176 = 23;
  
  public static final int attrIndex177 = 15;
  
  public static final int attrIndex178 = 8;
  
  public static final int attrIndex179 = 5;
  
  public static final int attrIndex180 = 3;
  
  public static final int attrIndex181 = 11;
  
  public static final int attrIndex182 = 1;
  
  public static final int attrIndex183 = 13;
  
  public static final int attrIndex184 = 4;
  
  public static final int attrIndex185 = 0;
  
  public static final int attrIndex186 = 6;
  
  public static final int attrIndex187 = 1;
  
  public static final int attrIndex188 = 9;
  
  public static final int attrIndex189 = 2;
  
  public static final int attrIndex190 = 117;
  
  public static final int attrIndex191 = 4;
  
  public static final int attrIndex192 = 17;
  
  public static final int attrIndex193 = 125;
  
  public static final int attrIndex194 = 123;
  
  public static final int attrIndex195 = 4;
  
  public static final int attrIndex196 = 4;
  
  public static final int attrIndex197 = 4;
  
  public static final int attrIndex198 = 3;
  
  public static final int attrIndex199 = 1;
  
  public static final int attrIndex200 = 2;
  
  public static final int attrIndex201 = 4;
  
  public static final int attrIndex202 = 15;
  
  public static final int attrIndex203 = 19;
  
  public static final int attrIndex204 = 22;
  
  public static final int attrIndex205 = 5;
  
  public static final int attrIndex206 = 7;
  
  public static final int attrIndex207 = 5;
  
  public static final int attrIndex208 = 5;
  
  public static final int attrIndex209 = 12;
  
  public static final int attrIndex210 = 17;
  
  /**
   * 29 is the last valid position of attrIds31, which has 30 entries, and is one past the end of
   * attrIds1, which has 29. No array here reaches that far except attrIds31 and attrIds13.
   */
  public static final int attrIndex211 = 29;
  
  public static final int attrIndex212 = 11;
  
  public static final int attrIndex213 = 12;
  
  public static final int attrIndex214 = 20;
  
  public static final int attrIndex215 = 1;
  
  public static final int attrIndex216 = 9;
  
  public static final int attrIndex217 = 25;
  
  public static final int attrIndex218 = 4;
  
  public static final int attrIndex219 = 7;
  
  /**
   * Each non-empty array lists its ids in ascending numeric order, with the smaller values first
   * when an array mixes small and large ones. Inserting, removing or reordering an entry shifts
   * every later position, so any index constant counted against that array must change to match.
   * This array holds 29 ids at positions 0 to 28.
   */
  public static final int[] attrIds1 = new int[] { 
      2130968694, 2130968701, 2130968702, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968970, 
      2130968989, 2130968990, 2130969027, 2130969138, 2130969145, 2130969153, 2130969154, 2130969158, 2130969177, 2130969200, 
      2130969359, 2130969496, 2130969549, 2130969556, 2130969557, 2130969771, 2130969775, 2130969904, 2130969917 };
  
  /**
   * A single-entry array accepts only position 0. The same id 16842931 also opens attrIds19, where
   * it likewise sits at position 0.
   */
  public static final int[] attrIds2 = new int[] { 16842931 };
  
  public static final int[] attrIds3 = new int[] { 16843071 };
  
  /**
   * A zero-length array asks for no attributes, and any position read from a result built from it
   * is out of range; attrIds8 is empty in the same way.
   */
  public static final int[] attrIds4 = new int[0];
  
  /**
   * This array shares 2130968694, 2130968701, 2130969138, 2130969775 and 2130969917 with attrIds1,
   * but at different positions. For example, 2130969138 is position 3 here and position 13 in
   * attrIds1, so an index counted for one array cannot be reused for the other.
   */
  public static final int[] attrIds5 = new int[] { 2130968694, 2130968701, 2130968860, 2130969138, 2130969775, 2130969917 };
  
  /**
   * The final modifier fixes only the reference. The elements of this and every other array here
   * can still be overwritten, and all readers share the one instance, so every reader sees such a
   * write.
   */
  public static final int[] attrIds6 = new int[] { 2130969051, 2130969183 };
  
  public static final int[] attrIds7 = new int[] { 
      16842994, 2130968777, 2130968778, 2130969348, 2130969349, 2130969483, 2130969651, 2130969666 };
  
  public static final int[] attrIds8 = new int[0];
  
  public static final int[] attrIds9 = new int[] { 16843033, 2130969684, 2130969902, 2130969903 };
  
  public static final int[] attrIds10 = new int[] { 16843074, 2130969897, 2130969898, 2130969899 };
  
  public static final int[] attrIds11 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  /**
   * The ids 2130969115, 2130969125, 2130969818 and 2130969873 also appear in attrIds30. Here they
   * sit at positions 16, 17, 20 and 21, while there they fill positions 12 to 15, so an index for
   * one array does not carry over to the other.
   */
  public static final int[] attrIds12 = new int[] { 
      16842804, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969005, 2130969006, 2130969007, 2130969008, 
      2130969010, 2130969011, 2130969012, 2130969013, 2130969032, 2130969082, 2130969115, 2130969125, 2130969250, 2130969341, 
      2130969818, 2130969873 };
  
  /**
   * This is the largest array here, with 127 ids counted 0 to 126. It is the only one long enough
   * for the index constants above 29, such as 122 in attrIndex6 and 86 in attrIndex59.
   */
  public static final int[] attrIds13 = new int[] { 
      16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 
      2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 
      2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 
      2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968659, 2130968660, 2130968661, 2130968662, 2130968683, 
      2130968751, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968780, 2130968781, 2130968808, 2130968818, 
      2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881, 2130968882, 2130968899, 2130968901, 2130968912, 
      2130968940, 2130968986, 2130968987, 2130968988, 2130968995, 2130969000, 2130969017, 2130969018, 2130969021, 2130969022, 
      2130969023, 2130969153, 2130969171, 2130969344, 2130969345, 2130969346, 2130969347, 2130969350, 2130969351, 2130969352, 
      2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969523, 2130969524, 2130969525, 2130969548, 
      2130969550, 2130969564, 2130969566, 2130969567, 2130969568, 2130969628, 2130969629, 2130969630, 2130969631, 2130969676, 
      2130969677, 2130969783, 2130969841, 2130969843, 2130969844, 2130969845, 2130969847, 2130969848, 2130969849, 2130969850, 
      2130969861, 2130969862, 2130969955, 2130969956, 2130969958, 2130969959, 2130969996, 2130970010, 2130970011, 2130970012, 
      2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019 };
  
  public static final int[] attrIds14 = new int[] { 2130968665 };
  
  public static final int[] attrIds15 = new int[] { 16843016, 2130968805, 2130968806, 2130968807 };
  
  public static final int[] attrIds16 = new int[] { 16843015, 2130968775, 2130968782, 2130968783 };
  
  public static final int[] attrIds17 = new int[] { 
      2130968678, 2130968679, 2130968713, 2130968874, 2130969009, 2130969130, 2130969675, 2130969885 };
  
  public static final int[] attrIds18 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968990, 2130968998, 2130969434, 2130969647 };
  
  public static final int[] attrIds19 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  
  public static final int[] attrIds20 = new int[] { 16843436, 16843437 };
  
  /**
   * Five of these six ids recur in attrIds22, but 16843232 does not; attrIds22 has 16843233 in
   * that place. The two arrays therefore cannot share positions beyond their common leading
   * entries.
   */
  public static final int[] attrIds21 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  
  public static final int[] attrIds22 = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
      16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968668, 2130968924, 2130969164, 2130969165, 
      2130969503, 2130969642, 2130969961 };
  
  public static final int[] attrIds23 = new int[] { 
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969554, 2130969765 };
  
  public static final int[] attrIds24 = new int[] { 16843126, 16843465, 2130969513 };
  
  public static final int[] attrIds25 = new int[] { 2130969754 };
  
  public static final int[] attrIds26 = new int[] { 2130969515, 2130969521 };
  
  public static final int[] attrIds27 = new int[] { 
      16842970, 16843039, 16843296, 16843364, 2130968853, 2130968915, 2130968979, 2130969132, 2130969166, 2130969252, 
      2130969561, 2130969562, 2130969626, 2130969627, 2130969770, 2130969779, 2130970002 };
  
  /**
   * The id 2130969549 ends this array at position 4. It also appears at position 22 in attrIds1
   * and at position 17 in attrIds31, which shows again that one id takes a different position in
   * each array that lists it.
   */
  public static final int[] attrIds28 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969549 };
  
  public static final int[] attrIds29 = new int[] { 
      16843044, 16843045, 16843074, 2130969650, 2130969678, 2130969781, 2130969782, 2130969784, 2130969891, 2130969892, 
      2130969893, 2130969967, 2130969974, 2130969975 };
  
  public static final int[] attrIds30 = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
      16843692, 16844165, 2130969115, 2130969125, 2130969818, 2130969873 };
  
  /**
   * At 30 ids, positions 0 to 29, this is the longest array after attrIds13. It is the only other
   * array that can take an index of 29, such as attrIndex211.
   */
  public static final int[] attrIds31 = new int[] { 
      16842927, 16843072, 2130968776, 2130968863, 2130968864, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 
      2130968930, 2130969359, 2130969361, 2130969419, 2130969435, 2130969493, 2130969494, 2130969549, 2130969771, 2130969773, 
      2130969774, 2130969904, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969915, 2130969916 };
  
  public static final int[] attrIds32 = new int[] { 16842752, 16842970, 2130969517, 2130969520, 2130969883 };
  
  public static final int[] attrIds33 = new int[] { 16842964, 2130968703, 2130968704 };
  
  /**
   * Only positions 0 to 2 are valid here. 16842960 also appears in attrIds21 and attrIds22, and
   * 16842994 also opens attrIds7 at position 0.
   */
  public static final int[] attrIds34 = new int[] { 16842960, 16842994, 16842995 };
}
