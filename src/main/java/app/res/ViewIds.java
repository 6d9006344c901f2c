/*
 * Holds ids as mutable public static ints in two kinds. One kind has names ending in a hex value
 * and holds that same literal. The other kind has plain names and copies R.id members when the
 * class is initialized. Nothing in the class reads or writes the fields afterwards, and no
 * initializer refers to another, so source order changes no value; the first read of any field
 * runs every initializer. The literal fields sit in blank-line blocks whose values rise within
 * each block, and the named fields group by shared name prefix.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

/**
 * Abstract only to block new ViewIds(). It holds no instance state, so every use goes through the
 * class name or a static import.
 */
public abstract class ViewIds
{
	/**
	 * Within this block, as in every blank-line block below, values rise from top to bottom, here
	 * from 0x7f0900fa to 0x7f0903f6. The blocks themselves are not in order, so a value's numeric
	 * neighbours usually sit in other blocks. Each literal starts with 0x7f, so it stays below
	 * 0x80000000 and is a positive int: 0x7f0900fa is 2131296506.
	 */
	public static int view_7f0900fa = 0x7f0900fa;
	public static int view_7f09017f = 0x7f09017f;
	public static int view_7f0901fa = 0x7f0901fa;
	public static int view_7f09028d = 0x7f09028d;
	public static int view_7f0902c8 = 0x7f0902c8;
	public static int view_7f090350 = 0x7f090350;
	public static int view_7f0903f6 = 0x7f0903f6;

	/**
	 * Blocks of eight like this one alternate with blocks of seven. Their first values form a
	 * rising run of their own, 0x7f09006a here, then 0x7f09006d, 0x7f09006f and on. This run is
	 * separate from the one that starts at 0x7f0900fa above.
	 */
	public static int view_7f09006a = 0x7f09006a;
	public static int view_7f09013d = 0x7f09013d;
	public static int view_7f0901a0 = 0x7f0901a0;
	public static int view_7f090243 = 0x7f090243;
	public static int view_7f0902a7 = 0x7f0902a7;
	public static int view_7f09030c = 0x7f09030c;
	public static int view_7f0903af = 0x7f0903af;
	public static int view_7f090410 = 0x7f090410;

	/**
	 * The seven-field blocks open with 0x7f0900fa, 0x7f0900fb, 0x7f0900fc and keep rising block by
	 * block. Reading the first field of every other block therefore walks one sorted sequence, and
	 * the blocks in between walk the other.
	 */
	public static int view_7f0900fb = 0x7f0900fb;
	public static int view_7f090180 = 0x7f090180;
	public static int view_7f0901fe = 0x7f0901fe;
	public static int view_7f09028e = 0x7f09028e;
	public static int view_7f0902cb = 0x7f0902cb;
	public static int view_7f090351 = 0x7f090351;
	public static int view_7f0903f7 = 0x7f0903f7;

	public static int view_7f09006d = 0x7f09006d;
	public static int view_7f09013e = 0x7f09013e;
	public static int view_7f0901a1 = 0x7f0901a1;
	public static int view_7f090244 = 0x7f090244;
	public static int view_7f0902a8 = 0x7f0902a8;
	public static int view_7f09030d = 0x7f09030d;
	public static int view_7f0903b0 = 0x7f0903b0;
	public static int view_7f090411 = 0x7f090411;

	/**
	 * Name and value are kept in step only by hand: view_7f0901ff holds 0x7f0901ff, and nothing
	 * checks it. A changed literal therefore needs a renamed field, or the name stops matching the
	 * number callers get.
	 */
	public static int view_7f0900fc = 0x7f0900fc;
	public static int view_7f090181 = 0x7f090181;
	public static int view_7f0901ff = 0x7f0901ff;
	public static int view_7f09028f = 0x7f09028f;
	public static int view_7f0902dd = 0x7f0902dd;
	public static int view_7f090352 = 0x7f090352;
	public static int view_7f0903f8 = 0x7f0903f8;

	public static int view_7f09006f = 0x7f09006f;
	public static int view_7f090140 = 0x7f090140;
	public static int view_7f0901a8 = 0x7f0901a8;
	public static int view_7f090245 = 0x7f090245;
	public static int view_7f0902a9 = 0x7f0902a9;
	public static int view_7f09030e = 0x7f09030e;
	public static int view_7f0903b2 = 0x7f0903b2;
	public static int view_7f090412 = 0x7f090412;

