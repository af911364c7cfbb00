/*
 * Holds 166 public static int fields, each named by a letter alone or by a letter with digit 0, 1
 * or 2. They are listed here by letter, but their values rise strictly in the order a–z, A–Z,
 * a0–z0, A0–Z0, a1–z1, A1–Z1, a2–j2, so no two share a value. The fields are not final, so they
 * are not compile-time constants: any reader gets the value current at run time, and any code
 * could reassign one. Gaps between neighbours in that order are uneven, ranging from one to more
 * than a hundred.
 */
package com.welvalio.alphabet;

/**
 * The class is final and declares no constructor, so it cannot be subclassed. It can still be
 * instantiated through the implicit public constructor, although every field is static.
 */
public final class R$id {
    
    /**
     * A follows z in value order: z is 2131362160 and A is 2131362162, a step of two.
     */
    public static int A = 2131362162;
    
    public static int A0 = 2131362310;
    
    public static int A1 = 2131362633;
    
    public static int B = 2131362163;
    
    public static int B0 = 2131362311;
    
    public static int B1 = 2131362635;
    
    public static int C = 2131362164;
    
    public static int C0 = 2131362320;
    
    public static int C1 = 2131362636;
    
    public static int D = 2131362193;
    
    public static int D0 = 2131362324;
    
    public static int D1 = 2131362641;
    
    public static int E = 2131362194;
    
    public static int E0 = 2131362325;
    
    /**
     * E1 sits 42 above D1 (2131362641 to 2131362683), the widest step among the suffix-1 fields.
     */
    public static int E1 = 2131362683;
    
    public static int F = 2131362195;
    
    public static int F0 = 2131362326;
    
    public static int F1 = 2131362690;
    
    public static int G = 2131362196;
    
    public static int G0 = 2131362327;
    
    public static int G1 = 2131362691;
    
    public static int H = 2131362200;
    
    public static int H0 = 2131362353;
    
    public static int H1 = 2131362694;
    
    public static int I = 2131362201;
    
    public static int I0 = 2131362354;
    
    public static int I1 = 2131362695;
    
    public static int J = 2131362202;
    
    public static int J0 = 2131362355;
    
    public static int J1 = 2131362697;
    
    public static int K = 2131362203;
    
    public static int K0 = 2131362356;
    
    public static int K1 = 2131362698;
    
    public static int L = 2131362204;
    
    public static int L0 = 2131362357;
    
    public static int L1 = 2131362700;
    
    public static int M = 2131362205;
    
    public static int M0 = 2131362362;
    
    public static int M1 = 2131362704;
    
    public static int N = 2131362209;
    
    public static int N0 = 2131362395;
    
    public static int N1 = 2131362707;
    
    public static int O = 2131362210;
    
    /**
     * O0 is 55 above N0 (2131362395 to 2131362450), and N0 is itself 33 above M0.
     */
    public static int O0 = 2131362450;
    
    public static int O1 = 2131362709;
    
    public static int P = 2131362211;
    
    public static int P0 = 2131362451;
    
    public static int P1 = 2131362711;
    
    public static int Q = 2131362212;
    
    public static int Q0 = 2131362466;
    
    public static int Q1 = 2131362712;
    
    public static int R = 2131362223;
    
    public static int R0 = 2131362467;
    
    public static int R1 = 2131362713;
    
    public static int S = 2131362224;
    
    public static int S0 = 2131362468;
    
    public static int S1 = 2131362714;
    
    public static int T = 2131362225;
    
    public static int T0 = 2131362469;
    
    public static int T1 = 2131362739;
    
    public static int U = 2131362226;
    
    public static int U0 = 2131362470;
    
    public static int U1 = 2131362747;
    
    public static int V = 2131362227;
    
    public static int V0 = 2131362471;
    
    public static int V1 = 2131362748;
    
    public static int W = 2131362238;
    
    public static int W0 = 2131362479;
    
    public static int W1 = 2131362751;
    
    public static int X = 2131362239;
    
    public static int X0 = 2131362481;
    
    public static int X1 = 2131362752;
    
    public static int Y = 2131362241;
    
    public static int Y0 = 2131362482;
    
    public static int Y1 = 2131362754;
    
    public static int Z = 2131362246;
    
    public static int Z0 = 2131362483;
    
