/*
 * Holds 323 non-final public static int fields, each named by a letter alone or by a letter with a
 * digit from 0 to 5. They are listed by letter, but their values rise strictly in the order a–z,
 * A–Z, a0–z0, A0–Z0, and so on through a4–z4, A4–Z4 and a5–k5, so no two share a value. A field's
 * place in this listing therefore says nothing about its value; only its place in that order does.
 * Being non-final, the fields are not compile-time constants, and any code could reassign one.
 * Most neighbours are one apart, and the gaps are noted where they occur.
 */
package com.welvalio.alphabet;

public final class R$mipmap {
    
    public static int A = 2131689516;
    
    /**
     * A0 is one above z0. B0 is 4 above A0 (2131689577 to 2131689581) and G0 is 2 above F0; after
     * G0 the run is unbroken up to Z0 at 2131689606.
     */
    public static int A0 = 2131689577;
    
    /**
     * A1 is one above z1, and the run is consecutive up to M1 at 2131689679. N1, O1, P1 and R1
     * then sit 2, 2, 5 and 2 above the field before each.
     */
    public static int A1 = 2131689667;
    
    /**
     * A2 to Z2, a3 to z3, A3 to Z3 and a4 to z4 form one unbroken run, 2131689730 through
     * 2131689833: 104 values for 104 fields.
     */
    public static int A2 = 2131689730;
    
    public static int A3 = 2131689782;
    
    /**
     * A4 to C4 continue that run to 2131689836. D4 then jumps 8 to 2131689844, and I4 jumps 3 past
     * H4 to 2131689851.
     */
    public static int A4 = 2131689834;
    
    public static int B = 2131689517;
    
    public static int B0 = 2131689581;
    
    public static int B1 = 2131689668;
    
    public static int B2 = 2131689731;
    
    public static int B3 = 2131689783;
    
    public static int B4 = 2131689835;
    
    public static int C = 2131689518;
    
    public static int C0 = 2131689582;
    
    public static int C1 = 2131689669;
    
    public static int C2 = 2131689732;
    
    public static int C3 = 2131689784;
    
    public static int C4 = 2131689836;
    
    public static int D = 2131689519;
    
    public static int D0 = 2131689583;
    
    public static int D1 = 2131689670;
    
    public static int D2 = 2131689733;
    
    public static int D3 = 2131689785;
    
    public static int D4 = 2131689844;
    
    public static int E = 2131689520;
    
    public static int E0 = 2131689584;
    
    public static int E1 = 2131689671;
    
    public static int E2 = 2131689734;
    
    public static int E3 = 2131689786;
    
    public static int E4 = 2131689845;
    
    public static int F = 2131689521;
    
    public static int F0 = 2131689585;
    
    public static int F1 = 2131689672;
    
    public static int F2 = 2131689735;
    
    public static int F3 = 2131689787;
    
    public static int F4 = 2131689846;
    
    public static int G = 2131689522;
    
    public static int G0 = 2131689587;
    
    public static int G1 = 2131689673;
    
    public static int G2 = 2131689736;
    
    public static int G3 = 2131689788;
    
    public static int G4 = 2131689847;
    
    public static int H = 2131689523;
    
    public static int H0 = 2131689588;
    
    public static int H1 = 2131689674;
    
    public static int H2 = 2131689737;
    
    public static int H3 = 2131689789;
    
    public static int H4 = 2131689848;
    
    public static int I = 2131689524;
    
    public static int I0 = 2131689589;
    
    public static int I1 = 2131689675;
    
    public static int I2 = 2131689738;
    
    public static int I3 = 2131689790;
    
    public static int I4 = 2131689851;
    
    public static int J = 2131689525;
    
    public static int J0 = 2131689590;
    
    public static int J1 = 2131689676;
    
    public static int J2 = 2131689739;
    
    public static int J3 = 2131689791;
    
    public static int J4 = 2131689852;
    
    public static int K = 2131689526;
    
    public static int K0 = 2131689591;
    
    public static int K1 = 2131689677;
    
    public static int K2 = 2131689740;
    
    public static int K3 = 2131689792;
    
