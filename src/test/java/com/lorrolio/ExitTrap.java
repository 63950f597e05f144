package com.lorrolio;

import java.security.Permission;

/**
 * Turns System.exit into a SecurityException while a test reaches the app's exit, so the test
 * JVM keeps running.
 */
public final class ExitTrap {

    public static void install() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    public static void remove() {
        System.setSecurityManager(null);
    }
}
