package org.bririnix.comm.itf;

public interface ItfMHandler<T> {
	/**
	 * 处理结果
	 * @return
	 * @throws Exception
	 */
	T handle() throws Exception;
}
