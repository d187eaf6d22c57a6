package org.bririnix.comm.itf;

/**
 * 库访问接口
 * 
 */
public interface ItfDao {

}