	/**
	 * None of the fields is final, so none is a constant expression. Callers can't put one in a
	 * switch case label and must test with if/else or a lookup, and each read is made at run time
	 * rather than inlined into the caller.
	 */
	public static int view_7f0900ff = 0x7f0900ff;
	public static int view_7f090188 = 0x7f090188;
	public static int view_7f090200 = 0x7f090200;
	public static int view_7f090290 = 0x7f090290;
	public static int view_7f0902de = 0x7f0902de;
	public static int view_7f090353 = 0x7f090353;
	public static int view_7f0903f9 = 0x7f0903f9;

	/**
	 * Values set by these initializers are visible to every thread once class initialization
	 * finishes, and the JVM completes it before any use of the class. A later assignment to a
	 * field carries no such guarantee, since the fields are not volatile.
	 */
	public static int view_7f090083 = 0x7f090083;
	public static int view_7f090141 = 0x7f090141;
	public static int view_7f0901a9 = 0x7f0901a9;
	public static int view_7f090246 = 0x7f090246;
	public static int view_7f0902aa = 0x7f0902aa;
	public static int view_7f09030f = 0x7f09030f;
	public static int view_7f0903c0 = 0x7f0903c0;
	public static int view_7f090413 = 0x7f090413;

	public static int view_7f090101 = 0x7f090101;
	public static int view_7f090189 = 0x7f090189;
	public static int view_7f090201 = 0x7f090201;
	public static int view_7f090291 = 0x7f090291;
	public static int view_7f0902df = 0x7f0902df;
	public static int view_7f090354 = 0x7f090354;
	public static int view_7f0903fa = 0x7f0903fa;

	/**
	 * Gaps inside a block are normal: here 0x7f090248 follows 0x7f0901aa. Numbers that fall
	 * between two fields simply have no field in this class.
	 */
	public static int view_7f090085 = 0x7f090085;
	public static int view_7f090142 = 0x7f090142;
	public static int view_7f0901aa = 0x7f0901aa;
	public static int view_7f090248 = 0x7f090248;
	public static int view_7f0902ab = 0x7f0902ab;
	public static int view_7f090315 = 0x7f090315;
	public static int view_7f0903c3 = 0x7f0903c3;
	public static int view_7f090414 = 0x7f090414;

	public static int view_7f090105 = 0x7f090105;
	public static int view_7f09018a = 0x7f09018a;
	public static int view_7f090202 = 0x7f090202;
	public static int view_7f090292 = 0x7f090292;
	public static int view_7f0902e0 = 0x7f0902e0;
	public static int view_7f090356 = 0x7f090356;
	public static int view_7f0903fb = 0x7f0903fb;

	public static int view_7f0900bd = 0x7f0900bd;
	public static int view_7f090145 = 0x7f090145;
	public static int view_7f0901ab = 0x7f0901ab;
	public static int view_7f090249 = 0x7f090249;
	public static int view_7f0902ac = 0x7f0902ac;
	public static int view_7f09031d = 0x7f09031d;
	public static int view_7f0903c4 = 0x7f0903c4;
	public static int view_7f090415 = 0x7f090415;

	public static int view_7f090107 = 0x7f090107;
	public static int view_7f09018b = 0x7f09018b;
	public static int view_7f090211 = 0x7f090211;
	public static int view_7f090293 = 0x7f090293;
	public static int view_7f0902e4 = 0x7f0902e4;
	public static int view_7f090357 = 0x7f090357;
	public static int view_7f0903fc = 0x7f0903fc;

	/**
	 * This is the last eight-field block. Every block after it, down to the end of the literal
	 * fields, holds seven.
	 */
	public static int view_7f0900c5 = 0x7f0900c5;
	public static int view_7f090146 = 0x7f090146;
	public static int view_7f0901ac = 0x7f0901ac;
	public static int view_7f09024a = 0x7f09024a;
	public static int view_7f0902ad = 0x7f0902ad;
	public static int view_7f09031e = 0x7f09031e;
	public static int view_7f0903c6 = 0x7f0903c6;
	public static int view_7f090416 = 0x7f090416;

	public static int view_7f090108 = 0x7f090108;
	public static int view_7f09018c = 0x7f09018c;
	public static int view_7f090217 = 0x7f090217;
	public static int view_7f090294 = 0x7f090294;
	public static int view_7f0902e5 = 0x7f0902e5;
	public static int view_7f090358 = 0x7f090358;
	public static int view_7f0903fd = 0x7f0903fd;

	/**
	 * With the eighth column gone, the low-start blocks from here end between 0x7f0903dc and
	 * 0x7f0903f5. The high-start blocks end between 0x7f0903fd and 0x7f09040f, so the two kinds of
	 * block never share a last value.
	 */
	public static int view_7f0900c6 = 0x7f0900c6;
	public static int view_7f090147 = 0x7f090147;
	public static int view_7f0901ad = 0x7f0901ad;
	public static int view_7f09024b = 0x7f09024b;
	public static int view_7f0902ae = 0x7f0902ae;
	public static int view_7f09031f = 0x7f09031f;
	public static int view_7f0903dc = 0x7f0903dc;

