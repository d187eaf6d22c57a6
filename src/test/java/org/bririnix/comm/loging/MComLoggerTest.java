/*
 * Checks that log() in a handler writes through log4j with the message text, including an error
 * given only as an exception.
 */
package org.bririnix.comm.loging;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.bririnix.biz.handle.AbstractHandler;
import org.junit.Test;

public class MComLoggerTest {

	public static class EchoHandler extends AbstractHandler<String> {
		public String handle() {
			log().info("handled");
			log().error(new IllegalStateException("broken"));
			return null;
		}
	}

	@Test
	public void handlerLogReachesLog4j() throws Exception {
		StringWriter out = new StringWriter();
		// The appender is added to the logger of the subclass, so output arrives here only if
		// log() uses the concrete handler class.
		Logger.getLogger(EchoHandler.class).addAppender(new WriterAppender(new SimpleLayout(), out));
		new EchoHandler().handle();
		// Removing "\r" keeps the check valid for Windows line ends, and startsWith leaves room
		// for the stack trace that follows.
		assertTrue(out.toString().replace("\r", "").startsWith("INFO - handled\nERROR - broken\n"));
	}
}
