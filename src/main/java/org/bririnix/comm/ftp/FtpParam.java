/*
 * Holds the connection settings and remote directory paths for one FTP server as a serializable
 * bean. Every field is set and read through plain accessors, and only the root path getter checks
 * the value it returns.
 */
package org.bririnix.comm.ftp;

import java.io.Serializable;

public class FtpParam implements Serializable {
  private static final long serialVersionUID = -5309705052179446506L;

  private String secretkey;
  
  private String address;//FTP IP地址
  
  private int port;//FTP 端口
  
  private String username;//FTP 用户名
  
  private String password;//FTP 用户名密码
  
  private String rootpath;//FTP 根目录
  
  private String bsmodelpath;//模型地址
  
  private String gysbspath;//工艺说明地址
  
  private String gyszl;//工艺照片地址
  
  public String getAddress() {
    return address;
  }

  
  public void setAddress(String address) {
    this.address = address;
  }


  
  public int getPort() {
    return port;
  }
  
  /**模型存放地址
   * @return
   */
  public String getBsmodelpath() {
    return bsmodelpath;
  }

  public void setBsmodelpath(String bsmodelpath) {
    this.bsmodelpath = bsmodelpath;
  }

  public String getGysbspath() {
    return gysbspath;
  }
  
  /**工艺说明存放地址
   * @param gysbspath
   */
  public void setGysbspath(String gysbspath) {
    this.gysbspath = gysbspath;
  }

  /**工艺照片存放地址
   * @return
   */
  public String getGyszl() {
    return gyszl;
  }

  public void setGyszl(String gyszl) {
    this.gyszl = gyszl;
  }

  public void setPort(int port) {
    this.port = port;
  }

  
  public String getUsername() {
    return username;
  }

  
  public void setUsername(String username) {
    this.username = username;
  }

  
  public String getPassword() {
    return password;
  }

  
  public void setPassword(String password) {
    this.password = password;
  }

  
  /**
   * The check runs on every read rather than on set. Null throws, and any other value is accepted
   * only if it is exactly "/" or both starts and ends with "/". So "/test/" and "/test/tmp/" pass,
   * while "/test" or "test/" throw with a message showing the expected format.
   */
  public String getRootpath() throws Exception {
    if (rootpath == null) {
      throw new Exception("请设置FTP上传的根目录！");
    }
    if ("/".equals(rootpath) || (rootpath.startsWith("/") && rootpath.endsWith("/"))) {
      return rootpath;
    } else {
      throw new Exception("根目录格式应为：\"/test/\"、\"/\"、\"/test/tmp/\"！");
    }
  }


  
  /**
   * Stores the value unchecked; a wrong format only shows up when getRootpath is next called.
   */
  public void setRootpath(String rootpath) {
    this.rootpath = rootpath;
  }


  
  public String getSecretkey() {
    return secretkey;
  }


  
  public void setSecretkey(String secretkey) {
    this.secretkey = secretkey;
  }

}
