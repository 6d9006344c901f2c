/*
 * Supplies fixed int arrays of hexadecimal values, plus int position constants that index into
 * four of them, all as public static fields that other code reads directly. No method ties them
 * together: a caller picks an array and reads entries by position, and for those four arrays a set
 * of IndexN fields names each position. Array names record the first entry and the length, so
 * attrs7f040057Of29 begins with 0x7f040057 and holds 29 values; names with And give the first two
 * entries. An index means something only for its own array, so the order of entries inside each
 * array is what must be preserved.
 */
package app.resources;

/**
 * Declared abstract with only static members, so no instance is needed; abstract blocks a direct
 * new, though a subclass could still be created.
 */
public abstract class Styleables {

    /**
     * Holds 29 ascending entries; five of them (0x7f040057, 0x7f04005e, 0x7f0401b7, 0x7f040363,
     * 0x7f0403cb) also appear in attrs7f040057Of6, so an edit here is not carried over to that
     * list.
     */
    public static int[] attrs7f040057Of29 = {
            0x7f040057,
            0x7f04005e,
            0x7f04005f,
            0x7f0400eb,
            0x7f0400ec,
            0x7f0400ed,
            0x7f0400ee,
            0x7f0400ef,
            0x7f0400f0,
            0x7f040123,
            0x7f040137,
            0x7f040138,
            0x7f04015a,
            0x7f0401b7,
            0x7f0401bd,
            0x7f0401c3,
            0x7f0401c4,
            0x7f0401c7,
            0x7f0401d6,
            0x7f0401e8,
            0x7f040260,
            0x7f04029e,
            0x7f0402ca,
            0x7f0402d9,
            0x7f0402da,
            0x7f040360,
            0x7f040363,
            0x7f0403c1,
            0x7f0403cb
    };

    /**
     * A length-1 array whose value also opens attrs010100b3Of7 and attrs010100b3Of4, each held as
     * its own array object.
     */
    public static int[] attrs010100b3Of1 = {
            0x010100b3
    };

    /**
     * One entry, 0x0101013f, which is also the first of attrs0101013fOf13; reading index 1 here
     * throws ArrayIndexOutOfBoundsException because the length is 1.
     */
    public static int[] attrs0101013fOf1 = {
            0x0101013f
    };

    /**
     * Zero-length array: a loop over it runs no times and any index read throws, so callers must
     * check the length before reading entry 0.
     */
    public static int[] noAttrs = {};

    /**
     * Six ascending entries, and only 0x7f0400c5 is absent from attrs7f040057Of29; the same index
     * can still read different values, as index 2 gives 0x7f0400c5 here but 0x7f04005f there.
     */
    public static int[] attrs7f040057Of6 = {
            0x7f040057,
            0x7f04005e,
            0x7f0400c5,
            0x7f0401b7,
            0x7f040363,
            0x7f0403cb
    };

    /**
     * Two entries, so 0 and 1 are the only valid positions.
     */
    public static int[] attrs7f04016dOf2 = {
            0x7f04016d,
            0x7f0401d9
    };

    /**
     * Eight entries led by 0x010100f2, which sits at index 1 of attrs01010002Of3, so the same
     * value has a different position depending on the array read.
     */
    public static int[] attrs010100f2Of8 = {
            0x010100f2,
            0x7f04008f,
            0x7f040090,
            0x7f040255,
            0x7f040256,
            0x7f040295,
            0x7f04033a,
            0x7f04033c
    };

    /**
     * Six ascending entries in the 0x0101 range; attrs0101011cOf6Copy repeats them in the same
     * order as a separate array object.
     */
    public static int[] attrs0101011cOf6 = {
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };

    /**
     * Two entries; the second, 0x01010199, is the only entry of attrs01010199Of1 and the first of
     * attrs01010199Of4.
     */
    public static int[] attrs010100d0Of2 = {
            0x010100d0,
            0x01010199
    };

    /**
     * Four ascending entries; the last three, 0x01010449 to 0x0101044b, are consecutive.
     */
    public static int[] attrs01010199Of4 = {
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b
    };

    /**
     * Eight entries: three in the 0x0101 range, then five in the 0x7f04 range, each group
     * ascending; 0x7f04015a at index 3 is also index 1 of attrs7f040060Of11.
     */
    public static int[] attrs010100d4Of8 = {
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7f04015a,
            0x7f04016e,
            0x7f04024c,
            0x7f04024d,
            0x7f04035a
    };

    /**
     * Four entries with 0x7f040356 skipped, so index 2 reads 0x7f040357 rather than the next
     * consecutive value.
     */
    public static int[] attrs7f040354Of4 = {
            0x7f040354,
            0x7f040355,
            0x7f040357,
            0x7f040358
    };

    /**
     * Two consecutive entries, so index 1 reads 0x7f04024a, one above index 0.
     */
    public static int[] attrs7f040249Of2 = {
            0x7f040249,
            0x7f04024a
    };

    /**
     * One 0x0101 value at index 0, then three 0x7f04 values, the same shape as attrs01010142Of4
     * below.
     */
    public static int[] attrs01010119Of4 = {
            0x01010119,
            0x7f04034b,
            0x7f0403bf,
            0x7f0403c0
    };

    /**
     * Its three 0x7f04 entries, 0x7f0403bc to 0x7f0403be, are consecutive and sit just below the
     * 0x7f0403bf and 0x7f0403c0 pair in attrs01010119Of4.
     */
    public static int[] attrs01010142Of4 = {
            0x01010142,
            0x7f0403bc,
            0x7f0403bd,
            0x7f0403be
    };

    /**
     * Seven entries in the 0x0101 range; indices 1 to 4 hold the consecutive run 0x0101016d to
     * 0x01010170.
     */
    public static int[] attrs01010034And0101016dOf7 = {
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393
    };

