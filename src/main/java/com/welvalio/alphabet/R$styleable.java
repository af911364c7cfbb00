/*
 * The static initializer fills field a with a two-element int array when the class is initialized.
 */
package com.welvalio.alphabet;

public final class R$styleable {
    
    public static int[] a;
    
    static {
        R$styleable.a = new int[] { 2130969113, 2130969114 };
    }
}
