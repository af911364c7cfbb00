/*
 * Eight non-final static int fields, a to h, rise in name order: a to d are consecutive, then e,
 * f, g and h jump ahead.
 */
package com.welvalio.alphabet;

public final class R$color {
    
    public static int a = 2131099648;
    
    public static int b = 2131099649;
    
    public static int c = 2131099650;
    
    public static int d = 2131099651;
    
    public static int e = 2131099716;
    
    public static int f = 2131099853;
    
    public static int g = 2131099856;
    
    public static int h = 2131100778;
}