    /**
     * Twenty-one entries led by 0x01010034, the first value of five other arrays named
     * attrs01010034; indices 1 to 5 hold 0x7f040051 to 0x7f040055, and its values 0x7f04019c,
     * 0x7f0401a5, 0x7f04038c and 0x7f0403a9 also end attrs01010095Of16.
     */
    public static int[] attrs01010034Of21 = {
            0x01010034,
            0x7f040051,
            0x7f040052,
            0x7f040053,
            0x7f040054,
            0x7f040055,
            0x7f040143,
            0x7f040144,
            0x7f040145,
            0x7f040146,
            0x7f040148,
            0x7f040149,
            0x7f04014a,
            0x7f04014b,
            0x7f040184,
            0x7f04019c,
            0x7f0401a5,
            0x7f040200,
            0x7f04024f,
            0x7f04038c,
            0x7f0403a9
    };

    /**
     * The longest list, 125 ascending entries: two in the 0x0101 range, then 123 in the 0x7f04
     * range. No index constants exist for it, so a caller reading one value must count positions
     * itself, and inserting an entry shifts every later position by one.
     */
    public static int[] attrs01010057Of125 = {
            0x01010057,
            0x010100ae,
            0x7f040003,
            0x7f040004,
            0x7f040005,
            0x7f040006,
            0x7f040007,
            0x7f040008,
            0x7f040009,
            0x7f04000a,
            0x7f04000b,
            0x7f04000c,
            0x7f04000d,
            0x7f04000e,
            0x7f04000f,
            0x7f040011,
            0x7f040012,
            0x7f040013,
            0x7f040014,
            0x7f040015,
            0x7f040016,
            0x7f040017,
            0x7f040018,
            0x7f040019,
            0x7f04001a,
            0x7f04001b,
            0x7f04001c,
            0x7f04001d,
            0x7f04001e,
            0x7f04001f,
            0x7f040020,
            0x7f040021,
            0x7f040025,
            0x7f040036,
            0x7f040037,
            0x7f040038,
            0x7f040039,
            0x7f040050,
            0x7f040075,
            0x7f040088,
            0x7f040089,
            0x7f04008a,
            0x7f04008b,
            0x7f04008c,
            0x7f040092,
            0x7f040093,
            0x7f04009f,
            0x7f0400a6,
            0x7f0400cb,
            0x7f0400cc,
            0x7f0400cd,
            0x7f0400ce,
            0x7f0400cf,
            0x7f0400d0,
            0x7f0400d1,
            0x7f0400d8,
            0x7f0400d9,
            0x7f0400e0,
            0x7f0400f8,
            0x7f040134,
            0x7f040135,
            0x7f040136,
            0x7f04013c,
            0x7f04013e,
            0x7f04014d,
            0x7f04014e,
            0x7f040150,
            0x7f040151,
            0x7f040152,
            0x7f0401c3,
            0x7f0401d3,
            0x7f040251,
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040257,
            0x7f040258,
            0x7f040259,
            0x7f04025a,
            0x7f04025b,
            0x7f04025c,
            0x7f04025d,
            0x7f04025e,
            0x7f04025f,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402c9,
            0x7f0402cb,
            0x7f0402e2,
            0x7f0402e5,
            0x7f0402e6,
            0x7f0402e7,
            0x7f040313,
            0x7f040314,
            0x7f040322,
            0x7f040323,
            0x7f040346,
            0x7f040347,
            0x7f04036b,
            0x7f040397,
            0x7f040399,
            0x7f04039a,
            0x7f04039b,
            0x7f04039d,
            0x7f04039e,
            0x7f04039f,
            0x7f0403a0,
            0x7f0403a4,
            0x7f0403a5,
            0x7f0403f1,
            0x7f0403f2,
            0x7f0403f3,
            0x7f0403f4,
            0x7f040410,
            0x7f04041e,
            0x7f04041f,
            0x7f040420,
            0x7f040421,
            0x7f040422,
            0x7f040423,
            0x7f040424,
            0x7f040425,
            0x7f040426,
            0x7f040427
    };

    /**
     * Seven ascending entries; none of them appears in attrs7f040057Of29 or attrs7f040057Of6,
     * despite the near-identical first value.
     */
    public static int[] attrs7f040058Of7 = {
            0x7f040058,
            0x7f040062,
            0x7f040064,
            0x7f0401c5,
            0x7f040279,
            0x7f0402a2,
            0x7f04040f
    };

    /**
     * Eleven entries; shares 0x7f040060 and 0x7f04015a at indices 0 and 1 with attrs7f040060Of12,
     * and its last three, 0x7f0402ae, 0x7f0402b0 and 0x7f0402b1, are exactly attrs7f0402aeOf3.
     */
    public static int[] attrs7f040060Of11 = {
            0x7f040060,
            0x7f04015a,
            0x7f040178,
            0x7f040179,
            0x7f04017a,
            0x7f04017b,
            0x7f04017c,
            0x7f0401be,
            0x7f0402ae,
            0x7f0402b0,
            0x7f0402b1
    };

    /**
     * Twelve entries that differ from attrs7f040060Of11 from index 2 on (0x7f0401df here,
     * 0x7f040178 there); its last value, 0x7f040282, also ends attrs010100d4And010100ddOf21.
     */
    public static int[] attrs7f040060Of12 = {
            0x7f040060,
            0x7f04015a,
            0x7f0401df,
            0x7f0401e2,
            0x7f0401e4,
            0x7f0401e5,
            0x7f0401e9,
            0x7f0401f5,
            0x7f0401f6,
            0x7f0401f7,
            0x7f0401ff,
            0x7f040282
    };

    /**
     * Thirteen entries: 0x01010440, then 0x7f040060, then eight values from 0x7f04006b to
     * 0x7f040073 without 0x7f040070, then three more; 0x7f040070 instead forms attrs7f040070Of1.
     */
    public static int[] attrs01010440Of13 = {
            0x01010440,
            0x7f040060,
            0x7f04006b,
            0x7f04006c,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f040071,
            0x7f040072,
            0x7f040073,
            0x7f0401ab,
            0x7f040325,
            0x7f040328
    };

