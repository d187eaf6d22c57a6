/*
 * Unchecked exception that carries a message, optionally with the cause it wraps.
 */
package org.bririnix.comm.exec;

/**
 * 提示信息异常
 */
public class MsgException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MsgException(String msg) {
		super(msg);
	}

	public MsgException(String msg, Throwable e) {
		super(msg, e);
	}
}
