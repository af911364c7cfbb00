/*
 * Holds 410 non-final public static int fields, each named by a letter alone or by a letter with a
 * digit from 0 to 7. They are listed by letter, but their values rise strictly in the order a–z,
 * A–Z, a0–z0, A0–Z0, and so on through a7–z7 and A7–T7, so no two share a value. The unsuffixed
 * fields and the A7 to T7 end are spread out. From a0 to M7, however, the 403 fields occupy 403
 * consecutive values. Being non-final, every field is read at run time and can be reassigned.
 */
package com.welvalio.alphabet;

/**
 * The class is final, so it cannot be subclassed, but it has no declared constructor and so keeps
 * Java's implicit public one.
 */
public final class R$string {
    
    public static int A = 2131886421;
    
    public static int A0 = 2131886605;
    
    public static int A1 = 2131886657;
    
    public static int A2 = 2131886709;
    
    public static int A3 = 2131886761;
    
    public static int A4 = 2131886813;
    
    public static int A5 = 2131886865;
    
    public static int A6 = 2131886917;
    
    public static int A7 = 2131886969;
    
    public static int B = 2131886422;
    
    public static int B0 = 2131886606;
    
    public static int B1 = 2131886658;
    
    public static int B2 = 2131886710;
    
    public static int B3 = 2131886762;
    
    public static int B4 = 2131886814;
    
    public static int B5 = 2131886866;
    
    public static int B6 = 2131886918;
    
    public static int B7 = 2131886970;
    
    public static int C = 2131886423;
    
    public static int C0 = 2131886607;
    
    public static int C1 = 2131886659;
    
    public static int C2 = 2131886711;
    
    public static int C3 = 2131886763;
    
    public static int C4 = 2131886815;
    
    public static int C5 = 2131886867;
    
    public static int C6 = 2131886919;
    
    public static int C7 = 2131886971;
    
    public static int D = 2131886424;
    
    public static int D0 = 2131886608;
    
    public static int D1 = 2131886660;
    
    public static int D2 = 2131886712;
    
    public static int D3 = 2131886764;
    
    public static int D4 = 2131886816;
    
    public static int D5 = 2131886868;
    
    public static int D6 = 2131886920;
    
    public static int D7 = 2131886972;
    
    public static int E = 2131886425;
    
    public static int E0 = 2131886609;
    
    public static int E1 = 2131886661;
    
    public static int E2 = 2131886713;
    
    public static int E3 = 2131886765;
    
    public static int E4 = 2131886817;
    
    public static int E5 = 2131886869;
    
    public static int E6 = 2131886921;
    
    public static int E7 = 2131886973;
    
    public static int F = 2131886426;
    
    public static int F0 = 2131886610;
    
    public static int F1 = 2131886662;
    
    public static int F2 = 2131886714;
    
    public static int F3 = 2131886766;
    
    public static int F4 = 2131886818;
    
    public static int F5 = 2131886870;
    
    public static int F6 = 2131886922;
    
    public static int F7 = 2131886974;
    
    public static int G = 2131886427;
    
    public static int G0 = 2131886611;
    
    public static int G1 = 2131886663;
    
    public static int G2 = 2131886715;
    
    public static int G3 = 2131886767;
    
    public static int G4 = 2131886819;
    
    public static int G5 = 2131886871;
    
    public static int G6 = 2131886923;
    
    public static int G7 = 2131886975;
    
    public static int H = 2131886428;
    
    public static int H0 = 2131886612;
    
    public static int H1 = 2131886664;
    
    public static int H2 = 2131886716;
    
    public static int H3 = 2131886768;
    
    public static int H4 = 2131886820;
    
    public static int H5 = 2131886872;
    
    public static int H6 = 2131886924;
    
    public static int H7 = 2131886976;
    
    public static int I = 2131886429;
    
    public static int I0 = 2131886613;
    
    public static int I1 = 2131886665;
    
    public static int I2 = 2131886717;
    
    public static int I3 = 2131886769;
    
    public static int I4 = 2131886821;
    
    public static int I5 = 2131886873;
    
    public static int I6 = 2131886925;
    
    public static int I7 = 2131886977;
    
    public static int J = 2131886430;
    
    public static int J0 = 2131886614;
    
    public static int J1 = 2131886666;
    
    public static int J2 = 2131886718;
    
    public static int J3 = 2131886770;
    
    public static int J4 = 2131886822;
    
