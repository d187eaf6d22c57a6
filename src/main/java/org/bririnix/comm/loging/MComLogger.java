/*
 * Adapts a log4j Logger to the IMLogger interface: each debug, info and error overload passes its
 * message and throwable to the logger at the matching level, then calls common. The overloads that
 * take only a Throwable use the exception's message as the log text.
 */
package org.bririnix.comm.loging;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;
import org.bririnix.comm.itf.IMLogger;

public class MComLogger implements IMLogger {

	private Logger log;

	/**
	 * The logger is named after clazz, so the log4j settings for that class or its package decide
	 * which levels are written.
	 */
	public MComLogger(Class<?> clazz) {
		log = Logger.getLogger(clazz);
	}

	@Override
	public void debug(Object obj) {
		log.debug(obj);
		common(obj, null);
	}

	@Override
	public void debug(Object obj, Throwable e) {
		log.debug(obj, e);
		common(obj, e);
	}

	@Override
	public void debug(Throwable e) {
		log.debug(e.getMessage(), e);
		common(null, e);
	}

	@Override
	public void info(Object obj) {
		log.info(obj);
		common(obj, null);
	}

	@Override
	public void info(Object obj, Throwable e) {
		log.info(obj, e);
		common(obj, e);
	}

	@Override
	public void info(Throwable e) {
		log.info(e.getMessage(), e);
		common(null, e);
	}

	@Override
	public void error(Object obj) {
		log.error(obj);
		common(obj, null);
	}

	@Override
	public void error(Throwable e) {
		log.error(e.getMessage(), e);
		common(null, e);
	}

	@Override
	public void error(Object obj, Throwable e) {
		log.error(obj, e);
		common(obj, e);
	}

	private void common(Object obj, Throwable e) {
		if (e != null) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(os);
			e.printStackTrace(ps);
		}
	}

	@Override
	public void showMsg(String msg) {
	}

	@Override
	public void showDebug(String msg) {
	}

}
