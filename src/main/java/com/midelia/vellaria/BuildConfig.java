package com.midelia.vellaria;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