    public static int J5 = 2131886874;
    
    public static int J6 = 2131886926;
    
    public static int J7 = 2131886978;
    
    public static int K = 2131886431;
    
    public static int K0 = 2131886615;
    
    public static int K1 = 2131886667;
    
    public static int K2 = 2131886719;
    
    public static int K3 = 2131886771;
    
    public static int K4 = 2131886823;
    
    public static int K5 = 2131886875;
    
    public static int K6 = 2131886927;
    
    public static int K7 = 2131886979;
    
    public static int L = 2131886432;
    
    public static int L0 = 2131886616;
    
    public static int L1 = 2131886668;
    
    public static int L2 = 2131886720;
    
    public static int L3 = 2131886772;
    
    public static int L4 = 2131886824;
    
    public static int L5 = 2131886876;
    
    public static int L6 = 2131886928;
    
    public static int L7 = 2131886980;
    
    public static int M = 2131886433;
    
    public static int M0 = 2131886617;
    
    public static int M1 = 2131886669;
    
    public static int M2 = 2131886721;
    
    public static int M3 = 2131886773;
    
    public static int M4 = 2131886825;
    
    public static int M5 = 2131886877;
    
    public static int M6 = 2131886929;
    
    /**
     * M7, at 2131886981, is the last value of the consecutive run; N7 then jumps 9 to 2131886990.
     */
    public static int M7 = 2131886981;
    
    public static int N = 2131886434;
    
    public static int N0 = 2131886618;
    
    public static int N1 = 2131886670;
    
    public static int N2 = 2131886722;
    
    public static int N3 = 2131886774;
    
    public static int N4 = 2131886826;
    
    public static int N5 = 2131886878;
    
    public static int N6 = 2131886930;
    
    public static int N7 = 2131886990;
    
    public static int O = 2131886435;
    
    public static int O0 = 2131886619;
    
    public static int O1 = 2131886671;
    
    public static int O2 = 2131886723;
    
    public static int O3 = 2131886775;
    
    public static int O4 = 2131886827;
    
    public static int O5 = 2131886879;
    
    public static int O6 = 2131886931;
    
    /**
     * O7 is one above N7; P7 then jumps 5 to 2131886996, and Q7 jumps 2 to 2131886998.
     */
    public static int O7 = 2131886991;
    
    public static int P = 2131886436;
    
    public static int P0 = 2131886620;
    
    public static int P1 = 2131886672;
    
    public static int P2 = 2131886724;
    
    public static int P3 = 2131886776;
    
    public static int P4 = 2131886828;
    
    public static int P5 = 2131886880;
    
    public static int P6 = 2131886932;
    
    public static int P7 = 2131886996;
    
    public static int Q = 2131886437;
    
    public static int Q0 = 2131886621;
    
    public static int Q1 = 2131886673;
    
    public static int Q2 = 2131886725;
    
    public static int Q3 = 2131886777;
    
    public static int Q4 = 2131886829;
    
    public static int Q5 = 2131886881;
    
    public static int Q6 = 2131886933;
    
    public static int Q7 = 2131886998;
    
    public static int R = 2131886438;
    
    public static int R0 = 2131886622;
    
    public static int R1 = 2131886674;
    
    public static int R2 = 2131886726;
    
    public static int R3 = 2131886778;
    
    public static int R4 = 2131886830;
    
    public static int R5 = 2131886882;
    
    public static int R6 = 2131886934;
    
    /**
     * R7 is 216 above Q7 (2131886998 to 2131887214), the widest step in the class. S7 and T7 add 3
     * and 9, and T7, at 2131887226, holds the largest value; the suffix-7 uppercase fields run
     * only from A7 to T7.
     */
    public static int R7 = 2131887214;
    
    public static int S = 2131886439;
    
    public static int S0 = 2131886623;
    
    public static int S1 = 2131886675;
    
    public static int S2 = 2131886727;
    
    public static int S3 = 2131886779;
    
    public static int S4 = 2131886831;
    
    public static int S5 = 2131886883;
    
    public static int S6 = 2131886935;
    
    public static int S7 = 2131887217;
    
    public static int T = 2131886440;
    
    public static int T0 = 2131886624;
    
    public static int T1 = 2131886676;
    
    public static int T2 = 2131886728;
    
    public static int T3 = 2131886780;
    
    public static int T4 = 2131886832;
    
    public static int T5 = 2131886884;
    
