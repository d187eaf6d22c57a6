package org.bririnix.comm.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串处理工具类
 */
public class MStringUtil {

	/**
	 * 在srcStr中查找字符searchSeq，根据times计算出其出现位置的索引
	 * 比如：在字符串aa,bb,cc,dd中，判断逗号出现的位置
	 * times大于0的时候，返回下标为times的逗号位置（从0开始计数），比如times为1时候，就是bb后面逗号的位置。
	 * times小于0的时候，按照相反的顺序找，比如：-1是第3个逗号的位置，依次为-2、-3
	 * times为0的时候，约定返回0
	 * 
	 * 示例：
	 * indexOf("a,b,c,d",',',1)=3
	 * indexOf("a,b,c,d",',',0)=0
	 * indexOf("a,b,c,d",',',-3)=1
	 * 
	 * @param srcStr
	 * @param searchSeq
	 * @param times
	 * @return
	 */
	public int indexOf(String srcStr, Character searchSeq, int times) {
		List<Integer> indexArray = new ArrayList<Integer>();
		int len = srcStr.length();
		for (int i = 0; i < len; i++) {
			if (srcStr.charAt(i) == searchSeq) {
				indexArray.add(i);
			}
		}
		if (times > 0) {
			return indexArray.get(times);
		} else if (times < 0) {
			return indexArray.get(indexArray.size() + times);
		} else { // 0的时候
			return times;
		}
	}
}
