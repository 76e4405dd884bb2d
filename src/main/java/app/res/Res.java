/*
 * Holds integer identifier values in nested final holder classes, none of which can be
 * instantiated, so each serves only as a namespace of static final fields. Each holder's values
 * sit in a band of their own. The bands rise without overlapping from AnimIds, starting at
 * 2130771968, to StyleIds, ending at 2131821064. A field given its value on its declaration is a
 * constant variable, which Java copies into every class that reads it. A field left blank and
 * assigned in a static block is read at run time, and the first read makes its holder initialize.
 * StyleableIds alone holds int arrays, many of whose entries equal AttrIds values, with small int
 * fields that count from 0 beside each array.
 */
package app.res;

/**
 * Final and holding no state of its own; every value is reached through a nested holder, for
 * example Res.AnimIds.a, so no Res object is ever needed.
 */
public final class Res {
  /**
   * Private and empty, so no Res can be created outside this file and nothing inside creates one;
   * each nested holder repeats the same pattern with its own private constructor.
   */
  private Res() {}

  /**
   * Sixteen constants a to p whose values rise in name order. a through l run one apart from
   * 2130771968 to 2130771979, then m starts a second unbroken run at 2130772034 that ends at p.
   * Every field here gets its value on its declaration, so each one is a compile-time constant.
   */
  public static final class AnimIds {
    private AnimIds() {}

    /**
     * Lowest value of the group. A use in another class holds the literal 2130771968, so changing
     * it here reaches that class only when that class is recompiled.
     */
    public static final int a = 2130771968;

    public static final int b = 2130771969;

    public static final int c = 2130771970;

    public static final int d = 2130771971;

    public static final int e = 2130771972;

    public static final int f = 2130771973;

    public static final int g = 2130771974;

    public static final int h = 2130771975;

    public static final int i = 2130771976;

    public static final int j = 2130771977;

    public static final int k = 2130771978;

    /**
     * Ends the first run at 2130771979; none of the 54 values between this and m has a field in
     * AnimIds.
     */
    public static final int l = 2130771979;

    /**
     * Starts the second run at 2130772034, 55 above l, and n, o and p follow one apart.
     */
    public static final int m = 2130772034;

    public static final int n = 2130772035;

    public static final int o = 2130772036;

    /**
     * Highest value in AnimIds, 2130772037, still far below the first AnimatorIds value,
     * 2130837504.
     */
    public static final int p = 2130772037;
  }

  /**
   * Ten values a to j with no gaps, 2130837504 to 2130837513 in name order. Six are set on their
   * declarations. The other four, b, c, i and j, are blank finals set in the static block, so only
   * those four are read from the field at run time.
   */
  public static final class AnimatorIds {
    private AnimatorIds() {}

    /**
     * A constant variable, so it may appear as a switch case label or an annotation value, and
     * reading it does not initialize AnimatorIds.
     */
    public static final int a = 2130837504;

    /**
     * Blank final whose value, 2130837505, comes from the static block; the first read of it runs
     * the static initializer of AnimatorIds.
     */
    public static final int b;

    /**
     * Not a constant expression because the static block sets it to 2130837506, so a switch can't
     * use c as a case label the way it can use a or d.
     */
    public static final int c;

    /**
     * Set inline again at 2130837507, one above c, so blank and inline fields interleave in a
     * single unbroken run.
     */
    public static final int d = 2130837507;

    public static final int e = 2130837508;

    public static final int f = 2130837509;

    public static final int g = 2130837510;

    public static final int h = 2130837511;

    /**
     * Set below to 2130837512, continuing directly from h at 2130837511.
     */
    public static final int i;

    /**
     * Highest AnimatorIds value, 2130837513, assigned below like i.
     */
    public static final int j;

    static {
      // Under definite assignment, b, c, i and j must each be assigned exactly once here; leaving
      // one out or assigning it twice does not compile. The block runs once, when AnimatorIds is
      // first initialized.
      b = 2130837505;
      c = 2130837506;
      i = 2130837512;
      j = 2130837513;
    }
  }

  /**
   * Names run a to z, A to Z, then a0 to z0, A0 to Z0, and so on up to a8 through i8. Along that
   * sequence the values rise strictly from 2130968579 to 2130969503, with gaps where a value has
   * no field. Twenty-one fields are blank finals set in the static block at the end. Many of these
   * values reappear as entries of the StyleableIds arrays; StyleableIds.a, for example, begins
   * with X, Y and Z.
   */
  public static final class AttrIds {
    private AttrIds() {}

    /**
     * 2130968606, one above z at 2130968605, so the uppercase run carries straight on from the
     * lowercase one.
     */
    public static final int A = 2130968606;

    public static final int A0 = 2130968675;

    public static final int A1 = 2130968735;

    public static final int A2 = 2130968830;

    public static final int A3 = 2130968925;

    public static final int A4 = 2130969059;

    public static final int A5 = 2130969220;

    public static final int A6 = 2130969381;

    public static final int A7 = 2130969438;

    public static final int B = 2130968607;

    public static final int B0 = 2130968676;

    public static final int B1 = 2130968736;

    public static final int B2 = 2130968831;

    public static final int B3 = 2130968927;

    public static final int B4 = 2130969060;

    public static final int B5 = 2130969221;

    public static final int B6 = 2130969382;

    public static final int B7 = 2130969439;

    /**
     * 2130968609 skips 2130968608; no field here holds that value, although StyleableIds.e1 lists
     * it.
     */
    public static final int C = 2130968609;

    public static final int C0 = 2130968677;

    public static final int C1 = 2130968737;

    public static final int C2 = 2130968832;

    public static final int C3 = 2130968929;

    public static final int C4 = 2130969061;

    public static final int C5 = 2130969226;

    public static final int C6 = 2130969383;

    public static final int C7 = 2130969440;

    public static final int D = 2130968610;

    public static final int D0 = 2130968679;

    public static final int D1 = 2130968738;

    public static final int D2 = 2130968833;

    public static final int D3 = 2130968930;

    public static final int D4 = 2130969063;

    public static final int D5 = 2130969227;

    public static final int D6 = 2130969384;

    public static final int D7 = 2130969441;

    public static final int E = 2130968611;

    public static final int E0 = 2130968680;

    public static final int E1 = 2130968739;

    public static final int E2 = 2130968848;

    public static final int E3 = 2130968931;

    public static final int E4 = 2130969064;

    public static final int E5 = 2130969228;

    public static final int E6 = 2130969385;

    public static final int E7 = 2130969442;

    public static final int F = 2130968612;

    public static final int F0 = 2130968681;

    public static final int F1 = 2130968740;

    public static final int F2 = 2130968851;

    public static final int F3 = 2130968932;

    public static final int F4 = 2130969067;

    public static final int F5 = 2130969230;

    public static final int F6 = 2130969386;

    public static final int F7 = 2130969443;

    public static final int G = 2130968613;

    public static final int G0 = 2130968682;

    public static final int G1 = 2130968741;

    public static final int G2 = 2130968852;

    public static final int G3 = 2130968933;

    public static final int G4 = 2130969068;

    public static final int G5 = 2130969232;

    public static final int G6 = 2130969387;

    public static final int G7 = 2130969444;

    public static final int H = 2130968614;

    public static final int H0 = 2130968683;

    public static final int H1 = 2130968742;

    public static final int H2 = 2130968853;

    public static final int H3 = 2130968934;

    /**
     * Blank final set to 2130969095 in the static block, 27 above G4 at 2130969068; I4 follows one
     * higher.
     */
    public static final int H4;

    public static final int H5 = 2130969234;

    public static final int H6 = 2130969388;

    public static final int H7 = 2130969445;

    public static final int I = 2130968615;

    public static final int I0 = 2130968684;

    public static final int I1 = 2130968743;

    public static final int I2 = 2130968854;

    public static final int I3 = 2130968935;

    /**
     * Assigned 2130969096 below; like H4, this value is an entry of StyleableIds.H7.
     */
    public static final int I4;

    public static final int I5 = 2130969235;

    public static final int I6 = 2130969389;

    public static final int I7 = 2130969446;

    public static final int J = 2130968616;

    public static final int J0 = 2130968685;

    /**
     * Blank final set to 2130968744, between I1 and K1 at 2130968743 and 2130968745; the value
     * appears in both StyleableIds.e1 and StyleableIds.H7.
     */
    public static final int J1;

    public static final int J2 = 2130968855;

    public static final int J3 = 2130968936;

    public static final int J4 = 2130969097;

    public static final int J5 = 2130969236;

    public static final int J6 = 2130969390;

    public static final int J7 = 2130969447;

    public static final int K = 2130968617;

    public static final int K0 = 2130968686;

    public static final int K1 = 2130968745;

    public static final int K2 = 2130968856;

    public static final int K3 = 2130968937;

    public static final int K4 = 2130969098;

    public static final int K5 = 2130969243;

    public static final int K6 = 2130969391;

    public static final int K7 = 2130969448;

    public static final int L = 2130968618;

    public static final int L0 = 2130968687;

    /**
     * Set to 2130968746 in the static block, one above K1 and one below M1 at 2130968747.
     */
    public static final int L1;

    public static final int L2 = 2130968857;

    public static final int L3 = 2130968940;

    public static final int L4 = 2130969101;

    public static final int L5 = 2130969244;

    public static final int L6 = 2130969392;

    public static final int L7 = 2130969449;

    public static final int M = 2130968619;

    public static final int M0 = 2130968688;

    public static final int M1 = 2130968747;

    public static final int M2 = 2130968858;

    public static final int M3 = 2130968943;

    public static final int M4 = 2130969103;

    public static final int M5 = 2130969245;

    /**
     * Blank final set to 2130969393. StyleableIds.Oa includes its neighbours 2130969392 and
     * 2130969394 but leaves this value out, while StyleableIds.H7 includes it.
     */
    public static final int M6;

    public static final int M7 = 2130969454;

    public static final int N = 2130968620;

    public static final int N0 = 2130968689;

    public static final int N1 = 2130968749;

    public static final int N2 = 2130968859;

    public static final int N3 = 2130968949;

    public static final int N4 = 2130969104;

    /**
     * N5 and O5 are blank finals at 2130969246 and 2130969247, and together they are the two
     * entries of StyleableIds.ia.
     */
    public static final int N5;

    public static final int N6 = 2130969394;

    public static final int N7 = 2130969455;

    public static final int O = 2130968621;

    public static final int O0 = 2130968690;

    public static final int O1 = 2130968753;

    public static final int O2 = 2130968860;

    public static final int O3 = 2130968952;

    public static final int O4 = 2130969106;

    /**
     * Set below to 2130969247; P5 then skips 2130969248 and sits at 2130969249.
     */
    public static final int O5;

    public static final int O6 = 2130969395;

    public static final int O7 = 2130969456;

    public static final int P = 2130968624;

    public static final int P0 = 2130968691;

    public static final int P1 = 2130968754;

    public static final int P2 = 2130968861;

    public static final int P3 = 2130968954;

    public static final int P4 = 2130969115;

    public static final int P5 = 2130969249;

    public static final int P6 = 2130969396;

    public static final int P7 = 2130969457;

    public static final int Q = 2130968625;

    public static final int Q0 = 2130968692;

    public static final int Q1 = 2130968755;

    public static final int Q2 = 2130968862;

    public static final int Q3 = 2130968963;

    public static final int Q4 = 2130969116;

    public static final int Q5 = 2130969250;

    public static final int Q6 = 2130969399;

    public static final int Q7 = 2130969458;

    public static final int R = 2130968626;

    public static final int R0 = 2130968694;

    public static final int R1 = 2130968756;

    public static final int R2 = 2130968863;

    public static final int R3 = 2130968964;

    public static final int R4 = 2130969117;

    public static final int R5 = 2130969251;

    public static final int R6 = 2130969400;

    public static final int R7 = 2130969459;

    public static final int S = 2130968628;

    public static final int S0 = 2130968696;

    public static final int S1 = 2130968757;

    public static final int S2 = 2130968864;

    public static final int S3 = 2130968965;

    /**
     * Blank final set to 2130969118, one above R4 and three below T4 at 2130969121.
     */
    public static final int S4;

    public static final int S5 = 2130969252;

    public static final int S6 = 2130969401;

    public static final int S7 = 2130969460;

    public static final int T = 2130968629;

    public static final int T0 = 2130968697;

    public static final int T1 = 2130968758;

    public static final int T2 = 2130968865;

    public static final int T3 = 2130968966;

    public static final int T4 = 2130969121;

    public static final int T5 = 2130969253;

    public static final int T6 = 2130969402;

    public static final int T7 = 2130969461;

    public static final int U = 2130968630;

    public static final int U0 = 2130968698;

    public static final int U1 = 2130968759;

    public static final int U2 = 2130968866;

    public static final int U3 = 2130968967;

    public static final int U4 = 2130969123;

    public static final int U5 = 2130969255;

    public static final int U6 = 2130969403;

    public static final int U7 = 2130969462;

    public static final int V = 2130968631;

    public static final int V0 = 2130968699;

    public static final int V1 = 2130968761;

    public static final int V2 = 2130968867;

    public static final int V3 = 2130968968;

    public static final int V4 = 2130969124;

    public static final int V5 = 2130969327;

    public static final int V6 = 2130969404;

    public static final int V7 = 2130969463;

    public static final int W = 2130968632;

    public static final int W0 = 2130968700;

    public static final int W1 = 2130968762;

    public static final int W2 = 2130968868;

    public static final int W3 = 2130968969;

    public static final int W4 = 2130969125;

    public static final int W5 = 2130969333;

    public static final int W6 = 2130969405;

    public static final int W7 = 2130969482;

    public static final int X = 2130968635;

    public static final int X0 = 2130968701;

    public static final int X1 = 2130968763;

    public static final int X2 = 2130968869;

    public static final int X3 = 2130968970;

    public static final int X4 = 2130969126;

    /**
     * X5, Y5, Z5 and a6 are four blank finals with consecutive values, 2130969334 to 2130969337,
     * and they are exactly the entries of StyleableIds.i0, in that order.
     */
    public static final int X5;

    public static final int X6 = 2130969406;

    public static final int X7 = 2130969485;

    public static final int Y = 2130968637;

    public static final int Y0 = 2130968702;

    public static final int Y1 = 2130968764;

    public static final int Y2 = 2130968873;

    public static final int Y3 = 2130968971;

    public static final int Y4 = 2130969127;

    /**
     * Set to 2130969335 in the static block. StyleableIds has a field of the same name holding 1,
     * so a name means nothing without its holder.
     */
    public static final int Y5;

    public static final int Y6 = 2130969407;

    public static final int Y7 = 2130969487;

    public static final int Z = 2130968638;

    public static final int Z0 = 2130968703;

    public static final int Z1 = 2130968765;

    /**
     * Blank final set to 2130968874; a3 follows at 2130968875 as both the next name and the next
     * value in the sequence.
     */
    public static final int Z2;

    public static final int Z3 = 2130968972;

    public static final int Z4 = 2130969129;

    /**
     * Set to 2130969336 below, the third of the four values that make up StyleableIds.i0.
     */
    public static final int Z5;

    public static final int Z6 = 2130969408;

    public static final int Z7 = 2130969494;

    /**
     * Smallest value in AttrIds, 2130968579, and the first name of the sequence.
     */
    public static final int a = 2130968579;

    public static final int a0 = 2130968639;

    /**
     * Blank final set to 2130968704, directly after Z0 at 2130968703, where the names with suffix
     * 1 begin.
     */
    public static final int a1;

    public static final int a2 = 2130968766;

    public static final int a3 = 2130968875;

    public static final int a4 = 2130968973;

    public static final int a5 = 2130969130;

    /**
     * Blank final set to 2130969337, one above Z5 and the fourth entry of StyleableIds.i0.
     */
    public static final int a6;

    public static final int a7 = 2130969409;

