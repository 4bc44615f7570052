/*
 * Holds two kinds of public constants: int fields whose values run from 0 to 73, and int arrays of
 * much larger ids, many of which recur in several arrays. No method reads or combines them, and
 * nothing in this class says which field belongs with which array; the small values are merely in
 * range as positions for arrays of sufficient length. The int fields are compile-time constants,
 * so javac copies their values into every class that names them. The arrays are built once, when
 * the class is first initialized, and every reader shares those same array objects.
 */
package app.resources;

/**
 * Being abstract, with no constructor or method shown, the class is never created with new and
 * serves only as a holder for its static members. Reading one of the int constants does not
 * initialize it, because the Java language treats a static final primitive with a constant
 * initializer as a constant variable. Only the first read of an array field runs the static
 * initializer that builds all the arrays.
 */
public abstract class ResourceIds {
	/**
	 * The uppercase fields ending in 0 form one unbroken run, A0 = 3 through Z0 = 28, rising by
	 * one per letter. Any value from this run stays in bounds for an array of 29 entries, such as
	 * styleableAttrsA: its valid positions are 0 to 28, and 28 is the top of the run. Values are
	 * not unique across the class; idxA4 below and several others also hold 0, so a value alone
	 * never identifies a field.
	 */
	public static final int idxA0 = 3; 
	/**
	 * Fields ending in 4 restart at 0 in several places: A4 through E4 run 0 to 4, Y4 is 0, and
	 * k4, n4, r4 and v4 are 0 again. Since these values repeat, renumbering one of them cannot be
	 * checked against the others by value.
	 */
	public static final int idxA4 = 0; 
	/**
	 * Uppercase fields ending in 6 run without a gap from A6 = 13 to Z6 = 38. The lowercase ones
	 * form separate runs: a6 = 3 up to h6 = 10, then i6 = 12 and j6 = 14, and finally l6, n6 and
	 * o6 through z6 climbing from 0 to 12.
	 */
	public static final int idxA6 = 13; 
	/**
	 * A7 = 67 through G7 = 73 carry the largest values in the class. A position of 73 needs at
	 * least 74 entries. Among the arrays here, only styleableAttrsEE, styleableAttrsC1,
	 * styleableAttrsD1, styleableAttrsF1, styleableAttrsZ2 and styleableAttrsM6 are that long, and
	 * M6, at exactly 74 entries, ends at position 73.
	 */
	public static final int idxA7 = 67; 
	public static final int idxB0 = 4; 
	public static final int idxB3 = 0; 
	public static final int idxB4 = 1; 
	public static final int idxB6 = 14; 
	public static final int idxB7 = 68; 
	public static final int idxC0 = 5; 
	public static final int idxC3 = 1; 
	public static final int idxC4 = 2; 
	public static final int idxC6 = 15; 
	public static final int idxC7 = 69; 
	public static final int idxD0 = 6; 
	/**
	 * D2 = 0 and E2 = 1 open the fields ending in 2. Later, J2 through P2 restart at 0 and reach
	 * 6, and R2 through Z2 restart at 0 and reach 8.
	 */
	public static final int idxD2 = 0; 
	/**
	 * B3 through K3 rise from 0 to 9. This run stops at K3, since no L3 field exists.
	 */
	public static final int idxD3 = 2; 
	public static final int idxD4 = 3; 
	/**
	 * D5 through M5 form a run from 0 to 9. X5, Y5 and Z5 start again at 0, 1 and 2.
	 */
	public static final int idxD5 = 0; 
	public static final int idxD6 = 16; 
	public static final int idxD7 = 70; 
	public static final int idxE0 = 7; 
	public static final int idxE2 = 1; 
	/**
	 * E3 = 3 lies in the B3 to K3 run. Every field from B3 to K3 advances by one per letter, so E3
	 * sits three letters after B3 = 0.
	 */
	public static final int idxE3 = 3; 
	public static final int idxE4 = 4; 
	public static final int idxE5 = 1; 
	public static final int idxE6 = 17; 
	public static final int idxE7 = 71; 
	public static final int idxF0 = 8; 
	public static final int idxF3 = 4; 
	public static final int idxF5 = 2; 
	public static final int idxF6 = 18; 
	public static final int idxF7 = 72; 
	public static final int idxG0 = 9; 
	public static final int idxG3 = 5; 
	public static final int idxG5 = 3; 
	public static final int idxG6 = 19; 
	public static final int idxG7 = 73; 
	/**
	 * The fields with no digit suffix form short runs. H through O take 1 to 8, S through Z take 0
	 * to 7, l through t take 0 to 8, and w, x and y take 0 to 2. None of these runs exceeds 8.
	 */
	public static final int idxH = 1; 
	public static final int idxH0 = 10; 
	public static final int idxH3 = 6; 
	public static final int idxH5 = 4; 
	public static final int idxH6 = 20; 
	public static final int idxI = 2; 
	public static final int idxI0 = 11; 
	public static final int idxI3 = 7; 
	public static final int idxI5 = 5; 
	public static final int idxI6 = 21; 
	/**
	 * I7 = 0, J7 = 1 and K7 = 2 form a separate short run inside the suffix-7 family. They do not
	 * follow from A7 to G7, which hold 67 to 73.
	 */
	public static final int idxI7 = 0; 
	public static final int idxJ = 3; 
	public static final int idxJ0 = 12; 
	/**
	 * J2 = 0 begins a second run among the suffix-2 fields, going up to P2 = 6. This run skips Q,
	 * because no Q2 field is declared.
	 */
	public static final int idxJ2 = 0; 
	public static final int idxJ3 = 8; 
	public static final int idxJ5 = 6; 
	public static final int idxJ6 = 22; 
	public static final int idxJ7 = 1; 
	public static final int idxK = 4; 
	public static final int idxK0 = 13; 
	public static final int idxK2 = 1; 
	public static final int idxK3 = 9; 
	public static final int idxK5 = 7; 
	public static final int idxK6 = 23; 
	public static final int idxK7 = 2; 
	public static final int idxL = 5; 
	public static final int idxL0 = 14; 
	public static final int idxL2 = 2; 
	public static final int idxL5 = 8; 
	public static final int idxL6 = 24; 
	public static final int idxM = 6; 
	public static final int idxM0 = 15; 
	public static final int idxM2 = 3; 
	/**
	 * M3 = 0 restarts the suffix-3 numbering, and the run climbs to T3 = 7. It then jumps to U3 =
	 * 11 and V3 = 12. No field in the M3 to V3 stretch holds 8, 9 or 10.
	 */
	public static final int idxM3 = 0; 
	public static final int idxM5 = 9; 
	public static final int idxM6 = 25; 
	public static final int idxN = 7; 
	public static final int idxN0 = 16; 
	/**
	 * The suffix-1 fields begin with N1 = 0 and O1 = 1. Q1 restarts at 0, and the run climbs by
	 * one per letter up to Z1 = 9.
	 */
	public static final int idxN1 = 0; 
	public static final int idxN2 = 4; 
	public static final int idxN3 = 1; 
	public static final int idxN6 = 26; 
	public static final int idxO = 8; 
	public static final int idxO0 = 17; 
	public static final int idxO1 = 1; 
	public static final int idxO2 = 5; 
	public static final int idxO3 = 2; 
	public static final int idxO6 = 27; 
	public static final int idxP0 = 18; 
	public static final int idxP2 = 6; 
	public static final int idxP3 = 3; 
	public static final int idxP6 = 28; 
	public static final int idxQ0 = 19; 
	public static final int idxQ1 = 0; 
	public static final int idxQ3 = 4; 
	public static final int idxQ6 = 29; 
	public static final int idxR0 = 20; 
	public static final int idxR1 = 1; 
	/**
	 * R2 = 0 restarts the suffix-2 count. It rises by one per letter through Z2 = 8. The next
	 * field with that suffix, a2, holds 10, so 9 is skipped.
	 */
	public static final int idxR2 = 0; 
	public static final int idxR3 = 5; 
	public static final int idxR6 = 30; 
	/**
	 * S = 0 begins the uppercase run with no suffix, which goes up to Z = 7. Its values match
	 * those of l through s in the lowercase run, so the two groups cannot be told apart by value.
	 */
	public static final int idxS = 0; 
	public static final int idxS0 = 21; 
	public static final int idxS1 = 2; 
	public static final int idxS2 = 1; 
	public static final int idxS3 = 6; 
	public static final int idxS6 = 31; 
	public static final int idxT = 1; 
	public static final int idxT0 = 22; 
	public static final int idxT1 = 3; 
	public static final int idxT2 = 2; 
	public static final int idxT3 = 7; 
	public static final int idxT6 = 32; 
	public static final int idxU = 2; 
	public static final int idxU0 = 23; 
	public static final int idxU1 = 4; 
	public static final int idxU2 = 3; 
	/**
	 * U3 = 11 breaks the M3 to T3 run, which stops at 7. V3 = 12 carries on from U3 by one.
	 */
	public static final int idxU3 = 11; 
	public static final int idxU6 = 33; 
	public static final int idxV = 3; 
	public static final int idxV0 = 24; 
	public static final int idxV1 = 5; 
	public static final int idxV2 = 4; 
	public static final int idxV3 = 12; 
	public static final int idxV6 = 34; 
	public static final int idxW = 4; 
	public static final int idxW0 = 25; 
	public static final int idxW1 = 6; 
	public static final int idxW2 = 5; 
	public static final int idxW6 = 35; 
	public static final int idxX = 5; 
	public static final int idxX0 = 26; 
	public static final int idxX1 = 7; 
	public static final int idxX2 = 6; 
	/**
	 * X3 = 0 restarts the suffix-3 count yet again. It continues as Y3 = 1 and Z3 = 2, then jumps
	 * to a3 = 9 and climbs by one per letter up to h3 = 16.
	 */
	public static final int idxX3 = 0; 
	public static final int idxX5 = 0; 
	public static final int idxX6 = 36; 
	public static final int idxY = 6; 
	public static final int idxY0 = 27; 
	public static final int idxY1 = 8; 
	public static final int idxY2 = 7; 
	public static final int idxY3 = 1; 
	public static final int idxY4 = 0; 
	public static final int idxY5 = 1; 
	public static final int idxY6 = 37; 
	public static final int idxZ = 7; 
	public static final int idxZ0 = 28; 
	public static final int idxZ1 = 9; 
	public static final int idxZ2 = 8; 
	public static final int idxZ3 = 2; 
	public static final int idxZ5 = 2; 
	public static final int idxZ6 = 38; 
	/**
	 * The lowercase suffix-0 fields run from a0 = 8 to n0 = 21. They then skip 22 at o0 = 23.
	 * Below them, s0 = 3, u0 = 0, x0 = 0, y0 = 1 and z0 = 2 form their own small values.
	 */
	public static final int idxa0 = 8; 
	/**
	 * a1 = 29 through i1 = 37 rise by one per letter. j1 then jumps to 39, and k1 = 40 and l1 = 41
	 * follow, so 38 is held by no suffix-1 field.
	 */
	public static final int idxa1 = 29; 
	public static final int idxa2 = 10; 
	public static final int idxa3 = 9; 
	public static final int idxa4 = 3; 
	public static final int idxa6 = 3; 
	/**
	 * a7 = 39 through w7 = 61 form one unbroken run of 23 values. x7, y7 and z7 continue at 64, 65
	 * and 66, then A7 to G7 carry on from 67 to 73.
	 */
	public static final int idxa7 = 39; 
	public static final int idxb0 = 9; 
	public static final int idxb1 = 30; 
	public static final int idxb2 = 11; 
	public static final int idxb3 = 10; 
	public static final int idxb4 = 4; 
	public static final int idxb6 = 4; 
	public static final int idxb7 = 40; 
	public static final int idxc0 = 10; 
	public static final int idxc1 = 31; 
	public static final int idxc2 = 12; 
	public static final int idxc3 = 11; 
	/**
	 * c4 = 6 skips 5, since b4 = 4 comes just before it. The count then rises by one per letter up
	 * to g4 = 10.
	 */
	public static final int idxc4 = 6; 
	public static final int idxc5 = 0; 
	public static final int idxc6 = 5; 
	public static final int idxc7 = 41; 
	public static final int idxd0 = 11; 
	public static final int idxd1 = 32; 
	/**
	 * d2 = 15 leaps from c2 = 12, and e2 = 16 follows it. Nothing between c2 and d2 takes 13 or
	 * 14.
	 */
	public static final int idxd2 = 15; 
	public static final int idxd3 = 12; 
	public static final int idxd4 = 7; 
	public static final int idxd6 = 6; 
	public static final int idxd7 = 42; 
	public static final int idxe0 = 12; 
	public static final int idxe1 = 33; 
	public static final int idxe2 = 16; 
	public static final int idxe3 = 13; 
	public static final int idxe4 = 8; 
	public static final int idxe6 = 7; 
	public static final int idxe7 = 43; 
	public static final int idxf0 = 13; 
	public static final int idxf1 = 34; 
	public static final int idxf3 = 14; 
	public static final int idxf4 = 9; 
	public static final int idxf5 = 0; 
	public static final int idxf6 = 8; 
	public static final int idxf7 = 44; 
	public static final int idxg0 = 14; 
	public static final int idxg1 = 35; 
	public static final int idxg2 = 0; 
	public static final int idxg3 = 15; 
	public static final int idxg4 = 10; 
	public static final int idxg6 = 9; 
	public static final int idxg7 = 45; 
	public static final int idxh0 = 15; 
	public static final int idxh1 = 36; 
	public static final int idxh3 = 16; 
	public static final int idxh6 = 10; 
	public static final int idxh7 = 46; 
	public static final int idxi0 = 16; 
	public static final int idxi1 = 37; 
	/**
	 * i3 = 19 skips 17 and 18 after h3 = 16. j3 = 20 and k3 = 21 then follow by one.
	 */
	public static final int idxi3 = 19; 
	public static final int idxi6 = 12; 
	public static final int idxi7 = 47; 
	public static final int idxj0 = 17; 
	/**
	 * j1 = 39 comes straight after i1 = 37, so no suffix-1 field takes 38.
	 */
	public static final int idxj1 = 39; 
	public static final int idxj3 = 20; 
	public static final int idxj5 = 0; 
	public static final int idxj6 = 14; 
	public static final int idxj7 = 48; 
	public static final int idxk0 = 18; 
	public static final int idxk1 = 40; 
	public static final int idxk3 = 21; 
	public static final int idxk4 = 0; 
	public static final int idxk5 = 1; 
	public static final int idxk7 = 49; 
	public static final int idxl = 0; 
	public static final int idxl0 = 19; 
	public static final int idxl1 = 41; 
	public static final int idxl2 = 0; 
	public static final int idxl4 = 1; 
	public static final int idxl5 = 2; 
	public static final int idxl6 = 0; 
	public static final int idxl7 = 50; 
	public static final int idxm = 1; 
	public static final int idxm0 = 20; 
	public static final int idxm2 = 1; 
	public static final int idxm3 = 0; 
	public static final int idxm5 = 3; 
	public static final int idxm7 = 51; 
	public static final int idxn = 2; 
	public static final int idxn0 = 21; 
	public static final int idxn2 = 2; 
	public static final int idxn3 = 1; 
	public static final int idxn4 = 0; 
	public static final int idxn5 = 4; 
	public static final int idxn6 = 0; 
	public static final int idxn7 = 52; 
	public static final int idxo = 3; 
	/**
	 * o0 = 23 follows n0 = 21, so no lowercase suffix-0 field holds 22. However, T0 elsewhere does
	 * hold 22.
	 */
	public static final int idxo0 = 23; 
	public static final int idxo1 = 0; 
	public static final int idxo3 = 2; 
	public static final int idxo4 = 1; 
	public static final int idxo5 = 5; 
	public static final int idxo6 = 1; 
	public static final int idxo7 = 53; 
	public static final int idxp = 4; 
	public static final int idxp1 = 1; 
	public static final int idxp3 = 3; 
	public static final int idxp5 = 6; 
	public static final int idxp6 = 2; 
	public static final int idxp7 = 54; 
	public static final int idxq = 5; 
	public static final int idxq1 = 2; 
	public static final int idxq5 = 7; 
	public static final int idxq6 = 3; 
	public static final int idxq7 = 55; 
	public static final int idxr = 6; 
	public static final int idxr3 = 1; 
	public static final int idxr4 = 0; 
	public static final int idxr5 = 8; 
	public static final int idxr6 = 4; 
	public static final int idxr7 = 56; 
	public static final int idxs = 7; 
	public static final int idxs0 = 3; 
	public static final int idxs1 = 0; 
	public static final int idxs3 = 2; 
	public static final int idxs4 = 1; 
	public static final int idxs5 = 9; 
	public static final int idxs6 = 5; 
	public static final int idxs7 = 57; 
	public static final int idxt = 8; 
	public static final int idxt1 = 1; 
	public static final int idxt3 = 3; 
	public static final int idxt4 = 2; 
	public static final int idxt6 = 6; 
	public static final int idxt7 = 58; 
	public static final int idxu0 = 0; 
	public static final int idxu3 = 4; 
	public static final int idxu6 = 7; 
	public static final int idxu7 = 59; 
	public static final int idxv1 = 0; 
	public static final int idxv3 = 5; 
	public static final int idxv4 = 0; 
	public static final int idxv5 = 2; 
	public static final int idxv6 = 8; 
	public static final int idxv7 = 60; 
	public static final int idxw = 0; 
	public static final int idxw1 = 1; 
	/**
	 * w3 = 7 skips 6 after v3 = 5. x3, y3 and z3 then continue at 8, 9 and 10.
	 */
	public static final int idxw3 = 7; 
	public static final int idxw4 = 1; 
	public static final int idxw5 = 3; 
	public static final int idxw6 = 9; 
	public static final int idxw7 = 61; 
	public static final int idxx = 1; 
	public static final int idxx0 = 0; 
	public static final int idxx1 = 2; 
	public static final int idxx3 = 8; 
	public static final int idxx4 = 2; 
	public static final int idxx5 = 4; 
	public static final int idxx6 = 10; 
	/**
	 * x7 = 64 follows w7 = 61, so no field ending in 7 takes 62 or 63. Any array position of 64 or
	 * more needs an array with at least 65 entries.
	 */
	public static final int idxx7 = 64; 
	public static final int idxy = 2; 
	public static final int idxy0 = 1; 
	public static final int idxy3 = 9; 
	public static final int idxy5 = 5; 
	public static final int idxy6 = 11; 
	public static final int idxy7 = 65; 
	public static final int idxz0 = 2; 
	public static final int idxz3 = 10; 
	public static final int idxz5 = 6; 
	public static final int idxz6 = 12; 
	public static final int idxz7 = 66; 
	/**
	 * Holds 29 entries in ascending order, so positions 0 to 28 are valid. The field is final,
	 * which fixes only the reference: its elements remain writable, and since every reader shares
	 * this array, a write through any reference alters what all of them see.
	 */
	public static final int[] styleableAttrsA = new int[] { 
		2130968651,
		2130968659,
		2130968660,
		2130968938,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968943,
		2130969031,
		2130969054,
		2130969055,
		2130969087,
		2130969211,
		2130969219,
		2130969225,
		2130969226,
		2130969230,
		2130969249,
		2130969273,
		2130969408,
		2130969568,
		2130969629,
		2130969638,
		2130969639,
		2130969784,
		2130969788,
		2130969922,
		2130969936
	};
	/**
	 * A one-entry array whose value is much smaller than the values in styleableAttrsA. That same
	 * value reappears as the first entry of styleableAttrsH1, styleableAttrsR4 and
	 * styleableAttrsB2.
	 */
	public static final int[] themeAttrB = new int[] { 
		16842931
	};
	/**
	 * A single entry, which also shows up in styleableAttrsR0, styleableAttrsC1, styleableAttrsD1,
	 * styleableAttrsF1 and styleableAttrsM7. Even so, this array is a separate object from each of
	 * those.
	 */
	public static final int[] themeAttrC = new int[] { 
		16843071
	};
	/**
	 * A zero-length array. Indexing it at any position, including 0, throws
	 * ArrayIndexOutOfBoundsException. Its length of 0 is the only safe thing to read from it.
	 */
	public static final int[] emptyAttrsD = new int[] { 
	};
	/**
	 * Six entries in ascending order. The first two, together with the final entry, match entries
	 * in styleableAttrsA.
	 */
	public static final int[] styleableAttrsE = new int[] { 
		2130968651,
		2130968659,
		2130968838,
		2130969211,
		2130969788,
		2130969936
	};
	public static final int[] styleableAttrsF = new int[] { 
		2130969117,
		2130969255
	};
	/**
	 * Eight entries in ascending order. The smaller value comes first, and all entries after it
	 * are in the higher band.
	 */
	public static final int[] styleableAttrsG = new int[] { 
		16842994,
		2130968732,
		2130968735,
		2130969396,
		2130969397,
		2130969563,
		2130969727,
		2130969735
	};
	/**
	 * All six entries lie in the lower band and are ascending. styleableAttrsP5 lists exactly the
	 * same six values, but since each new int[] creates its own array, a comparison with ==
	 * between the two is false.
	 */
	public static final int[] styleableAttrsH = new int[] { 
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * Two entries. The second is the first entry of styleableAttrsJ and the sole entry of
	 * styleableAttrsQ5.
	 */
	public static final int[] styleableAttrsI = new int[] { 
		16842960,
		16843161
	};
	public static final int[] styleableAttrsJ = new int[] { 
		16843161,
		16843849,
		16843850,
		16843851
	};
	/**
	 * Nine entries: three lower-band values first, then six ascending higher-band values. Valid
	 * positions are 0 to 8.
	 */
	public static final int[] styleableAttrsK = new int[] { 
		16842964,
		16843919,
		16844096,
		2130969087,
		2130969118,
		2130969383,
		2130969384,
		2130969385,
		2130969774
	};
	public static final int[] styleableAttrsU = new int[] { 
		2130969765,
		2130969766,
		2130969770,
		2130969771
	};
	public static final int[] styleableAttrsV = new int[] { 
		2130969379,
		2130969380,
		2130969381
	};
	/**
	 * A second zero-length array, separate from emptyAttrsD. Every index into it is out of bounds.
	 */
	public static final int[] emptyAttrsZ = new int[] { 
	};
	public static final int[] styleableAttrsAA = new int[] { 
		16843033,
		2130969753,
		2130969919,
		2130969920
	};
	public static final int[] styleableAttrsBB = new int[] { 
		16843074,
		2130969913,
		2130969914,
		2130969915
	};
	/**
	 * Seven entries, all in the lower band. Sorted ascending, with a jump between 16843120 and
	 * 16843666.
	 */
	public static final int[] styleableAttrsCC = new int[] { 
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * Twenty-two entries: one lower-band value, then 21 higher-band ones. Its last four
	 * higher-band values also close styleableAttrsW5, in the same order.
	 */
	public static final int[] styleableAttrsDD = new int[] { 
		16842804,
		2130968644,
		2130968645,
		2130968646,
		2130968647,
		2130968648,
		2130969067,
		2130969068,
		2130969069,
		2130969070,
		2130969072,
		2130969073,
		2130969074,
		2130969075,
		2130969091,
		2130969150,
		2130969186,
		2130969195,
		2130969303,
		2130969388,
		2130969831,
		2130969886
	};
	/**
	 * With 127 entries, the longest array in the class, so valid positions are 0 to 126. The two
	 * lower-band values come first, and the rest rise steadily to the highest value in the class.
	 */
	public static final int[] styleableAttrsEE = new int[] { 
		16842839,
		16842926,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
		2130968590,
		2130968591,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968611,
		2130968616,
		2130968618,
		2130968619,
		2130968620,
		2130968621,
		2130968642,
		2130968700,
		2130968724,
		2130968725,
		2130968726,
		2130968727,
		2130968728,
		2130968737,
		2130968738,
		2130968781,
		2130968792,
		2130968851,
		2130968852,
		2130968853,
		2130968855,
		2130968856,
		2130968857,
		2130968858,
		2130968883,
		2130968885,
		2130968907,
		2130968953,
		2130969051,
		2130969052,
		2130969053,
		2130969057,
		2130969062,
		2130969080,
		2130969081,
		2130969084,
		2130969085,
		2130969086,
		2130969225,
		2130969243,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969398,
		2130969399,
		2130969400,
		2130969401,
		2130969402,
		2130969403,
		2130969404,
		2130969405,
		2130969406,
		2130969596,
		2130969597,
		2130969598,
		2130969628,
		2130969630,
		2130969646,
		2130969648,
		2130969649,
		2130969650,
		2130969677,
		2130969678,
		2130969679,
		2130969680,
		2130969745,
		2130969746,
		2130969795,
		2130969854,
		2130969856,
		2130969857,
		2130969858,
		2130969860,
		2130969861,
		2130969862,
		2130969863,
		2130969874,
		2130969875,
		2130969939,
		2130969940,
		2130969943,
		2130969944,
		2130969990,
		2130970005,
		2130970006,
		2130970007,
		2130970008,
		2130970009,
		2130970010,
		2130970011,
		2130970012,
		2130970013,
		2130970014
	};
	/**
	 * Twenty-seven entries, all higher-band and ascending. Valid positions are 0 to 26.
	 */
	public static final int[] styleableAttrsFF = new int[] { 
		2130968640,
		2130968652,
		2130968663,
		2130968664,
		2130968665,
		2130968666,
		2130968667,
		2130968669,
		2130968670,
		2130968671,
		2130968672,
		2130968673,
		2130968674,
		2130968675,
		2130968676,
		2130968677,
		2130968678,
		2130968679,
		2130969227,
		2130969228,
		2130969302,
		2130969493,
		2130969497,
		2130969575,
		2130969577,
		2130969988,
		2130969989
	};
	public static final int[] styleableAttrsGG = new int[] { 
		16843065,
		2130969216,
		2130969250,
		2130969507,
		2130969720,
		2130969722,
		2130969952,
		2130969955,
		2130969960
	};
	/**
	 * Seventeen higher-band entries in ascending order. The value at position 2 also appears in
	 * styleableAttrsA and styleableAttrsK.
	 */
	public static final int[] styleableAttrsP = new int[] { 
		2130968617,
		2130968661,
		2130969087,
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969142,
		2130969220,
		2130969502,
		2130969567,
		2130969588,
		2130969590,
		2130969591,
		2130969660
	};
	public static final int[] styleableAttrsQ = new int[] { 
		16843072,
		2130968928,
		2130969267,
		2130969684,
		2130969692
	};
	/**
	 * Twenty-four entries: three lower-band values, then 21 higher-band ones. The pair 2130969684
	 * and 2130969692 near the end also forms the whole of styleableAttrsM4.
	 */
	public static final int[] styleableAttrsR = new int[] { 
		16843039,
		16843040,
		16843840,
		2130968661,
		2130968686,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130968692,
		2130968693,
		2130968694,
		2130968695,
		2130969204,
		2130969433,
		2130969434,
		2130969435,
		2130969588,
		2130969590,
		2130969591,
		2130969595,
		2130969684,
		2130969692,
		2130969716
	};
	public static final int[] styleableAttrsP0 = new int[] { 
		2130968622
	};
	public static final int[] styleableAttrsQ0 = new int[] { 
		2130969645,
		2130969715
	};
	/**
	 * Thirteen entries. The first two are the lower-band values found in themeAttrC and
	 * styleableAttrsQ. The final five are drawn from the run that begins styleableAttrsT5.
	 */
	public static final int[] styleableAttrsR0 = new int[] { 
		16843071,
		16843072,
		2130968753,
		2130968754,
		2130968755,
		2130968759,
		2130968760,
		2130968763,
		2130968944,
		2130968945,
		2130968947,
		2130968948,
		2130968950
	};
	public static final int[] styleableAttrsT0 = new int[] { 
		2130968765,
		2130968766,
		2130968767,
		2130968768,
		2130968769,
		2130968770,
		2130968771,
		2130968772,
		2130968773,
		2130968774,
		2130968775
	};
	public static final int[] styleableAttrsV0 = new int[] { 
		16843016,
		2130968778,
		2130968779,
		2130968780
	};
	/**
	 * Forty-two entries, with seven lower-band values placed before 35 higher-band ones. Valid
	 * positions are 0 to 41.
	 */
	public static final int[] styleableAttrsW0 = new int[] { 
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968784,
		2130968785,
		2130968789,
		2130968790,
		2130968793,
		2130968794,
		2130968795,
		2130968797,
		2130968798,
		2130968799,
		2130968800,
		2130968801,
		2130968802,
		2130968803,
		2130968808,
		2130968809,
		2130968810,
		2130968812,
		2130968831,
		2130968832,
		2130968833,
		2130968834,
		2130968835,
		2130968836,
		2130968837,
		2130969103,
		2130969217,
		2130969231,
		2130969235,
		2130969663,
		2130969684,
		2130969692,
		2130969724,
		2130969876,
		2130969891
	};
	public static final int[] styleableAttrsM1 = new int[] { 
		2130968783,
		2130968804,
		2130968805,
		2130968806,
		2130969681,
		2130969736,
		2130969737
	};
	public static final int[] styleableAttrsN1 = new int[] { 
		2130969251,
		2130969253,
		2130969254
	};
	public static final int[] styleableAttrsR1 = new int[] { 
		2130968827,
		2130968830
	};
	public static final int[] styleableAttrsU1 = new int[] { 
		2130968828,
		2130969471,
		2130969682
	};
	/**
	 * Twenty-four higher-band entries in ascending order. Valid positions are 0 to 23.
	 */
	public static final int[] styleableAttrsY1 = new int[] { 
		2130968842,
		2130968843,
		2130968844,
		2130968951,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969135,
		2130969197,
		2130969496,
		2130969671,
		2130969673,
		2130969775,
		2130969922,
		2130969924,
		2130969925,
		2130969932,
		2130969935,
		2130969938
	};
	public static final int[] styleableAttrsZ1 = new int[] { 
		2130969317,
		2130969318
	};
	public static final int[] styleableAttrsA1 = new int[] { 
		16843173,
		16843551,
		16844359,
		2130968623,
		2130969298
	};
	public static final int[] styleableAttrsB1 = new int[] { 
		16843015,
		2130968729,
		2130968740,
		2130968741
	};
	/**
	 * A list of 124 entries whose first 27 lie in the lower band. It has a long ascending
	 * higher-band stretch in common with styleableAttrsD1, styleableAttrsF1 and styleableAttrsZ2.
	 * Those arrays differ in a handful of inserted or missing values, so the same position can
	 * hold different ids in each.
	 */
	public static final int[] styleableAttrsC1 = new int[] { 
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968627,
		2130968630,
		2130968681,
		2130968682,
		2130968683,
		2130968777,
		2130968933,
		2130968934,
		2130969066,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969207,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969377,
		2130969382,
		2130969557,
		2130969558,
		2130969604,
		2130969616,
		2130969621,
		2130969640,
		2130969641,
		2130969642,
		2130969963,
		2130969965,
		2130969967,
		2130969996
	};
	/**
	 * A list of 115 entries, of which 25 are in the lower band. Although it shares most of its
	 * values with styleableAttrsC1, the lower-band part differs, so the shared higher-band values
	 * end up at different positions in the two arrays.
	 */
	public static final int[] styleableAttrsD1 = new int[] { 
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968681,
		2130968682,
		2130968683,
		2130968777,
		2130968816,
		2130968817,
		2130968818,
		2130968819,
		2130968820,
		2130968930,
		2130968933,
		2130968934,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969207,
		2130969311,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969377,
		2130969378,
		2130969382
	};
	public static final int[] styleableAttrsE1 = new int[] { 
		2130968936,
		2130969620
	};
	/**
	 * A list of 122 entries, 29 of them lower-band. It includes two lower-band values, 16843189
	 * and 16843190, that are absent from styleableAttrsC1. That shifts every later shared value
	 * two positions further along than in C1.
	 */
	public static final int[] styleableAttrsF1 = new int[] { 
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968627,
		2130968630,
		2130968681,
		2130968682,
		2130968683,
		2130968777,
		2130968929,
		2130968933,
		2130968934,
		2130969049,
		2130969066,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969207,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969377,
		2130969382,
		2130969557,
		2130969558,
		2130969604,
		2130969616,
		2130969621,
		2130969642,
		2130969965,
		2130969967
	};
	public static final int[] styleableAttrsG1 = new int[] { 
		2130969297,
		2130969773
	};
	public static final int[] styleableAttrsH1 = new int[] { 
		16842931,
		2130969314,
		2130969315,
		2130969316,
		2130969365,
		2130969375,
		2130969376
	};
	public static final int[] styleableAttrsI1 = new int[] { 
		2130968639,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969028,
		2130969030,
		2130969032,
		2130969033,
		2130969034,
		2130969504
	};
	public static final int[] styleableAttrsJ1 = new int[] { 
		2130968637,
		2130968638,
		2130968680,
		2130968850,
		2130969071,
		2130969203,
		2130969744,
		2130969897
	};
	/**
	 * A single entry. The same value recurs in many arrays, among them styleableAttrsA,
	 * styleableAttrsK, styleableAttrsP and styleableAttrsR4.
	 */
	public static final int[] styleableAttrsK1 = new int[] { 
		2130969087
	};
	public static final int[] styleableAttrsL1 = new int[] { 
		2130968841,
		2130969087,
		2130969128,
		2130969129,
		2130969217,
		2130969724,
		2130969728
	};
	/**
	 * Two consecutive values. The first of them is also the sole entry of styleableAttrsF2.
	 */
	public static final int[] styleableAttrsM1b = new int[] { 
		2130968684,
		2130968685
	};
	/**
	 * Seventeen entries: one lower-band value at position 0, then sixteen higher-band values.
	 * Valid positions are 0 to 16.
	 */
	public static final int[] styleableAttrsP1 = new int[] { 
		16842766,
		2130968661,
		2130968662,
		2130968699,
		2130969087,
		2130969103,
		2130969143,
		2130969144,
		2130969217,
		2130969229,
		2130969495,
		2130969637,
		2130969663,
		2130969684,
		2130969692,
		2130969724,
		2130969983
	};
	public static final int[] styleableAttrsF2 = new int[] { 
		2130968684
	};
	public static final int[] styleableAttrsH2 = new int[] { 
		2130969285,
		2130969389
	};
	public static final int[] styleableAttrsI2 = new int[] { 
		2130969187,
		2130969188,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193
	};
	public static final int[] styleableAttrsJ2 = new int[] { 
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969185,
		2130969194,
		2130969195,
		2130969196,
		2130969972
	};
	public static final int[] styleableAttrsK2 = new int[] { 
		16843017,
		16843264,
		2130969199
	};
	/**
	 * Three lower-band entries. styleableAttrsP2 holds the first and third of them without the
	 * middle one, so the third value sits at position 2 here but at position 1 in P2.
	 */
	public static final int[] styleableAttrsO2 = new int[] { 
		16842755,
		16842960,
		16842961
	};
	public static final int[] styleableAttrsP2 = new int[] { 
		16842755,
		16842961
	};
	/**
	 * Twelve entries, all lower-band and ascending. Valid positions are 0 to 11.
	 */
	public static final int[] styleableAttrsQ2 = new int[] { 
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static final int[] styleableAttrsR2 = new int[] { 
		16843173,
		16844052
	};
	public static final int[] styleableAttrsS2 = new int[] { 
		2130968625,
		2130968696,
		2130968718,
		2130968952,
		2130969018,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969586,
		2130969665,
		2130969666,
		2130969668,
		2130969998
	};
	public static final int[] styleableAttrsT2 = new int[] { 
		2130969433,
		2130969434,
		2130969435,
		2130969588,
		2130969590,
		2130969591,
		2130969593,
		2130969595
	};
	/**
	 * Nineteen entries. The lower-band run 16843551 to 16843560 appears complete here, whereas
	 * styleableAttrsV2 and styleableAttrsX2 leave out 16843552 and 16843553.
	 */
	public static final int[] styleableAttrsU2 = new int[] { 
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969023,
		2130969202,
		2130969557,
		2130969559,
		2130969963,
		2130969965,
		2130969967
	};
	/**
	 * Twenty-one entries. Its first sixteen match those of styleableAttrsX2. After that, this
	 * array holds 2130970000 to 2130970004, while X2 holds 2130969999 to 2130970003, so at
	 * positions 16 to 20 the two arrays differ by one in each slot.
	 */
	public static final int[] styleableAttrsV2 = new int[] { 
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969023,
		2130969202,
		2130969557,
		2130969559,
		2130969965,
		2130969967,
		2130970000,
		2130970001,
		2130970002,
		2130970003,
		2130970004
	};
	public static final int[] styleableAttrsW2 = new int[] { 
		2130969023,
		2130969066,
		2130969202,
		2130969295,
		2130969559,
		2130969604,
		2130969610,
		2130969611,
		2130969612,
		2130969613,
		2130969738,
		2130969965
	};
	/**
	 * Twenty-one entries. Position 16 holds 2130969999, and the values after it move forward by
	 * one. So position 20 holds 2130970003 here but 2130970004 in styleableAttrsV2.
	 */
	public static final int[] styleableAttrsX2 = new int[] { 
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969023,
		2130969202,
		2130969557,
		2130969559,
		2130969965,
		2130969967,
		2130969999,
		2130970000,
		2130970001,
		2130970002,
		2130970003
	};
	public static final int[] styleableAttrsY2 = new int[] { 
		2130969202,
		2130969559,
		2130969560,
		2130969561,
		2130969578,
		2130969580,
		2130969581,
		2130969969,
		2130969970,
		2130969971,
		2130969992,
		2130969993,
		2130969994
	};
	/**
	 * Seventy-six entries, so valid positions are 0 to 75. That makes it one of only six arrays
	 * able to take the largest index constant in the class, 73.
	 */
	public static final int[] styleableAttrsZ2 = new int[] { 
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968681,
		2130968682,
		2130968683,
		2130968777,
		2130968933,
		2130968934,
		2130969207,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969377,
		2130969382,
		2130969494,
		2130969499,
		2130969506,
		2130969510
	};
	public static final int[] styleableAttrsA2 = new int[] { 
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130969055,
		2130969060,
		2130969500,
		2130969723
	};
	public static final int[] styleableAttrsB2 = new int[] { 
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[] styleableAttrsC2 = new int[] { 
		2130969248,
		2130969252
	};
	public static final int[] styleableAttrsF2b = new int[] { 
		16843436,
		16843437
	};
	public static final int[] styleableAttrsG2 = new int[] { 
		2130968654,
		2130968655,
		2130968656,
		2130968657,
		2130968661
	};
	public static final int[] styleableAttrsH2b = new int[] { 
		2130969443,
		2130969444,
		2130969445,
		2130969446,
		2130969447,
		2130969448
	};
	public static final int[] styleableAttrsI2b = new int[] { 
		16843296,
		16843916,
		2130969079,
		2130969731,
		2130969732,
		2130969733,
		2130969734
	};
	/**
	 * Twenty-two entries: six lower-band values, then sixteen higher-band ones. Valid positions
	 * are 0 to 21.
	 */
	public static final int[] styleableAttrsQ2b = new int[] { 
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968661,
		2130968662,
		2130968961,
		2130969087,
		2130969230,
		2130969232,
		2130969233,
		2130969234,
		2130969236,
		2130969237,
		2130969663,
		2130969684,
		2130969692,
		2130969776,
		2130969777,
		2130969937
	};
	public static final int[] styleableAttrsL3 = new int[] { 
		16842766,
		2130968782,
		2130969681,
		2130969737
	};
	public static final int[] styleableAttrsQ3 = new int[] { 
		16843277,
		2130968661,
		2130969038,
		2130969039,
		2130969040,
		2130969041,
		2130969573,
		2130969647,
		2130970016,
		2130970017,
		2130970018
	};
	public static final int[] styleableAttrsA3 = new int[] { 
		16843191,
		16843192,
		16843193,
		16843194,
		2130969264,
		2130969278,
		2130969279,
		2130969286,
		2130969287,
		2130969292
	};
	public static final int[] styleableAttrsL3b = new int[] { 
		16843237,
		2130968756,
		2130968784,
		2130968786,
		2130968787,
		2130968788,
		2130968789,
		2130969663,
		2130969684,
		2130969692,
		2130969767,
		2130969776,
		2130969777
	};
	public static final int[] styleableAttrsW3 = new int[] { 
		16843015,
		2130968729,
		2130968731,
		2130968733,
		2130968734,
		2130968740,
		2130968776,
		2130968791,
		2130969106,
		2130969113,
		2130969985
	};
	public static final int[] styleableAttrsH4 = new int[] { 
		2130969768,
		2130969769
	};
	public static final int[] styleableAttrsI4 = new int[] { 
		2130969056,
		2130969058,
		2130969059,
		2130969061,
		2130969304
	};
	public static final int[] styleableAttrsJ4 = new int[] { 
		2130968740,
		2130969985
	};
	public static final int[] styleableAttrsM4 = new int[] { 
		2130969684,
		2130969692
	};
	public static final int[] styleableAttrsP4 = new int[] { 
		2130969900,
		2130969901,
		2130969902,
		2130969903,
		2130969956,
		2130969957,
		2130969958
	};
	/**
	 * Three entries. Its last two equal the last two of styleableAttrsU4; the two arrays differ
	 * only at position 0.
	 */
	public static final int[] styleableAttrsQ4 = new int[] { 
		16843958,
		16844159,
		2130969388
	};
	public static final int[] styleableAttrsU4 = new int[] { 
		16842804,
		16844159,
		2130969388
	};
	public static final int[] styleableAttrsY4 = new int[] { 
		2130968661,
		2130968829,
		2130969296
	};
	public static final int[] styleableAttrsZ4 = new int[] { 
		2130969409,
		2130969411,
		2130969567,
		2130969785,
		2130969923
	};
	public static final int[] styleableAttrsF4 = new int[] { 
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * Twenty-three entries, thirteen of them lower-band, sorted ascending. Valid positions are 0
	 * to 22.
	 */
	public static final int[] styleableAttrsG4 = new int[] { 
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968592,
		2130968612,
		2130968614,
		2130968624,
		2130968937,
		2130969236,
		2130969237,
		2130969576,
		2130969721,
		2130969946
	};
	public static final int[] styleableAttrsH4b = new int[] { 
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969636,
		2130969778
	};
	public static final int[] styleableAttrsI4b = new int[] { 
		2130969511,
		2130969512,
		2130969513,
		2130969514,
		2130969515,
		2130969516
	};
	public static final int[] styleableAttrsJ4b = new int[] { 
		2130968627,
		2130968630,
		2130969066,
		2130969556,
		2130969558,
		2130969604,
		2130969640,
		2130969641,
		2130969642,
		2130969965
	};
	public static final int[] styleableAttrsK4 = new int[] { 
		2130969579,
		2130969582
	};
	public static final int[] styleableAttrsL4 = new int[] { 
		2130968634,
		2130969019,
		2130969311,
		2130969517,
		2130969557,
		2130969725
	};
	public static final int[] styleableAttrsM4b = new int[] { 
		2130969042,
		2130969312
	};
	public static final int[] styleableAttrsN4 = new int[] { 
		2130969828,
		2130969829,
		2130969830
	};
	public static final int[] styleableAttrsO4 = new int[] { 
		16843093,
		16843097,
		16843173,
		2130969432,
		2130969684
	};
	public static final int[] styleableAttrsP4b = new int[] { 
		2130968615,
		2130968661,
		2130969087,
		2130969261,
		2130969262,
		2130969269,
		2130969270,
		2130969274,
		2130969275,
		2130969277,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969301,
		2130969501
	};
	public static final int[] styleableAttrsQ4b = new int[] { 
		2130969210,
		2130969272,
		2130969503,
		2130969588,
		2130969593,
		2130969595,
		2130969684,
		2130969692
	};
	/**
	 * Thirty-six entries: four lower-band values, then 32 higher-band ones. Valid positions are 0
	 * to 35.
	 */
	public static final int[] styleableAttrsR4 = new int[] { 
		16842931,
		16842964,
		16842973,
		16843039,
		2130968702,
		2130969058,
		2130969059,
		2130969077,
		2130969087,
		2130969210,
		2130969262,
		2130969266,
		2130969268,
		2130969269,
		2130969270,
		2130969271,
		2130969277,
		2130969278,
		2130969279,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969288,
		2130969290,
		2130969292,
		2130969293,
		2130969501,
		2130969684,
		2130969692,
		2130969779,
		2130969780,
		2130969781,
		2130969782,
		2130969947
	};
	public static final int[] styleableAttrsS4 = new int[] { 
		2130968826,
		2130969826
	};
	public static final int[] styleableAttrsT4 = new int[] { 
		2130968641,
		2130969063,
		2130969064,
		2130969065,
		2130969386,
		2130969490,
		2130969498,
		2130969562,
		2130969571,
		2130969584,
		2130969664,
		2130969748,
		2130969749,
		2130969750,
		2130969751,
		2130969752,
		2130969948,
		2130969949,
		2130969950
	};
	public static final int[] styleableAttrsU4b = new int[] { 
		16843126,
		16843465,
		2130969585
	};
	public static final int[] styleableAttrsV4 = new int[] { 
		2130969764
	};
	public static final int[] styleableAttrsW4 = new int[] { 
		16842972,
		16843551,
		2130969353,
		2130969557,
		2130969996
	};
	public static final int[] styleableAttrsX4 = new int[] { 
		2130969471
	};
	public static final int[] styleableAttrsZ4b = new int[] { 
		2130969508,
		2130969987
	};
	public static final int[] styleableAttrsA5 = new int[] { 
		2130969587,
		2130969594
	};
	public static final int[] styleableAttrsB5 = new int[] { 
		16842948,
		16842987,
		16842993,
		2130969145,
		2130969146,
		2130969147,
		2130969148,
		2130969149,
		2130969313,
		2130969662,
		2130969743,
		2130969754
	};
	public static final int[] styleableAttrsD5 = new int[] { 
		2130969256
	};
	public static final int[] styleableAttrsE5 = new int[] { 
		2130968691
	};
	public static final int[] styleableAttrsG5 = new int[] { 
		16842804,
		16843087,
		16843088,
		2130968661,
		2130969043,
		2130969045,
		2130969087,
		2130969198,
		2130969218,
		2130969567,
		2130969776,
		2130969777,
		2130969921
	};
	/**
	 * Twenty-nine entries, the same length as styleableAttrsA, so its valid positions are also 0
	 * to 28. The seven lower-band values come first.
	 */
	public static final int[] styleableAttrsH5 = new int[] { 
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968628,
		2130968629,
		2130968643,
		2130968650,
		2130968661,
		2130968831,
		2130968926,
		2130969044,
		2130969205,
		2130969210,
		2130969218,
		2130969238,
		2130969310,
		2130969643,
		2130969644,
		2130969674,
		2130969675,
		2130969676,
		2130969783,
		2130969792,
		2130969984,
		2130969997
	};
	public static final int[] styleableAttrsI5 = new int[] { 
		2130968956,
		2130968957,
		2130968958,
		2130968959,
		2130968960,
		2130968962,
		2130968963,
		2130968964,
		2130968965,
		2130968966
	};
	public static final int[] styleableAttrsT5 = new int[] { 
		2130968944,
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968949,
		2130968950,
		2130969684,
		2130969692,
		2130969776,
		2130969777
	};
	public static final int[] styleableAttrsU5 = new int[] { 
		16843039,
		16843040,
		16843840,
		2130968661,
		2130968686,
		2130968955,
		2130969684,
		2130969692
	};
	/**
	 * Twenty-five entries, five of them lower-band, in ascending order. Valid positions are 0 to
	 * 24.
	 */
	public static final int[] styleableAttrsA5b = new int[] { 
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969208,
		2130969209,
		2130969299,
		2130969300,
		2130969509,
		2130969898,
		2130969899,
		2130969904,
		2130969905,
		2130969906,
		2130969910,
		2130969911,
		2130969912,
		2130969916,
		2130969917,
		2130969918,
		2130969952,
		2130969953,
		2130969954,
		2130969959
	};
	public static final int[] styleableAttrsB5b = new int[] { 
		2130969740,
		2130969741,
		2130969742
	};
	public static final int[] styleableAttrsC5 = new int[] { 
		16843039,
		2130968613,
		2130968631,
		2130968658,
		2130968661,
		2130968662,
		2130969087,
		2130969491,
		2130969684,
		2130969692
	};
	public static final int[] styleableAttrsN5 = new int[] { 
		16842930,
		16843126,
		16843131,
		16843362,
		2130969629
	};
	public static final int[] styleableAttrsO5 = new int[] { 
		16842960,
		2130968935
	};
	/**
	 * Six lower-band entries holding the same values in the same order as styleableAttrsH. Because
	 * it is a separate array, writing to one of them leaves the other unchanged.
	 */
	public static final int[] styleableAttrsP5 = new int[] { 
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * A single entry equal to the second entry of styleableAttrsI and the first of
	 * styleableAttrsJ.
	 */
	public static final int[] styleableAttrsQ5 = new int[] { 
		16843161
	};
	public static final int[] styleableAttrsR5 = new int[] { 
		2130969046
	};
	public static final int[] styleableAttrsS5 = new int[] { 
		16843044,
		16843045,
		16843074,
		2130969726,
		2130969747,
		2130969793,
		2130969794,
		2130969796,
		2130969907,
		2130969908,
		2130969909,
		2130969951,
		2130969961,
		2130969962
	};
	public static final int[] styleableAttrsT5b = new int[] { 
		2130969985
	};
	public static final int[] styleableAttrsU5b = new int[] { 
		16842754,
		16842994,
		16843087
	};
	/**
	 * Twenty-seven higher-band entries, nearly consecutive: the sequence skips 2130969819 and
	 * 2130969822. Valid positions are 0 to 26.
	 */
	public static final int[] styleableAttrsV5 = new int[] { 
		2130969797,
		2130969798,
		2130969799,
		2130969800,
		2130969801,
		2130969802,
		2130969803,
		2130969804,
		2130969805,
		2130969806,
		2130969807,
		2130969808,
		2130969809,
		2130969810,
		2130969811,
		2130969812,
		2130969813,
		2130969814,
		2130969815,
		2130969816,
		2130969817,
		2130969818,
		2130969820,
		2130969821,
		2130969823,
		2130969824,
		2130969825
	};
	/**
	 * Sixteen entries: twelve lower-band values, then four higher-band ones. Those four match the
	 * end of styleableAttrsDD.
	 */
	public static final int[] styleableAttrsW5 = new int[] { 
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969186,
		2130969195,
		2130969831,
		2130969886
	};
	public static final int[] styleableAttrsK6 = new int[] { 
		2130969881
	};
	/**
	 * Seventy-four entries, so valid positions are 0 to 73. Position 73 is exactly the value of
	 * idxG7, the largest index constant, and one more would run off the end of this array.
	 */
	public static final int[] styleableAttrsM6 = new int[] { 
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968707,
		2130968708,
		2130968709,
		2130968710,
		2130968711,
		2130968712,
		2130968713,
		2130968714,
		2130968715,
		2130968716,
		2130968717,
		2130968967,
		2130968968,
		2130968969,
		2130968970,
		2130968971,
		2130968972,
		2130969020,
		2130969021,
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969099,
		2130969100,
		2130969107,
		2130969108,
		2130969109,
		2130969110,
		2130969111,
		2130969112,
		2130969114,
		2130969115,
		2130969119,
		2130969212,
		2130969213,
		2130969214,
		2130969215,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969599,
		2130969600,
		2130969601,
		2130969602,
		2130969603,
		2130969617,
		2130969618,
		2130969619,
		2130969633,
		2130969634,
		2130969635,
		2130969684,
		2130969692,
		2130969757,
		2130969758,
		2130969759,
		2130969760,
		2130969761,
		2130969762,
		2130969763,
		2130969789,
		2130969790,
		2130969791
	};
	public static final int[] styleableAttrsH7 = new int[] { 
		16842804,
		2130969101,
		2130969102
	};
	/**
	 * Thirty entries, two of them lower-band, sorted ascending. Its higher-band values include the
	 * six consecutive ids also found in styleableAttrsA.
	 */
	public static final int[] styleableAttrsL7 = new int[] { 
		16842927,
		16843072,
		2130968730,
		2130968839,
		2130968840,
		2130968938,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968943,
		2130969408,
		2130969410,
		2130969492,
		2130969501,
		2130969565,
		2130969566,
		2130969629,
		2130969784,
		2130969786,
		2130969787,
		2130969922,
		2130969926,
		2130969927,
		2130969928,
		2130969929,
		2130969930,
		2130969931,
		2130969933,
		2130969934
	};
	public static final int[] styleableAttrsM7 = new int[] { 
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968661
	};
	/**
	 * Twelve entries: eleven lower-band values from the 16843552 to 16843840 run, then one
	 * higher-band value. Valid positions are 0 to 11.
	 */
	public static final int[] styleableAttrsN7 = new int[] { 
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969963
	};
	public static final int[] styleableAttrsO7 = new int[] { 
		16842960,
		2130968649,
		2130968931,
		2130968932,
		2130969082,
		2130969312,
		2130969554,
		2130969604,
		2130969755,
		2130969964,
		2130969966
	};
	public static final int[] styleableAttrsP7 = new int[] { 
		2130968935,
		2130969656,
		2130969657,
		2130969658,
		2130969659
	};
	/**
	 * Five entries. The two lower-band values come before three higher-band ones.
	 */
	public static final int[] styleableAttrsQ7 = new int[] { 
		16842752,
		16842970,
		2130969589,
		2130969592,
		2130969896
	};
	public static final int[] styleableAttrsR7 = new int[] { 
		16842964,
		2130968661,
		2130968662
	};
	/**
	 * A single entry, which also appears in styleableAttrsC1, styleableAttrsD1, styleableAttrsF1,
	 * styleableAttrsZ2, styleableAttrsB5 and styleableAttrsA2.
	 */
	public static final int[] styleableAttrsS7 = new int[] { 
		16842948
	};
	/**
	 * Three lower-band entries in ascending order, so valid positions are 0 to 2. This is the last
	 * array the static initializer builds.
	 */
	public static final int[] styleableAttrsT7 = new int[] { 
		16842960,
		16842994,
		16842995
	};
}