    /**
     * One entry, so index 0 is the only valid position.
     */
    public static int[] attrs7f040041Of1 = {
            0x7f040041
    };

    /**
     * Thirteen entries; indices 8 to 12 hold the consecutive run 0x7f0400f1 to 0x7f0400f5, and
     * index 0 alone forms attrs0101013fOf1.
     */
    public static int[] attrs0101013fOf13 = {
            0x0101013f,
            0x01010140,
            0x7f040096,
            0x7f040097,
            0x7f040098,
            0x7f04009a,
            0x7f04009b,
            0x7f04009c,
            0x7f0400f1,
            0x7f0400f2,
            0x7f0400f3,
            0x7f0400f4,
            0x7f0400f5
    };

    /**
     * Forty-one ascending entries: six in the 0x0101 range at indices 0 to 5, then thirty-five in
     * the 0x7f04 range; the pair at indices 36 and 37 is all of attrs7f040325Of2.
     */
    public static int[] attrs01010034Of41 = {
            0x01010034,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            0x7f0400a2,
            0x7f0400a3,
            0x7f0400a4,
            0x7f0400a5,
            0x7f0400a7,
            0x7f0400a8,
            0x7f0400a9,
            0x7f0400ab,
            0x7f0400ac,
            0x7f0400ad,
            0x7f0400ae,
            0x7f0400af,
            0x7f0400b0,
            0x7f0400b1,
            0x7f0400b6,
            0x7f0400b7,
            0x7f0400b8,
            0x7f0400ba,
            0x7f0400be,
            0x7f0400bf,
            0x7f0400c0,
            0x7f0400c1,
            0x7f0400c2,
            0x7f0400c3,
            0x7f0400c4,
            0x7f040165,
            0x7f0401bc,
            0x7f0401c8,
            0x7f0401cc,
            0x7f0402ef,
            0x7f040325,
            0x7f040328,
            0x7f040337,
            0x7f0403a6,
            0x7f0403ad
    };

    /**
     * Seven entries; 0x7f040324 and 0x7f04033e sit at indices 4 and 6 here but at indices 1 and 2
     * in attrs7f0400a0Of3.
     */
    public static int[] attrs7f0400a1Of7 = {
            0x7f0400a1,
            0x7f0400b2,
            0x7f0400b3,
            0x7f0400b4,
            0x7f040324,
            0x7f04033d,
            0x7f04033e
    };

    /**
     * Seventeen entries; indices 3 to 9 hold 0x7f04016f to 0x7f040175, and 0x7f0403c1 at index 14
     * is also index 27 of attrs7f040057Of29.
     */
    public static int[] attrs7f0400c8Of17 = {
            0x7f0400c8,
            0x7f0400c9,
            0x7f0400f6,
            0x7f04016f,
            0x7f040170,
            0x7f040171,
            0x7f040172,
            0x7f040173,
            0x7f040174,
            0x7f040175,
            0x7f04027d,
            0x7f04030e,
            0x7f040310,
            0x7f04035b,
            0x7f0403c1,
            0x7f0403c2,
            0x7f0403f0
    };

    public static int[] attrs7f040209Of2 = {
            0x7f040209,
            0x7f04020a
    };

    /**
     * Five entries sharing 0x010101a5 with attrs010101a5Of2; from index 1 they differ, with
     * 0x0101031f here and 0x01010514 there.
     */
    public static int[] attrs010101a5Of5 = {
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7f040043,
            0x7f0401fb
    };

    /**
     * Thirty-two ascending entries from 0x7f0403cf to 0x7f0403ef with only 0x7f0403e4 absent; the
     * attrs7f0403cfOf32Index fields below name positions 0 to 31.
     */
    public static int[] attrs7f0403cfOf32 = {
            0x7f0403cf,
            0x7f0403d0,
            0x7f0403d1,
            0x7f0403d2,
            0x7f0403d3,
            0x7f0403d4,
            0x7f0403d5,
            0x7f0403d6,
            0x7f0403d7,
            0x7f0403d8,
            0x7f0403d9,
            0x7f0403da,
            0x7f0403db,
            0x7f0403dc,
            0x7f0403dd,
            0x7f0403de,
            0x7f0403df,
            0x7f0403e0,
            0x7f0403e1,
            0x7f0403e2,
            0x7f0403e3,
            0x7f0403e5,
            0x7f0403e6,
            0x7f0403e7,
            0x7f0403e8,
            0x7f0403e9,
            0x7f0403ea,
            0x7f0403eb,
            0x7f0403ec,
            0x7f0403ed,
            0x7f0403ee,
            0x7f0403ef
    };

