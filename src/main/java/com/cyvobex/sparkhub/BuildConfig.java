package com.cyvobex.sparkhub;

public final class BuildConfig {
}