	public static int view_7f090109 = 0x7f090109;
	public static int view_7f09018e = 0x7f09018e;
	public static int view_7f090218 = 0x7f090218;
	public static int view_7f090295 = 0x7f090295;
	public static int view_7f0902e6 = 0x7f0902e6;
	public static int view_7f090359 = 0x7f090359;
	public static int view_7f0903fe = 0x7f0903fe;

	public static int view_7f0900c7 = 0x7f0900c7;
	public static int view_7f090148 = 0x7f090148;
	public static int view_7f0901ba = 0x7f0901ba;
	public static int view_7f09024f = 0x7f09024f;
	public static int view_7f0902af = 0x7f0902af;
	public static int view_7f090320 = 0x7f090320;
	public static int view_7f0903dd = 0x7f0903dd;

	public static int view_7f09010b = 0x7f09010b;
	public static int view_7f09018f = 0x7f09018f;
	public static int view_7f090219 = 0x7f090219;
	public static int view_7f090296 = 0x7f090296;
	public static int view_7f0902e7 = 0x7f0902e7;
	public static int view_7f09035a = 0x7f09035a;
	public static int view_7f0903ff = 0x7f0903ff;

	public static int view_7f0900c8 = 0x7f0900c8;
	public static int view_7f090150 = 0x7f090150;
	public static int view_7f0901bb = 0x7f0901bb;
	public static int view_7f090271 = 0x7f090271;
	public static int view_7f0902b0 = 0x7f0902b0;
	public static int view_7f090321 = 0x7f090321;
	public static int view_7f0903de = 0x7f0903de;

	public static int view_7f09010c = 0x7f09010c;
	public static int view_7f090190 = 0x7f090190;
	public static int view_7f09021a = 0x7f09021a;
	public static int view_7f090297 = 0x7f090297;
	public static int view_7f0902e8 = 0x7f0902e8;
	public static int view_7f09035b = 0x7f09035b;
	public static int view_7f090400 = 0x7f090400;

	public static int view_7f0900d4 = 0x7f0900d4;
	public static int view_7f090151 = 0x7f090151;
	public static int view_7f0901bd = 0x7f0901bd;
	public static int view_7f090272 = 0x7f090272;
	public static int view_7f0902b1 = 0x7f0902b1;
	public static int view_7f090322 = 0x7f090322;
	public static int view_7f0903df = 0x7f0903df;

	public static int view_7f09010d = 0x7f09010d;
	public static int view_7f090191 = 0x7f090191;
	public static int view_7f09021b = 0x7f09021b;
	public static int view_7f090298 = 0x7f090298;
	public static int view_7f0902e9 = 0x7f0902e9;
	public static int view_7f09035c = 0x7f09035c;
	public static int view_7f090401 = 0x7f090401;

	/**
	 * 0x7f0900da follows 0x7f0900d4 from two blocks up. The low-start run skips values, so a
	 * missing number means no field rather than a misplaced one.
	 */
	public static int view_7f0900da = 0x7f0900da;
	public static int view_7f090156 = 0x7f090156;
	public static int view_7f0901bf = 0x7f0901bf;
	public static int view_7f090279 = 0x7f090279;
	public static int view_7f0902b2 = 0x7f0902b2;
	public static int view_7f090323 = 0x7f090323;
	public static int view_7f0903e0 = 0x7f0903e0;

	public static int view_7f09011c = 0x7f09011c;
	public static int view_7f090192 = 0x7f090192;
	public static int view_7f09021c = 0x7f09021c;
	public static int view_7f090299 = 0x7f090299;
	public static int view_7f0902ea = 0x7f0902ea;
	public static int view_7f09035d = 0x7f09035d;
	public static int view_7f090402 = 0x7f090402;

	public static int view_7f0900df = 0x7f0900df;
	public static int view_7f090158 = 0x7f090158;
	public static int view_7f0901c0 = 0x7f0901c0;
	public static int view_7f09027a = 0x7f09027a;
	public static int view_7f0902b3 = 0x7f0902b3;
	public static int view_7f090324 = 0x7f090324;
	public static int view_7f0903e5 = 0x7f0903e5;

	public static int view_7f09011d = 0x7f09011d;
	public static int view_7f090193 = 0x7f090193;
	public static int view_7f09021f = 0x7f09021f;
	public static int view_7f09029a = 0x7f09029a;
	public static int view_7f0902eb = 0x7f0902eb;
	public static int view_7f09035e = 0x7f09035e;
	public static int view_7f090403 = 0x7f090403;

