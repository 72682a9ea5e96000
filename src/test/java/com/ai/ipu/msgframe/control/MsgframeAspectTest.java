/*
 * Boots a Spring context from this class, which scans the msgframe package and supplies a
 * recording Session bean. The test then calls trim on the context's bean and checks which Session
 * methods ran.
 */
package com.ai.ipu.msgframe.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.jms.Session;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

@EnableAspectJAutoProxy
@ComponentScan("com.ai.ipu.msgframe")
public class MsgframeAspectTest
{
    static List<String> calls = new ArrayList<>();

    @Bean
    static Session session()
    {
        // Dynamic proxy that records each invoked method name in the shared static list and
        // returns null, so no JMS provider is needed.
        return (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] {Session.class},
            (proxy, method, args) -> { calls.add(method.getName()); return null; });
    }

    public String trim(String s)
    {
        return s.trim();
    }

    @Test
    public void commitsOnReturnAndRollsBackOnThrow()
    {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MsgframeAspectTest.class);
        // The bean comes from the context rather than this instance, so any advice the context
        // applies runs around trim.
        MsgframeAspectTest controller = context.getBean(MsgframeAspectTest.class);
        assertEquals("a", controller.trim(" a "));
        assertThrows(NullPointerException.class, () -> controller.trim(null));
        // Expects exactly one commit after the normal return, then one rollback after the
        // exception.
        assertEquals("[commit, rollback]", calls.toString());
        context.close();
    }
}
