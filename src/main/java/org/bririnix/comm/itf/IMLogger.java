/*
 * Declares a logging contract with debug, info and error levels. Each level takes a message, a
 * message with a throwable, or a throwable alone, plus two methods take plain strings.
 */
package org.bririnix.comm.itf;

public interface IMLogger {
  
    public void debug(Object message);  
      
    public void debug(Object message, Throwable t);  
      
    public void debug(Throwable t);
    
    public void info(Object message);  
      
    public void info(Object message, Throwable t);  
      
    public void info(Throwable t);
    
    public void error(Object message);  
      
    public void error(Object message, Throwable t);  
      
    public void error(Throwable t);
    
    public void showMsg(String msg);
    
    public void showDebug(String msg);
    
}
