package com.ralsalor.handwrite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
