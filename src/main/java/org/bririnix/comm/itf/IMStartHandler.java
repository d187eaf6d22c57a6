package org.bririnix.comm.itf;

/**
 * 启动时执行器
 * 
 */
public interface IMStartHandler {
	/**
	 * 启动执行
	 */
	void start();
}
