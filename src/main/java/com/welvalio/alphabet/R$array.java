/*
 * Nine static int fields, a to i, hold consecutive values from 2130903041 to 2130903049, one apart
 * in name order.
 */
package com.welvalio.alphabet;

public final class R$array {
    
    public static int a = 2130903041;
    
    public static int b = 2130903042;
    
    public static int c = 2130903043;
    
    public static int d = 2130903044;
    
    public static int e = 2130903045;
    
    public static int f = 2130903046;
    
    public static int g = 2130903047;
    
    public static int h = 2130903048;
    
    public static int i = 2130903049;
}
