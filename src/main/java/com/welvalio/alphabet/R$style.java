/*
 * One non-final static int field, so its value can be reassigned at run time.
 */
package com.welvalio.alphabet;

public final class R$style {
    
    public static int a = 2131952848;
}