    /**
     * Has no initializer, so it takes the Java default 0 and reads the first entry, 0x7f0403cf.
     */
    public static int attrs7f0403cfOf32Index0;
    public static int attrs7f0403cfOf32Index1 = 1;
    public static int attrs7f0403cfOf32Index2 = 2;
    public static int attrs7f0403cfOf32Index3 = 3;
    public static int attrs7f0403cfOf32Index4 = 4;
    public static int attrs7f0403cfOf32Index5 = 5;
    public static int attrs7f0403cfOf32Index6 = 6;
    public static int attrs7f0403cfOf32Index7 = 7;
    public static int attrs7f0403cfOf32Index8 = 8;
    public static int attrs7f0403cfOf32Index9 = 9;
    public static int attrs7f0403cfOf32Index10 = 10;
    /**
     * Reads 0x7f0403da; up to index 20, index k reads 0x7f0403cf plus k, so 11 gives 0x7f0403da.
     */
    public static int attrs7f0403cfOf32Index11 = 11;
    public static int attrs7f0403cfOf32Index12 = 12;
    public static int attrs7f0403cfOf32Index13 = 13;
    public static int attrs7f0403cfOf32Index14 = 14;
    public static int attrs7f0403cfOf32Index15 = 15;
    public static int attrs7f0403cfOf32Index16 = 16;
    public static int attrs7f0403cfOf32Index17 = 17;
    public static int attrs7f0403cfOf32Index18 = 18;
    public static int attrs7f0403cfOf32Index19 = 19;
    public static int attrs7f0403cfOf32Index20 = 20;
    /**
     * The gap at 0x7f0403e4 shifts the mapping here: index 21 reads 0x7f0403e5, and from here
     * index k reads 0x7f0403cf plus k plus 1, reaching 0x7f0403ef at index 31.
     */
    public static int attrs7f0403cfOf32Index21 = 21;
    public static int attrs7f0403cfOf32Index22 = 22;
    public static int attrs7f0403cfOf32Index23 = 23;
    public static int attrs7f0403cfOf32Index24 = 24;
    public static int attrs7f0403cfOf32Index25 = 25;
    public static int attrs7f0403cfOf32Index26 = 26;
    public static int attrs7f0403cfOf32Index27 = 27;
    public static int attrs7f0403cfOf32Index28 = 28;
    public static int attrs7f0403cfOf32Index29 = 29;
    public static int attrs7f0403cfOf32Index30 = 30;
    public static int attrs7f0403cfOf32Index31 = 31;

    /**
     * Four entries; the last two are consecutive, and 0x7f040094 at index 1 also opens
     * attrs7f040094Of2 and its copy.
     */
    public static int[] attrs01010107Of4 = {
            0x01010107,
            0x7f04008d,
            0x7f040094,
            0x7f040095
    };

    /**
     * Two entries; 0x7f040359 is one above the 0x7f040358 that ends attrs7f040354Of4.
     */
    public static int[] attrs7f0401faOf2 = {
            0x7f0401fa,
            0x7f040359
    };

    /**
     * Seven entries; indices 1 to 3 hold 0x7f040206 to 0x7f040208, while 0x7f040209 just after
     * them opens attrs7f040209Of2.
     */
    public static int[] attrs010100b3Of7 = {
            0x010100b3,
            0x7f040206,
            0x7f040207,
            0x7f040208,
            0x7f040235,
            0x7f040241,
            0x7f040242
    };

    /**
     * Eight ascending entries; the first two, 0x7f04004c and 0x7f04004d, are consecutive.
     */
    public static int[] attrs7f04004cOf8 = {
            0x7f04004c,
            0x7f04004d,
            0x7f040065,
            0x7f0400ca,
            0x7f040147,
            0x7f0401a9,
            0x7f040345,
            0x7f0403b0
    };

    /**
     * Five ascending entries; 0x7f0401bc and 0x7f040337 also appear in attrs0101000eOf17 and
     * attrs01010034Of41.
     */
    public static int[] attrs7f04015aOf5 = {
            0x7f04015a,
            0x7f040176,
            0x7f0401bc,
            0x7f040337,
            0x7f04033b
    };

    /**
     * Two consecutive entries; attrs7f040069Of1 holds only the first, so that value has index 0 in
     * both arrays.
     */
    public static int[] attrs7f040069Of2 = {
            0x7f040069,
            0x7f04006a
    };

    /**
     * Seventeen ascending entries; 0x0101000e also opens attrs0101000eOf6, attrs0101000eOf19 and
     * attrs0101000eOf62, and sits at index 1 of attrs01010002Of23.
     */
    public static int[] attrs0101000eOf17 = {
            0x0101000e,
            0x7f040060,
            0x7f040061,
            0x7f040074,
            0x7f04015a,
            0x7f040165,
            0x7f04017d,
            0x7f04017e,
            0x7f0401bc,
            0x7f0401c6,
            0x7f04027b,
            0x7f0402d7,
            0x7f0402ef,
            0x7f040325,
            0x7f040328,
            0x7f040337,
            0x7f04040c
    };

    /**
     * Length-1 prefix of attrs7f040069Of2 held as its own array, so index 1 throws here although
     * it exists there.
     */
    public static int[] attrs7f040069Of1 = {
            0x7f040069
    };

    public static int[] attrs7f0401f1Of2 = {
            0x7f0401f1,
            0x7f040250
    };

    /**
     * Seven consecutive values, so index k reads 0x7f04019d plus k; index 6 reads 0x7f0401a3.
     */
    public static int[] attrs7f04019dOf7 = {
            0x7f04019d,
            0x7f04019e,
            0x7f04019f,
            0x7f0401a0,
            0x7f0401a1,
            0x7f0401a2,
            0x7f0401a3
    };

    /**
     * Ten entries, five in the 0x0101 range and then five in the 0x7f04 range; 0x7f0401a5 at index
     * 7 is also in attrs01010034Of21 and attrs01010095Of16.
     */
    public static int[] attrs01010532Of10 = {
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f04019b,
            0x7f0401a4,
            0x7f0401a5,
            0x7f0401a6,
            0x7f04040b
    };

    /**
     * Three entries; the last, 0x7f0401a7, is one above 0x7f0401a6 at index 8 of
     * attrs01010532Of10.
     */
    public static int[] attrs01010109Of3 = {
            0x01010109,
            0x01010200,
            0x7f0401a7
    };

    /**
     * Twelve ascending entries in the 0x0101 range; the last four, 0x01010510 to 0x01010513, are
     * consecutive.
     */
    public static int[] attrs0101019dOf12 = {
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513
    };

    /**
     * Two entries; 0x01010514 is one above the last entry of attrs0101019dOf12.
     */
    public static int[] attrs010101a5Of2 = {
            0x010101a5,
            0x01010514
    };

    /**
     * Repeats the last three entries of attrs7f040060Of11 as a separate array; 0x7f0402af, missing
     * between them, is in attrs01010000Of5.
     */
    public static int[] attrs7f0402aeOf3 = {
            0x7f0402ae,
            0x7f0402b0,
            0x7f0402b1
    };