    public static final int a8 = 2130969495;

    public static final int b = 2130968580;

    public static final int b0 = 2130968640;

    public static final int b1 = 2130968705;

    public static final int b2 = 2130968770;

    public static final int b3 = 2130968876;

    public static final int b4 = 2130968974;

    public static final int b5 = 2130969131;

    public static final int b6 = 2130969338;

    public static final int b7 = 2130969410;

    public static final int b8 = 2130969496;

    public static final int c = 2130968581;

    public static final int c0 = 2130968643;

    public static final int c1 = 2130968706;

    public static final int c2 = 2130968771;

    public static final int c3 = 2130968877;

    public static final int c4 = 2130968975;

    public static final int c5 = 2130969133;

    public static final int c6 = 2130969339;

    public static final int c7 = 2130969411;

    public static final int c8 = 2130969497;

    public static final int d = 2130968582;

    public static final int d0 = 2130968646;

    public static final int d1 = 2130968707;

    public static final int d2 = 2130968773;

    public static final int d3 = 2130968878;

    public static final int d4 = 2130968980;

    public static final int d5 = 2130969134;

    public static final int d6 = 2130969340;

    public static final int d7 = 2130969412;

    public static final int d8 = 2130969498;

    public static final int e = 2130968583;

    public static final int e0 = 2130968647;

    public static final int e1 = 2130968708;

    public static final int e2 = 2130968779;

    public static final int e3 = 2130968879;

    public static final int e4 = 2130968981;

    public static final int e5 = 2130969135;

    public static final int e6 = 2130969341;

    public static final int e7 = 2130969413;

    public static final int e8 = 2130969499;

    public static final int f = 2130968584;

    public static final int f0 = 2130968648;

    public static final int f1 = 2130968709;

    public static final int f2 = 2130968780;

    public static final int f3 = 2130968880;

    public static final int f4 = 2130968982;

    public static final int f5 = 2130969136;

    public static final int f6 = 2130969343;

    public static final int f7 = 2130969414;

    public static final int f8 = 2130969500;

    public static final int g = 2130968585;

    public static final int g0 = 2130968649;

    public static final int g1 = 2130968710;

    public static final int g2 = 2130968781;

    public static final int g3 = 2130968881;

    public static final int g4 = 2130968983;

    public static final int g5 = 2130969137;

    public static final int g6 = 2130969344;

    public static final int g7 = 2130969415;

    public static final int g8 = 2130969501;

    public static final int h = 2130968586;

    public static final int h0 = 2130968650;

    public static final int h1 = 2130968711;

    public static final int h2 = 2130968782;

    public static final int h3 = 2130968882;

    public static final int h4 = 2130968984;

    public static final int h5 = 2130969138;

    public static final int h6 = 2130969345;

    public static final int h7 = 2130969416;

    public static final int h8 = 2130969502;

    public static final int i = 2130968587;

    public static final int i0 = 2130968651;

    public static final int i1 = 2130968712;

    public static final int i2 = 2130968787;

    public static final int i3 = 2130968884;

    public static final int i4 = 2130968985;

    public static final int i5 = 2130969139;

    public static final int i6 = 2130969346;

    public static final int i7 = 2130969417;

    public static final int i8 = 2130969503;

    public static final int j = 2130968588;

    public static final int j0 = 2130968654;

    public static final int j1 = 2130968713;

    public static final int j2 = 2130968792;

    public static final int j3 = 2130968886;

    public static final int j4 = 2130968986;

    public static final int j5 = 2130969140;

    public static final int j6 = 2130969347;

    public static final int j7 = 2130969418;

    public static final int k = 2130968589;

    public static final int k0 = 2130968657;

    /**
     * Set to 2130968714 in the static block, between j1 at 2130968713 and l1 at 2130968715.
     */
    public static final int k1;

    public static final int k2 = 2130968795;

    public static final int k3 = 2130968887;

    public static final int k4 = 2130968987;

    public static final int k5 = 2130969141;

    public static final int k6 = 2130969348;

    public static final int k7 = 2130969419;

    public static final int l = 2130968590;

    /**
     * l0, m0 and n0 are consecutive blank finals, 2130968658 to 2130968660, following k0 at
     * 2130968657.
     */
    public static final int l0;

    public static final int l1 = 2130968715;

    public static final int l2 = 2130968796;

    public static final int l3 = 2130968889;

    public static final int l4 = 2130968988;

    public static final int l5 = 2130969142;

    public static final int l6 = 2130969349;

    public static final int l7 = 2130969420;

    public static final int m = 2130968591;

    /**
     * Assigned 2130968659 below, the middle value of the l0 to n0 run.
     */
    public static final int m0;

    public static final int m1 = 2130968716;

    public static final int m2 = 2130968797;

    public static final int m3 = 2130968890;

    public static final int m4 = 2130969030;

    public static final int m5 = 2130969147;

    public static final int m6 = 2130969357;

    public static final int m7 = 2130969422;

    public static final int n = 2130968592;

    /**
     * Set to 2130968660 below; this value and o0 at 2130968661 are the two entries of
     * StyleableIds.T5.
     */
    public static final int n0;

    public static final int n1 = 2130968717;

    public static final int n2 = 2130968798;

    public static final int n3 = 2130968891;

    public static final int n4 = 2130969039;

    public static final int n5 = 2130969148;

    public static final int n6 = 2130969358;

    public static final int n7 = 2130969423;

    public static final int o = 2130968593;

    public static final int o0 = 2130968661;

    /**
     * Blank final set to 2130968718, after which p1 skips ahead to 2130968723.
     */
    public static final int o1;

    public static final int o2 = 2130968799;

    public static final int o3 = 2130968895;

    public static final int o4 = 2130969040;

    public static final int o5 = 2130969150;

    public static final int o6 = 2130969359;

    public static final int o7 = 2130969424;

    public static final int p = 2130968594;

    public static final int p0 = 2130968662;

    public static final int p1 = 2130968723;

    public static final int p2 = 2130968800;

    public static final int p3 = 2130968896;

    public static final int p4 = 2130969042;

    public static final int p5 = 2130969151;

    public static final int p6 = 2130969360;

    /**
     * Set to 2130969425 below; q7 then jumps to 2130969428.
     */
    public static final int p7;

    public static final int q = 2130968595;

    public static final int q0 = 2130968663;

    public static final int q1 = 2130968724;

    public static final int q2 = 2130968801;

    public static final int q3 = 2130968897;

    public static final int q4 = 2130969043;

    public static final int q5 = 2130969153;

    public static final int q6 = 2130969371;

    public static final int q7 = 2130969428;

    public static final int r = 2130968596;

    public static final int r0 = 2130968664;

    public static final int r1 = 2130968725;

    public static final int r2 = 2130968802;

    public static final int r3 = 2130968898;

    public static final int r4 = 2130969047;

    public static final int r5 = 2130969154;

    public static final int r6 = 2130969372;

    public static final int r7 = 2130969429;

    /**
     * 2130968598 leaves out 2130968597, which has no field here but is an entry of
     * StyleableIds.e1.
     */
    public static final int s = 2130968598;

    public static final int s0 = 2130968665;

    public static final int s1 = 2130968726;

    public static final int s2 = 2130968809;

    public static final int s3 = 2130968899;

    public static final int s4 = 2130969048;

    public static final int s5 = 2130969155;

    public static final int s6 = 2130969373;

    public static final int s7 = 2130969430;

    public static final int t = 2130968599;

    public static final int t0 = 2130968666;

    public static final int t1 = 2130968727;

    public static final int t2 = 2130968815;

    public static final int t3 = 2130968900;

    public static final int t4 = 2130969049;

    public static final int t5 = 2130969156;

    public static final int t6 = 2130969374;

    public static final int t7 = 2130969431;

    public static final int u = 2130968600;

    public static final int u0 = 2130968667;

    public static final int u1 = 2130968728;

    public static final int u2 = 2130968816;

    public static final int u3 = 2130968901;

    public static final int u4 = 2130969051;

    public static final int u5 = 2130969161;

    public static final int u6 = 2130969375;

    public static final int u7 = 2130969432;

    public static final int v = 2130968601;

    public static final int v0 = 2130968668;

    public static final int v1 = 2130968729;

    public static final int v2 = 2130968817;

    public static final int v3 = 2130968902;

    public static final int v4 = 2130969054;

    public static final int v5 = 2130969164;

    public static final int v6 = 2130969376;

    public static final int v7 = 2130969433;

    public static final int w = 2130968602;

    public static final int w0 = 2130968669;

    public static final int w1 = 2130968730;

    public static final int w2 = 2130968820;

    public static final int w3 = 2130968903;

    public static final int w4 = 2130969055;

    public static final int w5 = 2130969215;

    public static final int w6 = 2130969377;

    public static final int w7 = 2130969434;

    public static final int x = 2130968603;

    public static final int x0 = 2130968670;

    public static final int x1 = 2130968731;

    public static final int x2 = 2130968821;

    public static final int x3 = 2130968904;

    public static final int x4 = 2130969056;

    public static final int x5 = 2130969216;

    public static final int x6 = 2130969378;

    public static final int x7 = 2130969435;

    public static final int y = 2130968604;

    public static final int y0 = 2130968673;

    public static final int y1 = 2130968732;

    /**
     * Blank final set to 2130968822, between x2 and z2 at 2130968821 and 2130968823;
     * StyleableIds.e1 and StyleableIds.H7 both list it.
     */
    public static final int y2;

    public static final int y3 = 2130968905;

    public static final int y4 = 2130969057;

    public static final int y5 = 2130969217;

    public static final int y6 = 2130969379;

    public static final int y7 = 2130969436;

    public static final int z = 2130968605;

    public static final int z0 = 2130968674;

    public static final int z1 = 2130968734;

    public static final int z2 = 2130968823;

    public static final int z3 = 2130968924;

    public static final int z4 = 2130969058;

    public static final int z5 = 2130969219;

    public static final int z6 = 2130969380;

    public static final int z7 = 2130969437;

    static {
      // The assignments follow name order rather than value order. That is harmless, because no
      // assignment reads another field and the block runs only once, when AttrIds initializes.
      // Each value fits between the inline values of its neighbouring names.
      H4 = 2130969095;
      I4 = 2130969096;
      J1 = 2130968744;
      L1 = 2130968746;
      M6 = 2130969393;
      N5 = 2130969246;
      O5 = 2130969247;
      S4 = 2130969118;
      X5 = 2130969334;
      Y5 = 2130969335;
      Z2 = 2130968874;
      Z5 = 2130969336;
      a1 = 2130968704;
      a6 = 2130969337;
      k1 = 2130968714;
      l0 = 2130968658;
      m0 = 2130968659;
      n0 = 2130968660;
      o1 = 2130968718;
      p7 = 2130969425;
      y2 = 2130968822;
    }
  }

  /**
   * Four constants, 2131034112 to 2131034115, one apart in name order and all set on their
   * declarations.
   */
  public static final class BoolIds {
    private BoolIds() {}

    public static final int a = 2131034112;

    public static final int b = 2131034113;

    public static final int c = 2131034114;

    public static final int d = 2131034115;
  }

  /**
   * Names run a to z, A to Z, a0 to z0, A0 to Z0 and a1 to v1, and the values rise along them from
   * 2131099648 to 2131100179. Twelve fields, all in the P to Z and U0 to X0 stretches, are blank
   * finals set in the static block.
   */
  public static final class ColorIds {
    private ColorIds() {}

    public static final int A = 2131099678;

    public static final int A0 = 2131100088;

    public static final int B = 2131099679;

    public static final int B0 = 2131100089;

    public static final int C = 2131099680;

    public static final int C0 = 2131100090;

    public static final int D = 2131099681;

    public static final int D0 = 2131100091;

    public static final int E = 2131099682;

    public static final int E0 = 2131100092;

    public static final int F = 2131099683;

    public static final int F0 = 2131100093;

    public static final int G = 2131099684;

    public static final int G0 = 2131100094;

    public static final int H = 2131099685;

    public static final int H0 = 2131100095;

    public static final int I = 2131099686;

    public static final int I0 = 2131100096;

    /**
     * 2131099688 skips 2131099687, which has no field.
     */
    public static final int J = 2131099688;

    public static final int J0 = 2131100097;

    public static final int K = 2131099689;

    public static final int K0 = 2131100098;

    /**
     * Jumps 348 above K, from 2131099689 to 2131100037, the widest step between neighbouring names
     * in ColorIds.
     */
    public static final int L = 2131100037;

    public static final int L0 = 2131100099;

    public static final int M = 2131100038;

    public static final int M0 = 2131100100;

    public static final int N = 2131100039;

    public static final int N0 = 2131100101;

    public static final int O = 2131100040;

    public static final int O0 = 2131100102;

    /**
     * Blank final set to 2131100047 in the static block, seven above O.
     */
    public static final int P;

    public static final int P0 = 2131100103;

    public static final int Q = 2131100048;

    public static final int Q0 = 2131100104;

    public static final int R = 2131100049;

    public static final int R0 = 2131100105;

    /**
     * S through Z are all blank finals. With P also blank and Q and R inline, P through Z hold
     * 2131100047 to 2131100057 without a gap.
     */
    public static final int S;

    public static final int S0 = 2131100106;

    public static final int T;

    public static final int T0 = 2131100107;

    public static final int U;

    /**
     * U0 and V0 are set below to 2131100108 and 2131100109, filling the values between T0 and W0
     * at 2131100110.
     */
    public static final int U0;

    public static final int V;

    public static final int V0;

    public static final int W;

    public static final int W0 = 2131100110;

    public static final int X;

    /**
     * Blank final set to 2131100111, between W0 and Y0.
     */
    public static final int X0;

    public static final int Y;

    public static final int Y0 = 2131100112;

    public static final int Z;

    public static final int Z0 = 2131100113;

    public static final int a = 2131099648;

    public static final int a0 = 2131100058;

    public static final int a1 = 2131100126;

    public static final int b = 2131099649;

    public static final int b0 = 2131100059;

    public static final int b1 = 2131100127;

    public static final int c = 2131099650;

    public static final int c0 = 2131100060;

    public static final int c1 = 2131100128;

    public static final int d = 2131099651;

    public static final int d0 = 2131100061;

    public static final int d1 = 2131100129;

    public static final int e = 2131099652;

    public static final int e0 = 2131100062;

    public static final int e1 = 2131100130;

    /**
     * 2131099655, three above e, so two values between them have no field.
     */
    public static final int f = 2131099655;

    public static final int f0 = 2131100063;

    public static final int f1 = 2131100131;

    public static final int g = 2131099656;

    public static final int g0 = 2131100067;

    public static final int g1 = 2131100132;

    public static final int h = 2131099657;

    public static final int h0 = 2131100068;

    public static final int h1 = 2131100133;

    public static final int i = 2131099658;

    public static final int i0 = 2131100069;

    public static final int i1 = 2131100134;

    public static final int j = 2131099659;

    public static final int j0 = 2131100070;

    public static final int j1 = 2131100135;

    public static final int k = 2131099660;

    public static final int k0 = 2131100072;

    public static final int k1 = 2131100142;

    public static final int l = 2131099661;

    public static final int l0 = 2131100073;

    public static final int l1 = 2131100143;

    public static final int m = 2131099662;

    public static final int m0 = 2131100074;

    public static final int m1 = 2131100144;

    public static final int n = 2131099663;

    public static final int n0 = 2131100075;

    public static final int n1 = 2131100145;

    public static final int o = 2131099664;

    public static final int o0 = 2131100076;

    /**
     * 2131100170, a step of 25 after n1 at 2131100145.
     */
    public static final int o1 = 2131100170;

    public static final int p = 2131099665;

    public static final int p0 = 2131100077;

    public static final int p1 = 2131100171;

    public static final int q = 2131099666;

    public static final int q0 = 2131100078;

    public static final int q1 = 2131100172;