    public static int T6 = 2131886936;
    
    public static int T7 = 2131887226;
    
    public static int U = 2131886441;
    
    public static int U0 = 2131886625;
    
    public static int U1 = 2131886677;
    
    public static int U2 = 2131886729;
    
    public static int U3 = 2131886781;
    
    public static int U4 = 2131886833;
    
    public static int U5 = 2131886885;
    
    public static int U6 = 2131886937;
    
    public static int V = 2131886442;
    
    public static int V0 = 2131886626;
    
    public static int V1 = 2131886678;
    
    public static int V2 = 2131886730;
    
    public static int V3 = 2131886782;
    
    public static int V4 = 2131886834;
    
    public static int V5 = 2131886886;
    
    public static int V6 = 2131886938;
    
    public static int W = 2131886443;
    
    public static int W0 = 2131886627;
    
    public static int W1 = 2131886679;
    
    public static int W2 = 2131886731;
    
    public static int W3 = 2131886783;
    
    public static int W4 = 2131886835;
    
    public static int W5 = 2131886887;
    
    public static int W6 = 2131886939;
    
    public static int X = 2131886444;
    
    public static int X0 = 2131886628;
    
    public static int X1 = 2131886680;
    
    public static int X2 = 2131886732;
    
    public static int X3 = 2131886784;
    
    public static int X4 = 2131886836;
    
    public static int X5 = 2131886888;
    
    public static int X6 = 2131886940;
    
    /**
     * Y jumps 8 above X to 2131886452, and Z jumps 122 above Y to 2131886574.
     */
    public static int Y = 2131886452;
    
    public static int Y0 = 2131886629;
    
    public static int Y1 = 2131886681;
    
    public static int Y2 = 2131886733;
    
    public static int Y3 = 2131886785;
    
    public static int Y4 = 2131886837;
    
    public static int Y5 = 2131886889;
    
    public static int Y6 = 2131886941;
    
    public static int Z = 2131886574;
    
    public static int Z0 = 2131886630;
    
    public static int Z1 = 2131886682;
    
    public static int Z2 = 2131886734;
    
    public static int Z3 = 2131886786;
    
    public static int Z4 = 2131886838;
    
    public static int Z5 = 2131886890;
    
    public static int Z6 = 2131886942;
    
    /**
     * a holds the smallest value, 2131886238. b, c and d sit 2, 4 and 7 above the field before
     * each, and e jumps 98 above d to 2131886349.
     */
    public static int a = 2131886238;
    
    /**
     * a0 is 5 above Z (2131886574 to 2131886579) and opens a run of 403 consecutive values, one
     * per field in value order from a0 to M7, so M7 = 2131886579 + 402 = 2131886981.
     */
    public static int a0 = 2131886579;
    
    /**
     * Within the run, each group of 26 fields adds 26, so a1 = a0 + 52 = 2131886631 and A1 = a1 +
     * 26 = 2131886657.
     */
    public static int a1 = 2131886631;
    
    public static int a2 = 2131886683;
    
    public static int a3 = 2131886735;
    
    public static int a4 = 2131886787;
    
    public static int a5 = 2131886839;
    
    public static int a6 = 2131886891;
    
    /**
     * a7, at 2131886943, is a0 + 364, seven groups of 52 above the start of the run; the run
     * continues through z7 and A7 to M7.
     */
    public static int a7 = 2131886943;
    
    public static int b = 2131886240;
    
    public static int b0 = 2131886580;
    
    public static int b1 = 2131886632;
    
    public static int b2 = 2131886684;
    
    public static int b3 = 2131886736;
    
    public static int b4 = 2131886788;
    
    public static int b5 = 2131886840;
    
    public static int b6 = 2131886892;
    
    public static int b7 = 2131886944;
    
    public static int c = 2131886244;
    
    public static int c0 = 2131886581;
    
    public static int c1 = 2131886633;
    
    public static int c2 = 2131886685;
    
    public static int c3 = 2131886737;
    
    public static int c4 = 2131886789;
    
    public static int c5 = 2131886841;
    
    public static int c6 = 2131886893;
    
    public static int c7 = 2131886945;
    
    public static int d = 2131886251;
    
    public static int d0 = 2131886582;
    
    public static int d1 = 2131886634;
    
    public static int d2 = 2131886686;
    
    public static int d3 = 2131886738;
    
    public static int d4 = 2131886790;
    
