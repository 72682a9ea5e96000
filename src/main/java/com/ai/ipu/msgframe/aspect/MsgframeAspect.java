/*
 * Wraps each matched method so that a transactional message producer client is committed after the
 * method returns normally, and rolled back when it throws, with the error logged and rethrown; if
 * no client was injected, the method just runs.
 */
package com.ai.ipu.msgframe.aspect;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.IpuLoggerFactory;
import com.ai.ipu.msgframe.client.IpuProducerTxClient;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;

/**
 * msgframe使用的aop切面
 * 
 */
@Aspect
@Component
public class MsgframeAspect
{

    private static transient ILogger log = IpuLoggerFactory.createLogger(MsgframeAspect.class);

    @Resource
    IpuProducerTxClient ipuProducerTxClient;

    @Pointcut("execution(* com..control*..*.*(..)))&&@args(org.springframework.web.bind.annotation.RequestMapping)")
    public void msgframePointcut()
    {
    }

    @Around(value = "msgframePointcut()")
    public Object aroundMethod(ProceedingJoinPoint jp) throws Throwable
    {

        Object result = null;
        try
        {
            result = jp.proceed();

            if (ipuProducerTxClient != null)
            {
                // Runs only after proceed succeeds; if commit itself throws, the catch block below
                // still rolls back and rethrows.
                ipuProducerTxClient.commit();
            }
        }
        catch (Throwable e)
        {
            log.error(e.getMessage(), e);
            if (ipuProducerTxClient != null)
            {
                ipuProducerTxClient.rollback();
            }
            // Rethrowing keeps the original failure visible to the caller instead of returning a
            // null result.
            throw e;
        }
        finally
        {
            log.debug("回收mq连接");
        }
        return result;
    }

}
