/*
 * Adds Serializable to the Apache Commons Net FTPClient without changing any of its behaviour.
 */
package org.bririnix.comm.ftp;

import java.io.Serializable;

import org.apache.commons.net.ftp.FTPClient;

public class HtFTPClient extends FTPClient implements Serializable {

    private static final long serialVersionUID = 1L;
}
