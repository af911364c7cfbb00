package com.umeng.umcrash;

/** Stand-in for Umeng's crash SDK (not served): prints each custom log it is given. */
public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        System.out.println("Umeng crash log: " + type + ": " + e);
    }
}