    public static int K4 = 2131689853;
    
    public static int L = 2131689527;
    
    public static int L0 = 2131689592;
    
    public static int L1 = 2131689678;
    
    public static int L2 = 2131689741;
    
    public static int L3 = 2131689793;
    
    public static int L4 = 2131689854;
    
    public static int M = 2131689528;
    
    public static int M0 = 2131689593;
    
    public static int M1 = 2131689679;
    
    public static int M2 = 2131689742;
    
    public static int M3 = 2131689794;
    
    public static int M4 = 2131689855;
    
    public static int N = 2131689529;
    
    public static int N0 = 2131689594;
    
    public static int N1 = 2131689681;
    
    public static int N2 = 2131689743;
    
    public static int N3 = 2131689795;
    
    public static int N4 = 2131689856;
    
    public static int O = 2131689530;
    
    public static int O0 = 2131689595;
    
    public static int O1 = 2131689683;
    
    public static int O2 = 2131689744;
    
    public static int O3 = 2131689796;
    
    public static int O4 = 2131689857;
    
    public static int P = 2131689531;
    
    public static int P0 = 2131689596;
    
    public static int P1 = 2131689688;
    
    public static int P2 = 2131689745;
    
    public static int P3 = 2131689797;
    
    public static int P4 = 2131689858;
    
    public static int Q = 2131689532;
    
    public static int Q0 = 2131689597;
    
    public static int Q1 = 2131689689;
    
    public static int Q2 = 2131689746;
    
    public static int Q3 = 2131689798;
    
    public static int Q4 = 2131689859;
    
    public static int R = 2131689533;
    
    public static int R0 = 2131689598;
    
    public static int R1 = 2131689691;
    
    public static int R2 = 2131689747;
    
    public static int R3 = 2131689799;
    
    public static int R4 = 2131689860;
    
    public static int S = 2131689534;
    
    public static int S0 = 2131689599;
    
    public static int S1 = 2131689692;
    
    public static int S2 = 2131689748;
    
    public static int S3 = 2131689800;
    
    public static int S4 = 2131689861;
    
    public static int T = 2131689535;
    
    public static int T0 = 2131689600;
    
    public static int T1 = 2131689693;
    
    public static int T2 = 2131689749;
    
    public static int T3 = 2131689801;
    
    public static int T4 = 2131689862;
    
    public static int U = 2131689536;
    
    public static int U0 = 2131689601;
    
    public static int U1 = 2131689694;
    
    public static int U2 = 2131689750;
    
    public static int U3 = 2131689802;
    
    public static int U4 = 2131689863;
    
    public static int V = 2131689537;
    
    public static int V0 = 2131689602;
    
    public static int V1 = 2131689695;
    
    public static int V2 = 2131689751;
    
    public static int V3 = 2131689803;
    
    public static int V4 = 2131689864;
    
    public static int W = 2131689538;
    
    public static int W0 = 2131689603;
    
    public static int W1 = 2131689696;
    
    public static int W2 = 2131689752;
    
    public static int W3 = 2131689804;
    
    public static int W4 = 2131689865;
    
    public static int X = 2131689539;
    
    public static int X0 = 2131689604;
    
    public static int X1 = 2131689697;
    
    public static int X2 = 2131689753;
    
    public static int X3 = 2131689805;
    
    public static int X4 = 2131689866;
    
    public static int Y = 2131689540;
    
    public static int Y0 = 2131689605;
    
    public static int Y1 = 2131689698;
    
    public static int Y2 = 2131689754;
    
    public static int Y3 = 2131689806;
    
    public static int Y4 = 2131689867;
    
    public static int Z = 2131689541;
    
    public static int Z0 = 2131689606;
    
    public static int Z1 = 2131689699;
    
    public static int Z2 = 2131689755;
    
    public static int Z3 = 2131689807;
    
    public static int Z4 = 2131689868;
    
    public static int a = 2131689472;
    
    /**
     * a0, at 2131689542, is one above Z, so the suffix-0 group continues the run without a gap
     * until u0.
     */
    public static int a0 = 2131689542;
    