    /**
     * Nine entries; indices 2 to 4 hold 0x01010126 to 0x01010128, and the last four are in the
     * 0x7f04 range.
     */
    public static int[] attrs010100afOf9 = {
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f040138,
            0x7f04013d,
            0x7f040281,
            0x7f040336
    };

    public static int[] attrs010100b3Of4 = {
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181
    };

    public static int[] attrs010102acOf2 = {
            0x010102ac,
            0x010102ad
    };

    /**
     * Four consecutive entries, so index 3 reads 0x7f04005c.
     */
    public static int[] attrs7f040059Of4 = {
            0x7f040059,
            0x7f04005a,
            0x7f04005b,
            0x7f04005c
    };

    public static int[] attrs7f040262Of5 = {
            0x7f040262,
            0x7f040263,
            0x7f040264,
            0x7f040265,
            0x7f040266
    };

    /**
     * One entry, also found at index 2 of attrs010100daOf17.
     */
    public static int[] attrs01010220Of1 = {
            0x01010220
    };

    /**
     * Twenty-one entries; indices 1 to 4 match the first four of attrs010101b7Of10, and the last
     * four match attrs7f040325Of4 in the same order.
     */
    public static int[] attrs010100d4And010101b7Of21 = {
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            0x7f040060,
            0x7f040061,
            0x7f0400ff,
            0x7f04015a,
            0x7f0401c7,
            0x7f0401c9,
            0x7f0401ca,
            0x7f0401cb,
            0x7f0401cd,
            0x7f0401ce,
            0x7f0402ef,
            0x7f040325,
            0x7f040328,
            0x7f04035c,
            0x7f04035d
    };

    /**
     * Three entries; 0x7f0400a0 is one below the first entry of attrs7f0400a1Of7, and the other
     * two appear there as well.
     */
    public static int[] attrs7f0400a0Of3 = {
            0x7f0400a0,
            0x7f040324,
            0x7f04033e
    };

    /**
     * Nine entries: 0x0101020d, the run 0x7f040127 to 0x7f04012a at indices 1 to 4, then
     * 0x7f0402e4 and the run 0x7f040428 to 0x7f04042a.
     */
    public static int[] attrs0101020dOf9 = {
            0x0101020d,
            0x7f040127,
            0x7f040128,
            0x7f040129,
            0x7f04012a,
            0x7f0402e4,
            0x7f040428,
            0x7f040429,
            0x7f04042a
    };

    /**
     * Ten entries; the four 0x0101 values at indices 0 to 3 are consecutive, and 0x7f0401f7 at
     * index 9 also appears in attrs7f040060Of12.
     */
    public static int[] attrs010101b7Of10 = {
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x7f0401e0,
            0x7f0401ea,
            0x7f0401eb,
            0x7f0401f2,
            0x7f0401f3,
            0x7f0401f7
    };

    /**
     * Ten ascending entries that hold the four values of attrs7f040325Of4 with 0x7f040356 between
     * them, so they sit at indices 5, 6, 8 and 9 rather than 0 to 3.
     */
    public static int[] attrs010101e5Of10 = {
            0x010101e5,
            0x7f040099,
            0x7f0400a2,
            0x7f0400a4,
            0x7f0402ef,
            0x7f040325,
            0x7f040328,
            0x7f040356,
            0x7f04035c,
            0x7f04035d
    };

    public static int[] attrs7f040094Of2 = {
            0x7f040094,
            0x7f04040d
    };

    /**
     * A separate array literal with the same contents as attrs7f040094Of2, so the two fields are
     * distinct objects: == between them is false, and writing into one leaves the other unchanged.
     */
    public static int[] attrs7f040094Of2Copy = {
            0x7f040094,
            0x7f04040d
    };

    /**
     * The pair 0x7f040325, 0x7f040328 recurs in this order in attrs7f040325Of4, attrs01010034Of41
     * and attrs0101000eOf62, among others.
     */
    public static int[] attrs7f040325Of2 = {
            0x7f040325,
            0x7f040328
    };

    /**
     * These two entries are the last two of attrs01010034And0101057fOf3, so each index here is one
     * less than for the same value there.
     */
    public static int[] attrs0101057fOf2 = {
            0x0101057f,
            0x7f04024f
    };

    /**
     * attrs0101057fOf2 with 0x01010034 in front, so 0x7f04024f is index 2 here and index 1 there.
     */
    public static int[] attrs01010034And0101057fOf3 = {
            0x01010034,
            0x0101057f,
            0x7f04024f
    };

    /**
     * Six entries in the 0x0101 range; all but 0x010101e0 reappear in attrs01010002Of23.
     */
    public static int[] attrs0101000eOf6 = {
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0
    };

    /**
     * Twenty-three ascending entries: thirteen in the 0x0101 range at indices 0 to 12, then ten in
     * the 0x7f04 range.
     */
    public static int[] attrs01010002Of23 = {
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f040010,
            0x7f040022,
            0x7f040024,
            0x7f040044,
            0x7f0400ea,
            0x7f0401cd,
            0x7f0401ce,
            0x7f0402a3,
            0x7f040332,
            0x7f0403f6
    };

    /**
     * Nine entries; indices 1 to 6 hold 0x0101012c to 0x01010131, and 0x010100ae at index 0 is the
     * second entry of attrs01010057Of125.
     */
    public static int[] attrs010100aeOf9 = {
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f0402d6,
            0x7f04035e
    };

    /**
     * Six consecutive entries, indexed by the attrs7f040296Of6Index fields below, so index k reads
     * 0x7f040296 plus k.
     */
    public static int[] attrs7f040296Of6 = {
            0x7f040296,
            0x7f040297,
            0x7f040298,
            0x7f040299,
            0x7f04029a,
            0x7f04029b
    };