    public static final int r = 2131099667;

    public static final int r0 = 2131100079;

    public static final int r1 = 2131100173;

    public static final int s = 2131099668;

    public static final int s0 = 2131100080;

    public static final int s1 = 2131100174;

    public static final int t = 2131099669;

    public static final int t0 = 2131100081;

    public static final int t1 = 2131100175;

    public static final int u = 2131099670;

    public static final int u0 = 2131100082;

    public static final int u1 = 2131100178;

    public static final int v = 2131099671;

    public static final int v0 = 2131100083;

    /**
     * Highest ColorIds value, 2131100179.
     */
    public static final int v1 = 2131100179;

    public static final int w = 2131099672;

    public static final int w0 = 2131100084;

    public static final int x = 2131099673;

    public static final int x0 = 2131100085;

    public static final int y = 2131099674;

    public static final int y0 = 2131100086;

    public static final int z = 2131099677;

    public static final int z0 = 2131100087;

    static {
      // Each of the twelve blank finals gets its one assignment here, and nothing in the block
      // depends on the order.
      P = 2131100047;
      S = 2131100050;
      T = 2131100051;
      U = 2131100052;
      U0 = 2131100108;
      V = 2131100053;
      V0 = 2131100109;
      W = 2131100054;
      X = 2131100055;
      X0 = 2131100111;
      Y = 2131100056;
      Z = 2131100057;
    }
  }

  /**
   * Names run a to z, A to Z, then a0 through Z0, a1 through Z1, a2 through Z2, and a3 to g3.
   * Along that sequence the values rise from 2131165184 to 2131165428. Twenty-three fields are
   * blank finals, set together in the static block.
   */
  public static final class DimenIds {
    private DimenIds() {}

    public static final int A = 2131165210;

    public static final int A0 = 2131165268;

    public static final int A1 = 2131165321;

    public static final int A2 = 2131165382;

    public static final int B = 2131165211;

    public static final int B0 = 2131165269;

    /**
     * 2131165328, seven above A1 at 2131165321, so six values between them have no field.
     */
    public static final int B1 = 2131165328;

    /**
     * Blank final set to 2131165383. It keeps the 25 names A2 through Y2 one apart, from
     * 2131165382 to 2131165406.
     */
    public static final int B2;

    public static final int C = 2131165212;

    public static final int C0 = 2131165270;

    public static final int C1 = 2131165329;

    public static final int C2 = 2131165384;

    public static final int D = 2131165213;

    public static final int D0 = 2131165271;

    public static final int D1 = 2131165330;

    public static final int D2 = 2131165385;

    public static final int E = 2131165214;

    public static final int E0 = 2131165272;

    public static final int E1 = 2131165331;

    /**
     * Set to 2131165386 below, inside the A2 to Y2 run.
     */
    public static final int E2;

    public static final int F = 2131165215;

    public static final int F0 = 2131165273;

    public static final int F1 = 2131165332;

    public static final int F2 = 2131165387;

    public static final int G = 2131165216;

    public static final int G0 = 2131165274;

    public static final int G1 = 2131165333;

    public static final int G2;

    public static final int H = 2131165217;

    public static final int H0 = 2131165276;

    public static final int H1 = 2131165334;

    public static final int H2;

    public static final int I = 2131165218;

    /**
     * Blank final set to 2131165277. H0 at 2131165276 skipped 2131165275 after G0, and I0 and J0
     * then continue one apart.
     */
    public static final int I0;

    public static final int I1 = 2131165335;

    public static final int I2 = 2131165390;

    public static final int J = 2131165219;

    public static final int J0;

    public static final int J1 = 2131165336;

    public static final int J2 = 2131165391;

    public static final int K = 2131165220;

    public static final int K0 = 2131165279;

    public static final int K1 = 2131165337;

    public static final int K2 = 2131165392;

    public static final int L = 2131165221;

    public static final int L0 = 2131165280;

    public static final int L1 = 2131165338;

    public static final int L2 = 2131165393;

    public static final int M = 2131165222;

    public static final int M0;

    public static final int M1 = 2131165339;

    public static final int M2 = 2131165394;

    public static final int N = 2131165223;

    public static final int N0;

    public static final int N1 = 2131165340;

    public static final int N2 = 2131165395;

    public static final int O = 2131165224;

    public static final int O0;

    /**
     * Blank final set to 2131165344, four above N1 at 2131165340; P1 follows at 2131165345.
     */
    public static final int O1;

    public static final int O2 = 2131165396;

    public static final int P = 2131165225;

    public static final int P0;

    public static final int P1 = 2131165345;

    public static final int P2 = 2131165397;

    public static final int Q = 2131165226;

    public static final int Q0;

    public static final int Q1 = 2131165346;

    public static final int Q2 = 2131165398;

    public static final int R = 2131165227;

    public static final int R0;

    public static final int R1 = 2131165347;

    public static final int R2 = 2131165399;

    public static final int S = 2131165228;

    public static final int S0 = 2131165287;

    public static final int S1 = 2131165348;

    public static final int S2 = 2131165400;

    public static final int T = 2131165229;

    public static final int T0 = 2131165288;

    public static final int T1 = 2131165349;

    public static final int T2 = 2131165401;

    public static final int U = 2131165230;

    public static final int U0;

    public static final int U1 = 2131165350;

    public static final int U2 = 2131165402;

    public static final int V = 2131165231;

    public static final int V0 = 2131165290;

    public static final int V1 = 2131165351;

    public static final int V2 = 2131165403;

    /**
     * 2131165235, which skips three values after V at 2131165231.
     */
    public static final int W = 2131165235;

    public static final int W0 = 2131165291;

    public static final int W1 = 2131165352;

    public static final int W2 = 2131165404;

    public static final int X = 2131165236;

    public static final int X0 = 2131165292;

    public static final int X1 = 2131165353;

    public static final int X2 = 2131165405;

    public static final int Y = 2131165237;

    public static final int Y0;

    public static final int Y1 = 2131165354;

    public static final int Y2 = 2131165406;

    public static final int Z = 2131165238;

    public static final int Z0;

    public static final int Z1 = 2131165355;

    /**
     * 2131165421, fifteen above Y2, the widest step between neighbouring names in DimenIds.
     */
    public static final int Z2 = 2131165421;

    public static final int a = 2131165184;

    public static final int a0 = 2131165239;

    public static final int a1 = 2131165295;

    public static final int a2 = 2131165356;

    public static final int a3 = 2131165422;

    public static final int b = 2131165185;

    public static final int b0 = 2131165240;

    public static final int b1 = 2131165296;

    public static final int b2 = 2131165357;

    public static final int b3 = 2131165423;

    public static final int c = 2131165186;

    public static final int c0 = 2131165241;

    public static final int c1 = 2131165297;

    public static final int c2 = 2131165358;

    public static final int c3 = 2131165424;

    public static final int d = 2131165187;

    public static final int d0 = 2131165242;

    public static final int d1 = 2131165298;

    public static final int d2 = 2131165359;

    public static final int d3 = 2131165425;

    public static final int e = 2131165188;

    public static final int e0 = 2131165246;

    /**
     * Blank final set to 2131165299, one above d1.
     */
    public static final int e1;

    public static final int e2 = 2131165360;

    public static final int e3 = 2131165426;

    public static final int f = 2131165189;

    public static final int f0 = 2131165247;

    public static final int f1 = 2131165300;

    public static final int f2 = 2131165361;

    public static final int f3 = 2131165427;

    public static final int g = 2131165190;

    public static final int g0 = 2131165248;

    public static final int g1 = 2131165301;

    public static final int g2 = 2131165362;

    public static final int g3 = 2131165428;

    public static final int h = 2131165191;

    public static final int h0 = 2131165249;

    public static final int h1 = 2131165302;

    public static final int h2 = 2131165363;

    public static final int i = 2131165192;

    public static final int i0 = 2131165250;

    public static final int i1 = 2131165303;

    public static final int i2 = 2131165364;

    public static final int j = 2131165193;

    public static final int j0 = 2131165251;

    public static final int j1;

    public static final int j2 = 2131165365;

    public static final int k = 2131165194;

    public static final int k0 = 2131165252;

    public static final int k1 = 2131165305;

    public static final int k2 = 2131165366;

    public static final int l = 2131165195;

    public static final int l0 = 2131165253;

    public static final int l1 = 2131165306;

    public static final int l2 = 2131165367;

    public static final int m = 2131165196;

    public static final int m0 = 2131165254;

    public static final int m1 = 2131165307;

    public static final int m2 = 2131165368;

    public static final int n = 2131165197;

    public static final int n0 = 2131165255;

    public static final int n1 = 2131165308;

    public static final int n2 = 2131165369;

    public static final int o = 2131165198;

    public static final int o0 = 2131165256;

    public static final int o1 = 2131165309;

    public static final int o2 = 2131165370;

    public static final int p = 2131165199;

    public static final int p0 = 2131165257;

    public static final int p1 = 2131165310;

    public static final int p2 = 2131165371;

    public static final int q = 2131165200;

    public static final int q0 = 2131165258;

    public static final int q1 = 2131165311;

    public static final int q2 = 2131165372;

    public static final int r = 2131165201;

    public static final int r0 = 2131165259;

    public static final int r1;

    public static final int r2 = 2131165373;

    public static final int s = 2131165202;

    public static final int s0 = 2131165260;

    public static final int s1;

    public static final int s2 = 2131165374;

    public static final int t = 2131165203;

    public static final int t0 = 2131165261;

    public static final int t1 = 2131165314;

    public static final int t2 = 2131165375;

    public static final int u = 2131165204;

    public static final int u0 = 2131165262;

    public static final int u1 = 2131165315;

    public static final int u2 = 2131165376;

    public static final int v = 2131165205;

    public static final int v0 = 2131165263;

    public static final int v1;

    public static final int v2 = 2131165377;

    public static final int w = 2131165206;

    public static final int w0 = 2131165264;

    public static final int w1 = 2131165317;

    public static final int w2 = 2131165378;

    public static final int x = 2131165207;

    public static final int x0 = 2131165265;

    public static final int x1;

    public static final int x2 = 2131165379;

    public static final int y = 2131165208;

    public static final int y0 = 2131165266;

    public static final int y1;

    public static final int y2 = 2131165380;

    public static final int z = 2131165209;

    public static final int z0 = 2131165267;

    public static final int z1 = 2131165320;

    public static final int z2 = 2131165381;

    static {
      // The assignments are grouped by name, not value. O1 = 2131165344, for example, lands
      // between N1 at 2131165340 and P1 at 2131165345 in the rising sequence.
      B2 = 2131165383;
      E2 = 2131165386;
      G2 = 2131165388;
      H2 = 2131165389;
      I0 = 2131165277;
      J0 = 2131165278;
      M0 = 2131165281;
      N0 = 2131165282;
      O0 = 2131165283;
      O1 = 2131165344;
      P0 = 2131165284;
      Q0 = 2131165285;
      R0 = 2131165286;
      U0 = 2131165289;
      Y0 = 2131165293;
      Z0 = 2131165294;
      e1 = 2131165299;
      j1 = 2131165304;
      r1 = 2131165312;
      s1 = 2131165313;
      v1 = 2131165316;
      x1 = 2131165318;
      y1 = 2131165319;
    }
  }

  /**
   * Names run a to z, A to Z, a0 to z0 and A0 to V0, with values rising from 2131231026 to
   * 2131231884; only H0 and w0 are blank finals. The rise takes large steps after v0, after B0 and
   * after T0.
   */
  public static final class DrawableIds {
    private DrawableIds() {}

    public static final int A = 2131231054;

    public static final int A0 = 2131231444;

    public static final int B = 2131231055;

    public static final int B0 = 2131231445;

    public static final int C = 2131231056;

    /**
     * 2131231764, 319 above B0 at 2131231445.
     */
    public static final int C0 = 2131231764;

    public static final int D = 2131231057;

    public static final int D0 = 2131231765;

    public static final int E = 2131231058;

    public static final int E0 = 2131231766;

    public static final int F = 2131231059;

    public static final int F0 = 2131231769;

    public static final int G = 2131231060;

    public static final int G0 = 2131231770;

    public static final int H = 2131231061;

    /**
     * Blank final set to 2131231771 in the static block, one above G0; I0 then skips to
     * 2131231773.
     */
    public static final int H0;

    public static final int I = 2131231062;

    public static final int I0 = 2131231773;

    public static final int J = 2131231063;

    public static final int J0 = 2131231774;

    public static final int K = 2131231064;

    public static final int K0 = 2131231775;

    public static final int L = 2131231065;

    public static final int L0 = 2131231776;

    public static final int M = 2131231066;

    public static final int M0 = 2131231777;

    public static final int N = 2131231067;

    public static final int N0 = 2131231778;

    public static final int O = 2131231068;

    public static final int O0 = 2131231779;

    public static final int P = 2131231069;

    public static final int P0 = 2131231780;

    public static final int Q = 2131231070;

    public static final int Q0 = 2131231781;

    public static final int R = 2131231071;

    public static final int R0 = 2131231782;

    public static final int S = 2131231072;

    public static final int S0 = 2131231783;

    public static final int T = 2131231073;

    public static final int T0 = 2131231784;

    public static final int U = 2131231074;

    /**
     * 2131231883, 99 past T0; V0 is one higher and is the largest value.
     */
    public static final int U0 = 2131231883;

    public static final int V = 2131231075;

    public static final int V0 = 2131231884;

    public static final int W = 2131231076;

    public static final int X = 2131231077;

    public static final int Y = 2131231078;

    public static final int Z = 2131231079;

    public static final int a = 2131231026;

    public static final int a0 = 2131231080;

    public static final int b = 2131231027;

    public static final int b0 = 2131231081;

    public static final int c = 2131231028;

    public static final int c0 = 2131231082;

    public static final int d = 2131231029;

    public static final int d0 = 2131231083;

    /**
     * 2131231031, which skips 2131231030 after d.
     */
    public static final int e = 2131231031;

    public static final int e0 = 2131231084;

    public static final int f = 2131231032;

    public static final int f0 = 2131231085;

    public static final int g = 2131231033;

    public static final int g0 = 2131231086;

    public static final int h = 2131231034;

    public static final int h0 = 2131231087;

    public static final int i = 2131231035;

    public static final int i0 = 2131231088;

    public static final int j = 2131231037;

    public static final int j0 = 2131231091;

    public static final int k = 2131231038;

    public static final int k0 = 2131231092;

    public static final int l = 2131231039;

    public static final int l0 = 2131231093;

    public static final int m = 2131231040;

    public static final int m0 = 2131231094;

    public static final int n = 2131231041;

    public static final int n0 = 2131231095;

    public static final int o = 2131231042;

    public static final int o0 = 2131231099;

    public static final int p = 2131231043;

    public static final int p0 = 2131231100;

    public static final int q = 2131231044;

    public static final int q0 = 2131231101;

    public static final int r = 2131231045;

    public static final int r0 = 2131231102;

    public static final int s = 2131231046;

    public static final int s0 = 2131231103;

    public static final int t = 2131231047;

    public static final int t0 = 2131231104;

    public static final int u = 2131231048;

    public static final int u0 = 2131231113;

    public static final int v = 2131231049;

    public static final int v0 = 2131231114;

    public static final int w = 2131231050;

    /**
     * Blank final set to 2131231440, 326 above v0 at 2131231114; x0 through B0 then continue one
     * apart up to 2131231445.
     */
    public static final int w0;

    public static final int x = 2131231051;

    public static final int x0 = 2131231441;

    public static final int y = 2131231052;

    public static final int y0 = 2131231442;

    public static final int z = 2131231053;

    public static final int z0 = 2131231443;

    static {
      // The only two assignments in DrawableIds, one for each blank final.
      H0 = 2131231771;
      w0 = 2131231440;
    }
  }

