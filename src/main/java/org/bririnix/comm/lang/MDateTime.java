/*
 * Wraps a date-time as text that is stored and returned exactly as given, with no parsing or
 * format check.
 */
package org.bririnix.comm.lang;

import java.io.Serializable;

public class MDateTime implements Serializable {

  private static final long serialVersionUID = 1L;

  // yyyy-MM-dd HH:mm:ss
  private String value;

  public MDateTime(String val) {
    value = val;
  }

  public String getValue() {
    return value;
  }

}
