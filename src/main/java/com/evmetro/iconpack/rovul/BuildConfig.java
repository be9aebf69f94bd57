package com.evmetro.iconpack.rovul;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