    public static int d5 = 2131886842;
    
    public static int d6 = 2131886894;
    
    public static int d7 = 2131886946;
    
    public static int e = 2131886349;
    
    public static int e0 = 2131886583;
    
    public static int e1 = 2131886635;
    
    public static int e2 = 2131886687;
    
    public static int e3 = 2131886739;
    
    public static int e4 = 2131886791;
    
    public static int e5 = 2131886843;
    
    public static int e6 = 2131886895;
    
    public static int e7 = 2131886947;
    
    public static int f = 2131886350;
    
    public static int f0 = 2131886584;
    
    public static int f1 = 2131886636;
    
    public static int f2 = 2131886688;
    
    public static int f3 = 2131886740;
    
    public static int f4 = 2131886792;
    
    public static int f5 = 2131886844;
    
    public static int f6 = 2131886896;
    
    public static int f7 = 2131886948;
    
    /**
     * g is 26 above f (2131886350 to 2131886376), h is 8 above g and i is 3 above h. j then jumps
     * 17 to 2131886404.
     */
    public static int g = 2131886376;
    
    public static int g0 = 2131886585;
    
    public static int g1 = 2131886637;
    
    public static int g2 = 2131886689;
    
    public static int g3 = 2131886741;
    
    public static int g4 = 2131886793;
    
    public static int g5 = 2131886845;
    
    public static int g6 = 2131886897;
    
    public static int g7 = 2131886949;
    
    public static int h = 2131886384;
    
    public static int h0 = 2131886586;
    
    public static int h1 = 2131886638;
    
    public static int h2 = 2131886690;
    
    public static int h3 = 2131886742;
    
    public static int h4 = 2131886794;
    
    public static int h5 = 2131886846;
    
    public static int h6 = 2131886898;
    
    public static int h7 = 2131886950;
    
    public static int i = 2131886387;
    
    public static int i0 = 2131886587;
    
    public static int i1 = 2131886639;
    
    public static int i2 = 2131886691;
    
    public static int i3 = 2131886743;
    
    public static int i4 = 2131886795;
    
    public static int i5 = 2131886847;
    
    public static int i6 = 2131886899;
    
    public static int i7 = 2131886951;
    
    public static int j = 2131886404;
    
    public static int j0 = 2131886588;
    
    public static int j1 = 2131886640;
    
    public static int j2 = 2131886692;
    
    public static int j3 = 2131886744;
    
    public static int j4 = 2131886796;
    
    public static int j5 = 2131886848;
    
    public static int j6 = 2131886900;
    
    public static int j7 = 2131886952;
    
    /**
     * From j, at 2131886404, the values step by one through z and on through A to X, reaching
     * 2131886444.
     */
    public static int k = 2131886405;
    
    public static int k0 = 2131886589;
    
    public static int k1 = 2131886641;
    
    public static int k2 = 2131886693;
    
    public static int k3 = 2131886745;
    
    public static int k4 = 2131886797;
    
    public static int k5 = 2131886849;
    
    public static int k6 = 2131886901;
    
    public static int k7 = 2131886953;
    
    public static int l = 2131886406;
    
    public static int l0 = 2131886590;
    
    public static int l1 = 2131886642;
    
    public static int l2 = 2131886694;
    
    public static int l3 = 2131886746;
    
    public static int l4 = 2131886798;
    
    public static int l5 = 2131886850;
    
    public static int l6 = 2131886902;
    
    public static int l7 = 2131886954;
    
    public static int m = 2131886407;
    
    public static int m0 = 2131886591;
    
    public static int m1 = 2131886643;
    
    public static int m2 = 2131886695;
    
    public static int m3 = 2131886747;
    
    public static int m4 = 2131886799;
    
    public static int m5 = 2131886851;
    
    public static int m6 = 2131886903;
    
    public static int m7 = 2131886955;
    
    public static int n = 2131886408;
    
    public static int n0 = 2131886592;
    
    public static int n1 = 2131886644;
    
    public static int n2 = 2131886696;
    
    public static int n3 = 2131886748;
    
    public static int n4 = 2131886800;
    
    public static int n5 = 2131886852;
    
    public static int n6 = 2131886904;
    
    public static int n7 = 2131886956;
    
    public static int o = 2131886409;
    
    public static int o0 = 2131886593;
    
    public static int o1 = 2131886645;
    
    public static int o2 = 2131886697;
    
