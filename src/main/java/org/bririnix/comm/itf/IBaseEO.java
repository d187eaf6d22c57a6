package org.bririnix.comm.itf;

import java.io.Serializable;
import java.util.Map;

/**
 * 抽象对象接口
 * 
 * 
 */
public interface IBaseEO extends Map<String, Object>, Serializable {

  /**
   * 放置一个字段
   * 
   * @param field
   * @param v
   * @return
   */
  IBaseEO set(String field, Object v);

  /**
   * 获取一个字段的值
   * 
   * @param field
   * @return
   */
  <E> E get(String field);

  /**
   * 获取一个字段的值
   * 
   * @param <E>
   * @param field
   * @param type
   * @return
   */
  <E> E get(String field, Class<E> type);

}