  /**
   * Names run a to z, A to Z, a0 to Z0 and a1 to T1. The values rise from 2131296319 to 2131298427
   * but are often spaced far apart. Sixteen fields are blank finals assigned in the static block,
   * several of them in consecutive runs.
   */
  public static final class IdIds {
    private IdIds() {}

    public static final int A = 2131296403;

    public static final int A0 = 2131297423;

    public static final int A1;

    public static final int B = 2131296415;

    public static final int B0 = 2131297440;

    public static final int B1;

    public static final int C = 2131296417;

    public static final int C0 = 2131297442;

    public static final int C1 = 2131297780;

    public static final int D = 2131296443;

    public static final int D0 = 2131297443;

    public static final int D1 = 2131297782;

    public static final int E = 2131296444;

    public static final int E0 = 2131297448;

    public static final int E1 = 2131297783;

    public static final int F = 2131296445;

    public static final int F0 = 2131297459;

    public static final int F1 = 2131297785;

    public static final int G;

    public static final int G0 = 2131297460;

    public static final int G1 = 2131297798;

    public static final int H = 2131296455;

    public static final int H0 = 2131297474;

    public static final int H1 = 2131297799;

    public static final int I = 2131296456;

    public static final int I0 = 2131297496;

    public static final int I1;

    public static final int J = 2131296459;

    public static final int J0 = 2131297503;

    public static final int J1 = 2131297803;

    public static final int K = 2131296460;

    public static final int K0 = 2131297504;

    public static final int K1 = 2131297804;

    public static final int L;

    public static final int L0 = 2131297604;

    public static final int L1 = 2131297805;

    public static final int M = 2131296464;

    public static final int M0 = 2131297610;

    public static final int M1 = 2131297806;

    public static final int N;

    public static final int N0 = 2131297612;

    public static final int N1 = 2131297807;

    public static final int O;

    public static final int O0 = 2131297613;

    /**
     * 2131298363, 556 above N1 at 2131297807, the widest gap between neighbouring names in IdIds.
     */
    public static final int O1 = 2131298363;

    public static final int P = 2131296467;

    public static final int P0 = 2131297614;

    public static final int P1 = 2131298364;

    public static final int Q = 2131296481;

    public static final int Q0 = 2131297616;

    public static final int Q1 = 2131298365;

    public static final int R = 2131296485;

    public static final int R0 = 2131297617;

    public static final int R1;

    public static final int S = 2131296507;

    public static final int S0 = 2131297618;

    public static final int S1 = 2131298419;

    public static final int T = 2131296510;

    public static final int T0 = 2131297619;

    public static final int T1 = 2131298427;

    public static final int U = 2131296516;

    public static final int U0 = 2131297620;

    public static final int V = 2131296519;

    public static final int V0 = 2131297621;

    public static final int W = 2131296529;

    public static final int W0 = 2131297622;

    public static final int X = 2131296617;

    public static final int X0 = 2131297623;

    public static final int Y = 2131296631;

    public static final int Y0 = 2131297624;

    public static final int Z = 2131296644;

    public static final int Z0 = 2131297625;

    /**
     * a through u are consecutive, 2131296319 to 2131296339, and v then jumps to 2131296361.
     */
    public static final int a = 2131296319;

    public static final int a0 = 2131296650;

    public static final int a1 = 2131297626;

    public static final int b = 2131296320;

    public static final int b0;

    public static final int b1 = 2131297629;

    public static final int c = 2131296321;

    public static final int c0 = 2131296655;

    public static final int c1 = 2131297630;

    public static final int d = 2131296322;

    public static final int d0 = 2131296812;

    public static final int d1 = 2131297632;

    public static final int e = 2131296323;

    public static final int e0 = 2131296823;

    /**
     * e1, f1 and g1 are consecutive blank finals, 2131297685 to 2131297687, well above d1 at
     * 2131297632.
     */
    public static final int e1;

    public static final int f = 2131296324;

    public static final int f0 = 2131296825;

    public static final int f1;

    public static final int g = 2131296325;

    public static final int g0 = 2131296841;

    public static final int g1;

    public static final int h = 2131296326;

    /**
     * 2131297141, 300 above g0 at 2131296841.
     */
    public static final int h0 = 2131297141;

    public static final int h1 = 2131297691;

    public static final int i = 2131296327;

    public static final int i0;

    public static final int i1 = 2131297693;

    public static final int j = 2131296328;

    public static final int j0 = 2131297146;

    public static final int j1 = 2131297696;

    public static final int k = 2131296329;

    public static final int k0 = 2131297154;

    public static final int k1 = 2131297697;

    public static final int l = 2131296330;

    public static final int l0 = 2131297155;

    public static final int l1 = 2131297698;

    public static final int m = 2131296331;

    public static final int m0 = 2131297158;

    public static final int m1 = 2131297705;

    public static final int n = 2131296332;

    public static final int n0 = 2131297159;

    public static final int n1 = 2131297710;

    public static final int o = 2131296333;

    public static final int o0 = 2131297390;

    public static final int o1 = 2131297711;

    public static final int p = 2131296334;

    public static final int p0 = 2131297394;

    public static final int p1 = 2131297712;

    public static final int q = 2131296335;

    public static final int q0 = 2131297397;

    public static final int q1 = 2131297746;

    public static final int r = 2131296336;

    /**
     * Blank final set to 2131297399; s0 follows at 2131297400 and t0 at 2131297401.
     */
    public static final int r0;

    public static final int r1 = 2131297760;

    public static final int s = 2131296337;

    public static final int s0;

    public static final int s1 = 2131297761;

    public static final int t = 2131296338;

    public static final int t0 = 2131297401;

    public static final int t1 = 2131297762;

    public static final int u = 2131296339;

    public static final int u0 = 2131297404;

    public static final int u1 = 2131297764;

    public static final int v = 2131296361;

    public static final int v0 = 2131297407;

    public static final int v1 = 2131297765;

    public static final int w = 2131296377;

    public static final int w0 = 2131297408;

    public static final int w1 = 2131297766;

    public static final int x = 2131296389;

    public static final int x0 = 2131297409;

    public static final int x1 = 2131297767;

    public static final int y = 2131296391;

    public static final int y0 = 2131297410;

    public static final int y1 = 2131297769;

    public static final int z = 2131296397;

    public static final int z0 = 2131297411;

    /**
     * z1, A1 and B1 are blank finals with the consecutive values 2131297773 to 2131297775.
     */
    public static final int z1;

    static {
      // Sixteen single assignments. Their order is free because none of them reads another field.
      A1 = 2131297774;
      B1 = 2131297775;
      G = 2131296451;
      I1 = 2131297802;
      L = 2131296463;
      N = 2131296465;
      O = 2131296466;
      R1 = 2131298403;
      b0 = 2131296654;
      e1 = 2131297685;
      f1 = 2131297686;
      g1 = 2131297687;
      i0 = 2131297142;
      r0 = 2131297399;
      s0 = 2131297400;
      z1 = 2131297773;
    }
  }

  /**
   * Fifteen values a to o, rising from 2131361792 to 2131361820; c is the only blank final.
   */
  public static final class IntegerIds {
    private IntegerIds() {}

    public static final int a = 2131361792;

    public static final int b = 2131361793;

    /**
     * Blank final set to 2131361795; the value 2131361794, between b and c, has no field.
     */
    public static final int c;

    public static final int d = 2131361796;

    public static final int e = 2131361797;

    public static final int f = 2131361798;

    public static final int g = 2131361799;

    public static final int h = 2131361800;

    public static final int i = 2131361801;

    public static final int j = 2131361802;

    public static final int k = 2131361803;

    public static final int l = 2131361804;

    public static final int m = 2131361805;

    /**
     * 2131361819, fourteen above m, after which o is 2131361820.
     */
    public static final int n = 2131361819;

    public static final int o = 2131361820;

    static {
      // The single assignment that gives c its value.
      c = 2131361795;
    }
  }

  /**
   * Four constants, 2131427335 to 2131427338, each one above the last in name order.
   */
  public static final class InterpolatorIds {
    private InterpolatorIds() {}

    public static final int a = 2131427335;

    public static final int b = 2131427336;

    public static final int c = 2131427337;

    public static final int d = 2131427338;
  }

  /**
   * Names run a to z, A to Z, a0 and b0, with values rising from 2131492864 to 2131493480. Fifteen
   * uppercase fields are blank finals set in the static block.
   */
  public static final class LayoutIds {
    private LayoutIds() {}

    /**
     * Continues from z at 2131492889, so a through B are 28 consecutive values ending at
     * 2131492891.
     */
    public static final int A = 2131492890;

    public static final int B = 2131492891;

    public static final int C;

    public static final int D;

    public static final int E;

    public static final int F;

    public static final int G;

    public static final int H;

    /**
     * 2131492994, the one inline value inside the C to P run.
     */
    public static final int I = 2131492994;

    public static final int J;

    public static final int K;

    public static final int L;

    public static final int M;

    public static final int N;

    public static final int O;

    public static final int P;

    /**
     * Blank final set to 2131493401. It starts a run through X at 2131493408, in which R is also
     * blank and S to X are inline.
     */
    public static final int Q;

    public static final int R;

    public static final int S = 2131493403;

    public static final int T = 2131493404;

    public static final int U = 2131493405;

    public static final int V = 2131493406;

    public static final int W = 2131493407;

    public static final int X = 2131493408;

    /**
     * 2131493428, twenty above X.
     */
    public static final int Y = 2131493428;

    public static final int Z = 2131493429;

    public static final int a = 2131492864;

    public static final int a0 = 2131493430;

    public static final int b = 2131492865;

    /**
     * Largest value, 2131493480, fifty above a0.
     */
    public static final int b0 = 2131493480;

    public static final int c = 2131492866;

    public static final int d = 2131492867;

    public static final int e = 2131492868;

    public static final int f = 2131492869;

    public static final int g = 2131492870;

    public static final int h = 2131492871;

    public static final int i = 2131492872;

    public static final int j = 2131492873;

    public static final int k = 2131492874;

    public static final int l = 2131492875;

    public static final int m = 2131492876;

    public static final int n = 2131492877;

    public static final int o = 2131492878;

    public static final int p = 2131492879;

    public static final int q = 2131492880;

    public static final int r = 2131492881;

    public static final int s = 2131492882;

    public static final int t = 2131492883;

    public static final int u = 2131492884;

    public static final int v = 2131492885;

    public static final int w = 2131492886;

    public static final int x = 2131492887;

    public static final int y = 2131492888;

    public static final int z = 2131492889;

    static {
      // Fifteen assignments, one for each blank final.
      C = 2131492988;
      D = 2131492989;
      E = 2131492990;
      F = 2131492991;
      G = 2131492992;
      H = 2131492993;
      J = 2131492995;
      K = 2131492996;
      L = 2131492997;
      M = 2131492998;
      N = 2131492999;
      O = 2131493000;
      P = 2131493001;
      Q = 2131493401;
      R = 2131493402;
    }
  }

  public static final class StringIds {
    private StringIds() {}

    /**
     * 2131755050, one above z, ending the 27-value consecutive run that starts at a.
     */
    public static final int A = 2131755050;

    /**
     * 2131755098, the first gap in the sequence, 48 above A.
     */
    public static final int B = 2131755098;

    public static final int C = 2131755119;

    /**
     * Blank final set to 2131755139; E is blank too and follows at 2131755140.
     */
    public static final int D;

    public static final int E;

    public static final int F = 2131755251;

    public static final int G = 2131755252;

    public static final int H = 2131755610;

    /**
     * Blank final set to 2131755719, between H at 2131755610 and J at 2131755792.
     */
    public static final int I;

    /**
     * J through N are consecutive, 2131755792 to 2131755796.
     */
    public static final int J = 2131755792;

    public static final int K = 2131755793;

    public static final int L = 2131755794;

    public static final int M = 2131755795;

    public static final int N = 2131755796;

    public static final int O = 2131755961;

    /**
     * Largest value, 2131756014.
     */
    public static final int P = 2131756014;

    public static final int a = 2131755024;

    public static final int b = 2131755025;

    public static final int c = 2131755026;

    public static final int d = 2131755027;

    public static final int e = 2131755028;

    public static final int f = 2131755029;

    public static final int g = 2131755030;

    public static final int h = 2131755031;

    public static final int i = 2131755032;

    public static final int j = 2131755033;

    public static final int k = 2131755034;

    public static final int l = 2131755035;

    public static final int m = 2131755036;

    public static final int n = 2131755037;

    public static final int o = 2131755038;

    public static final int p = 2131755039;

    public static final int q = 2131755040;

    public static final int r = 2131755041;

    public static final int s = 2131755042;

    public static final int t = 2131755043;

    public static final int u = 2131755044;

    public static final int v = 2131755045;

    public static final int w = 2131755046;

    public static final int x = 2131755047;

    public static final int y = 2131755048;

    public static final int z = 2131755049;

    static {
      // One assignment for each of D, E and I.
      D = 2131755139;
      E = 2131755140;
      I = 2131755719;
    }
  }

  /**
   * Names run a to z, A to Z, a0 through Z7, then a8 to A8, with values between 2131820546 at a
   * and 2131821064 at A8. Unlike the other holders, walking these names in sequence does not
   * always give rising values, so name order can't stand in for value order here. Eighteen fields
   * are blank finals set in the static block.
   */
  public static final class StyleIds {
    private StyleIds() {}

    public static final int A = 2131820574;

    public static final int A0 = 2131820617;

    public static final int A1 = 2131820678;

    public static final int A2 = 2131820730;

    public static final int A3 = 2131820799;

    public static final int A4 = 2131820851;

    public static final int A5 = 2131820883;

    public static final int A6 = 2131820957;

    public static final int A7 = 2131821011;

    /**
     * Largest value in StyleIds, 2131821064.
     */
    public static final int A8 = 2131821064;

    public static final int B = 2131820575;

    public static final int B0 = 2131820618;

    public static final int B1 = 2131820679;

    public static final int B2 = 2131820731;

    public static final int B3 = 2131820800;

    public static final int B4 = 2131820852;

    public static final int B5 = 2131820886;

    public static final int B6 = 2131820958;

    public static final int B7 = 2131821013;

    public static final int C = 2131820576;

    public static final int C0 = 2131820619;

    public static final int C1 = 2131820680;

    public static final int C2 = 2131820732;

    public static final int C3 = 2131820801;

    /**
     * Blank final set to 2131820853, between B4 at 2131820852 and D4 at 2131820854.
     */
    public static final int C4;

    public static final int C5 = 2131820887;

    public static final int C6 = 2131820959;

    public static final int C7 = 2131821014;

    public static final int D = 2131820577;

    /**
     * By value, 2131820623 comes after E0, F0 and G0 (2131820620 to 2131820622), although by name
     * it comes before them; H0 resumes at 2131820624.
     */
    public static final int D0 = 2131820623;

    public static final int D1 = 2131820681;

    public static final int D2 = 2131820733;

    public static final int D3 = 2131820802;

    public static final int D4 = 2131820854;

    public static final int D5 = 2131820888;

    public static final int D6 = 2131820962;

    public static final int D7 = 2131821015;

    public static final int E = 2131820578;

    public static final int E0 = 2131820620;

    public static final int E1 = 2131820682;

    public static final int E2 = 2131820734;

    public static final int E3 = 2131820803;

    public static final int E4 = 2131820855;

    public static final int E5 = 2131820891;

    public static final int E6 = 2131820963;

    public static final int E7 = 2131821016;

    public static final int F = 2131820579;

    public static final int F0 = 2131820621;

    public static final int F1 = 2131820683;

    public static final int F2 = 2131820736;

    public static final int F3 = 2131820804;

    public static final int F4 = 2131820856;

    public static final int F5 = 2131820889;

    public static final int F6 = 2131820964;

    public static final int F7 = 2131821017;

    public static final int G = 2131820580;

    public static final int G0 = 2131820622;

    public static final int G1 = 2131820684;

