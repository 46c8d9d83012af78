/*
 * Pairs 33 public int arrays of identifiers with int constants that give positions inside those
 * arrays. Each position constant holds the same number as the suffix of its name. It only has
 * meaning as a subscript into the array whose name it starts with, so
 * thirdAttrs[thirdAttrsIndex14] reads the fifteenth entry of thirdAttrs. The constants get their
 * values in the static block when the class initializes, not in their declarations. Every array
 * lists its identifiers in ascending order, and the same identifier can sit at different positions
 * in different arrays.
 */
package app.resources;

/**
 * Styleable attribute arrays, each followed by the positions of its attributes within that array.
 */
public final class StyleableIds {
    /**
     * The position constants are declared in an order that mixes the arrays, so their order here
     * says nothing about the order of entries. Each is a blank final, which makes it a value read
     * at run time rather than a compile-time constant: it cannot serve as a switch case label, and
     * it is read from this class instead of being copied into the code that uses it.
     */
    public static final int thirdAttrsIndex14;
    public static final int sixthAttrsIndex4;
    public static final int fifteenthAttrsIndex11;
    public static final int twentyThirdAttrsIndex0;
    public static final int thirtySecondAttrsIndex0;
    public static final int thirtySecondAttrsIndex52;
    public static final int thirdAttrsIndex15;
    public static final int sixthAttrsIndex5;
    public static final int fifteenthAttrsIndex12;
    public static final int twentyThirdAttrsIndex1;
    public static final int thirtySecondAttrsIndex1;
    public static final int thirtySecondAttrsIndex53;
    public static final int thirdAttrsIndex16;
    public static final int sixthAttrsIndex6;
    public static final int fifteenthAttrsIndex13;
    public static final int twentyThirdAttrsIndex2;
    public static final int thirtySecondAttrsIndex2;
    public static final int thirtySecondAttrsIndex54;
    public static final int fifteenthAttrsIndex14;
    public static final int thirtySecondAttrsIndex3;
    public static final int thirtySecondAttrsIndex57;
    public static final int fourthAttrsIndex3;
    public static final int seventhAttrsIndex0;
    public static final int fifteenthAttrsIndex15;
    public static final int twentyFourthAttrsIndex0;
    public static final int thirtySecondAttrsIndex4;
    public static final int thirtySecondAttrsIndex58;
    public static final int seventhAttrsIndex1;
    public static final int fifteenthAttrsIndex16;
    public static final int twentyFourthAttrsIndex1;
    public static final int thirtySecondAttrsIndex5;
    public static final int thirtySecondAttrsIndex59;
    public static final int fifthAttrsIndex0;
    public static final int fifteenthAttrsIndex19;
    public static final int twentyFourthAttrsIndex2;
    public static final int thirtySecondAttrsIndex6;
    public static final int thirtySecondAttrsIndex60;
    public static final int fifthAttrsIndex1;
    public static final int eighthAttrsIndex0;
    public static final int fifteenthAttrsIndex20;
    public static final int thirtySecondAttrsIndex7;
    public static final int thirtySecondAttrsIndex61;
    public static final int fifthAttrsIndex2;
    public static final int eighthAttrsIndex1;
    public static final int twentyFifthAttrsIndex0;
    public static final int thirtySecondAttrsIndex8;
    public static final int thirtySecondAttrsIndex62;
    public static final int fifthAttrsIndex3;
    public static final int eighthAttrsIndex2;
    public static final int sixteenthAttrsIndex0;
    public static final int twentyFifthAttrsIndex1;
    public static final int thirtySecondAttrsIndex9;
    public static final int thirtySecondAttrsIndex63;
    public static final int fifthAttrsIndex4;
    public static final int sixteenthAttrsIndex1;
    public static final int twentyFifthAttrsIndex2;
    public static final int thirtySecondAttrsIndex10;
    public static final int thirtySecondAttrsIndex64;
    public static final int fifthAttrsIndex5;
    public static final int ninthAttrsIndex0;
    public static final int sixteenthAttrsIndex2;
    public static final int thirtySecondAttrsIndex11;
    public static final int fifthAttrsIndex6;
    public static final int ninthAttrsIndex1;
    public static final int twentySixthAttrsIndex0;
    public static final int thirtySecondAttrsIndex12;
    public static final int thirtyThirdAttrsIndex0;
    public static final int fifthAttrsIndex7;
    public static final int seventeenthAttrsIndex1;
    public static final int thirtySecondAttrsIndex13;
    public static final int thirtyThirdAttrsIndex1;
    public static final int fifthAttrsIndex8;
    public static final int tenthAttrsIndex0;
    public static final int seventeenthAttrsIndex2;
    public static final int twentySeventhAttrsIndex0;
    public static final int thirtySecondAttrsIndex14;
    public static final int thirtyThirdAttrsIndex2;
    public static final int fifthAttrsIndex9;
    public static final int tenthAttrsIndex1;
    public static final int seventeenthAttrsIndex3;
    public static final int thirtySecondAttrsIndex15;
    public static final int fifthAttrsIndex10;
    public static final int tenthAttrsIndex2;
    public static final int seventeenthAttrsIndex4;
    public static final int twentyEighthAttrsIndex0;
    public static final int thirtySecondAttrsIndex16;
    public static final int fifthAttrsIndex11;
    public static final int tenthAttrsIndex3;
    public static final int seventeenthAttrsIndex6;
    public static final int twentyEighthAttrsIndex1;
    public static final int thirtySecondAttrsIndex17;
    public static final int fifthAttrsIndex12;
    public static final int tenthAttrsIndex4;
    public static final int seventeenthAttrsIndex7;
    public static final int twentyEighthAttrsIndex2;
    public static final int thirtySecondAttrsIndex18;
    public static final int fifthAttrsIndex13;
    public static final int tenthAttrsIndex5;
    public static final int seventeenthAttrsIndex8;
    public static final int twentyEighthAttrsIndex3;
    public static final int thirtySecondAttrsIndex19;
    public static final int fifthAttrsIndex14;
    public static final int tenthAttrsIndex6;
    public static final int seventeenthAttrsIndex9;
    public static final int twentyEighthAttrsIndex4;
    public static final int thirtySecondAttrsIndex20;
    public static final int fifthAttrsIndex15;
    public static final int tenthAttrsIndex7;
    public static final int twentyEighthAttrsIndex5;
    public static final int thirtySecondAttrsIndex21;
    public static final int fifthAttrsIndex16;
    public static final int tenthAttrsIndex8;
    public static final int eighteenthAttrsIndex0;
    public static final int twentyEighthAttrsIndex6;
    public static final int thirtySecondAttrsIndex22;
    public static final int fifthAttrsIndex17;
    public static final int tenthAttrsIndex9;
    public static final int eighteenthAttrsIndex1;
    public static final int twentyEighthAttrsIndex7;
    public static final int thirtySecondAttrsIndex23;
    public static final int fifthAttrsIndex18;
    public static final int tenthAttrsIndex10;
    public static final int eighteenthAttrsIndex2;
    public static final int twentyEighthAttrsIndex8;
    public static final int thirtySecondAttrsIndex24;
    public static final int fifthAttrsIndex19;
    public static final int tenthAttrsIndex11;
    public static final int eighteenthAttrsIndex3;
    public static final int twentyEighthAttrsIndex9;
    public static final int thirtySecondAttrsIndex25;
    public static final int fifthAttrsIndex20;
    public static final int tenthAttrsIndex12;
    public static final int eighteenthAttrsIndex4;
    public static final int thirtySecondAttrsIndex26;
    /**
     * The values 0 and 1 recur under many names, such as firstAttrsIndex0 and secondAttrsIndex0;
     * they are equal as numbers, but the name records which array the subscript belongs to.
     */
    public static final int firstAttrsIndex0;
    public static final int fifthAttrsIndex21;
    public static final int tenthAttrsIndex15;
    public static final int eighteenthAttrsIndex5;
    public static final int twentyNinthAttrsIndex0;
    public static final int thirtySecondAttrsIndex27;
    public static final int firstAttrsIndex1;
    public static final int fifthAttrsIndex22;
    public static final int tenthAttrsIndex16;
    public static final int eighteenthAttrsIndex6;
    public static final int twentyNinthAttrsIndex1;
    public static final int thirtySecondAttrsIndex28;
    public static final int fifthAttrsIndex23;
    public static final int eighteenthAttrsIndex7;
    public static final int twentyNinthAttrsIndex2;
    public static final int thirtySecondAttrsIndex29;
    public static final int secondAttrsIndex0;
    public static final int fifthAttrsIndex24;
    public static final int eleventhAttrsIndex0;
    public static final int eighteenthAttrsIndex8;
    public static final int twentyNinthAttrsIndex3;
    public static final int thirtySecondAttrsIndex30;
    public static final int secondAttrsIndex1;
    public static final int fifthAttrsIndex25;
    public static final int eighteenthAttrsIndex9;
    public static final int twentyNinthAttrsIndex4;
    public static final int thirtySecondAttrsIndex31;
    public static final int secondAttrsIndex2;
    public static final int fifthAttrsIndex26;
    public static final int twelfthAttrsIndex3;
    public static final int twentyNinthAttrsIndex5;
    public static final int thirtySecondAttrsIndex32;
    public static final int secondAttrsIndex3;
    public static final int fifthAttrsIndex27;
    public static final int twelfthAttrsIndex5;
    public static final int nineteenthAttrsIndex0;
    public static final int twentyNinthAttrsIndex6;
    public static final int thirtySecondAttrsIndex33;
    public static final int secondAttrsIndex4;
    public static final int fifthAttrsIndex28;
    public static final int nineteenthAttrsIndex1;
    public static final int twentyNinthAttrsIndex7;
    public static final int thirtySecondAttrsIndex34;
    public static final int secondAttrsIndex5;
    public static final int fifthAttrsIndex29;
    public static final int thirteenthAttrsIndex0;
    public static final int nineteenthAttrsIndex2;
    public static final int thirtySecondAttrsIndex35;
    public static final int secondAttrsIndex6;
    public static final int fifthAttrsIndex30;
    public static final int thirteenthAttrsIndex1;
    public static final int nineteenthAttrsIndex3;
    public static final int thirtiethAttrsIndex0;
    public static final int thirtySecondAttrsIndex36;
    public static final int fifthAttrsIndex31;
    public static final int thirteenthAttrsIndex2;
    public static final int nineteenthAttrsIndex4;
    public static final int thirtiethAttrsIndex1;
    public static final int thirtySecondAttrsIndex37;
    public static final int thirdAttrsIndex0;
    public static final int fifthAttrsIndex32;
    public static final int nineteenthAttrsIndex5;
    public static final int thirtiethAttrsIndex2;
    public static final int thirtySecondAttrsIndex38;
    public static final int thirdAttrsIndex1;
    public static final int fifthAttrsIndex33;
    public static final int fourteenthAttrsIndex0;
    public static final int nineteenthAttrsIndex6;
    public static final int thirtiethAttrsIndex3;
    public static final int thirtySecondAttrsIndex39;
    public static final int thirdAttrsIndex2;
    public static final int fifthAttrsIndex34;
    public static final int nineteenthAttrsIndex10;
    public static final int thirtiethAttrsIndex4;
    public static final int thirtySecondAttrsIndex40;
    public static final int thirdAttrsIndex3;
    public static final int fifthAttrsIndex35;
    public static final int fifteenthAttrsIndex0;
    public static final int nineteenthAttrsIndex11;
    public static final int thirtiethAttrsIndex5;
    public static final int thirtySecondAttrsIndex41;
    public static final int thirdAttrsIndex4;
    public static final int fifthAttrsIndex36;
    public static final int fifteenthAttrsIndex1;
    public static final int thirtiethAttrsIndex6;
    public static final int thirtySecondAttrsIndex42;
    public static final int thirdAttrsIndex5;
    public static final int fifthAttrsIndex37;
    public static final int fifteenthAttrsIndex2;
    public static final int twentiethAttrsIndex0;
    public static final int thirtiethAttrsIndex7;
    public static final int thirtySecondAttrsIndex43;
    public static final int thirdAttrsIndex6;
    public static final int fifthAttrsIndex39;
    public static final int fifteenthAttrsIndex3;
    public static final int twentiethAttrsIndex1;
    public static final int thirtiethAttrsIndex8;
    public static final int thirtySecondAttrsIndex44;
    public static final int thirdAttrsIndex7;
    public static final int fifthAttrsIndex40;
    public static final int fifteenthAttrsIndex4;
    public static final int thirtiethAttrsIndex9;
    public static final int thirtySecondAttrsIndex45;
    public static final int thirdAttrsIndex8;
    public static final int fifthAttrsIndex41;
    public static final int fifteenthAttrsIndex5;
    public static final int twentyFirstAttrsIndex0;
    public static final int thirtiethAttrsIndex10;
    public static final int thirtySecondAttrsIndex46;
    public static final int thirdAttrsIndex9;
    public static final int fifteenthAttrsIndex6;
    public static final int twentyFirstAttrsIndex1;
    public static final int thirtiethAttrsIndex12;
    public static final int thirtySecondAttrsIndex47;
    public static final int thirdAttrsIndex10;
    public static final int sixthAttrsIndex0;
    public static final int fifteenthAttrsIndex7;
    public static final int thirtiethAttrsIndex14;
    public static final int thirtySecondAttrsIndex48;
    public static final int thirdAttrsIndex11;
    public static final int sixthAttrsIndex1;
    public static final int fifteenthAttrsIndex8;
    public static final int twentySecondAttrsIndex0;
    public static final int thirtySecondAttrsIndex49;
    public static final int thirdAttrsIndex12;
    public static final int sixthAttrsIndex2;
    public static final int fifteenthAttrsIndex9;
    public static final int twentySecondAttrsIndex1;
    public static final int thirtyFirstAttrsIndex0;
    public static final int thirtySecondAttrsIndex50;
    public static final int thirdAttrsIndex13;
    public static final int sixthAttrsIndex3;
    public static final int fifteenthAttrsIndex10;
    public static final int thirtySecondAttrsIndex51;
    /**
     * Two entries, both named: firstAttrs[firstAttrsIndex1] reads 2130969163.
     */
    public static final int[] firstAttrs = new int[]{2130969162, 2130969163};
    /**
     * Seven entries, with positions 0 to 6 all named; for example, secondAttrs[secondAttrsIndex3]
     * reads 2130969019.
     */
    public static final int[] secondAttrs = new int[]{2130968643, 2130968653, 2130968655, 2130969019, 2130969221, 2130969322, 2130969632};
    /**
     * Eighteen entries; the constants name positions 0 through 16, so the final entry, 2130969417,
     * has no named position. Example: thirdAttrs[thirdAttrsIndex14] reads 2130969337, and
     * thirdAttrsIndex16 reads 2130969414, the same identifier that twentySecondAttrs holds at
     * position 0.
     */
    public static final int[] thirdAttrs = new int[]{16843039, 16843840, 2130968651, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130968999, 2130969334, 2130969336, 2130969337, 2130969340, 2130969414, 2130969417};
    /**
     * Thirteen entries, of which only position 3 has a constant: fourthAttrs[fourthAttrsIndex3]
     * reads 2130968707.
     */
    public static final int[] fourthAttrs = new int[]{16843071, 16843072, 2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 2130968712, 2130968824, 2130968825, 2130968827, 2130968828, 2130968830};
    /**
     * Forty-two entries; constants name positions 0 to 37 and 39 to 41. Position 37 holds
     * 2130969414, position 38 holds 2130969417, and fifthAttrsIndex39 reads 2130969424, so a
     * subscript that is off by one lands on a different identifier without any error.
     */
    public static final int[] fifthAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968728, 2130968729, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968750, 2130968751, 2130968752, 2130968754, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968928, 2130969010, 2130969022, 2130969026, 2130969394, 2130969414, 2130969417, 2130969424, 2130969551, 2130969560};
    /**
     * Seven entries, all named. Positions 4 and 6 hold 2130969411 and 2130969431, which
     * sixteenthAttrs stores at positions 1 and 2, so each index constant is valid only with its
     * own array.
     */
    public static final int[] sixthAttrs = new int[]{2130968727, 2130968746, 2130968747, 2130968748, 2130969411, 2130969430, 2130969431};
    /**
     * Two entries, both named: seventhAttrsIndex0 reads 2130968765 and seventhAttrsIndex1 reads
     * 2130968768.
     */
    public static final int[] seventhAttrs = new int[]{2130968765, 2130968768};
    /**
     * Three entries, all named; position 1 holds 2130969213, which is also the single entry of
     * twentySixthAttrs.
     */
    public static final int[] eighthAttrs = new int[]{2130968766, 2130969213, 2130969412};
    /**
     * Two entries, both named; position 0 holds 2130968660, which is also the single entry of
     * eleventhAttrs.
     */
    public static final int[] ninthAttrs = new int[]{2130968660, 2130968661};
    /**
     * Seventeen entries; constants name positions 0 to 12, 15 and 16. So tenthAttrsIndex15 reads
     * 2130969424 and tenthAttrsIndex16 reads the last entry, 2130969629, while positions 13 and
     * 14, holding 2130969414 and 2130969417, have no names.
     */
    public static final int[] tenthAttrs = new int[]{16842766, 2130968651, 2130968652, 2130968674, 2130968916, 2130968928, 2130968954, 2130968955, 2130969010, 2130969020, 2130969223, 2130969370, 2130969394, 2130969414, 2130969417, 2130969424, 2130969629};
    /**
     * A single entry, read through eleventhAttrsIndex0.
     */
    public static final int[] eleventhAttrs = new int[]{2130968660};
    /**
     * Seven entries, with constants only for positions 3 and 5, which read 2130969068 and
     * 2130969171.
     */
    public static final int[] twelfthAttrs = new int[]{16842927, 16842948, 2130968880, 2130969068, 2130969084, 2130969171, 2130969647};
    /**
     * Three entries, all named; thirteenthAttrsIndex2 reads 2130968996.
     */
    public static final int[] thirteenthAttrs = new int[]{16843017, 16843264, 2130968996};
    /**
     * A single entry, read through fourteenthAttrsIndex0.
     */
    public static final int[] fourteenthAttrs = new int[]{16843296};
    /**
     * Twenty-one entries; constants name positions 0 to 16, 19 and 20. fifteenthAttrsIndex19 reads
     * 2130969472, passing over positions 17 and 18, which hold 2130969414 and 2130969417.
     */
    public static final int[] fifteenthAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652, 2130968840, 2130968916, 2130969021, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028, 2130969394, 2130969414, 2130969417, 2130969472, 2130969473};
    /**
     * Three entries, all named; it shares 2130969411 and 2130969431 with sixthAttrs, but at
     * different positions.
     */
    public static final int[] sixteenthAttrs = new int[]{2130968726, 2130969411, 2130969431};
    /**
     * Ten entries; constants name positions 1 to 4 and 6 to 9. So seventeenthAttrsIndex6 reads
     * 2130969380, while positions 0 and 5 have no names.
     */
    public static final int[] seventeenthAttrs = new int[]{16843277, 2130968876, 2130968877, 2130968878, 2130968879, 2130969321, 2130969380, 2130969658, 2130969659, 2130969660};
    /**
     * Ten entries, all named; the first four are 16843191 through 16843194, which sit at positions
     * 1 to 4 in fifteenthAttrs.
     */
    public static final int[] eighteenthAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969052, 2130969061, 2130969062, 2130969069, 2130969070, 2130969074};
    /**
     * Twelve entries; constants name positions 0 to 6, 10 and 11, so nineteenthAttrsIndex10 reads
     * 2130969472 and nineteenthAttrsIndex11 reads 2130969473.
     */
    public static final int[] nineteenthAttrs = new int[]{16843237, 2130968709, 2130968728, 2130968730, 2130968731, 2130968732, 2130969394, 2130969414, 2130969417, 2130969466, 2130969472, 2130969473};
    /**
     * Two entries, both named, holding the same values as twentyFirstAttrs; the two are separate
     * array objects, each with its own index constants.
     */
    public static final int[] twentiethAttrs = new int[]{2130968704, 2130969630};
    /**
     * Same contents as twentiethAttrs; twentyFirstAttrsIndex1 reads 2130969630.
     */
    public static final int[] twentyFirstAttrs = new int[]{2130968704, 2130969630};
    /**
     * Two entries, both named; 2130969414 and 2130969417 also appear in six other arrays here, at
     * differing positions.
     */
    public static final int[] twentySecondAttrs = new int[]{2130969414, 2130969417};
    /**
     * Three entries, all named; it differs from twentyFourthAttrs only at position 0.
     */
    public static final int[] twentyThirdAttrs = new int[]{16843958, 16844159, 2130969170};
    /**
     * Three entries, all named; twentyFourthAttrsIndex0 reads 16842804, which is also the first
     * entry of fifthAttrs and of thirtyThirdAttrs.
     */
    public static final int[] twentyFourthAttrs = new int[]{16842804, 16844159, 2130969170};
    /**
     * Three entries, all named; twentyFifthAttrsIndex2 reads 2130969586.
     */
    public static final int[] twentyFifthAttrs = new int[]{2130969315, 2130969477, 2130969586};
    /**
     * A single entry, read through twentySixthAttrsIndex0.
     */
    public static final int[] twentySixthAttrs = new int[]{2130969213};
    /**
     * A single entry, read through twentySeventhAttrsIndex0.
     */
    public static final int[] twentySeventhAttrs = new int[]{2130968667};
    /**
     * Ten entries, all named. The values step by one except for a jump from 2130968839 to
     * 2130968841, so twentyEighthAttrsIndex5 reads 2130968841, not the first entry plus five.
     */
    public static final int[] twentyEighthAttrs = new int[]{2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845};
    /**
     * Eight entries, all named; twentyNinthAttrsIndex7 reads the last entry, 2130969219.
     */
    public static final int[] twentyNinthAttrs = new int[]{16843039, 2130968614, 2130968627, 2130968648, 2130968651, 2130968652, 2130968916, 2130969219};
    /**
     * Sixteen entries; constants name positions 0 to 10, 12 and 14, so thirtiethAttrsIndex12 reads
     * 2130968984 and thirtiethAttrsIndex14 reads 2130969521.
     */
    public static final int[] thirtiethAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968984, 2130968993, 2130969521, 2130969555};
    /**
     * A single entry, read through thirtyFirstAttrsIndex0.
     */
    public static final int[] thirtyFirstAttrs = new int[]{2130969553};
    /**
     * Sixty-five entries, the longest array here; constants name positions 0 to 54 and 57 to 64.
     * Positions 55 and 56 hold 2130969414 and 2130969417, so thirtySecondAttrsIndex57 reads
     * 2130969458 and thirtySecondAttrsIndex64 reads the last entry, 2130969483.
     */
    public static final int[] thirtySecondAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968938, 2130969005, 2130969006, 2130969007, 2130969008, 2130969013, 2130969014, 2130969015, 2130969016, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969357, 2130969358, 2130969359, 2130969366, 2130969367, 2130969368, 2130969414, 2130969417, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969481, 2130969482, 2130969483};
    /**
     * Three entries, all named; thirtyThirdAttrsIndex2 reads 2130968927.
     */
    public static final int[] thirtyThirdAttrs = new int[]{16842804, 2130968926, 2130968927};

    static {
        // Java requires each blank final declared above to be assigned exactly once in this block,
        // so any new position constant needs a line here or compilation fails. The block runs once
        // when the class initializes, before outside code reads any field, so the mixed order of
        // these assignments has no effect.
        firstAttrsIndex0 = 0;
        firstAttrsIndex1 = 1;
        secondAttrsIndex0 = 0;
        secondAttrsIndex1 = 1;
        secondAttrsIndex2 = 2;
        secondAttrsIndex3 = 3;
        secondAttrsIndex4 = 4;
        secondAttrsIndex5 = 5;
        secondAttrsIndex6 = 6;
        thirdAttrsIndex0 = 0;
        thirdAttrsIndex1 = 1;
        thirdAttrsIndex2 = 2;
        thirdAttrsIndex3 = 3;
        thirdAttrsIndex4 = 4;
        thirdAttrsIndex5 = 5;
        thirdAttrsIndex6 = 6;
        thirdAttrsIndex7 = 7;
        thirdAttrsIndex8 = 8;
        thirdAttrsIndex9 = 9;
        thirdAttrsIndex10 = 10;
        thirdAttrsIndex11 = 11;
        thirdAttrsIndex12 = 12;
        thirdAttrsIndex13 = 13;
        thirdAttrsIndex14 = 14;
        thirdAttrsIndex15 = 15;
        thirdAttrsIndex16 = 16;
        // Each value must match the suffix of its name and stay below the length of its array. The
        // compiler checks neither, and a value past the end would throw
        // ArrayIndexOutOfBoundsException only at the point of use.
        fourthAttrsIndex3 = 3;
        seventhAttrsIndex1 = 1;
        fifthAttrsIndex0 = 0;
        fifthAttrsIndex1 = 1;
        fifthAttrsIndex2 = 2;
        fifthAttrsIndex3 = 3;
        fifthAttrsIndex4 = 4;
        fifthAttrsIndex5 = 5;
        fifthAttrsIndex6 = 6;
        fifthAttrsIndex7 = 7;
        fifthAttrsIndex8 = 8;
        fifthAttrsIndex9 = 9;
        fifthAttrsIndex10 = 10;
        fifthAttrsIndex11 = 11;
        fifthAttrsIndex12 = 12;
        fifthAttrsIndex13 = 13;
        fifthAttrsIndex14 = 14;
        fifthAttrsIndex15 = 15;
        fifthAttrsIndex16 = 16;
        fifthAttrsIndex17 = 17;
        fifthAttrsIndex18 = 18;
        fifthAttrsIndex19 = 19;
        fifthAttrsIndex20 = 20;
        fifthAttrsIndex21 = 21;
        fifthAttrsIndex22 = 22;
        fifthAttrsIndex23 = 23;
        fifthAttrsIndex24 = 24;
        fifthAttrsIndex25 = 25;
        fifthAttrsIndex26 = 26;
        fifthAttrsIndex27 = 27;
        fifthAttrsIndex28 = 28;
        fifthAttrsIndex29 = 29;
        fifthAttrsIndex30 = 30;
        fifthAttrsIndex31 = 31;
        fifthAttrsIndex32 = 32;
        fifthAttrsIndex33 = 33;
        fifthAttrsIndex34 = 34;
        fifthAttrsIndex35 = 35;
        fifthAttrsIndex36 = 36;
        fifthAttrsIndex37 = 37;
        fifthAttrsIndex39 = 39;
        fifthAttrsIndex40 = 40;
        fifthAttrsIndex41 = 41;
        fifteenthAttrsIndex6 = 6;
        sixthAttrsIndex0 = 0;
        sixthAttrsIndex1 = 1;
        sixthAttrsIndex2 = 2;
        sixthAttrsIndex3 = 3;
        sixthAttrsIndex4 = 4;
        sixthAttrsIndex5 = 5;
        sixthAttrsIndex6 = 6;
        fifteenthAttrsIndex14 = 14;
        seventhAttrsIndex0 = 0;
        fifteenthAttrsIndex15 = 15;
        fifteenthAttrsIndex16 = 16;
        fifteenthAttrsIndex19 = 19;
        eighthAttrsIndex0 = 0;
        fifteenthAttrsIndex20 = 20;
        eighthAttrsIndex1 = 1;
        twentyFifthAttrsIndex0 = 0;
        eighthAttrsIndex2 = 2;
        sixteenthAttrsIndex0 = 0;
        twentyFifthAttrsIndex1 = 1;
        sixteenthAttrsIndex1 = 1;
        twentyFifthAttrsIndex2 = 2;
        ninthAttrsIndex0 = 0;
        sixteenthAttrsIndex2 = 2;
        ninthAttrsIndex1 = 1;
        twentySixthAttrsIndex0 = 0;
        seventeenthAttrsIndex1 = 1;
        tenthAttrsIndex0 = 0;
        seventeenthAttrsIndex2 = 2;
        twentySeventhAttrsIndex0 = 0;
        tenthAttrsIndex1 = 1;
        seventeenthAttrsIndex3 = 3;
        tenthAttrsIndex2 = 2;
        seventeenthAttrsIndex4 = 4;
        twentyEighthAttrsIndex0 = 0;
        tenthAttrsIndex3 = 3;
        seventeenthAttrsIndex6 = 6;
        twentyEighthAttrsIndex1 = 1;
        tenthAttrsIndex4 = 4;
        seventeenthAttrsIndex7 = 7;
        twentyEighthAttrsIndex2 = 2;
        tenthAttrsIndex5 = 5;
        seventeenthAttrsIndex8 = 8;
        twentyEighthAttrsIndex3 = 3;
        tenthAttrsIndex6 = 6;
        seventeenthAttrsIndex9 = 9;
        twentyEighthAttrsIndex4 = 4;
        tenthAttrsIndex7 = 7;
        twentyEighthAttrsIndex5 = 5;
        tenthAttrsIndex8 = 8;
        eighteenthAttrsIndex0 = 0;
        twentyEighthAttrsIndex6 = 6;
        tenthAttrsIndex9 = 9;
        eighteenthAttrsIndex1 = 1;
        twentyEighthAttrsIndex7 = 7;
        tenthAttrsIndex10 = 10;
        eighteenthAttrsIndex2 = 2;
        twentyEighthAttrsIndex8 = 8;
        tenthAttrsIndex11 = 11;
        eighteenthAttrsIndex3 = 3;
        twentyEighthAttrsIndex9 = 9;
        tenthAttrsIndex12 = 12;
        eighteenthAttrsIndex4 = 4;
        // The thirtySecondAttrs assignments are spread out: 26 to 51 are set here among other
        // arrays, while 0 to 25 and 52 to 64 are set further down. All of them are in place before
        // initialization completes.
        thirtySecondAttrsIndex26 = 26;
        tenthAttrsIndex15 = 15;
        eighteenthAttrsIndex5 = 5;
        twentyNinthAttrsIndex0 = 0;
        thirtySecondAttrsIndex27 = 27;
        tenthAttrsIndex16 = 16;
        eighteenthAttrsIndex6 = 6;
        twentyNinthAttrsIndex1 = 1;
        thirtySecondAttrsIndex28 = 28;
        eighteenthAttrsIndex7 = 7;
        twentyNinthAttrsIndex2 = 2;
        thirtySecondAttrsIndex29 = 29;
        eleventhAttrsIndex0 = 0;
        eighteenthAttrsIndex8 = 8;
        twentyNinthAttrsIndex3 = 3;
        thirtySecondAttrsIndex30 = 30;
        eighteenthAttrsIndex9 = 9;
        twentyNinthAttrsIndex4 = 4;
        thirtySecondAttrsIndex31 = 31;
        twelfthAttrsIndex3 = 3;
        twentyNinthAttrsIndex5 = 5;
        thirtySecondAttrsIndex32 = 32;
        twelfthAttrsIndex5 = 5;
        nineteenthAttrsIndex0 = 0;
        twentyNinthAttrsIndex6 = 6;
        thirtySecondAttrsIndex33 = 33;
        nineteenthAttrsIndex1 = 1;
        twentyNinthAttrsIndex7 = 7;
        thirtySecondAttrsIndex34 = 34;
        thirteenthAttrsIndex0 = 0;
        nineteenthAttrsIndex2 = 2;
        thirtySecondAttrsIndex35 = 35;
        thirteenthAttrsIndex1 = 1;
        nineteenthAttrsIndex3 = 3;
        thirtiethAttrsIndex0 = 0;
        thirtySecondAttrsIndex36 = 36;
        thirteenthAttrsIndex2 = 2;
        nineteenthAttrsIndex4 = 4;
        thirtiethAttrsIndex1 = 1;
        thirtySecondAttrsIndex37 = 37;
        nineteenthAttrsIndex5 = 5;
        thirtiethAttrsIndex2 = 2;
        thirtySecondAttrsIndex38 = 38;
        fourteenthAttrsIndex0 = 0;
        nineteenthAttrsIndex6 = 6;
        thirtiethAttrsIndex3 = 3;
        thirtySecondAttrsIndex39 = 39;
        nineteenthAttrsIndex10 = 10;
        thirtiethAttrsIndex4 = 4;
        thirtySecondAttrsIndex40 = 40;
        fifteenthAttrsIndex0 = 0;
        nineteenthAttrsIndex11 = 11;
        thirtiethAttrsIndex5 = 5;
        thirtySecondAttrsIndex41 = 41;
        fifteenthAttrsIndex1 = 1;
        thirtiethAttrsIndex6 = 6;
        thirtySecondAttrsIndex42 = 42;
        fifteenthAttrsIndex2 = 2;
        twentiethAttrsIndex0 = 0;
        thirtiethAttrsIndex7 = 7;
        thirtySecondAttrsIndex43 = 43;
        fifteenthAttrsIndex3 = 3;
        twentiethAttrsIndex1 = 1;
        thirtiethAttrsIndex8 = 8;
        thirtySecondAttrsIndex44 = 44;
        fifteenthAttrsIndex4 = 4;
        thirtiethAttrsIndex9 = 9;
        thirtySecondAttrsIndex45 = 45;
        fifteenthAttrsIndex5 = 5;
        twentyFirstAttrsIndex0 = 0;
        thirtiethAttrsIndex10 = 10;
        thirtySecondAttrsIndex46 = 46;
        twentyFirstAttrsIndex1 = 1;
        thirtiethAttrsIndex12 = 12;
        thirtySecondAttrsIndex47 = 47;
        fifteenthAttrsIndex7 = 7;
        thirtiethAttrsIndex14 = 14;
        thirtySecondAttrsIndex48 = 48;
        fifteenthAttrsIndex8 = 8;
        twentySecondAttrsIndex0 = 0;
        thirtySecondAttrsIndex49 = 49;
        fifteenthAttrsIndex9 = 9;
        twentySecondAttrsIndex1 = 1;
        thirtyFirstAttrsIndex0 = 0;
        thirtySecondAttrsIndex50 = 50;
        fifteenthAttrsIndex10 = 10;
        thirtySecondAttrsIndex51 = 51;
        fifteenthAttrsIndex11 = 11;
        twentyThirdAttrsIndex0 = 0;
        thirtySecondAttrsIndex0 = 0;
        thirtySecondAttrsIndex52 = 52;
        fifteenthAttrsIndex12 = 12;
        twentyThirdAttrsIndex1 = 1;
        thirtySecondAttrsIndex1 = 1;
        thirtySecondAttrsIndex53 = 53;
        fifteenthAttrsIndex13 = 13;
        twentyThirdAttrsIndex2 = 2;
        thirtySecondAttrsIndex2 = 2;
        thirtySecondAttrsIndex54 = 54;
        thirtySecondAttrsIndex3 = 3;
        thirtySecondAttrsIndex57 = 57;
        twentyFourthAttrsIndex0 = 0;
        thirtySecondAttrsIndex4 = 4;
        thirtySecondAttrsIndex58 = 58;
        twentyFourthAttrsIndex1 = 1;
        thirtySecondAttrsIndex5 = 5;
        thirtySecondAttrsIndex59 = 59;
        twentyFourthAttrsIndex2 = 2;
        thirtySecondAttrsIndex6 = 6;
        thirtySecondAttrsIndex60 = 60;
        thirtySecondAttrsIndex7 = 7;
        thirtySecondAttrsIndex61 = 61;
        thirtySecondAttrsIndex8 = 8;
        thirtySecondAttrsIndex62 = 62;
        thirtySecondAttrsIndex9 = 9;
        thirtySecondAttrsIndex63 = 63;
        thirtySecondAttrsIndex10 = 10;
        thirtySecondAttrsIndex64 = 64;
        thirtySecondAttrsIndex11 = 11;
        thirtySecondAttrsIndex12 = 12;
        thirtyThirdAttrsIndex0 = 0;
        thirtySecondAttrsIndex13 = 13;
        thirtyThirdAttrsIndex1 = 1;
        thirtySecondAttrsIndex14 = 14;
        thirtyThirdAttrsIndex2 = 2;
        thirtySecondAttrsIndex15 = 15;
        thirtySecondAttrsIndex16 = 16;
        thirtySecondAttrsIndex17 = 17;
        thirtySecondAttrsIndex18 = 18;
        thirtySecondAttrsIndex19 = 19;
        thirtySecondAttrsIndex20 = 20;
        thirtySecondAttrsIndex21 = 21;
        thirtySecondAttrsIndex22 = 22;
        thirtySecondAttrsIndex23 = 23;
        thirtySecondAttrsIndex24 = 24;
        thirtySecondAttrsIndex25 = 25;
    }
}
