package com.pritano.cinsiyettahmin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
