package com.bradenix.jewels;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Generated from the manifest; the name is the app package followed by the permission
         * suffix.
         */
        public static final String C2D_MESSAGE="com.bradenix.jewels.permission.C2D_MESSAGE";
    }
}
