/*
 * Checks that FtpParam returns a root path only when it starts and ends with a slash, and refuses
 * null or a path without them.
 */
package org.bririnix.comm.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FtpParamTest {

	@Test
	public void rootPathMustStartAndEndWithASlash() throws Exception {
		FtpParam param = new FtpParam();
		for (String path : new String[] {"/", "/a/b/"}) {
			param.setRootpath(path);
			assertEquals(path, param.getRootpath());
		}
		for (String path : new String[] {null, "a/b"}) {
			// The setter takes any value without throwing, because it sits outside the try, so the
			// refusal comes from getRootpath.
			param.setRootpath(path);
			try {
				param.getRootpath();
				fail(path);
			} catch (Exception e) {
				// refused
			}
		}
	}
}