	public static int view_7f0900e0 = 0x7f0900e0;
	public static int view_7f090159 = 0x7f090159;
	public static int view_7f0901c1 = 0x7f0901c1;
	public static int view_7f09027b = 0x7f09027b;
	public static int view_7f0902b4 = 0x7f0902b4;
	public static int view_7f09032a = 0x7f09032a;
	public static int view_7f0903e6 = 0x7f0903e6;

	public static int view_7f09011e = 0x7f09011e;
	public static int view_7f090194 = 0x7f090194;
	public static int view_7f090220 = 0x7f090220;
	public static int view_7f09029b = 0x7f09029b;
	public static int view_7f0902ec = 0x7f0902ec;
	public static int view_7f09035f = 0x7f09035f;
	public static int view_7f090404 = 0x7f090404;

	public static int view_7f0900e1 = 0x7f0900e1;
	public static int view_7f09015a = 0x7f09015a;
	public static int view_7f0901c2 = 0x7f0901c2;
	public static int view_7f09027c = 0x7f09027c;
	public static int view_7f0902b5 = 0x7f0902b5;
	public static int view_7f09032b = 0x7f09032b;
	public static int view_7f0903e7 = 0x7f0903e7;

	public static int view_7f090120 = 0x7f090120;
	public static int view_7f090195 = 0x7f090195;
	public static int view_7f090227 = 0x7f090227;
	public static int view_7f09029c = 0x7f09029c;
	public static int view_7f0902ed = 0x7f0902ed;
	public static int view_7f090361 = 0x7f090361;
	public static int view_7f090405 = 0x7f090405;

	public static int view_7f0900e2 = 0x7f0900e2;
	public static int view_7f09015b = 0x7f09015b;
	public static int view_7f0901c3 = 0x7f0901c3;
	public static int view_7f09027d = 0x7f09027d;
	public static int view_7f0902b6 = 0x7f0902b6;
	public static int view_7f09032c = 0x7f09032c;
	public static int view_7f0903e8 = 0x7f0903e8;

	public static int view_7f090121 = 0x7f090121;
	public static int view_7f090196 = 0x7f090196;
	public static int view_7f090228 = 0x7f090228;
	public static int view_7f09029d = 0x7f09029d;
	public static int view_7f0902ee = 0x7f0902ee;
	public static int view_7f090378 = 0x7f090378;
	public static int view_7f090406 = 0x7f090406;

	public static int view_7f0900ef = 0x7f0900ef;
	public static int view_7f090167 = 0x7f090167;
	public static int view_7f0901c4 = 0x7f0901c4;
	public static int view_7f090283 = 0x7f090283;
	public static int view_7f0902b7 = 0x7f0902b7;
	public static int view_7f09033c = 0x7f09033c;
	public static int view_7f0903ec = 0x7f0903ec;

	public static int view_7f090122 = 0x7f090122;
	public static int view_7f090197 = 0x7f090197;
	public static int view_7f090230 = 0x7f090230;
	public static int view_7f09029e = 0x7f09029e;
	public static int view_7f0902ef = 0x7f0902ef;
	public static int view_7f09037d = 0x7f09037d;
	public static int view_7f090407 = 0x7f090407;

	public static int view_7f0900f0 = 0x7f0900f0;
	public static int view_7f090168 = 0x7f090168;
	public static int view_7f0901c5 = 0x7f0901c5;
	public static int view_7f090284 = 0x7f090284;
	public static int view_7f0902b8 = 0x7f0902b8;
	public static int view_7f090340 = 0x7f090340;
	public static int view_7f0903ed = 0x7f0903ed;

	public static int view_7f090123 = 0x7f090123;
	public static int view_7f090198 = 0x7f090198;
	public static int view_7f090231 = 0x7f090231;
	public static int view_7f09029f = 0x7f09029f;
	public static int view_7f0902f0 = 0x7f0902f0;
	public static int view_7f090382 = 0x7f090382;
	public static int view_7f090408 = 0x7f090408;

	public static int view_7f0900f1 = 0x7f0900f1;
	public static int view_7f090169 = 0x7f090169;
	public static int view_7f0901c9 = 0x7f0901c9;
	public static int view_7f090285 = 0x7f090285;
	public static int view_7f0902b9 = 0x7f0902b9;
	public static int view_7f090341 = 0x7f090341;
	public static int view_7f0903ee = 0x7f0903ee;

