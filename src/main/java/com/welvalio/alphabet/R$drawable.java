/*
 * Two static int fields whose values, 2131231193 and 2131231194, are one apart.
 */
package com.welvalio.alphabet;

public final class R$drawable {
    
    public static int a = 2131231193;
    
    public static int b = 2131231194;
}