    public static int Z1 = 2131362763;
    
    /**
     * a holds the smallest value in the class, 2131361825; b, at 2131361884, is 59 above it.
     */
    public static int a = 2131361825;
    
    /**
     * a0 follows Z directly, going from 2131362246 to 2131362247.
     */
    public static int a0 = 2131362247;
    
    /**
     * a1 follows Z0 with a step of 14, from 2131362483 to 2131362497.
     */
    public static int a1 = 2131362497;
    
    /**
     * The suffix-2 run covers only a2 to j2 and closes the value order; a2 is one above Z1.
     */
    public static int a2 = 2131362764;
    
    public static int b = 2131361884;
    
    public static int b0 = 2131362248;
    
    public static int b1 = 2131362498;
    
    public static int b2 = 2131362765;
    
    public static int c = 2131361893;
    
    public static int c0 = 2131362261;
    
    public static int c1 = 2131362499;
    
    public static int c2 = 2131362766;
    
    public static int d = 2131361896;
    
    public static int d0 = 2131362262;
    
    public static int d1 = 2131362500;
    
    public static int d2 = 2131362767;
    
    public static int e = 2131361897;
    
    public static int e0 = 2131362266;
    
    public static int e1 = 2131362521;
    
    public static int e2 = 2131362768;
    
    public static int f = 2131361923;
    
    public static int f0 = 2131362267;
    
    public static int f1 = 2131362525;
    
    public static int f2 = 2131362769;
    
    public static int g = 2131361926;
    
    public static int g0 = 2131362269;
    
    public static int g1 = 2131362528;
    
    public static int g2 = 2131362770;
    
    /**
     * h is 127 above g (2131361926 to 2131362053), the widest step in the class.
     */
    public static int h = 2131362053;
    
    public static int h0 = 2131362270;
    
    public static int h1 = 2131362537;
    
    public static int h2 = 2131362771;
    
    public static int i = 2131362054;
    
    public static int i0 = 2131362271;
    
    public static int i1 = 2131362558;
    
    public static int i2 = 2131362772;
    
    public static int j = 2131362055;
    
    public static int j0 = 2131362273;
    
    public static int j1 = 2131362564;
    
    /**
     * j2 is 3 above i2 (2131362772 to 2131362775) and holds the largest value in the class.
     */
    public static int j2 = 2131362775;
    
    public static int k = 2131362057;
    
    public static int k0 = 2131362274;
    
    public static int k1 = 2131362568;
    
    public static int l = 2131362087;
    
    public static int l0 = 2131362275;
    
    public static int l1 = 2131362569;
    
    public static int m = 2131362089;
    
    public static int m0 = 2131362276;
    
    public static int m1 = 2131362576;
    
    public static int n = 2131362090;
    
    public static int n0 = 2131362277;
    
    public static int n1 = 2131362577;
    
    public static int o = 2131362091;
    
    public static int o0 = 2131362278;
    
    public static int o1 = 2131362578;
    
    public static int p = 2131362093;
    
    public static int p0 = 2131362281;
    
    public static int p1 = 2131362579;
    
    public static int q = 2131362094;
    
    public static int q0 = 2131362282;
    
    public static int q1 = 2131362605;
    
    public static int r = 2131362099;
    
    public static int r0 = 2131362283;
    
    public static int r1 = 2131362607;
    
    public static int s = 2131362114;
    
    public static int s0 = 2131362284;
    
    public static int s1 = 2131362608;
    
    public static int t = 2131362118;
    
    public static int t0 = 2131362285;
    
    public static int t1 = 2131362609;
    
    public static int u = 2131362123;
    
    public static int u0 = 2131362288;
    
    public static int u1 = 2131362610;
    
    public static int v = 2131362127;
    
    public static int v0 = 2131362289;
    
    public static int v1 = 2131362611;
    
    public static int w = 2131362128;
    
    public static int w0 = 2131362291;
    
    public static int w1 = 2131362612;
    
    public static int x = 2131362150;
    
    public static int x0 = 2131362299;
    
    public static int x1 = 2131362613;
    
    public static int y = 2131362159;
    
    public static int y0 = 2131362305;
    
    public static int y1 = 2131362625;
    
    public static int z = 2131362160;
    
    public static int z0 = 2131362308;
    
    public static int z1 = 2131362632;
}