	/**
	 * The high-start run jumps here from 0x7f090123 to 0x7f090135, and the numbers between have no
	 * field in this class.
	 */
	public static int view_7f090135 = 0x7f090135;
	public static int view_7f090199 = 0x7f090199;
	public static int view_7f090232 = 0x7f090232;
	public static int view_7f0902a0 = 0x7f0902a0;
	public static int view_7f0902f1 = 0x7f0902f1;
	public static int view_7f090384 = 0x7f090384;
	public static int view_7f090409 = 0x7f090409;

	public static int view_7f0900f3 = 0x7f0900f3;
	public static int view_7f09016a = 0x7f09016a;
	public static int view_7f0901ce = 0x7f0901ce;
	public static int view_7f090286 = 0x7f090286;
	public static int view_7f0902ba = 0x7f0902ba;
	public static int view_7f090342 = 0x7f090342;
	public static int view_7f0903ef = 0x7f0903ef;

	public static int view_7f090136 = 0x7f090136;
	public static int view_7f09019a = 0x7f09019a;
	public static int view_7f090233 = 0x7f090233;
	public static int view_7f0902a1 = 0x7f0902a1;
	public static int view_7f0902f2 = 0x7f0902f2;
	public static int view_7f0903a4 = 0x7f0903a4;
	public static int view_7f09040a = 0x7f09040a;

	public static int view_7f0900f4 = 0x7f0900f4;
	public static int view_7f09016f = 0x7f09016f;
	public static int view_7f0901d0 = 0x7f0901d0;
	public static int view_7f090287 = 0x7f090287;
	public static int view_7f0902bb = 0x7f0902bb;
	public static int view_7f090343 = 0x7f090343;
	public static int view_7f0903f0 = 0x7f0903f0;

	public static int view_7f090138 = 0x7f090138;
	public static int view_7f09019b = 0x7f09019b;
	public static int view_7f090234 = 0x7f090234;
	public static int view_7f0902a2 = 0x7f0902a2;
	public static int view_7f0902f3 = 0x7f0902f3;
	public static int view_7f0903a5 = 0x7f0903a5;
	public static int view_7f09040b = 0x7f09040b;

	public static int view_7f0900f5 = 0x7f0900f5;
	public static int view_7f090172 = 0x7f090172;
	public static int view_7f0901e8 = 0x7f0901e8;
	public static int view_7f090288 = 0x7f090288;
	public static int view_7f0902bc = 0x7f0902bc;
	public static int view_7f090344 = 0x7f090344;
	public static int view_7f0903f1 = 0x7f0903f1;

	public static int view_7f090139 = 0x7f090139;
	public static int view_7f09019c = 0x7f09019c;
	public static int view_7f090237 = 0x7f090237;
	public static int view_7f0902a3 = 0x7f0902a3;
	public static int view_7f0902f4 = 0x7f0902f4;
	public static int view_7f0903a8 = 0x7f0903a8;
	public static int view_7f09040c = 0x7f09040c;

	public static int view_7f0900f6 = 0x7f0900f6;
	public static int view_7f090173 = 0x7f090173;
	public static int view_7f0901f4 = 0x7f0901f4;
	public static int view_7f090289 = 0x7f090289;
	public static int view_7f0902c4 = 0x7f0902c4;
	public static int view_7f090345 = 0x7f090345;
	public static int view_7f0903f2 = 0x7f0903f2;

	public static int view_7f09013a = 0x7f09013a;
	public static int view_7f09019d = 0x7f09019d;
	public static int view_7f090239 = 0x7f090239;
	public static int view_7f0902a4 = 0x7f0902a4;
	public static int view_7f0902f5 = 0x7f0902f5;
	public static int view_7f0903a9 = 0x7f0903a9;
	public static int view_7f09040d = 0x7f09040d;

	public static int view_7f0900f7 = 0x7f0900f7;
	public static int view_7f090174 = 0x7f090174;
	public static int view_7f0901f7 = 0x7f0901f7;
	public static int view_7f09028a = 0x7f09028a;
	public static int view_7f0902c5 = 0x7f0902c5;
	public static int view_7f090346 = 0x7f090346;
	public static int view_7f0903f3 = 0x7f0903f3;

	public static int view_7f09013b = 0x7f09013b;
	public static int view_7f09019e = 0x7f09019e;
	public static int view_7f09023a = 0x7f09023a;
	public static int view_7f0902a5 = 0x7f0902a5;
	public static int view_7f0902f6 = 0x7f0902f6;
	public static int view_7f0903aa = 0x7f0903aa;
	public static int view_7f09040e = 0x7f09040e;

	public static int view_7f0900f8 = 0x7f0900f8;
	public static int view_7f090175 = 0x7f090175;
	public static int view_7f0901f8 = 0x7f0901f8;
	public static int view_7f09028b = 0x7f09028b;
	public static int view_7f0902c6 = 0x7f0902c6;
	public static int view_7f09034e = 0x7f09034e;
	public static int view_7f0903f4 = 0x7f0903f4;

