/*
 * Wraps a yes/no flag stored as the string "Y" or "N", built from a char, a boolean or a string.
 * Any input other than "Y", "y" or a case-insensitive "true" becomes "N".
 */
package org.bririnix.comm.lang;

import java.io.Serializable;

public class MBoolean implements Serializable, Comparable<Object> {

  private static final long serialVersionUID = 238995173496905287L;

  private String value = "N";

  public MBoolean(char ch) {
    value = (ch == 'Y' || ch == 'y') ? "Y" : "N";
  }

  public MBoolean(String val) {
    if ("true".equalsIgnoreCase(val) || "Y".equalsIgnoreCase(val))
      value = "Y";
    else
      value = "N";
  }

  public MBoolean(boolean b) {
    value = b ? "Y" : "N";
  }

  public boolean booleanValue() {
    return value.equalsIgnoreCase("Y");
  }

  public static MBoolean valueOf(boolean b) {
    return ((b) ? new MBoolean(true) : new MBoolean(false));
  }

  public static MBoolean valueOf(String val) {
    if ("true".equalsIgnoreCase(val) || "Y".equalsIgnoreCase(val))
      return new MBoolean(true);
    else
      return new MBoolean(false);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj != null && obj instanceof MBoolean)
      if (this.booleanValue() == ((MBoolean) obj).booleanValue())
        return true;
      else
        return false;
    else
      return false;
  }

  @Override
  public int hashCode() {
    // Uses the same two constants java.lang.Boolean uses for true and false, so equal values
    // always hash alike.
    return "Y".equalsIgnoreCase(value) ? 1231 : 1237;
  }

  @Override
  public String toString() {
    return value;
  }

  @Override
  public int compareTo(Object obj) {
    // Compares the "Y"/"N" text, so false sorts before true because "N" < "Y". Any non-null object
    // is compared by its toString, and this instance counts as greater than null.
    if (obj == null)
      return 1;
    else
      return this.toString().compareTo(obj.toString());
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = ("true".equalsIgnoreCase(value) || "Y".equalsIgnoreCase(value)) ? "Y" : "N";
  }

  public void setValue(boolean value) {
    this.value = value ? "Y" : "N";
  }

}
