/*
 * Wraps a time of day as text that is stored and returned unchanged, with no parsing or format
 * check.
 */
package org.bririnix.comm.lang;

import java.io.Serializable;

public class MTime implements Serializable {

  private static final long serialVersionUID = 1L;

  // HH:mm:ss
  private String value;

  public MTime(String val) {
    value = val;
  }

  public String getValue() {
    return value;
  }

}
