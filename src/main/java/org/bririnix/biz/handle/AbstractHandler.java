/*
 * Base for handlers of type T: each instance gets its own MTools helper and a logger, which comes
 * from createLog, which subclasses may override and which runs inside this constructor.
 */
package org.bririnix.biz.handle;

import org.bririnix.comm.itf.IMLogger;
import org.bririnix.comm.itf.ItfMHandler;
import org.bririnix.comm.loging.MComLogger;
import org.bririnix.comm.utils.MTools;

public abstract class AbstractHandler<T> implements ItfMHandler<T> {

	private MTools tool;
	private IMLogger log;

	public AbstractHandler() {
		super();
		tool = new MTools();
		log=createLog();
	}

	protected IMLogger createLog() {
		return new MComLogger(this.getClass());
	}

	public MTools tool() {
		return tool;
	}

	public IMLogger log() {
		return log;
	}
}
