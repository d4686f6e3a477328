/*
 * Static holder like PBSDKData: its initializer passes a string array, a one-element N array
 * holding PBSDKData's descriptor and a PBSDKTransfer$1 instance to N.a, and getDescriptor returns
 * the static descriptor field.
 */
package com.welvilio.sdk.proto;

import welvilio.g.N;
import welvilio.g.aN;
import welvilio.g.ai;
import welvilio.g.ay;

public final class PBSDKTransfer {
    static ai messageAccessors0;
    static aN messageBuilders0;
    static ai messageAccessors1;
    static aN messageBuilders1;
    static ai messageAccessors2;
    static aN messageBuilders2;
    static ai messageAccessors3;
    static aN messageBuilders3;
    static ai messageAccessors4;
    static aN messageBuilders4;
    static ai messageAccessors5;
    static aN messageBuilders5;
    static ai messageAccessors6;
    static aN messageBuilders6;
    static ai messageAccessors7;
    static aN messageBuilders7;
    static N descriptor;

    private PBSDKTransfer() {
    }

    public static N getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ay extensionRegistry) {
    }


    static {
        String[] descriptorStrings = {
                "",
                "",
                "",
                ""
        };
        PBSDKTransfer$1 assigner = new PBSDKTransfer$1();
        // Calling PBSDKData.getDescriptor here triggers PBSDKData's static initializer before N.a
        // runs; if that initializer throws, this class fails to initialize too.
        N.a(descriptorStrings, new N[]{PBSDKData.getDescriptor()}, assigner);
    }

}
