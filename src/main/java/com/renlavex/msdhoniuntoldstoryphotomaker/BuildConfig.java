package com.renlavex.msdhoniuntoldstoryphotomaker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
