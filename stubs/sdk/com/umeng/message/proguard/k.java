// Stand-in for com.umeng.message.proguard.k (Umeng push SDK, obfuscated): holds e, the exception addAlias declares.
package com.umeng.message.proguard;

public class k {

    public static class e extends Exception {
    }
}