    /**
     * Has no initializer, so it takes the Java default 0 and reads 0x7f040296.
     */
    public static int attrs7f040296Of6Index0;
    public static int attrs7f040296Of6Index1 = 1;
    public static int attrs7f040296Of6Index2 = 2;
    public static int attrs7f040296Of6Index3 = 3;
    public static int attrs7f040296Of6Index4 = 4;
    /**
     * The last valid position, reading 0x7f04029b; a value of 6 would fall past the end.
     */
    public static int attrs7f040296Of6Index5 = 5;

    /**
     * Twenty-one entries; it shares 0x010100d4 with the three other attrs010100d4 arrays but
     * differs from each of them from index 1 on.
     */
    public static int[] attrs010100d4And010100ddOf21 = {
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7f04015a,
            0x7f0401b6,
            0x7f0401df,
            0x7f0401e1,
            0x7f0401e3,
            0x7f0401e4,
            0x7f0401e5,
            0x7f0401e7,
            0x7f0401ea,
            0x7f0401eb,
            0x7f0401ec,
            0x7f0401ed,
            0x7f0401ee,
            0x7f0401ef,
            0x7f0401f0,
            0x7f0401f4,
            0x7f0401f7,
            0x7f040282
    };

    /**
     * Three entries; 0x01010176 also sits at index 1 of attrs010100b2Of5.
     */
    public static int[] attrs01010176Of3 = {
            0x01010176,
            0x010102c9,
            0x7f0402ab
    };

    public static int[] attrs7f040353Of1 = {
            0x7f040353
    };

    /**
     * One entry, lying between 0x7f04040d in attrs7f04040dOf1 and 0x7f04040f at the end of
     * attrs7f040058Of7.
     */
    public static int[] attrs7f04040eOf1 = {
            0x7f04040e
    };

    /**
     * Two entries, just outside the three values of attrs7f0402aeOf3 on each side.
     */
    public static int[] attrs7f0402adOf2 = {
            0x7f0402ad,
            0x7f0402b3
    };

    /**
     * Twelve entries; indices 3 to 7 hold the consecutive run 0x7f04017f to 0x7f040183.
     */
    public static int[] attrs010100c4Of12 = {
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f04017f,
            0x7f040180,
            0x7f040181,
            0x7f040182,
            0x7f040183,
            0x7f040204,
            0x7f0402ee,
            0x7f040344,
            0x7f04034c
    };

    public static int[] attrs7f0401daOf1 = {
            0x7f0401da
    };

    /**
     * One entry, the value left out of the run in attrs01010440Of13.
     */
    public static int[] attrs7f040070Of1 = {
            0x7f040070
    };

    /**
     * Seventeen ascending entries: four in the 0x0101 range at indices 0 to 3, then thirteen in
     * the 0x7f04 range.
     */
    public static int[] attrs010100daOf17 = {
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7f0400be,
            0x7f0400e1,
            0x7f04012e,
            0x7f0401b1,
            0x7f0401cf,
            0x7f040201,
            0x7f0402df,
            0x7f0402e0,
            0x7f040311,
            0x7f040312,
            0x7f04035f,
            0x7f040367,
            0x7f040416
    };

    /**
     * Twenty-four ascending entries, indexed by the fields below; it skips 0x7f0403d2 to
     * 0x7f0403d6, 0x7f0403dc and 0x7f0403e2 to 0x7f0403e4, so positions do not follow the values
     * evenly.
     */
    public static int[] attrs7f0403ccOf24 = {
            0x7f0403cc,
            0x7f0403cd,
            0x7f0403ce,
            0x7f0403cf,
            0x7f0403d0,
            0x7f0403d1,
            0x7f0403d7,
            0x7f0403d8,
            0x7f0403d9,
            0x7f0403da,
            0x7f0403db,
            0x7f0403dd,
            0x7f0403de,
            0x7f0403df,
            0x7f0403e0,
            0x7f0403e1,
            0x7f0403e5,
            0x7f0403e6,
            0x7f0403e7,
            0x7f0403e8,
            0x7f0403e9,
            0x7f0403ea,
            0x7f0403eb,
            0x7f0403ec
    };

    /**
     * Defaults to 0 and reads 0x7f0403cc; 0x7f0403cf, which is index 0 of attrs7f0403cfOf32, is
     * index 3 here, so index fields from one family cannot be used on another array.
     */
    public static int attrs7f0403ccOf24Index0;
    public static int attrs7f0403ccOf24Index1 = 1;
    public static int attrs7f0403ccOf24Index2 = 2;
    public static int attrs7f0403ccOf24Index3 = 3;
    public static int attrs7f0403ccOf24Index4 = 4;
    public static int attrs7f0403ccOf24Index5 = 5;
    /**
     * The first gap lands here: index 5 reads 0x7f0403d1, but index 6 reads 0x7f0403d7.
     */
    public static int attrs7f0403ccOf24Index6 = 6;
    public static int attrs7f0403ccOf24Index7 = 7;
    public static int attrs7f0403ccOf24Index8 = 8;
    public static int attrs7f0403ccOf24Index9 = 9;
    public static int attrs7f0403ccOf24Index10 = 10;
    public static int attrs7f0403ccOf24Index11 = 11;
    public static int attrs7f0403ccOf24Index12 = 12;
    public static int attrs7f0403ccOf24Index13 = 13;
    public static int attrs7f0403ccOf24Index14 = 14;
    public static int attrs7f0403ccOf24Index15 = 15;
    public static int attrs7f0403ccOf24Index16 = 16;
    public static int attrs7f0403ccOf24Index17 = 17;
    public static int attrs7f0403ccOf24Index18 = 18;
    public static int attrs7f0403ccOf24Index19 = 19;
    public static int attrs7f0403ccOf24Index20 = 20;
    public static int attrs7f0403ccOf24Index21 = 21;
    public static int attrs7f0403ccOf24Index22 = 22;
    /**
     * The last valid position, reading 0x7f0403ec; the final run starts at index 16 with
     * 0x7f0403e5.
     */
    public static int attrs7f0403ccOf24Index23 = 23;

