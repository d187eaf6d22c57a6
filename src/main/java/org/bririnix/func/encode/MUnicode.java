/*
 * Converts between text and its escaped form of backslash, 'u' and four hex digits, one UTF-16
 * char at a time. native2ascii escapes chars above 127 with lowercase hex. ascii2native turns
 * well-formed escapes back into chars and copies everything else.
 */
package org.bririnix.func.encode;

public class MUnicode {
	
	
	/**
	 * Escapes every non-ASCII character as a \\uXXXX sequence.
	 */
	public String native2ascii(String src){
		char[]  input = src.toCharArray();
		int     length  = input.length;
		StringBuffer output  = new StringBuffer();
		for (int index = 0; index < length; ++index){
			if(input[index] > 127){
				output.append(new char[]{'\\', 'u'});
				String tmpStr = Integer.toHexString(input[index]);
				StringBuffer tmpBuff = new StringBuffer(tmpStr);
				// Zeros are appended to the reversed digits, which are then read back from index 3
				// down to 0, so the padding ends up on the left. Example: 'é' gives "e9", reversed
				// "9e", padded "9e00", and is written as "00e9".
				tmpBuff.reverse();
				int len = 4 - tmpBuff.length();
				for (int j = 0;j < len; ++j) {
					tmpBuff.append('0');
				}
				for (int j = 0;j < 4; ++j) {
					output.append(tmpBuff.charAt(3-j));
				}
			}else
				output.append(input[index]);			
		}
		return output.toString();
	}
	
	/**
	 * Turns \\uXXXX sequences back into the characters they stand for.
	 */
	public String ascii2native(String input){
		char[]  src = input.toCharArray();
	    int     length  = src.length;
	    StringBuffer output  = new StringBuffer();
	    for (int index = 0; index < length;){
	      char ch = src[index++];

	      // After the backslash, 'u' plus four digits needs five more chars. With fewer left, the
	      // backslash is copied as plain text.
	      if (ch != '\\' || (length - index < 5)){
	    	  output.append(ch);
	      }else{
	    	  ch = src[index++];
	    	  // A backslash followed by anything other than 'u' is copied together with that char,
	    	  // so the char cannot start an escape.
	    	  if (ch != 'u') {
	        	    output.append('\\');
		            output.append(ch);
	          } else {
	            char uch = 0;
	            boolean isNative2Ascii = true;
	            try{	            	
	            	uch = (char) Integer.parseInt(new String(src, index, 4), 16);
	            	isNative2Ascii = true;
	            }catch (NumberFormatException e){
	            	isNative2Ascii = false;
	            }
	            if (isNative2Ascii){	            	
	              output.append(uch);
	              index += 4;
	            }else{
	        	    // On bad hex digits only the backslash and 'u' are written. The index still
	        	    // points at the four chars, which later iterations copy or rescan.
	        	    output.append('\\');
		            output.append(ch);
	            }
	          }
	      }
	    }
	    return output.toString();
	}
}
