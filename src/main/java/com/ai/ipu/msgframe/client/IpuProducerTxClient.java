/*
 * Ends the transaction of the injected JMS Session by committing or rolling back everything done
 * through it.
 */
package com.ai.ipu.msgframe.client;

import javax.annotation.Resource;
import javax.jms.JMSException;
import javax.jms.Session;

import org.springframework.stereotype.Component;

@Component
public class IpuProducerTxClient
{
    /**
     * JMS requires a transacted session here, or both calls throw.
     */
    @Resource
    Session session;

    public void commit() throws JMSException
    {
        session.commit();
    }

    public void rollback() throws JMSException
    {
        session.rollback();
    }
}