    /**
     * Ten entries; indices 0 to 4 hold 0x7f0400fa to 0x7f0400fe, and 0x7f0400ff is skipped, so
     * index 5 reads 0x7f040100.
     */
    public static int[] attrs7f0400faOf10 = {
            0x7f0400fa,
            0x7f0400fb,
            0x7f0400fc,
            0x7f0400fd,
            0x7f0400fe,
            0x7f040100,
            0x7f040101,
            0x7f040102,
            0x7f040103,
            0x7f040104
    };

    /**
     * Matches the last four entries of attrs010100d4And010101b7Of21 in the same order.
     */
    public static int[] attrs7f040325Of4 = {
            0x7f040325,
            0x7f040328,
            0x7f04035c,
            0x7f04035d
    };

    /**
     * Nineteen entries: five in the 0x0101 range, then fourteen in the 0x7f04 range in runs such
     * as 0x7f0403fd to 0x7f040400.
     */
    public static int[] attrs0101000eOf19 = {
            0x0101000e,
            0x01010024,
            0x01010146,
            0x010102de,
            0x010102df,
            0x7f0401b4,
            0x7f0401b5,
            0x7f0401fd,
            0x7f0401fe,
            0x7f0403b1,
            0x7f0403b2,
            0x7f0403b3,
            0x7f0403b9,
            0x7f0403ba,
            0x7f0403bb,
            0x7f0403fd,
            0x7f0403fe,
            0x7f0403ff,
            0x7f040400
    };

    /**
     * Twenty-five ascending entries; unlike attrs7f0403cfOf32 it lacks 0x7f0403d2 to 0x7f0403d9
     * but keeps 0x7f0403e4.
     */
    public static int[] attrs7f0403cfOf25 = {
            0x7f0403cf,
            0x7f0403d0,
            0x7f0403d1,
            0x7f0403da,
            0x7f0403db,
            0x7f0403dc,
            0x7f0403dd,
            0x7f0403de,
            0x7f0403df,
            0x7f0403e0,
            0x7f0403e1,
            0x7f0403e2,
            0x7f0403e3,
            0x7f0403e4,
            0x7f0403e5,
            0x7f0403e6,
            0x7f0403e7,
            0x7f0403e8,
            0x7f0403e9,
            0x7f0403ea,
            0x7f0403eb,
            0x7f0403ec,
            0x7f0403ed,
            0x7f0403ee,
            0x7f0403ef
    };

    /**
     * Defaults to 0 and reads 0x7f0403cf, as index 0 of the 32-entry array does.
     */
    public static int attrs7f0403cfOf25Index0;
    public static int attrs7f0403cfOf25Index1 = 1;
    public static int attrs7f0403cfOf25Index2 = 2;
    /**
     * The two cf families part here: index 3 reads 0x7f0403da in this array but 0x7f0403d2 in
     * attrs7f0403cfOf32.
     */
    public static int attrs7f0403cfOf25Index3 = 3;
    public static int attrs7f0403cfOf25Index4 = 4;
    public static int attrs7f0403cfOf25Index5 = 5;
    public static int attrs7f0403cfOf25Index6 = 6;
    public static int attrs7f0403cfOf25Index7 = 7;
    public static int attrs7f0403cfOf25Index8 = 8;
    public static int attrs7f0403cfOf25Index9 = 9;
    public static int attrs7f0403cfOf25Index10 = 10;
    public static int attrs7f0403cfOf25Index11 = 11;
    public static int attrs7f0403cfOf25Index12 = 12;
    public static int attrs7f0403cfOf25Index13 = 13;
    public static int attrs7f0403cfOf25Index14 = 14;
    public static int attrs7f0403cfOf25Index15 = 15;
    public static int attrs7f0403cfOf25Index16 = 16;
    public static int attrs7f0403cfOf25Index17 = 17;
    public static int attrs7f0403cfOf25Index18 = 18;
    public static int attrs7f0403cfOf25Index19 = 19;
    public static int attrs7f0403cfOf25Index20 = 20;
    public static int attrs7f0403cfOf25Index21 = 21;
    public static int attrs7f0403cfOf25Index22 = 22;
    public static int attrs7f0403cfOf25Index23 = 23;
    /**
     * The last valid position, reading 0x7f0403ef; from index 3 on, index k reads 0x7f0403cf plus
     * k plus 8.
     */
    public static int attrs7f0403cfOf25Index24 = 24;

    /**
     * Three consecutive entries.
     */
    public static int[] attrs7f040341Of3 = {
            0x7f040341,
            0x7f040342,
            0x7f040343
    };

    /**
     * Eight ascending entries; indices 4 and 5 hold the pair 0x7f040060, 0x7f040061, which also
     * appears in attrs010100d4Of3.
     */
    public static int[] attrs0101011fOf8 = {
            0x0101011f,
            0x7f040023,
            0x7f040048,
            0x7f04005d,
            0x7f040060,
            0x7f040061,
            0x7f04015a,
            0x7f040277
    };

    /**
     * Five entries; the last, 0x7f0402ca, also appears in attrs7f040057Of29 and attrs010100afOf30.
     */
    public static int[] attrs010100b2Of5 = {
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f0402ca
    };

    /**
     * The same six values as attrs0101011cOf6 in a separate array object; an index reads the same
     * value in both only while the two lists are kept the same.
     */
    public static int[] attrs0101011cOf6Copy = {
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };

    /**
     * One entry, the value that opens attrs01010199Of4.
     */
    public static int[] attrs01010199Of1 = {
            0x01010199
    };

    /**
     * Fourteen entries; 0x01010142 at index 2 opens attrs01010142Of4.
     */
    public static int[] attrs01010124Of14 = {
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f040339,
            0x7f040348,
            0x7f040369,
            0x7f04036a,
            0x7f04036c,
            0x7f0403b5,
            0x7f0403b6,
            0x7f0403b7,
            0x7f0403fc,
            0x7f040401,
            0x7f040402
    };

