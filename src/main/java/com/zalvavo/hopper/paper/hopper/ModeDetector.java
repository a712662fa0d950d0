/*
 * Logs a warning announcing custom transfer mode with the caller's reason; it keeps no mode state.
 */
package com.zalvavo.hopper.paper.hopper;

import java.util.logging.Logger;

public final class ModeDetector {

    private final Logger logger;

    public ModeDetector(Logger logger) {
        this.logger = logger;
    }

    public void forceCustomMode(String reason) {
        logger.warning("[GNH-Mode] Switching to CUSTOM mode: " + reason);
    }
}
