package com.install4j.api.launcher;

import java.io.IOException;

/**
 * Stand-in for the installer's update launcher, whose runtime is not served by any registry
 * reachable here. Outside an installed copy there is no installer to launch, so every call
 * fails with an IOException, as the real runtime does there.
 */
public final class ApplicationLauncher {

    /**
     * Receives the end of a launched application; never called by this stand-in.
     */
    public interface Callback {
    }

    private ApplicationLauncher() {
    }

    public static void launchApplication(String applicationId, String[] arguments, boolean blocking,
                                         Callback callback) throws IOException {
        throw new IOException("No installer is present to launch application " + applicationId);
    }
}