    public static final int G2 = 2131820737;

    public static final int G3 = 2131820805;

    public static final int G4 = 2131820857;

    public static final int G5 = 2131820890;

    public static final int G6 = 2131820965;

    /**
     * Of G7 to Q7, only I7 and N7 are set inline, yet G7 through R7 hold 2131821018 to 2131821029
     * one apart.
     */
    public static final int G7;

    public static final int H = 2131820581;

    public static final int H0 = 2131820624;

    public static final int H1 = 2131820685;

    public static final int H2 = 2131820738;

    public static final int H3 = 2131820806;

    public static final int H4 = 2131820858;

    public static final int H5 = 2131820892;

    public static final int H6 = 2131820966;

    public static final int H7;

    public static final int I = 2131820582;

    public static final int I0 = 2131820625;

    public static final int I1 = 2131820686;

    public static final int I2 = 2131820739;

    public static final int I3 = 2131820807;

    public static final int I4 = 2131820859;

    public static final int I5 = 2131820893;

    public static final int I6 = 2131820967;

    public static final int I7 = 2131821020;

    public static final int J = 2131820583;

    public static final int J0 = 2131820626;

    public static final int J1 = 2131820687;

    public static final int J2 = 2131820740;

    public static final int J3 = 2131820808;

    public static final int J4 = 2131820860;

    public static final int J5 = 2131820894;

    public static final int J6 = 2131820968;

    public static final int J7;

    public static final int K = 2131820584;

    public static final int K0 = 2131820627;

    public static final int K1 = 2131820688;

    public static final int K2 = 2131820741;

    public static final int K3 = 2131820809;

    public static final int K4 = 2131820861;

    public static final int K5 = 2131820895;

    public static final int K6 = 2131820969;

    public static final int K7;

    public static final int L = 2131820585;

    /**
     * 2131820631, which is above M0, N0 and O0 (2131820628 to 2131820630).
     */
    public static final int L0 = 2131820631;

    public static final int L1 = 2131820689;

    public static final int L2 = 2131820742;

    public static final int L3 = 2131820810;

    public static final int L4 = 2131820862;

    public static final int L5 = 2131820896;

    public static final int L6 = 2131820970;

    public static final int L7;

    public static final int M = 2131820586;

    public static final int M0 = 2131820628;

    public static final int M1 = 2131820690;

    public static final int M2 = 2131820745;

    public static final int M3 = 2131820811;

    public static final int M4 = 2131820863;

    public static final int M5;

    public static final int M6 = 2131820971;

    public static final int M7;

    public static final int N = 2131820587;

    public static final int N0 = 2131820629;

    public static final int N1 = 2131820691;

    public static final int N2 = 2131820746;

    public static final int N3 = 2131820812;

    public static final int N4 = 2131820864;

    public static final int N5 = 2131820898;

    public static final int N6 = 2131820972;

    public static final int N7 = 2131821025;

    public static final int O = 2131820588;

    public static final int O0 = 2131820630;

    public static final int O1 = 2131820692;

    public static final int O2 = 2131820747;

    public static final int O3 = 2131820813;

    public static final int O4 = 2131820865;

    public static final int O5 = 2131820899;

    public static final int O6 = 2131820973;

    public static final int O7;

    public static final int P = 2131820589;

    public static final int P0 = 2131820632;

    public static final int P1 = 2131820698;

    public static final int P2 = 2131820753;

    public static final int P3 = 2131820814;

    public static final int P4 = 2131820866;

    public static final int P5 = 2131820900;

    public static final int P6 = 2131820974;

    public static final int P7;

    public static final int Q = 2131820590;

    public static final int Q0 = 2131820633;

    public static final int Q1 = 2131820699;

    public static final int Q2 = 2131820754;

    public static final int Q3 = 2131820815;

    public static final int Q4 = 2131820867;

    public static final int Q5 = 2131820901;

    public static final int Q6 = 2131820975;

    public static final int Q7;

    public static final int R = 2131820591;

    public static final int R0 = 2131820634;

    public static final int R1 = 2131820693;

    public static final int R2 = 2131820755;

    public static final int R3 = 2131820816;

    public static final int R4 = 2131820868;

    public static final int R5 = 2131820902;

    public static final int R6 = 2131820976;

    public static final int R7 = 2131821029;

    public static final int S = 2131820592;

    public static final int S0 = 2131820635;

    public static final int S1 = 2131820694;

    public static final int S2 = 2131820756;

    public static final int S3 = 2131820817;

    public static final int S4 = 2131820869;

    public static final int S5 = 2131820903;

    public static final int S6 = 2131820977;

    public static final int S7 = 2131821030;

    public static final int T = 2131820593;

    public static final int T0 = 2131820636;

    public static final int T1 = 2131820695;

    public static final int T2 = 2131820757;

    public static final int T3 = 2131820818;

    public static final int T4 = 2131820870;

    public static final int T5 = 2131820904;

    public static final int T6 = 2131820978;

    public static final int T7 = 2131821031;

    public static final int U = 2131820594;

    public static final int U0 = 2131820640;

    public static final int U1 = 2131820696;

    public static final int U2 = 2131820758;

    public static final int U3 = 2131820819;

    public static final int U4 = 2131820871;

    public static final int U5 = 2131820907;

    public static final int U6 = 2131820979;

    public static final int U7 = 2131821032;

    public static final int V = 2131820595;

    public static final int V0 = 2131820637;

    public static final int V1 = 2131820697;

    public static final int V2 = 2131820759;

    public static final int V3 = 2131820820;

    /**
     * 2131820921, fifty above U4, while the names from o5 on drop back to values from 2131820872.
     */
    public static final int V4 = 2131820921;

    public static final int V5 = 2131820905;

    public static final int V6 = 2131820980;

    public static final int V7;

    public static final int W = 2131820596;

    public static final int W0 = 2131820638;

    public static final int W1 = 2131820700;

    public static final int W2 = 2131820760;

    public static final int W3 = 2131820821;

    public static final int W4 = 2131820922;

    public static final int W5 = 2131820906;

    public static final int W6 = 2131820981;

    public static final int W7 = 2131821034;

    public static final int X = 2131820597;

    public static final int X0 = 2131820639;

    public static final int X1 = 2131820701;

    public static final int X2 = 2131820761;

    public static final int X3 = 2131820822;

    public static final int X4 = 2131820923;

    public static final int X5 = 2131820908;

    public static final int X6 = 2131820982;

    public static final int X7 = 2131821035;

    public static final int Y = 2131820598;

    public static final int Y0 = 2131820657;

    public static final int Y1 = 2131820702;

    public static final int Y2 = 2131820762;

    public static final int Y3 = 2131820823;

    public static final int Y4 = 2131820924;

    public static final int Y5 = 2131820909;

    public static final int Y6 = 2131820983;

    public static final int Y7 = 2131821036;

    public static final int Z = 2131820599;

    public static final int Z0 = 2131820658;

    public static final int Z1 = 2131820703;

    public static final int Z2 = 2131820763;

    public static final int Z3 = 2131820824;

    public static final int Z4 = 2131820927;

    public static final int Z5 = 2131820910;

    public static final int Z6 = 2131820984;

    public static final int Z7 = 2131821037;

    /**
     * Smallest value in StyleIds, 2131820546.
     */
    public static final int a = 2131820546;

    public static final int a0 = 2131820600;

    public static final int a1 = 2131820650;

    public static final int a2 = 2131820704;

    public static final int a3 = 2131820764;

    public static final int a4 = 2131820825;

    public static final int a5 = 2131820928;

    public static final int a6 = 2131820911;

    public static final int a7 = 2131820985;

    public static final int a8 = 2131821038;

    public static final int b = 2131820547;

    public static final int b0 = 2131820601;

    public static final int b1 = 2131820651;

    public static final int b2 = 2131820705;

    public static final int b3 = 2131820765;

    public static final int b4 = 2131820826;

    public static final int b5 = 2131820929;

    public static final int b6 = 2131820912;

    public static final int b7 = 2131820986;

    public static final int b8 = 2131821039;

    public static final int c = 2131820548;

    public static final int c0 = 2131820602;

    public static final int c1 = 2131820652;

    public static final int c2 = 2131820706;

    public static final int c3 = 2131820766;

    public static final int c4 = 2131820827;

    public static final int c5 = 2131820930;

    public static final int c6 = 2131820913;

    public static final int c7 = 2131820987;

    public static final int c8 = 2131821040;

    public static final int d = 2131820549;

    public static final int d0 = 2131820603;

    public static final int d1 = 2131820653;

    public static final int d2 = 2131820707;

    public static final int d3 = 2131820770;

    public static final int d4 = 2131820828;

    public static final int d5 = 2131820931;

    public static final int d6 = 2131820916;

    public static final int d7 = 2131820988;

    public static final int d8 = 2131821041;

    public static final int e = 2131820550;

    public static final int e0 = 2131820604;

    public static final int e1 = 2131820654;

    public static final int e2 = 2131820708;

    public static final int e3 = 2131820771;

    public static final int e4 = 2131820829;

    public static final int e5 = 2131820932;

    public static final int e6 = 2131820914;

    public static final int e7 = 2131820989;

    public static final int e8 = 2131821042;

    public static final int f = 2131820551;

    public static final int f0 = 2131820605;

    public static final int f1 = 2131820655;

    public static final int f2 = 2131820709;

    public static final int f3 = 2131820772;

    public static final int f4 = 2131820830;

    public static final int f5 = 2131820933;

    public static final int f6 = 2131820915;

    public static final int f7 = 2131820990;

    /**
     * Blank final set to 2131821043. By value, f8, h8, i8, j8, k8 and g8 hold 2131821043 to
     * 2131821048 in that order.
     */
    public static final int f8;

    public static final int g = 2131820554;

    public static final int g0 = 2131820606;

    public static final int g1 = 2131820656;

    public static final int g2 = 2131820710;

    public static final int g3 = 2131820773;

    public static final int g4 = 2131820831;

    public static final int g5 = 2131820934;

    public static final int g6 = 2131820917;

    public static final int g7 = 2131820991;

    /**
     * Blank final set to 2131821048, higher than h8 through k8 even though it comes before them by
     * name.
     */
    public static final int g8;

    public static final int h = 2131820555;

    public static final int h0 = 2131820607;

    public static final int h1 = 2131820663;

    public static final int h2 = 2131820711;

    public static final int h3 = 2131820774;

    public static final int h4 = 2131820832;

    public static final int h5 = 2131820935;

    public static final int h6 = 2131820918;

    public static final int h7 = 2131820992;

    /**
     * Set below to 2131821044, one above f8.
     */
    public static final int h8;

    public static final int i = 2131820556;

    public static final int i0 = 2131820608;

    public static final int i1 = 2131820659;

    public static final int i2 = 2131820712;

    public static final int i3 = 2131820775;

    public static final int i4 = 2131820833;

    public static final int i5 = 2131820936;

    public static final int i6 = 2131820919;

    public static final int i7 = 2131820993;

    public static final int i8 = 2131821045;

    public static final int j = 2131820557;

    public static final int j0 = 2131820609;

    public static final int j1 = 2131820660;

    public static final int j2 = 2131820713;

    public static final int j3 = 2131820776;

    public static final int j4 = 2131820834;

    public static final int j5 = 2131820937;

    public static final int j6 = 2131820920;

    public static final int j7 = 2131820994;

    public static final int j8;

    public static final int k = 2131820558;

    public static final int k0 = 2131820641;

    public static final int k1 = 2131820661;

    public static final int k2 = 2131820714;

    public static final int k3 = 2131820777;

    public static final int k4 = 2131820835;

    public static final int k5 = 2131820938;

    public static final int k6 = 2131820943;

    public static final int k7 = 2131820995;

    public static final int k8 = 2131821047;

    public static final int l = 2131820559;

    public static final int l0 = 2131820642;

    public static final int l1 = 2131820662;

    public static final int l2 = 2131820715;

    public static final int l3 = 2131820778;

    public static final int l4 = 2131820836;

    public static final int l5 = 2131820939;

    public static final int l6 = 2131820944;

    public static final int l7 = 2131820996;

    public static final int l8 = 2131821049;

    public static final int m = 2131820561;

    public static final int m0 = 2131820643;

    public static final int m1 = 2131820664;

    public static final int m2 = 2131820716;

    public static final int m3 = 2131820784;

    public static final int m4 = 2131820837;

    public static final int m5 = 2131820940;

    public static final int m6 = 2131820945;

    public static final int m7 = 2131820997;

    public static final int m8 = 2131821050;

    /**
     * 2131820560, one below m at 2131820561, so m and n are reversed in value order.
     */
    public static final int n = 2131820560;

    public static final int n0 = 2131820644;

    public static final int n1 = 2131820665;

    public static final int n2 = 2131820717;

    public static final int n3 = 2131820779;

    public static final int n4 = 2131820838;

    public static final int n5 = 2131820941;

    public static final int n6 = 2131820946;

    public static final int n7 = 2131820998;

    public static final int n8 = 2131821051;

    public static final int o = 2131820562;

    public static final int o0 = 2131820645;

    public static final int o1 = 2131820666;

    public static final int o2 = 2131820718;

    public static final int o3 = 2131820780;

    public static final int o4 = 2131820839;

    public static final int o5 = 2131820872;

    public static final int o6 = 2131820947;

    public static final int o7 = 2131820999;

    public static final int o8 = 2131821052;

    public static final int p = 2131820563;

    public static final int p0 = 2131820646;

    public static final int p1 = 2131820667;

    public static final int p2 = 2131820719;

    public static final int p3 = 2131820781;

    public static final int p4 = 2131820840;

    public static final int p5 = 2131820873;

    public static final int p6 = 2131820948;

    public static final int p7 = 2131821000;

    public static final int p8 = 2131821053;

    public static final int q = 2131820564;

    public static final int q0 = 2131820647;

    public static final int q1 = 2131820668;

    public static final int q2 = 2131820720;

    public static final int q3 = 2131820782;

    public static final int q4 = 2131820841;

    public static final int q5 = 2131820874;

    public static final int q6 = 2131820949;

    public static final int q7 = 2131821001;

    public static final int q8 = 2131821054;

    public static final int r = 2131820565;

    public static final int r0 = 2131820648;

    public static final int r1 = 2131820669;

    public static final int r2 = 2131820721;

    public static final int r3 = 2131820783;

    public static final int r4 = 2131820842;

    public static final int r5 = 2131820875;

    public static final int r6 = 2131820950;

    public static final int r7 = 2131821002;

    public static final int r8 = 2131821055;

    public static final int s = 2131820566;

    public static final int s0 = 2131820649;

    public static final int s1 = 2131820670;

    public static final int s2 = 2131820722;

    public static final int s3 = 2131820785;

    public static final int s4 = 2131820843;

    public static final int s5 = 2131820876;

    public static final int s6 = 2131820951;

    public static final int s7 = 2131821003;

    public static final int s8 = 2131821056;

    public static final int t = 2131820567;

    public static final int t0 = 2131820610;

    public static final int t1 = 2131820671;

    public static final int t2 = 2131820723;

    public static final int t3 = 2131820786;

    public static final int t4 = 2131820844;

    public static final int t5 = 2131820879;

    public static final int t6 = 2131820952;

    public static final int t7 = 2131821004;

    public static final int t8 = 2131821057;

    public static final int u = 2131820568;

    public static final int u0 = 2131820611;

    public static final int u1 = 2131820672;

    public static final int u2 = 2131820724;

    public static final int u3 = 2131820793;

    public static final int u4 = 2131820845;

    public static final int u5 = 2131820877;

    public static final int u6 = 2131820953;

    public static final int u7 = 2131821005;

    public static final int u8 = 2131821058;

    public static final int v = 2131820569;

    public static final int v0 = 2131820612;

    public static final int v1 = 2131820677;

    public static final int v2 = 2131820725;