    /**
     * One entry, the second value of attrs7f040094Of2, at index 0 here.
     */
    public static int[] attrs7f04040dOf1 = {
            0x7f04040d
    };

    /**
     * Three entries; 0x010100f2 at index 1 opens attrs010100f2Of8.
     */
    public static int[] attrs01010002Of3 = {
            0x01010002,
            0x010100f2,
            0x0101014f
    };

    /**
     * Twenty-five entries with only 0x7f040383 absent, so index k reads 0x7f04036d plus k up to
     * index 21 and 0x7f04036d plus k plus 1 from index 22.
     */
    public static int[] attrs7f04036dOf25 = {
            0x7f04036d,
            0x7f04036e,
            0x7f04036f,
            0x7f040370,
            0x7f040371,
            0x7f040372,
            0x7f040373,
            0x7f040374,
            0x7f040375,
            0x7f040376,
            0x7f040377,
            0x7f040378,
            0x7f040379,
            0x7f04037a,
            0x7f04037b,
            0x7f04037c,
            0x7f04037d,
            0x7f04037e,
            0x7f04037f,
            0x7f040380,
            0x7f040381,
            0x7f040382,
            0x7f040384,
            0x7f040385,
            0x7f040386
    };

    /**
     * Sixteen entries: twelve in the 0x0101 range, then four 0x7f04 values shared with
     * attrs01010034Of21.
     */
    public static int[] attrs01010095Of16 = {
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7f04019c,
            0x7f0401a5,
            0x7f04038c,
            0x7f0403a9
    };

    public static int[] attrs7f0403a7Of1 = {
            0x7f0403a7
    };

    /**
     * Sixty-two ascending entries: three in the 0x0101 range, then fifty-nine in the 0x7f04 range,
     * largely in runs such as 0x7f04007c to 0x7f040086 at indices 3 to 13.
     */
    public static int[] attrs0101000eOf62 = {
            0x0101000e,
            0x0101009a,
            0x01010150,
            0x7f04007c,
            0x7f04007d,
            0x7f04007e,
            0x7f04007f,
            0x7f040080,
            0x7f040081,
            0x7f040082,
            0x7f040083,
            0x7f040084,
            0x7f040085,
            0x7f040086,
            0x7f04010a,
            0x7f04010b,
            0x7f04010c,
            0x7f04010d,
            0x7f04010e,
            0x7f04010f,
            0x7f04015d,
            0x7f04015e,
            0x7f04015f,
            0x7f040160,
            0x7f040161,
            0x7f040162,
            0x7f040166,
            0x7f040167,
            0x7f040168,
            0x7f040169,
            0x7f04016a,
            0x7f04016b,
            0x7f04016c,
            0x7f0401b8,
            0x7f0401b9,
            0x7f0401ba,
            0x7f0401bb,
            0x7f0401bf,
            0x7f0401c0,
            0x7f0401c1,
            0x7f0401c2,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402d3,
            0x7f0402d4,
            0x7f0402d5,
            0x7f040325,
            0x7f040328,
            0x7f04034e,
            0x7f04034f,
            0x7f040350,
            0x7f040351,
            0x7f040352,
            0x7f040364,
            0x7f040365,
            0x7f040366
    };

    /**
     * The last two entries, 0x7f040163 and 0x7f040164, fill part of the gap between 0x7f040162 and
     * 0x7f040166 in attrs0101000eOf62.
     */
    public static int[] attrs01010034And7f040163Of3 = {
            0x01010034,
            0x7f040163,
            0x7f040164
    };

    /**
     * Thirty entries; 0x7f0400eb to 0x7f0400f0 sit at indices 5 to 10 here but at indices 3 to 8
     * in attrs7f040057Of29.
     */
    public static int[] attrs010100afOf30 = {
            0x010100af,
            0x01010140,
            0x7f04008e,
            0x7f0400c6,
            0x7f0400c7,
            0x7f0400eb,
            0x7f0400ec,
            0x7f0400ed,
            0x7f0400ee,
            0x7f0400ef,
            0x7f0400f0,
            0x7f040260,
            0x7f040261,
            0x7f040278,
            0x7f040282,
            0x7f04029c,
            0x7f04029d,
            0x7f0402ca,
            0x7f040360,
            0x7f040361,
            0x7f040362,
            0x7f0403c1,
            0x7f0403c3,
            0x7f0403c4,
            0x7f0403c5,
            0x7f0403c6,
            0x7f0403c7,
            0x7f0403c8,
            0x7f0403c9,
            0x7f0403ca
    };

    /**
     * Seven entries; 0x0101013f and 0x01010140 at indices 3 and 4 also open attrs0101013fOf13.
     */
    public static int[] attrs01010034And010100d5Of7 = {
            0x01010034,
            0x010100d5,
            0x010100f6,
            0x0101013f,
            0x01010140,
            0x0101014f,
            0x7f040060
    };

    /**
     * Five entries; 0x010100da at index 1 opens attrs010100daOf17.
     */
    public static int[] attrs01010000Of5 = {
            0x01010000,
            0x010100da,
            0x7f0402af,
            0x7f0402b2,
            0x7f0403ae
    };

    public static int[] attrs010100d4Of3 = {
            0x010100d4,
            0x7f040060,
            0x7f040061
    };

    /**
     * One entry, which also opens attrs010100c4Of12.
     */
    public static int[] attrs010100c4Of1 = {
            0x010100c4
    };

    /**
     * Three entries; 0x010100d0 also opens attrs010100d0Of2, and 0x010100f2 and 0x010100f3 are
     * consecutive.
     */
    public static int[] attrs010100d0Of3 = {
            0x010100d0,
            0x010100f2,
            0x010100f3
    };
}
