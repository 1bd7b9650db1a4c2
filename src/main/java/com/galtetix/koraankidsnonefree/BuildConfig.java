package com.galtetix.koraankidsnonefree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
