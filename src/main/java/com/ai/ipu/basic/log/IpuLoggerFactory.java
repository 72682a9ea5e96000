/*
 * Adapts java.util.logging to ILogger, giving each class a logger named after its fully qualified
 * class name.
 */
package com.ai.ipu.basic.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IpuLoggerFactory
{
    public static ILogger createLogger(Class<?> clazz)
    {
        Logger logger = Logger.getLogger(clazz.getName());
        return new ILogger()
        {
            public void debug(String msg)
            {
                // FINE is below the default INFO threshold, so these messages only appear when the
                // level is lowered.
                logger.fine(msg);
            }

            public void error(String msg, Throwable e)
            {
                logger.log(Level.SEVERE, msg, e);
            }
        };
    }
}
