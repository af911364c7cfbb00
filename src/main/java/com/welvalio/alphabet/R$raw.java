/*
 * Holds 171 non-final public static int fields, listed by letter, whose values rise strictly in
 * the order a–z, A–Z, a0–z0, A0–Z0, a1–z1, A1–Z1, a2–o2. The first 168 fields in that order take
 * 168 consecutive values, from 2131820544 to 2131820711, so any such field's value is a plus its
 * position in that order. Because the fields are not final, readers see the value current at run
 * time.
 */
package com.welvalio.alphabet;

public final class R$raw {
    
    public static int A = 2131820570;
    
    public static int A0 = 2131820622;
    
    public static int A1 = 2131820674;
    
    public static int B = 2131820571;
    
    public static int B0 = 2131820623;
    
    public static int B1 = 2131820675;
    
    public static int C = 2131820572;
    
    public static int C0 = 2131820624;
    
    public static int C1 = 2131820676;
    
    public static int D = 2131820573;
    
    public static int D0 = 2131820625;
    
    public static int D1 = 2131820677;
    
    public static int E = 2131820574;
    
    public static int E0 = 2131820626;
    
    public static int E1 = 2131820678;
    
    public static int F = 2131820575;
    
    public static int F0 = 2131820627;
    
    public static int F1 = 2131820679;
    
    public static int G = 2131820576;
    
    public static int G0 = 2131820628;
    
    public static int G1 = 2131820680;
    
    public static int H = 2131820577;
    
    public static int H0 = 2131820629;
    
    public static int H1 = 2131820681;
    
    public static int I = 2131820578;
    
    public static int I0 = 2131820630;
    
    public static int I1 = 2131820682;
    
    public static int J = 2131820579;
    
    public static int J0 = 2131820631;
    
    public static int J1 = 2131820683;
    
    public static int K = 2131820580;
    
    public static int K0 = 2131820632;
    
    public static int K1 = 2131820684;
    
    public static int L = 2131820581;
    
    public static int L0 = 2131820633;
    
    public static int L1 = 2131820685;
    
    public static int M = 2131820582;
    
    public static int M0 = 2131820634;
    
    public static int M1 = 2131820686;
    
    public static int N = 2131820583;
    
    public static int N0 = 2131820635;
    
    public static int N1 = 2131820687;
    
    public static int O = 2131820584;
    
    public static int O0 = 2131820636;
    
    public static int O1 = 2131820688;
    
    public static int P = 2131820585;
    
    public static int P0 = 2131820637;
    
    public static int P1 = 2131820689;
    
    public static int Q = 2131820586;
    
    public static int Q0 = 2131820638;
    
    public static int Q1 = 2131820690;
    
    public static int R = 2131820587;
    
    public static int R0 = 2131820639;
    
    public static int R1 = 2131820691;
    
    public static int S = 2131820588;
    
    public static int S0 = 2131820640;
    
    public static int S1 = 2131820692;
    
    public static int T = 2131820589;
    
    public static int T0 = 2131820641;
    
    public static int T1 = 2131820693;
    
    public static int U = 2131820590;
    
    public static int U0 = 2131820642;
    
    public static int U1 = 2131820694;
    
    public static int V = 2131820591;
    
    public static int V0 = 2131820643;
    
    public static int V1 = 2131820695;
    
    public static int W = 2131820592;
    
    public static int W0 = 2131820644;
    
    public static int W1 = 2131820696;
    
    public static int X = 2131820593;
    
    public static int X0 = 2131820645;
    
    public static int X1 = 2131820697;
    
    public static int Y = 2131820594;
    
    public static int Y0 = 2131820646;
    
    public static int Y1 = 2131820698;
    
    public static int Z = 2131820595;
    
    public static int Z0 = 2131820647;
    
    public static int Z1 = 2131820699;
    
    /**
     * a holds the smallest value, 2131820544, and Z holds 2131820595, so the 52 single-letter
     * fields fill 52 consecutive values.
     */
    public static int a = 2131820544;
    
    /**
     * a0, at 2131820596, continues directly after Z. Each later group picks up where the last one
     * ended; for example, A1 = a + 130 = 2131820674, after 52 single-letter fields, 52 suffix-0
     * fields and 26 from a1 to z1.
     */
    public static int a0 = 2131820596;
    