    /**
     * a1 through f1 continue one by one from Z0 (2131689607 to 2131689612). After that, the
     * lowercase suffix-1 fields open several gaps.
     */
    public static int a1 = 2131689607;
    
    /**
     * a2 follows Z1 directly (2131689699 to 2131689700). The lowercase suffix-2 run breaks only at
     * m2, o2 and t2, which sit 2, 2 and 3 above the field before each.
     */
    public static int a2 = 2131689700;
    
    public static int a3 = 2131689756;
    
    public static int a4 = 2131689808;
    
    /**
     * a5 is one above Z4 (2131689868 to 2131689869). b5 skips one value to 2131689871, and c5 to
     * k5 then step by one to 2131689880, the largest value in the class.
     */
    public static int a5 = 2131689869;
    
    public static int b = 2131689473;
    
    public static int b0 = 2131689543;
    
    public static int b1 = 2131689608;
    
    public static int b2 = 2131689701;
    
    public static int b3 = 2131689757;
    
    public static int b4 = 2131689809;
    
    public static int b5 = 2131689871;
    
    /**
     * c is 2 above b (2131689473 to 2131689475). This is the first break in the one-step run that
     * starts at a, which holds the smallest value in the class, 2131689472.
     */
    public static int c = 2131689475;
    
    public static int c0 = 2131689544;
    
    public static int c1 = 2131689609;
    
    public static int c2 = 2131689702;
    
    public static int c3 = 2131689758;
    
    public static int c4 = 2131689810;
    
    public static int c5 = 2131689872;
    
    public static int d = 2131689476;
    
    public static int d0 = 2131689545;
    
    public static int d1 = 2131689610;
    
    public static int d2 = 2131689703;
    
    public static int d3 = 2131689759;
    
    public static int d4 = 2131689811;
    
    public static int d5 = 2131689873;
    
    public static int e = 2131689477;
    
    public static int e0 = 2131689546;
    
    public static int e1 = 2131689611;
    
    public static int e2 = 2131689704;
    
    public static int e3 = 2131689760;
    
    public static int e4 = 2131689812;
    
    public static int e5 = 2131689874;
    
    public static int f = 2131689478;
    
    public static int f0 = 2131689547;
    
    public static int f1 = 2131689612;
    
    public static int f2 = 2131689705;
    
    public static int f3 = 2131689761;
    
    public static int f4 = 2131689813;
    
    public static int f5 = 2131689875;
    
    public static int g = 2131689479;
    
    public static int g0 = 2131689548;
    
    /**
     * g1 is 9 above f1 (2131689612 to 2131689621), the widest step in the suffix-1 fields together
     * with the one before q1.
     */
    public static int g1 = 2131689621;
    
    public static int g2 = 2131689706;
    
    public static int g3 = 2131689762;
    
    public static int g4 = 2131689814;
    
    public static int g5 = 2131689876;
    
    public static int h = 2131689480;
    
    public static int h0 = 2131689549;
    
    public static int h1 = 2131689623;
    
    public static int h2 = 2131689707;
    
    public static int h3 = 2131689763;
    
    public static int h4 = 2131689815;
    
    public static int h5 = 2131689877;
    
    public static int i = 2131689481;
    
    public static int i0 = 2131689550;
    
    public static int i1 = 2131689628;
    
    public static int i2 = 2131689708;
    
    public static int i3 = 2131689764;
    
    public static int i4 = 2131689816;
    
    public static int i5 = 2131689878;
    
    /**
     * j jumps 18 above i (2131689481 to 2131689499). From j the values again step by one through z
     * and on through A to Z, ending at 2131689541.
     */
    public static int j = 2131689499;
    
    public static int j0 = 2131689551;
    
    public static int j1 = 2131689629;
    
    public static int j2 = 2131689709;
    
    public static int j3 = 2131689765;
    
    public static int j4 = 2131689817;
    
    public static int j5 = 2131689879;
    
    public static int k = 2131689500;
    
    public static int k0 = 2131689552;
    
    public static int k1 = 2131689630;
    
    public static int k2 = 2131689710;
    
    public static int k3 = 2131689766;
    
    public static int k4 = 2131689818;
    
