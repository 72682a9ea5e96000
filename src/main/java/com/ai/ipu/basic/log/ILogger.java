/*
 * Contract for logging debug messages and errors with their causes.
 */
package com.ai.ipu.basic.log;

public interface ILogger
{
    void debug(String msg);

    void error(String msg, Throwable e);
}