	public static int view_7f09013c = 0x7f09013c;
	public static int view_7f09019f = 0x7f09019f;
	public static int view_7f090242 = 0x7f090242;
	public static int view_7f0902a6 = 0x7f0902a6;
	public static int view_7f0902f7 = 0x7f0902f7;
	public static int view_7f0903ad = 0x7f0903ad;
	public static int view_7f09040f = 0x7f09040f;

	/**
	 * Each value in this last literal block is exactly one below the matching value in the first
	 * block. For example, 0x7f0900f9 sits against 0x7f0900fa and 0x7f09017e against 0x7f09017f, on
	 * to 0x7f0903f5 against 0x7f0903f6.
	 */
	public static int view_7f0900f9 = 0x7f0900f9;
	public static int view_7f09017e = 0x7f09017e;
	public static int view_7f0901f9 = 0x7f0901f9;
	public static int view_7f09028c = 0x7f09028c;
	public static int view_7f0902c7 = 0x7f0902c7;
	public static int view_7f09034f = 0x7f09034f;
	public static int view_7f0903f5 = 0x7f0903f5;

	/**
	 * Named fields start here. Each copies its R.id member when the class is initialized, and a
	 * later assignment changes only this field, not R.id. Reading any field here, literal or
	 * named, runs all the initializers in this class, including these reads of R.id.
	 */
	public static int welcome_start = R.id.welcome_start;
	public static int view_pager = R.id.view_pager;
	public static int tab_layout = R.id.tab_layout;
	public static int band_list = R.id.band_list;
	public static int band_name = R.id.band_name;
	public static int band_seek_bar = R.id.band_seek_bar;
	public static int band_value = R.id.band_value;
	public static int bass_rotate = R.id.bass_rotate;
	public static int bass_text = R.id.bass_text;
	public static int dialog_button_bar = R.id.dialog_button_bar;
	public static int dialog_button_negative = R.id.dialog_button_negative;
	public static int dialog_button_neutral = R.id.dialog_button_neutral;
	public static int dialog_button_positive = R.id.dialog_button_positive;
	public static int dialog_button_positive_layout = R.id.dialog_button_positive_layout;
	public static int dialog_cancel = R.id.dialog_cancel;
	public static int dialog_confirm = R.id.dialog_confirm;
	public static int dialog_content = R.id.dialog_content;
	public static int dialog_delete = R.id.dialog_delete;
	/**
	 * LayoutIds also declares dialog_message, taken from R.layout rather than R.id. With on-demand
	 * static imports of both classes a bare dialog_message won't compile, so write
	 * ViewIds.dialog_message.
	 */
	public static int dialog_message = R.id.dialog_message;
	public static int dialog_title = R.id.dialog_title;
	public static int effect_icon = R.id.effect_icon;
	public static int effect_layout = R.id.effect_layout;
	public static int effect_list = R.id.effect_list;
	public static int effect_list_container = R.id.effect_list_container;
	public static int effect_list_guide = R.id.effect_list_guide;
	public static int effect_name = R.id.effect_name;
	public static int equalizer_container = R.id.equalizer_container;
	public static int equalizer_content = R.id.equalizer_content;
	public static int equalizer_switch = R.id.equalizer_switch;
	public static int mask_view = R.id.mask_view;
	public static int name_clear = R.id.name_clear;
	public static int name_input = R.id.name_input;
	public static int rotate_space_first = R.id.rotate_space_first;
	public static int rotate_space_second = R.id.rotate_space_second;
	public static int tag_band_index = R.id.tag_band_index;
	public static int top_panel = R.id.top_panel;
	public static int virtualizer_rotate = R.id.virtualizer_rotate;
	public static int virtualizer_text = R.id.virtualizer_text;
	public static int visualizer_left = R.id.visualizer_left;
	public static int visualizer_right = R.id.visualizer_right;
	/**
	 * These camel-case names still equal their R.id members exactly, e.g. volumeSeekBar reads
	 * R.id.volumeSeekBar, so a field can be traced by its own name here.
	 */
	public static int bottomSpacer = R.id.bottomSpacer;
	public static int contentLayout = R.id.contentLayout;
	public static int layoutContainer = R.id.layoutContainer;
	public static int muteButton = R.id.muteButton;
	public static int presetGroup = R.id.presetGroup;
	public static int secondVisualizerView = R.id.secondVisualizerView;
	public static int visualizerView = R.id.visualizerView;
	public static int volumeRotateView = R.id.volumeRotateView;
	public static int volumeSeekBar = R.id.volumeSeekBar;
	/**
	 * The mini_ fields each copy an R.id member of the same name. Adding a view to that group
	 * means adding both an R.id entry and a field here.
	 */
	public static int mini_album_art = R.id.mini_album_art;
	public static int mini_album_layout = R.id.mini_album_layout;
	public static int mini_artist_name = R.id.mini_artist_name;
	public static int mini_next = R.id.mini_next;
	public static int mini_play_flipper = R.id.mini_play_flipper;
	public static int mini_play_pause = R.id.mini_play_pause;
	public static int mini_player_container = R.id.mini_player_container;
	public static int mini_player_panel = R.id.mini_player_panel;
	public static int mini_previous = R.id.mini_previous;
	public static int mini_song_title = R.id.mini_song_title;
	public static int music_player_card_button_layout = R.id.music_player_card_button_layout;
	public static int music_player_card_button_open = R.id.music_player_card_button_open;
	public static int music_player_card_desc = R.id.music_player_card_desc;
	public static int music_player_card_icon = R.id.music_player_card_icon;
	public static int music_player_card_name = R.id.music_player_card_name;
	public static int music_player_card_title = R.id.music_player_card_title;
	public static int open_music_player_close = R.id.open_music_player_close;
	public static int open_music_player_install = R.id.open_music_player_install;
	public static int open_music_player_install_stroke = R.id.open_music_player_install_stroke;
	public static int open_music_player_install_text = R.id.open_music_player_install_text;
	public static int open_music_player_open = R.id.open_music_player_open;
	public static int song_list = R.id.song_list;
	public static int song_list_empty = R.id.song_list_empty;
	public static int dialog_equalizer_prompt_card = R.id.dialog_equalizer_prompt_card;
	public static int dialog_read_prompt_checkbox = R.id.dialog_read_prompt_checkbox;
	public static int dialog_read_prompt_goto_settings = R.id.dialog_read_prompt_goto_settings;
	public static int dialog_read_prompt_use = R.id.dialog_read_prompt_use;
	public static int dialog_read_prompt_use_val = R.id.dialog_read_prompt_use_val;
	public static int drawer_layout = R.id.drawer_layout;
	public static int loading_view = R.id.loading_view;
	public static int app_wall_layout = R.id.app_wall_layout;
	public static int music_cover = R.id.music_cover;
	public static int more_bottom_padding = R.id.more_bottom_padding;
	/**
	 * Several more_item_ fields come in pairs, such as more_item_gain and more_item_gain_switch.
	 * Each field of a pair reads its own R.id member, so changing one member leaves its partner's
	 * field as it was.
	 */
	public static int more_item_ad = R.id.more_item_ad;
	public static int more_item_appwall = R.id.more_item_appwall;
	public static int more_item_appwall_icon = R.id.more_item_appwall_icon;
	public static int more_item_auto_switch = R.id.more_item_auto_switch;
	public static int more_item_auto_switch_switch = R.id.more_item_auto_switch_switch;
	public static int more_item_edge_light = R.id.more_item_edge_light;
	public static int more_item_edge_preview = R.id.more_item_edge_preview;
	public static int more_item_gain = R.id.more_item_gain;
	public static int more_item_gain_switch = R.id.more_item_gain_switch;
	public static int more_item_rate = R.id.more_item_rate;
	public static int more_item_replay = R.id.more_item_replay;
	public static int more_item_setting = R.id.more_item_setting;
	public static int more_item_theme = R.id.more_item_theme;
	public static int more_item_visualizer = R.id.more_item_visualizer;
	public static int more_item_visualizer_switch = R.id.more_item_visualizer_switch;
	public static int more_item_widget = R.id.more_item_widget;
	public static int toolbar = R.id.toolbar;
	public static int setting_startup = R.id.setting_startup;
	public static int setting_notification = R.id.setting_notification;
	public static int setting_screen_on = R.id.setting_screen_on;
	public static int setting_notification_divider = R.id.setting_notification_divider;
	public static int setting_loudness = R.id.setting_loudness;
	public static int setting_display = R.id.setting_display;
	public static int setting_auto_select = R.id.setting_auto_select;
	public static int setting_auto_select_open = R.id.setting_auto_select_open;
	public static int setting_preset = R.id.setting_preset;
	public static int setting_tips = R.id.setting_tips;
	public static int setting_ad = R.id.setting_ad;
	public static int setting_open_page = R.id.setting_open_page;
	public static int setting_feedback = R.id.setting_feedback;
	public static int setting_privacy = R.id.setting_privacy;
	public static int setting_notification_style = R.id.setting_notification_style;
	public static int setting_battery = R.id.setting_battery;
	public static int setting_battery_divider = R.id.setting_battery_divider;
	public static int auto_select_tips = R.id.auto_select_tips;
	public static int theme_dialog_message = R.id.theme_dialog_message;
	public static int preset_list = R.id.preset_list;
	/**
	 * StringIds declares notification_style_default and notification_style_alternate too, from
	 * R.string. Statically importing both classes on demand makes the bare names ambiguous, a
	 * compile error, so qualify them with the class name.
	 */
	public static int notification_style_default = R.id.notification_style_default;
	public static int notification_style_alternate = R.id.notification_style_alternate;
	public static int privacy_web_view = R.id.privacy_web_view;
	public static int recycler_view = R.id.recycler_view;
	public static int widget_item_background = R.id.widget_item_background;
	public static int widget_item_icon = R.id.widget_item_icon;
	public static int widget_item_title = R.id.widget_item_title;
	public static int tutorial_title = R.id.tutorial_title;
	public static int tutorial_previous = R.id.tutorial_previous;
	public static int tutorial_next = R.id.tutorial_next;
	public static int tutorial_pager = R.id.tutorial_pager;
	public static int tutorial_indicator = R.id.tutorial_indicator;
	public static int play_state = R.id.play_state;
	public static int edge_light_view = R.id.edge_light_view;
	public static int edge_border_switch = R.id.edge_border_switch;
	public static int border_style_list = R.id.border_style_list;
	public static int edge_color_list = R.id.edge_color_list;
	public static int edge_save = R.id.edge_save;
	public static int edge_saved_list = R.id.edge_saved_list;
	public static int edge_width = R.id.edge_width;
	public static int edge_in_top = R.id.edge_in_top;
	public static int edge_in_down = R.id.edge_in_down;
	public static int edge_out_top = R.id.edge_out_top;
	public static int edge_out_down = R.id.edge_out_down;
	public static int edge_speed = R.id.edge_speed;
	public static int edge_set_name = R.id.edge_set_name;
	public static int edge_set_colors = R.id.edge_set_colors;
	public static int border_image = R.id.border_image;
	public static int color_picker_view = R.id.color_picker_view;
	public static int color_panel_old = R.id.color_panel_old;
	public static int color_panel_new = R.id.color_panel_new;
	public static int color_hex_edit = R.id.color_hex_edit;
	public static int edit_name = R.id.edit_name;
	public static int edit_clear = R.id.edit_clear;
	/**
	 * From statusBar on, camel-case names map to snake-case R.id members, e.g. feedbackTypeTags
	 * takes R.id.feedback_type_tags. Search for the R.id member name when tracing a view back to
	 * its field.
	 */
	public static int statusBar = R.id.status_bar;
	public static int feedbackTypeTags = R.id.feedback_type_tags;
	public static int feedbackTags = R.id.feedback_tags;
	public static int feedbackSubmit = R.id.feedback_submit;
	public static int feedbackInput = R.id.feedback_input;
	public static int feedbackImageList = R.id.feedback_image_list;
	public static int feedbackScroll = R.id.feedback_scroll;
	public static int feedbackImage = R.id.feedback_image;
	public static int batteryIndicator = R.id.battery_indicator;
	public static int batteryPager = R.id.battery_pager;
	public static int batteryClose = R.id.battery_close;
	public static int batteryPageNumber = R.id.battery_page_number;
	public static int batteryPrevious = R.id.battery_previous;
	/**
	 * StringIds also has batteryNext, read from R.string.battery_next. The names match but the
	 * sources differ, so qualify the class wherever both are imported.
	 */
	public static int batteryNext = R.id.battery_next;
	public static int batteryDescription = R.id.battery_description;
	/**
	 * From fragment_container through gear_label_high, names go back to snake case and equal their
	 * R.id members.
	 */
	public static int fragment_container = R.id.fragment_container;
	public static int theme_recycler = R.id.theme_recycler;
	public static int theme_icon = R.id.theme_icon;
	public static int theme_selected = R.id.theme_selected;
	public static int gear_seek_bar = R.id.gear_seek_bar;
	public static int gear_label_low = R.id.gear_label_low;
	public static int gear_label_middle = R.id.gear_label_middle;
	public static int gear_label_high = R.id.gear_label_high;
	/**
	 * This field drops the prefix of its source: feedbackButton reads R.id.faq_feedback_button,
	 * unlike the faq fields after it. A search for the field name alone won't find that R.id
	 * entry.
	 */
	public static int feedbackButton = R.id.faq_feedback_button;
	public static int faqQuestion = R.id.faq_question;
	public static int faqAnswer = R.id.faq_answer;
	public static int faqAction = R.id.faq_action;
}