    public static int o3 = 2131886749;
    
    public static int o4 = 2131886801;
    
    public static int o5 = 2131886853;
    
    public static int o6 = 2131886905;
    
    public static int o7 = 2131886957;
    
    public static int p = 2131886410;
    
    public static int p0 = 2131886594;
    
    public static int p1 = 2131886646;
    
    public static int p2 = 2131886698;
    
    public static int p3 = 2131886750;
    
    public static int p4 = 2131886802;
    
    public static int p5 = 2131886854;
    
    public static int p6 = 2131886906;
    
    public static int p7 = 2131886958;
    
    public static int q = 2131886411;
    
    public static int q0 = 2131886595;
    
    public static int q1 = 2131886647;
    
    public static int q2 = 2131886699;
    
    public static int q3 = 2131886751;
    
    public static int q4 = 2131886803;
    
    public static int q5 = 2131886855;
    
    public static int q6 = 2131886907;
    
    public static int q7 = 2131886959;
    
    public static int r = 2131886412;
    
    public static int r0 = 2131886596;
    
    public static int r1 = 2131886648;
    
    public static int r2 = 2131886700;
    
    public static int r3 = 2131886752;
    
    public static int r4 = 2131886804;
    
    public static int r5 = 2131886856;
    
    public static int r6 = 2131886908;
    
    public static int r7 = 2131886960;
    
    public static int s = 2131886413;
    
    public static int s0 = 2131886597;
    
    public static int s1 = 2131886649;
    
    public static int s2 = 2131886701;
    
    public static int s3 = 2131886753;
    
    public static int s4 = 2131886805;
    
    public static int s5 = 2131886857;
    
    public static int s6 = 2131886909;
    
    public static int s7 = 2131886961;
    
    public static int t = 2131886414;
    
    public static int t0 = 2131886598;
    
    public static int t1 = 2131886650;
    
    public static int t2 = 2131886702;
    
    public static int t3 = 2131886754;
    
    public static int t4 = 2131886806;
    
    public static int t5 = 2131886858;
    
    public static int t6 = 2131886910;
    
    public static int t7 = 2131886962;
    
    public static int u = 2131886415;
    
    public static int u0 = 2131886599;
    
    public static int u1 = 2131886651;
    
    public static int u2 = 2131886703;
    
    public static int u3 = 2131886755;
    
    public static int u4 = 2131886807;
    
    public static int u5 = 2131886859;
    
    public static int u6 = 2131886911;
    
    public static int u7 = 2131886963;
    
    public static int v = 2131886416;
    
    public static int v0 = 2131886600;
    
    public static int v1 = 2131886652;
    
    public static int v2 = 2131886704;
    
    public static int v3 = 2131886756;
    
    public static int v4 = 2131886808;
    
    public static int v5 = 2131886860;
    
    public static int v6 = 2131886912;
    
    public static int v7 = 2131886964;
    
    public static int w = 2131886417;
    
    public static int w0 = 2131886601;
    
    public static int w1 = 2131886653;
    
    public static int w2 = 2131886705;
    
    public static int w3 = 2131886757;
    
    public static int w4 = 2131886809;
    
    public static int w5 = 2131886861;
    
    public static int w6 = 2131886913;
    
    public static int w7 = 2131886965;
    
    public static int x = 2131886418;
    
    public static int x0 = 2131886602;
    
    public static int x1 = 2131886654;
    
    public static int x2 = 2131886706;
    
    public static int x3 = 2131886758;
    
    public static int x4 = 2131886810;
    
    public static int x5 = 2131886862;
    
    public static int x6 = 2131886914;
    
    public static int x7 = 2131886966;
    
    public static int y = 2131886419;
    
    public static int y0 = 2131886603;
    
    public static int y1 = 2131886655;
    
    public static int y2 = 2131886707;
    
    public static int y3 = 2131886759;
    
    public static int y4 = 2131886811;
    
    public static int y5 = 2131886863;
    
    public static int y6 = 2131886915;
    
    public static int y7 = 2131886967;
    
    public static int z = 2131886420;
    
    public static int z0 = 2131886604;
    
    public static int z1 = 2131886656;
    
    public static int z2 = 2131886708;
    
    public static int z3 = 2131886760;
    
    public static int z4 = 2131886812;
    
    public static int z5 = 2131886864;
    
    public static int z6 = 2131886916;
    
    public static int z7 = 2131886968;
}