    public static final int v3 = 2131820794;

    /**
     * Blank final set to 2131820846, between u4 at 2131820845 and w4 at 2131820847.
     */
    public static final int v4;

    public static final int v5 = 2131820878;

    public static final int v6 = 2131820954;

    public static final int v7 = 2131821006;

    public static final int v8 = 2131821059;

    public static final int w = 2131820570;

    public static final int w0 = 2131820616;

    public static final int w1 = 2131820673;

    public static final int w2 = 2131820726;

    public static final int w3 = 2131820795;

    public static final int w4 = 2131820847;

    public static final int w5 = 2131820880;

    public static final int w6 = 2131820960;

    public static final int w7 = 2131821007;

    public static final int w8 = 2131821060;

    public static final int x = 2131820571;

    public static final int x0 = 2131820613;

    public static final int x1 = 2131820674;

    public static final int x2 = 2131820727;

    public static final int x3 = 2131820796;

    public static final int x4 = 2131820848;

    public static final int x5 = 2131820881;

    public static final int x6 = 2131820961;

    public static final int x7 = 2131821008;

    public static final int x8 = 2131821061;

    public static final int y = 2131820572;

    public static final int y0 = 2131820614;

    public static final int y1 = 2131820675;

    public static final int y2 = 2131820728;

    /**
     * Blank final set to 2131820797, between x3 at 2131820796 and z3 at 2131820798.
     */
    public static final int y3;

    public static final int y4 = 2131820849;

    public static final int y5 = 2131820884;

    public static final int y6 = 2131820955;

    public static final int y7 = 2131821009;

    public static final int y8 = 2131821062;

    public static final int z = 2131820573;

    public static final int z0 = 2131820615;

    public static final int z1 = 2131820676;

    public static final int z2 = 2131820729;

    public static final int z3 = 2131820798;

    public static final int z4 = 2131820850;

    public static final int z5 = 2131820882;

    public static final int z6 = 2131820956;

    public static final int z7 = 2131821010;

    public static final int z8 = 2131821063;

    static {
      // The assignments follow name order, and their values are not in order either: g8 =
      // 2131821048 is set between f8 = 2131821043 and h8 = 2131821044.
      C4 = 2131820853;
      G7 = 2131821018;
      H7 = 2131821019;
      J7 = 2131821021;
      K7 = 2131821022;
      L7 = 2131821023;
      M5 = 2131820897;
      M7 = 2131821024;
      O7 = 2131821026;
      P7 = 2131821027;
      Q7 = 2131821028;
      V7 = 2131821033;
      f8 = 2131821043;
      g8 = 2131821048;
      h8 = 2131821044;
      j8 = 2131821046;
      v4 = 2131820846;
      y3 = 2131820797;
    }
  }

  /**
   * Holds 65 int arrays and many small int fields. The names follow the same sequence as the other
   * holders, extended past digit suffixes to letter suffixes (a9 to Z9, aa to Za, ab and on, up to
   * ed). Each array is followed in that sequence by int fields that count from 0 to one less than
   * its length; array a has 29 entries, and b through D hold 0 to 28. Every array lists its values
   * in strictly ascending order, so values far below any in this file, such as 16842931, always
   * come first.
   */
  public static final class StyleableIds {
    private StyleableIds() {}

    /**
     * 25, continuing b = 0 to z = 24 in the run after array a, which ends at D = 28.
     */
    public static final int A = 25;

    public static final int A1 = 21;

    public static final int A2 = 73;

    /**
     * 125. With B3 = 126, it closes the run f1 to B3: 127 values for the 127 entries of e1.
     */
    public static final int A3 = 125;

    public static final int A4;

    /**
     * 0, the first of A5, B5 and C5, which follow the three-entry array z5.
     */
    public static final int A5 = 0;

    public static final int A6 = 1;

    public static final int A7;

    public static final int A8 = 4;

    /**
     * 0, opening A9 to L9 (0 to 11) beside the 12-entry array z9.
     */
    public static final int A9 = 0;

    /**
     * 4, inside the run wa = 0 to Ja = 13 that follows the 14-entry array va.
     */
    public static final int Aa = 4;

    public static final int Ab = 11;

    /**
     * 13, inside nc to Qc, the 30 values after array mc.
     */
    public static final int Ac = 13;

    public static final int B = 26;

    /**
     * 0, the start of B0 to H0 after the seven-entry array A0.
     */
    public static final int B0 = 0;

    public static final int B1 = 22;

    public static final int B2 = 74;

    /**
     * 126, the largest int value in StyleableIds and one less than the length of e1.
     */
    public static final int B3 = 126;

    public static final int B4;

    public static final int B5 = 1;

    public static final int B6 = 2;

    public static final int B7;

    public static final int B8 = 5;

    public static final int B9 = 1;

    public static final int Ba = 5;

    public static final int Bb;

    public static final int Bc = 14;

    public static final int C = 27;

    public static final int C0 = 1;

    public static final int C1 = 23;

    public static final int C2 = 75;

    public static final int C4;

    public static final int C5 = 2;

    public static final int C6 = 3;

    public static final int C7;

    public static final int C8 = 6;

    public static final int C9 = 2;

    public static final int Ca = 6;

    public static final int Cb = 13;

    public static final int Cc = 15;

    public static final int D = 28;

    public static final int D0 = 2;

    public static final int D1 = 24;

    public static final int D2 = 76;

    public static final int D3;

    public static final int D4;

    public static final int D6 = 4;

    public static final int D7;

    public static final int D8 = 7;

    public static final int D9 = 3;

    public static final int Da = 7;

    public static final int Db;

    public static final int Dc = 16;

    public static final int E0 = 3;

    public static final int E1 = 25;

    public static final int E2 = 77;

    public static final int E3;

    public static final int E4;

    /**
     * 0, beginning E5 to H5 beside the four-entry array D5.
     */
    public static final int E5 = 0;

    public static final int E6 = 5;

    public static final int E8 = 8;

    public static final int E9 = 4;

    public static final int Ea = 8;

    public static final int Eb = 15;

    public static final int Ec = 17;

    /**
     * 0, the only value in the run after the one-entry array E.
     */
    public static final int F = 0;

    public static final int F0 = 4;

    public static final int F1 = 26;

    public static final int F2 = 78;

    public static final int F3;

    public static final int F4;

    public static final int F5 = 1;

    public static final int F6 = 6;

    public static final int F7;

    public static final int F8 = 9;

    public static final int F9 = 5;

    public static final int Fa = 9;

    public static final int Fc = 18;

    public static final int G0 = 5;

    public static final int G1 = 27;

    public static final int G2 = 79;

    public static final int G3;

    public static final int G4;

    public static final int G5 = 2;

    public static final int G7;

    public static final int G8 = 10;

    public static final int G9 = 6;

    public static final int Ga = 10;

    public static final int Gb;

    public static final int Gc = 19;

    /**
     * 0, the only value after the one-entry array G.
     */
    public static final int H = 0;

    public static final int H0 = 6;

    public static final int H1 = 28;

    public static final int H2 = 80;

    public static final int H3;

    public static final int H4;

    public static final int H5 = 3;

    /**
     * 0, the start of H6 to Q6 (0 to 9) beside the ten-entry array G6.
     */
    public static final int H6 = 0;

    public static final int H8 = 11;

    public static final int H9 = 7;

    public static final int Ha = 11;

    public static final int Hb;

    public static final int Hc = 20;

    public static final int I1 = 29;

    public static final int I2 = 81;

    public static final int I3;

    public static final int I4;

    public static final int I6 = 1;

    /**
     * 0, beginning I7 to n8: 32 values for the 32 entries of H7.
     */
    public static final int I7 = 0;

    public static final int I8 = 12;

    public static final int I9 = 8;

    public static final int Ia = 12;

    public static final int Ib;

    public static final int Ic = 21;

    /**
     * 0. J through O hold 0 to 5, one value for each entry of the six-entry array I.
     */
    public static final int J = 0;

    /**
     * 0, opening the 21-value run J0 to d1 beside I0.
     */
    public static final int J0 = 0;

    public static final int J1 = 30;

    public static final int J2 = 82;

    public static final int J4;

    public static final int J5 = 0;

    public static final int J6 = 2;

    public static final int J7 = 1;

    public static final int J8 = 13;

    public static final int J9 = 9;

    public static final int Ja = 13;

    public static final int Jb;

    public static final int Jc = 22;

    public static final int K = 1;

    public static final int K0 = 1;

    public static final int K1 = 31;

    public static final int K2 = 83;

    public static final int K3;

    public static final int K4;

    public static final int K5 = 1;

    public static final int K6 = 3;

    public static final int K7 = 2;

    public static final int K8 = 14;

    public static final int K9 = 10;

    public static final int Kb;

    public static final int Kc = 23;

    public static final int L = 2;

    public static final int L0 = 2;

    public static final int L1 = 32;

    public static final int L2 = 84;

    public static final int L3;

    public static final int L4;

    public static final int L6 = 4;

    public static final int L7 = 3;

    public static final int L8 = 15;

    public static final int L9 = 11;

    public static final int La;

    public static final int Lb;

    public static final int Lc = 24;

    public static final int M = 3;

    public static final int M0 = 3;

    public static final int M1 = 33;

    public static final int M2 = 85;

    public static final int M3;

    public static final int M4;

    /**
     * 0, the start of M5 to S5 beside the seven-entry array L5.
     */
    public static final int M5 = 0;

    public static final int M6 = 5;

    public static final int M7 = 4;

    public static final int M8 = 16;

    public static final int Ma;

    public static final int Mb;

    public static final int Mc = 25;

    public static final int N = 4;

    public static final int N0 = 4;

    public static final int N1 = 34;

    public static final int N2 = 86;

    public static final int N3;

    public static final int N4;

    public static final int N5 = 1;

    public static final int N6 = 6;

    public static final int N7 = 5;

    public static final int N8 = 17;

    public static final int N9;

    public static final int Na;

    public static final int Nb;

    public static final int Nc = 26;

    public static final int O = 5;

    public static final int O0 = 5;

    public static final int O1 = 35;

    public static final int O2 = 87;

    public static final int O3;

    public static final int O4;

    public static final int O5 = 2;

    public static final int O6 = 7;

    public static final int O7 = 6;

    public static final int O8 = 18;

    public static final int Ob;

    public static final int Oc = 27;

    public static final int P0 = 6;

    public static final int P1 = 36;

    public static final int P2 = 88;

    public static final int P3;

    public static final int P4;

    public static final int P5 = 3;

    public static final int P6 = 8;

    public static final int P7 = 7;

    public static final int P8 = 19;

    public static final int P9;

    public static final int Pa;

    public static final int Pb;

    public static final int Pc = 28;

    public static final int Q = 0;

    public static final int Q0 = 7;

    public static final int Q1 = 37;

    public static final int Q2 = 89;

    public static final int Q3;

    public static final int Q4;

    public static final int Q5 = 4;

    public static final int Q6 = 9;

    public static final int Q7 = 8;

    public static final int Q8 = 20;

    public static final int Qa;

    /**
     * Set inline to 10 while its neighbours Pb and Rb are assigned in the static block; Gb to hc
     * still count 0 to 27 for the 28-entry array Fb.
     */
    public static final int Qb = 10;

    /**
     * 29, the end of the run after mc.
     */
    public static final int Qc = 29;

    public static final int R = 1;

    public static final int R0 = 8;

    public static final int R1 = 38;

    public static final int R2 = 90;

    public static final int R3;

    public static final int R4;

    public static final int R5 = 5;

    public static final int R7 = 9;

    public static final int R8 = 21;

    /**
     * 0, the start of R9 to ha (0 to 16) beside the 17-entry array Q9.
     */
    public static final int R9 = 0;

    public static final int Ra;

    public static final int Rb;

    public static final int S0 = 9;

    public static final int S1 = 39;

    public static final int S2 = 91;

    public static final int S3;

    public static final int S4;

    public static final int S5 = 6;

    public static final int S6;

    public static final int S7 = 10;

    /**
     * 22, the last of w8 to S8 for the 23-entry array v8.
     */
    public static final int S8 = 22;

    public static final int S9 = 1;

    public static final int Sa;

    public static final int Sb;

    /**
     * 0. Sc to Wc count 0 to 4 beside the five-entry array Rc.
     */
    public static final int Sc = 0;

    public static final int T = 0;

    public static final int T0 = 10;

    public static final int T1 = 40;

    public static final int T2 = 92;

    public static final int T3;

    public static final int T4;

    public static final int T6;

    public static final int T7 = 11;

    public static final int T9 = 2;

    public static final int Ta;

    public static final int Tb;

    public static final int Tc = 1;

    public static final int U = 1;

    public static final int U0 = 11;

    public static final int U1 = 41;

    public static final int U2 = 93;

    public static final int U4;

    /**
     * 0. U5 and V5 are the two values after T5.
     */
    public static final int U5 = 0;

    public static final int U6;

    public static final int U7 = 12;

    /**
     * 0, beginning U8 to c9 beside the nine-entry array T8.
     */
    public static final int U8 = 0;

    public static final int U9 = 3;

    public static final int Ua;

    public static final int Ub;

    public static final int Uc = 2;

    public static final int V = 2;

    public static final int V0 = 12;

    public static final int V1 = 42;

    public static final int V2 = 94;

    public static final int V3;

    public static final int V4;

    public static final int V5 = 1;

    public static final int V7 = 13;

    public static final int V8 = 1;

    public static final int V9 = 4;

    public static final int Va;

    public static final int Vb;

    public static final int Vc = 3;

    public static final int W = 3;

    public static final int W0 = 13;

    public static final int W1 = 43;

    public static final int W2 = 95;

    public static final int W3;

    public static final int W4;

    /**
     * 0, the start of W6 to e7 beside the nine-entry array V6.
     */
    public static final int W6 = 0;

    public static final int W7 = 14;

    public static final int W8 = 2;

    public static final int W9 = 5;

    public static final int Wa;

    public static final int Wb;

    public static final int Wc = 4;

    public static final int X = 4;

    public static final int X0 = 14;

    public static final int X1 = 44;

    public static final int X2 = 96;

    public static final int X3;

    public static final int X4;

    /**
     * 0, unrelated to AttrIds.X5 (2130969334): the name is the same, but the holder is different.
     */
    public static final int X5 = 0;

    public static final int X6 = 1;

    public static final int X7 = 15;

    public static final int X8 = 3;

    public static final int X9 = 6;

    public static final int Xa;

    public static final int Xb;

    public static final int Y = 5;

    public static final int Y0 = 15;

    public static final int Y1 = 45;

    public static final int Y2 = 97;

    public static final int Y3;

    public static final int Y5 = 1;

    public static final int Y6 = 2;

    public static final int Y7 = 16;

    public static final int Y8 = 4;

    public static final int Y9 = 7;

    public static final int Ya;

    public static final int Yb;

    /**
     * 0. Yc, Zc and ad follow the three-entry array Xc.
     */
    public static final int Yc = 0;

    public static final int Z = 6;

    public static final int Z0 = 16;

    public static final int Z1 = 46;

    public static final int Z2 = 98;

    public static final int Z4;

    public static final int Z5 = 2;

    public static final int Z6 = 3;

    public static final int Z7 = 17;

    public static final int Z8 = 5;

    public static final int Z9 = 8;

    public static final int Za;

    public static final int Zb;

    public static final int Zc = 1;

    public static final int a0 = 7;

    public static final int a1 = 17;

    public static final int a2 = 47;

    public static final int a3 = 99;

    /**
     * 0, the one value after the one-entry array Z3.
     */
    public static final int a4 = 0;

    public static final int a5;

    public static final int a6 = 3;

    public static final int a7 = 4;

    public static final int a8 = 18;

    public static final int a9 = 6;

    public static final int aa = 9;

    public static final int ab;

    public static final int ac;

    /**
     * 2, the last value in the run after Xc.
     */
    public static final int ad = 2;

