package com.velsavio.fraggerfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
