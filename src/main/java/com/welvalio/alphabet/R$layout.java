/*
 * Holds 41 non-final public static int fields, a to z and then A to O, whose values rise strictly
 * in that order. Because the fields are not final, readers get the value current at run time
 * rather than one fixed when they were compiled.
 */
package com.welvalio.alphabet;

public final class R$layout {
    
    public static int A = 2131558505;
    
    public static int B = 2131558506;
    
    public static int C = 2131558508;
    
    public static int D = 2131558509;
    
    public static int E = 2131558512;
    
    public static int F = 2131558513;
    
    public static int G = 2131558514;
    
    public static int H = 2131558515;
    
    public static int I = 2131558516;
    
    public static int J = 2131558517;
    
    public static int K = 2131558518;
    
    public static int L = 2131558519;
    
    public static int M = 2131558520;
    
    /**
     * N and O end the list well above M: M is 2131558520, N is 2131558594 and O is 2131558606.
     */
    public static int N = 2131558594;
    
    public static int O = 2131558606;
    
    /**
     * a through q run consecutively from 2131558428 to 2131558444; r, at 2131558446, skips one
     * value.
     */
    public static int a = 2131558428;
    
    public static int b = 2131558429;
    
    public static int c = 2131558430;
    
    public static int d = 2131558431;
    
    public static int e = 2131558432;
    
    public static int f = 2131558433;
    
    public static int g = 2131558434;
    
    public static int h = 2131558435;
    
    public static int i = 2131558436;
    
    public static int j = 2131558437;
    
    public static int k = 2131558438;
    
    public static int l = 2131558439;
    
    public static int m = 2131558440;
    
    public static int n = 2131558441;
    
    public static int o = 2131558442;
    
    public static int p = 2131558443;
    
    public static int q = 2131558444;
    
    public static int r = 2131558446;
    
    public static int s = 2131558447;
    
    public static int t = 2131558448;
    
    public static int u = 2131558449;
    
    public static int v = 2131558450;
    
    /**
     * w is 33 above v (2131558450 to 2131558483), and x is 18 above w.
     */
    public static int w = 2131558483;
    
    public static int x = 2131558501;
    
    public static int y = 2131558502;
    
    public static int z = 2131558503;
}