    public static int a1 = 2131820648;
    
    /**
     * a2 follows Z1 directly (2131820699 to 2131820700); the suffix-2 fields run only from a2 to
     * o2.
     */
    public static int a2 = 2131820700;
    
    public static int b = 2131820545;
    
    public static int b0 = 2131820597;
    
    public static int b1 = 2131820649;
    
    public static int b2 = 2131820701;
    
    public static int c = 2131820546;
    
    public static int c0 = 2131820598;
    
    public static int c1 = 2131820650;
    
    public static int c2 = 2131820702;
    
    public static int d = 2131820547;
    
    public static int d0 = 2131820599;
    
    public static int d1 = 2131820651;
    
    public static int d2 = 2131820703;
    
    public static int e = 2131820548;
    
    public static int e0 = 2131820600;
    
    public static int e1 = 2131820652;
    
    public static int e2 = 2131820704;
    
    public static int f = 2131820549;
    
    public static int f0 = 2131820601;
    
    public static int f1 = 2131820653;
    
    public static int f2 = 2131820705;
    
    public static int g = 2131820550;
    
    public static int g0 = 2131820602;
    
    public static int g1 = 2131820654;
    
    public static int g2 = 2131820706;
    
    public static int h = 2131820551;
    
    public static int h0 = 2131820603;
    
    public static int h1 = 2131820655;
    
    public static int h2 = 2131820707;
    
    public static int i = 2131820552;
    
    public static int i0 = 2131820604;
    
    public static int i1 = 2131820656;
    
    public static int i2 = 2131820708;
    
    public static int j = 2131820553;
    
    public static int j0 = 2131820605;
    
    public static int j1 = 2131820657;
    
    public static int j2 = 2131820709;
    
    public static int k = 2131820554;
    
    public static int k0 = 2131820606;
    
    public static int k1 = 2131820658;
    
    public static int k2 = 2131820710;
    
    public static int l = 2131820555;
    
    public static int l0 = 2131820607;
    
    public static int l1 = 2131820659;
    
    public static int l2 = 2131820711;
    
    public static int m = 2131820556;
    
    public static int m0 = 2131820608;
    
    public static int m1 = 2131820660;
    
    /**
     * m2 is 2 above l2 (2131820711 to 2131820713), the only break in the class. n2 and o2 then
     * follow one apart, ending at 2131820715.
     */
    public static int m2 = 2131820713;
    
    public static int n = 2131820557;
    
    public static int n0 = 2131820609;
    
    public static int n1 = 2131820661;
    
    public static int n2 = 2131820714;
    
    public static int o = 2131820558;
    
    public static int o0 = 2131820610;
    
    public static int o1 = 2131820662;
    
    public static int o2 = 2131820715;
    
    public static int p = 2131820559;
    
    public static int p0 = 2131820611;
    
    public static int p1 = 2131820663;
    
    public static int q = 2131820560;
    
    public static int q0 = 2131820612;
    
    public static int q1 = 2131820664;
    
    public static int r = 2131820561;
    
    public static int r0 = 2131820613;
    
    public static int r1 = 2131820665;
    
    public static int s = 2131820562;
    
    public static int s0 = 2131820614;
    
    public static int s1 = 2131820666;
    
    public static int t = 2131820563;
    
    public static int t0 = 2131820615;
    
    public static int t1 = 2131820667;
    
    public static int u = 2131820564;
    
    public static int u0 = 2131820616;
    
    public static int u1 = 2131820668;
    
    public static int v = 2131820565;
    
    public static int v0 = 2131820617;
    
    public static int v1 = 2131820669;
    
    public static int w = 2131820566;
    
    public static int w0 = 2131820618;
    
    public static int w1 = 2131820670;
    
    public static int x = 2131820567;
    
    public static int x0 = 2131820619;
    
    public static int x1 = 2131820671;
    
    public static int y = 2131820568;
    
    public static int y0 = 2131820620;
    
    public static int y1 = 2131820672;
    
    public static int z = 2131820569;
    
    public static int z0 = 2131820621;
    
    public static int z1 = 2131820673;
}