    public static final int b = 0;

    public static final int b1 = 18;

    public static final int b2 = 48;

    public static final int b3 = 100;

    public static final int b5;

    public static final int b6 = 4;

    public static final int b7 = 5;

    public static final int b8 = 19;

    public static final int b9 = 7;

    public static final int ba = 10;

    public static final int bb;

    public static final int bc;

    public static final int c = 1;

    public static final int c0;

    public static final int c1 = 19;

    public static final int c2 = 49;

    public static final int c3 = 101;

    public static final int c4 = 0;

    public static final int c5;

    public static final int c6 = 5;

    public static final int c7 = 6;

    public static final int c8 = 20;

    public static final int c9 = 8;

    public static final int ca = 11;

    public static final int cb;

    public static final int cc;

    /**
     * 0. cd, dd and ed (0 to 2) follow the three-entry array bd and end the name sequence.
     */
    public static final int cd = 0;

    public static final int d = 2;

    public static final int d0;

    public static final int d1 = 20;

    public static final int d2 = 50;

    public static final int d3 = 102;

    public static final int d4 = 1;

    public static final int d5;

    public static final int d6 = 6;

    public static final int d7 = 7;

    public static final int d8 = 21;

    public static final int da = 12;

    public static final int db;

    public static final int dc;

    public static final int dd = 1;

    public static final int e = 3;

    public static final int e0;

    public static final int e2 = 51;

    public static final int e3 = 103;

    public static final int e4 = 2;

    public static final int e5;

    public static final int e6 = 7;

    public static final int e7 = 8;

    public static final int e8 = 22;

    public static final int e9;

    public static final int ea = 13;

    public static final int eb;

    public static final int ec;

    public static final int ed = 2;

    public static final int f = 4;

    public static final int f0;

    /**
     * 0, the start of the 127-value run after e1.
     */
    public static final int f1 = 0;

    public static final int f2 = 52;

    public static final int f3 = 104;

    public static final int f4 = 3;

    public static final int f8 = 23;

    public static final int f9;

    public static final int fa = 14;

    public static final int fb;

    public static final int fc;

    public static final int g = 5;

    public static final int g0;

    public static final int g1 = 1;

    public static final int g2 = 53;

    public static final int g3 = 105;

    public static final int g4 = 4;

    public static final int g5;

    public static final int g6;

    /**
     * 0. g7 to j7 follow the four-entry array f7.
     */
    public static final int g7 = 0;

    public static final int g8 = 24;

    public static final int g9;

    public static final int ga = 15;

    public static final int gb;

    public static final int gc;

    public static final int h = 6;

    public static final int h0;

    public static final int h1 = 2;

    public static final int h2 = 54;

    public static final int h3 = 106;

    public static final int h4 = 5;

    public static final int h5;

    public static final int h6;

    public static final int h7 = 1;

    public static final int h8 = 25;

    public static final int h9;

    public static final int ha = 16;

    public static final int hb;

    public static final int hc;

    public static final int i = 7;

    public static final int i1 = 3;

    public static final int i2 = 55;

    public static final int i3 = 107;

    public static final int i4 = 6;

    public static final int i5;

    public static final int i6;

    public static final int i7 = 2;

    public static final int i8 = 26;

    public static final int i9;

    public static final int ib;

    public static final int j = 8;

    /**
     * 0, the start of j0 to m0 beside i0.
     */
    public static final int j0 = 0;

    public static final int j1 = 4;

    public static final int j2 = 56;

    public static final int j3 = 108;

    public static final int j4 = 7;

    public static final int j5;

    public static final int j6;

    public static final int j7 = 3;

    public static final int j8 = 27;

    public static final int j9;

    /**
     * 0. ja and ka follow the two-entry array ia.
     */
    public static final int ja = 0;

    public static final int jb;

    public static final int jc;

    public static final int k = 9;

    public static final int k0 = 1;

    public static final int k1 = 5;

    public static final int k2 = 57;

    public static final int k3 = 109;

    public static final int k4 = 8;

    public static final int k5;

    public static final int k6;

    public static final int k8 = 28;

    public static final int k9;

    public static final int ka = 1;

    public static final int kb;

    public static final int kc;

    public static final int l = 10;

    public static final int l0 = 2;

    public static final int l1 = 6;

    public static final int l2 = 58;

    public static final int l3 = 110;

    public static final int l4 = 9;

    public static final int l5;

    public static final int l6;

    /**
     * 0. l7 and m7 follow the two-entry array k7.
     */
    public static final int l7 = 0;

    public static final int l8 = 29;

    public static final int l9;

    public static final int lb;

    public static final int lc;

    public static final int m = 11;

    public static final int m0 = 3;

    public static final int m1 = 7;

    public static final int m2 = 59;

    public static final int m3 = 111;

    public static final int m4 = 10;

    public static final int m5;

    public static final int m6;

    public static final int m7 = 1;

    public static final int m8 = 30;

    public static final int m9;

    public static final int ma;

    public static final int mb;

    public static final int n = 12;

    public static final int n1 = 8;

    public static final int n2 = 60;

    public static final int n3 = 112;

    public static final int n4 = 11;

    public static final int n5;

    public static final int n6;

    public static final int n8 = 31;

    public static final int n9;

    public static final int na;

    public static final int nb;

    /**
     * 0, the start of nc to Qc.
     */
    public static final int nc = 0;

    public static final int o = 13;

    public static final int o0;

    public static final int o1 = 9;

    public static final int o2 = 61;

    public static final int o3 = 113;

    public static final int o4 = 12;

    public static final int o5;

    public static final int o6;

    public static final int o7;

    public static final int o9;

    public static final int oa;

    public static final int oc = 1;

    public static final int p = 14;

    public static final int p0;

    public static final int p1 = 10;

    public static final int p2 = 62;

    public static final int p3 = 114;

    public static final int p5;

    public static final int p6;

    public static final int p7;

    /**
     * 0. p8 to u8 follow the six-entry array o8.
     */
    public static final int p8 = 0;

    public static final int p9;

    public static final int pb;

    public static final int pc = 2;

    public static final int q = 15;

    public static final int q1 = 11;

    public static final int q2 = 63;

    public static final int q3 = 115;

    public static final int q4;

    public static final int q5;

    public static final int q6;

    public static final int q7;

    public static final int q8 = 1;

    /**
     * 0. qa to ua follow the five-entry array pa.
     */
    public static final int qa = 0;

    public static final int qb;

    public static final int qc = 3;

    public static final int r = 16;

    /**
     * 0. r0 to u0 follow the four-entry array q0.
     */
    public static final int r0 = 0;

    public static final int r1 = 12;

    public static final int r2 = 64;

    public static final int r3 = 116;

    public static final int r4;

    public static final int r5;

    public static final int r6;

    public static final int r7;

    public static final int r8 = 2;

    /**
     * 0. r9, s9 and t9 follow q9.
     */
    public static final int r9 = 0;

    public static final int ra = 1;

    public static final int rb;

    public static final int rc = 4;

    public static final int s = 17;

    public static final int s0 = 1;

    public static final int s1 = 13;

    public static final int s2 = 65;

    public static final int s3 = 117;

    public static final int s4;

    public static final int s5;

    public static final int s6;

    public static final int s7;

    public static final int s8 = 3;

    public static final int s9 = 1;

    public static final int sa = 2;

    public static final int sb;

    public static final int sc = 5;

    public static final int t = 18;

    public static final int t0 = 2;

    public static final int t1 = 14;

    public static final int t2 = 66;

    public static final int t3 = 118;

    public static final int t4;

    public static final int t5;

    public static final int t7;

    public static final int t8 = 4;

    public static final int t9 = 2;

    public static final int ta = 3;

    public static final int tb;

    public static final int tc = 6;

    public static final int u = 19;

    public static final int u0 = 3;

    public static final int u1 = 15;

    public static final int u2 = 67;

    public static final int u3 = 119;

    public static final int u4;

    public static final int u5;

    public static final int u6;

    public static final int u7;

    public static final int u8 = 5;

    public static final int ua = 4;

    public static final int ub;

    public static final int uc = 7;

    public static final int v = 20;

    public static final int v1 = 16;

    public static final int v2 = 68;

    public static final int v3 = 120;

    public static final int v4;

    public static final int v5;

    public static final int v7;

    /**
     * 0, the one value after the one-entry array u9.
     */
    public static final int v9 = 0;

    public static final int vb;

    public static final int vc = 8;

    public static final int w = 21;

    /**
     * 0. w0 to z0 follow v0.
     */
    public static final int w0 = 0;

    public static final int w1 = 17;

    public static final int w2 = 69;

    public static final int w3 = 121;

    public static final int w4;

    public static final int w6;

    public static final int w7;

    /**
     * 0, the start of the run after v8.
     */
    public static final int w8 = 0;

    /**
     * 0, the start of the run after va.
     */
    public static final int wa = 0;

    public static final int wb;

    public static final int wc = 9;

    public static final int x = 22;

    public static final int x0 = 1;

    public static final int x1 = 18;

    public static final int x2 = 70;

    public static final int x3 = 122;

    public static final int x4;

    public static final int x5;

    public static final int x6;

    public static final int x7;

    public static final int x8 = 1;

    /**
     * 0. x9 and y9 follow w9.
     */
    public static final int x9 = 0;

    public static final int xa = 1;

    public static final int xb;

    public static final int xc = 10;

    public static final int y = 23;

    public static final int y0 = 2;

    public static final int y1 = 19;

    public static final int y2 = 71;

    public static final int y3 = 123;

    public static final int y4;

    public static final int y5;

    public static final int y7;

    public static final int y8 = 2;

    public static final int y9 = 1;

    public static final int ya = 2;

    public static final int yb;

    public static final int yc = 11;

    public static final int z = 24;

    public static final int z0 = 3;

    public static final int z1 = 20;

    public static final int z2 = 72;

    public static final int z3 = 124;

    public static final int z4;

    /**
     * 0. z6 to F6 follow the seven-entry array y6.
     */
    public static final int z6 = 0;

    public static final int z7;

    public static final int z8 = 3;

    public static final int za = 3;

    public static final int zb;

    public static final int zc = 12;

    /**
     * 29 entries, every one equal to an AttrIds value; the ints b to D follow it.
     */
    public static final int[] a;

    /**
     * One entry, with F = 0 after it.
     */
    public static final int[] E;

    /**
     * One entry, with H = 0 after it.
     */
    public static final int[] G;

    /**
     * Six entries. All but 2130968730, which is AttrIds.w1, also occur in a.
     */
    public static final int[] I;

    /**
     * The values of AttrIds E2 and N3; Q and R follow.
     */
    public static final int[] P;

    /**
     * Eight entries: one value from outside this file, then AttrIds E0, F0, w4, x4, O4, J5 and K5.
     * T to a0 count 0 to 7.
     */
    public static final int[] S;

    /**
     * Six entries; c0 to h0 follow, all assigned in the static block.
     */
    public static final int[] b0;

    /**
     * The values of AttrIds X5, Y5, Z5 and a6; j0 to m0 follow.
     */
    public static final int[] i0;

    /**
     * The values of AttrIds p4 and q4; o0 and p0 follow.
     */
    public static final int[] n0;

    /**
     * One value from outside this file, then AttrIds U5, z7 and A7; r0 to u0 follow.
     */
    public static final int[] q0;

    /**
     * One value from outside this file, then AttrIds w7, x7 and y7; w0 to z0 follow.
     */
    public static final int[] v0;

    /**
     * Seven entries, none of which equals an AttrIds value.
     */
    public static final int[] A0;

    /**
     * 21 entries. Some, such as 2130968803, have no AttrIds field, while 2130968628 to 2130968632
     * match AttrIds S to W.
     */
    public static final int[] I0;

    /**
     * 127 entries, the longest array here; f1 to B3 follow.
     */
    public static final int[] e1;

    /**
     * The values of AttrIds a0, N2 to Q2 and v3; D3 to I3 follow.
     */
    public static final int[] C3;

    /**
     * Ten entries; K3 to T3 hold 0 to 9.
     */
    public static final int[] J3;

    /**
     * The values of AttrIds e0, f0, h0 and i0; V3 to Y3 follow.
     */
    public static final int[] U3;

    /**
     * One entry, AttrIds.M (2130968619); a4 = 0 follows.
     */
    public static final int[] Z3;

    /**
     * Thirteen entries; c4 to o4 follow.
     */
    public static final int[] b4;

    /**
     * 34 entries; q4 to X4 hold 0 to 33.
     */
    public static final int[] p4;

    /**
     * Six entries; Z4 to e5 follow.
     */
    public static final int[] Y4;

    /**
     * Sixteen entries; g5 to v5 follow.
     */
    public static final int[] f5;

    /**
     * The values of AttrIds k4 and l4; x5 and y5 follow.
     */
    public static final int[] w5;

    /**
     * Three entries; A5 to C5 follow.
     */
    public static final int[] z5;

    /**
     * Four entries; E5 to H5 follow.
     */
    public static final int[] D5;

    /**
     * The values of AttrIds c4 and b6; J5 and K5 follow.
     */
    public static final int[] I5;

    /**
     * Seven entries; M5 to S5 follow.
     */
    public static final int[] L5;

    /**
     * The values of AttrIds n0 and o0; U5 and V5 follow.
     */
    public static final int[] T5;

    /**
     * Eight entries; X5 to e6 follow.
     */
    public static final int[] W5;

    /**
     * Thirteen entries; g6 to s6 follow, every one set in the static block.
     */
    public static final int[] f6;

    /**
     * One entry, AttrIds.d0; u6 follows.
     */
    public static final int[] t6;

    /**
     * The values of AttrIds X3 and t4; w6 and x6 follow.
     */
    public static final int[] v6;

    /**
     * Seven entries, one of which, 2130968883, has no AttrIds field; z6 to F6 follow.
     */
    public static final int[] y6;

    /**
     * Ten entries; H6 to Q6 follow.
     */
    public static final int[] G6;

    /**
     * Three entries; S6 to U6 follow.
     */
    public static final int[] R6;

    /**
     * Nine entries; W6 to e7 follow.
     */
    public static final int[] V6;

    /**
     * Four entries, none of them an AttrIds value; g7 to j7 follow.
     */
    public static final int[] f7;

    /**
     * Two entries from outside this file; l7 and m7 follow.
     */
    public static final int[] k7;

    /**
     * Sixteen entries; o7 to D7 follow.
     */
    public static final int[] n7;

    /**
     * The values of AttrIds d6 and e6, the same two values that end n7.
     */
    public static final int[] E7;

    /**
     * 32 entries; I7 to n8 follow. Many entries equal AttrIds blank finals.
     */
    public static final int[] H7;

    /**
     * Six entries from outside this file; p8 to u8 follow.
     */
    public static final int[] o8;

    /**
     * 23 entries; w8 to S8 follow.
     */
    public static final int[] v8;

    /**
     * Nine entries; U8 to c9 follow.
     */
    public static final int[] T8;

    /**
     * Twelve entries; e9 to p9 follow.
     */
    public static final int[] d9;

    /**
     * Three entries; r9 to t9 follow.
     */
    public static final int[] q9;

    /**
     * One entry, AttrIds.W5; v9 follows.
     */
    public static final int[] u9;

    /**
     * The values of AttrIds V4 and Y4; x9 and y9 follow.
     */
    public static final int[] w9;

    /**
     * Twelve entries; A9 to L9 follow.
     */
    public static final int[] z9;

    /**
     * One entry, AttrIds.O3; N9 follows.
     */
    public static final int[] M9;

    /**
     * One entry, AttrIds.g0; P9 follows.
     */
    public static final int[] O9;

    /**
     * Seventeen entries; R9 to ha follow.
     */
    public static final int[] Q9;

    /**
     * The values of AttrIds N5 and O5; ja and ka follow.
     */
    public static final int[] ia;