    public static int k5 = 2131689880;
    
    public static int l = 2131689501;
    
    public static int l0 = 2131689553;
    
    public static int l1 = 2131689633;
    
    public static int l2 = 2131689711;
    
    public static int l3 = 2131689767;
    
    public static int l4 = 2131689819;
    
    public static int m = 2131689502;
    
    public static int m0 = 2131689554;
    
    public static int m1 = 2131689634;
    
    public static int m2 = 2131689713;
    
    public static int m3 = 2131689768;
    
    public static int m4 = 2131689820;
    
    public static int n = 2131689503;
    
    public static int n0 = 2131689555;
    
    public static int n1 = 2131689635;
    
    public static int n2 = 2131689714;
    
    public static int n3 = 2131689769;
    
    public static int n4 = 2131689821;
    
    public static int o = 2131689504;
    
    public static int o0 = 2131689556;
    
    public static int o1 = 2131689638;
    
    public static int o2 = 2131689716;
    
    public static int o3 = 2131689770;
    
    public static int o4 = 2131689822;
    
    public static int p = 2131689505;
    
    public static int p0 = 2131689557;
    
    public static int p1 = 2131689643;
    
    public static int p2 = 2131689717;
    
    public static int p3 = 2131689771;
    
    public static int p4 = 2131689823;
    
    public static int q = 2131689506;
    
    public static int q0 = 2131689558;
    
    /**
     * q1 is 9 above p1 (2131689643 to 2131689652), and p1 is itself 5 above o1.
     */
    public static int q1 = 2131689652;
    
    public static int q2 = 2131689718;
    
    public static int q3 = 2131689772;
    
    public static int q4 = 2131689824;
    
    public static int r = 2131689507;
    
    public static int r0 = 2131689559;
    
    public static int r1 = 2131689654;
    
    public static int r2 = 2131689719;
    
    public static int r3 = 2131689773;
    
    public static int r4 = 2131689825;
    
    public static int s = 2131689508;
    
    public static int s0 = 2131689560;
    
    public static int s1 = 2131689655;
    
    public static int s2 = 2131689720;
    
    public static int s3 = 2131689774;
    
    public static int s4 = 2131689826;
    
    public static int t = 2131689509;
    
    public static int t0 = 2131689561;
    
    public static int t1 = 2131689656;
    
    public static int t2 = 2131689723;
    
    public static int t3 = 2131689775;
    
    public static int t4 = 2131689827;
    
    public static int u = 2131689510;
    
    /**
     * u0 skips one value after t0 (2131689561 to 2131689563). w0 then jumps 6 past v0, and z0
     * jumps 4 past y0.
     */
    public static int u0 = 2131689563;
    
    public static int u1 = 2131689657;
    
    public static int u2 = 2131689724;
    
    public static int u3 = 2131689776;
    
    public static int u4 = 2131689828;
    
    public static int v = 2131689511;
    
    public static int v0 = 2131689564;
    
    public static int v1 = 2131689658;
    
    public static int v2 = 2131689725;
    
    public static int v3 = 2131689777;
    
    public static int v4 = 2131689829;
    
    public static int w = 2131689512;
    
    public static int w0 = 2131689570;
    
    public static int w1 = 2131689659;
    
    public static int w2 = 2131689726;
    
    public static int w3 = 2131689778;
    
    public static int w4 = 2131689830;
    
    public static int x = 2131689513;
    
    public static int x0 = 2131689571;
    
    public static int x1 = 2131689664;
    
    public static int x2 = 2131689727;
    
    public static int x3 = 2131689779;
    
    public static int x4 = 2131689831;
    
    public static int y = 2131689514;
    
    public static int y0 = 2131689572;
    
    public static int y1 = 2131689665;
    
    public static int y2 = 2131689728;
    
    public static int y3 = 2131689780;
    
    public static int y4 = 2131689832;
    
    public static int z = 2131689515;
    
    public static int z0 = 2131689576;
    
    public static int z1 = 2131689666;
    
    public static int z2 = 2131689729;
    
    public static int z3 = 2131689781;
    
    public static int z4 = 2131689833;
}