    /**
     * Three entries; ma to oa follow.
     */
    public static final int[] la;

    /**
     * Five entries; qa to ua follow.
     */
    public static final int[] pa;

    /**
     * Fourteen entries; wa to Ja follow.
     */
    public static final int[] va;

    /**
     * Three entries from outside this file; La to Na follow.
     */
    public static final int[] Ka;

    /**
     * 25 entries; Pa to nb follow.
     */
    public static final int[] Oa;

    /**
     * Sixteen entries; pb to Eb follow.
     */
    public static final int[] ob;

    /**
     * 28 entries; Gb to hc follow.
     */
    public static final int[] Fb;

    /**
     * One value from outside this file, then AttrIds A2 and B2; jc to lc follow.
     */
    public static final int[] ic;

    /**
     * 30 entries; nc to Qc follow.
     */
    public static final int[] mc;

    /**
     * Five entries; Sc to Wc follow.
     */
    public static final int[] Rc;

    /**
     * Three entries; Yc, Zc and ad follow.
     */
    public static final int[] Xc;

    /**
     * Three entries from outside this file; cd to ed follow and close the sequence.
     */
    public static final int[] bd;

    static {
      // The blank int fields get their values here, in name order; A4 = 10 and B4 = 11, for
      // example, continue q4 = 0 to z4 = 9 in the run after p4. Because these values are set at
      // run time, no switch can use them as case labels, unlike the inline ones.
      A4 = 10;
      A7 = 12;
      B4 = 11;
      B7 = 13;
      Bb = 12;
      C4 = 12;
      C7 = 14;
      D3 = 0;
      D4 = 13;
      D7 = 15;
      Db = 14;
      E3 = 1;
      E4 = 14;
      F3 = 2;
      F4 = 15;
      F7 = 0;
      G3 = 3;
      G4 = 16;
      G7 = 1;
      Gb = 0;
      H3 = 4;
      H4 = 17;
      Hb = 1;
      I3 = 5;
      I4 = 18;
      Ib = 2;
      J4 = 19;
      Jb = 3;
      K3 = 0;
      K4 = 20;
      Kb = 4;
      L3 = 1;
      L4 = 21;
      La = 0;
      Lb = 5;
      M3 = 2;
      M4 = 22;
      Ma = 1;
      Mb = 6;
      N3 = 3;
      N4 = 23;
      N9 = 0;
      Na = 2;
      Nb = 7;
      O3 = 4;
      O4 = 24;
      Ob = 8;
      P3 = 5;
      P4 = 25;
      P9 = 0;
      Pa = 0;
      Pb = 9;
      Q3 = 6;
      Q4 = 26;
      Qa = 1;
      R3 = 7;
      R4 = 27;
      Ra = 2;
      Rb = 11;
      S3 = 8;
      S4 = 28;
      S6 = 0;
      Sa = 3;
      Sb = 12;
      T3 = 9;
      T4 = 29;
      T6 = 1;
      Ta = 4;
      Tb = 13;
      U4 = 30;
      U6 = 2;
      Ua = 5;
      Ub = 14;
      V3 = 0;
      V4 = 31;
      Va = 6;
      Vb = 15;
      W3 = 1;
      W4 = 32;
      Wa = 7;
      Wb = 16;
      X3 = 2;
      X4 = 33;
      Xa = 8;
      Xb = 17;
      Y3 = 3;
      Ya = 9;
      Yb = 18;
      Z4 = 0;
      Za = 10;
      Zb = 19;
      a5 = 1;
      ab = 11;
      ac = 20;
      b5 = 2;
      bb = 12;
      bc = 21;
      c0 = 0;
      c5 = 3;
      cb = 13;
      cc = 22;
      d0 = 1;
      d5 = 4;
      db = 14;
      dc = 23;
      e0 = 2;
      e5 = 5;
      e9 = 0;
      eb = 15;
      ec = 24;
      f0 = 3;
      f9 = 1;
      fb = 16;
      fc = 25;
      g0 = 4;
      g5 = 0;
      g6 = 0;
      g9 = 2;
      gb = 17;
      gc = 26;
      h0 = 5;
      h5 = 1;
      h6 = 1;
      h9 = 3;
      hb = 18;
      hc = 27;
      i5 = 2;
      i6 = 2;
      i9 = 4;
      ib = 19;
      j5 = 3;
      j6 = 3;
      j9 = 5;
      jb = 20;
      jc = 0;
      k5 = 4;
      k6 = 4;
      k9 = 6;
      kb = 21;
      kc = 1;
      l5 = 5;
      l6 = 5;
      l9 = 7;
      lb = 22;
      lc = 2;
      m5 = 6;
      m6 = 6;
      m9 = 8;
      ma = 0;
      mb = 23;
      n5 = 7;
      n6 = 7;
      n9 = 9;
      na = 1;
      nb = 24;
      o0 = 0;
      o5 = 8;
      o6 = 8;
      o7 = 0;
      o9 = 10;
      oa = 2;
      p0 = 1;
      p5 = 9;
      p6 = 9;
      p7 = 1;
      p9 = 11;
      pb = 0;
      q4 = 0;
      q5 = 10;
      q6 = 10;
      q7 = 2;
      qb = 1;
      r4 = 1;
      r5 = 11;
      r6 = 11;
      r7 = 3;
      rb = 2;
      s4 = 2;
      s5 = 12;
      s6 = 12;
      s7 = 4;
      sb = 3;
      t4 = 3;
      t5 = 13;
      t7 = 5;
      tb = 4;
      u4 = 4;
      u5 = 14;
      u6 = 0;
      u7 = 6;
      ub = 5;
      v4 = 5;
      v5 = 15;
      v7 = 7;
      vb = 6;
      w4 = 6;
      w6 = 0;
      w7 = 8;
      wb = 7;
      x4 = 7;
      x5 = 0;
      x6 = 1;
      x7 = 9;
      xb = 8;
      y4 = 8;
      y5 = 1;
      y7 = 10;
      yb = 9;
      z4 = 9;
      z7 = 11;
      zb = 10;
      // The arrays are assigned after every int field and are built once, when StyleableIds
      // initializes. final fixes only the reference, not the elements, and every reader sees the
      // same array object. These 29 entries are AttrIds X, Y, Z, P1 to U1, i2, n2, o2, z2, p3, u3,
      // z3, A3, C3, M3, W3, F4, R4, i5, m5, n5, h6, k6, B7 and L7.
      a = new int[] {2130968635, 2130968637, 2130968638, 2130968754, 2130968755, 2130968756, 2130968757,
          2130968758, 2130968759, 2130968787, 2130968798, 2130968799, 2130968823, 2130968896, 2130968901,
          2130968924, 2130968925, 2130968929, 2130968943, 2130968969, 2130969067, 2130969117, 2130969139,
          2130969147, 2130969148, 2130969345, 2130969348, 2130969439, 2130969449};
      // A single entry, at the only position of the run after E, F = 0.
      E = new int[] {16842931};
      G = new int[] {16843071};
      I = new int[] {2130968635, 2130968637, 2130968730, 2130968896, 2130969348, 2130969449};
      P = new int[] {2130968848, 2130968949};
      S = new int[] {16842994, 2130968680, 2130968681, 2130969055, 2130969056, 2130969106, 2130969236, 2130969243};
      b0 = new int[] {16842964, 16843919, 16844096, 2130968823, 2130968851, 2130969047};
      // Position j0 = 0 holds 2130969334, the value of AttrIds.X5, and position m0 = 3 holds
      // 2130969337, the value of AttrIds.a6.
      i0 = new int[] {2130969334, 2130969335, 2130969336, 2130969337};
      n0 = new int[] {2130969042, 2130969043};
      q0 = new int[] {16843033, 2130969255, 2130969437, 2130969438};
      v0 = new int[] {16843074, 2130969434, 2130969435, 2130969436};
      A0 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      I0 = new int[] {16842804, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968803, 2130968804,
          2130968806, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130968873, 2130968876,
          2130968886, 2130968981, 2130969048, 2130969399, 2130969426};
      // 127 entries. Two values from outside this file come first, then mostly AttrIds values
      // starting at a (2130968579). Some entries, such as 2130968597 and 2130968608, have no
      // AttrIds field.
      e1 = new int[] {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
          2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
          2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
          2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
          2130968610, 2130968611, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968626,
          2130968657, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968682, 2130968683,
          2130968694, 2130968700, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
          2130968743, 2130968744, 2130968745, 2130968747, 2130968770, 2130968795, 2130968796, 2130968797,
          2130968800, 2130968802, 2130968816, 2130968817, 2130968820, 2130968821, 2130968822, 2130968924,
          2130968940, 2130969051, 2130969052, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059,
          2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969129, 2130969130,
          2130969131, 2130969138, 2130969140, 2130969153, 2130969154, 2130969155, 2130969156, 2130969221,
          2130969226, 2130969227, 2130969228, 2130969251, 2130969252, 2130969359, 2130969410, 2130969411,
          2130969412, 2130969413, 2130969415, 2130969416, 2130969417, 2130969418, 2130969422, 2130969423,
          2130969455, 2130969456, 2130969457, 2130969458, 2130969485, 2130969494, 2130969495, 2130969496,
          2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503};
      C3 = new int[] {2130968639, 2130968859, 2130968860, 2130968861, 2130968862, 2130968902};
      J3 = new int[] {2130968823, 2130968963, 2130968965, 2130968967, 2130968968, 2130968972, 2130968973,
          2130968974, 2130968980, 2130969104};
      U3 = new int[] {2130968647, 2130968648, 2130968650, 2130968651};
      Z3 = new int[] {2130968619};
      b4 = new int[] {16843071, 16843072, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
          2130968761, 2130968762, 2130968763, 2130968764, 2130968765};
      p4 = new int[] {16842804, 16842923, 16843039, 16843087, 16843237, 2130968697, 2130968698, 2130968699,
          2130968701, 2130968702, 2130968703, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
          2130968710, 2130968715, 2130968716, 2130968717, 2130968723, 2130968724, 2130968725, 2130968726,
          2130968727, 2130968728, 2130968729, 2130968900, 2130968930, 2130968934, 2130969164, 2130969234,
          2130969424, 2130969428};
      Y4 = new int[] {2130968696, 2130968711, 2130968712, 2130968713, 2130969244, 2130969245};
      f5 = new int[] {2130968734, 2130968735, 2130968766, 2130968852, 2130968853, 2130968854, 2130968855,
          2130968856, 2130968857, 2130968858, 2130969215, 2130969217, 2130969339, 2130969439, 2130969440,
          2130969454};
      w5 = new int[] {2130968987, 2130968988};
      z5 = new int[] {16843173, 16843551, 2130968620};
      D5 = new int[] {16843015, 2130968678, 2130968684, 2130968685};
      I5 = new int[] {2130968975, 2130969338};
      L5 = new int[] {16842931, 2130968984, 2130968985, 2130968986, 2130969030, 2130969039, 2130969040};
      T5 = new int[] {2130968660, 2130968661};
      W5 = new int[] {2130968624, 2130968625, 2130968643, 2130968736, 2130968809, 2130968890, 2130969250,
          2130969430};
      f6 = new int[] {2130968639, 2130968640, 2130968654, 2130968823, 2130968863, 2130968864, 2130968900,
          2130968927, 2130969101, 2130969142, 2130969164, 2130969234, 2130969482};
      t6 = new int[] {2130968646};
      v6 = new int[] {2130968970, 2130969049};
      y6 = new int[] {2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883};
      G6 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130968875, 2130968884, 2130968886,
          2130968887, 2130969463};
      R6 = new int[] {16843017, 16843264, 2130968889};
      V6 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968799, 2130968801, 2130969103,
          2130969232};
      f7 = new int[] {16842931, 16842996, 16842997, 16843137};
      k7 = new int[] {16843436, 16843437};
      // Four values from outside this file, then AttrIds a0, b0, d2, C3, E3 to G3, I3, J3 and v5,
      // ending with d6 and e6, which also make up the whole of E7.
      n7 = new int[] {16843191, 16843192, 16843193, 16843194, 2130968639, 2130968640, 2130968773, 2130968929,
          2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130969164, 2130969340, 2130969341};
      E7 = new int[] {2130969340, 2130969341};
      // Holds many AttrIds blank-final values, such as n0, o0, a1, k1, o1, J1, L1, y2, Z2, H4, I4,
      // S4, N5, M6 and p7. It also holds the run R6 to a7, 2130969400 to 2130969409.
      H7 = new int[] {2130968660, 2130968661, 2130968704, 2130968714, 2130968718, 2130968737, 2130968738,
          2130968744, 2130968745, 2130968746, 2130968822, 2130968874, 2130969095, 2130969096, 2130969118,
          2130969216, 2130969246, 2130969393, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404,
          2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969414, 2130969419, 2130969420,
          2130969425};
      o8 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      v8 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
          16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968613, 2130968621, 2130968753,
          2130968935, 2130968936, 2130969121, 2130969230, 2130969459};
      T8 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969141, 2130969343};
      d9 = new int[] {16842964, 16842973, 16843039, 2130968823, 2130968895, 2130968963, 2130968964, 2130968966,
          2130968968, 2130968971, 2130968974, 2130969104};
      q9 = new int[] {16843126, 16843465, 2130969123};
      u9 = new int[] {2130969333};
      w9 = new int[] {2130969124, 2130969127};
      z9 = new int[] {16842948, 16842987, 16842993, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
          2130968983, 2130969161, 2130969249, 2130969327};
      M9 = new int[] {2130968952};
      O9 = new int[] {2130968649};
      Q9 = new int[] {16842970, 16843039, 16843296, 16843364, 2130968723, 2130968749, 2130968792, 2130968891,
          2130968937, 2130968982, 2130969150, 2130969151, 2130969219, 2130969220, 2130969344, 2130969349,
          2130969487};
      // Exactly the values of AttrIds N5 and O5, at positions ja = 0 and ka = 1.
      ia = new int[] {2130969246, 2130969247};
      la = new int[] {16843039, 2130968823, 2130969097};
      pa = new int[] {16842930, 16843126, 16843131, 16843362, 2130969139};
      va = new int[] {16843044, 16843045, 16843074, 2130969235, 2130969253, 2130969357, 2130969358, 2130969360,
          2130969431, 2130969432, 2130969433, 2130969460, 2130969461, 2130969462};
      Ka = new int[] {16842754, 16842994, 16843087};
      // Covers AttrIds q6 to P6, 2130969371 to 2130969396, except 2130969393 (AttrIds.M6), which
      // H7 holds instead.
      Oa = new int[] {2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
          2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
          2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969394,
          2130969395, 2130969396};
      ob = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
          16843108, 16843692, 16844165, 2130968876, 2130968886, 2130969399, 2130969426};
      Fb = new int[] {16842906, 16843088, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
          2130968668, 2130968669, 2130968670, 2130968779, 2130968780, 2130968781, 2130968782, 2130968832,
          2130968833, 2130968897, 2130968898, 2130968899, 2130968903, 2130968904, 2130968905, 2130969133,
          2130969134, 2130969135, 2130969136, 2130969137};
      ic = new int[] {16842804, 2130968830, 2130968831};
      // Shares the AttrIds values P1 to U1 (2130968754 to 2130968759) with array a.
      mc = new int[] {16842927, 16843072, 2130968679, 2130968731, 2130968732, 2130968754, 2130968755, 2130968756,
          2130968757, 2130968758, 2130968759, 2130969067, 2130969068, 2130969098, 2130969104, 2130969115,
          2130969116, 2130969139, 2130969345, 2130969346, 2130969347, 2130969439, 2130969441, 2130969442,
          2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448};
      Rc = new int[] {16842752, 16842970, 2130969125, 2130969126, 2130969429};
      Xc = new int[] {16842964, 2130968639, 2130968640};
      bd = new int[] {16842960, 16842994, 16842995};
    }
  }
}
